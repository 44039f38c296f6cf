/*
 * Stores a long, a modifier, a callback and two ints. On invoke it forwards them to
 * LoadingIndicator.TimedIndicator, with the A0.v_2 taken from the first argument.
 */
package app.live.ui;

public final class LongBoundAction implements F8.e_2 {
    public final long time;
    public final M0.q_2 state;
    public final F8.a_2 callback;
    public final int flags;
    public final int extra;

    public LongBoundAction(long time, M0.q_2 state, F8.a_2 callback, int flags, int extra) {
        this.time = time;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input, Object changed) {
        A0.v_2 parentState = (A0.v_2) input;
        // Only flags gets its lowest bit set and passes through A0.d_2.e0; extra is forwarded
        // unchanged.
        int nextFlags = flags | 1;
        nextFlags = A0.d_2.e0(nextFlags);
        LoadingIndicator.TimedIndicator(
            time,
            state,
            callback,
            parentState,
            nextFlags,
            this.extra
        );
        return r8.B_2.a;
    }
}
