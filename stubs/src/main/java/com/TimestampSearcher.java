// Stand-in for the media library's binary-search seeker step: finds where a target lies from the current position.
package com;

public interface TimestampSearcher {
    SearchResult searchForTimestamp(MediaInput input, long targetTimeUs);

    void onSeekFinished();
}
