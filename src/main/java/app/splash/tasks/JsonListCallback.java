package app.splash.tasks;

import android.os.Handler;
import android.os.Looper;

import com.stream.boys.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;
import app.ui.material.ViewUtils;
import app.consent.ConsentHelper;
import app.consent.CryptoUtils;
import app.consent.ThreadedFetcher;
import app.wallpaper.model.FavoriteItem;
import app.text.codec.StringDecoder;

public class JsonListCallback implements ThreadedFetcher.Callback {

    public final SplashActivity activity;

    public JsonListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String encryptedResponse) {
        // The key is the device id returned by ConsentHelper.getOrCreateDeviceId, so the response
        // has to be encrypted for this device's id to decrypt into parsable JSON.
        final String decrypted = CryptoUtils.decrypt(encryptedResponse, new ConsentHelper(activity).getOrCreateDeviceId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<FavoriteItem> favoriteItems = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(decrypted);
                    // Each array element has to carry three string fields and one int field, in
                    // the order the FavoriteItem constructor takes them; a missing or mistyped
                    // field throws and abandons the whole list.
                    JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decodeString(-14850450942926L));
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject o = jsonArray.getJSONObject(i);
                        favoriteItems.add(new FavoriteItem(
                                o.getString(StringDecoder.decodeString(-14897695583182L)),
                                o.getInt(StringDecoder.decodeString(-14944940223438L)),
                                o.getString(StringDecoder.decodeString(-14992184863694L)),
                                o.getString(StringDecoder.decodeString(-15039429503950L))
                        ));
                    }
                    // Example: with 4 parsed items, nextInt(4) yields an index from 0 to 3. An
                    // empty array makes nextInt(0) throw IllegalArgumentException, which the catch
                    // absorbs, leaving the stored preference unchanged.
                    FavoriteItem randomItem = favoriteItems.get(new Random().nextInt(favoriteItems.size()));
                    String json = new Gson().toJson(randomItem);
                    ViewUtils.putStringPreference(activity, StringDecoder.decodeString(-15103854013390L), json);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits after the try block, so it runs whether or not parsing and storage
                // succeeded.
                SplashActivity.checkUpdateAndProceed(activity);
            }
        });
    }

    @Override
    public void onError(final String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SplashActivity.checkUpdateAndProceed(activity);
            }
        });
    }
}
