/*
 * Reads video records from the media store into VideoItemNovel objects. getAllVideo queries six
 * columns with no filter and no sort order, copies each row into a new object in column order,
 * closes the cursor and returns a new list. getVideoCount runs the full query again and returns
 * the size of that list.
 */
package com.talrarex.video.hdvideoplayer.mediaUtilities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class MediaQueryNovel_FireFlux_Studio {
    private Context context;
    private int count = 0;
    List<VideoItemNovel> videoItems_fireflux;
    private Cursor cursor_fireflux;


    public MediaQueryNovel_FireFlux_Studio(Context context) {
        this.context = context;
    }

    /*Get the list of videos from the media store's external content*/
    public List<VideoItemNovel> getAllVideo() {
        String selection = null;
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The getString indexes below follow this projection order, so the two must be changed
        // together.
        String[] projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.ARTIST,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        // With a null selection and a null sort order, every video row is returned in the
        // provider's default order.
        cursor_fireflux = context.getContentResolver().query(uri, projection, selection, null,
                null);
        videoItems_fireflux = new ArrayList<VideoItemNovel>();
        while (cursor_fireflux.moveToNext()) {
            VideoItemNovel video = new VideoItemNovel();
            video.set_ID(cursor_fireflux.getString(0));
            video.setARTIST(cursor_fireflux.getString(1));
            video.setTITLE(cursor_fireflux.getString(2));
            video.setDATA(cursor_fireflux.getString(3));
            video.setDISPLAY_NAME(cursor_fireflux.getString(4));
            video.setDURATION(cursor_fireflux.getString(5));


            videoItems_fireflux.add(video);
        }
        cursor_fireflux.close();
        return videoItems_fireflux;
    }


    /*return the count of the videos*/
    public int getVideoCount() {
        // Each call queries the media store again instead of reusing the list from an earlier
        // call.
        return getAllVideo().size();
    }

}
