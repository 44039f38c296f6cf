package formatting

/** The shared tail of the data classes' toString: appends the last field and the closing text. */
object CollectionHashMixer {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, close: String): String =
        builder.append(value).append(close).toString()
}
