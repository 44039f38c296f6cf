/*
 * Passes a month number derived from $todayMonth to $onMonthChange when invoked, with
 * $switching_field choosing the offset.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffsetInvokeAction implements Function0 {
    public final Function1 $onMonthChange;
    public final int $switching_field;
    public final int $todayMonth;

    public OffsetInvokeAction(int i, int i2, Function1 function1) {
        this.$switching_field = i2;
        this.$onMonthChange = function1;
        this.$todayMonth = i;
    }

    @Override
    public final Object invoke() {
        // Case 0 and any value other than 1 or 2 pass $todayMonth as is; case 1 subtracts one and
        // case 2 adds one. No bounds are applied here, so $todayMonth 12 in case 2 passes 13, and
        // 0 in case 1 passes -1.
        switch (this.$switching_field) {
            case 0:
                Integer numValueOf = Integer.valueOf(this.$todayMonth);
                this.$onMonthChange.invoke(numValueOf);
                return Unit.INSTANCE;
            case 1:
                Integer numValueOf2 = Integer.valueOf(this.$todayMonth - 1);
                this.$onMonthChange.invoke(numValueOf2);
                return Unit.INSTANCE;
            case 2:
                Integer numValueOf3 = Integer.valueOf(this.$todayMonth + 1);
                this.$onMonthChange.invoke(numValueOf3);
                return Unit.INSTANCE;
            default:
                Integer numValueOf4 = Integer.valueOf(this.$todayMonth);
                this.$onMonthChange.invoke(numValueOf4);
                return Unit.INSTANCE;
        }
    }
}
