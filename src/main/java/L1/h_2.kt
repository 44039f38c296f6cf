package L1

import androidx.concurrent.futures.AbstractResolvableFuture

typealias h_2 = AbstractResolvableFuture<*>
