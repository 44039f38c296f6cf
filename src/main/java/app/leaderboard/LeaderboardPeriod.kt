package app.leaderboard

/**
 * The period of the hosts and gifters boards: [key] is the path segment of
 * leaderboards/hosts/{period} and leaderboards/gifters/{period}, [label] the text of its pill.
 */
enum class LeaderboardPeriod(val key: String, val label: String) {
    DAILY("daily", "Daily"),
    WEEKLY("weekly", "Weekly"),
    MONTHLY("monthly", "Monthly"),
}
