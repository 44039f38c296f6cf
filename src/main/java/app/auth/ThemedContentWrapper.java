/*
 * Holds the arguments of a screen call. When invoked with a Compose Composer, it calls
 * RegistrationScreensKt.RegisterScreen for $switching_field 0 or AppUtils.LoginScreen for any
 * other value, passing the same three callbacks and view model.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispatch2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentWrapper implements Function2 {
    public final Function0 $onGender;
    public final Function0 $onLanguage;
    public final Function0 $onRegister;
    public final AuthViewModel $viewModel;
    public final int $$dirty;
    public final int $$dirty1;
    public final int $switching_field;

    public ThemedContentWrapper(Function0 function0, Function0 function02, Function0 function03, AuthViewModel authViewModel, int i, int i2, int i3) {
        this.$switching_field = i3;
        this.$onRegister = function0;
        this.$onLanguage = function02;
        this.$onGender = function03;
        this.$viewModel = authViewModel;
        this.$$dirty = i;
        this.$$dirty1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switching_field) {
            // The second argument is unboxed as an Integer, which throws NullPointerException if
            // it is null; its value is otherwise unused.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set bit 0 of $$dirty and pass it through updateChangedFlags, so a
                // stored 6 becomes updateChangedFlags(7). $$dirty1 is forwarded unchanged as the
                // last argument.
                int iE0 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                RegistrationScreensKt.RegisterScreen(this.$onRegister, this.$onLanguage, this.$onGender, this.$viewModel, composer, iE0, this.$$dirty1);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iE02 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1);
                AppUtils.LoginScreen(this.$onRegister, this.$onLanguage, this.$onGender, this.$viewModel, composer2, iE02, this.$$dirty1);
                return Unit.INSTANCE;
        }
    }
}
