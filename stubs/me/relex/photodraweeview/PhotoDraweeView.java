// Replaces PhotoDraweeView: a Fresco SimpleDraweeView that shows one photo
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the image with no zoom, which the library's view adds.
     */
    public void setPhotoUri(Uri uri) {
        setImageURI(uri);
    }
}
