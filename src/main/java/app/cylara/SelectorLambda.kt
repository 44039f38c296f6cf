/*
 * Bundles many small callbacks behind one Function1, choosing which to run by the index given at
 * construction. Some branches configure a JsonBuilder, return an item's id or key, or build a
 * horizontal slide-and-fade transition for AnimatedContent. Others give a grid item the full row
 * span or add a fixed number of placeholder items to a lazy grid or list. Each call casts p1 to
 * the type its branch expects, so the caller must pair each index with a matching argument.
 */
package app.cylara

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.earnings.ui.ListIconItem
import app.grid.GridEntry
import app.grid.LoadingGridCells
import app.grid.LoadingGridTiles
import app.grid.key
import app.live.ui.LiveListItem
import app.transition.SlideOffset
import com.evmeto.live.data.remote.dto.CategoryDto
import com.evmeto.live.data.remote.dto.CoinSaleRow
import com.evmeto.live.data.remote.dto.GameDto
import com.evmeto.live.data.remote.dto.GiftDto
import com.evmeto.live.data.remote.dto.GiftHistoryDto
import com.evmeto.live.data.remote.dto.HostEarningDto
import com.evmeto.live.data.remote.dto.HostRewardDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import kotlinx.serialization.json.JsonBuilder

/**
 * index never changes after construction, so every call on one instance runs the same branch; an
 * argument of the wrong type throws ClassCastException at the cast.
 */
class SelectorLambda(private val index: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            // Turns on three parsing options on the builder and returns Unit, so this branch only
            // has the side effect on the builder it receives.
            val builder = p1 as JsonBuilder
            builder.ignoreUnknownKeys = true
            builder.coerceInputValues = true
            builder.isLenient = true
            Unit
        }
        1 -> (p1 as LiveListItem).key
        2 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            // targetState true gives direction -1 and false gives 1; the same direction goes to
            // both the enter and exit SlideOffset, which differ only in their second argument.
            val direction = if (scope.targetState as Boolean) -1 else 1
            (slideInHorizontally(initialOffsetX = SlideOffset(direction, 0)) + fadeIn()) togetherWith
                (slideOutHorizontally(targetOffsetX = SlideOffset(direction, 1)) + fadeOut())
        }
        3 -> {
            // Example: going from 3 to 5 gives direction 1, while 5 to 3 or an unchanged value
            // gives -1.
            val scope = p1 as AnimatedContentTransitionScope<*>
            // slide towards the side the number moves to
            val direction = if ((scope.targetState as Number).toInt() > (scope.initialState as Number).toInt()) 1 else -1
            (slideInHorizontally(initialOffsetX = SlideOffset(direction, 2)) + fadeIn()) togetherWith
                (slideOutHorizontally(targetOffsetX = SlideOffset(direction, 3)) + fadeOut())
        }
        4 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            val direction = if (scope.targetState as Boolean) -1 else 1
            (slideInHorizontally(initialOffsetX = SlideOffset(direction, 4)) + fadeIn()) togetherWith
                (slideOutHorizontally(targetOffsetX = SlideOffset(direction, 5)) + fadeOut())
        }
        5 -> {
            p1 as String
            Unit
        }
        6 -> (p1 as SimpleUserDto).id
        7 -> (p1 as CoinSaleRow).id
        8 -> (p1 as GameDto).id
        9 -> (p1 as GameDto).id
        10 -> (p1 as GiftHistoryDto).id
        // Adds nine placeholder cells built by LoadingGridCells.cell; branch 14 does the same with
        // eight tiles.
        11 -> {
            (p1 as LazyGridScope).items(9, itemContent = LoadingGridCells.cell)
            Unit
        }
        12 -> (p1 as CategoryDto).id
        13 -> (p1 as GiftDto).id
        14 -> {
            (p1 as LazyGridScope).items(8, itemContent = LoadingGridTiles.tile)
            Unit
        }
        15 -> (p1 as GridEntry).key
        16 -> (p1 as CategoryDto).id
        17 -> (p1 as GiftDto).id
        18 -> (p1 as GiftDto).id
        19 -> (p1 as GridEntry).key
        // Spanning maxLineSpan makes the item fill its whole grid row, whatever the column count.
        20 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        21 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        22 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        23 -> (p1 as LiveRoomDto).id
        24 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
        // Adds four ListIconItem(0) rows; branch 28 adds six ListIconItem(1) rows.
        25 -> {
            (p1 as LazyListScope).items(4) { ListIconItem(0) }
            Unit
        }
        26 -> (p1 as HostRewardDto).id
        27 -> {
            p1 as String
            Unit
        }
        28 -> {
            (p1 as LazyListScope).items(6) { ListIconItem(1) }
            Unit
        }
        else -> (p1 as HostEarningDto).id
    }
}
