/*
 * Base AsyncTask that keeps a data source in b and, once done, tells an optional listener which
 * task finished; subclasses in this package override a(String) and then call super.
 */
package com.iab.omid.library.smaato.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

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
     * The result is not passed on; the listener receives only the task.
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

    public interface a_2 {
        void a(b task);
    }

    public interface b_2 {
        JSONObject a();

        void a(JSONObject data);
    }
}
