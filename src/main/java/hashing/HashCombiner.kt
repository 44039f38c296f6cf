package hashing

/** The shared step of the data classes' hashCode: folds one more field into the running hash. */
object HashCombiner {
    @JvmStatic
    fun combineFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun combineInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** The same step for a Long field, with the running hash first: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun combineLong(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
