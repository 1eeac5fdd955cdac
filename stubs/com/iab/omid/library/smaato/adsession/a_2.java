// Stand-in for an OMID ad session (ad measurement, not rebuilt): its id and state publisher.
package com.iab.omid.library.smaato.adsession;

import com.iab.omid.library.smaato.publisher.AdSessionStatePublisher;

public class a_2 {
    private final String a;
    private final AdSessionStatePublisher b = new AdSessionStatePublisher();

    public a_2(String adSessionId) {
        this.a = adSessionId;
    }

    public String getAdSessionId() {
        return a;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return b;
    }
}
