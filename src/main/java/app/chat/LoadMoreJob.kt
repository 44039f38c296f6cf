package app.chat

/**
 * Requests the next page, e.g. 2 then 3, with showBusy on.
 */
suspend fun LoadMoreJob(vm: ChatViewModel2, state: ChatUiState) {
    vm.fetchPage(state.page + 1, showBusy = true)
}
