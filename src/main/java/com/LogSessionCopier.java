package com;

import android.media.metrics.LogSessionId;

/** Helper to copy the log session ID of a session into a media format. */
public final class LogSessionCopier {

  /**
   * Copies the {@link LogSessionId} of {@code sourceSessionWrapper} into the media format of
   * {@code targetExtrasBuilder}, unless it is {@link LogSessionId#LOG_SESSION_ID_NONE}.
   *
   * @param targetExtrasBuilder The builder whose media format receives the log session ID.
   * @param sourceSessionWrapper The wrapper from which the log session ID is copied.
   */
  public static void copySessionId(ExtrasBuilder targetExtrasBuilder,
      SessionWrapper sourceSessionWrapper) {
    SessionInfo sourceSessionInfo = sourceSessionWrapper.sessionInfo;
    LogSessionId logSessionId = sourceSessionInfo.logSessionId;
    // The ID is copied only when the session has one. For LOG_SESSION_ID_NONE the format keeps no
    // "log-session-id" key.
    if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
      targetExtrasBuilder.mediaFormat.setString("log-session-id", logSessionId.getStringId());
    }
  }
}
