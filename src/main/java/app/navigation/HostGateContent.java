/*
 * Draws one piece of the host gate per instance: variant 0 shows the camera icon in the theme
 * accent color, variant 1 shows the title text, and any other variant shows the approval notice.
 * The three shared instances are the ones GateLambdas wraps, and each invoke first checks whether
 * the composer may skip the group.
 */
package app.navigation;

import app.ui.icons.CameraIcons;
import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compat.ComposeBridge;
import androidx.compose.runtime.Composer;

/**
 * Composable content of the host gate: an icon, a title and the approval notice.
 */
public final class HostGateContent implements Function2 {

    /**
     * Shared instances for variants 0, 1 and 2; the public constructor also accepts other numbers,
     * and all of them reach the default branch.
     */
    public static final HostGateContent iconGate = new HostGateContent(0);
    public static final HostGateContent becomeHostGate = new HostGateContent(1);
    public static final HostGateContent approvedOnlyGate = new HostGateContent(2);

    /**
     * Fixed at construction; it selects the switch branch on every invoke.
     */
    public final int variant;

    public HostGateContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (variant) {
            case 0: {
                Composer composerValue = (Composer) composer;
                // When the low two bits of the integer equal 2 and getSkipping() returns true, nothing is
                // drawn and skipToGroupEnd() is called instead. Every variant has the same guard.
                if ((((Number) integer).intValue() & 3) == 2 && composerValue.getSkipping()) {
                    composerValue.skipToGroupEnd();
                } else {
                    // The icon is drawn with ThemeColors.accent() as its color argument; the two
                    // trailing ints are forwarded to ComposeBridge unchanged.
                    ComposeBridge.icon(CameraIcons.cameraIcon(), null, null, ThemeColors.accent(), composerValue, 3120, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerValue = (Composer) composer;
                if ((((Number) integer).intValue() & 3) == 2 && composerValue.getSkipping()) {
                    composerValue.skipToGroupEnd();
                } else {
                    // Only the text and the composer carry real values here; every other argument
                    // is a null, zero or false passed through to ComposeBridge.text, the same as
                    // in the other text branch.
                    ComposeBridge.text("Become a host to go live", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composerValue, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composerValue = (Composer) composer;
                if ((((Number) integer).intValue() & 3) == 2 && composerValue.getSkipping()) {
                    composerValue.skipToGroupEnd();
                } else {
                    ComposeBridge.text("Only approved hosts can start a live stream or audio room. Apply now — most applications are reviewed within 48 hours.",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerValue, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
