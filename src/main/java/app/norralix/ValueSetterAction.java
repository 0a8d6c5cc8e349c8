/*
 * Deferred action with two shapes chosen by kind, where target and value swap roles between the
 * two cases. Each case returns Unit after a single call.
 */
package app.norralix;

import app.language.LanguageData;
import androidx.compose.runtime.MutableState;
import app.scan.ScanFileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueSetterAction implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object value;

    public ValueSetterAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            // Kind 0: target is a one-argument callback that receives value cast to ScanFileData.
            case 0:
                ((Function1) this.target).invoke((ScanFileData) this.value);
                return Unit.INSTANCE;
            // Any other kind: target is LanguageData, and its localeCode is written into value,
            // which must be a MutableState.
            default:
                ((MutableState) this.value).setValue(((LanguageData) this.target).localeCode);
                return Unit.INSTANCE;
        }
    }
}
