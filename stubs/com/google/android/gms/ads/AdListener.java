/* Stand-in for the ad service's listener, not the real SDK. */
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the SDK's listener has more callbacks.
     */
    public void onAdClosed() {
    }
}
