/*
 * A NavAction carrying one user id; equality and hashing depend only on that id.
 */
package app.live.ui;

public final class UserProfileId implements NavAction {

    public final int userId;

    public UserProfileId(int i) {
        this.userId = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfileId)) {
            return false;
        }
        UserProfileId userProfileId = (UserProfileId) obj;
        return this.userId == userProfileId.userId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode yields the id itself, which keeps hash codes consistent with equals.
        return Integer.hashCode(this.userId);
    }

    @Override
    public final String toString() {
        // For id 7 this yields UserProfile(userId=7), without the Id suffix of the class name.
        return new StringBuilder("UserProfile(userId=").append(this.userId).append(")").toString();
    }
}
