// Stand-in for OMID's volume controller factory (ad measurement, not rebuilt).
package com.iab.omid.library.pubnativenet.devicevolume;

import android.content.Context;
import android.os.Handler;

public class e {
    public d a(Handler handler, Context context, a_2 options, c listener) {
        return new d(handler, context, options, listener);
    }
}
