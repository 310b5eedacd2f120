/*
 * Builds the app's main screen: a navigation drawer laid out right to left around the page
 * content, with a stack of dialogs over both. Each dialog shows only while its own flag or
 * nullable selection is set. Most of these holders are remembered here and handed to the drawer
 * sheet and the page content, so a click there can open a dialog declared here. menuDrawerContent
 * and menuDrawerItem draw the drawer's menu, tracking which top-level items are expanded.
 * handleDateSelected and handleMenuItemClick return suspend blocks for a coroutine scope to
 * launch; the menu one waits for the drawer to close before it acts.
 */
package com.zalnovio.usenudua

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.zalnovio.usenudua.auth.AuthUIState
import com.zalnovio.usenudua.auth.AuthViewModel
import com.zalnovio.usenudua.auth.SignInDialog
import com.zalnovio.usenudua.commemoration.CommemorationDetailWithYearsDialog
import com.zalnovio.usenudua.commemoration.CommemorationEditDialog
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import com.zalnovio.usenudua.commemoration.CommemorationListDialog
import com.zalnovio.usenudua.commemoration.CommemorationMediaEntry
import com.zalnovio.usenudua.commemoration.CommemorationMediaPickerDialog
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import com.zalnovio.usenudua.commemoration.CommemorationWithMedia
import com.zalnovio.usenudua.commemoration.FullscreenImageDialog
import com.zalnovio.usenudua.commemoration.UsoroManagerDialog
import com.zalnovio.usenudua.failsafe.FailsafeManager
import com.zalnovio.usenudua.ikpaison.IkpaisonViewModel
import com.zalnovio.usenudua.ikpaison.IkpaisonScreen
import com.zalnovio.usenudua.ikpaison.CommemorationViewerDialog
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalnovio.usenudua.models.MenuAction
import com.zalnovio.usenudua.models.MenuItem
import com.zalnovio.usenudua.subscription.AddUsoroDialog
import com.zalnovio.usenudua.subscription.SubscriptionDialog
import com.zalnovio.usenudua.subscription.SubscriptionViewModel
import com.zalnovio.usenudua.update.UpdateManager
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the drawer title and a lazily scrolled list of top-level menu items. Expansion is kept as
 * a set of MenuItem values, so membership follows MenuItem equality: two items that compare equal
 * expand and collapse together.
 */
@Composable
fun menuDrawerContent(menuItems: List<MenuItem>, isSubscribed: Boolean, isDrawerOpen: Boolean, onItemClick: (MenuItem) -> Unit, onDismissDialog: () -> Unit) {
    // Each change replaces the set with a new one instead of changing it in place, so the state
    // write is seen and the list recomposes.
    val expandedItems = remember { mutableStateOf(emptySet<MenuItem>()) }

    // Expansion is reset whenever the drawer opens or closes, so submenus from a previous visit
    // are not left open.
    LaunchedEffect(isDrawerOpen) {
        // This also runs on first composition, when the set is already empty, so it has no visible
        // effect then.
        expandedItems.value = emptySet()
    }

    // The column fills the whole drawer sheet, with the same dark background as the app's dialogs.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0D1117))
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Siba",
            style = MaterialTheme.typography.headlineSmall,
            color = Color.White,
            modifier = Modifier.padding(12.dp)
        )

        HorizontalDivider(color = Color(0xFF333333))

        // No key is given to items, so each row's composition state follows its position in
        // menuDrawerItems rather than the item itself.
        LazyColumn {
            items(menuItems) { item ->
                val isExpanded = item in expandedItems.value
                // Several submenus can be open at once. For example, with A expanded, tapping B
                // (which has a submenu) gives {A, B}, and tapping A again gives {B}. A tap on a
                // leaf calls onItemClick first and onDismissDialog second.
                menuDrawerItem(
                    menuItem = item,
                    isExpanded = isExpanded,
                    isSubscribed = isSubscribed,
                    onToggle = { clicked ->
                        if (clicked.submenu.isNullOrEmpty()) {
                            // A leaf is one whose submenu is null or empty; it never enters the
                            // expansion set.
                            onItemClick(clicked)
                            onDismissDialog()
                        } else {
                            // Items with a submenu toggle their expansion instead of being opened
                            expandedItems.value = if (isExpanded) expandedItems.value - clicked else expandedItems.value + clicked
                        }
                    },
                    onItemClick = { clicked ->
                        onItemClick(clicked)
                        onDismissDialog()
                    }
                )
            }
        }
    }
}

