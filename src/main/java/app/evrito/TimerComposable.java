/*
 * Captures points, rank, bonus and a click callback. When invoked with a Composer, it calls
 * ComposableFunction2EvriToComponents.PointsRow with them in that order, adding the composer and
 * the value from A0.d_2.e0(changed | 1).
 */
package app.evrito;

import A0.Composer;
import F8.Function0;
import F8.Function2;
import r8.Unit;

public final class TimerComposable implements Function2 {
    public final long points;
    public final int rank;
    public final long bonus;
    public final Function0 onClick;
    public final int changed;

    public TimerComposable(long points, int rank, long bonus, Function0 onClick, int changed) {
        this.points = points;
        this.rank = rank;
        this.bonus = bonus;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 sets the lowest bit first; for example, 8 becomes 9.
        int c = A0.d_2.e0(this.changed | 1);
        ComposableFunction2EvriToComponents.PointsRow(
                this.points, this.rank, this.bonus,
                this.onClick, composer, c);
        return Unit.INSTANCE;
    }
}
