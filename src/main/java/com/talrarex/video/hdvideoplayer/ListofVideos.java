/*
 * Screen that lists every video in external storage, each row with an inline player, and also
 * shows a banner ad and an interstitial ad. onCreate loads the ads first and then asks for
 * read-storage permission. Only when permission is granted does it query the media store and
 * attach a Videoplayr_Adapter. If permission is refused, it shows a dialog that leads to the app
 * settings. On back press, the player library gets the first chance to handle it, and onPause
 * releases all players.
 */
package com.talrarex.video.hdvideoplayer;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.refactor.lib.colordialog.PromptDialog;

import com.talrarex.video.hdvideoplayer.Adapters.Videoplayr_Adapter;
import com.talrarex.video.hdvideoplayer.mediaUtilities.MediaQueryNovel_FireFlux_Studio;
import com.talrarex.video.hdvideoplayer.mediaUtilities.VideoItemNovel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission;
import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

/**
 * ActivityManagePermission provides askCompactPermissions and openSettingsApp, which this screen
 * uses for the storage permission flow.
 */
public class ListofVideos extends ActivityManagePermission {
    RecyclerView recyclerView_videos;
    private MediaQueryNovel_FireFlux_Studio mediaQuery_videos;
    private List<VideoItemNovel> videoItemList_videos;
    Videoplayr_Adapter adapterVideoList_videos;

    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listof_videos);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        requestNewInterstitial();
        // Each time an interstitial is closed, a new one is requested, so a later back press can
        // show one again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });


        BannerAdmob();
        recyclerView_videos = (RecyclerView)findViewById(R.id.recyclerview);
        // Starts as an empty list so the field is not null before permission is granted. The grant
        // callback replaces it with the query result.
        videoItemList_videos = new ArrayList<>();
        // Created before the permission request because the grant callback uses it.
        mediaQuery_videos = new MediaQueryNovel_FireFlux_Studio(this);

        // Until this callback reports a grant, the RecyclerView has no layout manager or adapter,
        // so nothing is listed.
        askCompactPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionResult() {
            @Override
            public void permissionGranted() {
                videoItemList_videos = mediaQuery_videos.getAllVideo();
                Log.d("VideoList", "Count:" + videoItemList_videos.size());

                // An empty result still gets an adapter attached; the user just also sees a toast.
                if (videoItemList_videos.size() == 0) {
                    Toast.makeText(ListofVideos.this, "Videos Not found Empty Storage", Toast.LENGTH_LONG).show();
                }
                recyclerView_videos.setLayoutManager(new LinearLayoutManager(ListofVideos.this));
                adapterVideoList_videos = new Videoplayr_Adapter(videoItemList_videos, ListofVideos.this);
                recyclerView_videos.setAdapter(adapterVideoList_videos);
            }

            @Override
            public void permissionDenied() {
                permissionWarningDialog();
            }

            @Override
            public void permissionForeverDenied() {
                permissionWarningDialog();
            }
        });

        recyclerView_videos.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void BannerAdmob() {

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {

        // If the player library reports that it handled the back press, the activity stays open.
        // Otherwise, a ready interstitial is shown and the default back handling finishes the
        // screen.
        if (JCVideoPlayer.backPress()) {
        } else {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            }


            super.onBackPressed();
        }

    }

    /**
     * Calls the default back handling directly, skipping the player check and the interstitial.
     */
    public void dobackPress() {

        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player the library tracks each time the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    /*method to show dialog when permission is denied*/
    public void permissionWarningDialog() {
        // The dialog has only a positive button. That button opens this app's system settings page
        // and then dismisses the dialog.
        new PromptDialog(this)
                .setDialogType(4)
                .setAnimationEnable(true)
                .setTitleText(getString(R.string.pdialog_title))
                .setContentText(getString(R.string.pdialog_text))
                .setPositiveListener(getString(R.string.pdialog_setting_btn), new PromptDialog.OnPositiveListener() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        /*Open Phone Settings to allow permission*/
                        openSettingsApp(ListofVideos.this);
                        dialog.dismiss();
                    }
                }).show();
    }
}
