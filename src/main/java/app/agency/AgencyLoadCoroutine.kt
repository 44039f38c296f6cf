package app.agency

private class AgencyLoadCoroutine(
    private val source: AgencyViewModel,
    private val limit: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The repository is looked up on every call, not captured at construction.
        val repository = source.repository
        return repository.load(limit)
    }
}
