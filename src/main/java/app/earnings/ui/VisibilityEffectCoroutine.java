package app.earnings.ui;

public final class VisibilityEffectCoroutine extends y8.i_2 implements F8.e_2 {
    public final F8.a_2 onDone;
    public final A0.l1_2 uiState;

    public VisibilityEffectCoroutine(F8.a_2 onDone, A0.l1_2 uiState, w8.d_2 continuation) {
        super(2, continuation);
        this.onDone = onDone;
        this.uiState = uiState;
    }

    /**
     * Each run gets a new instance with the same captured values; the scope argument is dropped.
     */
    @Override
    public final w8.d_2 create(Object obj, w8.d_2 continuation) {
        return new VisibilityEffectCoroutine(this.onDone, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityEffectCoroutine) create((Q8.F_2) obj, (w8.d_2) obj2)).invokeSuspend(r8.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x8.a_2 coroutineSingletons = x8.a_2.COROUTINE_SUSPENDED;
        H8.a_2.j0(obj);
        T0.G_2 brush = EarningsScreensKt.brush;
        // Checked once per run: onDone fires only if done is already true when this runs, not when
        // it changes later.
        if (((WithdrawUiState) this.uiState.getValue()).done) {
            this.onDone.invoke();
        }
        return r8.B_2.a;
    }
}
