/*
 * Waits 300 ms, then searches; cancelling during the wait skips the search.
 */
package app.search

import kotlinx.coroutines.delay

internal class SearchDebounceJob(
    private val viewModel: SearchViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        delay(300L)
        viewModel.runSearch(query)
    }
}
