/*
 * Declares the typed keys under which settings and session data live in a DataStore preferences
 * store. Each key pairs a stored name with a value type, so reading and writing the same entry
 * means using the same key object with the same type. The save lambdas in this package write the
 * beauty fields as one group and the login data as another, and they write or remove the live-room
 * and ban entries on their own.
 */
package app.datastore;

import androidx.datastore.preferences.core.Preferences;

public abstract class PreferenceKeys {
    public static final Preferences.Key<Boolean> enabledKey = new Preferences.Key<>("enabled");
    /**
     * The four slider values are Float keys, while the face-shape keys below are Integer keys;
     * SaveBeautyParamsContinuation boxes each field to match.
     */
    public static final Preferences.Key<Float> smoothnessKey = new Preferences.Key<>("smoothness");
    public static final Preferences.Key<Float> lighteningKey = new Preferences.Key<>("lightening");
    public static final Preferences.Key<Float> rednessKey = new Preferences.Key<>("redness");
    public static final Preferences.Key<Float> sharpnessKey = new Preferences.Key<>("sharpness");
    public static final Preferences.Key<Integer> faceContourKey = new Preferences.Key<>("face_contour");
    public static final Preferences.Key<Integer> faceLengthKey = new Preferences.Key<>("face_length");
    public static final Preferences.Key<Integer> cheekboneKey = new Preferences.Key<>("cheekbone");
    public static final Preferences.Key<Integer> chinKey = new Preferences.Key<>("chin");
    public static final Preferences.Key<Integer> eyeScaleKey = new Preferences.Key<>("eye_scale");
    public static final Preferences.Key<Integer> noseWidthKey = new Preferences.Key<>("nose_width");
    public static final Preferences.Key<Integer> mouthScaleKey = new Preferences.Key<>("mouth_scale");
    public static final Preferences.Key<Integer> foreheadKey = new Preferences.Key<>("forehead");
    public static final Preferences.Key<String> authTokenKey = new Preferences.Key<>("auth_token");
    public static final Preferences.Key<Integer> userIdKey = new Preferences.Key<>("user_id");
    public static final Preferences.Key<String> usernameKey = new Preferences.Key<>("username");
    public static final Preferences.Key<String> avatarKey = new Preferences.Key<>("avatar");
    public static final Preferences.Key<String> countryKey = new Preferences.Key<>("country");
    /**
     * SaveActiveLiveRoomContinuation removes this entry when given null, so its absence means no
     * room is stored.
     */
    public static final Preferences.Key<Integer> activeLiveRoomKey = new Preferences.Key<>("active_live_room");
    /**
     * Holds epoch milliseconds, because SaveLiveBanContinuation compares it against
     * System.currentTimeMillis before storing it.
     */
    public static final Preferences.Key<Long> liveBanUntilKey = new Preferences.Key<>("live_ban_until");
    public static final Preferences.Key<String> liveBanReasonKey = new Preferences.Key<>("live_ban_reason");
}
