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

/**
 * Menu-click callback that captures the main screen's state, view models and scope so that one
 * object can be handed to the menu.
 */
public final class MenuItemClickHandler implements Function1<Object, Unit> {
    public final Context $context;
    public final State $commemorationsState;
    public final DrawerState $drawerState;
    public final MutableState $loadingState;
    public final MutableState $showDialogState;
    public final SnackbarHostState $snackbarHostState;
    public final MutableState $dialogVisibleState;
    public final MutableState $selectedItemState;
    public final AuthViewModel $authViewModel;
    public final CommemorationViewModel $commemorationViewModel;
    public final Function1 $onNavigate;
    public final SubscriptionViewModel $subscriptionViewModel;
    public final CoroutineScope $scope;

    /**
     * The four MutableState parameters are taken in a different order than the fields are
     * declared: dialog visible, selected item, show dialog, then loading. Swapping arguments at
     * the call site compiles but wires the wrong state.
     */
    public MenuItemClickHandler(Context context, DrawerState drawerState, SnackbarHostState snackbarHostState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, State stateRemember, AuthViewModel authViewModel, CommemorationViewModel commemorationViewModel, SubscriptionViewModel subscriptionViewModel, Function1 function1, CoroutineScope coroutineScope) {
        this.$context = context;
        this.$drawerState = drawerState;
        this.$snackbarHostState = snackbarHostState;
        this.$dialogVisibleState = mutableState;
        this.$selectedItemState = mutableState2;
        this.$showDialogState = mutableState3;
        this.$loadingState = mutableState4;
        this.$commemorationsState = stateRemember;
        this.$authViewModel = authViewModel;
        this.$commemorationViewModel = commemorationViewModel;
        this.$subscriptionViewModel = subscriptionViewModel;
        this.$onNavigate = function1;
        this.$scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        MenuItem it = (MenuItem) obj;
        CoroutineScope coroutineScope = this.$scope;
        DrawerState drawerState = this.$drawerState;
        Function1 function1 = this.$onNavigate;
        AuthViewModel authViewModel = this.$authViewModel;
        SubscriptionViewModel subscriptionViewModel = this.$subscriptionViewModel;
        Context context = this.$context;
        CommemorationViewModel commemorationViewModel = this.$commemorationViewModel;
        MutableState mutableState2 = this.$loadingState;
        State stateRemember = this.$commemorationsState;
        MutableState mutableState3 = this.$dialogVisibleState;
        MutableState mutableState4 = this.$selectedItemState;
        MutableState mutableState5 = this.$showDialogState;
        // Passes the clicked item together with every captured state and view model to the
        // handleMenuItemClick block on $scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, UsenuduaMainScreenKt.handleMenuItemClick(drawerState, it, function1, subscriptionViewModel, commemorationViewModel, coroutineScope, this.$snackbarHostState, stateRemember, mutableState3, mutableState4, mutableState5, authViewModel, context, mutableState2));
        // Always returns Unit, whatever the block later does.
        return Unit.INSTANCE;
    }
}
