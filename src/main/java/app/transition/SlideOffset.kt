package app.transition

/**
 * The horizontal offset of a sliding content change, from the content's full width. Even [index]
 * values are the entering content's start offset (width × [direction]), odd ones the leaving
 * content's end offset, on the opposite side (−width × [direction]).
 */
class SlideOffset(private val direction: Int, private val index: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int =
        if (index % 2 == 0) fullWidth * direction else -fullWidth * direction
}
