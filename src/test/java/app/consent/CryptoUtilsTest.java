package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class CryptoUtilsTest {

    /** A stored value that is not salt, nonce and ciphertext is refused before any key work. */
    @Test
    public void decryptRejectsValueWithoutThreeParts() {
        try {
            CryptoUtils.decrypt("", "device-id");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** Ad sizes and paddings: dp times density, truncated (density 1.5 here). */
    @Test
    public void scaleByDensityMultipliesAndTruncates() {
        assertEquals(112, CryptoUtils.scaleByDensity(75, true));
        assertEquals(15, CryptoUtils.scaleByDensity(10, true));
    }

    /** The ad mediation splits draw from n to m inclusive: 11..20 is split at 15, 1..75 at 20/40/60. */
    @Test
    public void randomIntStaysWithinBounds() {
        boolean sawUpper = false;
        for (int i = 0; i < 500; i++) {
            int value = CryptoUtils.randomInt(11, 20);
            assertTrue(value >= 11 && value <= 20);
            sawUpper |= value == 20;
        }
        assertTrue(sawUpper);
    }
}
