/*
 * Instances are made only through the public constructor, whose marker argument is discarded.
 */
package H6

import kotlin.jvm.internal.f_2

class b_2 private constructor() {
    constructor(marker: f_2?) : this()
}
