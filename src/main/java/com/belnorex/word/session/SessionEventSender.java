/*
 * Sends a named event to a content provider through ContentResolver.call. Every Throwable is
 * discarded, so callers in lifecycle callbacks never fail because of it.
 */
package com.belnorex.word.session;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class SessionEventSender {

    public static void sendEvent(Context context, Uri uri, String method, String arg, Bundle extras) {
        try {
            context.getApplicationContext().getContentResolver().call(uri, method, arg, extras);
        } catch (Throwable ignore) {
        }
    }
}
