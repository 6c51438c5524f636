/*
 * Holds a wallpaper's id, three image URLs and an int order, and can be passed in a Parcel. It has
 * no equals override, so two items are equal only when they are the same object.
 */
package app.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WallpaperItem implements Parcelable {
    public String thumbUrl;
    public String id;
    public String fullUrl;
    public String previewUrl;
    /**
     * WallpaperOrderComparator sorts by this value, smallest first.
     */
    public int order;

    public static final Creator<WallpaperItem> CREATOR = new Creator<WallpaperItem>() {
        @Override
        public WallpaperItem createFromParcel(Parcel parcel) {
            return new WallpaperItem(parcel);
        }

        @Override
        public WallpaperItem[] newArray(int size) {
            return new WallpaperItem[size];
        }
    };

    public WallpaperItem(String thumbUrl, String id, String fullUrl, String previewUrl, int order) {
        this.thumbUrl = thumbUrl;
        this.id = id;
        this.fullUrl = fullUrl;
        this.previewUrl = previewUrl;
        this.order = order;
    }

    /**
     * Reads in the order writeToParcel writes: thumbUrl, id, fullUrl, previewUrl, order. Both must
     * change together.
     */
    public WallpaperItem(Parcel in) {
        thumbUrl = in.readString();
        id = in.readString();
        fullUrl = in.readString();
        previewUrl = in.readString();
        this.order = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbUrl);
        dest.writeString(id);
        dest.writeString(fullUrl);
        dest.writeString(previewUrl);
        dest.writeInt(order);
    }
}
