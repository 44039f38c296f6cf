/*
 * Wraps the shared ChangePasswordScreen and BackScreen bodies in ComposableLambdaImpl objects,
 * each under its own fixed key with tracking turned off.
 */
package app.auth;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsScreenContents {
    public static final ComposableLambdaImpl changePasswordText = new ComposableLambdaImpl(1979277263, false, ScreenContent2.ChangePasswordScreen);
    public static final ComposableLambdaImpl backIcon = new ComposableLambdaImpl(1744848366, false, ScreenContent2.BackScreen);
}
