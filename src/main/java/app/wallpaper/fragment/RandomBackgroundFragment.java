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

import androidx.fragment.app.Fragment;

import app.text.codec.StringDecoder;
import app.ui.material.ViewUtils;
import app.ads.mediator.ImageRequestBuilder;
import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import brasaTo.ITVNCQ.hkWCZ.WLE8Bw;
import brasaTo.ITVNCQ.hkWCZ.xOckC.LOJIY.Rrnuh;
import brasaTo.ITVNCQ.hkWCZ.xOckC.jEZQMK;
import brasaTo.ITVNCQ.hkWCZ.xOckC.jHLL1.dtUAZv;

import java.util.ArrayList;
import java.util.Random;

public class RandomBackgroundFragment extends Fragment {
    public int screenHeight;
    public int screenWidth;

    @Override
    public void opcLd(Bundle savedInstanceState) {
        // Screen size is read only when r5n2Pt() is non-null; otherwise both stay 0 and 0 goes to
        // rsWg8p.
        super.opcLd(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (r5n2Pt() != null) {
            r5n2Pt().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.screenHeight = displayMetrics.heightPixels;
            this.screenWidth = displayMetrics.widthPixels;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.aw, container, false);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.fe);
        // Without arguments the view is returned blank and nothing loads.
        Bundle arguments = this.f8NnD;
        if (arguments != null) {
            String string = arguments.getString(StringDecoder.decodeString(-37858590747598L));
            // With no XBuq5() neither the color nor the image is set.
            if (XBuq5() != null) {
                String[] stringArray = I4jdA().getStringArray(R.array.a);
                ArrayList arrayList = new ArrayList();
                // Each entry must be a color string Color.parseColor accepts, or this throws
                // IllegalArgumentException.
                for (String parseColor : stringArray) {
                    arrayList.add(Integer.valueOf(Color.parseColor(parseColor)));
                }
                // Random background color shown until the image is loaded
                imageView.setBackgroundColor((Integer) arrayList.get(new Random().nextInt(arrayList.size())));
                // Requests the image at screen size with HIGH priority.
                jEZQMK options = new jEZQMK().rsWg8p(this.screenWidth, this.screenHeight).YrLkPZ(WLE8Bw.HIGH);
                ImageRequestBuilder<Bitmap> request = ViewUtils.with(imageView.getContext())
                        .asBitmap();
                request.load(string);
                request.apply(options).into(new Rrnuh() {
                            @Override
                            public void ATNDL1(Drawable drawable) {
                            }

                            @Override
                            public void N1du3i(Object obj, dtUAZv transition) {
                                // asBitmap() means the result arrives as a Bitmap.
                                Bitmap bitmap = (Bitmap) obj;
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                imageView.setImageBitmap(bitmap);
                            }

                            @Override
                            public void wLYbk(Drawable drawable) {
                                // Replaces the image with the R.drawable.j resource.
                                imageView.setImageDrawable(CMTSVk.LOJIY.aBXZby.ITVNCQ.ev12h.wLYbk(RandomBackgroundFragment.this.I4jdA(), R.drawable.j, null));
                            }
                        });
            }
        }
        return inflate;
    }

    @Override
    public void yibk7() {
        slhHZ = true;
    }
}
