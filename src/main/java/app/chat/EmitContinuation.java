/*
 * Resumption frame for ChatViewModel.fetchPage: invokeSuspend stores the resumed result, flags
 * label, and calls fetchPage again with itself so it continues from the state held here.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public ChatViewModel L$0;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public EmitContinuation(ChatViewModel chatViewModel2, Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The 0 and false are fixed on every resume, whatever the first call passed.
        obj2 = this.this$0.fetchPage(0, false, this);
        return obj2;
    }
}
