package com.zalnovio.usenudua.dto

/**
 * Commemorations come back as full CommemorationResponse objects, not as CommemorationSyncEntry.
 */
data class SyncResponse(
    val serverTimestamp: Long,
    val commemorations: List<CommemorationResponse>,
    val mediaEntries: List<MediaSyncEntry>,
    val subscriptions: List<SubscriptionSyncEntry>
)
