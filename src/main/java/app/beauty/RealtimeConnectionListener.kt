/*
 * Logs Pusher connection state changes and errors, and tells RealtimeClient about reconnects
 * through its stateSender flow.
 */
package app.beauty

import android.util.Log
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

internal class RealtimeConnectionListener(private val client: RealtimeClient) : ConnectionEventListener {
    override fun onConnectionStateChange(change: ConnectionStateChange) {
        Log.d("RealtimeClient", "state ${change.previousState} -> ${change.currentState}")
        if (change.currentState == ConnectionState.CONNECTED) {
            // Only reconnects are signalled, not the first connection.
            if (client.connected) client.stateSender.tryEmit(Unit)
            // Set after the check, so the first CONNECTED only marks the client and each later one
            // emits.
            client.connected = true
        }
    }

    override fun onError(message: String?, code: String?, e: Exception?) {
        Log.w("RealtimeClient", "connection error: $message ($code)", e)
    }
}
