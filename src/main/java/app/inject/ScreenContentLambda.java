package app.inject;

import A0.C0_2;
import A0.H_2;
import A0.d_2;
import A0.v_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.evmeto.live.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n6.AppearanceScreenKt;

import app.live.ui.StateHolders;

import app.datastore.ThemeMode;

import w0.V_2;
import w0.X_2;
import w0.e3_2;

public final class ScreenContentLambda implements Function2 {
    /**
     * 0 provides the two values, 1 wraps index 0 with a background, and any other value shows
     * AppearanceScreen wrapping index 1.
     */
    public final int index;
    public final MainActivity activity;

    public ScreenContentLambda(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.index) {
            case 0:
                v_2 composer = (v_2) p0;
                // Composes unless the low two bits of p1 are 2 and the composer allows skipping.
                if ((((Number) p1).intValue() & 3) != 2 || !composer.G()) {
                    C0_2[] providedValueArr = new C0_2[2];
                    H_2 compositionLocal = StateHolders.falseState;
                    // Static read of MainActivity; the value is not used
                    int stability = MainActivity.stability;
                    // Both values are read from the activity on every composition of this branch.
                    providedValueArr[0] = compositionLocal.a(activity.isInPipMode());
                    providedValueArr[1] = StateHolders.otherState.a(activity.lifecycleCallback);
                    d_2.b(providedValueArr, ComposableHolder.content, composer, 56);
                } else {
                    composer.V();
                }
                return unit;
            case 1:
                v_2 composer2 = (v_2) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer2.G()) {
                    // Background is field n of the value the composer returns for X_2.a.
                    long background = ((V_2) composer2.l(X_2.a)).n;
                    // Builds a new index-0 lambda bound to the same activity.
                    Function2 content = I0.c_2.c(2033541658, new ScreenContentLambda(activity, 0), composer2);
                    e3_2.a(androidx.compose.foundation.layout.d_2.c, null, background, 0L, 0.0f, 0.0f, null, content, composer2, 12582918, 122);
                } else {
                    composer2.V();
                }
                return unit;
            default:
                v_2 composer3 = (v_2) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer3.G()) {
                    // Each c0 start is closed by one of the two r(false) calls below; keep them
                    // paired.
                    composer3.c0(1890788296);
                    ViewModelStoreOwner current = E2.b_2.a(composer3);
                    // Without a ViewModelStoreOwner this branch throws instead of rendering.
                    if (current != null) {
                        l8.f_2 holder = u0.f_2.a(current, composer3);
                        composer3.c0(1729797275);
                        // Extras come from the owner when it has a default factory; otherwise
                        // D2.a_2.c is used.
                        ViewModel v = a.a_2.a0(n6.d_2.class, current, holder, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : D2.a_2.c, composer3);
                        composer3.r(false);
                        composer3.r(false);
                        // uiState is read through d_2.y, and its current value selects the
                        // ThemeMode shown.
                        AppearanceScreenKt.AppearanceScreen((ThemeMode) d_2.y(((n6.d_2) v).uiState, composer3, 0).getValue(), I0.c_2.c(-551610027, new ScreenContentLambda(activity, 1), composer3), composer3, 48, 0);
                    } else {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                } else {
                    composer3.V();
                }
                return unit;
        }
    }
}
