/*
 * Portrait-only full-screen viewer that loads one image URL from the launching intent into a
 * zoomable PhotoView through Glide. The theme follows the consent helper's dark-theme flag and is
 * set before the layout is inflated. Window flags lay the content out under translucent system
 * bars, and the action bar is hidden. A request listener styles the view differently on success
 * and failure, and a bundled drawable stands in when the load fails.
 */
package com.stream.boys.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import app.text.codec.StringDecoder;
import app.consent.ConsentHelper;
import app.ui.material.ViewUtils;

public class ZoomActivity extends AppCompatActivity {

    public PhotoView photoView;

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConsentHelper consentHelper = new ConsentHelper(this);
        if (consentHelper.isDarkTheme()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            setTheme(R.style.p);
        } else {
            setTheme(R.style.n);
        }
        // Fullscreen viewing.
        // Content is laid out under the status bar, with stable insets, for full-screen viewing.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Translucent bar flags only exist from KitKat onward, so older releases keep opaque bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status and navigation bars
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.a8);
        // Orientation is locked after inflation, so the activity stays portrait whatever the
        // device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        photoView = (PhotoView) findViewById(R.id.i5);
        Intent intent = getIntent();
        String portraitLink = intent.getStringExtra(StringDecoder.decodeString(-27962986097614L));
        // load, listener and apply are all called on this same builder variable, and into() then
        // starts the request with that combined setup.
        RequestBuilder<Bitmap> loader = ViewUtils.getRequestManager(photoView.getContext()).asBitmap();
        loader.load(portraitLink);
        loader.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // On failure a white background and FIT_CENTER make the whole fallback drawable
                // visible and scaled to the view.
                photoView.setBackgroundColor(Color.WHITE);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Drawable drawable = ContextCompat.getDrawable(ZoomActivity.this, R.drawable.j);
                photoView.setImageDrawable(drawable);
                // Returning false lets Glide carry on with its own failure handling, which also
                // applies the error drawable set below.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // On success a black background frames the photo, and CENTER shows the bitmap
                // unscaled so PhotoView zooming starts from its natural size.
                photoView.setBackgroundColor(Color.BLACK);
                photoView.setScaleType(ImageView.ScaleType.CENTER);
                // Returning false lets Glide set the bitmap on the PhotoView itself.
                return false;
            }
        });
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded bitmap on disk, and
        // the error drawable is the same one the failure callback sets.
        loader.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.j)).into(photoView);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
