/*
 * Launches a permission request through the launcher held by an accompanist
 * MutablePermissionState. If that launcher has not been set, it throws instead of doing nothing.
 */
package app.cylara;

import androidx.activity.result.ActivityResultLauncher;
import com.google.accompanist.permissions.MutablePermissionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that passes launcherHolder.getPermission() to launcher.launch. Both kinds do exactly the
 * same thing.
 */
public final class LauncherAction implements Function0 {

    public final int kind;

    public final MutablePermissionState launcherHolder;

    public LauncherAction(MutablePermissionState launcherHolder, int kind) {
        this.kind = kind;
        this.launcherHolder = launcherHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutablePermissionState launcherHolder = this.launcherHolder;
                // The launcher is fetched on every invoke, not captured at construction. An action
                // created before the state has its launcher still works once the launcher is
                // attached.
                ActivityResultLauncher launcher = launcherHolder.getLauncher$permissions_release();
                Unit unit = null;
                if (launcher != null) {
                    // The permission string comes from the same state object that supplies the
                    // launcher, so the two are read together.
                    launcher.launch(launcherHolder.getPermission());
                    unit = Unit.INSTANCE;
                }
                // unit stays null only when no launcher was available. That case becomes an
                // IllegalStateException rather than a silent no-op.
                if (unit == null) {
                    throw new IllegalStateException("ActivityResultLauncher cannot be null");
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            default: {
                MutablePermissionState launcherHolder = this.launcherHolder;
                ActivityResultLauncher launcher = launcherHolder.getLauncher$permissions_release();
                Unit unit = null;
                if (launcher != null) {
                    launcher.launch(launcherHolder.getPermission());
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    throw new IllegalStateException("ActivityResultLauncher cannot be null");
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
