package app.splash.tasks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.SubMenu;
import android.widget.ImageView;

import com.stream.boys.activity.MainActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MenuIconTarget extends CustomTarget<Bitmap> {

    public final MainActivity activity;
    public final SubMenu menu;
    public final Integer itemId;
    public final String title;

    public MenuIconTarget(MainActivity activity, SubMenu menu, Integer itemId, String title) {
        this.activity = activity;
        this.menu = menu;
        this.itemId = itemId;
        this.title = title;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Item ids are offset by 28, so itemId 5 becomes id 33; the lookup skips adding when that
        // entry already exists, so a repeated delivery for the same item does not duplicate it.
        if (menu.findItem(itemId + 28) == null) {
            ImageView imageView = new ImageView(activity);
            // The 18 limits are raw pixels and are not scaled by display density, unlike the
            // padding below.
            imageView.setMaxHeight(18);
            imageView.setMaxWidth(18);
            // Converts 5 dp to pixels with rounding: at density 2.0, 5 * 2.0 + 0.5 = 10.5, which
            // the int cast truncates to 10 px.
            int bottomPx = (int) (5 * activity.getResources().getDisplayMetrics().density + 0.5f);
            imageView.setPadding(0, 0, 0, bottomPx);
            imageView.setImageBitmap(resource);
            menu.add(Menu.NONE, itemId + 28, Menu.NONE, title)
                    .setActionView(imageView);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
