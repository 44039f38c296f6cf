/*
 * Coroutine body that optionally shows a message and then stops a LiveStreamService's broadcast.
 * invoke builds a fresh instance bound to the given continuation and runs it to completion at
 * once, since the body never suspends. The message and service are fixed at construction and
 * passed to every instance that create makes.
 */
package app.beauty;

import android.widget.Toast;

import com.evmeto.live.data.realtime.LiveStreamService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ServiceStopToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String message;
    public final LiveStreamService service;

    public ServiceStopToast(String message, LiveStreamService service, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.service = service;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        return new ServiceStopToast(this.message, this.service, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        ServiceStopToast serviceStopToast = (ServiceStopToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        serviceStopToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveStreamService liveStreamService = this.service;
        String str = this.message;
        // A null message skips the toast, but stopBroadcast still runs.
        if (str != null) {
            // Duration 1 is Toast.LENGTH_LONG. Toast.makeText needs a thread with a Looper, so
            // this body has to run on such a thread, for example the main thread.
            Toast.makeText(liveStreamService.getApplicationContext(), str, 1).show();
        }
        liveStreamService.stopBroadcast();
        return Unit.INSTANCE;
    }
}
