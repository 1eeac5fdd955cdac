// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback (an ad service, not rebuilt).
package com.google.android.gms.ads.query;

public abstract class QueryInfoGenerationCallback {
    public abstract void onSuccess(QueryInfo queryInfo);

    public abstract void onFailure(String error);
}
