/*
 * Holds a url, id, name and position, and can be passed as a Parcelable or a Serializable. Parcel
 * reads and writes use the order url, id, name, position, which differs from the argument order of
 * the public constructor (url, position, id, name).
 */
package app.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

public class FavoriteItem implements Parcelable, Serializable {
    public String url;
    public String id;
    public String name;
    public int position;

    public static final Creator<FavoriteItem> CREATOR = new Creator<FavoriteItem>() {
        @Override
        public FavoriteItem createFromParcel(Parcel parcel) {
            return new FavoriteItem(parcel);
        }

        @Override
        public FavoriteItem[] newArray(int size) {
            return new FavoriteItem[size];
        }
    };

    public FavoriteItem(String url, int position, String id, String name) {
        this.url = url;
        this.id = id;
        this.name = name;
        this.position = position;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one without the other
     * mixes up the strings.
     */
    public FavoriteItem(Parcel in) {
        this.url = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.position = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(position);
    }

    // Position is not part of equality
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FavoriteItem.class != obj.getClass()) {
            return false;
        }
        FavoriteItem item = (FavoriteItem) obj;
        // Throws NullPointerException when this item's url, id or name is null; the other item's
        // fields may be null.
        return url.equals(item.url) &&
                id.equals(item.id) &&
                name.equals(item.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal items hash alike whatever
        // their positions; Arrays.hashCode accepts null entries.
        return Arrays.hashCode(new Object[]{url, id, name});
    }
}
