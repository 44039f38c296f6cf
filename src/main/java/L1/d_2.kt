@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package L1

import androidx.concurrent.futures.AbstractResolvableFuture

/** The listener node of AbstractResolvableFuture's listener stack. */
typealias d_2 = AbstractResolvableFuture.Listener
