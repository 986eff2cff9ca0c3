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
 * Sound board of four clips, where loop and stop act on all four players at once.
 */
public class home extends Activity {

    // media vars
    MediaPlayer deezNutsPlayer, goteePlayer, nicolePlayer, twentyOnePlayer;
    /**
     * Mirrors the state last passed to toggleLoop, and starts false on each new instance.
     */
    boolean loop = false;
    private static final boolean AUTO_HIDE = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    private static final boolean TOGGLE_ON_CLICK = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // goto fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature is requested before setContentView, which Android requires.
        setContentView(R.layout.activity_home);

        // init MediaPlayers
        initMP();
        prepAll();

        // define ads
        AdView av1 = findViewById(R.id.adViewH);
        AdRequest adreq1 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        // load ads
        av1.loadAd(adreq1);
    }

    /**
     * Shares fixed text, and createChooser shows the app picker every time instead of a remembered
     * default.
     */
    public void shareThis(View view) {
        // allows user to share app through other social media apps

        // create share intent
        final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

        // create plain text
        sharingIntent.setType("text/plain");

        // define share body and share subject
        String shareBody = "I just got this new app on my Android phone!  It's called the \"ButtonSuite: Meme\"!  Best " +
                "of all, it's free!";
        String shareSubj = "Awesome app!";

        // append subj and body
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubj);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

        // send to device popup
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Playback stops before switching, since this activity is not finished and its players would
     * keep sounding under screenTwo.
     */
    public void toSCTW(View view) {
        // onClick: stop playback and go to screenTwo
        stopAll();
        startActivity(new Intent(this, screenTwo.class));
    }

    public void dn(View view) {
        // onClick play button
        deezNutsPlayer.start();
    }

    public void gt(View view) {
        // onClick play button
        goteePlayer.start();
    }

    public void in(View view) {
        // onClick play button
        nicolePlayer.start();
    }

    public void tw(View view) {
        // onClick play button
        twentyOnePlayer.start();
    }

    /**
     * Each tap flips the flag and applies the new value to every player.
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
        deezNutsPlayer.setLooping(state);
        goteePlayer.setLooping(state);
        nicolePlayer.setLooping(state);
        twentyOnePlayer.setLooping(state);
    }

    /**
     * A stopped MediaPlayer cannot start again until prepared, so fresh players are created here,
     * and dn, gt, in and tw then use the new ones.
     */
    public void stopAll() {
        // stop audio playback immediately and re-init MPs
        // stop MPs
        deezNutsPlayer.stop();
        goteePlayer.stop();
        nicolePlayer.stop();
        twentyOnePlayer.stop();
        deezNutsPlayer.release();
        goteePlayer.release();
        nicolePlayer.release();
        twentyOnePlayer.release();

        // re-initialize Mediaplayers, keeping the loop setting
        initMP();
        toggleLoop(loop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release MPs
        deezNutsPlayer.release();
        goteePlayer.release();
        nicolePlayer.release();
        twentyOnePlayer.release();
    }

    /**
     * Players are prepared in this order, and an exception skips the remaining prepares and is
     * discarded.
     */
    public void prepAll() {
        // prep all MPs for playback
        try {
            deezNutsPlayer.prepare();
            goteePlayer.prepare();
            nicolePlayer.prepare();
            twentyOnePlayer.prepare();
        } // end try
        catch (Exception e) {}
    }

    /**
     * Replaces all four player fields, so callers must stop and release the old players first, as
     * stopAll does.
     */
    public void initMP() {
        // (re-)initialize MPs to audio source
        deezNutsPlayer = MediaPlayer.create(this, R.raw.deeznuts);
        goteePlayer = MediaPlayer.create(this, R.raw.gotee);
        nicolePlayer = MediaPlayer.create(this, R.raw.itsnicole);
        twentyOnePlayer = MediaPlayer.create(this, R.raw.twentyone);

        // prep MPs
        prepAll();
    }
}
