/*
 * Re-invokes one of two screen composables with stored arguments: kind 0 calls
 * ComposableFunction2EvriToComponents.EvriToScreen and kind 1 calls UiUtils.ProfileScreen. Each
 * constructor fixes kind together with the types it stores in payload and model. invoke casts them
 * back by kind, so the pairing set in the constructors is what keeps those casts valid.
 */
package app.evrito;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;
import app.host.ui.UiUtils;
import app.profile.edit.FollowListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final int id;
    public final Function0 action;
    public final Function1 content;
    public final Object payload;
    public final ViewModel model;
    public final int changed;
    public final int defaultFlags;

    /**
     * Kind 0: payload holds a Function0 and model holds an EvriToViewModel.
     */
    public ComposableWrapper(int id, Function0 action, Function1 content, Function0 payload, EvriToViewModel model, int changed, int defaultFlags) {
        this.kind = 0;
        this.id = id;
        this.action = action;
        this.content = content;
        this.payload = payload;
        this.model = model;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1: payload holds the String title and model holds a FollowListViewModel.
     */
    public ComposableWrapper(int id, String title, Function0 action, Function1 content, FollowListViewModel followListViewModel, int changed, int defaultFlags) {
        this.kind = 1;
        this.id = id;
        this.payload = title;
        this.action = action;
        this.content = content;
        this.model = followListViewModel;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flag value is computed once, before the switch, and passed to either screen together
        // with defaultFlags unchanged.
        int c = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 0:
                ComposableFunction2EvriToComponents.EvriToScreen(
                        this.id, this.action, this.content,
                        (Function0) this.payload,
                        (EvriToViewModel) this.model, composer, c,
                        this.defaultFlags);
                return Unit.INSTANCE;
            // The default branch covers kind 1; kind is only ever 0 or 1 because the constructors
            // set nothing else.
            default:
                UiUtils.ProfileScreen(
                        this.id, (String) this.payload,
                        this.action, this.content,
                        (FollowListViewModel) this.model, composer, c,
                        this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
