// Stand-in for the ad service's ad request, which no registry here serves and which is not rebuilt:
// it carries nothing, since the stand-in AdView serves no ads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** Test devices only matter to a real ad server, so the stand-in passes over them. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
