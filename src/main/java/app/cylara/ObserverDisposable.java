/*
 * Holds a lifecycle owner and an observer so the observer can be removed when a DisposableEffect
 * is disposed. Both kinds behave the same way.
 */
package app.cylara;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ObserverDisposable implements DisposableEffectResult {

    public final int kind;

    public final LifecycleOwner owner;

    public final LifecycleObserver observer;

    public ObserverDisposable(LifecycleOwner owner, LifecycleObserver observer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
    }

    // Detaches the observer from the owner when the effect is disposed.
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // getLifecycle() is called at dispose time rather than captured, so the observer
                // is removed from the owner's lifecycle as it is at that moment.
                this.owner.getLifecycle().removeObserver(this.observer);
                break;
            default:
                this.owner.getLifecycle().removeObserver(this.observer);
                break;
        }
    }
}
