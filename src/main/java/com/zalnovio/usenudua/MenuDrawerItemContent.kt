/*
 * Renders one drawer row picked by index, treating it as open when its id is in the shared
 * selected-id set. A cached toggle handler routes clicks: submenu parents flip their id in that
 * set, and leaf items go to onSelect, then onClick.
 */
package com.zalnovio.usenudua

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.zalnovio.usenudua.models.MenuItem

@Composable
private fun LazyItemScope.MenuDrawerItemContent(
    index: Int,
    items: List<MenuItem>,
    expanded: Boolean,
    onClick: () -> Unit,
    onSelect: (MenuItem) -> Unit,
    selectedIds: MutableState<Set<String>>
) {
    val item = items[index]
    val isSelected = item.id in selectedIds.value
    // The handler is rebuilt only when expanded or either callback changes; it reads
    // selectedIds.value at each call, so it sees current selections.
    val toggleHandler = remember(expanded, onClick, onSelect) {
        MenuItemToggleHandler(expanded, onClick, onSelect, selectedIds)
    }
    menuDrawerItem(
        menuItem = item,
        isExpanded = isSelected,
        isSubscribed = expanded,
        onToggle = toggleHandler,
        onItemClick = onSelect
    )
}

// A submenu item toggles its id in selectedIds; any other item is selected, then onClick runs.
private class MenuItemToggleHandler(
    private val expanded: Boolean,
    private val onClick: () -> Unit,
    private val onSelect: (MenuItem) -> Unit,
    private val selectedIds: MutableState<Set<String>>
) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        if (item.submenu.isNullOrEmpty()) {
            onSelect(item)
            onClick()
        } else {
            // With {"a"} selected, toggling "a" gives an empty set and toggling "b" gives {"a",
            // "b"}.
            selectedIds.value = if (item.id in selectedIds.value) selectedIds.value - item.id else selectedIds.value + item.id
        }
    }
}
