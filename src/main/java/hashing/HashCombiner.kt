package hashing

/** The shared step of the data classes' hashCode: folds one more field into the running hash. */
object HashCombiner {
    @JvmStatic
    fun combineFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun combineInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier
}
