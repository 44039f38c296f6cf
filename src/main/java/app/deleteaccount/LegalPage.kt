package app.deleteaccount

/** The legal page a route asks for: the same two pages as [LegalKind]. */
typealias LegalPage = LegalKind
