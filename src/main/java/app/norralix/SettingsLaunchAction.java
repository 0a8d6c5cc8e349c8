package app.norralix;

import app.notice.MutableState;
import app.scan.ScanFileData;
import geometry.Offset;
import unit.IntSize;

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

    /**
     * Both states are read when invoked, not when constructed, so the latest position and size are
     * passed as their packed long values.
     */
    @Override
    public final Object invoke() {
        long position = ((Offset) this.stateA.getValue()).packedValue;
        long size = ((IntSize) this.stateB.getValue()).packedValue;
        this.onResult.invoke(new MoreItemData(this.flow, position, size));
        return Unit.INSTANCE;
    }
}
