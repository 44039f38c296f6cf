/*
 * Shared JSON settings for realtime payloads, tolerating unknown keys and lenient syntax.
 */
package app.beauty

import kotlinx.serialization.json.Json

internal val realtimeJson: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
