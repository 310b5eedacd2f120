package com.zalnovio.usenudua.dto

/**
 * commemorations and subscriptions require ArrayList, while mediaEntries accepts any List.
 */
data class SyncRequest(
    val lastSyncTimestamp: Long,
    val commemorations: ArrayList<CommemorationSyncEntry>,
    val mediaEntries: List<MediaSyncEntry>,
    val subscriptions: ArrayList<SubscriptionSyncEntry>
)
