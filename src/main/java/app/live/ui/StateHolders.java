package app.live.ui;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class StateHolders {
    public static final DynamicProvidableCompositionLocal falseState;
    public static final DynamicProvidableCompositionLocal otherState;

    static {
        // The seed 0 factory produces Boolean.FALSE and the seed 1 factory produces a new
        // NoOpCallback. Both holders share the same policy.
        StateFactory falseFactory = new StateFactory(0);
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        falseState = new DynamicProvidableCompositionLocal(policy, falseFactory);
        StateFactory otherFactory = new StateFactory(1);
        otherState = new DynamicProvidableCompositionLocal(policy, otherFactory);
    }
}
