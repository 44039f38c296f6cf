package app.earnings.ui;

public final class RanksLambda implements F8.e_2 {
    public final int variant;
    public final boolean active;

    public RanksLambda(int i, boolean z) {
        this.variant = i;
        this.active = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.active;
        int i = this.variant;
        A0.v_2 composer = (A0.v_2) obj;
        int changed = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Emission is skipped only when the low two bits of changed equal 2 and
                // composer.G() is true. For example, 6 (binary 110) can skip but 7 (binary 111)
                // cannot.
                if ((changed & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    w0.O3_2.b(z ? "Ranks" : "Levels", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return r8.B_2.a;
            default:
                if ((changed & 3) == 2 && composer.G()) {
                    composer.V();
                } else {
                    if (z) {
                        // Both branches open with composer.b0 under distinct keys and share the
                        // single composer.r(false) after them. Keep that pairing when editing
                        // either branch.
                        composer.b0(-821126650);
                        M0.q_2 modifier = androidx.compose.foundation.layout.d_2.n(M0.n_2.a, 16);
                        w0.Q1_2.a(2, 0, 438, 24, T0.w_2.d, 0L, composer, modifier);
                    } else {
                        composer.b0(-820870249);
                        w0.H0_2.b(android.support.v4.media.session.b_2.Z(), "Send", null, T0.w_2.d, composer, 3120, 4);
                    }
                    composer.r(false);
                }
                return r8.B_2.a;
        }
    }
}
