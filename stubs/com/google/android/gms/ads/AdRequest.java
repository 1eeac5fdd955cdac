// Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt): holds the content url the
// request was built with.
package com.google.android.gms.ads;

/**
 * Keeps only the content url, where the real request also carries keywords and extras.
 */
public class AdRequest {
    private final String contentUrl;

    private AdRequest(Builder builder) {
        this.contentUrl = builder.contentUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private String contentUrl;

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
