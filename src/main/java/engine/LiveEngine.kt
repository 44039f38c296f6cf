package engine

/** The room's RTC engine, as the seat layout names it. */
typealias LiveEngine = app.beauty.AgoraEngine
