/*
 * Declares callbacks for a fast scroller being shown or hidden.
 */
package app.ui.callbacks;

public interface FastScrollCallback {
    void onShow();
    void onHide();
}
