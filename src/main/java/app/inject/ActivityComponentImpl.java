package app.inject;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponentImpl implements ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponentImpl component;
    public final ActivityComponentImpl self = this;
    public final Provider componentProvider;

    public ActivityComponentImpl(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
        // Wrapped once in the constructor, so each ActivityComponentImpl has its own
        // componentProvider.
        this.componentProvider = DoubleCheck.provider(new ViewModelRegistryFactory());
    }
}
