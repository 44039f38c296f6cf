/*
 * Edit step that writes only the ban end time and replaces any earlier one. Unlike
 * SaveLiveBanContinuation it does no expiry check and leaves the reason entry alone, so a past
 * time is stored as given.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLiveBanUntilContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * A primitive long, so this step always writes a value and cannot clear the entry.
     */
    public final long liveBanUntil;

    public SaveLiveBanUntilContinuation(long j, Continuation continuation) {
        super(2, continuation);
        this.liveBanUntil = j;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        // Carries the end time into a fresh instance bound to the preferences, which invoke then
        // runs.
        SaveLiveBanUntilContinuation saveLiveBanUntilContinuation = new SaveLiveBanUntilContinuation(this.liveBanUntil, continuation);
        saveLiveBanUntilContinuation.result = preferences;
        return saveLiveBanUntilContinuation;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveLiveBanUntilContinuation saveLiveBanUntilContinuation = (SaveLiveBanUntilContinuation) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveLiveBanUntilContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.result;
        preferences.set(PreferenceKeys.liveBanUntilKey, new Long(this.liveBanUntil));
        return Unit.INSTANCE;
    }
}
