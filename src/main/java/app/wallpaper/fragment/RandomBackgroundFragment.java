/*
 * Fills an ImageView with a bitmap that Glide loads from a URL string in the fragment arguments,
 * requested at the screen size captured in onCreate. While it loads, a color picked at random from
 * a string-array resource shows as the background. On success the view shows the center-cropped
 * bitmap, and on failure it shows a drawable resource. onCreate must run before onCreateView,
 * since the request reads screenWidth and screenHeight.
 */
package app.wallpaper.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.text.codec.StringDecoder;
import app.ui.material.ViewUtils;
import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.Random;

public class RandomBackgroundFragment extends Fragment {
    /**
     * Filled from the display metrics in onCreate and passed to Glide's override as the target
     * size; a 1080 by 2340 display, for example, asks for a 1080 by 2340 bitmap.
     */
    public int screenHeight;
    public int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Screen size is read only when getActivity() is non-null; otherwise both stay 0 and 0 goes
        // to override.
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.screenHeight = displayMetrics.heightPixels;
            this.screenWidth = displayMetrics.widthPixels;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.aw, container, false);
        // Declared final because the anonymous CustomTarget below captures it to set the image.
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.fe);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Holds the URL given to load; Bundle.getString returns null when the arguments lack
            // the decoded key.
            String string = arguments.getString(StringDecoder.decodeString(-37858590747598L));
            // With no getContext() neither the color nor the image is set.
            if (getContext() != null) {
                // Each entry must be a color string that Color.parseColor accepts, such as
                // "#RRGGBB", or it throws IllegalArgumentException. The array must also be
                // non-empty, since nextInt(0) throws.
                String[] stringArray = getResources().getStringArray(R.array.a);
                ArrayList arrayList = new ArrayList();
                for (String parseColor : stringArray) {
                    arrayList.add(Integer.valueOf(Color.parseColor(parseColor)));
                }
                // Random background color shown until the image is loaded
                imageView.setBackgroundColor((Integer) arrayList.get(new Random().nextInt(arrayList.size())));
                RequestOptions options = new RequestOptions().override(this.screenWidth, this.screenHeight).priority(Priority.HIGH);
                RequestBuilder<Bitmap> request = ViewUtils.getRequestManager(imageView.getContext())
                        .asBitmap();
                request.load(string);
                request.apply(options).into(new CustomTarget() {
                            @Override
                            public void onLoadCleared(Drawable drawable) {
                            }

                            @Override
                            public void onResourceReady(Object obj, Transition transition) {
                                // The cast holds because asBitmap makes the loaded resource a
                                // Bitmap.
                                Bitmap bitmap = (Bitmap) obj;
                                // The scale type is set only on success, so the failure drawable
                                // keeps whatever scale type the layout gave the view.
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void onLoadFailed(Drawable drawable) {
                                // On failure the drawable resource is drawn over the random
                                // background color, which stays set.
                                imageView.setImageDrawable(ResourcesCompat.getDrawable(RandomBackgroundFragment.this.getResources(), R.drawable.j, null));
                            }
                        });
            }
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
