package app.cylara;

/**
 * Action that passes launcherHolder.a to launcher.a0. Both kinds do exactly the same thing.
 */
public final class LauncherAction implements F8.a_2 {

    public final int kind;

    public final Z3.f_2 launcherHolder;

    public LauncherAction(Z3.f_2 launcherHolder, int kind) {
        this.kind = kind;
        this.launcherHolder = launcherHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Z3.f_2 launcherHolder = this.launcherHolder;
                // The launcher is read when the action runs, so it may be set after this action is
                // built. If it is still null then, this throws IllegalStateException.
                android.support.v4.media.session.b_2 launcher = launcherHolder.e;
                r8.B_2 unit = null;
                if (launcher != null) {
                    launcher.a0(launcherHolder.a);
                    unit = r8.B_2.a;
                }
                // unit stays null only when launcher was null, which turns a missing launcher into
                // the exception below.
                if (unit == null) {
                    throw new IllegalStateException("ActivityResultLauncher cannot be null");
                }
                r8.B_2 result = r8.B_2.a;
                return result;
            }
            default: {
                Z3.f_2 launcherHolder = this.launcherHolder;
                android.support.v4.media.session.b_2 launcher = launcherHolder.e;
                r8.B_2 unit = null;
                if (launcher != null) {
                    launcher.a0(launcherHolder.a);
                    unit = r8.B_2.a;
                }
                if (unit == null) {
                    throw new IllegalStateException("ActivityResultLauncher cannot be null");
                }
                r8.B_2 result = r8.B_2.a;
                return result;
            }
        }
    }
}
