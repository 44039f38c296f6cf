package app.inject;

import beauty.BeautyFragmentDependencies;

/**
 * Only holds the app component; no providers are built here.
 */
public final class FragmentComponentImpl implements BeautyFragmentDependencies, o8.a_2 {
    public final AppComponentImpl component;

    public FragmentComponentImpl(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }
}
