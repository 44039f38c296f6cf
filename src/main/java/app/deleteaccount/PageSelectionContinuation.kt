package app.deleteaccount

import kotlinx.coroutines.CoroutineScope

/** Effect block that makes [viewModel] load the legal page of [kind]. */
fun pageSelectionContinuation(
    viewModel: LegalViewModel,
    kind: LegalKind
): suspend CoroutineScope.() -> Unit = {
    viewModel.load(kind)
}
