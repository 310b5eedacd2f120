/*
 * Wraps NFTInfoCard as a lazy list item, rendering the token entity given at construction.
 */
package com.zalnovio.usenudua.ikpaison

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class NftInfoItem(private val entity: NFTTokenEntity) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        NFTInfoCard(entity = entity)
    }
}
