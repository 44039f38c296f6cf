package app.inject;

import app.viewmodel.h_2;

import p8.c_2;

public final class ViewModelRegistryFactory implements c_2 {
    @Override
    public final Object get() {
        return new h_2();
    }
}
