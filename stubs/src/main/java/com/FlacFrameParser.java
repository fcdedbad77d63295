// Stand-in for the media library's FLAC frame reader: checks a frame header against the stream (FLAC format, CRC-8 included).
package com;

public class FlacFrameParser {
    /** Sample rates of the header's rate codes 1 to 11. */
    public static final int[] SAMPLE_RATES = {88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    /** Bits per sample of the header's size codes 1 to 6 (3 is reserved). */
    public static final int[] SAMPLE_SIZES = {8, 12, -1, 16, 20, 24};

    /**
     * Whether the bytes from the position are a frame header of this stream that starts with the
     * marker; if so, sampleNumber gets the number of the frame's first sample.
     */
    public static boolean checkAndReadFrameHeader(ParsableBytes bytes, FlacStreamInfo info, int frameStartMarker, SampleNumberRef sampleNumber) {
        int start = bytes.position;
        if (bytes.bytesLeft() < 6) {
            return false;
        }
        int marker = bytes.readUnsignedByte() << 8 | bytes.readUnsignedByte();
        if (marker != frameStartMarker || (marker & 0xFFFE) != 0xFFF8) {
            return false;
        }
        boolean variableBlockSize = (marker & 1) == 1;
        int sizeAndRate = bytes.readUnsignedByte();
        int blockSizeCode = sizeAndRate >> 4;
        int sampleRateCode = sizeAndRate & 0xF;
        int channelsAndBits = bytes.readUnsignedByte();
        int channelCode = channelsAndBits >> 4;
        int sampleSizeCode = (channelsAndBits >> 1) & 7;
        int channels = channelCode < 8 ? channelCode + 1 : channelCode <= 10 ? 2 : -1;
        if (channels != info.channels || (channelsAndBits & 1) != 0
                || (sampleSizeCode != 0 && (sampleSizeCode == 7 || SAMPLE_SIZES[sampleSizeCode - 1] != info.bitsPerSample))) {
            return false;
        }
        long number = readUtf8Number(bytes);
        if (number < 0) {
            return false;
        }
        int blockSize;
        if (blockSizeCode == 0) {
            return false;
        } else if (blockSizeCode == 1) {
            blockSize = 192;
        } else if (blockSizeCode <= 5) {
            blockSize = 576 << (blockSizeCode - 2);
        } else if (blockSizeCode == 6) {
            blockSize = readExtra(bytes, 1) + 1;
        } else if (blockSizeCode == 7) {
            blockSize = readExtra(bytes, 2) + 1;
        } else {
            blockSize = 256 << (blockSizeCode - 8);
        }
        if (blockSize <= 0 || blockSize > info.maxBlockSize) {
            return false;
        }
        int sampleRate;
        if (sampleRateCode == 0) {
            sampleRate = info.sampleRate;
        } else if (sampleRateCode <= 11) {
            sampleRate = SAMPLE_RATES[sampleRateCode - 1];
        } else if (sampleRateCode == 12) {
            sampleRate = readExtra(bytes, 1) * 1000;
        } else if (sampleRateCode == 13) {
            sampleRate = readExtra(bytes, 2);
        } else if (sampleRateCode == 14) {
            sampleRate = readExtra(bytes, 2) * 10;
        } else {
            return false;
        }
        if (sampleRate != info.sampleRate || bytes.bytesLeft() < 1) {
            return false;
        }
        if (crc8(bytes.data, start, bytes.position) != bytes.readUnsignedByte()) {
            return false;
        }
        sampleNumber.sampleNumber = variableBlockSize ? number : number * info.maxBlockSize;
        return true;
    }

    /** A big-endian number of count bytes, or -1 past the limit. */
    public static int readExtra(ParsableBytes bytes, int count) {
        if (bytes.bytesLeft() < count) {
            return -1;
        }
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = value << 8 | bytes.readUnsignedByte();
        }
        return value;
    }

    /** The frame or sample number in FLAC's UTF-8-like coding (up to 7 bytes), or -1 if invalid. */
    public static long readUtf8Number(ParsableBytes bytes) {
        int first = bytes.readUnsignedByte();
        int extra = 0;
        while (extra < 7 && (first & (0x80 >> extra)) != 0) {
            extra++;
        }
        if (extra == 1 || extra == 7 && first != 0xFE) {
            return -1;
        }
        long value = extra == 0 ? first : first & (0x7F >> extra);
        for (int i = 1; i < extra; i++) {
            if (bytes.bytesLeft() < 1) {
                return -1;
            }
            int next = bytes.readUnsignedByte();
            if ((next & 0xC0) != 0x80) {
                return -1;
            }
            value = value << 6 | (next & 0x3F);
        }
        return value;
    }

    /** CRC-8 with polynomial x^8 + x^2 + x + 1 over data[from..to). */
    public static int crc8(byte[] data, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x07) & 0xFF : crc << 1 & 0xFF;
            }
        }
        return crc;
    }
}
