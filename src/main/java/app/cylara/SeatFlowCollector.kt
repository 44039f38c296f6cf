/*
 * Sends each realtime event-flow value to a CylaRaEventHandler built with 1.
 */
package app.cylara

/**
 * Collect seat flow.
 */
suspend fun SeatFlowCollector(viewModel: CylaRaViewModel) {
    viewModel.realtimeClient.eventFlow.collect(
        CylaRaEventHandler(viewModel, 1)
    )
}
