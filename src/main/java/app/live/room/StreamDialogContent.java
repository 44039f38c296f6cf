package app.live.room;

import A0.Composer;
import F8.Function2;
import T0.Color;
import r8.Unit;
import w0.H0_2;
import w0.O3_2;
import w0.V3_2;
import w0.W3_2;

/**
 * Fixed dialog and toolbar pieces. Each constant fixes which branch invoke renders.
 */
public final class StreamDialogContent implements Function2 {
    public static final StreamDialogContent ToolbarContent = new StreamDialogContent(0);
    public static final StreamDialogContent CloseIcon = new StreamDialogContent(1);
    public static final StreamDialogContent BlockedEmoji = new StreamDialogContent(2);
    public static final StreamDialogContent LiveClosedText = new StreamDialogContent(3);
    public static final StreamDialogContent EndStreamTitle = new StreamDialogContent(4);
    public static final StreamDialogContent DisconnectWarning = new StreamDialogContent(5);
    public static final StreamDialogContent CelebrationEmoji = new StreamDialogContent(6);
    public final int index;

    public StreamDialogContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object intVal) {
        Unit unit = Unit.INSTANCE;
        // Every index other than 0 to 5 renders the celebration emoji, so index 6 and any unknown
        // value look the same.
        switch (this.index) {
            case 0:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    M0.n_2 modifier = M0.n_2.a;
                    float bottomPadding;
                    // height and bottomPadding share the value 4. Split the assignment to change
                    // one without the other.
                    float height = bottomPadding = 4;
                    // 10 and 4 are the padding values and 36 the width value. The bar is drawn
                    // with Color.d at alpha 0.35 and clipped with corner value 2.
                    g0.q_2.a(androidx.compose.foundation.a_2.b(H8.a_2.clip(androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.r(androidx.compose.foundation.layout.a_2.o(modifier,
                            0.0F, 10, 0.0F, bottomPadding, 5), 36), height), n0.e_2.a(2)), Color.c(Color.d, 0.35F), T0.O_2.a), (Composer) composer,
                            0);
                }
                return unit;
            case 1:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    Z0.f_2 closeIcon = u0.e_2.c();
                    long tint = Color.d;
                    H0_2.b(closeIcon, "Close", androidx.compose.foundation.layout.d_2.n(M0.n_2.a, 18), tint, (Composer) composer, 3504, 0);
                }
                return unit;
            case 2:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Only this branch passes a size (28) and changed flags 3078. The other text
                    // branches pass 6.
                    O3_2.b("\ud83d\udeab", null, 0L, E.p_2.J(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 3078, 0, 131062);
                }
                return unit;
            case 3:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    O3_2.b("Live closed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                }
                return unit;
            case 4:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    O3_2.b("End your stream?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                }
                return unit;
            case 5:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    O3_2.b("Viewers will be disconnected right away.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                }
                return unit;
            default:
                if ((((Number) intVal).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {
                    // Only this branch reads a text style from the composer, field e of the value
                    // at W3_2.a.
                    O3_2.b("\ud83c\udf89", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((V3_2) ((Composer) composer).consume(W3_2.a)).e, (Composer) composer, 6, 0, 65534);
                }
                return unit;
        }
    }
}
