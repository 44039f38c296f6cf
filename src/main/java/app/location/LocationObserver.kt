/*
 * Follows events from a after a starting value from b. While a matching candidate stays within the
 * time and distance limits from i(), it keeps waiting. Once that candidate passes the distance
 * limit and owner.shouldStop() holds, it calls a() on it and on each later match.
 */
package app.location

import S0.c_2
import d0.b
import f1.D_2
import f1.j_2
import f1.q_2
import f1.r_2

class LocationObserver(private val owner: LocationOwner) {

    suspend operator fun D_2.invoke() {
        val fix = b(true, j_2.Initial)
        if (!q_2.e(fix.i, 3) && !q_2.e(fix.i, 4)) return
        val position = fix.c
        // The upper 32 bits of bounds limit the first coordinate and the lower 32 bits limit the
        // second, so bounds of (100 shl 32) or 50 accept 0 to 99 and 0 to 49.
        val bounds = this.e.m0
        val isInside = c_2.d(position) >= 0f
                && c_2.d(position) < (bounds shr 32).toInt()
                && c_2.e(position) >= 0f
                && c_2.e(position) < (bounds and 0xffffffffL).toInt()
        val preferredPriority = when {
            owner.preferMain -> j_2.Initial
            else -> if (isInside) j_2.Initial else j_2.Main
        }
        var event = a(preferredPriority)
        // Keep waiting while the same pressed pointer stays within the time and distance limits
        while (true) {
            var current = event.a.firstOrNull { candidate ->
                !candidate.b() && r_2.a(candidate.a, fix.a) && candidate.d
            }
            if (current != null && current.b - fix.b < i().b()) {
                if (!(c_2.c(c_2.g(current.c, fix.c)) > i().c())) {
                    event = a(preferredPriority)
                    continue
                }
            } else {
                current = null
            }
            // A non-null current only gets here when it is within the time limit but past the
            // distance limit.
            if (current == null || !owner.shouldStop()) {
                return
            }
            current.a()
            break
        }
        while (true) {
            val drained = a(j_2.Initial).a.firstOrNull { candidate ->
                !candidate.b() && r_2.a(candidate.a, fix.a) && candidate.d
            } ?: return
            drained.a()
        }
    }
}
