/*
 * Holds the theme_mode string key, which SaveThemeModeContinuation writes, and a MappedFlow built
 * at construction over the theme store's data with code 3 and this store.
 */
package app.datastore;

import android.content.Context;
import androidx.datastore.preferences.core.Preferences;
import app.flow.MappedFlow;

public final class ThemeModeStore {
    public final Context context;
    public final Preferences.Key<String> themeKey;
    public final MappedFlow theme;

    public ThemeModeStore(Context context) {
        this.context = context;
        this.themeKey = new Preferences.Key<>("theme_mode");
        this.theme = new MappedFlow(3, ThemeStoreKt.getThemeStore(context).getData(), this, false);
    }
}
