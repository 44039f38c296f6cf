package app.deleteaccount

/** The two legal pages the backend serves. */
enum class LegalKind {
    TERMS,
    PRIVACY,
}
