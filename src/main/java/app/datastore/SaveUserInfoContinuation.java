/*
 * Edit step that updates username, avatar and country and leaves the token and user id untouched.
 * The three values are captured at construction and carried into each instance that create binds
 * to a MutablePreferences; invoke then runs that instance with Unit.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveUserInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final String username;
    public final String avatar;
    public final String country;

    public SaveUserInfoContinuation(String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.username = str;
        this.avatar = str2;
        this.country = str3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        String str = this.avatar;
        String str2 = this.country;
        SaveUserInfoContinuation saveUserInfoContinuation = new SaveUserInfoContinuation(this.username, str, str2, continuation);
        saveUserInfoContinuation.result = preferences;
        return saveUserInfoContinuation;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveUserInfoContinuation saveUserInfoContinuation = (SaveUserInfoContinuation) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveUserInfoContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.result;
        // Each field is written only when it is non-null, so null means keep the stored value, not
        // clear it. For example, a new username with avatar and country null changes only the
        // username entry.
        String str = this.username;
        // An empty string is not null, so it is written and replaces the stored value.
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
