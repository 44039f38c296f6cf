/*
 * Suspendable block that returns the connected value of an RtcState. invoke creates a fresh
 * instance holding the state and runs it at once.
 */
package app.live.room;

import app.beauty.RtcState;

public final class WrappedValueExtractor extends y8.i_2 implements F8.e_2 {

    public Object wrapped;

    public WrappedValueExtractor(int arity, w8.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final w8.d_2 create(Object value, w8.d_2 continuation) {
        WrappedValueExtractor wrappedValueExtractor = new WrappedValueExtractor(2, continuation);
        // The state must be stored here because invokeSuspend reads it. An instance made only by
        // the constructor has wrapped set to null, and running it would throw
        // NullPointerException.
        wrappedValueExtractor.wrapped = value;
        return wrappedValueExtractor;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((WrappedValueExtractor) create((RtcState) state, (w8.d_2) continuation)).invokeSuspend(r8.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x8.a_2 suspended = x8.a_2.COROUTINE_SUSPENDED;
        H8.a_2.j0(result);
        return ((RtcState) this.wrapped).connected;
    }
}
