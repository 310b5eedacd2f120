/*
 * Carries one commemoration for sync, with a nullable remoteId, a version number, an isDeleted
 * flag and a lastModified time.
 */
package com.zalnovio.usenudua.dto

data class CommemorationSyncEntry(
    val remoteId: String?,
    val title: String,
    val dateIso: String,
    val description: String?,
    val spiritualQubit: Int,
    val category: String,
    val customCategory: String?,
    val version: Int,
    val isDeleted: Boolean,
    val lastModified: Long
)
