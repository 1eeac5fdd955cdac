// Stand-in for OMID's volume settings (ad measurement, not rebuilt): the media stream by default.
package com.iab.omid.library.smaato.devicevolume;

import android.media.AudioManager;

public class b {
    public a_2 a() {
        return new a_2(AudioManager.STREAM_MUSIC);
    }
}
