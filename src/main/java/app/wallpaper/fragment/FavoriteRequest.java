package app.wallpaper.fragment;

import app.wallpaper.model.KeyValue;
import brasaTo.CMTSVk.CMTSVk.lRsSy.c19Imx;

import java.util.List;

/**
 * FavoriteFragment reads N1du3i from it as the type for parsing favorites.
 */
public class FavoriteRequest extends c19Imx<List<KeyValue>> {
    public FavoriteRequest(FavoriteFragment fragment) {
    }
}
