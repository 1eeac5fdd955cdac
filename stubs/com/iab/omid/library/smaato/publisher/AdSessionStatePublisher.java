// Stand-in for OMID's ad session state publisher (ad measurement, not rebuilt): it hands what it is
// given to the ad's measurement script; here it keeps and logs it.
package com.iab.omid.library.smaato.publisher;

import android.util.Log;

public class AdSessionStatePublisher {
    private float a = -1;
    private String b;
    private String c;

    public void a(float volume) {
        a = volume;
        Log.d("OMID", "volume " + volume);
    }

    /** Publishes the whole view state. */
    public void a(String json, long timestamp) {
        b = json;
        Log.d("OMID", "state @" + timestamp + ": " + json);
    }

    /** Publishes a changed view state. */
    public void b(String json, long timestamp) {
        c = json;
        Log.d("OMID", "update @" + timestamp + ": " + json);
    }

    public float a() {
        return a;
    }

    public String b() {
        return b;
    }

    public String c() {
        return c;
    }
}
