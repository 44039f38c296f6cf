/*
 * Multiplies an integer input by $multiplier and divides the product by three, with
 * $switching_field choosing the sign.
 */
package app.auth;

import kotlin.jvm.functions.Function1;

public final class SignedScale implements Function1 {
    public final int $multiplier;
    public final int $switching_field;

    public SignedScale(int i, int i2) {
        this.$switching_field = i2;
        this.$multiplier = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int ordinal = (Integer) obj;
        // Cases 0, 2 and 4 keep the sign; 1, 3 and any other value negate it. Division truncates
        // toward zero, so input 2 with multiplier 5 gives 10/3 = 3, or -3 when negated. The
        // product wraps if it overflows int before the division.
        switch (this.$switching_field) {
            case 0:
                return ordinal * this.$multiplier / 3;
            case 1:
                return -ordinal * this.$multiplier / 3;
            case 2:
                return ordinal * this.$multiplier / 3;
            case 3:
                return -ordinal * this.$multiplier / 3;
            case 4:
                return ordinal * this.$multiplier / 3;
            default:
                return -ordinal * this.$multiplier / 3;
        }
    }
}
