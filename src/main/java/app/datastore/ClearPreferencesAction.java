/*
 * Empties a preferences store in one edit step. invoke calls create, which builds a new instance
 * holding the given MutablePreferences, then runs that instance's invokeSuspend with Unit, which
 * removes every entry.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearPreferencesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences handed to create; invokeSuspend casts it back, so it must be
     * set before that call.
     */
    public Object result;

    /**
     * The int goes to SuspendLambda as the arity; create always passes 2.
     */
    public ClearPreferencesAction(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        ClearPreferencesAction clearPreferencesAction = new ClearPreferencesAction(2, continuation);
        clearPreferencesAction.result = preferences;
        return clearPreferencesAction;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        ClearPreferencesAction clearPreferencesAction = (ClearPreferencesAction) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        clearPreferencesAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the store is touched.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.result;
        preferences.clear();
        return Unit.INSTANCE;
    }
}
