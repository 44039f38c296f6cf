package app.cylara

/**
 * Refresh room coroutine.
 */
suspend fun RefreshRoomCoroutine(viewModel: CylaRaViewModel) {
    // Suspends until refreshRoom returns and adds no error handling of its own.
    viewModel.refreshRoom()
}
