package app.live.room

// Turns a function on elements into one that takes an element's index in [list].
internal fun <T> byIndex(list: List<T>, transform: (T) -> Any?): (Int) -> Any? =
    { index -> transform(list[index]) }
