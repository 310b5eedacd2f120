/*
 * Opens the subscription dialog and then clears the pending-flow flag, but only when the entity
 * has a non-empty email and the pending state is true; otherwise it does nothing.
 */
package com.zalnovio.usenudua

import androidx.compose.runtime.State
import com.zalnovio.usenudua.auth.NINAuthEntity
import com.zalnovio.usenudua.subscription.SubscriptionViewModel

suspend fun checkPendingSubscription(entity: NINAuthEntity?, subscriptionViewModel: SubscriptionViewModel, pendingState: State<Boolean>) {
    entity?.email?.takeIf { it.isNotEmpty() }
        ?.also { _ ->
            pendingState.value.takeIf { it }?.let {
                subscriptionViewModel.setShowSubscriptionDialog(true)
                subscriptionViewModel.setPendingSubscriptionFlow(false)
            }
        }
}
