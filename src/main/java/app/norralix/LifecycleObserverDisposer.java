package app.norralix;

import app.notice.DisposableEffectResult;

public final class LifecycleObserverDisposer implements DisposableEffectResult {
    public final int eventType;
    public final androidx.lifecycle.v_2 owner;
    public final androidx.lifecycle.t observer;

    public LifecycleObserverDisposer(androidx.lifecycle.v_2 owner, androidx.lifecycle.t observer, int i) {
        this.eventType = i;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        // Every eventType makes the same call on owner with observer, so the type never changes
        // what disposal does.
        switch (this.eventType) {
            case 0:
                this.owner.f().f(this.observer);
                return;
            case 1:
                this.owner.f().f(this.observer);
                return;
            case 2:
                this.owner.f().f(this.observer);
                return;
            case 3:
                this.owner.f().f(this.observer);
                return;
            default:
                this.owner.f().f(this.observer);
                return;
        }
    }
}
