package app.inject;

import p8.c_2;

/**
 * Holds 62 providers with indices 0 through 61. Each field's number is the index passed when it is
 * built.
 */
public final class AppComponentImpl implements ApplicationComponent, m8.c_2, m8.g_2, o8.a_2 {
    public final AppComponentImpl self = this;
    public final e2.o_2 registry;
    public final c_2 provider0;
    public final c_2 provider7;
    public final c_2 provider6;
    public final c_2 provider5;
    public final c_2 provider8;
    public final c_2 provider4;
    public final c_2 provider3;
    public final c_2 provider2;
    public final c_2 provider9;
    public final c_2 provider1;
    public final c_2 provider11;
    public final c_2 provider10;
    public final c_2 provider13;
    public final c_2 provider12;
    public final c_2 provider15;
    public final c_2 provider14;
    public final c_2 provider16;
    public final c_2 provider17;
    public final c_2 provider19;
    public final c_2 provider20;
    public final c_2 provider18;
    public final c_2 provider21;
    public final c_2 provider24;
    public final c_2 provider23;
    public final c_2 provider22;
    public final c_2 provider25;
    public final c_2 provider27;
    public final c_2 provider26;
    public final c_2 provider28;
    public final c_2 provider30;
    public final c_2 provider29;
    public final c_2 provider32;
    public final c_2 provider31;
    public final c_2 provider34;
    public final c_2 provider33;
    public final c_2 provider36;
    public final c_2 provider35;
    public final c_2 provider38;
    public final c_2 provider37;
    public final c_2 provider40;
    public final c_2 provider39;
    public final c_2 provider42;
    public final c_2 provider41;
    public final c_2 provider44;
    public final c_2 provider43;
    public final c_2 provider46;
    public final c_2 provider45;
    public final c_2 provider48;
    public final c_2 provider47;
    public final c_2 provider49;
    public final c_2 provider50;
    public final c_2 provider52;
    public final c_2 provider51;
    public final c_2 provider54;
    public final c_2 provider53;
    public final c_2 provider56;
    public final c_2 provider55;
    public final c_2 provider58;
    public final c_2 provider57;
    public final c_2 provider59;
    public final c_2 provider61;
    public final c_2 provider60;

    /**
     * registry is assigned first, so it is already set when this is handed to the first provider.
     */
    public AppComponentImpl(e2.o_2 applicationRegistry) {
        this.registry = applicationRegistry;
        // this escapes before the constructor finishes. Fields assigned further down are still
        // null when earlier providers are built. The order is not numeric, so keep it when adding
        // entries.
        this.provider0 = A0.o_2.p(this, 0);
        this.provider7 = A0.o_2.p(this, 7);
        this.provider6 = A0.o_2.p(this, 6);
        this.provider5 = A0.o_2.p(this, 5);
        this.provider8 = A0.o_2.p(this, 8);
        this.provider4 = A0.o_2.p(this, 4);
        this.provider3 = A0.o_2.p(this, 3);
        this.provider2 = A0.o_2.p(this, 2);
        this.provider9 = A0.o_2.p(this, 9);
        this.provider1 = A0.o_2.p(this, 1);
        this.provider11 = A0.o_2.p(this, 11);
        this.provider10 = A0.o_2.p(this, 10);
        this.provider13 = A0.o_2.p(this, 13);
        this.provider12 = A0.o_2.p(this, 12);
        this.provider15 = A0.o_2.p(this, 15);
        this.provider14 = A0.o_2.p(this, 14);
        this.provider16 = A0.o_2.p(this, 16);
        this.provider17 = A0.o_2.p(this, 17);
        this.provider19 = A0.o_2.p(this, 19);
        this.provider20 = A0.o_2.p(this, 20);
        this.provider18 = A0.o_2.p(this, 18);
        this.provider21 = A0.o_2.p(this, 21);
        this.provider24 = A0.o_2.p(this, 24);
        this.provider23 = A0.o_2.p(this, 23);
        this.provider22 = A0.o_2.p(this, 22);
        // Indices 25 through 49 are a SwitchingProvider with third argument 0, wrapped by
        // p8.a_2.a. All other indices go through A0.o_2.p.
        this.provider25 = p8.a_2.a(new SwitchingProvider(this, 25, 0));
        this.provider27 = p8.a_2.a(new SwitchingProvider(this, 27, 0));
        this.provider26 = p8.a_2.a(new SwitchingProvider(this, 26, 0));
        this.provider28 = p8.a_2.a(new SwitchingProvider(this, 28, 0));
        this.provider30 = p8.a_2.a(new SwitchingProvider(this, 30, 0));
        this.provider29 = p8.a_2.a(new SwitchingProvider(this, 29, 0));
        this.provider32 = p8.a_2.a(new SwitchingProvider(this, 32, 0));
        this.provider31 = p8.a_2.a(new SwitchingProvider(this, 31, 0));
        this.provider34 = p8.a_2.a(new SwitchingProvider(this, 34, 0));
        this.provider33 = p8.a_2.a(new SwitchingProvider(this, 33, 0));
        this.provider36 = p8.a_2.a(new SwitchingProvider(this, 36, 0));
        this.provider35 = p8.a_2.a(new SwitchingProvider(this, 35, 0));
        this.provider38 = p8.a_2.a(new SwitchingProvider(this, 38, 0));
        this.provider37 = p8.a_2.a(new SwitchingProvider(this, 37, 0));
        this.provider40 = p8.a_2.a(new SwitchingProvider(this, 40, 0));
        this.provider39 = p8.a_2.a(new SwitchingProvider(this, 39, 0));
        this.provider42 = p8.a_2.a(new SwitchingProvider(this, 42, 0));
        this.provider41 = p8.a_2.a(new SwitchingProvider(this, 41, 0));
        this.provider44 = p8.a_2.a(new SwitchingProvider(this, 44, 0));
        this.provider43 = p8.a_2.a(new SwitchingProvider(this, 43, 0));
        this.provider46 = p8.a_2.a(new SwitchingProvider(this, 46, 0));
        this.provider45 = p8.a_2.a(new SwitchingProvider(this, 45, 0));
        this.provider48 = p8.a_2.a(new SwitchingProvider(this, 48, 0));
        this.provider47 = p8.a_2.a(new SwitchingProvider(this, 47, 0));
        this.provider49 = p8.a_2.a(new SwitchingProvider(this, 49, 0));
        // From index 50 on, providers go through A0.o_2.p again.
        this.provider50 = A0.o_2.p(this, 50);
        this.provider52 = A0.o_2.p(this, 52);
        this.provider51 = A0.o_2.p(this, 51);
        this.provider54 = A0.o_2.p(this, 54);
        this.provider53 = A0.o_2.p(this, 53);
        this.provider56 = A0.o_2.p(this, 56);
        this.provider55 = A0.o_2.p(this, 55);
        this.provider58 = A0.o_2.p(this, 58);
        this.provider57 = A0.o_2.p(this, 57);
        this.provider59 = A0.o_2.p(this, 59);
        this.provider61 = A0.o_2.p(this, 61);
        this.provider60 = A0.o_2.p(this, 60);
    }
}