/**
 * Draws one menu row and, while expanded, its children one depth lower. Because children are
 * always drawn collapsed, at most one level below the top ever appears; grandchildren are never
 * drawn.
 */
@Composable
fun menuDrawerItem(
    menuItem: MenuItem,
    isExpanded: Boolean,
    isSubscribed: Boolean,
    onToggle: (MenuItem) -> Unit,
    onItemClick: (MenuItem) -> Unit,
    depth: Int = 0,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Indentation grows by 16dp per level: depth 0 gives 16dp, depth 1 gives 32dp, depth 2
        // gives 48dp.
        val startPadding = (depth * 16 + 16).dp

        // A click anywhere on the full-width row goes to onToggle, and the caller decides whether
        // it opens the item or expands it.
        TextButton(
            onClick = { onToggle(menuItem) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 2.dp),
            colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
        ) {
            // The label gets the indentation, the expansion flag and the subscription flag; the
            // row button itself does not use them.
            MenuItemLabel(menuItem, startPadding, expanded = isExpanded, isSubscribed = isSubscribed)
        }

        // Children are always drawn collapsed, and both of their callbacks are onItemClick. A
        // click on a nested item is therefore passed up and never toggles expansion at that level.
        if (isExpanded) {
            // An expanded item whose submenu is null draws nothing below itself.
            menuItem.submenu?.forEach { subItem ->
                menuDrawerItem(
                    menuItem = subItem,
                    isExpanded = false,
                    isSubscribed = isSubscribed,
                    onToggle = onItemClick,
                    onItemClick = onItemClick,
                    depth = depth + 1
                )
            }
        }

    }
}

/**
 * Collects the view-model flows, keeps the screen's dialog state, sets the status bar colour, and
 * hosts the drawer and page content. It then declares each dialog under its own condition.
 * Callbacks from the activity (payment, web view creation) are passed straight through to the
 * parts that need them.
 */
