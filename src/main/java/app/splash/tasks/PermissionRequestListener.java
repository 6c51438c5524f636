package app.splash.tasks;

import android.content.DialogInterface;

import com.stream.boys.activity.SlideActivity;

import app.text.codec.StringDecoder;

public class PermissionRequestListener implements DialogInterface.OnClickListener {

    public final SlideActivity activity;
    public final int requestCode;

    public PermissionRequestListener(SlideActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The result comes back to the activity's permission callback tagged with the requestCode
        // given at construction.
        activity.requestPermissions(new String[]{StringDecoder.decodeString(-8377935227854L)}, requestCode);
    }
}
