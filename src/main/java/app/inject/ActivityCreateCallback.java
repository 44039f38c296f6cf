package app.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evmeto.live.MainActivity;

import dagger.hilt.android.components.ActivityComponent;

public final class ActivityCreateCallback implements OnContextAvailableListener {
    /**
     * Flag state lives on the activity, not in this listener.
     */
    public final MainActivity activity;

    public ActivityCreateCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity mainActivity = this.activity;
        // Runs only once per activity instance
        if (!mainActivity.pendingFlag) {
            // Set before generatedComponent runs, so a repeat callback is skipped even if that call
            // throws.
            mainActivity.pendingFlag = true;
            ((ActivityComponent) mainActivity.generatedComponent()).getClass();
        }
    }
}
