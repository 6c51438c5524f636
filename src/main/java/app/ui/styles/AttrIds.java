/*
 * Holds a shared static array of thirteen integer attribute resource IDs.
 */
package app.ui.styles;

public final class AttrIds {
    public static final int[] attributeIds = {
            2130968925, 2130968926, 2130968927, 2130968931, 2130968932, 2130968933, 2130968934,
            2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940};
}
