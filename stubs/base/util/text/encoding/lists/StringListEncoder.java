package base.util.text.encoding.lists;

import android.text.TextUtils;

import java.util.List;

/**
 * Stand-in for base.util.text.encoding.lists.StringListEncoder (outside code, not served here):
 * encodes a list of strings as one string, the values joined by commas in list order.
 */
public final class StringListEncoder {

    private StringListEncoder() {
    }

    public static String encode(List<String> values) {
        return TextUtils.join(",", values);
    }
}
