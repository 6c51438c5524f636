package app.wallpaper.fragment;

import app.wallpaper.model.WallpaperItem;
import brasaTo.CMTSVk.CMTSVk.lRsSy.c19Imx;

import java.util.List;

/**
 * WallpaperFragment reads N1du3i from it as the type for the stored wallpapers.
 */
public class WallpaperListRequest extends c19Imx<List<WallpaperItem>> {
    public WallpaperListRequest(WallpaperFragment fragment) {
    }
}
