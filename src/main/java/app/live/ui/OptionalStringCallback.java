package app.live.ui;

/**
 * Variant 0 skips the callback when value is null; variant 1 always invokes it and passes null
 * through. Only the order of the constructor arguments decides the variant.
 */
public final class OptionalStringCallback implements F8.a_2 {
    public final int variant;
    public final F8.c_2 callback;
    public final String value;

    public OptionalStringCallback(String value, F8.c_2 callback) {
        this.variant = 0;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String str = this.value;
                if (str != null) {
                    this.callback.invoke(str);
                }
                return r8.B_2.a;
            default:
                this.callback.invoke(this.value);
                return r8.B_2.a;
        }
    }

    public OptionalStringCallback(F8.c_2 callback, String value) {
        this.variant = 1;
        this.callback = callback;
        this.value = value;
    }
}
