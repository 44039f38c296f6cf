/*
 * Turns each Pusher event on a subscribed channel into a RealtimeEvent and pushes it into the
 * client's eventSender. The event's data text is parsed with the client's Json instance. The
 * channel and event type come from the listener's own fields, not from the event. Bad input never
 * throws out of onEvent; it yields an empty JSON object as the payload.
 */
package app.beauty;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

public final class RealtimeEventListener implements SubscriptionEventListener {
    public final RealtimeClient client;
    public final String channel;
    public final String eventType;

    public RealtimeEventListener(RealtimeClient client, String channel, String eventType) {
        this.client = client;
        this.channel = channel;
        this.eventType = eventType;
    }

    @Override
    public final void onEvent(PusherEvent event) {
        RealtimeClient client = this.client;
        Object parsed;
        try {
            Json json = client.json;
            String data = event.getData();
            // Missing data is parsed as "{}", giving an empty object.
            String text = data == null ? "{}" : data;
            JsonElement element = json.decodeFromString(JsonElementSerializer.INSTANCE, text);
            // Example: data "[1,2]" parses but is an array, so parsed becomes null and the payload
            // ends up empty.
            parsed = element instanceof JsonObject ? element : null;
        } catch (Throwable e) {
            // Any Throwable from parsing is held as a Result failure instead of being rethrown.
            parsed = ResultKt.createFailure(e);
        }
        // Anything that fails to parse or is not an object becomes an empty payload.
        JsonObject jsonObject = (JsonObject) (!(parsed instanceof Result.Failure) ? parsed : null);
        JsonObject payload = jsonObject == null ? new JsonObject(MapsKt.emptyMap()) : jsonObject;
        client.eventSender.tryEmit(new RealtimeEvent(channel, this.eventType, payload));
    }
}
