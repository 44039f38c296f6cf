package app.cylara;

import app.theme.ThemeColors;

/**
 * Composable body shared by six static instances. Each instance draws one fixed label or icon,
 * picked by kind.
 */
public final class RewardLabelContent implements F8.e_2 {

    public static final RewardLabelContent placeholderLabel;

    public static final RewardLabelContent sendIcon;

    public static final RewardLabelContent leaveIcon;

    public static final RewardLabelContent giftEmoji;

    public static final RewardLabelContent rewardTitle;

    public static final RewardLabelContent celebrationEmoji;

    // Selects which label this instance draws.
    public final int kind;

    static {
        placeholderLabel = new RewardLabelContent(0);
        sendIcon = new RewardLabelContent(1);
        leaveIcon = new RewardLabelContent(2);
        giftEmoji = new RewardLabelContent(3);
        rewardTitle = new RewardLabelContent(4);
        celebrationEmoji = new RewardLabelContent(5);
    }

    public RewardLabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        switch (this.kind) {
            case 0: {
                A0.v_2 composer = (A0.v_2) obj;
                // When the low two bits of flags equal 2 and composer.G() returns true, this
                // branch calls composer.V() and draws nothing. Every case follows the same
                // pattern.
                if ((((Number) flags).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    w0.O3_2.b("Say something\u2026", null, T0.w_2.c(T0.w_2.d, 0.5f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return r8.B_2.a;
            }
            case 1: {
                A0.v_2 composer = (A0.v_2) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    w0.H0_2.b(android.support.v4.media.session.b_2.Z(), "Send", null, ThemeColors.accent, composer, 3120, 4);
                }
                return r8.B_2.a;
            }
            case 2: {
                A0.v_2 composer = (A0.v_2) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    w0.H0_2.b(u0.e_2.c(), "Leave", androidx.compose.foundation.layout.d_2.n(M0.n_2.a, 18), T0.w_2.d, composer, 3504, 0);
                }
                return r8.B_2.a;
            }
            case 3: {
                A0.v_2 composer = (A0.v_2) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    // Cases 3 and 5 take their text style from field e of composer.l(w0.W3_2.a).
                    // Cases 0 and 4 pass null for the style.
                    w0.O3_2.b("\ud83c\udf81", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((w0.V3_2) composer.l(w0.W3_2.a)).e, composer, 6, 0, 65534);
                }
                return r8.B_2.a;
            }
            case 4: {
                A0.v_2 composer = (A0.v_2) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    w0.O3_2.b("Audio Board reward", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return r8.B_2.a;
            }
            // Every kind outside 0 to 4 takes this branch. The only instance built with such a
            // kind uses 5.
            default: {
                A0.v_2 composer = (A0.v_2) obj;
                if ((((Number) flags).intValue() & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    w0.O3_2.b("\ud83c\udf89", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((w0.V3_2) composer.l(w0.W3_2.a)).e, composer, 6, 0, 65534);
                }
                return r8.B_2.a;
            }
        }
    }
}
