/* Stand-in for the ad service's banner, not the real SDK: a grey placeholder, no network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF9E9E9E);
    }

    /**
     * Ignores the request, unlike the SDK, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
