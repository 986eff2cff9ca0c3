package com.branedor.karsey.buttonsuitememe;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Second sound board with two clips, which also leads to home and to the ad screen.
 */
public class screenTwo extends Activity {

    // media vars
    MediaPlayer whatPlayer, bruhPlayer;
    /**
     * Tracks the state last given to toggleLoop, and starts false on each new instance.
     */
    boolean loop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // setContentView follows requestWindowFeature, as Android requires.
        setContentView(R.layout.activity_screen2);

        // MP init
        initMP();
        prepAll();

        // ad init
        AdView av1 = findViewById(R.id.adViewSC);
        AdRequest adreq1 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        av1.loadAd(adreq1);

    }

    /**
     * Same share text as home, and the chooser offers the app picker each time.
     */
    public void shareThis(View view) {
        // allows user to share app through other social media apps

        // create share intent
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");

        // define share body and share subject
        String shareBody = "I just got this new app on my Android phone!  It's called the \"ButtonSuite: Meme\"!  Best " +
                "of all, it's free!";
        String shareSubj = "Awesome app!";

        // append subj and body
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubj);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        // send to device popup
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Both clips are stopped before opening home, so nothing keeps playing behind it.
     */
    public void toHome(View view) {
        // onClick: stop playback and go to home
        stopAll();
        startActivity(new Intent(this, home.class));
    }

    public void wat(View view) {
        // onClick play button for players
        whatPlayer.start();
    }

    public void br(View view) {
        // onClick play button for players
        bruhPlayer.start();
    }

    /**
     * Each tap flips the flag and applies it to both players.
     */
    public void loop(View view) {
        // onClick loop button

        if (loop == false) {
            // if not looping, set to loop
            loop = true;
            toggleLoop(true);
        } // endif
        else if (loop == true) {
            // if looping,stop
            loop = false;
            toggleLoop(false);
        } // endelseif
    }

    public void stop(View view) {
        // onClick stop button
        stopAll();
    }

    public void toggleLoop(boolean state) {
        // set audio playback to loop or not loop
        whatPlayer.setLooping(state);
        bruhPlayer.setLooping(state);
    }

    /**
     * A stopped player cannot start again without preparing, so both are recreated, and wat and br
     * then use the new ones.
     */
    public void stopAll() {
        whatPlayer.stop();
        bruhPlayer.stop();
        whatPlayer.release();
        bruhPlayer.release();

        // re-initialize Mediaplayers, keeping the loop setting
        initMP();
        toggleLoop(loop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release MPs
        whatPlayer.release();
        bruhPlayer.release();
    }

    /**
     * Opens the ad screen without stopping playback, unlike toHome.
     */
    public void adAct(View view) {
        // onClick: open the ad screen
        startActivity(new Intent(this, ad.class));
    }

    /**
     * If whatPlayer.prepare throws, bruhPlayer is not prepared, and the exception is discarded.
     */
    public void prepAll() {
        // prep all MPs for playback
        try {
            whatPlayer.prepare();
            bruhPlayer.prepare();
        } // end try
        catch (Exception e) {}
    }

    /**
     * Overwrites both fields, so stop and release the old players first, as stopAll does.
     */
    public void initMP() {
        // (re-)initialize MPs to audio source
        whatPlayer = MediaPlayer.create(this, R.raw.whatarethose);
        bruhPlayer = MediaPlayer.create(this, R.raw.bruh);

        // prep MPs
        prepAll();
    }

}
