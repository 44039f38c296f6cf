package app.live.ui

/**
 * The callback a composition local holds until one is provided (StateHolders.otherState's default,
 * the activity's auto-PiP callback): it takes the value and does nothing.
 */
class NoOpCallback : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
