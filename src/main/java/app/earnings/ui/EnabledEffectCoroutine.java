package app.earnings.ui;

public final class EnabledEffectCoroutine extends y8.i_2 implements F8.e_2 {
    public final F8.a_2 onSubmitted;
    public final A0.l1_2 uiState;

    public EnabledEffectCoroutine(F8.a_2 onSubmitted, A0.l1_2 uiState, w8.d_2 continuation) {
        super(2, continuation);
        this.onSubmitted = onSubmitted;
        this.uiState = uiState;
    }

    /**
     * Each run gets a new instance holding the same callback and state; the scope argument is not
     * kept.
     */
    @Override
    public final w8.d_2 create(Object obj, w8.d_2 continuation) {
        return new EnabledEffectCoroutine(this.onSubmitted, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EnabledEffectCoroutine) create((Q8.F_2) obj, (w8.d_2) obj2)).invokeSuspend(r8.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x8.a_2 coroutineSingletons = x8.a_2.COROUTINE_SUSPENDED;
        H8.a_2.j0(obj);
        T0.G_2 brush = EarningsScreensKt.brush;
        // The state is read once per run. onSubmitted fires only if submitted is already true at
        // that moment; a later change needs another run.
        if (((HostApplyUiState) this.uiState.getValue()).submitted) {
            this.onSubmitted.invoke();
        }
        return r8.B_2.a;
    }
}
