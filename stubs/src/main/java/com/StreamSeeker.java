// Stand-in for the media library's seek map.
package com;

public interface StreamSeeker {
    long getDurationUs();

    boolean isSeekable();

    long getTimeUs(long position);

    SeekPointPair getSeekPoints(long timeUs);

    long getDataEndPosition();
}
