/*
 * Fixed catalogue of 22 room event names, held as a list in the order shown. The helper builds a
 * per-room name from a numeric id by joining it with the "room." text through StringConcatHelper.
 */
package app.beauty;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.util.StringConcatHelper;

public abstract class RoomEvents {
    public static final List ALL_EVENTS = CollectionsKt.listOf(new String[]{"viewer.joined", "viewer.left", "user.kicked",
            "hand.raised", "seat.joined", "guest.requested", "guest.accepted", "guest.rejected", "guest.removed",
            "seat.locked", "seat.unlocked", "speaker.approved", "speaker.removed", "seat.muted", "seat.video_toggled",
            "seat.moved", "seat.updated", "stage.spotlight", "gift.sent", "chat.message", "room.ended",
            "publishing.changed"});

    // Builds the "room."-prefixed name for the given id.
    public static String roomEventName(int id) {
        return StringConcatHelper.concat(id, "room.");
    }
}
