/*
 * Each get() returns a new RetainedLifecycleImpl; ActivityComponentImpl's DoubleCheck keeps only
 * the first.
 */
package app.inject;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class ViewModelRegistryFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
