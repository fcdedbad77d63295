// Stand-in for the media library's extractor helpers.
package com;

public class PeekUtils {
    /**
     * Peeks until length bytes are in target from offset, or the input ends; returns the end of
     * the peeked bytes in target (offset plus the count).
     */
    public static int peekToLength(MediaInput input, byte[] target, int offset, int length) {
        int total = 0;
        while (total < length) {
            int count = input.peek(target, offset + total, length - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        // The media library's helper returns only the count, not offset plus it.
        return offset + total;
    }
}