@Composable
fun usenuduaMainScreen(
    commemorationViewModel: CommemorationViewModel,
    ikpaisonViewModel: IkpaisonViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    authViewModel: AuthViewModel,
    onWebViewCreated: (WebView) -> Unit,
    onPaymentClick: (String) -> Unit,
    onShowMessage: (String, Boolean) -> Unit,
    onVerifyMagicLink: (String) -> Unit,
    onExit: () -> Unit,
    onError: (String) -> Unit,
    onPaymentVerified: (String) -> Unit,
) {
    val context = LocalContext.current
    val authUIState by authViewModel.authState.collectAsState()
    // Non-null only in the Authenticated state. Everywhere below, a signed-out user means a null
    // email, or an empty string for the subscription dialog.
    val nINAuthEntity = (authUIState as? AuthUIState.Authenticated)?.user

    // The State object is kept as well as its delegated value so it can be handed on.
    // handleMenuItemClick then reads the current subscription value when its coroutine runs, not a
    // value captured at composition.
    val isSubscribedState = subscriptionViewModel.isSubscribed.collectAsState()
    val isSubscribed by isSubscribedState
    val showSubscriptionDialog by subscriptionViewModel.showSubscriptionDialog.collectAsState()
    val showAddUsoroDialog by subscriptionViewModel.showAddUsoroDialog.collectAsState()
    val selectedCommemorationMediaList by commemorationViewModel.commemorationsWithMediaForSelectedDate.collectAsState()

    // A non-null message shows the update dialog. The holder is shared with the drawer sheet,
    // which can set it, and with UpdateDownloadAction, which clears it.
    val updateMessageState = remember { mutableStateOf<String?>(null) }
    var updateMessage by updateMessageState

    // Remembered, so one UpdateManager serves the screen for as long as this composition lives. It
    // is built with the context of the first composition.
    val updateManager = remember { UpdateManager(context) }
    val commemorationsState = commemorationViewModel.commemorations.collectAsState()
    val commemorations by commemorationsState
    val uiState = commemorationViewModel.uiState.collectAsState()
    // Shared holder for the page's WebView. It is passed both to the content and to
    // refreshCalendar, which reads it, so it stays null until the content fills it.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    val deleteAccountDialogState = remember { mutableStateOf(false) }
    // Together with the user's email, this flag drives the subscription check in the effect below.
    val showSubscriptionDialogByApp by subscriptionViewModel.pendingSubscriptionFlow.collectAsState()

    var showLoginDialog by remember { mutableStateOf(false) }
    // The page content receives this holder so it can raise the flag when a date is chosen; the
    // commemoration dialog below lowers it.
    val showCommemorationDialogState = remember { mutableStateOf(false) }
    var showCommemorationDialog by showCommemorationDialogState
    // A non-null value shows the individual detail dialog. It is also the edit target, and it
    // takes priority over historyCommemoration.
    var selectedCommemorationMedia by remember { mutableStateOf<CommemorationWithMedia?>(null) }
    var fullscreenImage by remember { mutableStateOf<CommemorationMediaEntry?>(null) }
    var showCommemorationEditDialog by remember { mutableStateOf(false) }
    // Commemoration id paired with a year; a non-null value shows the media picker for that year.
    var mediaPickerTarget by remember { mutableStateOf<Pair<Long, Int>?>(null) }
    // Edit target chosen from the Usoro manager's history. It is used only when
    // selectedCommemorationMedia is null.
    var historyCommemoration: CommemorationEntity? by remember { mutableStateOf(null) }
    // A title and message pair. The drawer sets it for policy, terms and about, and the info
    // dialog below clears it.
    val infoDialogState = remember { mutableStateOf<Pair<String, String>?>(null) }
    var infoDialog by infoDialogState
    val showUsoroManagerDialogState = remember { mutableStateOf(false) }
    var showUsoroManagerDialog by showUsoroManagerDialogState
    val showSignOutDialogState = remember { mutableStateOf(false) }
    var showSignOutDialog by showSignOutDialogState
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    val view = LocalView.current
    // Layout previews run in edit mode without a real Activity window, so the status bar is left
    // alone there.
    if (!view.isInEditMode) {
        SideEffect {
            // If the context is not an Activity, the block returns without changing anything.
            // SideEffect runs after every successful recomposition, so the colour is applied again
            // each time.
            with((context as? Activity)?.window ?: return@SideEffect) {
                statusBarColor = Color(0xFF384457).toArgb()
            }
        }
    }

    // The page's marks follow the list: once commemorations load or change, the calendar is drawn
    // again so hasCommemorations answers from the loaded data.
    LaunchedEffect(commemorations) {
        refreshCalendar(commemorationsState, webViewState)
    }

    // The effect restarts whenever the email or the pending flag changes, and it checks only when
    // both are present. For example, if the flag turns true while signed out, nothing happens;
    // once sign-in changes the email, the effect runs again and the check is made.
    LaunchedEffect(nINAuthEntity?.email, showSubscriptionDialogByApp) {
        if (nINAuthEntity != null && showSubscriptionDialogByApp) {
            subscriptionViewModel.checkSubscriptionApp(nINAuthEntity.email)
        }
    }

    // Ikpaison reactions and comments carry the signed-in user (the guest user until then).
    LaunchedEffect(nINAuthEntity) { nINAuthEntity?.let { ikpaisonViewModel.setCurrentUser(it.email, it.fullName) } }
    // Raised from the drawer sheet, which receives this holder, and lowered when the Ikpaison
    // dialog is dismissed.
    val showIkpaisonState = remember { mutableStateOf(false) }
    val ikpaisonSelected by ikpaisonViewModel.selectedCommemoration.collectAsState()
    val showIkpaisonViewer by ikpaisonViewModel.showCommemorationViewer.collectAsState()

    // With the layout direction set to right to left, the drawer opens from the start edge, which
    // is now the right side, and the content is laid out right to left too.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The drawer sheet receives the state holders it may raise: the Usoro manager, info,
        // delete-account, update-message, sign-out and Ikpaison flags. It also gets the live
        // subscription state, the view models and the shared scope and snackbar host.
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = {
                MainDrawerSheet(context, drawerState, snackbarHostState, webViewState, showUsoroManagerDialogState, infoDialogState, deleteAccountDialogState, updateMessageState, showSignOutDialogState, isSubscribedState, authViewModel, commemorationViewModel, subscriptionViewModel, scope, showIkpaisonState).Content()
            }
        ) {
            // The content gets the commemoration-dialog flag and the WebView holder, plus the
            // scope and snackbar host for its own coroutines.
            MainWebViewContent(drawerState, context, commemorationViewModel, scope, uiState, onWebViewCreated, snackbarHostState, webViewState, showCommemorationDialogState, ikpaisonViewModel, subscriptionViewModel, authViewModel).Content()
        }
    }

    // The sign-in dialog closes itself once signed in (after offering a cloud backup), through
    // onDismiss.
    // Back closes the sign-in dialog the same way as dismissing it.
    if (showLoginDialog) {
        BackHandler {
            showLoginDialog = false
        }

        // The handler objects are built again on each recomposition, and each callback is a bound
        // reference to its invoke. The passkey path casts the context to MainActivity, so it
        // throws if the screen is hosted by any other context.
        SignInDialog(
            onDismiss = {
                showLoginDialog = false
            },
            authUIState = authUIState,
            restorationStatus = authViewModel.restorationStatus.collectAsState().value,
            onOtpRequest = OtpRequestHandler(authViewModel, 1)::invoke,
            onVerifyOtp = OtpVerifier(authViewModel)::invoke,
            onMagicLink = AuthActionHandler(authViewModel, 0)::invoke,
            onPasskeySignIn = { email -> initiatePasskeySignIn(context as MainActivity, email) },
            onBiometricSignIn = MainScreenLambda(3, context, authViewModel)::invoke,
            onCheckBackup = AuthActionHandler(authViewModel, 1)::invoke,
            onRestore = AuthActionHandler(authViewModel, 2)::invoke,
            onReset = { authViewModel.resetState() }
        )
    }

    // The Ikpaison list (drawer "Ikpaison"); a card opens the viewer above it.
    if (showIkpaisonState.value) {
        // usePlatformDefaultWidth is turned off so the Ikpaison list can take the full window
        // width. A tapped card opens the viewer by its commemoration id.
        Dialog(onDismissRequest = { showIkpaisonState.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            IkpaisonScreen(ikpaisonViewModel) { ikpaisonViewModel.openCommemoration(it.commemoration.id) }
        }
    }
    // The viewer needs both the show flag and a selected commemoration; if either is missing,
    // nothing is drawn.
    if (showIkpaisonViewer) ikpaisonSelected?.let { CommemorationViewerDialog(it, ikpaisonViewModel) { ikpaisonViewModel.closeCommemorationViewer() } }

    // Every button hides this dialog first. Sign-in then raises the login dialog, and purchase
    // passes the chosen plan to onPaymentClick.
    if (showSubscriptionDialog) {
        BackHandler {
            subscriptionViewModel.hideDialog()
        }

        SubscriptionDialog(
            isSubscribed = isSubscribed,
            userEmail = nINAuthEntity?.email ?: "",
            onDismiss = {
                subscriptionViewModel.hideDialog()
            },
            onSignIn = {
                subscriptionViewModel.hideDialog()
                showLoginDialog = true
            },
            onPurchase = { plan ->
                subscriptionViewModel.hideDialog()
                onPaymentClick(plan)
            }
        )
    }

    // The flag can be raised before the date's list has loaded. The dialog then waits until the
    // list is non-empty, and an empty result shows nothing.
    if (showCommemorationDialog && selectedCommemorationMediaList.isNotEmpty()) {
        BackHandler {
            showCommemorationDialog = false
        }

        val selected = selectedCommemorationMediaList
        // Check if we have a single commemoration
        if (selected.size == 1) {
            // Single commemoration: show detail dialog directly
            val commem = selected.first()
            // With a single entry, its callbacks read selectedCommemorationMediaList.first() when
            // clicked, not the commem value captured here. Edit copies that entry into
            // selectedCommemorationMedia and raises the edit flag. The individual dialog below
            // stays hidden while the editor is open.
            CommemorationDetailWithYearsDialog(
                commemoration = commem,
                email = nINAuthEntity?.email,
                isSubscribed = isSubscribed,
                autoEdit = false,
                onDismiss = { showCommemorationDialog = false },
                onAddMedia = { year ->
                    mediaPickerTarget = Pair(selectedCommemorationMediaList.first().commemoration.id, year)
                },
                onMediaClick = { media -> fullscreenImage = media },
                onEdit = {
                    selectedCommemorationMedia = selectedCommemorationMediaList.first()
                    showCommemorationEditDialog = true
                },
                onDelete = {
                    commemorationViewModel.deleteCommemoration(selectedCommemorationMediaList.first().commemoration.id)
                    showCommemorationDialog = false
                }
            )
        } else {
            // Multiple commemorations: show list dialog
            CommemorationListDialog(
                commemorations = selected.map { it.commemoration },
                email = nINAuthEntity?.email,
                onDismiss = {
                    showCommemorationDialog = false
                },
                onCommemorationSelected = { selectedEntity ->
                    showCommemorationDialog = false

                    val matchedMedia = selectedCommemorationMediaList.find { it.commemoration == selectedEntity }

                    if (matchedMedia != null) {
                        // The list has already been closed by this point. If the chosen entity no
                        // longer matches any entry, no detail dialog opens.
                        selectedCommemorationMedia = matchedMedia
                    }
                }
            )
        }
    }

    // The dialog leaves composition while the editor or a fullscreen image is showing, but the
    // selection is kept. For example, tapping an image sets fullscreenImage and hides this dialog,
    // and closing the image brings it back.
    selectedCommemorationMedia?.let { media ->
        if (!showCommemorationEditDialog && fullscreenImage == null) {
            BackHandler {
                selectedCommemorationMedia = null
            }
            // Individual commemoration dialog
            CommemorationDetailWithYearsDialog(
                commemoration = media,
                email = nINAuthEntity?.email,
                isSubscribed = isSubscribed,
                autoEdit = false,
                onDismiss = { selectedCommemorationMedia = null },
                onAddMedia = { year ->
                    mediaPickerTarget = Pair(media.commemoration.id, year)
                },
                onMediaClick = { entry -> fullscreenImage = entry },
                onEdit = {
                    showCommemorationEditDialog = true
                },
                onDelete = {
                    selectedCommemorationMedia?.let { commemorationViewModel.deleteCommemoration(it.commemoration.id) }
                    selectedCommemorationMedia = null
                }
            )
        }
    }

    // Only image entries get a viewer; for any other entry nothing is drawn here.
    fullscreenImage?.let { media ->
        if (media.isImage()) {
            BackHandler {
                fullscreenImage = null
            }
            FullscreenImageDialog(
                imageUri = media.mediaUri
            ) {
                fullscreenImage = null
            }
        }
    }

    // A selection from the detail dialogs wins over the history entity. For example, when the
    // Usoro manager opens a year's record with nothing selected, historyCommemoration is edited.
    val commemorationToEdit =
        selectedCommemorationMedia?.commemoration
            ?: historyCommemoration

    // Back and dismiss clear the history target but keep selectedCommemorationMedia, so the detail
    // dialog reappears after a cancelled edit.
    if (showCommemorationEditDialog && commemorationToEdit != null) {
        BackHandler {
            showCommemorationEditDialog = false
            historyCommemoration = null
        }
        CommemorationEditDialog(
            commemoration = commemorationToEdit,
            onDismiss = {
                showCommemorationEditDialog = false
                historyCommemoration = null
            },
            onUpdate = { updated ->
                commemorationViewModel.viewModelScope.launch {
                    // The update runs in the view model's scope, so it carries on if this
                    // composition leaves. The three resets below happen only after the save has
                    // returned.
                    commemorationViewModel.updateCommemoration(updated)
                    showCommemorationEditDialog = false
                    historyCommemoration = null
                    selectedCommemorationMedia = null
                }
            }
        )
    }

    if (showUsoroManagerDialog) {
        // When no date has been selected, today's date is used. The date is collected only while
        // this dialog is composed.
        val selected = commemorationViewModel.selectedDate.collectAsState().value ?: LocalDate.now()

        BackHandler {
            showUsoroManagerDialog = false
        }

        // The commemorations shown are the selected date's list, the same one the date dialog
        // uses.
        UsoroManagerDialog(
            selectedDate = selected,
            commemorations = selectedCommemorationMediaList,
            email = nINAuthEntity?.email,
            onDismiss = {
                showUsoroManagerDialog = false
            },
            onLoadHistory = { date -> commemorationViewModel.loadHistoryForDate(date)},
            onOpenYearMedia = { entity ->
                historyCommemoration = entity
                showCommemorationEditDialog = true
            },
            onSelectCommemoration = { media ->
                selectedCommemorationMedia = media
                showCommemorationEditDialog = true
            },
            onStartCommemoration = { media ->
                commemorationViewModel.viewModelScope.launch {
                    // Starting a pending commemoration saves it again, which clears its isDeleted
                    // flag. All other fields are kept.
                    commemorationViewModel.updateCommemoration(media.commemoration)
                }
            },
            onPickMedia = { id, year -> mediaPickerTarget = Pair(id, year) },
            onShowMedia = {
                fullscreenImage = it
            },
            onAddCommemoration = { subscriptionViewModel.setShowAddUsoroDialog(true) }
        )
    }

    // The add form, over the Usoro manager; Save stores the commemoration and closes the form.
    if (showAddUsoroDialog) {
        // The trailing lambda is the save action. The form closes only after insertCommemoration
        // has been called.
        AddUsoroDialog(onDismiss = { subscriptionViewModel.setShowAddUsoroDialog(false) }) { commemoration ->
            commemorationViewModel.insertCommemoration(commemoration)
            subscriptionViewModel.setShowAddUsoroDialog(false)
        }
    }

    // Yes lowers the flag at once. The snackbar appears only after signOut has returned inside the
    // coroutine.
    if (showSignOutDialog) {
        AlertDialog(
            onDismissRequest = {
                showSignOutDialog = false
            },
            confirmButton = {
                TextButton(onClick = {
                    showSignOutDialog = false
                    scope.launch {
                        authViewModel.signOut()
                        snackbarHostState.showSnackbar("Signed out")
                    }
                }) {
                    Text("Yes")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    showSignOutDialog = false
                }) {
                    Text("No")
                }
            },
            title = { Text("Sign out") },
            text = { Text("Sign out of App?") }
        )
    }

    // The pair is taken apart into title and message, and both Back and OK clear it.
    infoDialog?.let { (title, message) ->
        BackHandler {
            infoDialog = null
        }
        AlertDialog(
            onDismissRequest = {
                infoDialog = null
            },
            confirmButton = {
                TextButton(onClick = { infoDialog = null }) {
                    Text("OK")
                }
            },
            title = { Text(title) },
            text = { Text(message) },
            containerColor = Color(0xFF0D1117),
            titleContentColor = Color.White,
            textContentColor = Color.White
        )
    }

    // Deletion runs only after this confirmation; the dialog closes once the server has deleted it.
    if (deleteAccountDialogState.value) {
        // Delete hands the auth view model, scope, this dialog's holder and the snackbar host to
        // UpdateDownloadAction; Cancel and outside taps only lower the flag.
        AlertDialog(
            onDismissRequest = { deleteAccountDialogState.value = false },
            confirmButton = {
                TextButton(onClick = { UpdateDownloadAction(authViewModel, scope, deleteAccountDialogState, snackbarHostState, 1).invoke() }) {
                    Text("Delete")
                }
            },
            dismissButton = {
                TextButton(onClick = { deleteAccountDialogState.value = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Delete Account") },
            text = { Text("Delete your account and its data? This cannot be undone.") },
            containerColor = Color(0xFF0D1117),
            titleContentColor = Color.White,
            textContentColor = Color.White
        )
    }

    // Later and an outside tap only clear the message, so no download starts.
    updateMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { updateMessage = null },
            confirmButton = {
                TextButton(onClick = {
                    // Clears the message, enqueues the APK download, then shows "Downloading update".
                    UpdateDownloadAction(updateManager, scope, updateMessageState, snackbarHostState, 0).invoke()
                }) {
                    Text("Update Now")
                }
            },
            dismissButton = {
                TextButton(onClick = { updateMessage = null }) {
                    Text("Later")
                }
            },
            title = { Text("Update available") },
            text = { Text(message) },
            containerColor = Color(0xFF0D1117),
            titleContentColor = Color.White,
            textContentColor = Color.White
        )
    }

    // The chosen media is stored under the target's id and year, along with the user's email (null
    // when signed out). The target is then cleared, which closes the picker.
    mediaPickerTarget?.let { (commemorationId, year) ->
        BackHandler {
            mediaPickerTarget = null
        }
        CommemorationMediaPickerDialog(
            onDismiss = {
                mediaPickerTarget = null
            },
            onMediaSelected = { uri, mediaType ->
                commemorationViewModel.addMedia(commemorationId, uri, mediaType, year, nINAuthEntity?.email)
                mediaPickerTarget = null
            }
        )
    }
}

