/*
 * Returns the pager's current page index, boxed as an Integer, each time it is invoked. Every kind
 * value gives the same result, and the page is read at call time, so later page changes are
 * reflected.
 */
package app.norralix;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class ReturnHandleAction implements Function0 {
    public final int kind;
    public final PagerState owner;

    public ReturnHandleAction(PagerState repository, int i) {
        this.kind = i;
        this.owner = repository;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getCurrentPage();
            case 1:
                return this.owner.getCurrentPage();
            default:
                return this.owner.getCurrentPage();
        }
    }
}
