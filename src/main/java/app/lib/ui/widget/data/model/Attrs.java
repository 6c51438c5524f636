package app.lib.ui.widget.data.model;

/**
 * Empty type held by AttrsHolder; no library holds it.
 */
public class Attrs {
}
