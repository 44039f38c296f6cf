/*
 * Edit step that stores or clears a live ban in the preferences store. It takes an end time and a
 * reason, decides when it runs whether the ban is still in force, and keeps the two ban entries in
 * step. This step never leaves a reason stored without an end time.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SaveLiveBanContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object result;
    /**
     * An end time in epoch milliseconds, checked against System.currentTimeMillis; null means no
     * ban.
     */
    public final Long liveBanUntil;
    public final String liveBanReason;

    public SaveLiveBanContinuation(Long l, String str, Continuation continuation) {
        super(2, continuation);
        this.liveBanUntil = l;
        this.liveBanReason = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SaveLiveBanContinuation saveLiveBanContinuation = new SaveLiveBanContinuation(this.liveBanUntil, this.liveBanReason, continuation);
        saveLiveBanContinuation.result = preferences;
        return saveLiveBanContinuation;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveLiveBanContinuation saveLiveBanContinuation = (SaveLiveBanContinuation) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveLiveBanContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        MutablePreferences preferences = (MutablePreferences) this.result;

        // Only a ban that is still running is stored; otherwise both ban entries are removed.
        Long l = this.liveBanUntil;
        // The clock is read when the edit runs, so an end time that passes between building and
        // running this step counts as expired. An end time equal to the current millisecond also
        // counts as over.
        if (l == null || l.longValue() <= System.currentTimeMillis()) {
            preferences.remove(PreferenceKeys.liveBanUntilKey);

            preferences.remove(PreferenceKeys.liveBanReasonKey);
        } else {
            preferences.set(PreferenceKeys.liveBanUntilKey, l);

            String str = this.liveBanReason;
            // A blank reason such as "  " is removed, so an older reason is not kept next to the
            // new end time.
            if (str == null || StringsKt.isBlank(str)) {
                preferences.remove(PreferenceKeys.liveBanReasonKey);
            } else {
                preferences.set(PreferenceKeys.liveBanReasonKey, str);
            }
        }

        return Unit.INSTANCE;
    }
}
