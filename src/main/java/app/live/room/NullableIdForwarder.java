package app.live.room;

/**
 * Passes the created room id to the callback once the state holds one.
 */
public final class NullableIdForwarder extends y8.i_2 implements F8.e_2 {
    public final A0.l1_2 stateHolder;

    public final F8.c_2 onValue;

    public NullableIdForwarder(F8.c_2 onValue, A0.l1_2 stateHolder, w8.d_2 continuation) {
        super(2, continuation);
        this.onValue = onValue;
        this.stateHolder = stateHolder;
    }

    @Override
    public final w8.d_2 create(Object value, w8.d_2 continuation) {
        return new NullableIdForwarder(this.onValue, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        NullableIdForwarder forwarder = (NullableIdForwarder) create((Q8.F_2) scope, (w8.d_2) continuation);
        r8.B_2 unit = r8.B_2.a;
        forwarder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x8.a_2 suspended = x8.a_2.COROUTINE_SUSPENDED;
        H8.a_2.j0(result);
        Integer roomId = ((GoLiveUiState) this.stateHolder.getValue()).createdRoomId;
        // The callback is called only with a non-null Integer. A null id sends nothing.
        if (roomId != null) {
            this.onValue.invoke(roomId);
        }
        return r8.B_2.a;
    }
}
