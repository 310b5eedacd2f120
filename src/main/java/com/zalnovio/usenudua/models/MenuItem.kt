package com.zalnovio.usenudua.models

// Menu item configuration models
data class MenuItem(
    val id: String,
    val title: String,
    val type: MenuItemType,
    val route: String? = null,
    val action: MenuAction? = null,
    val submenu: List<MenuItem>? = null,
    val requiresSubscription: Boolean = false,
)
