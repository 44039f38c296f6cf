package app.live.room

/**
 * The value that app.agency.ActionLambda kind 10 puts into its holder (a MutableState<CallUiState?>)
 * when tapped. Nothing in the tree reads its fields, so it declares none.
 */
class CallUiState
