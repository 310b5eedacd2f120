/*
 * A menu-click callback that captures the screen's context, drawer, snackbar host, four
 * MutableState values, a subscription flag, three view models, a navigation callback and a
 * coroutine scope. Each invoke launches handleMenuItemClick on that scope with the clicked item
 * and every capture, so the click handling runs as a coroutine rather than inline. The handler
 * keeps no state of its own between clicks.
 */
package com.zalnovio.usenudua;

import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalnovio.usenudua.auth.AuthViewModel;
import com.zalnovio.usenudua.commemoration.CommemorationViewModel;
import com.zalnovio.usenudua.models.MenuItem;
import com.zalnovio.usenudua.subscription.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MenuItemClickHandler implements Function1<Object, Unit> {
    public final Context context;
    /**
     * A read-only State, unlike the four MutableState fields. It is handed to the click block as
     * it is.
     */
    public final State isSubscribedState;
    public final DrawerState drawerState;
    public final MutableState updateMessageState;
    public final MutableState deleteAccountDialogState;
    public final SnackbarHostState snackbarHostState;
    public final MutableState usoroManagerState;
    public final MutableState infoDialogState;
    public final AuthViewModel authViewModel;
    public final CommemorationViewModel commemorationViewModel;
    public final Function1 onNavigate;
    public final SubscriptionViewModel subscriptionViewModel;
    /**
     * Used both to launch the click block and as one of that block's arguments.
     */
    public final CoroutineScope scope;

    /**
     * The four MutableState parameters are taken in a different order than the fields are
     * declared: usoro manager, info dialog, delete-account dialog, then update message. Swapping arguments at
     * the call site compiles but wires the wrong state.
     */
    public MenuItemClickHandler(Context context, DrawerState drawerState, SnackbarHostState snackbarHostState, MutableState usoroManagerState, MutableState infoDialogState, MutableState deleteAccountDialogState, MutableState updateMessageState, State isSubscribedState, AuthViewModel authViewModel, CommemorationViewModel commemorationViewModel, SubscriptionViewModel subscriptionViewModel, Function1 onNavigate, CoroutineScope scope) {
        this.context = context;
        this.drawerState = drawerState;
        this.snackbarHostState = snackbarHostState;
        this.usoroManagerState = usoroManagerState;
        this.infoDialogState = infoDialogState;
        this.deleteAccountDialogState = deleteAccountDialogState;
        this.updateMessageState = updateMessageState;
        this.isSubscribedState = isSubscribedState;
        this.authViewModel = authViewModel;
        this.commemorationViewModel = commemorationViewModel;
        this.subscriptionViewModel = subscriptionViewModel;
        this.onNavigate = onNavigate;
        this.scope = scope;
    }

    @Override
    public final Unit invoke(Object item) {
        // Passes the clicked item together with every captured state and view model to the
        // handleMenuItemClick block on scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.handleMenuItemClick(drawerState, (MenuItem) item, onNavigate, subscriptionViewModel, commemorationViewModel, scope, snackbarHostState, isSubscribedState, usoroManagerState, infoDialogState, deleteAccountDialogState, authViewModel, context, updateMessageState));
        // invoke returns right after launch and does not wait for the block. Any failure inside
        // the block surfaces in the scope, not to the caller.
        return Unit.INSTANCE;
    }
}
