/*
 * Checks that one bundled drawable loads with the activity's theme, and logs its intrinsic size or
 * the exception.
 */
package com.zalnovio.usenudua

import android.util.Log
import com.abaseduok.usenudua.R

suspend fun diagnoseImageLoadingResult(activity: MainActivity): Int? {

    // The result is the return value of whichever Log call ran, so it is never null.
    return try {
        // Direct drawable loading
        val drawable = activity.resources.getDrawable(
            R.drawable.elder_ita_edet_eduok_flyer,
            activity.theme
        )
        Log.i(
            "ImageDiagnostic",
            "✅ Drawable loaded: ${drawable.intrinsicWidth}x${drawable.intrinsicHeight}"
        )
    } catch (e: Exception) {
        Log.e("ImageDiagnostic", "❌ Failed to load drawable", e)
    }
}
