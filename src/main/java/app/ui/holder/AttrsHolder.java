/*
 * Holds one Attrs reference in a final field, fixed when the holder is built.
 */
package app.ui.holder;

import app.lib.ui.widget.data.model.Attrs;

public class AttrsHolder {
    public final Attrs attrs;

    public AttrsHolder(Attrs attrs) {
        this.attrs = attrs;
    }
}
