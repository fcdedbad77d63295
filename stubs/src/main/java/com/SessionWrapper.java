// Stand-in for the media library's player id wrapper: the session info it holds.
package com;

public class SessionWrapper {
    public final SessionInfo sessionInfo;

    public SessionWrapper(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }
}
