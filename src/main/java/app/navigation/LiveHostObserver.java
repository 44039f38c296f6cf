/*
 * Coroutine body for a one-time jump to the live host route. The three-argument constructor
 * captures the controller and both states, create copies them into a new instance bound to a
 * continuation, and invoke runs that copy's body at once. The body never suspends: it reads
 * hostIdState and marks hasShownState before it navigates.
 */
package app.navigation;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.StringConcatHelper;
import kotlin.ResultKt;

/**
 * Opens the route "live_host/{id}" once, as soon as a non-zero host id is present.
 */
public final class LiveHostObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController navigator;
    public final State hostIdState;
    public final MutableState hasShownState;

    public LiveHostObserver(NavHostController navigator, State hostIdState, MutableState hasShownState,
                              Continuation continuation) {
        super(2, continuation);
        this.navigator = navigator;
        this.hostIdState = hostIdState;
        this.hasShownState = hasShownState;
    }

    /** The effect block as LaunchedEffect takes it, before any coroutine is started. */
    public LiveHostObserver(NavHostController navigator, State hostIdState, MutableState hasShownState) {
        this(navigator, hostIdState, hasShownState, null);
    }

    @Override
    public Continuation create(Object o, Continuation<?> continuation) {
        State hostId = this.hostIdState;
        MutableState hasShown = this.hasShownState;
        return new LiveHostObserver(this.navigator, hostId, hasShown, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each invoke works on a fresh copy made by create, so the captured instance itself is
        // never run; the result of invokeSuspend is dropped and Unit is returned.
        LiveHostObserver observer = (LiveHostObserver) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        observer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // hostIdState must hold an Integer or null. The null test comes first, so the unboxing
        // comparison with 0 cannot throw.
        Integer hostId = (Integer) this.hostIdState.getValue();
        if (hostId != null && hostId != 0) {
            MutableState shown = this.hasShownState;
            // hasShownState must hold a non-null Boolean because it is unboxed here. Setting it to
            // true before navigate means that later runs do not navigate again while it stays
            // true, whatever id they see.
            if (!((Boolean) shown.getValue()).booleanValue()) {
                shown.setValue(Boolean.TRUE);
                String route = StringConcatHelper.concat(hostId, "live_host/");
                NavAction action = new NavAction(7);
                this.navigator.navigate(route, (Function1) action);
            }
        }
        return Unit.INSTANCE;
    }
}
