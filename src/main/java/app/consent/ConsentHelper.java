package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import app.text.codec.StringDecoder;
import app.ui.material.ViewUtils;

/**
 * Device id, the string cipher paired with CryptoUtils.decrypt, the settings reply and the
 * server endpoints (hidden in the original, so left empty).
 */
public class ConsentHelper {

    public final Context context;
    public byte[] endpointA = new byte[0];
    public byte[] endpointB = new byte[0];

    public ConsentHelper(Context context) {
        this.context = context;
    }

    /** Kept in the default preferences, not in ViewUtils' file, whose name contains the id. */
    public String getOrCreateDeviceId() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** The theme flag (style p over n); its original key and writer are hidden, so it reads false. */
    public boolean isDarkTheme() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", false);
    }

    /** Inverse of CryptoUtils.decrypt(…, getOrCreateDeviceId()): salt, nonce and ciphertext in Base64. */
    public String encrypt(String text) {
        byte[] salt = new byte[16];
        CryptoUtils.secureRandom.nextBytes(salt);
        try {
            SecretKey key = CryptoUtils.deriveKey(getOrCreateDeviceId(), salt);
            Cipher cipher = Cipher.getInstance(StringDecoder.decodeString(-38945217473486L));
            byte[] nonce = new byte[cipher.getBlockSize()];
            CryptoUtils.secureRandom.nextBytes(nonce);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(nonce));
            byte[] ciphertext = cipher.doFinal(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ?
                    text.getBytes(StandardCharsets.UTF_8) :
                    text.getBytes(Charset.forName(StringDecoder.decodeString(-39035411786702L))));
            String separator = StringDecoder.decodeString(-38807778520014L);
            return CryptoUtils.encodeBase64(salt) + separator + CryptoUtils.encodeBase64(nonce)
                    + separator + CryptoUtils.encodeBase64(ciphertext);
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /** Decrypts a reply with the device id; the result is JSON. */
    public String encryptWithDeviceId(String encrypted) {
        return CryptoUtils.decrypt(encrypted, getOrCreateDeviceId());
    }

    /** Stores each entry of the settings reply under its own name; false when it is not JSON. */
    public boolean applyServerConfig(String json) {
        try {
            JSONObject config = new JSONObject(json);
            Iterator<String> keys = config.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = config.get(key);
                if (value instanceof Boolean) {
                    ViewUtils.putBooleanPreference(context, key, (Boolean) value);
                } else if (value instanceof Integer) {
                    ViewUtils.putIntPreference(context, key, (Integer) value);
                } else {
                    ViewUtils.putStringPreference(context, key, String.valueOf(value));
                }
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** true: endpointA, false: endpointB, each decrypted with the package name. */
    public String buildRequestUrl(boolean primary) {
        return CryptoUtils.decryptBytes(primary ? endpointA : endpointB, context.getPackageName().getBytes());
    }

    /** A random entry of the string list stored under key. */
    public String pickRandomStoredItem(String key) {
        List<String> items = new Gson().fromJson(ViewUtils.getStringPreference(context, key),
                new TypeToken<List<String>>() {
                }.getType());
        return items.get(new Random().nextInt(items.size()));
    }
}
