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
    val isSelected = item.itemId in selectedIds.value
    // Rebuilt only when expanded or a callback changes. selectedIds is not a key, so a new state
    // object would leave the handler holding the old one.
    val toggleHandler = remember(expanded, onClick, onSelect) {
        MenuItemToggleHandler(expanded, onClick, onSelect, selectedIds)
    }
    menuDrawerItem(
        menuItem = item,
        isSelected = isSelected,
        expanded = expanded,
        onToggle = toggleHandler,
        onItemClick = onSelect
    )
}
