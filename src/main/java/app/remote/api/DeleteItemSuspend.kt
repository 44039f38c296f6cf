package app.remote.api

/**
 * itemId is forwarded to visitUser as is, and the response comes back untyped as Any.
 */
suspend fun deleteItemSuspend(owner: FollowRepository, itemId: Int): Any {
    return owner.api.visitUser(itemId)
}
