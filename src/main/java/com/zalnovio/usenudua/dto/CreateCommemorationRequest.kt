/*
 * Carries the fields for a new commemoration; description, custom category and media fields may be
 * null.
 */
package com.zalnovio.usenudua.dto

data class CreateCommemorationRequest(
    val title: String,
    val dateIso: String,
    val description: String?,
    val spiritualQubit: Int,
    val category: String,
    val customCategory: String?,
    val mediaUri: String?,
    val mediaType: String?
)
