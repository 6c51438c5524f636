/*
 * Shows a swipeable pager of wallpapers, parsed from a JSON list held in a stored preference, with
 * floating buttons that download the selected image and then save, share or set it. selectedIndex
 * and fileSuffix are shared state: the pager listener updates both through updateExtension, and
 * startDownload, saveToGallery and the button handlers read them to pick the item and name files.
 * startDownload first checks a runtime permission and asks for it when missing.
 * onRequestPermissionsResult then calls startDownload again with the same type code. The static
 * helpers take the activity as a parameter and act on an already downloaded file or a content URI,
 * while AdManager drives a banner and interstitials across the lifecycle.
 */
package com.stream.boys.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stream.boys.AppController;

import app.consent.DialogClickListener;
import app.consent.ConsentHelper;
import app.consent.FileDownloader;
import app.consent.CryptoUtils;
import app.ads.mediator.AdManager;
import app.wallpaper.adapter.FragmentTabsAdapter;
import app.wallpaper.fragment.RandomBackgroundFragment;
import app.splash.tasks.PermissionRequestListener;
import app.splash.tasks.ToolbarClickListener;
import app.wallpaper.model.WallpaperItem;
import com.google.gson.Gson;
import app.text.codec.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SlideActivity extends AppCompatActivity {


    /**
     * Start position when the launching intent carries no index, and the first index used when
     * fragments are built in onCreate.
     */
    public static final int DEFAULT_INDEX = 0;
    public final String tag = SlideActivity.class.getSimpleName();
    public FloatingActionButton wallpaperButton, toggleButton,
            backButton, zoomButton, infoButton, downloadButton, shareButton, legalButton;
    public LinearLayout menuPanel, sizePanel,
            optionsPanel, extensionPanel, detailsPanel;
    /**
     * True while the five option panels are shown; the toggle button reads it to choose between
     * showing them and calling hidePanels.
     */
    public boolean panelsVisible = false;
    public Gson gson;
    public AdManager adHelper;
    /**
     * Suffix appended to downloaded and saved file names; only updateExtension sets it, from the
     * selected item's id, so it follows the pager.
     */
    public String fileSuffix;
    /**
     * One RandomBackgroundFragment per wallpaper item, in the same order, so a pager position is
     * also an index into wallpaperItems.
     */
    public final List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Replaced in onCreate by the list parsed from the stored JSON preference.
     */
    public List<WallpaperItem> wallpaperItems = new ArrayList<>();
    public TextView titleView;
    /**
     * Index of the item on screen; it comes from the intent, then from each page selection, and
     * every download and naming step reads it.
     */
    public int selectedIndex = 0;

    /**
     * Copies a downloaded file into the shared image collection under a per-device name, first
     * removing an earlier entry with the same name and size, and then deletes the downloaded file.
     * An IOException from opening or copying the streams propagates to the caller.
     */
    public static void saveToGallery(SlideActivity activity, File downloadedFile) throws IOException {
        ConsentHelper consentHelper = new ConsentHelper(activity);
        // The name part comes from the item order joined with the device id: that string is hashed
        // and printed in hex, so a hash of 255 gives "ff" and a negative hash such as -1 gives the
        // eight digits "ffffffff".
        String formatString = activity.wallpaperItems.get(activity.selectedIndex).order
                + StringDecoder.decodeString(-10731577306062L) + consentHelper.getOrCreateDeviceId();
        String fileReference = Integer.toHexString(formatString.hashCode());
        String baseName = activity.wallpaperItems.get(activity.selectedIndex).thumbUrl
                + StringDecoder.decodeString(-10740167240654L) + fileReference;
        // dataKey is baseName with every match of the decoded pattern replaced, then lowercased;
        // it serves as the stored key and, on older systems, as the file name.
        String dataKey = baseName.replaceAll(StringDecoder.decodeString(-10748757175246L), StringDecoder.decodeString(-10757347109838L)).toLowerCase();
        String baseKey;
        // baseKey is stored as its own content value and takes one of two decoded values,
        // depending on whether fileSuffix equals the decoded suffix.
        if (activity.fileSuffix.equals(StringDecoder.decodeString(-10765937044430L))) {
            baseKey = StringDecoder.decodeString(-10787411880910L);
        } else {
            baseKey = StringDecoder.decodeString(-10830361553870L);
        }
        // The byte length is compared with each row's size column to recognise an earlier copy of
        // this same file.
        long size = downloadedFile.length();
        boolean shouldInsert = true;
        // Reads five columns of every image row, sorted by the decoded order clause, to look for
        // an earlier copy.
        Cursor mediaCursor = activity.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{StringDecoder.decodeString(-12058722200526L), StringDecoder.decodeString(-12075902069710L), StringDecoder.decodeString(-12136031611854L), StringDecoder.decodeString(-12161801415630L), StringDecoder.decodeString(-12187571219406L)}, null, null,
                StringDecoder.decodeString(-12234815859662L) + StringDecoder.decodeString(-12282060499918L)
        );
        if (mediaCursor != null) {
            while (mediaCursor.moveToNext()) {
                String t = mediaCursor.getString(3);
                int s = mediaCursor.getInt(mediaCursor.getColumnIndex(StringDecoder.decodeString(-12307830303694L)));
                // A row matches only when its column 3 equals dataKey and its size equals the file
                // length; the loop stops at the first such row.
                if (dataKey.equals(t) && size == s) {
                    int columnIndex = mediaCursor.getColumnIndex(StringDecoder.decodeString(-12333600107470L));
                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaCursor.getInt(columnIndex));
                    Log.d(StringDecoder.decodeString(-12350779976654L), StringDecoder.decodeString(-12393729649614L));
                    try {
                        activity.getContentResolver().delete(deleteUri, null, null);
                    } catch (SecurityException exception) {
                        Toast.makeText(activity.getApplicationContext(), StringDecoder.decodeString(-12496808864718L), Toast.LENGTH_SHORT).show();
                        shouldInsert = false;
                    }
                    break;
                }
            }
            mediaCursor.close();
        }

        if (shouldInsert) {
            ContentResolver resolver = activity.getContentResolver();
            // baseName and dataKey are each stored under more than one column key, one value per
            // decoded key.
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decodeString(-10877606194126L), baseName);
            values.put(StringDecoder.decodeString(-10903375997902L), dataKey);
            values.put(StringDecoder.decodeString(-10963505540046L), baseName);
            values.put(StringDecoder.decodeString(-10989275343822L), dataKey);
            values.put(StringDecoder.decodeString(-11049404885966L), baseName);
            values.put(StringDecoder.decodeString(-11100944493518L), baseKey);
            Uri uri;
            // From API 29 the location is given as a path relative to Pictures and the system
            // places the file; older systems need an absolute path inside a directory this code
            // creates.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(StringDecoder.decodeString(-11143894166478L), Environment.DIRECTORY_PICTURES + StringDecoder.decodeString(-11204023708622L)
                        + activity.getResources().getString(R.string.ad));
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                String s = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + activity.getResources().getString(R.string.ad);
                File saveDirectory = new File(s);
                // mkdirs returns false when the directory already exists, so a false result only
                // skips the log line.
                if (saveDirectory.mkdirs()) {
                    Log.d(StringDecoder.decodeString(-11212613643214L), StringDecoder.decodeString(-11242678414286L));
                }
                // Example: if R.string.ad reads Walls, the file is Pictures/Walls/ followed by
                // dataKey and then fileSuffix.
                File newFile = new File(saveDirectory + File.separator + dataKey + activity.fileSuffix);
                values.put(StringDecoder.decodeString(-11307102923726L), newFile.getAbsolutePath());
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            // A null URI means the insert failed; then nothing is copied and the downloaded file
            // is kept.
            if (uri != null) {
                // Both streams are closed also when the copy fails.
                try (OutputStream bufferedOutputStream = resolver.openOutputStream(uri);
                     InputStream bufferedInputStream = new FileInputStream(downloadedFile)) {
                    // Copies in 8192-byte chunks and writes only the count each read returned;
                    // read returns -1 at end of file.
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int result = bufferedInputStream.read(buffer);
                        if (result == -1) break;
                        bufferedOutputStream.write(buffer, 0, result);
                    }
                }
                // The downloaded file is removed only after the copy finished, because an
                // exception above skips this step.
                if (downloadedFile.delete()) {
                    Log.d(StringDecoder.decodeString(-11332872727502L), StringDecoder.decodeString(-11371527433166L));
                }
                // Below API 19 a broadcast naming the new URI is sent; later versions skip this
                // step.
                if (Build.VERSION.SDK_INT < 19) {
                    activity.sendBroadcast(new Intent(StringDecoder.decodeString(-11491786517454L), uri));
                }
                Toast.makeText(activity.getApplicationContext(), StringDecoder.decodeString(-11646405340110L), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached only when the delete was refused: one log line, and no insert.
            Log.d(activity.tag, StringDecoder.decodeString(-11796729195470L));
        }
    }

    /**
     * Sets the downloaded image as the lock-screen wallpaper, cropped to the screen size; below
     * API 24 only an alert is shown.
     */
    public static void setAsWallpaper(SlideActivity activity, File downloadedFile) {
        if (Build.VERSION.SDK_INT >= 24) {
            WallpaperManager manager = WallpaperManager.getInstance(activity);
            try {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // extractThumbnail scales and centre-crops the bitmap to exactly these pixel
                // dimensions, so the image fills the screen with its aspect ratio kept.
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                Bitmap bitmap = BitmapFactory.decodeFile(downloadedFile.getAbsolutePath());
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
                // FLAG_LOCK applies the bitmap to the lock screen only, the null crop hint uses
                // the whole bitmap, and true lets the system back it up.
                manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                Toast.makeText(activity.getApplicationContext(), StringDecoder.decodeString(-9743734827982L), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                activity.showAlert(StringDecoder.decodeString(-9855403977678L), activity.getResources().getString(R.string.db));
            }
        } else activity.showAlert(StringDecoder.decodeString(-9881173781454L), activity.getResources().getString(R.string.as));
    }

    /**
     * Opens a chooser to send the content URI, first granting read and write access to every
     * activity that can handle the intent.
     */
    public static void shareImage(SlideActivity activity, Uri contentUri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decodeString(-10409454758862L));
        shareIntent.setDataAndType(contentUri, StringDecoder.decodeString(-10525418875854L));
        shareIntent.putExtra(StringDecoder.decodeString(-10559778614222L), contentUri);
        shareIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PackageManager manager = activity.getPackageManager();
        List<ResolveInfo> list = manager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // Each package able to handle the intent gets an explicit grant, so whichever target is
        // picked can open the URI.
        for (ResolveInfo info : list) {
            String packageName = info.activityInfo.packageName;
            activity.grantUriPermission(packageName, contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(shareIntent, StringDecoder.decodeString(-10680037698510L)));
    }

    /**
     * Shows a cancelable dialog with the f3 style and one button that dismisses it; nothing is
     * shown once the activity is finishing.
     */
    public final void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.f3);
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(title);
        // set the message on the dialog's controller and its view, if already created
        alertDialog.setMessage(message);
        alertDialog.setCancelable(true);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringDecoder.decodeString(-14837566041038L),
                (dialog, which) -> dialog.dismiss());
        // Showing on a finishing activity would attach the dialog to a window that is being
        // removed.
        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Downloads the selected item into a cache folder when the permission is held, and otherwise
     * asks for it. Type is 0 from the download button, 2 from the wallpaper button and 3 from the
     * share button; it goes to RetryCallback and also serves as the permission request code.
     */
    public final void startDownload(final int type) {
        boolean cond;
        // Below API 23 permissions are granted at install, so the check short-circuits to true.
        cond = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(StringDecoder.decodeString(-12651427687374L)) == PackageManager.PERMISSION_GRANTED; if (cond) {
            String dirPath;
            // The external cache is preferred; when it is unavailable the internal cache is used,
            // and both get a Pictures subfolder.
            if (getExternalCacheDir() != null) {
                dirPath = getExternalCacheDir() + File.separator + Environment.DIRECTORY_PICTURES;
            } else {
                dirPath = getCacheDir().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES;
            }
            // The title and order are joined, pattern matches are replaced and the result is
            // lowercased before fileSuffix is added, so the suffix keeps its own case.
            String fileName = (wallpaperItems.get(selectedIndex).thumbUrl + StringDecoder.decodeString(-9498921692110L)
                    + wallpaperItems.get(selectedIndex).order).replaceAll(StringDecoder.decodeString(-9507511626702L), StringDecoder.decodeString(-9516101561294L)).toLowerCase() + fileSuffix;
            FileDownloader downloader = new FileDownloader(this, wallpaperItems.get(
                    selectedIndex).id, fileName, dirPath, new RetryCallback(this, type));
            // prepare the target file and the progress dialog, then run the download on its own thread
            FileDownloader.DownloadTask task = downloader.new DownloadTask();
            File directory = new File(downloader.description);
            if (!directory.exists() && directory.mkdirs()) {
                Log.d(downloader.tag, StringDecoder.decodeString(-36703244544974L));
            }
            // The output file is the directory held in description plus the name held in label.
            downloader.outputFile = new File(directory + File.separator + downloader.label);
            // A file left from an earlier run is deleted, so the new download starts from an empty
            // file.
            if (downloader.outputFile.exists() && downloader.outputFile.delete()) {
                Log.d(downloader.tag, StringDecoder.decodeString(-36771964021710L));
            }
            // The dialog cannot be dismissed by back or by outside taps; only its negative button,
            // tied to the task through DialogClickListener, acts on it.
            downloader.progressDialog = new ProgressDialog(downloader.context);
            downloader.progressDialog.setMessage(StringDecoder.decodeString(-36870748269518L));
            downloader.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloader.progressDialog.setIndeterminate(false);
            downloader.progressDialog.setCancelable(false);
            downloader.progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringDecoder.decodeString(-37089791601614L), new DialogClickListener(task));
            // The task runs on its own thread, which leaves the UI thread free to show and update
            // the dialog.
            new Thread(task).start();
            downloader.progressDialog.show();
        } else {
            // Reached only on API 23 and later, because below that the first check was already
            // true.
            cond = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
            if (cond && checkSelfPermission(StringDecoder.decodeString(-12831816313806L)) != PackageManager.PERMISSION_GRANTED) {
                cond = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
                // When a rationale is due, a non-cancelable explanation comes first, and its
                // button passes type on through PermissionRequestListener; otherwise the system
                // prompt opens directly with type as the request code.
                if (cond && shouldShowRequestPermissionRationale(StringDecoder.decodeString(-13012204940238L))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.f3);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setTitle(StringDecoder.decodeString(-13192593566670L));
                    String message = StringDecoder.decodeString(-13278492912590L);
                    alertDialog.setMessage(message);
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringDecoder.decodeString(-13617795328974L), new PermissionRequestListener(this, type));
                    if (!isFinishing()) {
                        alertDialog.show();
                    }
                } else {
                    requestPermissions(new String[]{StringDecoder.decodeString(-13630680230862L)}, type);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Sets fileSuffix from the last three characters of the selected item's id and shows the
     * item's title; an id shorter than three characters makes substring throw.
     */
    public final void updateExtension() {
        String ext = wallpaperItems.get(selectedIndex).id.toLowerCase().substring(wallpaperItems.get(selectedIndex).id.length() - 3);
        // match the last three characters of the address against the known extensions
        int choice = -1;
        // A branch is chosen only when both the hash and equals match, so a hash collision alone
        // picks nothing; an unmatched ending leaves choice at -1.
        int hashCode = ext.hashCode();
        if (hashCode == 110866 && ext.equals(StringDecoder.decodeString(-9357187771342L))) {
            choice = 0;
        } else if (hashCode == 111145 && ext.equals(StringDecoder.decodeString(-9374367640526L))) {
            choice = 1;
        } else if (hashCode == 102340 && ext.equals(StringDecoder.decodeString(-9391547509710L))) {
            choice = 2;
        }
        // Each case sets the suffix for its own choice only, in whatever order the cases are
        // listed, and any unknown ending falls to the default suffix.
        switch (choice) {
            case 0:
                fileSuffix = StringDecoder.decodeString(-9408727378894L);
                break;
            case 2:
                fileSuffix = StringDecoder.decodeString(-9455972019150L);
                break;
            case 1:
                fileSuffix = StringDecoder.decodeString(-9434497182670L);
                break;
            default:
                fileSuffix = StringDecoder.decodeString(-9477446855630L);
        }
        // The title is refreshed here, so every page change updates it together with the suffix.
        titleView.setText(wallpaperItems.get(selectedIndex).thumbUrl);
    }

    @Override
    public void onBackPressed() {
        // With isBusy set, back presses are only logged and ignored. This includes the
        // on-screen back button.
        if (AppController.isBusy) {
            Log.d(tag, StringDecoder.decodeString(-9108079668174L));
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsentHelper consentHelper = new ConsentHelper(this);
        // The dark theme also turns on hardware acceleration for the window.
        if (consentHelper.isDarkTheme()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            setTheme(R.style.p);
        } else {
            setTheme(R.style.n);
        }
        // Content is laid out behind the system bars; on API 19 and later the status bar is also
        // made translucent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.a7);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        gson = new Gson();
        // The wallpaper list comes as JSON from a stored preference and not from the intent; the
        // intent supplies only the start index.
        String json = app.ui.material.ViewUtils.getStringPreference(this, StringDecoder.decodeString(-8854676597710L));
        Type type = new com.google.gson.reflect.TypeToken<List<WallpaperItem>>() {
        }.getType();
        wallpaperItems = (List<WallpaperItem>) gson.fromJson(json, type);
        LinearLayout wrapperView = findViewById(R.id.fp);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wrapperView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        wrapperView.setLayoutParams(params);
        final FrameLayout bannerLayout = findViewById(R.id.bd);
        adHelper = new AdManager(this, bannerLayout, new AdManager.AdCloseListener() {
            @Override
            public void onClose() {
            }
        });
        // Posting defers loading until the banner container has been laid out, so getMeasuredWidth
        // returns its real width and not zero.
        bannerLayout.post(new Runnable() {
            @Override
            public void run() {
                // The ad width is the container width minus 10 units passed through
                // scaleByDensity.
                float width = bannerLayout.getMeasuredWidth() - CryptoUtils.scaleByDensity(10, true);
                adHelper.loadAdViewBanner(width);
            }
        });
        // The stored threshold is handed to AdManager before any interstitial is scheduled by page
        // changes.
        int threshold = app.ui.material.ViewUtils.getIntPreference(this, StringDecoder.decodeString(-8923396074446L));
        adHelper.setShowThreshold(threshold);
        selectedIndex = getIntent().getIntExtra(StringDecoder.decodeString(-9043655158734L), DEFAULT_INDEX);
        int i = DEFAULT_INDEX;
        // Each fragment receives only the item id in its arguments.
        while (i < wallpaperItems.size()) {
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decodeString(-9292763261902L), wallpaperItems.get(i).id);
            Fragment fragment = new RandomBackgroundFragment();
            fragment.setArguments(bundle);
            tabFragments.add(fragment);
            i++;
        }
        ViewPager pager = findViewById(R.id.lo);
        FragmentTabsAdapter tabsAdapter = new FragmentTabsAdapter(getSupportFragmentManager(), tabFragments);
        pager.setAdapter(tabsAdapter);
        // The listener is added after this call, so this first jump does not fire onPageSelected;
        // updateExtension at the end of onCreate covers the first page.
        pager.setCurrentItem(selectedIndex);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps selectedIndex, the suffix and the title in step with the visible page, and
                // lets AdManager schedule an interstitial.
                selectedIndex = i;
                updateExtension();
                adHelper.scheduleInterstitial(false);
            }
        };
        pager.addOnPageChangeListener(listener);
        zoomButton = findViewById(R.id.eb);
        zoomButton.setOnClickListener(new ToolbarClickListener(this));
        toggleButton = findViewById(R.id.e9);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panels used here are found later in onCreate; they are already assigned by
                // the time any click arrives.
                if (panelsVisible) {
                    hidePanels();
                    return;
                }
                menuPanel.setVisibility(View.VISIBLE);
                sizePanel.setVisibility(View.VISIBLE);
                optionsPanel.setVisibility(View.VISIBLE);
                detailsPanel.setVisibility(View.VISIBLE);
                extensionPanel.setVisibility(View.VISIBLE);
                toggleButton.setImageResource(R.drawable.bd);
                panelsVisible = true;
            }
        });
        backButton = (FloatingActionButton) findViewById(R.id.e7);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        wallpaperButton = (FloatingActionButton) findViewById(R.id.ec);
        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 is carried through the download and through any permission request that
                // comes before it.
                startDownload(2);
            }
        });
        infoButton = (FloatingActionButton) findViewById(R.id.e_);
        infoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens ZoomActivity with only the selected item's id as its extra.
                Intent intent = new Intent(SlideActivity.this, ZoomActivity.class);
                intent.putExtra(StringDecoder.decodeString(-8790252088270L), wallpaperItems.get(
                        selectedIndex).id);
                startActivity(intent);
            }
        });
        downloadButton = (FloatingActionButton) findViewById(R.id.ea);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 is carried through the download and through any permission request that
                // comes before it.
                startDownload(0);
            }
        });
        shareButton = (FloatingActionButton) findViewById(R.id.ed);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 3 is carried through the download and through any permission request that
                // comes before it.
                startDownload(3);
            }
        });
        legalButton = (FloatingActionButton) findViewById(R.id.e8);
        legalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SlideActivity.this, LegalActivity.class);
                intent.putExtra(StringDecoder.decodeString(-7398682684366L), StringDecoder.decodeString(-7463107193806L));
                startActivity(intent);
            }
        });
        titleView = (TextView) findViewById(R.id.d6);
        menuPanel = (LinearLayout) findViewById(R.id.fv);
        extensionPanel = (LinearLayout) findViewById(R.id.ft);
        sizePanel = (LinearLayout) findViewById(R.id.fu);
        detailsPanel = (LinearLayout) findViewById(R.id.fw);
        optionsPanel = (LinearLayout) findViewById(R.id.fs);
        // Starts with the panels hidden, and sets the toggle icon and the flag to match.
        hidePanels();
        // Sets the first suffix and title, because the pager listener fires only on later page
        // changes.
        updateExtension();
    }

    @Override
    public void onDestroy() {
        // The helper is released and cleared before the superclass teardown.
        adHelper.destroy();
        adHelper = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner view may not exist yet if no ad has been loaded, hence the null check;
        // onResume does the same.
        com.google.android.gms.ads.BaseAdView adView = adHelper.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant restarts the same action, because requestCode is the type that was given to
        // startDownload.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDownload(requestCode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                shouldShowRequestPermissionRationale(StringDecoder.decodeString(-13811068857294L))) {
            showAlert(StringDecoder.decodeString(-13991457483726L), StringDecoder.decodeString(-14068766895054L));
        } else {
            // When no rationale is due, a non-cancelable dialog offers either to open an activity
            // for this app's package, through the decoded action, or to dismiss.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.f3);
            AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(StringDecoder.decodeString(-14498263624654L));
            String message = StringDecoder.decodeString(-14584162970574L);
            alertDialog.setMessage(message);
            alertDialog.setCancelable(false);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringDecoder.decodeString(-14807501269966L), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent settingsIntent = new Intent(StringDecoder.decodeString(-8558323854286L));
                    // NEW_TASK starts the opened screen in its own task.
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromParts(StringDecoder.decodeString(-8755892349902L), getPackageName(), null);
                    settingsIntent.setData(uri);
                    startActivity(settingsIntent);
                    dialog.dismiss();
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringDecoder.decodeString(-14824681139150L), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            if (!isFinishing()) {
                alertDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.google.android.gms.ads.BaseAdView adView = adHelper.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * INVISIBLE keeps each panel's layout space, so the screen does not shift when the panels are
     * toggled.
     */
    public final void hidePanels() {
        sizePanel.setVisibility(View.INVISIBLE);
        menuPanel.setVisibility(View.INVISIBLE);
        optionsPanel.setVisibility(View.INVISIBLE);
        detailsPanel.setVisibility(View.INVISIBLE);
        extensionPanel.setVisibility(View.INVISIBLE);
        toggleButton.setImageResource(R.drawable.bg);
        panelsVisible = false;
    }

}
