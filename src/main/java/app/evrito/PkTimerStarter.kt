/*
 * Suspends while collecting viewModel.realtime.eventFlow into an ActionCollector built from the
 * view model and 3.
 */
package app.evrito

import app.push.ActionCollector

suspend fun pkTimerStarter(viewModel: EvriToViewModel) {
    viewModel.realtime.eventFlow.collect(ActionCollector(viewModel, 3))
}
