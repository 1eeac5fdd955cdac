// Stand-in for Google Mobile Ads' QueryInfo (an ad service, not rebuilt): the query is made from
// the format and the request; without a context nothing can be generated.
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Calls back at once on the caller's thread with a readable query, where the real generate
     * answers asynchronously with an opaque signal.
     */
    public static void generate(Context context, AdFormat format, AdRequest request,
                                QueryInfoGenerationCallback callback) {
        if (context == null) {
            callback.onFailure("Context is null");
            return;
        }
        String query = "format=" + format.name();
        if (request.getContentUrl() != null) {
            query += "&content_url=" + request.getContentUrl();
        }
        callback.onSuccess(new QueryInfo(query));
    }
}
