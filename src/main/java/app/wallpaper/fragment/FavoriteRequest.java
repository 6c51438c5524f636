package app.wallpaper.fragment;

import app.wallpaper.model.KeyValue;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * FavoriteFragment reads getType() from it as the type for parsing favorites.
 */
public class FavoriteRequest extends TypeToken<List<KeyValue>> {
    public FavoriteRequest(FavoriteFragment fragment) {
    }
}
