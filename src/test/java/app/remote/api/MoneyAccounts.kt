package app.remote.api

import android.content.Context
import api.AuthApi
import app.StandIns
import app.datastore.SessionRepository as SessionStore
import app.result.ApiSuccess
import com.evmeto.live.EvmeTo
import com.evmeto.live.data.remote.dto.UserDto
import kotlinx.coroutines.runBlocking
import stubs.backend.Account

/**
 * Signs up a new account through the app (its token lands in [session]) and, when [coins] > 0, gives it that many
 * coins as an approved top-up in the stand-in's data, so money tests don't depend on the seeded users' balances.
 */
internal suspend fun signUpWithCoins(context: Context, session: SessionStore, name: String, coins: Long): UserDto {
    val email = "$name-${System.nanoTime()}@backend.example"
    val made = AuthRepository(StandIns.api(AuthApi::class.java, session), session, context)
        .updateProfile("", email, "$name-pass", "female", "2000-01-01", "IN", name, "") as ApiSuccess
    val store = StandIns.backend.store
    if (coins > 0) store.ledger.post(store.accounts[made.data.user.id]!!, "deposit", coins, "Top-up")
    return made.data.user
}

/** As [signUpWithCoins], into the app's own session, then made a host in the stand-in's data: its stand-in account. */
internal fun signUpHost(app: EvmeTo, name: String, coins: Long): Account {
    val me = runBlocking { signUpWithCoins(app, app.sessionRepository, name, coins) }
    return StandIns.backend.store.accounts.getValue(me.id).apply { isHost = true }
}
