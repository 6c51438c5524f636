package app.wallpaper.fragment;

import app.wallpaper.model.WallpaperItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries List<WallpaperItem> as the type argument of TypeToken.
 */
public class FavoriteListRequest extends TypeToken<List<WallpaperItem>> {
    public FavoriteListRequest(WallpaperListFragment fragment) {
    }
}
