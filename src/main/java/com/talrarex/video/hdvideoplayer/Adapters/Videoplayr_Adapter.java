/*
 * Shows a list of video records as RecyclerView rows, each holding a list-mode video player.
 * onCreateViewHolder inflates the row layout, and MyViewHolder keeps a reference to its player
 * view. onBindViewHolder then sets up that player with the record's file path and a shortened
 * display name, and loads a thumbnail image into it. getVideoThumbnail is a separate static lookup
 * that finds a thumbnail file path in the media store by video id.
 */
package com.talrarex.video.hdvideoplayer.Adapters;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.talrarex.video.hdvideoplayer.R;
import com.talrarex.video.hdvideoplayer.mediaUtilities.VideoItemNovel;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class Videoplayr_Adapter extends RecyclerView.Adapter<Videoplayr_Adapter.MyViewHolder> {


    public static final String TAG = "Videoplayr_Adapter";


    /**
     * Both fields are overwritten on every bind, so they only hold the values of the row bound
     * most recently.
     */
    String vFilePath;
    String name_fireflux;
    private List<VideoItemNovel> videoList_fireflux;
    private Context context;

    public Videoplayr_Adapter(List<VideoItemNovel> videolist, Context context) {
        this.videoList_fireflux = videolist;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).
                inflate(R.layout.item_videoview, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder [" + holder.jcVideoPlayer.hashCode() + "] position=" + position);

/*get video object at this position*/
        VideoItemNovel mediaObject = getItem(position);
        vFilePath = mediaObject.getDATA();
        name_fireflux = mediaObject.getDISPLAY_NAME();
        // A missing display name gets a time-based fallback, so the length check below never runs
        // on null.
        if (name_fireflux == null) {
            name_fireflux = "video" + System.currentTimeMillis();
        }

        // Names longer than 15 characters are cut. For example, a 20-character name becomes its
        // first 15 characters plus "...", which is 18 characters.
        if (name_fireflux.length() > 15) {
            name_fireflux = name_fireflux.substring(0, 15) + "...";
        }
        holder.jcVideoPlayer.setUp(vFilePath, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, name_fireflux);

        // Glide loads the image from the video's own file path into the player's thumbnail view.
        // The error drawable is shown as a placeholder until the image arrives.
        Glide.with(context)
                .load(mediaObject.getDATA())
                .centerCrop()
                .placeholder(R.drawable.jc_error_normal)
                .crossFade()
                .into(holder.jcVideoPlayer.thumbImageView);
    }


    @Override
    public int getItemCount() {
        return videoList_fireflux.size();
    }

    protected VideoItemNovel getItem(int position) {
        return videoList_fireflux.get(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        JCVideoPlayerStandard jcVideoPlayer;

        public MyViewHolder(View itemView) {
            super(itemView);
            jcVideoPlayer = itemView.findViewById(R.id.videoplayer);
        }
    }


    /**
     * Returns the path from the first thumbnail row whose video id matches. It returns null when
     * the query returns no cursor, when no row matches (moveToFirst fails and getString throws),
     * or when any other exception is caught.
     */
    public static String getVideoThumbnail(Context context, int videoID) {
        Cursor c = null;
        String thumbnailPath = null;
        try {

            String[] projection = {MediaStore.Video.Thumbnails.DATA};
            ContentResolver cr = context.getContentResolver();

            String whereClause = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
            String[] whereArgs = new String[]{String.valueOf(videoID)};

            c = cr.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, whereClause,
                    whereArgs, null);
            c.moveToFirst();
            thumbnailPath = c.getString(0);

        } catch (Exception e) {
        }
        // The cursor is closed after the try block, whether the lookup succeeded or threw.
        if (c != null) c.close();


        return thumbnailPath;
    }

}
