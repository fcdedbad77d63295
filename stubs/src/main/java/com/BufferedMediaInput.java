// Stand-in for the media library's default extractor input, over the bytes of a stream held in memory.
package com;

public class BufferedMediaInput implements MediaInput {
    public final byte[] data;
    public long position;
    public long peekPosition;

    public BufferedMediaInput(byte[] data, long position) {
        this.data = data;
        this.position = position;
        this.peekPosition = position;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getPeekPosition() {
        return peekPosition;
    }

    @Override
    public long getLength() {
        return data.length;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = position;
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        int count = (int) Math.min(length, data.length - peekPosition);
        if (count <= 0) {
            return -1;
        }
        System.arraycopy(data, (int) peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    /** Moves the peek position on, at most to the end; false when it could not move the whole way. */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        // Here and in peekFully, allowEndOfInput is ignored and nothing throws;
        // DefaultExtractorInput throws EOFException when input ends, unless before any byte with
        // allowEndOfInput true.
        long target = Math.max(position, peekPosition + length);
        peekPosition = Math.min(target, data.length);
        return peekPosition == target;
    }

    /** Peeks exactly length bytes; false, and nothing peeked, when the input ends first. */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (peekPosition + length > data.length) {
            return false;
        }
        return peek(target, offset, length) == length;
    }
}
