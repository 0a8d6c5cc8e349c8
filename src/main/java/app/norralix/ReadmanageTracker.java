/*
 * Records a readmanage_pzs analytics event for the given use case scope, with a single readmanage
 * parameter whose value is chosen from mode.
 */
package app.norralix;

import analytics.EventTracker;
import pdf.tasks.UseCaseScope;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ReadmanageTracker implements Function1 {
    public final int mode;

    public ReadmanageTracker(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        UseCaseScope useCaseScope = (UseCaseScope) obj;
        // Maps mode 0 to "3", 1 to "4" and 2 to "6", and any other mode to "5"; for example, mode
        // 7 sends "5".
        switch (this.mode) {
            case 0:
                str = "3";
                break;
            case 1:
                str = "4";
                break;
            case 2:
                str = "6";
                break;
            default:
                str = "5";
                break;
        }
        EventTracker.track(useCaseScope, "readmanage_pzs", MapsKt.mapOf(new Pair("readmanage", str)), 4);
        return Unit.INSTANCE;
    }
}
