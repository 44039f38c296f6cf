package app.agency

/** The click handlers of list rows, built as (kind, target, payload) pairs (see [ActionLambda]). */
typealias ItemAction = ActionLambda
