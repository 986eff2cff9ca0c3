/*
 * Drives the app's activities under Robolectric the way a user would: each test launches home from
 * the launcher intent, finds buttons by their shown text, clicks them, then checks players, window
 * flags, banners and started intents. Screens are reached only through taps. open clicks a button,
 * takes the intent the activity asked to start and builds that class from it, so every navigation
 * step also checks its target. Player checks read the activities' player fields directly and ask
 * Robolectric's shadows for their state and source resource.
 */
package com.branedor.karsey.buttonsuitememe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each job of the app, started as a user starts it: from the launcher entry, by tapping buttons.
 * Run alone, launcherOpensHome is the app's start under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Button texts in the same order as the player fields listed by players and the raw clip ids
     * the tests pass beside them; assertEachButtonPlays and assertStopAndPlayAgain pair them by
     * index.
     */
    private static final String[] HOME_CLIPS = {"Deez nuts", "Gotee", "It's Nicole", "Twenty-one"};
    private static final String[] SCREEN_TWO_CLIPS = {"What are those", "Bruh"};

    @Before
    public void describeClips() {
        // The host's side: Robolectric's media player plays any clip it is told the length of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
    }

    @Test
    public void launcherOpensHome() {
        // launch also asserts that the launcher intent targets home.
        home h = launch();
        assertFullScreen(h);
        // Each text must match exactly one shown view, or button fails the test.
        for (String text : Arrays.asList("Deez nuts", "Gotee", "It's Nicole", "Twenty-one", "Loop", "Stop",
                "Share", "Screen two")) {
            button(h, text);
        }
        assertAdLoaded(h, R.id.adViewH);
    }

    @Test
    public void homePlaysEachClip() {
        assertEachButtonPlays(launch(), HOME_CLIPS,
                R.raw.deeznuts, R.raw.gotee, R.raw.itsnicole, R.raw.twentyone);
    }

    @Test
    public void homeLoopsAllClipsOnAndOff() {
        assertLoopToggles(launch());
    }

    @Test
    public void homeStopsAllClips() {
        assertStopAndPlayAgain(launch(), HOME_CLIPS);
    }

    @Test
    public void bothScreensShareTheApp() {
        home h = launch();
        assertShares(h);
        assertShares(open(h, "Screen two", screenTwo.class));
    }

    @Test
    public void toScreenTwoStopsPlayback() {
        home h = launch();
        tap(h, "Deez nuts");
        // Keeps this very object, because the player fields can be replaced, as Stop does.
        MediaPlayer playing = h.deezNutsPlayer;
        // Robolectric never pauses or destroys home here, so the player can only have stopped
        // inside the button's own click handling.
        open(h, "Screen two", screenTwo.class);
        assertFalse(playing.isPlaying());
    }

    @Test
    public void screenTwoOpensWithItsBanner() {
        screenTwo s = screenTwo();
        assertFullScreen(s);
        for (String text : Arrays.asList("What are those", "Bruh", "Loop", "Stop", "Share", "Home", "Ads")) {
            button(s, text);
        }
        assertAdLoaded(s, R.id.adViewSC);
    }

    @Test
    public void screenTwoPlaysEachClip() {
        assertEachButtonPlays(screenTwo(), SCREEN_TWO_CLIPS, R.raw.whatarethose, R.raw.bruh);
    }

    @Test
    public void screenTwoLoopsAndStopsBothClips() {
        screenTwo s = screenTwo();
        assertLoopToggles(s);
        assertStopAndPlayAgain(s, SCREEN_TWO_CLIPS);
    }

    @Test
    public void toHomeStopsPlayback() {
        screenTwo s = screenTwo();
        tap(s, "Bruh");
        MediaPlayer playing = s.bruhPlayer;
        // As on home, only the click handler can have stopped the player, since this controller is
        // never paused.
        open(s, "Home", home.class);
        assertFalse(playing.isPlaying());
    }

    @Test
    public void adScreenShowsFiveBannersAndLeavesPlaybackGoing() {
        screenTwo s = screenTwo();
        tap(s, "Bruh");
        ad a = open(s, "Ads", ad.class);
        // Unlike the other two navigations, opening the ad screen must leave the clip playing.
        assertTrue(s.bruhPlayer.isPlaying());
        assertFullScreen(a);
        for (int id : new int[] {R.id.adView1, R.id.adView2, R.id.adView3, R.id.adView4, R.id.adView5}) {
            assertAdLoaded(a, id);
        }
        // Only checks that this button targets screenTwo.
        open(a, "Screen two", screenTwo.class);
    }

    @Test
    public void closedScreensReleaseTheirPlayers() {
        for (Class<? extends Activity> screen : Arrays.asList(home.class, screenTwo.class)) {
            // setup drives the activity through create, start and resume so its players exist.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            List<MediaPlayer> players = players(controller.get());
            // destroy runs pause, stop and destroy; each player must then be in END, the state
            // release leaves.
            controller.destroy();
            for (MediaPlayer player : players) {
                assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            }
        }
    }

    @Test
    public void permissionNameFollowsThePackage() {
        // Resolves to the app's own generated Manifest in this package, not android.Manifest,
        // which is not imported.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".permission.C2D_MESSAGE",
                Manifest.permission.C2D_MESSAGE);
    }

    private static home launch() {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's launcher activity; if there is none it
        // gives null and start fails.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), home.class);
    }

    private static screenTwo screenTwo() {
        return open(launch(), "Screen two", screenTwo.class);
    }

    /** Taps the button and starts the activity that the tap asked for, which must be the expected one. */
    private static <T extends Activity> T open(Activity from, String text, Class<T> expected) {
        tap(from, text);
        // Takes the next intent the activity started; if the tap started nothing it is null and
        // start fails.
        return start(shadowOf(from).getNextStartedActivity(), expected);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the tapped intent hands its extras and component to the new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The one shown view with this text. */
    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is a case-insensitive substring test, so no label may contain another tested
        // text.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        // isShown also needs every ancestor visible and attached.
        assertTrue(text, found.get(0).isShown());
        return found.get(0);
    }

    private static void tap(Activity activity, String text) {
        button(activity, text).performClick();
    }

    private static List<MediaPlayer> players(Activity activity) {
        if (activity instanceof home) {
            home h = (home) activity;
            return Arrays.asList(h.deezNutsPlayer, h.goteePlayer, h.nicolePlayer, h.twentyOnePlayer);
        }
        screenTwo s = (screenTwo) activity;
        return Arrays.asList(s.whatPlayer, s.bruhPlayer);
    }

    private static List<Integer> playingClips(Activity activity) {
        List<Integer> clips = new ArrayList<>();
        for (MediaPlayer player : players(activity)) {
            if (player.isPlaying()) {
                // The raw resource id the player was created from, compared against R.raw ids.
                clips.add(shadowOf(player).getSourceResId());
            }
        }
        return clips;
    }

    private static void assertFullScreen(Activity activity) {
        Window window = activity.getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        // Full screen here means both no title bar and the fullscreen window flag.
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    private static void assertAdLoaded(Activity activity, int id) {
        AdView banner = activity.findViewById(id);
        assertTrue(banner.isShown());
        // Non-null only once the activity has called loadAd on the banner.
        assertNotNull(banner.getRequest());
    }

    /** Buttons tapped in order start the players in order, each on its own clip. */
    private static void assertEachButtonPlays(Activity activity, String[] buttons, Integer... clips) {
        for (int i = 0; i < buttons.length; i++) {
            tap(activity, buttons[i]);
            // Example: after the second home tap the playing clips must be exactly deeznuts then
            // gotee, so earlier clips keep playing and none of the later ones start; order follows
            // players, not tap time.
            assertEquals(buttons[i], Arrays.asList(clips).subList(0, i + 1), playingClips(activity));
        }
    }

    private static void assertLoopToggles(Activity activity) {
        // The first tap turns looping on for every player and the second turns it off again.
        tap(activity, "Loop");
        for (MediaPlayer player : players(activity)) {
            assertTrue(player.isLooping());
        }
        tap(activity, "Loop");
        for (MediaPlayer player : players(activity)) {
            assertFalse(player.isLooping());
        }
    }

    private static void assertStopAndPlayAgain(Activity activity, String[] buttons) {
        for (String button : buttons) {
            tap(activity, button);
        }
        // Captured before Stop, since Stop puts new objects in the player fields.
        List<MediaPlayer> before = players(activity);
        tap(activity, "Stop");
        List<MediaPlayer> after = players(activity);
        for (int i = 0; i < buttons.length; i++) {
            // The old player must be released and a different one put in its place.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before.get(i)).getState());
            assertNotSame(before.get(i), after.get(i));
        }
        assertTrue(playingClips(activity).isEmpty());
        // The first button must start its fresh player, after.get(0).
        tap(activity, buttons[0]);
        assertTrue(after.get(0).isPlaying());
    }

    private static void assertShares(Activity activity) {
        tap(activity, "Share");
        // Share starts a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Awesome app!", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I just got this new app on my Android phone!  It's called the \"ButtonSuite: Meme\"!  "
                + "Best of all, it's free!", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
