/*
 * One-argument callback that ignores its input and always returns Unit. It is shared through a
 * single static instance.
 */
package app.norralix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyUnitFunction implements Function1 {
    public static final EmptyUnitFunction instance = new EmptyUnitFunction();

    /** The same callback under the name MainActivityStartupJob reads. */
    public static final EmptyUnitFunction EMPTY = instance;

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
