/*
 * Round-trips a WallpaperItem through a Parcel under Robolectric and checks that each of its five
 * fields comes back, a null preview URL included.
 */
package app.wallpaper.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperItemTest {

    @Test
    public void parcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new WallpaperItem("title", "id", "full", null, 7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        WallpaperItem back = WallpaperItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The first constructor argument is read back as thumbUrl, so the value passed as "title"
        // lands in that field.
        assertEquals("title", back.thumbUrl);
        assertEquals("id", back.id);
        assertEquals("full", back.fullUrl);
        assertEquals(null, back.previewUrl);
        assertEquals(7, back.order);
    }
}
