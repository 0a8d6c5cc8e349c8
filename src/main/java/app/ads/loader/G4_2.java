package app.ads.loader;

/** Bridge: the made-up name of kotlin.ResultKt, for the static call the decompiled classes make. */
public final class G4_2 {
    private G4_2() {
    }

    /** Throws the failure a resumed coroutine was handed, as ResultKt.throwOnFailure does. */
    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
