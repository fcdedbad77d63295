// Stand-in for the media library's codec extras builder: the media format it fills.
package com;

import android.media.MediaFormat;

public class ExtrasBuilder {
    public final MediaFormat mediaFormat;

    public ExtrasBuilder(MediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
    }
}
