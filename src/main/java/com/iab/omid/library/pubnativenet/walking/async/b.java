/*
 * Base AsyncTask that keeps a data source in b and, once done, tells an optional listener which
 * task finished; subclasses in this package override a(String) and then call super.
 */
package com.iab.omid.library.pubnativenet.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * Abstract background task that notifies a listener when it finishes.
 */
public abstract class b extends AsyncTask {

    protected final b_2 b;
    private a_2 taskListener;

    public b(b_2 dataSource) {
        this.b = dataSource;
    }

    public void a(a_2 taskListener) {
        this.taskListener = taskListener;
    }

    /**
     * The result string is not passed on; the listener receives only the task, and nothing happens
     * when no listener is set.
     */
    protected void a(String result) {
        if (this.taskListener != null) {
            this.taskListener.a(this);
        }
    }

    public void a(ThreadPoolExecutor executor) {
        super.executeOnExecutor(executor);
    }

    @Override
    protected void onPostExecute(Object o) {
        a((String) o);
    }

    /**
     * Listener for task
     */
    public interface a_2 {
        void a(b task);
    }

    /**
     * Interface for data source
     */
    public interface b_2 {

        JSONObject a();

        void a(JSONObject data);
    }
}
