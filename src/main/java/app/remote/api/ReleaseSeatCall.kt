package app.remote.api

class ReleaseSeatCall(
    private val reservationRepository: FollowRepository,
    private val roomId: Int,
    private val seatNumber: Int
) {
    /**
     * The room id and seat number are passed positionally to the repository's api.
     */
    suspend operator fun invoke() = reservationRepository.api.getFollowing(roomId, seatNumber)
}
