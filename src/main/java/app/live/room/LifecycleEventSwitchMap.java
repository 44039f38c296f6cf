/*
 * Builds, once when the class loads, an int table indexed by Lifecycle.Event ordinal in which
 * ON_START maps to 1, ON_STOP maps to 2 and every other event maps to 0.
 */
package app.live.room;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to switch case indices.
 */
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // Each entry is guarded against NoSuchFieldError, so a missing constant leaves its slot at
        // 0 instead of failing class initialization.
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
