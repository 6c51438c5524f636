package app.wallpaper.fragment;

import app.wallpaper.model.WallpaperItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * WallpaperFragment reads getType() from it as the type for the stored wallpapers.
 */
public class WallpaperListRequest extends TypeToken<List<WallpaperItem>> {
    public WallpaperListRequest(WallpaperFragment fragment) {
    }
}
