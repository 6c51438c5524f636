/*
 * Runs the first screen: it shows a policy consent dialog unless a stored key says consent was
 * already given, then downloads an encrypted remote configuration, writes its fields into shared
 * preferences and moves on. Control goes onCreate → fetchConfig → applyRemoteConfig. The raw
 * response is cached in a file so that a failed download can replay the last copy, and an error
 * dialog's retry calls fetchConfig again. applyRemoteConfig fills shuffleItems, targetPackage and
 * updateRequired, which checkUpdateAndProceed reads to choose between an update prompt and
 * MainActivity. jsonSerializer and cacheFilePath are set in onCreate and must exist before any
 * fetch callback runs.
 */
package com.stream.boys.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.material.ViewUtils as PreferenceUtils
import app.ui.material.ViewUtils.containsPreference
import app.ui.material.ViewUtils.getIntPreference
import app.ui.material.ViewUtils.getStringPreference
import app.ui.material.ViewUtils.putBooleanPreference as setBooleanPreference
import app.ui.material.ViewUtils.putIntPreference as setIntPreference
import app.ui.material.ViewUtils.putLongPreference as setLongPreference
import app.ui.material.ViewUtils.putStringListPreference as setStringListPreference
import app.ui.material.ViewUtils.putStringPreference as setStringPreference
import app.consent.FormConfig
import app.consent.ConsentHelper
import app.consent.ConsentManager
import app.consent.CryptoUtils
import app.consent.ThreadedFetcher
import app.splash.tasks.ConsentStatusHandler
import app.splash.tasks.ExitDialogListener
import app.splash.tasks.SplashCallback
import app.splash.tasks.StoreRedirectListener
import app.wallpaper.model.CategoryInfo
import app.wallpaper.model.KeyValue
import app.wallpaper.model.WallpaperItem
import app.text.codec.StringDecoder
import app.privacy.policy.dialog.PolicyAdapter
import app.privacy.policy.dialog.PolicyScreen
import unnamed.ActivityCallback
import unnamed.PolicyClickListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Arrays
import java.util.Collections
import java.util.regex.Pattern

import org.json.JSONException
import org.json.JSONObject

class SplashActivity : AppCompatActivity() {

    /**
     * Set from the last metadata entry of the remote config. When true, the wallpaper list is
     * shuffled before it is stored.
     */
    var shuffleItems = false
    /**
     * Created in onCreate. applyRemoteConfig serializes its lists with it, so it must not run
     * before onCreate has assigned this field.
     */
    lateinit var jsonSerializer: Gson
    var logTag: String = SplashActivity::class.java.simpleName
    /**
     * Path of the file holding the last successful raw primary response, still encrypted. It is
     * assigned in onCreate from the cache directory and the device id, and both fetchConfig
     * callbacks read it.
     */
    lateinit var cacheFilePath: String
    /**
     * The package that the update prompt points to. applyRemoteConfig resets it to this app's own
     * package and replaces it only when the remote config names a different, non-empty package.
     */
    @JvmField var targetPackage: String = StringDecoder.decodeString(-15881243093966L)
    /**
     * Raised by applyRemoteConfig when the remote package differs or the remote version is newer.
     * The shown code never sets it back to false, so once raised it stays true for this instance.
     */
    var updateRequired = false

