@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package L1

import androidx.concurrent.futures.AbstractResolvableFuture

/** The waiter node that AbstractResolvableFuture's atomic helper links and parks. */
typealias g_2 = AbstractResolvableFuture.Waiter
