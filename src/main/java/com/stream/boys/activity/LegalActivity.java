/*
 * Shows a legal page chosen by a string extra in the launching intent. If the extra contains one
 * of two markers, the matching HTML asset is read, three placeholders are filled with consent form
 * texts and an app string resource, and the result goes into a WebView. Otherwise the WebView is
 * hidden and a fallback layout is shown instead. The theme is chosen from the consent helper's
 * dark-theme flag before the layout is inflated.
 */
package com.stream.boys.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import app.text.codec.StringDecoder;
import app.consent.ConsentHelper;
import app.consent.FormConfig;

import java.io.IOException;
import java.io.InputStream;

public class LegalActivity extends AppCompatActivity {

    public String htmlContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConsentHelper consentHelper = new ConsentHelper(this);
        // setTheme has to run before setContentView, or the inflated views would not pick up the
        // chosen style.
        if (consentHelper.isDarkTheme()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            setTheme(R.style.q);
        } else {
            setTheme(R.style.o);
        }
        setContentView(R.layout.c);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Intent intent = getIntent();
        String url = intent.getStringExtra(StringDecoder.decodeString(-2749000654L));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        WebView webView = (WebView) findViewById(R.id.lu);
        // The first marker is checked first, so an extra containing both markers takes this
        // branch, and a missing extra falls through to the fallback layout.
        if (url != null && url.contains(StringDecoder.decodeString(-67173510094L))) {
            setTitle(StringDecoder.decodeString(-101533248462L));
            try {
                InputStream is = getAssets().open(StringDecoder.decodeString(-165957757902L));
                // The buffer is sized from available() and filled with a single read call.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                // The bytes are decoded with the platform default charset.
                htmlContent = new String(buffer);
                // Each replace swaps every occurrence of its placeholder, and the static
                // FormConfig texts are read at this moment, so they must already be set.
                htmlContent = htmlContent.replace(StringDecoder.decodeString(-251857103822L), FormConfig.textOne);
                htmlContent = htmlContent.replace(StringDecoder.decodeString(-311986645966L), getResources().getString(R.string.ad));
                htmlContent = htmlContent.replace(StringDecoder.decodeString(-380706122702L), FormConfig.textTwo);
                // The null encoding argument leaves the WebView to interpret the data with its
                // default encoding handling.
                webView.loadData(htmlContent, StringDecoder.decodeString(-445130632142L), null);

            } catch (IOException e) {
                // On a read failure the title has already been set but the WebView gets no
                // content.
                e.printStackTrace();
            }

        } else if (url != null && url.contains(StringDecoder.decodeString(-488080305102L))) {
            setTitle(StringDecoder.decodeString(-513850108878L));
            try {
                InputStream is = getAssets().open(StringDecoder.decodeString(-604044422094L));
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                htmlContent = new String(buffer);
                htmlContent = htmlContent.replace(StringDecoder.decodeString(-698533702606L), FormConfig.textOne);
                htmlContent = htmlContent.replace(StringDecoder.decodeString(-762958212046L), getResources().getString(R.string.ad));
                htmlContent = htmlContent.replace(StringDecoder.decodeString(-835972656078L), FormConfig.textTwo);
                webView.loadData(htmlContent, StringDecoder.decodeString(-904692132814L), null);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Neither marker matched, or there was no extra, so the static layout replaces the
            // WebView.
            setTitle(StringDecoder.decodeString(-947641805774L));
            LinearLayout ossMain = (LinearLayout) findViewById(R.id.fr);
            ossMain.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button, and the event is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void finish() {
        super.finish();
    }
}
