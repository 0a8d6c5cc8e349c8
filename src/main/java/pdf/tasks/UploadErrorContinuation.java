/*
 * Continuation object for PdfUseCaseImpl.uploadError. When resumed, it stores the incoming value
 * in result, sets the sign bit of label and calls uploadError again with itself.
 */
package pdf.tasks;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

import ppsa.vee.reamadgea.tool.usecase.PdfUseCaseImpl;

public final class UploadErrorContinuation extends ContinuationImpl {
    public Iterator I$0;
    public kotlinx.coroutines.sync.Mutex L$0;
    public List L$1;
    public PdfUseCaseImpl L$2;
    public int label;
    public final PdfUseCaseImpl useCase;
    public Object result;

    public UploadErrorContinuation(PdfUseCaseImpl pdfUseCaseImpl, Continuation continuation) {
        super(continuation);
        this.useCase = pdfUseCaseImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so a label of 1 becomes 0x80000001 and the low bits keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.uploadError(this);
    }
}
