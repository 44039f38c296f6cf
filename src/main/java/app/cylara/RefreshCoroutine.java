package app.cylara;

import app.ui.screens.ComposeUtils;

/**
 * Coroutine body that calls requester.b() once when started, then completes without suspending.
 */
public final class RefreshCoroutine extends y8.i_2 implements F8.e_2 {

    public final R0.p_2 requester;

    public RefreshCoroutine(R0.p_2 requester, w8.d_2 continuation) {
        super(2, continuation);
        this.requester = requester;
    }

    @Override
    public final w8.d_2 create(Object obj, w8.d_2 continuation) {
        // Each start gets a new instance sharing the same requester.
        return new RefreshCoroutine(this.requester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshCoroutine) create((Q8.F_2) obj, (w8.d_2) continuation)).invokeSuspend(r8.B_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = x8.a_2.COROUTINE_SUSPENDED;
        // The resume value is checked before the requester is touched.
        ComposeUtils.throwIfFailure(obj);
        this.requester.b();
        return r8.B_2.a;
    }
}
