/*
 * Wraps the shared section header as lazy list items, with fixed-title shortcuts for the live,
 * hosts and people sections.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.SectionHeader

@Composable fun LazyItemScope.SectionHeaderItem(title: String) {
    SectionHeader(title)
}

@Composable fun LazyItemScope.LiveNowHeaderItem() = SectionHeaderItem("Live now")

@Composable fun LazyItemScope.HostsHeaderItem() = SectionHeaderItem("Hosts")

@Composable fun LazyItemScope.PeopleHeaderItem() = SectionHeaderItem("People")
