package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/** The library's standard player under the app's name; full screen needs (Context). */
public class JCVideoPlayerStandard_fireflux_studio extends JCVideoPlayerStandard {
    public JCVideoPlayerStandard_fireflux_studio(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard_fireflux_studio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
