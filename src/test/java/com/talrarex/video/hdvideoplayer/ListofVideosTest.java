/*
 * Robolectric tests that open ListofVideos through Start.launch and check what the screen and its
 * helpers produce. Start.launch fills a fake media store and answers the storage prompt with a
 * grant or a denial. The cases cover an empty store, granted and denied access, playing a row in
 * the list and in fullscreen, the back key with and without a loaded interstitial, and the media
 * queries behind the list. Some player checks read static fields of JCVideoPlayer, so those cases
 * set the fields before they click.
 */
package com.talrarex.video.hdvideoplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.provider.MediaStore.Video.Thumbnails;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.talrarex.video.hdvideoplayer.Adapters.Videoplayr_Adapter;
import com.talrarex.video.hdvideoplayer.mediaUtilities.*;

import fm.jiecao.jcvideoplayer_lib.*;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ListofVideosTest {
    /**
     * The first name is exactly 15 characters long, so it must show whole. The second is 24
     * characters long, so it must be cut to its first 15 characters plus "...". Neither file
     * exists on disk; launch registers both with the media store and the shadow player.
     */
    private static final File[] VIDEOS = {new File("/sdcard/fifteen_chars.x"), new File("/sdcard/holiday_at_the_beach.mp4")};

    /**
     * Reads the first child that is laid out, not a bound copy. It gives null when the list shows
     * no rows, as in the denied case.
     */
    private static JCVideoPlayerStandard firstRow(ListofVideos activity) {
        return (JCVideoPlayerStandard) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getChildAt(0);
    }

    @Test
    public void startOnEmptyStorageAsksForStorageLoadsAdAndToasts() {
        ListofVideos activity = Start.launch(true).get();
        // The prompt is still recorded here, because launch grants the permission only after setup
        // has already asked for it.
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The stub interstitial counts as loaded as soon as loadAd is called.
        assertTrue(activity.mInterstitialAd.isLoaded());
        assertEquals("Videos Not found Empty Storage", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Start.titles(activity).length);
    }

    @Test
    public void grantListsVideosTitledByNameCutOverFifteenOrMadeUp() {
        ListofVideos activity = Start.launch(true, VIDEOS).get();
        // The titles come back in the order the rows were inserted.
        assertArrayEquals(new String[]{"fifteen_chars.x", "holiday_at_the_..."}, Start.titles(activity));
        // No thumbnail row exists for either video, so the row falls back to the error drawable.
        assertEquals(R.drawable.jc_error_normal, shadowOf(firstRow(activity).thumbImageView.getDrawable()).getCreatedFromResId());
        ((RecyclerView) activity.findViewById(R.id.recyclerview)).setAdapter(new Videoplayr_Adapter(Collections.singletonList(new VideoItemNovel()), activity));
        // An item with every field null gets "video", ten digits and "..." as its title.
        assertTrue(Start.titles(activity)[0].matches("video\\d{10}\\.\\.\\."));
    }

    @Test
    public void deniedAndDeniedForGoodShowWarningThatOpensSettings() {
        // A true rationale makes the stub report permissionDenied, and false makes it report
        // permissionForeverDenied. The test expects the same dialog and the same settings intent
        // in both cases.
        for (boolean askAgain : new boolean[]{true, false}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE", askAgain);
            ListofVideos activity = Start.launch(false, VIDEOS).get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.pdialog_title), shadowOf(dialog).getTitle());
            assertEquals(activity.getString(R.string.pdialog_text), shadowOf(dialog).getMessage());
            // When access is denied, the list lays out no rows.
            assertNull(firstRow(activity));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs what the button click posted, so the settings activity has been started before
            // the check.
            ShadowLooper.idleMainLooper();
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
            assertEquals("package:com.talrarex.video.hdvideoplayer", settings.getDataString());
        }
    }

    @Test
    public void startButtonPlaysBackLeavesFullScreenAndPauseStops() throws Exception {
        ActivityController<ListofVideos> controller = Start.launch(true, VIDEOS);
        ListofVideos activity = controller.get();
        JCVideoPlayerStandard row = firstRow(activity);
        // Cleared so that the Wi-Fi prompt appears and can be accepted below.
        JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
        row.startButton.performClick();
        // No Wi-Fi: the player asks whether to play anyway.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The device's part: the surface is ready.
        JCMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        // Waits at most 200 rounds of 10 ms, about 2 s, for the row to reach the playing state.
        // Each round idles the main looper so that posted callbacks can run.
        for (int i = 0; i < 200 && row.currentState != JCVideoPlayer.CURRENT_STATE_PLAYING; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // The row is still in list layout; fullscreen has not been requested yet.
        assertEquals(JCVideoPlayer.SCREEN_LAYOUT_LIST, row.currentScreen);
        assertTrue(JCMediaManager.instance().mediaPlayer.isPlaying());
        row.fullscreenButton.performClick();
        // Fullscreen shows a second player on the second floor, while the row stays in the list.
        assertEquals(JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN, JCVideoPlayerManager.getSecondFloor().currentScreen);
        JCVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0; // a moment passes before back
        // With a fullscreen player open, back only closes that player and the activity does not
        // finish.
        activity.onBackPressed();
        assertNull(JCVideoPlayerManager.getSecondFloor());
        assertFalse(activity.isFinishing());
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, row.currentState);
        JCVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0;
        controller.pause();
        // Pausing the activity brings the row back to the normal state, which stops playback.
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, row.currentState);
    }

    @Test
    public void backShowsOnlyALoadedInterstitialAndClosesAsDobackPressDoes() {
        ListofVideos activity = Start.launch(true).get();
        // dobackPress finishes the activity without any ad.
        activity.dobackPress();
        assertTrue(activity.isFinishing());
        activity = Start.launch(true).get();
        // A new InterstitialAd has not loaded, so back must finish without showing a dialog.
        activity.mInterstitialAd = new InterstitialAd(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        activity = Start.launch(true).get();
        // The loaded ad is shown and the activity finishes at once. Showing the ad clears its
        // loaded flag.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(activity.mInterstitialAd.isLoaded());
        // Dismissing the ad dialog calls the listener's onAdClosed. The test expects that to leave
        // a fresh ad loaded.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void publicQueriesReadTheMediaStore() {
        ListofVideos activity = Start.launch(true, VIDEOS).get();
        MediaQueryNovel_FireFlux_Studio query = new MediaQueryNovel_FireFlux_Studio(activity);
        // The rows come back in insert order, so index 1 is the second video.
        assertEquals("/sdcard/holiday_at_the_beach.mp4", query.getAllVideo().get(1).getDATA());
        assertEquals(2, query.getVideoCount());
        // The query's cursor is expected to be closed once the calls return.
        assertTrue(((Cursor) ReflectionHelpers.getField(query, "cursor_fireflux")).isClosed());
        ContentValues thumbnail = new ContentValues();
        thumbnail.put(Thumbnails.DATA, "/sdcard/2.jpg");
        // The value 2 is the id of the second video, because SQLite numbers rows 1, 2 and so on in
        // an empty table.
        thumbnail.put(Thumbnails.VIDEO_ID, 2);
        activity.getContentResolver().insert(Thumbnails.EXTERNAL_CONTENT_URI, thumbnail);
        assertEquals("/sdcard/2.jpg", Videoplayr_Adapter.getVideoThumbnail(activity, 2));
        // Video 1 has no thumbnail row, so the lookup gives null.
        assertNull(Videoplayr_Adapter.getVideoThumbnail(activity, 1));
    }
}
