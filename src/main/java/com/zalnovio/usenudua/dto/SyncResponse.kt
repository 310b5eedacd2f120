package com.zalnovio.usenudua.dto

/**
 * Commemorations come back as CommemorationSyncEntry, the same shape as they are sent.
 */
data class SyncResponse(
    val serverTimestamp: Long,
    val commemorations: List<CommemorationSyncEntry>,
    val mediaEntries: List<MediaSyncEntry>,
    val subscriptions: List<SubscriptionSyncEntry>
)
