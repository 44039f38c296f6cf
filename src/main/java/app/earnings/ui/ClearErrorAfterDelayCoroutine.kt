/*
 * Waits 350 milliseconds, then calls the owner's loadInfo with the same amount.
 */
package app.earnings.ui

class ClearErrorAfterDelayCoroutine(private val owner: HostWithdrawViewModel, private val amount: Long?) {
    suspend operator fun invoke() {
        kotlinx.coroutines.delay(350)
        owner.loadInfo(amount)
    }
}
