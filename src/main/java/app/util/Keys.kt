package app.util

/** Lazy-list keys for rows of several lists shown in one list: the row's id under the list's tag. */
object Keys {
    fun of(id: Int, tag: String): String = "$tag:$id"
}
