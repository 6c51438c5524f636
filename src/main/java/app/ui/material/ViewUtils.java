/*
 * Collects stateless static helpers that callers use independently: bit mixing over chunked string
 * tables, pixel, color and geometry math, theme and styled-attribute lookups, Material shape and
 * elevation setup, reveal and grouped animations, and string, collection and Kotlin class
 * utilities. The preference helpers are the one group that shares state: each resolves a
 * SharedPreferences file named from a decoded prefix plus the ConsentHelper device id, maps the
 * caller's key to a hex hash of key plus that id, and encrypts non-empty strings on write and
 * decrypts them on read. The class keeps no fields, so calls need no order.
 */
package app.ui.material;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.consent.ConsentHelper;
import app.consent.CryptoUtils;
import app.text.codec.StringDecoder;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;
import com.google.gson.Gson;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.CornerTreatment;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class ViewUtils {

  /** Scrambles the low 32 bits of the given value into a new 48-bit value. */
  public static long mixBits(long n) {
    // Only the low 32 bits of n matter, split into two 16-bit halves that every later step
    // combines.
    short low = (short) (int) (n & 0xffffL);
    short high = (short) (int) (n >>> 16 & 0xffffL);
    short sum = (short) (rotateLeftShort((short) (low + high), 9) + low);
    short xored = (short) (high ^ low);
    short mixed = (short) ((short) (rotateLeftShort(low, 13) ^ xored) ^ xored << 5);
    // Widening the shorts to long sign-extends them, so a negative part also sets every higher
    // bit. For n = 1: low 1, high 0, sum 513, xored 1, mixed 8225, rotated xored 1024, giving
    // ((1024 | 513 << 16) << 16) | 8225.
    return (rotateLeftShort(xored, 10) | (long) sum << 16) << 16 | mixed;
  }

  /** Combines a character of the chunked table with the mixed seed. */
  public static long hashStringChar(int index, String[] a, long hash) {
    long mixed = mixBits(hash);
    // The table is read as one long string split into 8191-char chunks: index 8200 reads
    // a[1].charAt(9). The char lands in bits 32 and up before the XOR with the mixed seed.
    return (long) a[index / 8191].charAt(index % 8191) << 32 ^ mixed;
  }

  public static int dpToPx(Resources resources, float dp) {
    // The cast truncates toward zero, so 1.5dp at density 2.0 gives 3, while 0.9dp at density 1.0
    // gives 0.
    return (int) (dp * resources.getDisplayMetrics().density);
  }

  /** Short form method to linearly interpolate between two values. */
  public static float lerp(float startValue, float endValue, float fraction) {
    // The fraction is not clamped: 0 returns startValue, 1 returns endValue, and values outside
    // 0..1 extrapolate. lerp(10, 20, 0.25) = 5 + 7.5 = 12.5.
    return fraction * endValue + (1.0F - fraction) * startValue;
  }

  /**
   * Scales the alpha of {@code translucentColor} by {@code alphaFactor} and composites the result
   * over {@code baseColor}.
   */
  public static int blendColorWithAlpha(int baseColor, int translucentColor, float alphaFactor) {
    int originalAlpha = Color.alpha(translucentColor);
    // An alpha of 200 with factor 0.5 becomes 100. A factor above 1 can push the value past 255.
    int newAlpha = Math.round(originalAlpha * alphaFactor);
    int adjustedColor = ColorUtils.setAlphaComponent(translucentColor, newAlpha);

    return ColorUtils.compositeColors(adjustedColor, baseColor);
  }

  public static float distance(float x0, float y0, float x1, float y1) {
    float xDiff = x1 - x0;
    float yDiff = y1 - y0;
    // Math.hypot avoids overflow in the intermediate squares. From (0, 0) to (3, 4) the result is
    // 5.
    return (float) Math.hypot(xDiff, yDiff);
  }

  /**
   * Returns true if the view's layout direction is {@link View#LAYOUT_DIRECTION_RTL}
   */
  public static boolean isLayoutRtl(View view) {
    return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
  }

  @TargetApi(17)
  public static boolean isRtl(Resources resources) {
    // The short-circuit keeps getLayoutDirection on Configuration, which only exists from API 17,
    // from running on older devices; those devices always report false.
    return Build.VERSION.SDK_INT >= 17
        && (resources.getConfiguration().getLayoutDirection()
            == View.LAYOUT_DIRECTION_RTL);
  }

  public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
    // A resource id goes through AppCompatResources first. A missing value, an id of 0 such as a
    // literal color, or a null lookup falls back to the TypedArray's own conversion.
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return attributes.getColorStateList(index);
  }

  /**
   * Returns a {@link ColorStateList} from the resource ID stored at {@code index}. If there is no
   * resource ID stored, this method will delegate to {@link TintTypedArray#getColorStateList(int)}
   */
  public static ColorStateList getTintColorStateList(
      Context context, TintTypedArray a, int index) {
    // Same order as getColorStateList, but the checks read the wrapped TypedArray while the
    // fallback uses the TintTypedArray.
    if (a.getWrappedTypeArray().hasValue(index)) {
      int resourceId = a.getWrappedTypeArray().getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return a.getColorStateList(index);
  }

  /**
   * Returns a {@link Drawable} from the resource ID stored at {@code index}. If there is no
   * resource ID stored, this method will delegate to {@link TypedArray#getDrawable(int)}.
   */
  public static Drawable getDrawable(Context context, TypedArray attributes, int index) {
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        Drawable value = AppCompatResources.getDrawable(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }
    // Reached when the attribute holds no resource id or AppCompat returns null;
    // TypedArray.getDrawable returns null for an undefined attribute.
    return attributes.getDrawable(index);
  }

  /** Sets the elevation of the view's background if it is an {@link MaterialShapeDrawable}. */
  public static void setElevation(View view, float elevation) {
    Drawable background = view.getBackground();
    // A null or any other background fails instanceof, so the call is then a no-op.
    if (background instanceof MaterialShapeDrawable) {
      MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
      drawable.setElevation(elevation);
    }
  }

  /**
   * Updates the parent offset of a {@link MaterialShapeDrawable}.
   *
   * <p>If the parent offset has changed and the current elevation overlay setting is enabled, the
   * {@link MaterialShapeDrawable} will be refreshed.
   */
  public static void updateParentElevation(View view, MaterialShapeDrawable drawable) {
    if (drawable.isElevationOverlayEnabled()) {
      ViewParent parent = view.getParent();
      float parentElevation = 0.0F;
      // Adds the elevation of each ancestor that is a View and stops at the first parent that is
      // not one or is null. Ancestors at 2 and 4 give 6.
      for (; parent instanceof View; parent = parent.getParent()) {
        parentElevation += ViewCompat.getElevation((View) parent);
      }
      drawable.setParentAbsoluteElevation(parentElevation);
    }
  }

  /** Maps a tint mode attribute value to a {@link PorterDuff.Mode}. */
  public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
    // Only the six listed values map to a mode; every other value, including unknown ones, returns
    // defaultMode unchanged.
    switch (value) {
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;
      default:
        return defaultMode;
    }
  }

  /** Creates a tint filter for the drawable's current state, or null without tint or mode. */
  public static PorterDuffColorFilter createTintFilter(
          Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
    if (tint != null && tintMode != null) {
      // The color depends on the drawable's current state array, with 0 when no state matches, so
      // the filter must be rebuilt when that state changes.
      int color = tint.getColorForState(drawable.getState(), 0);
      return new PorterDuffColorFilter(color, tintMode);
    }
    return null;
  }

  public static CornerTreatment createShapeTreatment(int type) {
    // 1 gives a cut corner; 0 and every other value fall back to rounded. Each call returns a new
    // instance.
    switch (type) {
      case 1:
        return new CutCornerTreatment();
      case 0:
      default:
        return new RoundedCornerTreatment();
    }
  }

  public static RequestManager getRequestManager(Context context) {
    // Goes through Glide's singleton retriever, so the manager follows the lifecycle that Glide
    // derives for this context.
    return Glide.get(context).getRequestManagerRetriever()
            .get(context);
  }

  public static SharedPreferences getPreferences(Context context) {
    ConsentHelper helper = new ConsentHelper(context);
    // Each device id selects its own private file, so a different id reads and writes a different
    // set of values.
    return context.getSharedPreferences(StringDecoder.decodeString(-33499198942158L) +
            helper.getOrCreateDeviceId(), Context.MODE_PRIVATE);
  }

  public static int getIntPreference(Context context, String key) {
    ConsentHelper helper = new ConsentHelper(context);
    // Hashing key plus device id hides the raw key: a hash of -1 is stored under "ffffffff". Keys
    // whose combined strings share a hash code read and write the same entry.
    String obscuredKey = Integer.toHexString(new StringBuilder(key).append(helper
            .getOrCreateDeviceId()).toString().hashCode());
    // Returns 0 when the entry is absent.
    return getPreferences(context).getInt(obscuredKey, 0);
  }

  public static void putIntPreference(Context context, String key, int value) {
    ConsentHelper helper = new ConsentHelper(context);
    String obscuredKey = Integer.toHexString(new StringBuilder(key).append(helper
            .getOrCreateDeviceId()).toString().hashCode());
    // apply() commits asynchronously, and the value is stored unencrypted, unlike strings.
    getPreferences(context).edit().putInt(obscuredKey, value).apply();
  }

  public static void putLongPreference(Context context, String key, long value) {
    ConsentHelper helper = new ConsentHelper(context);
    String obscuredKey = Integer.toHexString(new StringBuilder(key).append(helper
            .getOrCreateDeviceId()).toString().hashCode());
    getPreferences(context).edit().putLong(obscuredKey, value).apply();
  }

  public static String getStringPreference(Context context, String key) {
    ConsentHelper helper = new ConsentHelper(context);
    String obscuredKey = Integer.toHexString(new StringBuilder(key).append(helper
            .getOrCreateDeviceId()).toString().hashCode());
    String str = getPreferences(context).getString(obscuredKey,
            StringDecoder.decodeString(-33705357372366L));
    if (str != null && str.length() > 0) {
      // Only non-empty values are decrypted, with CryptoUtils and the device id; an empty string
      // comes back as is.
      str = CryptoUtils.decrypt(str, helper.getOrCreateDeviceId());
    }
    return str;
  }

  public static void putStringPreference(Context context, String key, String value) {
    ConsentHelper helper = new ConsentHelper(context);
    String obscuredKey = Integer.toHexString(new StringBuilder(key).append(helper
            .getOrCreateDeviceId()).toString().hashCode());
    // Empty strings are stored raw so they read back as empty without decryption; a null value
    // throws on length().
    String obscuredValue = value.length() > 0 ? helper.encrypt(value) : value;
    getPreferences(context).edit().putString(obscuredKey, obscuredValue).apply();
  }

  public static void putStringListPreference(
          Context context, String key, ArrayList<String> value) {
    // The list is stored as a JSON array, such as ["a","b"], and is then encrypted like any other
    // string.
    putStringPreference(context, key, new Gson().toJson(value));
  }

  public static boolean getBooleanPreference(Context context, String key) {
    ConsentHelper helper = new ConsentHelper(context);
    String obscuredKey = Integer.toHexString(new StringBuilder(key).append(helper
            .getOrCreateDeviceId()).toString().hashCode());
    // Absent entries read as false.
    return getPreferences(context).getBoolean(obscuredKey, false);
  }

  public static void putBooleanPreference(Context context, String key, boolean value) {
    ConsentHelper helper = new ConsentHelper(context);
    String obscuredKey = Integer.toHexString(new StringBuilder(key).append(helper
            .getOrCreateDeviceId()).toString().hashCode());
    getPreferences(context).edit().putBoolean(obscuredKey, value).apply();
  }

  public static boolean containsPreference(Context context, String key) {
    ConsentHelper helper = new ConsentHelper(context);
    String obscuredKey = Integer.toHexString(new StringBuilder(key).append(helper
            .getOrCreateDeviceId()).toString().hashCode());
    // Checks the hashed key, so it agrees with the getters and setters that use the same
    // derivation.
    return getPreferences(context).contains(obscuredKey);
  }

  public static short rotateLeftShort(short i, int distance) {
    // Shifts the int-promoted value left by distance, ORs in its bits shifted right by 32 minus
    // distance, and keeps the low 16 bits of the result.
    return (short) (i << distance | (i >>> (32 - distance)));
  }

  /** Checks if two {@code Char}s are equal, ignoring case conventions. */
  public static boolean charEquals(char char1, char char2, boolean ignoreCase) {
    if (char1 == char2) return true;
    if (!ignoreCase) return false;
    // The upper-case check matches 'a' and 'A'; the lower-case check also catches pairs whose
    // upper-case forms differ but whose lower-case forms agree.
    if (Character.toUpperCase(char1) == Character.toUpperCase(char2)) return true;
    return (Character.toLowerCase(char1) == Character.toLowerCase(char2));
  }

  /**
   * Replaces every occurrence of {@code oldValue} in {@code text} with {@code newValue}. When bit 4
   * of {@code mask} is set, {@code ignoreCase} falls back to false.
   */
  public static String replace(
          String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
    int currentIndex = 0;
    if ((mask & 4) != 0) {
      ignoreCase = false;
    }
    int occurrenceIndex = StringsKt.indexOf(text, oldValue, 0, ignoreCase);
    if (occurrenceIndex >= 0) {
      int oldValueLength = oldValue.length();
      // The step is at least 1, so an empty oldValue moves forward one character at a time instead
      // of matching the same spot forever: replacing "" with "-" in "ab" gives "-a-b-".
      int searchStep = 1;
      if (oldValueLength >= 1) {
        searchStep = oldValueLength;
      }
      int remainingLength = text.length() - oldValueLength;
      int newLengthHint = newValue.length() + remainingLength;
      // A negative hint means the int sum overflowed.
      if (newLengthHint < 0) {
        throw new OutOfMemoryError();
      }
      StringBuilder builder = new StringBuilder(newLengthHint);
      do {
        builder = builder.append(text, currentIndex, occurrenceIndex).append(newValue);
        currentIndex = occurrenceIndex + oldValueLength;
        // Stops after a match at the very end, which only an empty oldValue produces, because no
        // further search could succeed.
        if (occurrenceIndex >= text.length()) {
          break;
        }
        occurrenceIndex = StringsKt.indexOf(text, oldValue, occurrenceIndex + searchStep, ignoreCase);
      } while (occurrenceIndex > 0);
      text = builder.append(text, currentIndex, text.length()).toString();
      return text;
    }
    return text;
  }

  public static final int floorMod(int value, int other) {
    int r = value % other;
    // The result takes the sign of the divisor: for -7 and 3, r is -1, and r and 3 differ in sign,
    // so 2 is returned. A divisor of 0 throws ArithmeticException.
    return r != 0 && (r ^ other) < 0 ? r + other : r;
  }

  /** Returns a map capacity that fits {@code expectedSize} entries without resizing. */
  public static final int mapCapacity(int expectedSize) {
    // Negative sizes are returned unchanged. Sizes 0 to 2 add one, 12 becomes 12 / 0.75 + 1 = 17,
    // and 2^30 or more is capped at Integer.MAX_VALUE.
    if (expectedSize >= 0) {
      if (expectedSize < 3) {
        expectedSize++;
      } else if (expectedSize < 1073741824) {
        expectedSize = (int) (expectedSize / 0.75F + 1.0F);
      } else {
        expectedSize = Integer.MAX_VALUE;
      }
    }
    return expectedSize;
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      // Throws with no message.
      throw new IllegalArgumentException();
    }
  }


  /**
   * Gets a TypedValue for the given {@code attributeResId}, or null if the theme doesn't resolve it.
   */
  public static TypedValue resolveThemeAttr(Context context, int attributeResId) {
    TypedValue outValue = new TypedValue();
    Resources.Theme theme = context.getTheme();
    // Passing true follows references until the final value, so data holds the resolved value
    // rather than a reference id.
    boolean resolved = theme.resolveAttribute(attributeResId, outValue, true);
    return resolved ? outValue : null;
  }

  public static int getThemeAttrValue(
          Context context, int attributeResId, String errorMessageComponentName) {
    TypedValue outValue = resolveThemeAttr(context, attributeResId);
    if (outValue == null) {
      // getResourceName itself throws NotFoundException if the id is unknown.
      throw new IllegalArgumentException(
              String.format(
                      "%1$s requires a value for the %2$s attribute to be set in your app theme."
                              + " You can either set the attribute in your theme or update your theme to inherit"
                              + " from Theme.MaterialComponents (or a descendant).",
                      errorMessageComponentName, context.getResources().getResourceName(attributeResId)));
    }
    return outValue.data;
  }

  public static int getThemeAttrOrDefault(Context context, int attributeResId, int defaultValue) {
    TypedValue outValue = resolveThemeAttr(context, attributeResId);
    if (outValue != null) {
      // Returns the raw data word without checking its type.
      return outValue.data;
    }
    return defaultValue;
  }

  public static int getThemeAttrValue(View view, int attributeResId) {
    // Anonymous classes have a null canonical name, which then shows as "null" in the message.
    return getThemeAttrValue(view.getContext(), attributeResId, view.getClass().getCanonicalName());
  }

  public static boolean getThemeBoolean(Context context, int attributeResId, boolean defaultValue) {
    TypedValue outValue = resolveThemeAttr(context, attributeResId);
    // Only a boolean-typed value counts; an integer or unresolved attribute returns defaultValue.
    if (outValue != null && outValue.type == TypedValue.TYPE_INT_BOOLEAN) {
      return outValue.data != 0;
    }
    return defaultValue;
  }

  /** Returns the boxed class for a primitive type, or the class itself otherwise. */
  public static final <T> Class<T> getJavaObjectType(KClass<T> kClass) {
    // The cast requires a ClassBasedDeclarationContainer implementation. All nine primitive names
    // are listed, so the default branch keeps the class.
    Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
    // Reference types pass through unchanged; only primitive classes are looked up by name.
    if (!javaClass.isPrimitive()) {
      return javaClass;
    }
    String name = javaClass.getName();
    switch (name) {
      case "boolean":
        javaClass = Boolean.class;
        break;
      case "char":
        javaClass = Character.class;
        break;
      case "byte":
        javaClass = Byte.class;
        break;
      case "short":
        javaClass = Short.class;
        break;
      case "int":
        javaClass = Integer.class;
        break;
      case "float":
        javaClass = Float.class;
        break;
      case "long":
        javaClass = Long.class;
        break;
      case "double":
        javaClass = Double.class;
        break;
      case "void":
        javaClass = Void.class;
        break;
      default:
        break;
    }
    return javaClass;
  }

  public static Animator createRevealAnimator(
          CircularRevealWidget revealWidget,
          float cx,
          float cy,
          float endRadius) {
    // Animates the widget's reveal property from its current RevealInfo toward the given center
    // and end radius.
    ObjectAnimator circularReveal = ObjectAnimator.ofObject(
            revealWidget,
            CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
            CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
            new CircularRevealWidget.RevealInfo(cx, cy, endRadius)
    );
    // From API 21 the widget must also be a View, because it is cast for the native reveal.
    if (Build.VERSION.SDK_INT >= 21) {
      CircularRevealWidget.RevealInfo revealInfo = revealWidget.getRevealInfo();
      if (revealInfo != null) {
        float startRadius = revealInfo.radius;
        // Starts at the current radius with the center truncated to int, so the native reveal and
        // the property animation run side by side.
        Animator revealAnimator =
                ViewAnimationUtils.createCircularReveal(
                        (View) revealWidget, (int) cx, (int) cy, startRadius, endRadius);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(circularReveal, revealAnimator);
        return set;
      } else {
        // The property animator above is already built when this is thrown and is then discarded.
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
      }
    }

    // Below API 21 only the property animation runs.
    return circularReveal;
  }

  public static void playTogetherAfterLongest(AnimatorSet animatorSet, List<Animator> animators) {
    long longestDuration = 0L;
    int size = animators.size();

    // 1. Calculate the longest start delay + duration in animators
    for (int i = 0; i < size; i++) {
      Animator animator = animators.get(i);
      long startDelay = animator.getStartDelay();
      // The span counts each animator's start delay: 100 ms with a 50 ms delay beside a 120 ms
      // animator gives 150.
      longestDuration = Math.max(longestDuration, animator.getDuration() + startDelay);
    }

    // 2. Create a ValueAnimator with the longest duration and insert at front, then play together
    Animator longestAnimator = ValueAnimator.ofInt(0, 0);
    longestAnimator.setDuration(longestDuration);
    // The caller's list is changed and must accept inserts. An empty list yields a single
    // zero-length animator.
    animators.add(0, longestAnimator);
    // The idle 0-to-0 animator makes the set's span at least the longest delay plus duration.
    animatorSet.playTogether(animators);
  }


}
