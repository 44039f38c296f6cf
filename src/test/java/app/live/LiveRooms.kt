package app.live

import api.LiveApi
import app.StandIns
import com.evmeto.live.EvmeTo
import com.evmeto.live.data.remote.dto.LiveEndRequest
import kotlinx.coroutines.runBlocking

/**
 * Ends, through live/end as the signed-in host, the lives that host left open, so the rooms a test went live in
 * don't stay listed on Home for the tests after it (the stand-ins live as long as the test run).
 */
internal fun endLivesLeftOpen(app: EvmeTo) = runBlocking {
    val me = app.sessionRepository.currentUserId() ?: return@runBlocking
    val api = StandIns.api(LiveApi::class.java, app.sessionRepository)
    StandIns.backend.live.roomsSetUpBy(me).filter { it.third != "ended" }.forEach { (room, _, _) ->
        api.endLive(LiveEndRequest(room.id, "ended"))
    }
}
