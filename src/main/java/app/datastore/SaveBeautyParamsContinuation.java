/*
 * Edit step that copies every field of a BeautySettings object into the preferences store, one key
 * per field. create passes the same settings reference on to each fresh instance, and the fields
 * are read only when invokeSuspend runs. All thirteen keys are overwritten in one edit, and no
 * entry is removed.
 */
package app.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import app.beauty.BeautySettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveBeautyParamsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Read field by field inside invokeSuspend; it must be non-null there, because the first
     * access dereferences it.
     */
    public final BeautySettings params;

    public SaveBeautyParamsContinuation(BeautySettings beautySettings, Continuation continuation) {
        super(2, continuation);
        this.params = beautySettings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object preferences, kotlin.coroutines.Continuation continuation) {
        SaveBeautyParamsContinuation saveBeautyParamsContinuation = new SaveBeautyParamsContinuation(this.params, continuation);
        saveBeautyParamsContinuation.result = preferences;
        return saveBeautyParamsContinuation;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        SaveBeautyParamsContinuation saveBeautyParamsContinuation = (SaveBeautyParamsContinuation) create((MutablePreferences) preferences, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveBeautyParamsContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.result;

        // All the keys are distinct, so the order of these set calls does not change the stored
        // result.
        preferences.set(PreferenceKeys.enabledKey, Boolean.valueOf(this.params.enabled));

        // The four float fields are boxed as Float to fit their Float keys; for example a
        // smoothness of 0.5f is stored as 0.5 under smoothness.
        float f = this.params.smoothness;
        preferences.set(PreferenceKeys.smoothnessKey, new Float(f));

        float f2 = this.params.lightening;
        preferences.set(PreferenceKeys.lighteningKey, new Float(f2));

        float f3 = this.params.redness;
        preferences.set(PreferenceKeys.rednessKey, new Float(f3));

        float f4 = this.params.sharpness;
        preferences.set(PreferenceKeys.sharpnessKey, new Float(f4));

        // The eight face-shape fields are boxed as Integer for their Integer keys. There is no
        // range check here, so any int, negative or large, is written as given.
        int i = this.params.faceContour;
        preferences.set(PreferenceKeys.faceContourKey, new Integer(i));

        int i2 = this.params.faceLength;
        preferences.set(PreferenceKeys.faceLengthKey, new Integer(i2));

        int i3 = this.params.cheekbone;
        preferences.set(PreferenceKeys.cheekboneKey, new Integer(i3));

        int i4 = this.params.chin;
        preferences.set(PreferenceKeys.chinKey, new Integer(i4));

        int i5 = this.params.eyeScale;
        preferences.set(PreferenceKeys.eyeScaleKey, new Integer(i5));

        int i6 = this.params.noseWidth;
        preferences.set(PreferenceKeys.noseWidthKey, new Integer(i6));

        int i7 = this.params.mouthScale;
        preferences.set(PreferenceKeys.mouthScaleKey, new Integer(i7));

        int i8 = this.params.forehead;
        preferences.set(PreferenceKeys.foreheadKey, new Integer(i8));

        return Unit.INSTANCE;
    }
}
