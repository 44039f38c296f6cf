package app.ui.screens;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * The per-view state of unhandled key event dispatch, kept in the view's unhandled-key-event tag
 * (androidx.core ViewCompat.UnhandledKeyEventManager, whose fields the library keeps private).
 * a holds the views that carry listeners, b the captured key codes and the views that took them,
 * and c the last event dispatched before the view hierarchy.
 */
public final class UnhandledKeyEventState {
    public WeakHashMap<View, Boolean> a;
    public SparseArray<WeakReference<View>> b;
    public WeakReference<KeyEvent> c;
}
