// Stand-in for OMID's volume listener (ad measurement, not rebuilt).
package com.iab.omid.library.pubnativenet.devicevolume;

public interface c {
    void a(float volume);
}
