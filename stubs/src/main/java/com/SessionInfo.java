// Stand-in for the media library's player session info: its log session id.
package com;

import android.media.metrics.LogSessionId;

public class SessionInfo {
    public final LogSessionId logSessionId;

    public SessionInfo(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
