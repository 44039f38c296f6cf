package app.live.ui3;

import androidx.lifecycle.SavedStateHandle;

import app.inject.ActivityComponentImpl;
import app.inject.AppComponentImpl;
import app.inject.BindingFactories;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (BindingFactories) of one view model. No binding takes the
 * saved-state handle or the view-model lifecycle, so neither is kept.
 */
public final class InitialLoader implements ViewModelComponentBuilder {
    public final AppComponentImpl appComponent;
    public final ActivityComponentImpl activityComponent;

    public InitialLoader(AppComponentImpl appComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new BindingFactories(appComponent, activityComponent);
    }
}
