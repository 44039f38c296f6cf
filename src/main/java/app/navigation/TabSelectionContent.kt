/*
 * Acts as either a tab click handler or a lazy list content block, depending on which constructor
 * built it. The tab handler either switches selectedTab and returns to main, or opens profile/0,
 * passing NavOptionsAction for the options. The list content emits an everyone item, then one item
 * per entry. It builds the key, content type and item content from helper lambdas that all share
 * the same entry list.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import app.agency.IndexedItemLambda
import app.cylara.SelectorLambda
import app.gift.sheet.CategoryTabItemLambda
import app.gift.sheet.RankingScreenContent
import app.home.NavOptionsAction
import app.lists.IndexedListLambda
import app.live.ui.NavTab

/**
 * Kind 0: tab switcher callback, tab → route (when not already there).
 * Kind 1: `LazyRow` content with an "everyone" item followed by one item per list entry.
 */
class TabSelectionContent : (Any?) -> Unit {
    val kind: Int
    /**
     * Holds the NavController for kind 0 and the list of entries for kind 1.
     */
    val extra: Any?
    val hasProfile: Boolean
    val selectedTab: MutableState<*>
    /**
     * Holds the current route string for kind 0 and a Set for kind 1; invoke casts it accordingly.
     */
    val currentSetting: Any?

    constructor(selectedTab: MutableState<*>, extra: List<*>, currentSetting: Set<*>, hasProfile: Boolean) {
        this.kind = 1
        this.extra = extra
        this.hasProfile = hasProfile
        this.selectedTab = selectedTab
        this.currentSetting = currentSetting
    }

    /**
     * The overloads differ by parameter types; a NavController and a route string select kind 0.
     */
    constructor(hasProfile: Boolean, extra: NavController, currentSetting: String, selectedTab: MutableState<*>) {
        this.kind = 0
        this.hasProfile = hasProfile
        this.extra = extra
        this.currentSetting = currentSetting
        this.selectedTab = selectedTab
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val tab = p1 as NavTab
                val nav = extra as NavController
                // Selecting PROFILE never changes selectedTab, and navigates only when hasProfile
                // is false.
                if (tab == NavTab.PROFILE) {
                    if (!hasProfile) nav.navigate("profile/0", NavOptionsAction(28))
                } else {
                    (selectedTab as MutableState<NavTab>).value =
                            tab
                    // Other tabs update selectedTab first, then navigate to main only if the
                    // current route is not already main, so a tap while on main just switches
                    // content.
                    if (currentSetting as String != "main") nav.navigate("main", NavOptionsAction(29))
                }
            }
            else -> {
                val list = p1 as LazyListScope
                val tabs = currentSetting as Set<*>
                val pageItems = extra as List<*>
                val everyoneContent = RankingScreenContent(selectedTab, pageItems, tabs, hasProfile)
                // The fixed key everyone must not equal any key produced for the entries, since
                // lazy list keys must be unique.
                list.item(key = "everyone", content = composableLambdaInstance(-476094368, true, everyoneContent))
                val keySelector = SelectorLambda(15)
                // The item count equals the entry count, so three entries give four list items
                // including everyone.
                val itemCount = pageItems.size
                val key = IndexedItemLambda(18, keySelector, pageItems)
                val contentType = IndexedListLambda(pageItems, 23)
                val itemContent = CategoryTabItemLambda(pageItems, selectedTab, 0)
                list.items(
                        count = itemCount,
                        key = key,
                        contentType = contentType,
                        itemContent = composableLambdaInstance(-632812321, true, itemContent)
                )
            }
        }
    }
}
