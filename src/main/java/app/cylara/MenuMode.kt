package app.cylara

/** What the party room's side menu shows: its grid, or one of the screens the grid opens. */
enum class MenuMode { MAIN, RANK, REWARDS, STORE, VIP, WALLET }
