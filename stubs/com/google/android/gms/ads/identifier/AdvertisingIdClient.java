// Stand-in for Google Play services' AdvertisingIdClient (an ad service, not rebuilt). The id comes
// from the system property "gms.advertising.id"; with none set it throws, as on a device without
// Play services.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static final String ID_PROPERTY = "gms.advertising.id";

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // Ignores the context and reads a system property, where the real client queries Play
        // services.
        String id = System.getProperty(ID_PROPERTY);
        if (id == null) {
            throw new IOException("Google Play services not available");
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
