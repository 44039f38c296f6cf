/*
 * Service-level component: it keeps the app component that built it and declares nothing else.
 */
package app.inject;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class FragmentComponentImpl implements ServiceComponent, GeneratedComponent {
    public final AppComponentImpl component;

    public FragmentComponentImpl(AppComponentImpl appComponentImpl) {
        this.component = appComponentImpl;
    }
}
