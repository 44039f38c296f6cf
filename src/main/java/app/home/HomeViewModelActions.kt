package app.home

/** The home state's refresh flag under the name the pull-to-refresh box reads. */
val HomeUiState.isRefreshing: Boolean get() = refreshing

/**
 * Reports the last visible feed item; once it is among the last three loaded rooms the next page
 * is requested (loadNextPage itself stops while a load runs or on the last page).
 */
fun HomeViewModel.onLastVisibleItemChanged(lastVisible: Int) {
    if (lastVisible >= uiState.value.rooms.size - 3) loadNextPage()
}
