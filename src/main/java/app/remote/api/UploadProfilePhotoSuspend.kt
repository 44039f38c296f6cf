/*
 * Wraps photoUrl in a ProfilePhotoRequest and sends it through updateProfilePhoto, returning Any.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.ProfilePhotoRequest

suspend fun uploadProfilePhotoSuspend(owner: FollowRepository, photoUrl: String): Any {
    return owner.api.updateProfilePhoto(ProfilePhotoRequest(photoUrl))
}
