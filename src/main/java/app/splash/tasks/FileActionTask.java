package app.splash.tasks;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.stream.boys.activity.RetryCallback;
import com.stream.boys.activity.SlideActivity;

import java.io.File;
import java.io.IOException;

import app.ui.material.ViewUtils;
import app.consent.FormConfig;
import app.text.codec.StringDecoder;

public class FileActionTask implements Runnable {

    public final RetryCallback owner;
    public final File file;

    public FileActionTask(RetryCallback retry, File file) {
        this.owner = retry;
        this.file = file;
    }

    @Override
    public void run() {
        // The counter is raised only when it is below the integer stored under the first key, and
        // the new value is then read under a second key, so it ends up equal to that second stored
        // value. This step runs even when file is null.
        if (FormConfig.retries < ViewUtils.getIntPreference(owner.activity, StringDecoder.decodeString(-7510351834062L)))
        {
            FormConfig.retries = ViewUtils.getIntPreference(owner.activity, StringDecoder.decodeString(-7630610918350L));
        }
        // A null file ends the task here with no alert and no dialog.
        if (file != null) {
            try {
                Log.d(owner.activity.tag, file.getCanonicalPath());
                // image URI
                Uri uri;
                // KitKat and older accept a plain file URI; newer releases get a content URI from
                // the FileProvider whose authority is the package name plus a fixed suffix, which
                // has to match a provider declared for the app or getUriForFile throws.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                    uri = Uri.fromFile(file);
                else {
                    uri = FileProvider.getUriForFile(owner.activity, owner.activity.getPackageName() + StringDecoder.decodeString(-7750870002638L), file);
                }
                // Type 0 works from the file itself, so the uri built above plays no part on this
                // path.
                if (owner.type == 0) {
                    SlideActivity.saveToGallery(owner.activity, file);
                }
                else if (owner.type == 1) {
                    // The uri is assigned in two branches and so cannot be captured by the
                    // anonymous listeners, hence this final copy.
                    final Uri finalUri = uri;
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity, R.style.f3);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setTitle(StringDecoder.decodeString(-7793819675598L));
                    // Both the message and the positive button label splice Build.MANUFACTURER
                    // between two decoded fragments, so the wording names the device maker.
                    String message = StringDecoder.decodeString(-7853949217742L) + Build.MANUFACTURER + StringDecoder.decodeString(-7974208302030L);
                    alertDialog.setMessage(message);
                    alertDialog.setCancelable(true);
                    // Positive button: hands the image to another app through a chooser. Any
                    // exception, including no matching activity, is caught and shown with its
                    // message, and the dialog is dismissed afterwards in both outcomes.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringDecoder.decodeString(-8176071764942L) + Build.MANUFACTURER + StringDecoder.decodeString(-8197546601422L), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SlideActivity activity = owner.activity;
                            try {
                                Intent intent = new Intent(StringDecoder.decodeString(-9962778160078L));
                                intent.setDataAndType(finalUri, StringDecoder.decodeString(-10108807048142L));
                                intent.addCategory(StringDecoder.decodeString(-10143166786510L));
                                intent.putExtra(StringDecoder.decodeString(-10280605739982L), StringDecoder.decodeString(-10319260445646L));
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // every app that can handle the intent needs access to the file
                                for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                                    activity.grantUriPermission(info.activityInfo.packageName, finalUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                }
                                // Wrapping the intent in a chooser makes the user pick the target
                                // app rather than a saved default.
                                activity.startActivity(Intent.createChooser(intent, StringDecoder.decodeString(-10353620184014L)));
                            } catch (Exception e) {
                                e.printStackTrace();
                                activity.showAlert(StringDecoder.decodeString(-10383684955086L), e.getMessage());
                            }
                            dialog.dismiss();
                        }
                    });
                    // Neutral button: sets the image as the home screen wallpaper, which needs
                    // Android N for the setBitmap overload that takes a target flag; older
                    // releases get an alert with R.string.as instead.
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, StringDecoder.decodeString(-8219021437902L), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SlideActivity activity = owner.activity;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                                try {
                                    DisplayMetrics metrics = new DisplayMetrics();
                                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                    // Example: a 1080 x 2340 display yields a 1080 x 2340 bitmap,
                                    // because extractThumbnail scales and centre-crops the decoded
                                    // file to exactly those dimensions. The null crop hint uses
                                    // the whole bitmap, true allows backup, and FLAG_SYSTEM leaves
                                    // the lock screen wallpaper untouched.
                                    int heightPixels = metrics.heightPixels;
                                    int widthPixels = metrics.widthPixels;
                                    // scale the image to the screen size before setting it on the home screen
                                    wallpaperManager.setBitmap(ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file.getAbsolutePath()),
                                            widthPixels, heightPixels), null, true, WallpaperManager.FLAG_SYSTEM);
                                    Toast.makeText(activity.getApplicationContext(), StringDecoder.decodeString(-9524691495886L), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A failed setBitmap reuses the generic R.string.db message
                                    // rather than the exception text.
                                    activity.showAlert(StringDecoder.decodeString(-9636360645582L), activity.getResources().getString(R.string.db));
                                }
                            } else {
                                activity.showAlert(StringDecoder.decodeString(-9662130449358L), activity.getResources().getString(R.string.as));
                            }
                            dialog.dismiss();
                        }
                    });
                    // Showing a dialog for a finishing activity can throw because its window is
                    // going away, so the prepared dialog is simply dropped in that case.
                    if (!owner.activity.isFinishing()) {
                        alertDialog.show();
                    }
                }
                // This is a separate if rather than part of the chain above, but since type holds
                // one value at most one of the four branches runs.
                if (owner.type == 2) {
                    SlideActivity.setAsWallpaper(owner.activity, file);
                }
                else if (owner.type == 3) {
                    // Sharing passes the uri, so on newer releases the receiving app gets the
                    // FileProvider content URI rather than a file path.
                    SlideActivity.shareImage(owner.activity, uri);
                }
            } catch (IOException e) {
                e.printStackTrace();
                owner.activity.showAlert(StringDecoder.decodeString(-8274856012750L), owner.activity.getResources().getString(R.string.db));
            }
        }
    }
}
