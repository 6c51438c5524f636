/*
 * A pair of public strings; FavoriteFragment parses stored JSON into a list of these.
 */
package app.wallpaper.model;

public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
