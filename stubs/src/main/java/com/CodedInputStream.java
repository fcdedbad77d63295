// Stand-in for protobuf-lite's coded input: reads the protobuf wire format from bytes.
package com;

/**
 * Failures here are unchecked IllegalArgumentException; protobuf's CodedInputStream throws
 * InvalidProtocolBufferException, an IOException, with these messages.
 */
public class CodedInputStream {
    public final byte[] data;
    public int position;

    public CodedInputStream(byte[] data) {
        this.data = data;
    }

    public static CodedInputStream newInstance(byte[] data) {
        return new CodedInputStream(data);
    }

    public boolean isAtEnd() {
        return position >= data.length;
    }

    /** The next field's tag (field number << 3 | wire type), or 0 at the end. */
    public int readTag() {
        if (isAtEnd()) {
            return 0;
        }
        int tag = (int) readRawVarint64();
        if (tag >>> 3 == 0) {
            throw new IllegalArgumentException("Protocol message contained an invalid tag (zero).");
        }
        return tag;
    }

    public long readRawVarint64() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("CodedInputStream encountered a malformed varint.");
    }

    public byte readRawByte() {
        if (isAtEnd()) {
            throw new IllegalArgumentException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return data[position++];
    }

    public void skipRawBytes(int size) {
        // A negative size gets the truncation message here; protobuf reports a negative size with
        // its own message.
        if (size < 0 || size > data.length - position) {
            throw new IllegalArgumentException("While parsing a protocol message, the input ended unexpectedly.");
        }
        position += size;
    }

    /** Skips the field of the tag; false when the tag ends a group. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes((int) readRawVarint64());
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                if (inner != ((tag >>> 3) << 3 | 4)) {
                    throw new IllegalArgumentException("Protocol message end-group tag did not match expected tag.");
                }
                return true;
            case 4:
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new IllegalArgumentException("Protocol message tag had invalid wire type.");
        }
    }
}
