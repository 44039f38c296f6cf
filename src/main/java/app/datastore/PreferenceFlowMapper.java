/*
 * Flow wrapper that runs each upstream value through a PreferenceMapper on the way to the
 * collector it is given. The constructor index maps to a PreferenceMapper code: 0 becomes code 1,
 * 1 becomes code 4, and anything else, such as 2 or -1, becomes code 9. A fresh PreferenceMapper
 * is made on each collect call, so two collectors never share one.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class PreferenceFlowMapper implements Flow {
    public final int index;
    public final Flow upstream;

    public PreferenceFlowMapper(Flow flow, int i) {
        this.index = i;
        this.upstream = flow;
    }

    // The index selects which mapping the collector is wrapped in.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.index) {
            case 0:
                PreferenceMapper preferenceMapper = new PreferenceMapper(collector, 1);
                Object object = this.upstream.collect(preferenceMapper, continuation);
                // A suspended upstream collection returns COROUTINE_SUSPENDED to the caller; a
                // finished one returns Unit.
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            case 1:
                PreferenceMapper preferenceMapper2 = new PreferenceMapper(collector, 4);
                Object object2 = this.upstream.collect(preferenceMapper2, continuation);
                return object2 == CoroutineSingletons.COROUTINE_SUSPENDED ? object2 : Unit.INSTANCE;
            default:
                PreferenceMapper preferenceMapper3 = new PreferenceMapper(collector, 9);
                Object object3 = this.upstream.collect(preferenceMapper3, continuation);
                return object3 == CoroutineSingletons.COROUTINE_SUSPENDED ? object3 : Unit.INSTANCE;
        }
    }
}
