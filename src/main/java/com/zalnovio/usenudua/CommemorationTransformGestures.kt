/*
 * Pointer-input block that detects pan, zoom and rotation gestures and ignores every reported
 * value.
 */
package com.zalnovio.usenudua

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal val commemorationTransformGestures: suspend PointerInputScope.() -> Unit = {
    detectTransformGestures { _, _, _, _ -> }
}
