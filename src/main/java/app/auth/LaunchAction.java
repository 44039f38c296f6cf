/*
 * Each invoke builds a new sign-in coroutine object from $context and $viewModel and hands it,
 * with the captured scope $this_launch, to H_2.y.
 */
package app.auth;

import Q8.H_2;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements Function0 {
    public final Context $context;
    public final AuthViewModel $viewModel;
    public final CoroutineScope $this_launch;
    public final int $switching_field;

    public LaunchAction(CoroutineScope coroutineScope, Context context, AuthViewModel authViewModel, int i) {
        this.$switching_field = i;
        this.$this_launch = coroutineScope;
        this.$context = context;
        this.$viewModel = authViewModel;
    }

    @Override
    public final Object invoke() {
        // $switching_field 0 selects GoogleSignInCoroutine, and any other value selects
        // GoogleSignInAction. Both get a null continuation and the same trailing 3, and a new
        // object is made on every call, so no state carries over between invokes.
        switch (this.$switching_field) {
            case 0:
                GoogleSignInCoroutine googleSignInCoroutine = new GoogleSignInCoroutine(this.$context, this.$viewModel, null);
                H_2.y(this.$this_launch, null, null, googleSignInCoroutine, 3);
                return Unit.INSTANCE;
            default:
                GoogleSignInAction googleSignInAction = new GoogleSignInAction(this.$context, this.$viewModel, null);
                H_2.y(this.$this_launch, null, null, googleSignInAction, 3);
                return Unit.INSTANCE;
        }
    }
}
