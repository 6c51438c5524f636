/*
 * Holds mutable static settings shared across the app: two flags, three counters, a column count
 * of two, and three strings decoded once when the class initializes.
 */
package app.consent;

import app.text.codec.StringDecoder;

/**
 * Misc config for this form
 */
public class FormConfig {
    public static boolean adsDisabled = false;
    public static boolean debug = false;

    public static int count = 0;
    public static int columnCount = 2;
    /**
     * Stays at Java's default of zero until assigned.
     */
    public static int retries;

    public static String textOne = StringDecoder.decodeString(-33709652339662L);
    public static String textTwo = StringDecoder.decodeString(-33748307045326L);
    public static String policyUrl = StringDecoder.decodeString(-33855681227726L);
}
