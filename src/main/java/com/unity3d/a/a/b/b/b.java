/*
 * Builds a default AdRequest and asks QueryInfo.generate for a signal. It picks INTERSTITIAL when
 * playbackAudioRequired is true and REWARDED otherwise. The result goes to a listener made from
 * the placement id and a wrapper holding the placement type, the store and the callback.
 */
package com.unity3d.a.a.b.b;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.a.a.a.c.d;
import com.unity3d.a.a.a.c.e;
import com.unity3d.a.a.a.c.f;
import com.unity3d.a.a.a.c.g;

/**
 * Query info signal for loading signal data
 * for Gms impl.
 */
public class b extends e {
	/**
	 * Set once by the constructor. The same store instance goes into every wrapper this collector
	 * creates.
	 */
	private g<QueryInfo> queryInfoStore = null;

	public b(g<QueryInfo> queryInfoStore) {
	   	super();
	   	this.queryInfoStore = queryInfoStore;
	}

	@Override
	public void a(Context context,
				  String placementId,
				  boolean playbackAudioRequired,
				  com.unity3d.a.a.a.a_2 placementType,
				  f callback) {
		AdRequest adRequest = new AdRequest.Builder().build();
		QueryInfo.generate(
				context,
				playbackAudioRequired ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
				adRequest, new com.unity3d.a.a.b.b.a_2(
				placementId,
				new d<>(placementType, queryInfoStore, callback)));
	}
}
