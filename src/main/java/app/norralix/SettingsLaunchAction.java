/*
 * Callback that hands a file to onResult together with the latest position and size held in two
 * Compose states, wrapped as MoreItemData.
 */
package app.norralix;

import androidx.compose.runtime.MutableState;
import app.scan.ScanFileData;
import geometry.OffsetKt;
import unit.IntSizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsLaunchAction implements Function0 {
    public final Function1 onResult;
    public final ScanFileData flow;
    public final MutableState stateA;
    public final MutableState stateB;

    public SettingsLaunchAction(Function1 function1, ScanFileData scanFileData, MutableState mutableState, MutableState mutableState2) {
        this.onResult = function1;
        this.flow = scanFileData;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both states are read when the action runs, not when it is built, so the latest values
        // are used. Each value is packed into a long before being wrapped with the file.
        long position = OffsetKt.packedOffset(this.stateA.getValue());
        long size = IntSizeKt.packedIntSize(this.stateB.getValue());
        this.onResult.invoke(new MoreItemData(this.flow, position, size));
        return Unit.INSTANCE;
    }
}
