/*
 * Models screen states: loading, a loaded commemoration list, or an error message.
 */
package com.zalnovio.usenudua.commemoration

sealed class CommemorationUiState {
    object Loading : CommemorationUiState()
    data class Success(val commemorations: List<CommemorationEntity>) : CommemorationUiState()
    data class Error(val message: String) : CommemorationUiState()
}
