package app.live.ui

/**
 * Where tapping a banner leads, read from its action type and value (see ActionLambda kind 0):
 * [LiveRoomId], [UserProfileId], [ExternalUrl], [GiftStoreAction], [VipPageAction] or [NoAction].
 * Not sealed, because the Java targets LiveRoomId and UserProfileId implement it too.
 */
interface NavAction
