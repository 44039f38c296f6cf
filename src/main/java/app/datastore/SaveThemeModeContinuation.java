/*
 * Edit step that saves a theme choice as text. It writes the enum constant's name under the key of
 * the ThemeModeStore it was built with, replacing any earlier value. create passes the store and
 * the mode on to each fresh instance.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveThemeModeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final ThemeModeStore store;
    /**
     * The value is saved through name(), so the stored text is the constant's exact name, and
     * renaming a constant changes what gets written.
     */
    public final ThemeMode mode;

    public SaveThemeModeContinuation(ThemeModeStore store, ThemeMode mode, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.mode = mode;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SaveThemeModeContinuation saveThemeModeContinuation = new SaveThemeModeContinuation(this.store, this.mode, continuation);
        saveThemeModeContinuation.result = preferences;
        return saveThemeModeContinuation;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveThemeModeContinuation saveThemeModeContinuation = (SaveThemeModeContinuation) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveThemeModeContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before the key is set.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.result).set(this.store.themeKey, this.mode.name());
        return Unit.INSTANCE;
    }
}
