package app.flow

import app.datastore.BeautySource
import app.datastore.ThemeModeStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps every value of upstream with the mapping index picks; owner carries what that
 * mapping needs. Index 3 maps theme store preferences to the ThemeMode of the ThemeModeStore in
 * owner; mapping 3 does not read flag. Each collect wraps the collector anew, so collectors share
 * no state.
 */
class MappedFlow(
    private val index: Int,
    private val upstream: Flow<*>,
    private val owner: Any?,
    private val flag: Boolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            3 -> upstream.collect(BeautySource(collector, owner as ThemeModeStore))
            else -> throw IllegalArgumentException("No mapping for index $index")
        }
    }
}
