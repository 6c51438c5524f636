package app.wallpaper.fragment;

import brasaTo.CMTSVk.CMTSVk.lRsSy.c19Imx;

import java.util.List;

/**
 * Its N1du3i is the type for the stored id list, List<String>.
 */
public class CategoryNamesRequest extends c19Imx<List<String>> {
    public CategoryNamesRequest(WallpaperFragment fragment) {
    }
}
