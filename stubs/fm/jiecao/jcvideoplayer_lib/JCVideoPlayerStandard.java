// Replaces JiecaoVideoPlayer's JCVideoPlayerStandard: a thumb with a start button; starting plays the URL in a VideoView
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class JCVideoPlayerStandard extends FrameLayout {
    public static final int NORMAL_ORIENTATION = 0;
    private static JCVideoPlayerStandard sPlaying;

    public final ImageView thumbImageView;
    public final ImageView backButton;
    private final ImageView startButton;
    private final VideoView mVideoView;
    private String mUrl;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(context);
        mVideoView.setVisibility(GONE);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        // Only the start button works here; the library's standard player also offers pause, a
        // seek bar and fullscreen.
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        mVideoView.setOnCompletionListener(mp -> release());
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
    }

    /**
     * Ignores screen and objects, while the library's standard player shows objects[0] as the
     * video title.
     */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url.equals(mUrl)) return false;
        if (sPlaying == this) release();
        mUrl = url;
        return true;
    }

    private void startVideo() {
        if (mUrl == null) return;
        if (sPlaying != null) sPlaying.release();
        sPlaying = this;
        thumbImageView.setVisibility(GONE);
        startButton.setVisibility(GONE);
        mVideoView.setVisibility(VISIBLE);
        mVideoView.setVideoURI(Uri.parse(mUrl));
        mVideoView.start();
    }

    private void release() {
        mVideoView.stopPlayback();
        mVideoView.setVisibility(GONE);
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
        if (sPlaying == this) sPlaying = null;
    }

    public static void releaseAllVideos() {
        if (sPlaying != null) sPlaying.release();
    }
}
