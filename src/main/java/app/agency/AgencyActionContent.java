package app.agency;

import A0.v_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w0.O3_2;

/**
 * Composable content for the fixed labels of the agency screens. Each instance renders one label,
 * chosen by {@link #kind}, and skips itself when the composer allows it.
 */
public final class AgencyActionContent implements Function2 {
    /**
     * The constructor argument selects the case run in invoke. Values 0 through 7 are used here,
     * and any other value falls to the default case, which draws "Reason (optional)".
     */
    public static final AgencyActionContent applyAgencyLabel = new AgencyActionContent(0);
    public static final AgencyActionContent backLabel = new AgencyActionContent(1);
    public static final AgencyActionContent inviteAgencyLabel = new AgencyActionContent(2);
    public static final AgencyActionContent codeIdLabel = new AgencyActionContent(3);
    public static final AgencyActionContent inviteHostLabel = new AgencyActionContent(4);
    public static final AgencyActionContent usernameLabel = new AgencyActionContent(5);
    public static final AgencyActionContent rejectLabel = new AgencyActionContent(6);
    public static final AgencyActionContent reasonLabel = new AgencyActionContent(7);
    public final int kind;

    public AgencyActionContent(int kind) {
        this.kind = kind;
    }

    /**
     * changedArg must be a Number. When its low two bits equal 2 and composer.G() returns true,
     * composer.V() is called and no label is drawn.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                v_2 composer = (v_2) composerArg;
                // Every case repeats this test. A new kind without it would draw its label on
                // every call.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    O3_2.b("Apply as an agency", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                v_2 composer2 = (v_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.G()) {
                    composer2.V();
                } else {
                    // This is the only case that does not call O3_2.b. It passes H8.a_2.L() and
                    // "Back" to w0.H0_2.b.
                    w0.H0_2.b(H8.a_2.L(), "Back", null, 0L, composer2, 48, 12);
                }
                return Unit.INSTANCE;
            case 2:
                v_2 composer3 = (v_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.G()) {
                    composer3.V();
                } else {
                    O3_2.b("Invite an agency", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                v_2 composer4 = (v_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.G()) {
                    composer4.V();
                } else {
                    O3_2.b("Code, id, or @username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                v_2 composer5 = (v_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.G()) {
                    composer5.V();
                } else {
                    O3_2.b("Invite a host", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                v_2 composer6 = (v_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.G()) {
                    composer6.V();
                } else {
                    O3_2.b("Username or @username", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                v_2 composer7 = (v_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.G()) {
                    composer7.V();
                } else {
                    O3_2.b("Reject this application?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Reached for kind 7 and for any value outside 0 to 6.
            default:
                v_2 composer8 = (v_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer8.G()) {
                    composer8.V();
                } else {
                    O3_2.b("Reason (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
