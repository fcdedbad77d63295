// Stand-in for the media library's seek points: the points at or before and after a time, as time and byte position.
package com;

public class SeekPointPair {
    public final long firstTimeUs;
    public final long firstPosition;
    public final long secondTimeUs;
    public final long secondPosition;

    public SeekPointPair(long firstTimeUs, long firstPosition, long secondTimeUs, long secondPosition) {
        this.firstTimeUs = firstTimeUs;
        this.firstPosition = firstPosition;
        this.secondTimeUs = secondTimeUs;
        this.secondPosition = secondPosition;
    }
}
