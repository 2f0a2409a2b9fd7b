/*
 * A holder for the text columns of one video row, filled through setters. Only the file path and
 * the display name can be read back; the other values are stored and nothing in this class returns
 * them.
 */
package com.talrarex.video.hdvideoplayer.mediaUtilities;

/** One video row of the MediaStore, as MediaQueryNovel_FireFlux_Studio reads it. */
public class VideoItemNovel {
    private String _ID;
    private String ARTIST;
    private String TITLE;
    private String DATA;
    private String DISPLAY_NAME;
    /**
     * A new instance leaves every field null. The list test binds such an item and gets a
     * generated title.
     */
    private String DURATION;

    public void set_ID(String _ID) {
        this._ID = _ID;
    }

    public void setARTIST(String ARTIST) {
        this.ARTIST = ARTIST;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDATA() {
        return DATA;
    }

    public void setDATA(String DATA) {
        this.DATA = DATA;
    }

    public String getDISPLAY_NAME() {
        return DISPLAY_NAME;
    }

    public void setDISPLAY_NAME(String DISPLAY_NAME) {
        this.DISPLAY_NAME = DISPLAY_NAME;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }
}
