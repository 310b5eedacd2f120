/*
 * Carries a commemoration id with nullable values for each editable field.
 */
package com.zalnovio.usenudua.dto

data class UpdateCommemorationRequest(
    val id: Long,
    val title: String?,
    val dateIso: String?,
    val description: String?,
    val spiritualQubit: Int?,
    val category: String?
)
