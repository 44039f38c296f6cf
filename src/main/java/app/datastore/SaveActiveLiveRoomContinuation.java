/*
 * Edit step that stores or clears the active live room id in a preferences store. The id is
 * captured at construction. create copies it into a new instance bound to the MutablePreferences,
 * and invoke runs that instance straight away with Unit.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveActiveLiveRoomContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Null means no active room; any non-null value, 0 included, is stored unchanged.
     */
    public final Integer activeLiveRoom;

    public SaveActiveLiveRoomContinuation(Integer num, Continuation continuation) {
        super(2, continuation);
        this.activeLiveRoom = num;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SaveActiveLiveRoomContinuation saveActiveLiveRoomContinuation = new SaveActiveLiveRoomContinuation(this.activeLiveRoom, continuation);
        saveActiveLiveRoomContinuation.result = preferences;
        return saveActiveLiveRoomContinuation;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveActiveLiveRoomContinuation saveActiveLiveRoomContinuation = (SaveActiveLiveRoomContinuation) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveActiveLiveRoomContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before editing.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.result;

        Integer num = this.activeLiveRoom;
        // For example, null removes active_live_room, while 42 writes 42 under that key, replacing
        // any earlier id.
        if (num == null) {
            preferences.remove(PreferenceKeys.activeLiveRoomKey);
        } else {
            preferences.set(PreferenceKeys.activeLiveRoomKey, num);
        }
        return Unit.INSTANCE;
    }
}
