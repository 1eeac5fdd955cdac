/*
 * Content provider that serves only as an event entry point. call() maps the two activity event
 * method names onto SessionManager, while the data operations are empty stubs. SessionEventSender
 * reaches it through the URI from getSessionUri, and returning true from onCreate keeps it
 * available.
 */
package com.belnorex.word.session;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class SessionProvider extends ContentProvider {
    public static Uri getSessionUri() {
        return Uri.parse("content://com.belnorex.word.session");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        Bundle bundle = new Bundle();
        switch (method) {
            case "METHOD_ON_ACTIVITY_START":
                SessionManager.getInstance().onActivityStart();
                break;
            case "METHOD_ON_ACTIVITY_STOP":
                SessionManager.getInstance().onActivityStop();
                break;
            default:
                break;
        }
        return bundle;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }
}
