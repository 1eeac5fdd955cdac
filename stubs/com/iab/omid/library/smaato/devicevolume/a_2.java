// Stand-in for OMID's volume options (ad measurement, not rebuilt): the audio stream to watch.
package com.iab.omid.library.smaato.devicevolume;

public class a_2 {
    public final int a;

    public a_2(int streamType) {
        this.a = streamType;
    }
}
