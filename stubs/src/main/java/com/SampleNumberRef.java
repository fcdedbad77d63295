// Stand-in for the media library's sample number holder.
package com;

public class SampleNumberRef {
    public long sampleNumber;
}
