/*
 * One realtime message: its channel, event name and parsed JSON payload.
 */
package app.beauty

import kotlinx.serialization.json.JsonObject

data class RealtimeEvent(val channel: String, val name: String, val payload: JsonObject)
