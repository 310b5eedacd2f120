/*
 * Holds subscription status and dialog visibility as StateFlows for the UI, with plain setters for
 * the dialog flags. checkSubscriptionStatus reads the current user email, copies any cloud record
 * into the local repository and then publishes the active flag and expiry date.
 * activateSubscription and updateSubscriptionStatus write to the repository and then run that
 * check again. The email must be set before a check, because the check reads the stored email
 * rather than taking one as an argument.
 */
package com.zalnovio.usenudua.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnovio.usenudua.commemoration.CommemorationEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val repository: SubscriptionRepository
) : ViewModel() {
    
    // ⚠️ TESTING MODE - Set to true to unlock all features without payment
    // Set to false for production to enable the subscription check
    private var TESTING_MODE = false
    
    /**
     * An empty string means no user, and checkSubscriptionStatus then reports not subscribed.
     */
    private val _userEmail = MutableStateFlow("")
    val userEmail: StateFlow<String> = _userEmail
    
    private val _isSubscribed = MutableStateFlow(false)
    val isSubscribed: StateFlow<Boolean> = _isSubscribed
    
    private val _subscriptionExpiry = MutableStateFlow<String?>(null)
    val subscriptionExpiry: StateFlow<String?> = _subscriptionExpiry
    
    private val _showSubscriptionDialog = MutableStateFlow(false)
    val showSubscriptionDialog: StateFlow<Boolean> = _showSubscriptionDialog

    private val _showAddUsoroDialog = MutableStateFlow(false)
    val showAddUsoroDialog: StateFlow<Boolean> = _showAddUsoroDialog

    private val _showManageDialog = MutableStateFlow(false)
    val showManageDialog: StateFlow<Boolean> = _showManageDialog

    // Edit dialog state
    private val _showEditDialog = MutableStateFlow(false)
    val showEditDialog: StateFlow<Boolean> = _showEditDialog
    
    private val _editingCommemoration = MutableStateFlow<com.zalnovio.usenudua.commemoration.CommemorationEntity?>(null)
    val editingCommemoration: StateFlow<com.zalnovio.usenudua.commemoration.CommemorationEntity?> = _editingCommemoration
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    // Whether a subscription flow is pending
    private val _pendingSubscriptionFlow = MutableStateFlow(false)
    /**
     * checkSubscriptionApp clears this flag once it has run its check.
     */
    val pendingSubscriptionFlow: StateFlow<Boolean> = _pendingSubscriptionFlow
    
    fun setUserEmail(email: String) {
        _userEmail.value = email
    }
    
    fun setShowSubscriptionDialog(show: Boolean) {
        _showSubscriptionDialog.value = show
    }

    fun setShowAddUsoroDialog(show: Boolean) {
        _showAddUsoroDialog.value = show
    }

    fun setShowManageDialog(show: Boolean) {
        _showManageDialog.value = show
    }

    fun setShowEditDialog(show: Boolean, commemoration: com.zalnovio.usenudua.commemoration.CommemorationEntity? = null) {
        _showEditDialog.value = show
        // Both values change together, so hiding with the default argument also clears the entry
        // being edited.
        _editingCommemoration.value = commemoration
    }

    fun setPendingSubscriptionFlow(pending: Boolean) {
        _pendingSubscriptionFlow.value = pending
    }

    fun hideDialog() = setShowSubscriptionDialog(false)

    /** After a sign-in that a pending Ekom Udua request waited for: check the user, then reopen the dialog. */
    fun checkSubscriptionApp(email: String) {
        setUserEmail(email)
        // The check runs in a launched coroutine and returns at once, so the dialog opens before
        // the status is known; isLoading shows when the check has finished.
        checkSubscriptionStatus()
        setShowSubscriptionDialog(true)
        setPendingSubscriptionFlow(false)
    }

    /** Called once the gateway has confirmed the reference: adds its years, carrying over time left. */
    fun activateSubscription(reference: String, email: String) {
        setUserEmail(email)
        viewModelScope.launch {
            // The number of years comes from PaystackConfig.extractYearsFromReference applied to
            // the reference, and the reference itself is also stored.
            repository.renewSubscription(email, com.zalnovio.usenudua.payment.PaystackConfig.extractYearsFromReference(reference), reference)
            // This runs in the same coroutine after the renewal call, so the check reads the
            // renewed record.
            checkSubscriptionStatus()
        }
    }
    
    fun checkSubscriptionStatus() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val email = _userEmail.value
                if (email.isNotEmpty()) {
                    if (TESTING_MODE) {
                        // In testing mode, always grant subscription
                        _isSubscribed.value = true
                        // LocalDate.toString gives an ISO yyyy-MM-dd string, the same form the
                        // repository stores, and no repository call is made.
                        _subscriptionExpiry.value = java.time.LocalDate.now().plusYears(1).toString()
                    } else {
                        // Sync from cloud first
                        val cloudSubscription = repository.syncFromCloud(email)
                        // A non-null cloud record overwrites the local one field by field. On
                        // null, the local record is left as it is and is still used below.
                        if (cloudSubscription != null) {
                            // Save cloud subscription to local database
                            repository.createOrUpdateSubscription(
                                email = cloudSubscription.email,
                                isPaid = cloudSubscription.isPaid,
                                subscriptionDate = cloudSubscription.subscriptionDate,
                                expiryDate = cloudSubscription.expiryDate,
                                transactionRef = cloudSubscription.transactionRef
                            )
                        }
                        
                        // Check local subscription status
                        _isSubscribed.value = repository.isSubscriptionActive(email)
                        
                        val subscription = repository.getSubscription(email)
                        // This stays null when there is no local record for the email.
                        _subscriptionExpiry.value = subscription?.expiryDate
                    }
                } else {
                    // Only the flag is reset here, so an expiry from an earlier user stays
                    // published.
                    _isSubscribed.value = false
                }
            } finally {
                // Because this is in finally, a failing repository call still clears the loading
                // state, but the exception still ends the coroutine.
                _isLoading.value = false
            }
        }
    }
    
    fun updateSubscriptionStatus(
        email: String,
        isPaid: Boolean,
        expiryDate: String,
        transactionRef: String
    ) {
        viewModelScope.launch {
            // Today's yyyy-MM-dd date becomes the subscription date and replaces any earlier start
            // date.
            val today = java.time.LocalDate.now().toString()
            
            // Update local database
            repository.createOrUpdateSubscription(
                email = email,
                isPaid = isPaid,
                subscriptionDate = today,
                expiryDate = expiryDate,
                transactionRef = transactionRef
            )
            
            // Sync to cloud
            val subscription = repository.getSubscription(email)
            // The record is read back from the local store so the cloud receives the stored form.
            // Nothing is synced if the read finds no record.
            if (subscription != null) {
                repository.syncToCloud(email, subscription)
            }
            
            // The check uses the stored user email, not the email argument, so if they differ the
            // status shown is for the stored user.
            checkSubscriptionStatus()
        }
    }
}
