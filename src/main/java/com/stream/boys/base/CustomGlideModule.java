/*
 * Glide app module that sets default request options from the consent helper's dark-theme flag.
 * Dark mode caches all data on disk and gets a larger internal disk cache. Light mode turns off
 * GIF animation and transitions, decodes in RGB_565 without hardware bitmaps, and caches only
 * decoded resources. Both modes skip the memory cache and share the same placeholder and error
 * drawables.
 */
package com.stream.boys.base;

import android.content.Context;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import app.consent.ConsentHelper;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class CustomGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        RequestOptions options;
        final ConsentHelper consentHelper = new ConsentHelper(context);
        if (consentHelper.isDarkTheme()) {
            options = new RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.k)
                    .error(R.drawable.j);
        } else {
            options = new RequestOptions()
                    .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.k)
                    .error(R.drawable.j);
        }
        builder.setDefaultRequestOptions(options);
        // A second helper reads the flag again, and this call keeps light mode on Glide's default
        // disk cache.
        if (new ConsentHelper(context).isDarkTheme()) {
            // 536870912 bytes is 512 × 1024 × 1024, a 512 MiB cache in the app's internal cache
            // directory.
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 536870912));
        }
    }

}
