package app.inject;

import p8.c_2;

public final class ActivityComponentImpl implements m8.a_2, m8.e_2, o8.a_2 {
    public final AppComponentImpl component;
    public final ActivityComponentImpl self = this;
    public final c_2 componentProvider;

    public ActivityComponentImpl(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
        // Wrapped once in the constructor, so each ActivityComponentImpl has its own
        // componentProvider.
        this.componentProvider = p8.a_2.a(new ViewModelRegistryFactory());
    }
}
