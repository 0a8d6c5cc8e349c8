package app.coroutines;

import kotlin.coroutines.Continuation;

/** The continuation that a decompiled suspend frame resumes when it completes. */
public interface Resumable extends Continuation<Object> {
}
