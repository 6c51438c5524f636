/*
 * Checks FavoriteItem under Robolectric. One test writes an item to a Parcel and reads it back
 * through CREATOR, expecting all four fields to survive. The other pins down which fields equals
 * and hashCode use.
 */
package app.wallpaper.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteItemTest {

    @Test
    public void parcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new FavoriteItem("url", 4, "id", "name").writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data. Rewinding to 0 lets createFromParcel
        // read the fields back in the order writeToParcel wrote them.
        parcel.setDataPosition(0);
        FavoriteItem back = FavoriteItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("url", back.url);
        assertEquals("id", back.id);
        assertEquals("name", back.name);
        assertEquals(4, back.position);
    }

    /** Equality is url, id and name; position is not part of it, so equal items hash alike. */
    @Test
    public void equalityIgnoresPosition() {
        FavoriteItem a = new FavoriteItem("u", 1, "i", "n");
        FavoriteItem b = new FavoriteItem("u", 2, "i", "n");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new FavoriteItem("u", 1, "x", "n"));
        // A null name on the other item must compare unequal to "n" rather than match.
        assertNotEquals(a, new FavoriteItem("u", 1, "i", null));
        // a.equals(null) and a.equals of a String must both give false.
        assertNotEquals(a, null);
        assertNotEquals(a, "u");
    }
}
