/*
 * Maps host reward type codes to display labels, which HostRewardDto.label uses when a reward has
 * no description.
 */
package com.evmeto.live.data.remote.dto

object HostRewardTypes {
    const val AUDIO_BOARD = "AUDIO_BOARD_REWARD"
    const val ORDINARY_HOST = "ORDINARY_HOST_REWARD"
    const val NEW_HOST = "NEW_HOST_REWARD"
    const val LIVE_TASK_60 = "HOST_LIVE_TASK_60"
    const val LIVE_TASK_120 = "HOST_LIVE_TASK_120"

    /**
     * Matching is exact and case-sensitive, so an unlisted code such as "WEEKLY_BONUS" falls
     * through and becomes "Weekly bonus".
     */
    fun label(type: String): String = when (type) {
        LIVE_TASK_60 -> "60-minute task"
        LIVE_TASK_120 -> "120-minute task"
        AUDIO_BOARD -> "Audio board (seat time)"
        ORDINARY_HOST -> "Daily live reward"
        NEW_HOST -> "New host bonus"
        // Unknown types: underscores to spaces, lower case, first letter capitalised.
        else -> type.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
    }
}
