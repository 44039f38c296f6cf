/*
 * Activity-retained level of the Hilt graph: AppComponentImpl builds one per retained component,
 * and each keeps that app component. Its builders produce a ModuleBindings over both components,
 * and it supplies one retained lifecycle, which is created on the first request.
 */
package app.inject;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityComponentImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponentImpl component;
    /**
     * The anonymous builder below passes self, because inside it `this` names the builder, not
     * this component.
     */
    public final ActivityComponentImpl self = this;
    public final Provider componentProvider;

    public ActivityComponentImpl(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
        // DoubleCheck caches the first RetainedLifecycleImpl the factory returns, so every
        // getActivityRetainedLifecycle call on this component gets the same lifecycle.
        this.componentProvider = DoubleCheck.provider(new ViewModelRegistryFactory());
    }

    /**
     * Each activity gets its own activity component over this retained one and the app component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is dropped, so ModuleBindings is built from the two components
                // alone.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ModuleBindings(component, self);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) componentProvider.get();
    }
}
