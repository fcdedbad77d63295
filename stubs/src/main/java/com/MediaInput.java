// Stand-in for the media library's extractor input: a read position and a peek position ahead of it.
package com;

public interface MediaInput {
    long getPosition();

    long getPeekPosition();

    long getLength();

    void resetPeekPosition();

    /** Peeks up to length bytes into target; the count peeked, or -1 at the end of the input. */
    int peek(byte[] target, int offset, int length);
}
