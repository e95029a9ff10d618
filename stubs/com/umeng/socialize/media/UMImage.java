// Stand-in for Umeng share's UMImage: an image (URL or resource) to share
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Object mSource;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
