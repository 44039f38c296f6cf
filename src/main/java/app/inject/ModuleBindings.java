package app.inject;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Keeps references to both components exactly as passed to the constructor.
 */
public final class ModuleBindings implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent {
    public final AppComponentImpl component;
    public final ActivityComponentImpl subcomponent;

    public ModuleBindings(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.component = appComponentImpl;
        this.subcomponent = activityComponentImpl;
    }

    // Map of class names to TRUE, one entry per key
    public final Map createBindings() {
        // The 54 checked here and given to the builder equals the number of put() calls below (54).
        // Adding or removing a key should change both.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(54);
        // Keys are plain strings, so renaming a listed class leaves its key stale. Each key
        // appears once and every value is Boolean.TRUE.
        builder.put("W5.a", Boolean.TRUE);
        builder.put("S5.n", Boolean.TRUE);
        builder.put("S5.u", Boolean.TRUE);
        builder.put("S5.z0", Boolean.TRUE);
        builder.put("W5.g", Boolean.TRUE);
        builder.put("T5.Z0", Boolean.TRUE);
        builder.put("U5.o", Boolean.TRUE);
        builder.put("U5.s", Boolean.TRUE);
        builder.put("d6.v", Boolean.TRUE);
        builder.put("V5.r", Boolean.TRUE);
        builder.put("d6.H", Boolean.TRUE);
        builder.put("T5.p1", Boolean.TRUE);
        builder.put("W5.p", Boolean.TRUE);
        builder.put("W5.q", Boolean.TRUE);
        builder.put("W5.y", Boolean.TRUE);
        builder.put("m6.k", Boolean.TRUE);
        builder.put("h6.m", Boolean.TRUE);
        builder.put("h6.u", Boolean.TRUE);
        builder.put("X5.i", Boolean.TRUE);
        builder.put("X5.o", Boolean.TRUE);
        builder.put("Y5.o", Boolean.TRUE);
        builder.put("Y5.K", Boolean.TRUE);
        builder.put("c6.r", Boolean.TRUE);
        builder.put("Z5.p", Boolean.TRUE);
        builder.put("a6.j", Boolean.TRUE);
        builder.put("a6.m", Boolean.TRUE);
        builder.put("a6.y", Boolean.TRUE);
        builder.put("W5.A", Boolean.TRUE);
        builder.put("a6.c0", Boolean.TRUE);
        builder.put("b6.m", Boolean.TRUE);
        builder.put("W5.H", Boolean.TRUE);
        builder.put("c6.m1", Boolean.TRUE);
        builder.put("W5.O", Boolean.TRUE);
        builder.put("k6.f", Boolean.TRUE);
        builder.put("e6.m", Boolean.TRUE);
        builder.put("f6.l", Boolean.TRUE);
        builder.put("g6.I", Boolean.TRUE);
        builder.put("g6.L", Boolean.TRUE);
        builder.put("g6.Y", Boolean.TRUE);
        builder.put("h6.T", Boolean.TRUE);
        builder.put("X5.E", Boolean.TRUE);
        builder.put("i6.j", Boolean.TRUE);
        builder.put("W5.Z", Boolean.TRUE);
        builder.put("U5.m0", Boolean.TRUE);
        builder.put("j6.p", Boolean.TRUE);
        builder.put("k6.i", Boolean.TRUE);
        builder.put("n6.d", Boolean.TRUE);
        builder.put("k6.v", Boolean.TRUE);
        builder.put("m6.q", Boolean.TRUE);
        builder.put("m6.C", Boolean.TRUE);
        builder.put("W5.b0", Boolean.TRUE);
        builder.put("l6.k", Boolean.TRUE);
        builder.put("m6.H", Boolean.TRUE);
        builder.put("a6.j0", Boolean.TRUE);
        // The finished map is only exposed wrapped in LazyClassKeyMap.
        ImmutableMap result = builder.buildOrThrow();
        return LazyClassKeyMap.of(result);
    }
}
