/*
 * Sends each realtime state-flow value to a CylaRaEventHandler built with 0.
 */
package app.cylara

/**
 * Collect host flow.
 */
suspend fun HostFlowCollector(viewModel: CylaRaViewModel) {
    viewModel.realtimeClient.stateFlow.collect(
        CylaRaEventHandler(viewModel, 0)
    )
}
