package app.live.room;

/**
 * Invokes the callback when the live room state reports the stream as ended.
 */
public final class StreamFlagCheck extends y8.i_2 implements F8.e_2 {
    public final A0.l1_2 stateHolder;

    public final F8.a_2 onFlagged;

    public StreamFlagCheck(F8.a_2 onFlagged, A0.l1_2 stateHolder, w8.d_2 continuation) {
        super(2, continuation);
        this.onFlagged = onFlagged;
        this.stateHolder = stateHolder;
    }

    @Override
    public final w8.d_2 create(Object value, w8.d_2 continuation) {
        return new StreamFlagCheck(this.onFlagged, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StreamFlagCheck check = (StreamFlagCheck) create((Q8.F_2) scope, (w8.d_2) continuation);
        r8.B_2 unit = r8.B_2.a;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x8.a_2 suspended = x8.a_2.COROUTINE_SUSPENDED;
        H8.a_2.j0(result);
        float padding = LiveRoomScreenKt.screenPadding;
        if (((LiveRoomUiState) this.stateHolder.getValue()).ended) {
            this.onFlagged.invoke();
        }
        return r8.B_2.a;
    }
}
