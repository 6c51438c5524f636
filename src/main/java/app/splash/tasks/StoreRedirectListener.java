package app.splash.tasks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.stream.boys.activity.SplashActivity;

import app.text.codec.StringDecoder;

public class StoreRedirectListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public StoreRedirectListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The first intent is tried; if no app can handle it, ActivityNotFoundException switches
        // to the second action and URI prefix for the same package. If the fallback also throws,
        // that exception is not caught and leaves onClick before the exit is reached.
        try {
            activity.startActivity(
                    new Intent(
                            StringDecoder.decodeString(-15185458392014L),
                            Uri.parse(StringDecoder.decodeString(-15301422509006L) + activity.targetPackage)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            activity.startActivity(
                    new Intent(
                            StringDecoder.decodeString(-15391616822222L),
                            Uri.parse(StringDecoder.decodeString(-15507580939214L) + activity.targetPackage)));
        }
        // Exit runs right after whichever launch succeeded, so the app closes behind the opened
        // page.
        System.exit(0);
    }
}
