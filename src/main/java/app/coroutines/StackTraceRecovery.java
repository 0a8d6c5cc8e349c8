/*
 * Runs all its work at class load. It sets initMarker to zero and builds a stack trace element
 * named after ArtificialFrame that points at this initializer's file and line. It then looks up
 * the canonical names of BaseContinuationImpl and of this class. Each lookup is wrapped as a
 * result value, so a throwing lookup falls back to a fixed class-name string and class
 * initialization does not fail.
 */
package app.coroutines;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import markers.ArtificialFrame;
import results.CoroutineDebug;
import results.DebugProbe;

public abstract class StackTraceRecovery {

    public static final int initMarker;

    static {
        initMarker = 0;
        Throwable exception = new Exception();
        String simpleName = ArtificialFrame.class.getSimpleName();
        // Element 0 of a freshly created exception is this initializer itself, which supplies the
        // file name and line number.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object canonicalName;
        try {
            DebugProbe companion = CoroutineDebug.companion;
            canonicalName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            DebugProbe companion2 = CoroutineDebug.companion;
            // The throwable is stored as a failure result instead of propagating, so the check
            // below can choose the fallback name.
            canonicalName = ResultKt.createFailure(th);
        }
        String baseContinuationImplClassName;
        // A non-null exception means getCanonicalName threw, so the literal name is used in place
        // of the lookup result.
        if (CoroutineDebug.exceptionOrNull(canonicalName) != null) {
            baseContinuationImplClassName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        } else {
            baseContinuationImplClassName = (String) canonicalName;
        }
        Object recoveryCanonicalName;
        try {
            recoveryCanonicalName = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable th2) {
            DebugProbe companion3 = CoroutineDebug.companion;
            recoveryCanonicalName = ResultKt.createFailure(th2);
        }
        String recoveryClassName;
        // Same fallback rule as for BaseContinuationImpl, applied to this class's own name.
        if (CoroutineDebug.exceptionOrNull(recoveryCanonicalName) != null) {
            recoveryClassName = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        } else {
            recoveryClassName = (String) recoveryCanonicalName;
        }
    }
}
