// Stand-in for the ad service's banner view, which no registry here serves and which is not rebuilt:
// it shows as the plain banner that its layout draws and keeps the request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // The real AdView starts fetching an ad here; this stub only keeps the request.
        this.request = request;
    }

    /** The request last given to loadAd, or null before it. */
    public AdRequest getRequest() {
        return request;
    }
}
