/*
 * Resumption frame for ChatViewModel.fetchNewMessages: invokeSuspend stores the resumed result,
 * flags label, and re-enters fetchNewMessages with itself.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public ChatViewModel L$0;
    public final ChatViewModel this$0;
    public Object result;

    public FetchContinuation(ChatViewModel chatViewModel2, Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so any counter kept in the lower
        // bits of label survives.
        this.label |= Integer.MIN_VALUE;
        obj2 = this.this$0.fetchNewMessages(this);
        return obj2;
    }
}
