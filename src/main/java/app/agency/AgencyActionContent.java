/*
 * Maps a kind code to one fixed piece of UI. Kinds 0, 2 to 6 and the default branch each emit one
 * hard-coded English string through ComposeBridge.text, and kind 1 emits the back-arrow icon. The
 * eight static instances cover kinds 0 to 7. AgencyComposables and AgencyScreenComposables hand
 * these instances to ComposableLambdaImpl, so invoke is reached through those lambdas with a
 * composer and a change mask. Instances share nothing beyond their immutable kind.
 */
package app.agency;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compat.ComposeBridge;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

/**
 * Composable content for the fixed labels of the agency screens. Each instance renders one label,
 * chosen by {@link #kind}, and skips itself when the composer allows it.
 */
public final class AgencyActionContent implements Function2 {
    /**
     * Instances hold no state apart from kind, so these shared singletons can be reused at any
     * number of call sites; their kind values follow declaration order from 0 to 7.
     */
    public static final AgencyActionContent applyAgencyLabel = new AgencyActionContent(0);
    public static final AgencyActionContent backLabel = new AgencyActionContent(1);
    public static final AgencyActionContent inviteAgencyLabel = new AgencyActionContent(2);
    public static final AgencyActionContent codeIdLabel = new AgencyActionContent(3);
    public static final AgencyActionContent inviteHostLabel = new AgencyActionContent(4);
    public static final AgencyActionContent usernameLabel = new AgencyActionContent(5);
    public static final AgencyActionContent rejectLabel = new AgencyActionContent(6);
    /**
     * Kind 7 has no case of its own and is handled by the default branch.
     */
    public static final AgencyActionContent reasonLabel = new AgencyActionContent(7);
    /**
     * Selects the branch taken in invoke and is fixed at construction.
     */
    public final int kind;

    public AgencyActionContent(int kind) {
        this.kind = kind;
    }

    /**
     * changedArg must be a Number. When its low two bits equal 2 and composer.getSkipping() returns true,
     * composer.skipToGroupEnd() is called and no label is drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch first casts composerArg to Composer and changedArg to Number, so an argument
        // of the wrong type throws ClassCastException before anything is drawn.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Worked example: changedArg 6 gives 6 & 3 = 2, so the group is skipped when the
                // composer reports skipping. Values 7 (giving 3) and 0 (giving 0) always draw.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the string and the composer differ between the text branches; the other
                    // arguments are the same nulls, zeros and trailing integers in every call.
                    ComposeBridge.text("Apply as an agency", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // This is the only case that does not call Text. It passes the ArrowBack icon and
                    // "Back" to Icon.
                    ComposeBridge.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer2, 48, 12);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ComposeBridge.text("Invite an agency", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ComposeBridge.text("Code, id, or @username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ComposeBridge.text("Invite a host", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    ComposeBridge.text("Username or @username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ComposeBridge.text("Reject this application?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Reached by kind 7 and by any unlisted value such as 8 or -1, since the constructor
            // accepts any int; all of them draw "Reason (optional)".
            default:
                Composer composer8 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    ComposeBridge.text("Reason (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
