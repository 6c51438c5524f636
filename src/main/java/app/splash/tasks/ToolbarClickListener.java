package app.splash.tasks;

import android.view.View;

import com.stream.boys.activity.SlideActivity;

/**
 * Every click forwards action 1 to the activity, whichever view was clicked.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final SlideActivity activity;

    public ToolbarClickListener(SlideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startDownload(1);
    }
}
