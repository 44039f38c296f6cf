package app.inject;

import beauty.BeautyFragmentDependencies;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Only holds the app component; no providers are built here.
 */
public final class FragmentComponentImpl implements BeautyFragmentDependencies, GeneratedComponent {
    public final AppComponentImpl component;

    public FragmentComponentImpl(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }
}
