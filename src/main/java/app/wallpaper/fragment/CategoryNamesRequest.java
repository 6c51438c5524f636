package app.wallpaper.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Its getType() is the type for the stored id list, List<String>.
 */
public class CategoryNamesRequest extends TypeToken<List<String>> {
    public CategoryNamesRequest(WallpaperFragment fragment) {
    }
}
