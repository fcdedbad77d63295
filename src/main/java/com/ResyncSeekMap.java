/*
 * Finds frame boundaries by scanning for a sync word and checking each candidate with
 * FlacFrameParser. A search finds two consecutive valid frames from the current position and
 * reports whether the target lies between them, after the second, or before the first. Only the
 * peek position moves, so the read position stays where the search began.
 */
package com;

public final class ResyncSeekMap implements TimestampSearcher {
    public final int syncWord;
    public final FlacStreamInfo dataSource;
    public final SampleNumberRef seekOutput;

    public ResyncSeekMap(FlacStreamInfo dataSource, int syncWord) {
        this.dataSource = dataSource;
        this.syncWord = syncWord;
        this.seekOutput = new SampleNumberRef();
    }

    @Override
    public final SearchResult searchForTimestamp(MediaInput input, long targetTimeUs) {
        long startPosition = input.getPosition();
        // Gets the first valid frame's sample number, with the peek position left at that frame's
        // first byte.
        long firstSyncTime = findSyncPosition(input);
        long firstSyncBytes = input.getPeekPosition();

        // Skips at least 6 bytes, or the minimum frame size if larger, so the next scan cannot
        // match the same frame again.
        int skipBytes = Math.max(6, this.dataSource.minFrameSize);

        BufferedMediaInput directInput = (BufferedMediaInput) input;
        directInput.advancePeekPosition(skipBytes, false);

        long secondSyncTime = findSyncPosition(input);
        long secondSyncBytes = input.getPeekPosition();

        // Example: frames at samples 4096 and 8192 with target 5000 give targetFound at the first
        // frame's offset; a target of 9000 gives underestimated from the second frame.
        if (firstSyncTime <= targetTimeUs && secondSyncTime > targetTimeUs) {
            return SearchResult.targetFound(firstSyncBytes);
        } else if (secondSyncTime <= targetTimeUs) {
            return SearchResult.underestimated(secondSyncTime, secondSyncBytes);
        } else {
            return SearchResult.overestimated(firstSyncTime, startPosition);
        }
    }

    @Override
    public final void onSeekFinished() {
    }

    public final long findSyncPosition(MediaInput input) {
        while (input.getPeekPosition() < input.getLength() - 6) {
            long start = input.getPeekPosition();
            byte[] header = new byte[2];
            BufferedMediaInput peeker = (BufferedMediaInput) input;
            peeker.peekFully(header, 0, 2, false);
            // The first two bytes of a frame hold the big-endian sync word.
            int syncWord = (header[0] & 0xff) << 8 | header[1] & 0xff;
            if (syncWord != this.syncWord) {
                // Resetting and then advancing by start minus the read position puts the peek
                // position back on the candidate's first byte.
                input.resetPeekPosition();
                peeker.advancePeekPosition((int) (start - input.getPosition()), false);
            } else {
                ParsableBytes syncBuffer = new ParsableBytes(16);
                System.arraycopy(header, 0, syncBuffer.data, 0, 2);
                syncBuffer.setLimit(PeekUtils.peekToLength(input, syncBuffer.data, 2, 14));
                input.resetPeekPosition();
                peeker.advancePeekPosition((int) (start - input.getPosition()), false);

                if (FlacFrameParser.checkAndReadFrameHeader(syncBuffer, this.dataSource, this.syncWord, this.seekOutput)) {
                    // Breaks with the peek position still at the frame start, which the caller
                    // reads as the frame's byte offset.
                    break;
                }
            }
            peeker.advancePeekPosition(1, false);
        }
        // If the scan runs out with 6 or fewer bytes left, the peek position moves to the end and
        // the stream's total samples are returned.
        if (input.getPeekPosition() < input.getLength() - 6) {
            return this.seekOutput.sampleNumber;
        }
        BufferedMediaInput skipper = (BufferedMediaInput) input;
        skipper.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()), false);
        return this.dataSource.totalSamples;
    }
}
