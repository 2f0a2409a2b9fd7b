/*
 * Helpers and a runnable entry point that play the device's part for ListofVideos under
 * Robolectric. launch registers each video with a SQLite media provider and with
 * ShadowMediaPlayer, starts the activity, and replays the permission answer. titles binds every
 * adapter position to read the row titles. The start test runs a folder of real files through the
 * same path, prints the rows, the toast and any dialog, and saves the drawn window as a PNG.
 */
package com.talrarex.video.hdvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore.Video.Media;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.providers.media.MediaProvider;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's start: does the device's part for ListofVideos and prints what the screen shows.
 * mvn -q test -Dtest=Start -Dvideos=FOLDER [-Dpermission=deny]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /** Scans the videos, launches the screen, answers any permission prompt. */
    public static ActivityController<ListofVideos> launch(boolean allow, File... videos) {
        // It is registered under the authority "media", so MediaStore URIs resolve to this
        // provider.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        for (File video : videos) {
            ContentValues values = new ContentValues();
            values.put(Media.DISPLAY_NAME, video.getName());
            values.put(Media.DATA, video.getPath());
            media.insert(Media.EXTERNAL_CONTENT_URI, values);
            // Each video is given a duration of 10000 ms and no preparation delay, so the shadow
            // player can prepare it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        // setup runs create, start and resume, and the activity asks for the permission during
        // that run.
        ActivityController<ListofVideos> controller = Robolectric.buildActivity(ListofVideos.class).setup();
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
        if (allow) {
            // The grant comes after setup, so the activity's first check still sees the permission
            // as missing.
            shadowOf(controller.get().getApplication()).grantPermissions(permissions);
        }
        // The code answers only if a prompt was recorded. Request code 1 is the one the stub
        // helper uses, and 0 and -1 are the values of PERMISSION_GRANTED and PERMISSION_DENIED.
        if (shadowOf(controller.get()).getLastRequestedPermission() != null) {
            controller.get().onRequestPermissionsResult(1, permissions, new int[]{allow ? 0 : -1});
        }
        // Runs anything the permission answer posted, such as setting the adapter.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Each row's title, as the list binds it. */
    public static String[] titles(ListofVideos activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // With no adapter, as after a denial, the result is an empty array.
        String[] titles = new String[list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            // Each position is bound into a new holder of view type 0. This way rows that are not
            // laid out are counted too.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            titles[i] = ((JCVideoPlayerStandard) row.itemView).titleTextView.getText().toString();
        }
        return titles;
    }

    @Test
    public void start() throws Exception {
        // The files are sorted by path, so the row order and the ids given on insert follow that
        // order.
        File[] videos = new File(System.getProperty("videos")).listFiles();
        Arrays.sort(videos);
        // Any value other than "deny", including no value, grants the permission.
        ListofVideos activity = launch(!"deny".equals(System.getProperty("permission")), videos).get();
        for (String title : titles(activity)) {
            System.out.println("row: " + title);
        }
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // There is no dialog unless the permission was denied or a prompt appeared.
        if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap uses the size of the decor view after setup. PNG is lossless, so the quality
        // of 100 has no effect.
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        png.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
