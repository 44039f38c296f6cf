package leaderboard

import com.evmeto.live.data.remote.dto.LeaderboardEntryDto

/** One ranked user of a board, as the backend sends it. */
typealias LeaderboardEntry = LeaderboardEntryDto
