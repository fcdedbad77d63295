/*
 * StreamSeeker whose every method throws NullPointerException through throw null, so none of its
 * methods ever returns a value.
 */
package com;

public final class ThrowingTimeline implements StreamSeeker {

    @Override
    public final long getDurationUs() {
        throw null;
    }

    @Override
    public final boolean isSeekable() {
        throw null;
    }

    @Override
    public final long getTimeUs(long position) {
        throw null;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        throw null;
    }

    @Override
    public final long getDataEndPosition() {
        throw null;
    }
}
