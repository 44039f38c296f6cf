/*
 * At construction, takes the data flow of the store returned by BeautyStoreHolder and wraps it in
 * an IndexedFlowMapper with index 0.
 */
package app.datastore;

import android.content.Context;
import kotlinx.coroutines.flow.Flow;

public final class ThemeFlowSource {
    public final Context context;
    public final IndexedFlowMapper mappedFlow;

    public ThemeFlowSource(Context context) {
        this.context = context;
        Flow data = BeautyStoreHolder.INSTANCE.getBeautyStore(context).getData();
        this.mappedFlow = new IndexedFlowMapper(data, 0);
    }
}
