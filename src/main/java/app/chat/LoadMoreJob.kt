package app.chat

/**
 * Requests the next page, e.g. 2 then 3, prepending it.
 */
suspend fun LoadMoreJob(vm: ChatViewModel, state: ChatUiState) {
    vm.fetchPage(state.page + 1, prepend = true)
}
