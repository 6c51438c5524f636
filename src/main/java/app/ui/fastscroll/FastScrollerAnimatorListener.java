package app.ui.fastscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.simplecityapps.recyclerview_fastscroll.views.FastScroller;

/**
 * Clears the scroller's iGF14g flag whenever an animation stops, either by ending or by
 * cancellation.
 */
public class FastScrollerAnimatorListener extends AnimatorListenerAdapter {

    public final FastScroller scroller;

    public FastScrollerAnimatorListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so clearing here too is harmless.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        scroller.iGF14g = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scroller.iGF14g = false;
    }
}
