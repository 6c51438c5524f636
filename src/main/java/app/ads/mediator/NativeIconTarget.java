/*
 * Glide target for a native ad icon: when Glide delivers the bitmap, onResourceReady sets it on
 * the ImageView passed in at construction. onLoadCleared is empty, so clearing the request leaves
 * the view showing the last bitmap.
 */
package app.ads.mediator;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Puts a StartApp native ad's icon, loaded by Glide in AdManager.loadStartAppNative, into its ImageView. */
public class NativeIconTarget extends CustomTarget<Bitmap> {
    public final AdManager adManager;
    public final ImageView imageView;

    public NativeIconTarget(AdManager adManager, ImageView imageView) {
        this.adManager = adManager;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
