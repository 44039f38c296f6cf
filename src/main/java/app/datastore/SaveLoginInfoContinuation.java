/*
 * Edit step that records a login. The token and user id are always written, while username, avatar
 * and country are written only when present. create copies all five values into a new instance
 * bound to the MutablePreferences, and invoke runs it once with Unit.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLoginInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final String authToken;
    /**
     * A primitive int, so user_id is always overwritten, even with 0.
     */
    public final int userId;
    public final String username;
    public final String avatar;
    public final String country;

    public SaveLoginInfoContinuation(String str, int i, String str2, String str3, String str4, Continuation continuation) {
        super(2, continuation);
        this.authToken = str;
        this.userId = i;
        this.username = str2;
        this.avatar = str3;
        this.country = str4;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        String str = this.avatar;
        String str2 = this.country;
        SaveLoginInfoContinuation saveLoginInfoContinuation = new SaveLoginInfoContinuation(this.authToken, this.userId, this.username, str, str2, continuation);
        saveLoginInfoContinuation.result = preferences;
        return saveLoginInfoContinuation;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveLoginInfoContinuation saveLoginInfoContinuation = (SaveLoginInfoContinuation) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveLoginInfoContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before anything is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.result;

        // The token and id come first and replace any values stored earlier.
        preferences.set(PreferenceKeys.authTokenKey, this.authToken);

        preferences.set(PreferenceKeys.userIdKey, new Integer(this.userId));

        // A null profile field leaves the stored entry as it is rather than clearing it; logging
        // in with country null keeps whatever country is already stored.
        String str = this.username;
        if (str != null) {
            preferences.set(PreferenceKeys.usernameKey, str);
        }
        String str2 = this.avatar;
        if (str2 != null) {
            preferences.set(PreferenceKeys.avatarKey, str2);
        }
        String str3 = this.country;
        if (str3 != null) {
            preferences.set(PreferenceKeys.countryKey, str3);
        }
        return Unit.INSTANCE;
    }
}
