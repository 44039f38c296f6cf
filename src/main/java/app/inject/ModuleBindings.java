package app.inject;

import K0.y_2;

import Z4.u_2;

import p8.b_2;

/**
 * Keeps references to both components exactly as passed to the constructor.
 */
public final class ModuleBindings implements ActivityComponent, l8.a_2, l8.g_2, o8.a_2 {
    public final AppComponentImpl component;
    public final ActivityComponentImpl subcomponent;

    public ModuleBindings(AppComponentImpl appComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.component = appComponentImpl;
        this.subcomponent = activityComponentImpl;
    }

    // Map of class names to TRUE, one entry per key
    public final b_2 createBindings() {
        // The 54 checked here and given to the builder equals the number of r() calls below (54).
        // Adding or removing a key should change both.
        I4.a_2.v(54, "expectedSize");
        y_2 builder = new y_2(54, 2);
        // Keys are plain strings, so renaming a listed class leaves its key stale. Each key
        // appears once and every value is Boolean.TRUE.
        builder.r("W5.a", Boolean.TRUE);
        builder.r("S5.n", Boolean.TRUE);
        builder.r("S5.u", Boolean.TRUE);
        builder.r("S5.z0", Boolean.TRUE);
        builder.r("W5.g", Boolean.TRUE);
        builder.r("T5.Z0", Boolean.TRUE);
        builder.r("U5.o", Boolean.TRUE);
        builder.r("U5.s", Boolean.TRUE);
        builder.r("d6.v", Boolean.TRUE);
        builder.r("V5.r", Boolean.TRUE);
        builder.r("d6.H", Boolean.TRUE);
        builder.r("T5.p1", Boolean.TRUE);
        builder.r("W5.p", Boolean.TRUE);
        builder.r("W5.q", Boolean.TRUE);
        builder.r("W5.y", Boolean.TRUE);
        builder.r("m6.k", Boolean.TRUE);
        builder.r("h6.m", Boolean.TRUE);
        builder.r("h6.u", Boolean.TRUE);
        builder.r("X5.i", Boolean.TRUE);
        builder.r("X5.o", Boolean.TRUE);
        builder.r("Y5.o", Boolean.TRUE);
        builder.r("Y5.K", Boolean.TRUE);
        builder.r("c6.r", Boolean.TRUE);
        builder.r("Z5.p", Boolean.TRUE);
        builder.r("a6.j", Boolean.TRUE);
        builder.r("a6.m", Boolean.TRUE);
        builder.r("a6.y", Boolean.TRUE);
        builder.r("W5.A", Boolean.TRUE);
        builder.r("a6.c0", Boolean.TRUE);
        builder.r("b6.m", Boolean.TRUE);
        builder.r("W5.H", Boolean.TRUE);
        builder.r("c6.m1", Boolean.TRUE);
        builder.r("W5.O", Boolean.TRUE);
        builder.r("k6.f", Boolean.TRUE);
        builder.r("e6.m", Boolean.TRUE);
        builder.r("f6.l", Boolean.TRUE);
        builder.r("g6.I", Boolean.TRUE);
        builder.r("g6.L", Boolean.TRUE);
        builder.r("g6.Y", Boolean.TRUE);
        builder.r("h6.T", Boolean.TRUE);
        builder.r("X5.E", Boolean.TRUE);
        builder.r("i6.j", Boolean.TRUE);
        builder.r("W5.Z", Boolean.TRUE);
        builder.r("U5.m0", Boolean.TRUE);
        builder.r("j6.p", Boolean.TRUE);
        builder.r("k6.i", Boolean.TRUE);
        builder.r("n6.d", Boolean.TRUE);
        builder.r("k6.v", Boolean.TRUE);
        builder.r("m6.q", Boolean.TRUE);
        builder.r("m6.C", Boolean.TRUE);
        builder.r("W5.b0", Boolean.TRUE);
        builder.r("l6.k", Boolean.TRUE);
        builder.r("m6.H", Boolean.TRUE);
        builder.r("a6.j0", Boolean.TRUE);
        // The finished map is only exposed wrapped in b_2.
        u_2 result = builder.f();
        return new b_2(result);
    }
}
