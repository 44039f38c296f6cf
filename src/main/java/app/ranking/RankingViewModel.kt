package app.ranking

/** The PK matchmaking view model, which sends the invites of the host leaderboard. */
typealias RankingViewModel = app.evrito.PkMatchmakingViewModel
