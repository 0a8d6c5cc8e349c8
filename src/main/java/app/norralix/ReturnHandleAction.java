package app.norralix;

import holder.Repository;

import kotlin.jvm.functions.Function0;

public final class ReturnHandleAction implements Function0 {
    public final int kind;
    public final Repository owner;

    public ReturnHandleAction(Repository repository, int i) {
        this.kind = i;
        this.owner = repository;
    }

    @Override
    public final Object invoke() {
        // Every kind returns owner.get(), so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                return this.owner.get();
            case 1:
                return this.owner.get();
            default:
                return this.owner.get();
        }
    }
}
