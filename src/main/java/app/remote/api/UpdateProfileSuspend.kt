/*
 * Builds an UpdateProfileRequest from name, bio, city and country, in that order, and sends it via
 * updateProfile.
 */
package app.remote.api

import com.evmeto.live.data.remote.dto.UpdateProfileRequest

suspend fun updateProfileSuspend(owner: FollowRepository, name: String, bio: String, city: String, country: String): Any {
    return owner.api.updateProfile(UpdateProfileRequest(name, bio, city, country))
}
