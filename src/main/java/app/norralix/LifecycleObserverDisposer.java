/*
 * Undoes a lifecycle observer registration when the Compose disposable effect that made it leaves
 * composition or restarts. It keeps the owner and observer given at construction and removes that
 * observer from the owner's lifecycle in dispose.
 */
package app.norralix;

import androidx.compose.runtime.DisposableEffectResult;

public final class LifecycleObserverDisposer implements DisposableEffectResult {
    public final int eventType;
    public final androidx.lifecycle.LifecycleOwner owner;
    public final androidx.lifecycle.LifecycleObserver observer;

    public LifecycleObserverDisposer(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.LifecycleObserver observer, int i) {
        this.eventType = i;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Every eventType value takes the same path, removing observer from the owner's current
        // lifecycle, so the field does not change what disposal does.
        switch (this.eventType) {
            case 0:
                this.owner.getLifecycle().removeObserver(this.observer);
                return;
            case 1:
                this.owner.getLifecycle().removeObserver(this.observer);
                return;
            case 2:
                this.owner.getLifecycle().removeObserver(this.observer);
                return;
            case 3:
                this.owner.getLifecycle().removeObserver(this.observer);
                return;
            default:
                this.owner.getLifecycle().removeObserver(this.observer);
                return;
        }
    }
}
