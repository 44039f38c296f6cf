package app.ranking

/** The PK matchmaking state, whose host leaderboard lists the hosts that can be invited to a battle. */
typealias RankingUiState = app.evrito.PkMatchmakingUiState
