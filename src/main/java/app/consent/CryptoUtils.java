/*
 * Holds static helpers that are independent of each other: URL extension rewriting, password-based
 * key derivation and decryption, pixel density scaling, random integers and hardware layers for a
 * view tree. Decryption goes from decryptBytes or decrypt, through decodeBase64 to split the
 * input, then deriveKey to build the key. Algorithm and charset names are decoded at runtime.
 */
package app.consent;

import android.content.res.Resources;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import app.text.codec.StringDecoder;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    // Statics -----------------------------------------------------------------------------------------------

    // Decoded when the class loads; the results are not kept
    static {
        StringDecoder.decodeString(-39580872633294L);
        StringDecoder.decodeString(-39662477011918L);
        StringDecoder.decodeString(-39752671325134L);
    }

    public final static SecureRandom secureRandom =
            new SecureRandom();

    // Public Statics  ---------------------------------------------------------------------------------------

    public static String fixExtension(String imageUrl, String extension) {

        // Fall back to the default extension when none is given
        extension = extension == null || extension.length() < 1 ? StringDecoder.decodeString(-39241570216910L) : extension;

        // Substitute the extension and apply the fixed replacements
        String fixedExtension = imageUrl.replace(StringDecoder.decodeString(-39271634987982L), extension)
                .replace(StringDecoder.decodeString(-39288814857166L), StringDecoder.decodeString(-39323174595534L))
                .replace(StringDecoder.decodeString(-39353239366606L), StringDecoder.decodeString(-39387599104974L))
                .replace(StringDecoder.decodeString(-39417663876046L), StringDecoder.decodeString(-39469203483598L));

        // Replace the last three characters when the marker is present and they differ from the expected suffix
        if (fixedExtension.toLowerCase().contains(StringDecoder.decodeString(-39499268254670L)) && !fixedExtension.substring(fixedExtension.length() - 3).equals(StringDecoder.decodeString(-39546512894926L))) {
            // Keeps all but the last three characters and appends the replacement, so a
            // 20-character result keeps its first 17. Results shorter than three characters make
            // the substring check throw StringIndexOutOfBoundsException.
            fixedExtension =
                    fixedExtension.substring(0, fixedExtension.length() - 3) + StringDecoder.decodeString(-39563692764110L);
        }

        return fixedExtension;
    }

    /**
     * NO_WRAP keeps the output on one line and matches the flag used by decodeBase64.
     */
    public static String encodeBase64(byte[] iv) {
        return Base64.encodeToString(iv, Base64.NO_WRAP);
    }

    /**
     * The characters of property are the password, with 1000 iterations and a 256-bit key length,
     * so the same property and salt always give the same key. Checked security exceptions are
     * wrapped in RuntimeException, so callers need no catch.
     */
    public static SecretKey deriveKey(String property, byte[] salt) {
        PBEKeySpec keySpec = new PBEKeySpec(property.toCharArray(), salt, 1000, 256);
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(StringDecoder.decodeString(-39061181590478L));
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            return new SecretKeySpec(keyBytes, StringDecoder.decodeString(-39142785969102L));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The input must split into exactly three Base64 parts, in the order salt, nonce and
     * ciphertext. The salt feeds deriveKey with fields as the password, and the nonce becomes the
     * IV. A wrong part count throws IllegalArgumentException, and a wrong key or padding failure
     * surfaces as RuntimeException.
     */
    public static String decrypt(String base64, String fields) {
        String[] fromBase64 = base64.split(StringDecoder.decodeString(-38807778520014L));
        if (fromBase64.length != 3) {
            throw new IllegalArgumentException(StringDecoder.decodeString(-38816368454606L));
        }

        byte[] salt = decodeBase64(fromBase64[0]);
        byte[] nonce = decodeBase64(fromBase64[1]);
        byte[] ciphertext = decodeBase64(fromBase64[2]);

        SecretKey key = deriveKey(fields, salt);

        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeString(-38945217473486L));
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(nonce));
            byte[] utf8EncodedText = cipher.doFinal(ciphertext);
            // API 19 and later use StandardCharsets, and older devices look the charset up by its
            // decoded name.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                    new String(utf8EncodedText, StandardCharsets.UTF_8) :
                    new String(utf8EncodedText, Charset.forName(StringDecoder.decodeString(-39035411786702L)));
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] decodeBase64(String property) {
        return Base64.decode(property, Base64.NO_WRAP);
    }

    /**
     * True multiplies by density and false divides, truncating toward zero: with n=10 and density
     * 1.5, this gives 15 or 6 (from 6.67).
     */
    public static int scaleByDensity(int n, boolean setDensity) {
        if (setDensity) {
            return (int) (n * Resources.getSystem().getDisplayMetrics().density);
        }
        return (int) (n / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns a value in the inclusive range n to m. For n=3 and m=5, nextInt(3) gives 0 to 2, so
     * the result is 3 to 5. If m is less than n, the bound is not positive and nextInt throws.
     */
    public static int randomInt(int n, int m) {
        java.util.Random r = new java.util.Random();
        int randomNumber = m - n + 1;

        return r.nextInt(randomNumber) + n;
    }

    /**
     * Both arrays are turned into strings with the platform default charset before delegating.
     */
    public static String decryptBytes(byte[] base64Cipher, byte[] fields) {
        return decrypt(new String(base64Cipher), new String(fields));
    }

    /**
     * The cast means a view that is not a ViewGroup throws ClassCastException. Nested groups are
     * handled depth first before their own layer is set, and the root view's layer is left
     * unchanged.
     */
    public static void setHardwareLayerRecursive(View view) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setHardwareLayerRecursive(child);
            }
            // Set child with hardware
            child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }
}
