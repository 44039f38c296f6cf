package app.cylara;

/**
 * Keeps the owner and observer so that dispose can reach them later.
 */
public final class ObserverDisposable implements A0.S_2 {

    public final int kind;

    public final androidx.lifecycle.t_2 owner;

    public final androidx.lifecycle.r_2 observer;

    public ObserverDisposable(androidx.lifecycle.t_2 owner, androidx.lifecycle.r_2 observer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
    }

    // Detaches the observer from the owner when the effect is disposed.
    @Override
    public final void dispose() {
        // Both branches make the same call, so the kind value has no effect on dispose.
        switch (this.kind) {
            case 0:
                this.owner.i().n(this.observer);
                break;
            default:
                this.owner.i().n(this.observer);
                break;
        }
    }
}
