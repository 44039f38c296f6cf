package app.live.ui;

public abstract class StateHolders {
    public static final A0.H_2 falseState;
    public static final A0.H_2 otherState;

    static {
        // The seed 0 factory produces Boolean.FALSE and the seed 1 factory produces a new
        // K5.s_2(14). Both holders share the same policy.
        StateFactory falseFactory = new StateFactory(0);
        A0.g0_2 policy = A0.g0_2.f;
        falseState = new A0.H_2(policy, falseFactory);
        StateFactory otherFactory = new StateFactory(1);
        otherState = new A0.H_2(policy, otherFactory);
    }
}