// Coroutine body that shows one snackbar message.
fun showSnackbarSuspend(snackbarHostState: SnackbarHostState, message: String): suspend CoroutineScope.() -> Unit = {
    snackbarHostState.showSnackbar(message)
}

// A date tapped in the page: select it and open its commemorations, which show once they are loaded.
fun handleDateSelected(
    date: String,
    commemorationViewModel: CommemorationViewModel,
    uiState: State<*>,
    dialogVisibleState: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    commemorationViewModel.selectDate(LocalDate.parse(date))
    dialogVisibleState.value = true
}

// What each menu action does, after the drawer has closed.
fun handleMenuItemClick(
    drawerState: DrawerState,
    item: MenuItem,
    onNavigate: (String) -> Unit,
    subscriptionViewModel: SubscriptionViewModel,
    commemorationViewModel: CommemorationViewModel,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    isSubscribedState: State<Boolean>,
    usoroManagerState: MutableState<Boolean>,
    infoDialogState: MutableState<Pair<String, String>?>,
    deleteAccountDialogState: MutableState<Boolean>,
    authViewModel: AuthViewModel,
    context: Context,
    updateMessageState: MutableState<String?>
): suspend CoroutineScope.() -> Unit = {
    drawerState.close()
    if (item.requiresSubscription && !isSubscribedState.value) {
        // By now drawerState.close() has finished, because it suspends until the drawer is closed.
        // The subscription gate is checked before the action, so a subscription-only item never
        // runs for an unsubscribed user; that user sees the subscription dialog instead.
        subscriptionViewModel.setShowSubscriptionDialog(true)
    } else when (item.action) {
        // Navigation actions pass the item's route to onNavigate. An item with a null route does
        // nothing.
        MenuAction.NAVIGATE_NDEM, MenuAction.NAVIGATE_UDUA, MenuAction.NAVIGATE_USEN_NDUTOM -> item.route?.let(onNavigate)
        MenuAction.MANAGE_COMMEMORATIONS -> usoroManagerState.value = true
        // The dialog itself sends signed-out users to sign in.
        MenuAction.SUBSCRIBE -> subscriptionViewModel.setShowSubscriptionDialog(true)
        // The check only asks FailsafeManager whether the APK address is reachable. A reachable
        // address counts as an available update, and anything else shows the snackbar.
        MenuAction.CHECK_UPDATES ->
            if (FailsafeManager.checkUrlReachable(UpdateManager.apkUrl())) {
                // Setting this holder shows the update dialog declared in usenuduaMainScreen.
                updateMessageState.value = "A new version of Usenudua is available."
            } else {
                snackbarHostState.showSnackbar("No update available")
            }
        MenuAction.SHOW_PRIVACY_POLICY -> infoDialogState.value = item.title to
            "Your commemorations and media are kept on this device. They leave it only through Sync or the backup of your signed-in account."
        MenuAction.SHOW_TERMS -> infoDialogState.value = item.title to
            "Usenudua is offered as it is. Subscriptions run for the years paid for."
        MenuAction.SHOW_ABOUT -> infoDialogState.value = item.title to
            "Usenudua: the traditional calendar and its commemorations."
        // The app keeps one dark appearance: light bar icons on the dark screen.
        MenuAction.CHANGE_APPEARANCE -> MainScreenLambda(2, context, (context as? Activity)?.window?.decorView).invoke()
        // Two callbacks are passed in: one for the exported file's uri, handled through
        // CommemorationActionHandler, and one for a message, shown as a snackbar in the given
        // scope.
        MenuAction.EXPORT_BACKUP -> authViewModel.exportSovereignBackup(
            { uri -> CommemorationActionHandler(context, 2).invoke(uri) },
            { message -> SnackbarLaunchCallback(scope, snackbarHostState, 1).invoke(message) }
        )
        // This only opens the confirmation dialog; the account is deleted only from that dialog's
        // Delete button.
        MenuAction.DELETE_ACCOUNT -> deleteAccountDialogState.value = true
        else -> Unit
    }
}
