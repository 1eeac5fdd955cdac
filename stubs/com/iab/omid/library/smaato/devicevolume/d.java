// Stand-in for OMID's device volume controller (ad measurement, not rebuilt): while started it
// watches the system settings and reports the stream's volume, 0 to 1, to its listener whenever it
// changes.
package com.iab.omid.library.smaato.devicevolume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public class d extends ContentObserver {
    private final Context a;
    private final AudioManager b;
    private final a_2 e;
    private final c f;
    private float g = -1;

    public d(Handler handler, Context context, a_2 options, c listener) {
        super(handler);
        this.a = context;
        this.b = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.e = options;
        this.f = listener;
    }

    public void c() {
        a.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
        a();
    }

    public void d() {
        a.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        a();
    }

    private void a() {
        float volume = (float) b.getStreamVolume(e.a) / b.getStreamMaxVolume(e.a);
        if (volume != g) {
            g = volume;
            f.a(volume);
        }
    }
}
