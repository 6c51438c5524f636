package app.splash.tasks;

import android.util.Log;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.stream.boys.activity.RetryCallback;

import app.text.codec.StringDecoder;

public class ErrorMessageTask implements Runnable {

    public final RetryCallback owner;
    public final String message;

    public ErrorMessageTask(RetryCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // A null or empty message skips only the logging; the alert below is shown in every case,
        // with its body taken from R.string.db.
        if (message != null && message.length() > 0) {
            Log.d(StringDecoder.decodeString(-8300625816526L), message);
        }
        owner.activity.showAlert(StringDecoder.decodeString(-8352165424078L), owner.activity.getResources().getString(R.string.db));
    }
}
