/*
 * A NavAction carrying one live-room id; equality and hashing use only that id.
 */
package app.live.ui;

public final class LiveRoomId implements NavAction {

    public final int roomId;

    public LiveRoomId(int i) {
        this.roomId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveRoomId)) {
            return false;
        }
        LiveRoomId liveRoomId = (LiveRoomId) obj;
        return this.roomId == liveRoomId.roomId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself, so equal objects share a hash.
        return Integer.hashCode(this.roomId);
    }

    @Override
    public final String toString() {
        // For id 42 this yields LiveRoom(roomId=42), without the Id suffix of the class name.
        return new StringBuilder("LiveRoom(roomId=").append(this.roomId).append(")").toString();
    }
}
