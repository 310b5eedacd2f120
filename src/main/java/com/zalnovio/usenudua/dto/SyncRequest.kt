package com.zalnovio.usenudua.dto

/**
 * The rows sent to the server since lastSyncTimestamp.
 */
data class SyncRequest(
    val lastSyncTimestamp: Long,
    val commemorations: List<CommemorationSyncEntry>,
    val mediaEntries: List<MediaSyncEntry>,
    val subscriptions: List<SubscriptionSyncEntry>
)
