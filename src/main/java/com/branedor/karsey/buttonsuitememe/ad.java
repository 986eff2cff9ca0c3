/*
 * Shows a full-screen page of five banner ads, all loaded with one shared request, and offers a
 * button handler that leaves for screenTwo.
 */
package com.branedor.karsey.buttonsuitememe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ad extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // make full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature and flags are set before setContentView, since Android rejects
        // feature requests once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ad);

        // define ads
        AdView av1 = findViewById(R.id.adView1);
        // One request is built and then reused for every banner, so all five ads load with the
        // same test-device setting.
        AdRequest adreq1 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        AdView av2 = findViewById(R.id.adView2);
        AdView av3 = findViewById(R.id.adView3);
        AdView av4 = findViewById(R.id.adView4);
        AdView av5 = findViewById(R.id.adView5);

        // load ads
        av1.loadAd(adreq1);
        av2.loadAd(adreq1);
        av3.loadAd(adreq1);
        av4.loadAd(adreq1);
        av5.loadAd(adreq1);
    }

    public void toSC(View view) {
        // onClick: go to screenTwo
        startActivity(new Intent(this, screenTwo.class));
    }
}
