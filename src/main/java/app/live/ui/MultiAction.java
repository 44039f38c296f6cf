/*
 * Defers one of four composable calls, each taking six objects and two ints. The objects sit in
 * generic slots and are cast by kind inside invoke. Kind 0 renders LoadingIndicator.InfoCard, kind
 * 1 AppNavHostKt.AppNavGraph, kind 2 NotificationScreenKt.NotificationScreen, and any other kind
 * BadgeUi.BadgeCard. In every branch, index gets its lowest bit set and passes through A0.d_2.e0,
 * while count is forwarded unchanged as the last argument.
 */
package app.live.ui;

import app.badge.BadgeUi;
import app.navigation.AppNavHostKt;
import notifications.NotificationViewModel;
import app.notification.ui.NotificationScreenKt;
import java.util.List;

public final class MultiAction implements F8.e_2 {
    /**
     * Set by the constructor: the typed overloads fix 0 or 2, and the Object overload takes it
     * from seed, which is the only way to reach kind 1 and the BadgeCard branch.
     */
    public final int kind;
    /**
     * Always the last object argument of the target call, whatever its type in that branch.
     */
    public final Object callback;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Used as the int that gets its lowest bit set, not as a position.
     */
    public final int index;
    public final int count;

    /**
     * Typed overload for kind 2; the view model lands in fifth, matching the cast in the
     * NotificationScreen branch.
     */
    public MultiAction(
        F8.a_2 onClose,
        F8.c_2 first,
        F8.c_2 second,
        F8.e_2 third,
        F8.c_2 fourth,
        NotificationViewModel viewModel,
        int index,
        int count
    ) {
        this.kind = 2;
        this.callback = onClose;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = viewModel;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        A0.v_2 parentState = (A0.v_2) input;
        switch (this.kind) {
            case 0: {
                // InfoCard takes fifth before fourth, which is why the kind 0 constructor stores
                // the modifier in fifth and the label in fourth.
                int nextFlags = A0.d_2.e0(this.index | 1);
                LoadingIndicator.InfoCard(
                    (Z0.f_2) this.first,
                    (String) this.second,
                    (String) this.third,
                    (M0.q_2) this.fifth,
                    (String) this.fourth,
                    (F8.a_2) this.callback,
                    parentState,
                    nextFlags,
                    this.count
                );
                return r8.B_2.a;
            }
            case 1: {
                int nextFlags = A0.d_2.e0(this.index | 1);
                // The slot types for kind 1 are checked only here, so a seed of 1 with objects of
                // other types fails with a ClassCastException.
                AppNavHostKt
                    .AppNavGraph(
                        (L2.G_2) this.first,
                        (W5.b0_2) this.second,
                        (W5.a_2) this.third,
                        (W5.A_2) this.fourth,
                        (W5.q_2) this.fifth,
                        (W5.p_2) this.callback,
                        parentState,
                        nextFlags,
                        this.count
                    );
                return r8.B_2.a;
            }
            case 2: {
                int nextFlags = A0.d_2.e0(this.index | 1);
                NotificationScreenKt
                    .NotificationScreen(
                        (F8.a_2) this.callback,
                        (F8.c_2) this.first,
                        (F8.c_2) this.second,
                        (F8.e_2) this.third,
                        (F8.c_2) this.fourth,
                        (NotificationViewModel) this.fifth,
                        parentState,
                        nextFlags,
                        this.count
                    );
                return r8.B_2.a;
            }
            // Reached for kind 3 and every other unmatched value; fourth must then be a List and
            // fifth a modifier.
            default: {
                int nextFlags = A0.d_2.e0(this.index | 1);
                BadgeUi.BadgeCard(
                    (Z0.f_2) this.first,
                    (String) this.second,
                    (String) this.third,
                    (List) this.fourth,
                    (M0.q_2) this.fifth,
                    (F8.a_2) this.callback,
                    parentState,
                    nextFlags,
                    this.count
                );
                return r8.B_2.a;
            }
        }
    }

    /**
     * Typed overload for kind 0. Its parameter order follows InfoCard's argument order, not the
     * slot order.
     */
    public MultiAction(
        Z0.f_2 font,
        String title,
        String subtitle,
        M0.q_2 modifier,
        String label,
        F8.a_2 onClick,
        int index,
        int count
    ) {
        this.kind = 0;
        this.first = font;
        this.second = title;
        this.third = subtitle;
        this.fifth = modifier;
        this.fourth = label;
        this.callback = onClick;
        this.index = index;
        this.count = count;
    }

    /**
     * No type checks happen here; the objects must match the casts of whichever branch seed
     * selects.
     */
    public MultiAction(
        Object first,
        Object second,
        Object third,
        Object fourth,
        Object fifth,
        Object callback,
        int index,
        int count,
        int seed
    ) {
        this.kind = seed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.callback = callback;
        this.index = index;
        this.count = count;
    }
}
