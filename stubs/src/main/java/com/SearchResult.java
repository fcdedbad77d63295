// Stand-in for the media library's timestamp search result: found, or which way the target lies.
package com;

public class SearchResult {
    public static final int TYPE_TARGET_FOUND = 0;
    public static final int TYPE_UNDERESTIMATED = -1;
    public static final int TYPE_OVERESTIMATED = -2;

    public final int type;
    public final long timestamp;
    public final long position;

    public SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    /** The target is in the data that starts at the position. */
    public static SearchResult targetFound(long position) {
        // The media library leaves this timestamp as C.TIME_UNSET; this stub uses -1.
        return new SearchResult(TYPE_TARGET_FOUND, -1, position);
    }

    /** The data at the position is still before the target. */
    public static SearchResult underestimated(long timestamp, long position) {
        return new SearchResult(TYPE_UNDERESTIMATED, timestamp, position);
    }

    /** The data at the position is already past the target. */
    public static SearchResult overestimated(long timestamp, long position) {
        return new SearchResult(TYPE_OVERESTIMATED, timestamp, position);
    }
}
