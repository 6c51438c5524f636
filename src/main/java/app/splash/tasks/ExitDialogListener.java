package app.splash.tasks;

import android.content.DialogInterface;

import com.stream.boys.activity.SplashActivity;

/**
 * Any button dismisses the dialog and ends the whole process. The activity argument is not kept.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {

    public ExitDialogListener(SplashActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        System.exit(0);
    }
}
