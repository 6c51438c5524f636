/*
 * Provides an animator listener bound to one FastScroller that resets that scroller's private show
 * flag through reflection whenever an animation it listens to finishes.
 */
package app.ui.fastscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.lang.reflect.Field;

import com.simplecityapps.recyclerview_fastscroll.views.FastScroller;

/**
 * Clears the scroller's private mAnimatingShow flag whenever an animation stops, either by ending or by
 * cancellation.
 */
public class FastScrollerAnimatorListener extends AnimatorListenerAdapter {

    public final FastScroller scroller;

    public FastScrollerAnimatorListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        clearAnimatingShow();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        clearAnimatingShow();
    }

    private void clearAnimatingShow() {
        try {
            // The field is looked up by name on every call, so a renamed field in the library
            // fails here at runtime.
            Field field = FastScroller.class.getDeclaredField("mAnimatingShow");
            field.setAccessible(true);
            field.setBoolean(scroller, false);
        } catch (ReflectiveOperationException e) {
            // Lookup or access failures are rethrown unchecked, so they surface inside the
            // animation callback.
            throw new RuntimeException(e);
        }
    }
}
