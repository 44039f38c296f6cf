package app.inject;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Holds 62 providers with indices 0 through 61. Each field's number is the index passed when it is
 * built.
 */
public final class AppComponentImpl implements ApplicationComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
    public final AppComponentImpl self = this;
    public final ApplicationContextModule registry;
    public final Provider provider0;
    public final Provider provider7;
    public final Provider provider6;
    public final Provider provider5;
    public final Provider provider8;
    public final Provider provider4;
    public final Provider provider3;
    public final Provider provider2;
    public final Provider provider9;
    public final Provider provider1;
    public final Provider provider11;
    public final Provider provider10;
    public final Provider provider13;
    public final Provider provider12;
    public final Provider provider15;
    public final Provider provider14;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider19;
    public final Provider provider20;
    public final Provider provider18;
    public final Provider provider21;
    public final Provider provider24;
    public final Provider provider23;
    public final Provider provider22;
    public final Provider provider25;
    public final Provider provider27;
    public final Provider provider26;
    public final Provider provider28;
    public final Provider provider30;
    public final Provider provider29;
    public final Provider provider32;
    public final Provider provider31;
    public final Provider provider34;
    public final Provider provider33;
    public final Provider provider36;
    public final Provider provider35;
    public final Provider provider38;
    public final Provider provider37;
    public final Provider provider40;
    public final Provider provider39;
    public final Provider provider42;
    public final Provider provider41;
    public final Provider provider44;
    public final Provider provider43;
    public final Provider provider46;
    public final Provider provider45;
    public final Provider provider48;
    public final Provider provider47;
    public final Provider provider49;
    public final Provider provider50;
    public final Provider provider52;
    public final Provider provider51;
    public final Provider provider54;
    public final Provider provider53;
    public final Provider provider56;
    public final Provider provider55;
    public final Provider provider58;
    public final Provider provider57;
    public final Provider provider59;
    public final Provider provider61;
    public final Provider provider60;

    /**
     * registry is assigned first, so it is already set when this is handed to the first provider.
     */
    public AppComponentImpl(ApplicationContextModule applicationRegistry) {
        this.registry = applicationRegistry;
        // this escapes before the constructor finishes. Fields assigned further down are still
        // null when earlier providers are built. The order is not numeric, so keep it when adding
        // entries.
        this.provider0 = DoubleCheck.provider(new SwitchingProvider(this, 0, 0));
        this.provider7 = DoubleCheck.provider(new SwitchingProvider(this, 7, 0));
        this.provider6 = DoubleCheck.provider(new SwitchingProvider(this, 6, 0));
        this.provider5 = DoubleCheck.provider(new SwitchingProvider(this, 5, 0));
        this.provider8 = DoubleCheck.provider(new SwitchingProvider(this, 8, 0));
        this.provider4 = DoubleCheck.provider(new SwitchingProvider(this, 4, 0));
        this.provider3 = DoubleCheck.provider(new SwitchingProvider(this, 3, 0));
        this.provider2 = DoubleCheck.provider(new SwitchingProvider(this, 2, 0));
        this.provider9 = DoubleCheck.provider(new SwitchingProvider(this, 9, 0));
        this.provider1 = DoubleCheck.provider(new SwitchingProvider(this, 1, 0));
        this.provider11 = DoubleCheck.provider(new SwitchingProvider(this, 11, 0));
        this.provider10 = DoubleCheck.provider(new SwitchingProvider(this, 10, 0));
        this.provider13 = DoubleCheck.provider(new SwitchingProvider(this, 13, 0));
        this.provider12 = DoubleCheck.provider(new SwitchingProvider(this, 12, 0));
        this.provider15 = DoubleCheck.provider(new SwitchingProvider(this, 15, 0));
        this.provider14 = DoubleCheck.provider(new SwitchingProvider(this, 14, 0));
        this.provider16 = DoubleCheck.provider(new SwitchingProvider(this, 16, 0));
        this.provider17 = DoubleCheck.provider(new SwitchingProvider(this, 17, 0));
        this.provider19 = DoubleCheck.provider(new SwitchingProvider(this, 19, 0));
        this.provider20 = DoubleCheck.provider(new SwitchingProvider(this, 20, 0));
        this.provider18 = DoubleCheck.provider(new SwitchingProvider(this, 18, 0));
        this.provider21 = DoubleCheck.provider(new SwitchingProvider(this, 21, 0));
        this.provider24 = DoubleCheck.provider(new SwitchingProvider(this, 24, 0));
        this.provider23 = DoubleCheck.provider(new SwitchingProvider(this, 23, 0));
        this.provider22 = DoubleCheck.provider(new SwitchingProvider(this, 22, 0));
        this.provider25 = DoubleCheck.provider(new SwitchingProvider(this, 25, 0));
        this.provider27 = DoubleCheck.provider(new SwitchingProvider(this, 27, 0));
        this.provider26 = DoubleCheck.provider(new SwitchingProvider(this, 26, 0));
        this.provider28 = DoubleCheck.provider(new SwitchingProvider(this, 28, 0));
        this.provider30 = DoubleCheck.provider(new SwitchingProvider(this, 30, 0));
        this.provider29 = DoubleCheck.provider(new SwitchingProvider(this, 29, 0));
        this.provider32 = DoubleCheck.provider(new SwitchingProvider(this, 32, 0));
        this.provider31 = DoubleCheck.provider(new SwitchingProvider(this, 31, 0));
        this.provider34 = DoubleCheck.provider(new SwitchingProvider(this, 34, 0));
        this.provider33 = DoubleCheck.provider(new SwitchingProvider(this, 33, 0));
        this.provider36 = DoubleCheck.provider(new SwitchingProvider(this, 36, 0));
        this.provider35 = DoubleCheck.provider(new SwitchingProvider(this, 35, 0));
        this.provider38 = DoubleCheck.provider(new SwitchingProvider(this, 38, 0));
        this.provider37 = DoubleCheck.provider(new SwitchingProvider(this, 37, 0));
        this.provider40 = DoubleCheck.provider(new SwitchingProvider(this, 40, 0));
        this.provider39 = DoubleCheck.provider(new SwitchingProvider(this, 39, 0));
        this.provider42 = DoubleCheck.provider(new SwitchingProvider(this, 42, 0));
        this.provider41 = DoubleCheck.provider(new SwitchingProvider(this, 41, 0));
        this.provider44 = DoubleCheck.provider(new SwitchingProvider(this, 44, 0));
        this.provider43 = DoubleCheck.provider(new SwitchingProvider(this, 43, 0));
        this.provider46 = DoubleCheck.provider(new SwitchingProvider(this, 46, 0));
        this.provider45 = DoubleCheck.provider(new SwitchingProvider(this, 45, 0));
        this.provider48 = DoubleCheck.provider(new SwitchingProvider(this, 48, 0));
        this.provider47 = DoubleCheck.provider(new SwitchingProvider(this, 47, 0));
        this.provider49 = DoubleCheck.provider(new SwitchingProvider(this, 49, 0));
        this.provider50 = DoubleCheck.provider(new SwitchingProvider(this, 50, 0));
        this.provider52 = DoubleCheck.provider(new SwitchingProvider(this, 52, 0));
        this.provider51 = DoubleCheck.provider(new SwitchingProvider(this, 51, 0));
        this.provider54 = DoubleCheck.provider(new SwitchingProvider(this, 54, 0));
        this.provider53 = DoubleCheck.provider(new SwitchingProvider(this, 53, 0));
        this.provider56 = DoubleCheck.provider(new SwitchingProvider(this, 56, 0));
        this.provider55 = DoubleCheck.provider(new SwitchingProvider(this, 55, 0));
        this.provider58 = DoubleCheck.provider(new SwitchingProvider(this, 58, 0));
        this.provider57 = DoubleCheck.provider(new SwitchingProvider(this, 57, 0));
        this.provider59 = DoubleCheck.provider(new SwitchingProvider(this, 59, 0));
        this.provider61 = DoubleCheck.provider(new SwitchingProvider(this, 61, 0));
        this.provider60 = DoubleCheck.provider(new SwitchingProvider(this, 60, 0));
    }
}