    companion object {

        /**
         * Used as the default when reading the launch timestamp, so a missing value reads as 0 and
         * takes the first-launch branch.
         */
        const val zeroIndex = 0

        /**
         * When an update is required, shows a non-cancelable dialog whose positive button goes to
         * StoreRedirectListener and negative button to ExitDialogListener. Otherwise it sets
         * FormConfig.retries from a stored int, starts MainActivity and finishes this activity.
         * The argument is dereferenced with !!, so a null activity throws.
         */
        @JvmStatic
        fun checkUpdateAndProceed(activity: SplashActivity?) {
            if (activity!!.updateRequired) {
                val alertDialog = DialogBuilder(activity).create()
                val tempText = StringDecoder.decodeString(-20618592021454L)
                alertDialog.setMessage(tempText)
                alertDialog.setCancelable(false)
                alertDialog.setButton(
                    AlertDialog.BUTTON_POSITIVE,
                    StringDecoder.decodeString(-20811865549774L),
                    StoreRedirectListener(activity)
                )
                alertDialog.setButton(
                    AlertDialog.BUTTON_NEGATIVE,
                    StringDecoder.decodeString(-20841930320846L),
                    ExitDialogListener(activity)
                )
                // The dialog is shown only while the activity is not finishing; otherwise nothing
                // is displayed.
                if (!activity.isFinishing) {
                    alertDialog.show()
                }
            } else {
                // FormConfig.retries is the stored int minus 2 when the first key exists and minus
                // 1 otherwise. For example, a stored 5 gives 3 or 4.
                if (containsPreference(activity, StringDecoder.decodeString(-20863405157326L))) {
                    FormConfig.retries = getIntPreference(activity, StringDecoder.decodeString(-20970779339726L)) - 2
                } else {
                    FormConfig.retries = getIntPreference(activity, StringDecoder.decodeString(-21091038424014L)) - 1
                }
                // Only this branch leaves the splash screen, and finish removes it from the back
                // stack.
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        }

        /**
         * Decrypts the response with the device id as key, then parses it. A metadata array sets
         * the update fields, and a config array is copied key by key into preferences. The
         * required wallpaper array is stored as JSON, and the optional color and category arrays
         * are stored as JSON or replaced by a fixed decoded value. On success it hands off to
         * ConsentManager. Any JSONException, including one from a missing required key, logs and
         * shows the retry dialog instead, while preferences written before the failing key stay
         * written.
         */
        @JvmStatic
        fun applyRemoteConfig(activity: SplashActivity?, jsonData: String?) {
            val consentHelper = ConsentHelper(activity!!)
            val generatedSplash = consentHelper.getOrCreateDeviceId()
            val secureJsonSplash = CryptoUtils.decrypt(jsonData, generatedSplash)
            var splashPackage = StringDecoder.decodeString(-21357326396366L)
            // Stays 1 if this app's own package info cannot be read, so any remote version above 1
            // then counts as newer.
            var installedVersion = 1
            try {
                installedVersion = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            try {
                val jsonResponse = JSONObject(secureJsonSplash)
                val metaDataSplash = jsonResponse.optJSONArray(StringDecoder.decodeString(-21361621363662L))
                // Stays 0 when the metadata array is absent, so in that case the version check
                // below cannot raise updateRequired.
                var splashVersion = 0
                if (metaDataSplash != null) {
                    // Each entry overwrites the same three values, so with several entries only
                    // the last one counts. A missing key in any entry throws JSONException.
                    for (i in 0 until metaDataSplash.length()) {
                        val metaEntrySplash = metaDataSplash.getJSONObject(i)
                        splashPackage = metaEntrySplash.getString(StringDecoder.decodeString(-21395981102030L))
                        splashVersion = metaEntrySplash.getInt(StringDecoder.decodeString(-21447520709582L))
                        activity.shuffleItems = metaEntrySplash.getBoolean(StringDecoder.decodeString(-21499060317134L))
                    }
                }
                activity.targetPackage = activity.packageName
                // Example: if the config names another package, targetPackage becomes that package
                // and the update dialog points there. An empty name, or one equal to this package,
                // leaves it at this app's package.
                if (splashPackage.length > 0 && splashPackage != activity.packageName) {
                    activity.updateRequired = true
                    activity.targetPackage = splashPackage
                }
                // Example: remote version 12 against installed version 10 raises updateRequired;
                // 10 against 10 does not.
                if (splashVersion > installedVersion) {
                    activity.updateRequired = true
                }
                val appConfigSplash = jsonResponse.optJSONArray(StringDecoder.decodeString(-21554894891982L))
                if (appConfigSplash != null) {
                    // Every entry writes the same preference keys, so later entries overwrite
                    // earlier ones. List-valued fields pass through splitToList, and the int
                    // fields are stored as ints.
                    for (i in 0 until appConfigSplash.length()) {
                        val configEntrySplash = appConfigSplash.getJSONObject(i)
                        setStringPreference(activity, StringDecoder.decodeString(-21572074761166L), configEntrySplash.getString(StringDecoder.decodeString(-21649384172494L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-21705218747342L), configEntrySplash.getBoolean(StringDecoder.decodeString(-21812592929742L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-21898492275662L), configEntrySplash.getBoolean(StringDecoder.decodeString(-22005866458062L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-22091765803982L), configEntrySplash.getBoolean(StringDecoder.decodeString(-22199139986382L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-22285039332302L), configEntrySplash.getBoolean(StringDecoder.decodeString(-22392413514702L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-22478312860622L), configEntrySplash.getBoolean(StringDecoder.decodeString(-22611456846798L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-22723125996494L), configEntrySplash.getBoolean(StringDecoder.decodeString(-22817615277006L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-22890629721038L), configEntrySplash.getBoolean(StringDecoder.decodeString(-23010888805326L)))
                        setStringPreference(activity, StringDecoder.decodeString(-23109673053134L), configEntrySplash.getString(StringDecoder.decodeString(-23182687497166L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-23234227104718L), configEntrySplash.getBoolean(StringDecoder.decodeString(-23324421417934L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-23393140894670L), configEntrySplash.getBoolean(StringDecoder.decodeString(-23509105011662L)))
                        setStringPreference(activity, StringDecoder.decodeString(-23603594292174L), configEntrySplash.getString(StringDecoder.decodeString(-23668018801614L)))
                        setStringPreference(activity, StringDecoder.decodeString(-23710968474574L), configEntrySplash.getString(StringDecoder.decodeString(-23844112460750L)))
                        setStringListPreference(activity, StringDecoder.decodeString(-23955781610446L), activity.splitToList(configEntrySplash.getString(StringDecoder.decodeString(-24037385989070L))))
                        setStringListPreference(activity, StringDecoder.decodeString(-24097515531214L), activity.splitToList(configEntrySplash.getString(StringDecoder.decodeString(-24179119909838L))))
                        setStringListPreference(activity, StringDecoder.decodeString(-24239249451982L), activity.splitToList(configEntrySplash.getString(StringDecoder.decodeString(-24346623634382L))))
                        setStringPreference(activity, StringDecoder.decodeString(-24432522980302L), configEntrySplash.getString(StringDecoder.decodeString(-24522717293518L)))
                        setStringPreference(activity, StringDecoder.decodeString(-24591436770254L), configEntrySplash.getString(StringDecoder.decodeString(-24711695854542L)))
                        setStringPreference(activity, StringDecoder.decodeString(-24810480102350L), configEntrySplash.getString(StringDecoder.decodeString(-24900674415566L)))
                        setStringPreference(activity, StringDecoder.decodeString(-24969393892302L), configEntrySplash.getString(StringDecoder.decodeString(-25085358009294L)))
                        setStringPreference(activity, StringDecoder.decodeString(-25179847289806L), configEntrySplash.getString(StringDecoder.decodeString(-25239976831950L)))
                        setBooleanPreference(activity, StringDecoder.decodeString(-25278631537614L), configEntrySplash.getBoolean(StringDecoder.decodeString(-25390300687310L)))
                        setStringListPreference(activity, StringDecoder.decodeString(-25480495000526L), activity.splitToList(configEntrySplash.getString(StringDecoder.decodeString(-25557804411854L))))
                        setStringListPreference(activity, StringDecoder.decodeString(-25613638986702L), activity.splitToList(configEntrySplash.getString(StringDecoder.decodeString(-25716718201806L))))
                        setIntPreference(activity, StringDecoder.decodeString(-25798322580430L), configEntrySplash.getInt(StringDecoder.decodeString(-25918581664718L)))
                        setIntPreference(activity, StringDecoder.decodeString(-26000186043342L), configEntrySplash.getInt(StringDecoder.decodeString(-26120445127630L)))
                    }
                }
                // Unlike the other arrays, this one is read with getJSONArray, so its absence
                // throws and ends in the error dialog.
                val wallpapersArraySplash = jsonResponse.getJSONArray(StringDecoder.decodeString(-26202049506254L))
                val wallpaperInfoList = java.util.ArrayList<WallpaperItem>()
                for (i in 0 until wallpapersArraySplash.length()) {
                    val wpObj = wallpapersArraySplash.getJSONObject(i)
                    // The loop index is passed as the last argument, which records each item's
                    // position in the server order before any shuffle.
                    wallpaperInfoList.add(
                        WallpaperItem(
                            wpObj.getString(StringDecoder.decodeString(-26249294146510L)),
                            wpObj.getString(StringDecoder.decodeString(-26313718655950L)),
                            wpObj.getString(StringDecoder.decodeString(-26373848198094L)),
                            wpObj.getString(StringDecoder.decodeString(-26455452576718L)), i
                        )
                    )
                }
                // Shuffling happens after the indices are assigned, so the stored order changes
                // while each item keeps its original index.
                if (activity.shuffleItems) {
                    Collections.shuffle(wallpaperInfoList)
                }
                // The whole list is stored as one JSON string in a single preference rather than
                // as one key per item.
                val resultSplash = activity.jsonSerializer.toJson(wallpaperInfoList)
                setStringPreference(activity, StringDecoder.decodeString(-26515582118862L), resultSplash)
                val colorArraySplash = jsonResponse.optJSONArray(StringDecoder.decodeString(-26601481464782L))
                if (colorArraySplash != null) {
                    val colorList = java.util.ArrayList<KeyValue>()
                    for (i in 0 until colorArraySplash.length()) {
                        val colorObj = colorArraySplash.getJSONObject(i)
                        colorList.add(KeyValue(colorObj.getString(StringDecoder.decodeString(-26648726105038L)), colorObj.getString(StringDecoder.decodeString(-26708855647182L))))
                    }
                    setStringPreference(activity, StringDecoder.decodeString(-26764690222030L), activity.jsonSerializer.toJson(colorList))
                } else {
                    setStringPreference(activity, StringDecoder.decodeString(-26846294600654L), StringDecoder.decodeString(-26927898979278L))
                }
                val catArraySplash = jsonResponse.optJSONArray(StringDecoder.decodeString(-26932193946574L))
                if (catArraySplash != null) {
                    val catList = java.util.ArrayList<CategoryInfo>()
                    for (i in 0 until catArraySplash.length()) {
                        val catObj = catArraySplash.getJSONObject(i)
                        catList.add(
                            CategoryInfo(
                                catObj.getString(StringDecoder.decodeString(-27000913423310L)),
                                catObj.getString(StringDecoder.decodeString(-27039568128974L)),
                                catObj.getString(StringDecoder.decodeString(-27078222834638L))
                            )
                        )
                    }
                    setStringPreference(activity, StringDecoder.decodeString(-27129762442190L), activity.jsonSerializer.toJson(catList))
                } else {
                    setStringPreference(activity, StringDecoder.decodeString(-27237136624590L), StringDecoder.decodeString(-27344510806990L))
                }
                // Reached only when parsing succeeded. ConsentStatusHandler handles the outcome of
                // requestConsentUpdate, which is called with false.
                val consentManagerSplash = ConsentManager(activity, ConsentStatusHandler(activity))
                consentManagerSplash.requestConsentUpdate(false)
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.d(activity.logTag, StringDecoder.decodeString(-27348805774286L) + e.message)
                activity.showErrorDialog()
            }
        }

        /**
         * Fetches from the URL built by ConsentHelper.buildRequestUrl(false) and leaves the
         * response to SplashCallback. Both fetchSecondaryConfig callbacks end here.
         */
        @JvmStatic
        fun loadRemoteSettings(activityRef: SplashActivity) {
            val consentHelper = ConsentHelper(activityRef)
            val secondaryUrl = consentHelper.buildRequestUrl(false)
            val secondaryFetcher = ThreadedFetcher(activityRef, secondaryUrl, SplashCallback(activityRef))
            secondaryFetcher.fetch()
        }
    }

    /**
     * Builds a URL by decrypting endpointB with this package name's bytes as key, then appends a
     * decoded separator and the current time in milliseconds, so each request URL differs. On
     * success it decrypts the body with the device id and copies three string fields into
     * preferences. In every case, including a parse failure or a network error, it then calls
     * loadRemoteSettings, so this fetch never stops the chain.
     */
    fun fetchSecondaryConfig() {
        val consentHelper = ConsentHelper(this)
        val secondaryUrlSplash = CryptoUtils.decryptBytes(consentHelper.endpointB, packageName.toByteArray()) + StringDecoder.decodeString(-20249224833998L) + System.currentTimeMillis()
        val secondaryFetcher = ThreadedFetcher(this, secondaryUrlSplash, object : ThreadedFetcher.Callback {
            override fun onSuccess(responseData: String) {
                // Posting to the main looper runs the callback body on the UI thread, whichever
                // thread the fetcher reports from.
                Handler(Looper.getMainLooper()).post {
                    val activitySplash = this@SplashActivity
                    val generated = ConsentHelper(activitySplash).getOrCreateDeviceId()
                    val secureJson = CryptoUtils.decrypt(responseData, generated)
                    try {
                        val mainObj = JSONObject(secureJson)
                        setStringPreference(activitySplash, StringDecoder.decodeString(-27434705120206L), mainObj.getString(StringDecoder.decodeString(-27524899433422L)))
                        setStringPreference(activitySplash, StringDecoder.decodeString(-27589323942862L), mainObj.getString(StringDecoder.decodeString(-27688108190670L)))
                        setStringPreference(activitySplash, StringDecoder.decodeString(-27761122634702L), mainObj.getString(StringDecoder.decodeString(-27821252176846L)))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Log.d(activitySplash.logTag, StringDecoder.decodeString(-27859906882510L) + e.message)
                    }
                    // Sits after the try block, so a malformed body still continues to
                    // loadRemoteSettings.
                    SplashActivity.loadRemoteSettings(this@SplashActivity)
                }
            }

            override fun onError(errorMessage: String) {
                Handler(Looper.getMainLooper()).post {
                    SplashActivity.loadRemoteSettings(this@SplashActivity)
                }
            }
        })
        secondaryFetcher.fetch()
    }

    /**
     * Requests the primary config from a URL built like the secondary one but from endpointA. A
     * successful body is written to cacheFilePath before it is applied, so a later failed request
     * can reuse it. A failed request replays the cached copy if the file exists, and otherwise
     * shows the retry dialog.
     */
    fun fetchConfig() {
        val consentHelper = ConsentHelper(this)
        val primaryUrl = CryptoUtils.decryptBytes(consentHelper.endpointA, packageName.toByteArray()) + StringDecoder.decodeString(-19952872090574L) + System.currentTimeMillis()
        val primaryFetcher = ThreadedFetcher(this, primaryUrl, object : ThreadedFetcher.Callback {
            override fun onSuccess(responseData: String) {
                Handler(Looper.getMainLooper()).post {
                    try {
                        // Files.write needs API 26, so older devices use FileWriter. Both paths
                        // overwrite the whole file.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            val fileWriter = FileWriter(File(cacheFilePath))
                            fileWriter.write(responseData)
                            fileWriter.close()
                        } else {
                            Files.write(Paths.get(cacheFilePath), responseData.toByteArray())
                        }
                    } catch (e: IOException) {
                        // A failed cache write is only logged, and the fresh response is still
                        // applied below.
                        e.printStackTrace()
                    }
                    // The raw, still encrypted body is both cached and passed on, so decryption
                    // happens in applyRemoteConfig for fresh and cached data alike.
                    applyRemoteConfig(this@SplashActivity, responseData)
                }
            }

            override fun onError(errorMessage: String) {
                Handler(Looper.getMainLooper()).post {
                    Log.d(logTag, StringDecoder.decodeString(-15876948126670L) + errorMessage)
                    val file = File(cacheFilePath)
                    if (file.exists()) {
                        // Fall back to the last cached response
                        var cachedConfig = StringDecoder.decodeString(-21211297508302L)
                        var fis: FileInputStream? = null
                        var bos: ByteArrayOutputStream? = null
                        try {
                            fis = FileInputStream(file)
                            bos = ByteArrayOutputStream()
                            val buffer = ByteArray(1024)
                            // Reads in 1024-byte chunks until read returns -1. For example, a
                            // 2500-byte file takes reads of 1024, 1024 and 452 bytes.
                            while (true) {
                                val read = fis.read(buffer)
                                if (read != -1) {
                                    bos.write(buffer, 0, read)
                                } else {
                                    break
                                }
                            }
                            // Both branches decode the bytes using a named charset. The older-API
                            // branch takes the name from a decoded string because StandardCharsets
                            // is available only from API 19.
                            cachedConfig = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                                bos.toString(StringDecoder.decodeString(-21215592475598L))
                            } else {
                                bos.toString(StandardCharsets.UTF_8.name())
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            try {
                                fis?.close()
                                bos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        Log.d(logTag, StringDecoder.decodeString(-21241362279374L))
                        // The cached body goes through the same decrypt-and-parse path as a fresh
                        // one.
                        applyRemoteConfig(this@SplashActivity, cachedConfig)
                    } else {
                        showErrorDialog()
                    }
                }
            }
        })
        primaryFetcher.fetch()
    }

    /**
     * Shows a non-cancelable dialog with two buttons. Retry dismisses it and calls fetchConfig
     * again, with no limit on attempts. Exit ends the process with System.exit(0).
     */
    fun showErrorDialog() {
        val dialog = DialogBuilder(this, R.style.f3).create()
        val retryText = StringDecoder.decodeString(-19982936861646L)
        dialog.setMessage(retryText)
        dialog.setCancelable(false)
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            StringDecoder.decodeString(-20201980193742L)
        ) { di, _ ->
            di.dismiss()
            fetchConfig()
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringDecoder.decodeString(-20227749997518L)) { di, _ ->
            di.dismiss()
            System.exit(0)
        }
        if (!isFinishing) {
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jsonSerializer = Gson()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // These flags let the layout extend behind the status and navigation bars.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // The translucent status and navigation flags exist only from API 19.
        if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (Build.VERSION.SDK_INT >= 19) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        val consentHelper = ConsentHelper(this)
        val deviceId = consentHelper.getOrCreateDeviceId()
        // The preference key is the hex form of the hash of a decoded prefix plus the device id,
        // so it differs per device id. For example, a hash of 255 gives the key ff, and a negative
        // hash gives eight hex digits.
        val firstLaunchKeySplash = Integer.toHexString((StringDecoder.decodeString(-15885538061262L) + deviceId).hashCode())
        // Stored launch timestamp decides whether the debug flag is raised
        val firstLaunchTime = PreferenceUtils.getPreferences(this).getLong(firstLaunchKeySplash, zeroIndex.toLong())
        // Three branches: a value below 1 (unset reads as 0) stores the current time; exactly 1927
        // sets FormConfig.debug; otherwise, if the elapsed whole minutes modulo 60 are at least 2,
        // it stores 1927 and sets the flag. Example: 125 minutes elapsed gives 125 % 60 = 5, which
        // raises the flag, while 61 minutes gives 1, which does not.
        when {
            firstLaunchTime < 1L -> {
                val currentTimeSplash = System.currentTimeMillis()
                setLongPreference(this, StringDecoder.decodeString(-15962847472590L), currentTimeSplash)
            }
            firstLaunchTime == 1927L -> {
                FormConfig.debug = true
            }
            (System.currentTimeMillis() - firstLaunchTime) / 60000L % 60L >= 2L -> {
                setLongPreference(this, StringDecoder.decodeString(-16040156883918L), 1927L)
                FormConfig.debug = true
            }
        }

        val stringListType = object : TypeToken<List<String>>() {}.type
        // A missing preference parses to null, and in that case a list holding only this app's
        // package is stored.
        val restrictedApps: List<String>? = Gson().fromJson(getStringPreference(this@SplashActivity, StringDecoder.decodeString(-16117466295246L)), stringListType)
        if (restrictedApps == null) {
            val newList = java.util.ArrayList<String>()
            newList.add(packageName)
            val jsonList = jsonSerializer.toJson(newList)
            setStringPreference(this@SplashActivity, StringDecoder.decodeString(-16199070673870L), jsonList)
        }
        // The cache file name includes the device id, the same value used as the decryption key.
        cacheFilePath = cacheDir.absolutePath + File.separator + ConsentHelper(this@SplashActivity).getOrCreateDeviceId() + StringDecoder.decodeString(-16280675052494L)
        // Configures the consent dialog's texts, colors and callback. On acceptance, the callback
        // stores a decoded preference as true and starts fetchConfig.
        val policyDialog = PolicyScreen(this@SplashActivity, StringDecoder.decodeString(-16306444856270L), FormConfig.policyUrl)
        policyDialog.rippleColor = ContextCompat.getColor(this@SplashActivity, R.color.am)
        policyDialog.title = StringDecoder.decodeString(-16310739823566L)
        policyDialog.addPolicy(StringDecoder.decodeString(-16366574398414L))
        policyDialog.addPolicy(StringDecoder.decodeString(-16856200670158L))
        policyDialog.addPolicy(StringDecoder.decodeString(-17393071582158L))
        policyDialog.addPolicy(StringDecoder.decodeString(-18685856738254L))
        policyDialog.subtitle = StringDecoder.decodeString(-19235612552142L)
        policyDialog.callback = object : ActivityCallback(this@SplashActivity) {
            override fun onAccepted(accepted: Boolean) {
                setBooleanPreference(this@SplashActivity, StringDecoder.decodeString(-15709444402126L), true)
                fetchConfig()
            }
        }
        // The stored key decides the path. If it is absent, the dialog is built and shown; if it
        // is present, fetchConfig runs at once.
        if (!containsPreference(this@SplashActivity, StringDecoder.decodeString(-19879857646542L))) {
            val dialogKey = "netKhirrPoliciesAccepted"
            // The flag is written as false and read back immediately, so the check below reads
            // false and the else branch builds the dialog.
            policyDialog.prefs.edit().putBoolean(dialogKey, false).apply()
            if (policyDialog.prefs.getBoolean(dialogKey, false)) {
                policyDialog.callback?.onAccepted(false)
            } else {
                // Policy consent dialog, built inline
                val builder = AlertDialog.Builder(policyDialog.context)
                val layout = policyDialog.context.layoutInflater.inflate(R.layout.bv, null)
                layout.findViewById<RelativeLayout>(R.id.cy).setBackgroundColor(policyDialog.acceptButtonColor)
                layout.findViewById<TextView>(R.id.ki).text = policyDialog.title
                layout.findViewById<TextView>(R.id.ki).setTextColor(policyDialog.titleColor)
                val closeTag = "</a>"
                val openTag = "<a href=\""
                // Placeholders in the subtitle become HTML. {privacy}…{/privacy} and
                // {terms}…{/terms} become links to the dialog's URLs, {accept} becomes a string
                // resource, and any remaining braces become angle brackets, so {b} turns into <b>.
                // The specific replacements must run before the generic brace ones; otherwise the
                // placeholders would already have become tags.
                val replaced = policyDialog.subtitle!!
                    .replace("{accept}", policyDialog.context.getString(R.string.ch))
                    .replace("{privacy}", openTag + policyDialog.privacyUrl + "\">")
                    .replace("{/privacy}", closeTag)
                    .replace("{terms}", openTag + policyDialog.termsUrl + "\">")
                    .replace("{/terms}", closeTag)
                    .replace("{", "<")
                    .replace("}", ">")
                // fromHtml with a flags argument requires API 24, so older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val flags = Html.FROM_HTML_MODE_LEGACY
                    layout.findViewById<TextView>(R.id.kh).text = Html.fromHtml(replaced, flags)
                } else {
                    layout.findViewById<TextView>(R.id.kh).text = Html.fromHtml(replaced)
                }
                // LinkMovementMethod makes the generated links clickable.
                layout.findViewById<TextView>(R.id.kh).movementMethod = LinkMovementMethod.getInstance()
                layout.findViewById<TextView>(R.id.kh).setLinkTextColor(policyDialog.linkColor)
                layout.findViewById<TextView>(R.id.kh).setTextColor(policyDialog.subtitleColor)
                layout.findViewById<TextView>(R.id.s).setTextColor(policyDialog.acceptTextColor)

                val acceptLayout = layout.findViewById<RelativeLayout>(R.id.r)
                val rippleColorVal = policyDialog.rippleColor

                // The accept button's background is recolored by drawable type. A ripple gets a
                // multiply color filter, while a plain color or a gradient has its color set
                // directly. Other types, or a missing view or background, are left alone.
                val drawable = if (acceptLayout != null) acceptLayout.background else null
                if (acceptLayout != null && drawable != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable is RippleDrawable) {
                        drawable.setColorFilter(rippleColorVal, PorterDuff.Mode.MULTIPLY)
                    } else if (drawable is ColorDrawable) {
                        drawable.color = rippleColorVal
                    } else if (drawable is GradientDrawable) {
                        drawable.setColor(rippleColorVal)
                    }
                }

                layout.findViewById<TextView>(R.id.s).text = policyDialog.acceptText
                layout.findViewById<TextView>(R.id.c_).text = policyDialog.cancelText
                layout.findViewById<TextView>(R.id.c_).setTextColor(policyDialog.cancelTextColor)
                // The click listeners get 0 for the accept view and 1 for the cancel view;
                // PolicyClickListener decides what each index does.
                layout.findViewById<RelativeLayout>(R.id.r).setOnClickListener(PolicyClickListener(0, policyDialog))
                layout.findViewById<RelativeLayout>(R.id.c9).setOnClickListener(PolicyClickListener(1, policyDialog))
                layout.findViewById<RecyclerView>(R.id.i7).layoutManager = LinearLayoutManager(policyDialog.context, RecyclerView.VERTICAL, false)
                policyDialog.adapter = PolicyAdapter(policyDialog.adapterItems)
                layout.findViewById<RecyclerView>(R.id.i7).adapter = policyDialog.adapter
                // The adapter's items are cleared and refilled from the dialog's policyList.
                val policyAdapter = policyDialog.adapter
                if (policyAdapter != null) {
                    policyAdapter.items.clear()
                    policyAdapter.items.addAll(policyDialog.policyList)
                }
                builder.setView(layout)
                builder.setCancelable(false)
                // The shown dialog is stored on policyDialog.
                policyDialog.dialog = builder.show()
            }
        } else {
            fetchConfig()
        }
    }

    /**
     * Splits the string with a decoded pattern when it contains a decoded marker; otherwise it
     * returns a one-element list holding the whole string. Pattern.split drops trailing empty
     * pieces, so a value ending in the separator yields no empty last item.
     */
    fun splitToList(importString: String): ArrayList<String> {
        val resultList = java.util.ArrayList<String>()
        if (importString.contains(StringDecoder.decodeString(-27945806228430L))) {
            // Separator is treated as a regular expression
            resultList.addAll(Arrays.asList(*Pattern.compile(StringDecoder.decodeString(-27954396163022L)).split(importString)))
        } else {
            resultList.add(importString)
        }
        return resultList
    }
}
