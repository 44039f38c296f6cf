/*
 * Builds a lookup table from Lifecycle.Event ordinal to a small case number: ON_START maps to 1,
 * ON_STOP to 2, and every other event stays 0.
 */
package app.cylara;

import androidx.lifecycle.Lifecycle;

/** Switch indices for lifecycle events. */
public abstract class LifecycleStateMapper {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If the running library lacks one of these constants, NoSuchFieldError is caught and that
        // entry keeps 0.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
