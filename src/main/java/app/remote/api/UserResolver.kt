package app.remote.api

import app.result.ApiSuccess
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.UserDto
import java.util.concurrent.ConcurrentHashMap

/**
 * Resolves incomplete [SimpleUserDto] instances by fetching full profile data
 * from the server. Fetched users are cached by id in a ConcurrentHashMap.
 */
class UserResolver(private val users: FollowRepository) {

    /**
     * Entries are never evicted or refreshed, so a user keeps its first fetched data.
     */
    private val userCache = ConcurrentHashMap<Int, UserDto>()

    /**
     * Checks if the user object has complete profile data.
     * Returns true if stageName OR displayName is present, AND country is present.
     */
    fun hasCompleteProfile(user: SimpleUserDto): Boolean {
        // Blank names count as missing, so a whitespace-only stageName fails the check.
        val hasName = (!user.stageName.isNullOrBlank()) ||
                      (!user.displayName.isNullOrBlank())
        val hasCountry = !user.country.isNullOrBlank()
        return hasName && hasCountry
    }

    /**
     * Enriches a [SimpleUserDto] with full profile data if needed.
     * Missing fields are filled from the server's data; badges and level always come from it.
     */
    suspend fun enrichUser(user: SimpleUserDto): SimpleUserDto {
        // Complete users skip the network, so their badges and level are never refreshed.
        if (hasCompleteProfile(user)) {
            return user
        }

        // If the fetch fails, the input comes back unmerged.
        val cached = fetchUser(user.id) ?: return user
        val mergedProfile = cached.profile
        // Only username treats blank as missing; other fields keep an empty non-null value.
        return user.copy(
            username = user.username.ifBlank { cached.username },
            avatar = user.avatar ?: cached.avatar ?: mergedProfile?.avatar,
            stageName = user.stageName ?: cached.stageName,
            displayName = user.displayName ?: cached.displayName ?: mergedProfile?.displayName,
            country = user.country ?: cached.country ?: mergedProfile?.country,
            vipBadge = user.vipBadge ?: cached.vipBadge,
            vipFrame = user.vipFrame ?: cached.vipFrame,
            badges = cached.anyBadges,
            level = cached.level
        )
    }

    /**
     * Fetches full user data from the server.
     * Returns a cached copy if available, otherwise calls the API.
     */
    suspend fun fetchUser(id: Int): UserDto? {
        userCache[id]?.let { return it }
        // Non-success results give null and are not cached, so later calls retry.
        val user = (users.fetchSingle(id) as? ApiSuccess<*>)?.data as UserDto?
        if (user != null) {
            userCache[id] = user
        }
        return user
    }
}
