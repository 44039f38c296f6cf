package com.evmeto.live.data.remote.dto

// A local baseline used to advance the timer between server updates: while ticking, whole
// elapsed seconds since receivedAtElapsed are added to secondsToday.
data class GuestTimerAnchor(val timer: GuestTimerDto, val receivedAtElapsed: Long) {
    fun secondsAt(elapsed: Long): Long {
        // Partial seconds are floored, so 2500 ms adds 2 s; an elapsed earlier than
        // receivedAtElapsed adds nothing.
        val local = if (timer.isTicking) ((elapsed - receivedAtElapsed) / 1000L).coerceAtLeast(0L) else 0L
        return timer.secondsToday + local
    }
    fun secondsToNextAt(elapsed: Long): Long? {
        if (timer.allDone) return null
        // With no nextRewardMinutes, the target is firstMinutes until the first reward completes,
        // then secondMinutes; 5 minutes gives 300 s.
        val total = (timer.nextRewardMinutes ?: if (!timer.firstCompleted) timer.firstMinutes else timer.secondMinutes) * 60L
        return (total - secondsAt(elapsed)).coerceAtLeast(0L)
    }
    fun progressAt(elapsed: Long): Float {
        if (timer.allDone) return 1f
        val total = ((timer.nextRewardMinutes ?: if (!timer.firstCompleted) timer.firstMinutes else timer.secondMinutes) * 60f)
        // A zero target would divide by zero.
        if (total <= 0f) return 0f
        return (secondsAt(elapsed) / total).coerceIn(0f, 1f)
    }
}
