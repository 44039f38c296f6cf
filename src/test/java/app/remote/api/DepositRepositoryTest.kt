/*
 * Tests buying coins by UPI against the shared backend: TextRequestFactory over DepositApi reads
 * the payment info and the deposit history, and SeatRepository over ProofApi reads the wallet. A
 * proof is sent through uploadMediaContinuation, wrapped in safeApiCall, as a package id, a UTR
 * reference and a small PNG part. Each test signs up a fresh user first, so the history and
 * balance start empty. The tests check that a sent proof stays pending and adds no coins, and that
 * a blank UTR is refused with a field error.
 */
package app.remote.api

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.DepositApi
import api.ProofApi
import app.StandIns
import app.datastore.SessionRepository as SessionStore
import app.network.safeApiCall
import app.result.ApiError
import app.result.ApiSuccess
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buying coins (TextRequestFactory over DepositApi): the UPI details, the proof, the history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DepositRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val session = SessionStore(context)
    private val deposits = TextRequestFactory(StandIns.api(DepositApi::class.java, session), context)
    private val wallet = SeatRepository(StandIns.api(ProofApi::class.java, session))

    /**
     * A three-byte part named "proof", sent as image/png, is all the upload needs.
     */
    private fun screenshot() = MultipartBody.Part.createFormData("proof", "pay.png",
        byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))

    @Test
    fun infoGivesTheUpiIdAndThePackages() = runBlocking {
        signUpWithCoins(context, session, "buyer", 0)
        val info = (deposits.fetchInfo() as ApiSuccess).data
        assertTrue(info.available)
        // The UPI id has to match the value the backend store is set up with.
        assertEquals("evmeto.coins@upi", info.upiId)
        assertTrue(info.packages.any { it.isPopular && it.coins > 0 && it.price > 0 })
    }

    @Test
    fun aSubmittedProofIsListedAndStaysPending() = runBlocking {
        signUpWithCoins(context, session, "payer", 0)
        val pack = (deposits.fetchInfo() as ApiSuccess).data.packages.first()
        // The padded reference comes back trimmed, so surrounding spaces are dropped before it is
        // stored.
        val made = (safeApiCall { uploadMediaContinuation(deposits.api, pack.id, " 401234567890 ", screenshot()) } as ApiSuccess).data
        assertEquals("pending" to "401234567890", made.status to made.utrReference)
        assertEquals("pending", (deposits.fetchDeposit(made.id) as ApiSuccess).data.status)
        // The user is new, so page 1 holds only this deposit.
        assertEquals(listOf(made.id), (deposits.fetchPage(1) as ApiSuccess).data.data.map { it.id })
        // A pending proof credits nothing; coins arrive only once it is approved.
        assertEquals(0L, (wallet.load() as ApiSuccess).data.coinBalance)
    }

    @Test
    fun aBlankUtrIsRefusedWithTheFieldError() = runBlocking {
        signUpWithCoins(context, session, "hasty", 0)
        // A UTR of only spaces counts as blank; package id 1 just has to be a plausible id.
        val refused = safeApiCall { uploadMediaContinuation(deposits.api, 1, "  ", screenshot()) } as ApiError
        assertEquals(422, refused.code)
        assertTrue(refused.fieldErrors.containsKey("utr_reference"))
    }
}
