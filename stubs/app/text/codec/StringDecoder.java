package app.text.codec;

/**
 * Stand-in for the string obfuscator's generated decoder. The original's data is not part of
 * this project and is not rebuilt here: it decodes nothing and gives an empty string for every id.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decodeString(long id) {
        return "";
    }
}
