/*
 * Continuation object for PdfUseCaseImpl.invokeToT. It resumes like UploadErrorContinuation: it
 * stores the value, sets label's sign bit and re-enters the use case with itself.
 */
package pdf.tasks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

import ppsa.vee.reamadgea.tool.usecase.PdfUseCaseImpl;

public final class UseCaseContinuation extends ContinuationImpl {
    public int label;
    public List items;
    public Object result;
    public final PdfUseCaseImpl useCase;

    public UseCaseContinuation(PdfUseCaseImpl pdfUseCaseImpl, Continuation continuation) {
        super(continuation);
        this.useCase = pdfUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is always null on this resume path.
        return this.useCase.invokeToT(null, this);
    }
}
