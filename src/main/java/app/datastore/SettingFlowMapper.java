/*
 * Flow wrapper that puts a PreferenceMapper between the upstream flow and the collector passed to
 * collect. Index 0 selects PreferenceMapper code 2, and any other index selects code 8. A new
 * PreferenceMapper is made on every collect call, so separate collectors never share one.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class SettingFlowMapper implements Flow {
    public final int index;
    public final Flow upstream;

    public SettingFlowMapper(Flow flow, int i) {
        this.index = i;
        this.upstream = flow;
    }

    // The index selects which mapping the collector is wrapped in.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.index) {
            case 0:
                PreferenceMapper preferenceMapper = new PreferenceMapper(collector, 2);
                Object object = this.upstream.collect(preferenceMapper, continuation);
                // A suspended collection is passed back as COROUTINE_SUSPENDED; a finished one
                // returns Unit.
                return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
            default:
                PreferenceMapper preferenceMapper2 = new PreferenceMapper(collector, 8);
                Object object2 = this.upstream.collect(preferenceMapper2, continuation);
                return object2 == CoroutineSingletons.COROUTINE_SUSPENDED ? object2 : Unit.INSTANCE;
        }
    }
}
