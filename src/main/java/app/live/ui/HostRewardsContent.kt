/*
 * Dispatches one function, by id, to draw-phase effects or lazy-list content, all driven by a
 * single State. Ids 0 and 1 draw a moving highlight over content that is already drawn, ids 2 and
 * 6 and any id outside 0 to 7 paint glowing backgrounds, and ids 3, 4, 5 and 7 add list rows. The
 * caller must pair each id with the right receiver and state type: a Float progress for drawing
 * ids, HostRewardsUiState for 3, HostEarningsUiState for 4 and 5, and DepositHistoryUiState for 7;
 * any mismatch fails at the cast.
 */
package app.live.ui

import app.agency.WalletRowContent
import app.earnings.ui.HostEarningsUiState
import app.earnings.ui.HostRewardsUiState
import wallet.DepositHistoryUiState
import wallet.ItemListScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

/* Draw and list-building callbacks sharing one state, selected by id. */
fun AppButton(data: Any?, state: State<*>, id: Int) : Unit {
  when (id) {
    0 -> {
      val it = (data as ContentDrawScope)
      run {
        // Content is drawn first so the band lies on top of it.
        it.drawContent()
        val width = it.size.width
        // The band spans 28% of the width on each side of progress times width; at width 100 and
        // progress 0.5 it runs from x 22 to 78, and at progress 0 half of it lies off the left
        // edge. Only the x values reach the horizontal gradient.
        val sweepWidth = width * 0.28f
        val start = Offset(x = (state.value as Float) * it.size.width - sweepWidth, y = 0.0f)
        val end = Offset(x = (state.value as Float) * it.size.width + sweepWidth, y = it.size.height)
        it.drawRect(brush = Brush.Companion.horizontalGradient(colors = kotlin.collections.listOf<Color>(Color.Companion.Transparent, Color.White.copy(alpha = 0.22f), Color.Transparent), startX = start.x, endX = end.x))
      }
    }
    1 -> {
      val it = (data as ContentDrawScope)
      run {
        it.drawContent()
        val position = (state.value as Float) * it.size.width
        // The band is a fixed 60 pixels wide whatever the size and slants from top to bottom; at
        // width 200 and progress 0.25 it runs from x 20 at the top to 80 at the bottom.
        it.drawRect(brush = Brush.Companion.linearGradient(colors = kotlin.collections.listOf<Color>(Color.Companion.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent), start = Offset(x = position - 30.0f, y = 0.0f), end = Offset(x = position + 30.0f, y = it.size.height)))
      }
    }
    2 -> {
      val it = (data as DrawScope)
      run {
        val maxX = it.size.width
        // Maps progress 0 to 1 onto 15% to 50% of the width, so this glow drifts right while the
        // next one drifts left from 90% to 60%.
        val centerX = ((state.value as Float) * 0.35f + 0.15f) * maxX
        val centerY = it.size.height * 0.22f
        // Brush radius equals circle radius, so each glow fades to transparent exactly at its rim.
        it.drawCircle(brush = Brush.Companion.radialGradient(colors = kotlin.collections.listOf<Color>(Color(4294909838L).copy(alpha = 0.32f), Color.Companion.Transparent), center = Offset(x = centerX, y = centerY), radius = it.size.width * 0.7f), radius = it.size.width * 0.7f, center = Offset(x = centerX, y = centerY))
        val maxX_1 = it.size.width
        val centerX_1 = (0.9f - (state.value as Float) * 0.3f) * maxX_1
        val centerY_1 = it.size.height * 0.55f
        it.drawCircle(brush = Brush.Companion.radialGradient(colors = kotlin.collections.listOf<Color>(Color(4294928927L).copy(alpha = 0.18f), Color.Companion.Transparent), center = Offset(x = centerX_1, y = centerY_1), radius = it.size.width * 0.6f), radius = it.size.width * 0.6f, center = Offset(x = centerX_1, y = centerY_1))
        val bottomCenter = Offset(x = it.size.width * 0.5f, y = it.size.height * 0.95f)
        // This third glow does not move with progress.
        it.drawCircle(brush = Brush.Companion.radialGradient(colors = kotlin.collections.listOf<Color>(Color(4284165611L).copy(alpha = 0.35f), Color.Companion.Transparent), center = bottomCenter, radius = it.size.width * 0.8f), radius = it.size.width * 0.8f, center = bottomCenter)
      }
    }
    3 -> {
      val scope = (data as LazyListScope)
      run {
        val s = (state.value as HostRewardsUiState)
        run {
          val statusVal = s.status
          if (statusVal != null) {
            // Status and level cards are added only when their values are non-null.
            scope.item {
              HostRewardsOverviewCard(status = statusVal)
            }
          }
        }
        run {
          val levelVal = s.level
          if (levelVal != null) {
            scope.item {
              HostCurrentLevelCard(level = levelVal)
            }
          }
        }
        if (s.ladder.isNotEmpty()) {
          scope.item {
            // Reads the state again inside the item instead of using s, so the ladder card follows
            // the latest value when it recomposes; a null level passes no current level number.
            val current = (state.value as HostRewardsUiState)
            HostLevelLadderCard(ladder = current.ladder, currentLevelNumber = current.level?.levelNumber)
          }
        }
        scope.item {
          // The Today header is always added, even when the list below it is empty.
          SectionHeader(icon = Icons.Filled.AccessTime, title = "Today")
        }
        if (s.today.isEmpty()) {
          scope.item {
            EmptyState(message = "No rewards granted today yet")
          }
        } else {
          // Keys come from event ids, which must be unique within the list because lazy lists
          // reject duplicate keys; each row, the last one included, gets a divider below it.
          scope.items(items = s.today, key = { it.id }) { event ->
            Column(modifier = Modifier.fillMaxWidth()) {
              RewardEventRow(event = event)
              HorizontalDivider()
            }
          }
        }
      }
    }
    4 -> {
      val earnings = (data as LazyListScope)
      run {
        // Branches 4 and 5 read the same state type but list different fields, earnings here and
        // withdrawals in branch 5.
        earnings.items(items = (state.value as HostEarningsUiState).earnings, key = { it.id }) { item ->
          WalletRowContent(item)
        }
      }
    }
    5 -> {
      val withdrawal = (data as LazyListScope)
      run {
        withdrawal.items(items = (state.value as HostEarningsUiState).withdrawals, key = { it.id }) { item ->
          WalletRowContent(item)
        }
      }
    }
    6 -> {
      val it = (data as DrawScope)
      run {
        val maxX = it.size.width
        // The white glow moves from 15% to 35% of the width as progress goes from 0 to 1, while
        // the second glow moves from 90% to 75%.
        val centerX = (0.15f + (state.value as Float) * 0.2f) * maxX
        val centerY = it.size.height * 0.3f
        it.drawCircle(brush = Brush.Companion.radialGradient(colors = kotlin.collections.listOf<Color>(Color.White.copy(alpha = 0.24f), Color.Companion.Transparent), center = Offset(x = centerX, y = centerY), radius = it.size.width * 0.45f), radius = it.size.width * 0.45f, center = Offset(x = centerX, y = centerY))
      }
      run {
        // Casts the same receiver again; it is the same DrawScope as above.
        val it_1 = (data as DrawScope)
        run {
          val maxX_1 = it_1.size.width
          val centerX_1 = (0.9f - (state.value as Float) * 0.15f) * maxX_1
          val centerY_1 = it_1.size.height * 0.85f
          it_1.drawCircle(brush = Brush.Companion.radialGradient(colors = kotlin.collections.listOf<Color>(Color(4294951450L).copy(alpha = 0.3f), Color.Companion.Transparent), center = Offset(x = centerX_1, y = centerY_1), radius = it_1.size.width * 0.38f), radius = it_1.size.width * 0.38f, center = Offset(x = centerX_1, y = centerY_1))
        }
      }
    }
    7 -> {
      val paymentHistory = (data as LazyListScope)
      run {
        // Rows are keyed by payment id, so ids must be unique within paymentHistory.
        paymentHistory.items(items = (state.value as DepositHistoryUiState).paymentHistory, key = { it.id }) { item ->
          ItemListScope(item)
        }
      }
    }
    else -> {
      // Reached by every id other than 0 to 7, including negative ones.
      val it = (data as DrawScope)
      run {
        // Both glows are fixed; the second is centered below the bottom edge at 105% of the
        // height, so only its upper part shows.
        it.drawCircle(brush = Brush.Companion.radialGradient(colors = kotlin.collections.listOf<Color>(Color(4294909838L).copy(alpha = 0.45f), Color.Companion.Transparent), center = Offset(x = it.size.width * 0.95f, y = it.size.height * 0.05f), radius = it.size.width * 0.55f), radius = it.size.width * 0.55f, center = Offset(x = it.size.width * 0.95f, y = it.size.height * 0.05f))
        it.drawCircle(brush = Brush.Companion.radialGradient(colors = kotlin.collections.listOf<Color>(Color(4294928927L).copy(alpha = 0.3f), Color.Companion.Transparent), center = Offset(x = it.size.width * 0.1f, y = it.size.height * 1.05f), radius = it.size.width * 0.45f), radius = it.size.width * 0.45f, center = Offset(x = it.size.width * 0.1f, y = it.size.height * 1.05f))
        val maxX_2 = it.size.width
        // The sweep band spans 20% of the width on each side of progress times width; at width 300
        // and progress 0.5 it runs from x 90 to 210.
        val sweep = (state.value as Float) * maxX_2
        val start_1 = Offset(x = sweep - it.size.width * 0.2f, y = 0.0f)
        val end_1 = Offset(x = sweep + it.size.width * 0.2f, y = it.size.height)
        it.drawRect(brush = Brush.Companion.linearGradient(colors = kotlin.collections.listOf<Color>(Color.Companion.Transparent, Color.White.copy(alpha = 0.1f), Color.Companion.Transparent), start = start_1, end = end_1))
      }
    }
  }
}
