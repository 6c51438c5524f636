package app.wallpaper.fragment;

import app.wallpaper.model.WallpaperItem;
import brasaTo.CMTSVk.CMTSVk.lRsSy.c19Imx;

import java.util.List;

/**
 * Carries List<WallpaperItem> as the type argument of c19Imx.
 */
public class FavoriteListRequest extends c19Imx<List<WallpaperItem>> {
    public FavoriteListRequest(WallpaperListFragment fragment) {
    }
}
