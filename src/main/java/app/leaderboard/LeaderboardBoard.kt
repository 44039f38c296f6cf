package app.leaderboard

/**
 * The leaderboard boards, in tab order; LeaderboardViewModel picks the endpoint by ordinal. Hosts
 * and gifters are ranked per [LeaderboardPeriod], the other boards take no period.
 */
enum class LeaderboardBoard {
    HOSTS,
    GIFTERS,
    GLOBAL,
    PK,
    COUNTRY,
}
