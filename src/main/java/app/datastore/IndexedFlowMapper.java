/*
 * Wraps an upstream Flow so that, once collected, each upstream value passes through a
 * PreferenceMapper before reaching the downstream collector. The index chosen at construction
 * picks the PreferenceMapper code: index 0 gives code 0, index 1 gives code 3, and any other index
 * gives code 6. Nothing runs until collect is called, and every call builds its own
 * PreferenceMapper.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class IndexedFlowMapper implements Flow {
    public final int index;
    public final Flow upstream;

    public IndexedFlowMapper(Flow flow, int i) {
        this.index = i;
        this.upstream = flow;
    }

    // The index selects which mapping the collector is wrapped in.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.index) {
            case 0:
                PreferenceMapper preferenceMapper = new PreferenceMapper(collector, 0);
                Object object = this.upstream.collect(preferenceMapper, continuation);
                // COROUTINE_SUSPENDED is handed back unchanged so the caller suspends as well; any
                // completed result is reported as Unit.
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            case 1:
                PreferenceMapper preferenceMapper2 = new PreferenceMapper(collector, 3);
                Object object2 = this.upstream.collect(preferenceMapper2, continuation);
                return object2 == CoroutineSingletons.COROUTINE_SUSPENDED ? object2 : Unit.INSTANCE;
            default:
                PreferenceMapper preferenceMapper3 = new PreferenceMapper(collector, 6);
                Object object3 = this.upstream.collect(preferenceMapper3, continuation);
                return object3 == CoroutineSingletons.COROUTINE_SUSPENDED ? object3 : Unit.INSTANCE;
        }
    }
}
