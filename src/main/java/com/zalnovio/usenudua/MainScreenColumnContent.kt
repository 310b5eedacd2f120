package com.zalnovio.usenudua

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.zalnovio.usenudua.auth.AuthViewModel
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import com.zalnovio.usenudua.models.MenuAction
import com.zalnovio.usenudua.models.MenuItem
import com.zalnovio.usenudua.models.MenuItemType
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun ColumnScope.MainScreenColumnContent(
    context: Context,
    drawerState: DrawerState,
    snackbarHostState: SnackbarHostState,
    usoroManagerState: MutableState<Boolean>,
    infoDialogState: MutableState<Pair<String, String>?>,
    deleteAccountDialogState: MutableState<Boolean>,
    updateMessageState: MutableState<String?>,
    isSubscribedState: State<Boolean>,
    authViewModel: AuthViewModel,
    commemorationViewModel: CommemorationViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    onNavigate: (String) -> Unit,
    scope: CoroutineScope
) {
    // This list is rebuilt on every recomposition. The drawer tracks expanded submenus by item
    // equality, so the rebuilt items keep their state and two equal items would expand together.
    val sampleMenuItems = listOf(
        MenuItem("ndem", "Ndem", MenuItemType.NAVIGATION, "ndem", MenuAction.NAVIGATE_NDEM),
        MenuItem("udua", "Udua", MenuItemType.NAVIGATION, "idung_ye_udua", MenuAction.NAVIGATE_UDUA),
        MenuItem("usen_ndutom", "Usen Ndutom", MenuItemType.NAVIGATION, "udutom_ye_usen", MenuAction.NAVIGATE_USEN_NDUTOM),
        MenuItem("usoro", "Usoro", MenuItemType.ACTION, action = MenuAction.MANAGE_COMMEMORATIONS),
        MenuItem("ekom_udua", "Ekom Udua", MenuItemType.ACTION, action = MenuAction.SUBSCRIBE),
        MenuItem("ubono_mkpo", "Ubono Mkpo", MenuItemType.SUBMENU, submenu = listOf(
            MenuItem("check_updates", "Bo Update", MenuItemType.ACTION, action = MenuAction.CHECK_UPDATES),
            MenuItem("privacy_policy", "Privacy Policy", MenuItemType.ACTION, action = MenuAction.SHOW_PRIVACY_POLICY),
            MenuItem("terms_conditions", "Terms & Conditions", MenuItemType.ACTION, action = MenuAction.SHOW_TERMS),
            MenuItem("appearance", "Appearance", MenuItemType.ACTION, action = MenuAction.CHANGE_APPEARANCE),
            MenuItem("about", "About", MenuItemType.ACTION, action = MenuAction.SHOW_ABOUT),
            MenuItem("export_backup", "Sync", MenuItemType.ACTION, action = MenuAction.EXPORT_BACKUP),
            MenuItem("delete_account", "Delete Account", MenuItemType.ACTION, action = MenuAction.DELETE_ACCOUNT)
        ))
    )
    
    val isSubscribed = isSubscribedState.value
    // Reading this during composition means that opening or closing the drawer recomposes this
    // content.
    val isDrawerOpen = drawerState.isOpen
    
    // The keys leave out snackbarHostState and the usoro-manager, info-dialog, delete-account and
    // update-message states. Replacing any of those objects keeps the old ones inside the cached handler.
    val onItemClickHandler: (MenuItem) -> Unit = remember(scope, drawerState, onNavigate, subscriptionViewModel,
        isSubscribedState, commemorationViewModel, authViewModel, context) {

        MenuItemClickHandler(context, drawerState, snackbarHostState, usoroManagerState, infoDialogState, deleteAccountDialogState, updateMessageState, isSubscribedState, authViewModel, commemorationViewModel, subscriptionViewModel, onNavigate, scope)
    }
    
    // Only a new subscriptionViewModel rebuilds the dismiss handler. Mode 0 hides the subscription
    // dialog; it runs right after a leaf item's click, before that item's action runs.
    val onDismissDialog: () -> Unit = remember(subscriptionViewModel) {
        { SubscriptionDialogToggle(subscriptionViewModel, 0).invoke() }
    }
    
    menuDrawerContent(
        menuItems = sampleMenuItems,
        isSubscribed = isSubscribed,
        isDrawerOpen = isDrawerOpen,
        onItemClick = onItemClickHandler,
        onDismissDialog = onDismissDialog
    )
}
