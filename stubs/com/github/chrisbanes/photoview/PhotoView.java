// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served here):
// a plain ImageView, inflated from layout a8; zoom gestures are not stood in for.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
