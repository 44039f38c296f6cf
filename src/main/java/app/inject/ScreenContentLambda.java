/*
 * Builds the activity's Compose content as three nested levels chosen by index. The outermost
 * level, any index other than 0 or 1, gets AppearanceSettings from a Hilt view-model factory and
 * runs AppTheme with its current ThemeMode. Inside it, index 1 draws a full-size surface in the
 * theme's background colour. Inside that, index 0 provides activity.isInPipMode() and
 * activity.lifecycleCallback to ContentLambda's navigation graph and update dialog. Each level
 * creates the next one as a new ScreenContentLambda over the same activity.
 */
package app.inject;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;

import com.evmeto.live.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppThemeKt;

import app.live.ui.StateHolders;

import app.datastore.ThemeMode;

import appearance.AppearanceSettings;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import app.compat.ComposeBridge;

public final class ScreenContentLambda implements Function2 {
    /**
     * 0 provides the two values, 1 wraps index 0 with a background, and any other value shows
     * AppTheme wrapping index 1.
     */
    public final int index;
    /**
     * Read by every level and passed unchanged to each nested ScreenContentLambda.
     */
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
                Composer composer = (Composer) p0;
                // Same skip test as ContentLambda: the group is skipped only when (p1 & 3) equals
                // 2 and the composer allows skipping.
                if ((((Number) p1).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ProvidedValue[] providedValueArr = new ProvidedValue[2];
                    DynamicProvidableCompositionLocal compositionLocal = StateHolders.falseState;
                    // Static read of MainActivity; the value is not used
                    int stability = MainActivity.stability;
                    providedValueArr[0] = compositionLocal.provides(activity.isInPipMode());
                    // lifecycleCallback is provided as it stands, and the field is read again each
                    // time this level recomposes.
                    providedValueArr[1] = StateHolders.otherState.provides(activity.lifecycleCallback);
                    // ComposableHolder.content wraps ContentLambda, so the navigation graph and
                    // update dialog are the code that reads these two values.
                    CompositionLocalKt.CompositionLocalProvider(providedValueArr, (Function2) ComposableHolder.content, composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The background colour of the current ColorScheme (LocalColorScheme).
                    long background = ComposeBridge.background((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme()));
                    // rememberComposableLambda keeps one composable lambda object in the
                    // composition and points it at the new index-0 content on each recomposition.
                    Function2 content = ComposableLambdaKt.rememberComposableLambda(2033541658, true, new ScreenContentLambda(activity, 0), composer2, 54);
                    // fillMaxSize with fraction 1.0f makes the surface cover all the space it is
                    // given.
                    ComposeBridge.surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, background, 0L, 0.0f, 0.0f, null, content, composer2, 12582918, 122);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // Each startReplaceableGroup is closed by one of the two endReplaceableGroup calls
                    // below; keep them paired.
                    composer3.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer3, 6);
                    if (current != null) {
                        // The factory is made from the current owner, and AppearanceSettings is
                        // then fetched from that owner's store. With a null key, the same instance
                        // comes back on each recomposition while the owner keeps it.
                        ViewModelProvider.Factory holder = HiltViewModelKt.createHiltViewModelFactory(current, composer3, 0);
                        composer3.startReplaceableGroup(1729797275);
                        // Extras come from the owner when it has a default factory; otherwise
                        // CreationExtras.Empty is used.
                        ViewModel v = ViewModelKt.viewModel(AppearanceSettings.class, current, null, holder, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, composer3, 0, 0);
                        composer3.endReplaceableGroup();
                        composer3.endReplaceableGroup();
                        // uiState is read through collectAsState, and its current value selects the
                        // ThemeMode shown.
                        AppThemeKt.AppTheme((ThemeMode) SnapshotStateKt.collectAsState(((AppearanceSettings) v).uiState, null, composer3, 0, 1).getValue(), (Function2) ComposableLambdaKt.rememberComposableLambda(-551610027, true, new ScreenContentLambda(activity, 1), composer3, 54), composer3, 48, 0);
                    } else {
                        // A ViewModelStoreOwner must be present in the composition; without one,
                        // this level throws instead of drawing.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
