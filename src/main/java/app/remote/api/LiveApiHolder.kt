package app.remote.api

import api.ConversationApi

/**
 * Holds one ConversationApi instance, exposed as a read-only property.
 */
class LiveApiHolder(val api: ConversationApi)
