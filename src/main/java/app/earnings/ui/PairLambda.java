package app.earnings.ui;

/**
 * Both variants call RequestWithdrawalForm with identical arguments, so the variant value has no
 * effect on what is drawn.
 */
public final class PairLambda implements F8.e_2 {
    public final int variant;
    public final F8.a_2 onBack;
    public final F8.a_2 onSubmit;
    public final HostProfileViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * i is changed, i2 is defaults and i3 is variant, which is not the field order.
     */
    public PairLambda(F8.a_2 onBack, F8.a_2 onSubmit, HostProfileViewModel hostProfileViewModel, int i, int i2, int i3) {
        this.variant = i3;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.viewModel = hostProfileViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                A0.v_2 composer = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                F8.a_2 onBack = this.onBack;
                F8.a_2 onSubmit = this.onSubmit;
                HostProfileViewModel hostProfileViewModel = this.viewModel;
                // Bit 0 of changed is set before forwarding; defaults goes through unchanged.
                EarningsScreensKt.RequestWithdrawalForm(onBack, onSubmit, hostProfileViewModel, composer, A0.d_2.e0(this.changed | 1), this.defaults);
                return r8.B_2.a;
            default:
                A0.v_2 composer2 = (A0.v_2) obj;
                ((Integer) obj2).intValue();
                F8.a_2 onBack2 = this.onBack;
                F8.a_2 onSubmit2 = this.onSubmit;
                HostProfileViewModel hostProfileViewModel2 = this.viewModel;
                EarningsScreensKt.RequestWithdrawalForm(onBack2, onSubmit2, hostProfileViewModel2, composer2, A0.d_2.e0(this.changed | 1), this.defaults);
                return r8.B_2.a;
        }
    }
}
