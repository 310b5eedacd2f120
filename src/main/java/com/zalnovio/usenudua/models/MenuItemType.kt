/*
 * Lists the three kinds that MenuItem carries in its type field.
 */
package com.zalnovio.usenudua.models

enum class MenuItemType {
    NAVIGATION, ACTION, SUBMENU
}
