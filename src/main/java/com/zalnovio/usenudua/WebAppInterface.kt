package com.zalnovio.usenudua

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zalnovio.usenudua.calendar.CalendarLogic
import com.zalnovio.usenudua.commemoration.CommemorationViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import kotlin.text.Charsets

/**
 * JavaScript Interface for communication between WebView and Native Android code
 */
@Suppress("UNUSED")
class WebAppInterface(
    private val context: Context,
    private val commemorationViewModel: CommemorationViewModel,
    private val dateSelectedCallback: (String) -> Unit,
    private val onMenuClickCallback: () -> Unit,
    private val webView: WebView
) {

    /**
     * JavascriptInterface methods run on a WebView background thread, so callbacks and
     * evaluateJavascript are posted here to run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Get the traditional day name for a Gregorian date (month is zero-based) using the
     * centralized calculation logic in CalendarLogic.
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun getTraditionalName(year: Int, month: Int, day: Int, labelSet: String): String {
        return try {
            // Pick the name list for the label set (Ibibio if unknown) and index it by the day's position in the cycle.
            val gregorianDate = LocalDate.of(year, month + 1, day)
            // Matching ignores case.
            val dayNames = CalendarLogic.dayNamesByLanguage[labelSet.lowercase()] ?: CalendarLogic.dayNamesByLanguage["ibibio"]!!
            
            val daysBetween = ChronoUnit.DAYS.between(CalendarLogic.epochDate, gregorianDate)
            val listSize = dayNames.size
            // Kotlin % keeps the dividend's sign, so dates before epochDate give negatives; adding
            // listSize maps them into range. With 7 names, -9 % 7 = -2, then (-2 + 7) % 7 = 5.
            val cycleIndex = ((daysBetween % listSize) + listSize) % listSize
            
            val encodedName = dayNames[cycleIndex.toInt()]
            // A malformed entry, or an empty list (modulo by zero), also ends in the empty-string
            // result.
            val decodedBytes = Base64.getDecoder().decode(encodedName)
            String(decodedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            "" // Empty string on error
        }
    }

    /**
     * Check if a date has commemorations
     */
    @JavascriptInterface
    fun hasCommemorations(dateString: String): Boolean {
        return try {
            // Checks shape only: 2024-13-40 passes here, then parse throws and false is returned.
            val dateRegex = "\\d{4}-\\d{2}-\\d{2}".toRegex()
            if (!dateRegex.matches(dateString)) {
                Log.e("WebAppInterface", "❌ Invalid date format: $dateString")
                return false
            }

            val date = LocalDate.parse(dateString)
            commemorationViewModel.hasCommemorations(date)
        } catch (e: Exception) {
            Log.e("WebAppInterface", "❌ Error checking commemorations for $dateString", e)
            false
        }
    }

    @JavascriptInterface
    fun log(message: String) {
        // Intentionally does nothing
    }

    /**
     * Called when a date is selected from the calendar
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun onDateSelected(dateString: String) {
        // Only the shape is checked; the callback receives the string unparsed.
        val dateRegex = "\\d{4}-\\d{2}-\\d{2}".toRegex()
        if (!dateRegex.matches(dateString)) {
            Log.e("WebAppInterface", "❌ Invalid date format: $dateString")
            return
        }

        mainHandler.post {
            // Caught inside the posted block, since an exception there would be thrown on the main
            // thread.
            try {
                dateSelectedCallback(dateString)
            } catch (e: Exception) {
                Log.e("WebAppInterface", "❌ Error in onDateSelected callback", e)
            }
        }
    }

    /**
     * Called when the menu is clicked in the web UI
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun onMenuClick() {
        mainHandler.post {
            try {
                onMenuClickCallback()
            } catch (e: Exception) {
                Log.e("WebAppInterface", "❌ Error in onMenuClick callback", e)
            }
        }
    }

    /**
     * Regenerate the web calendar in the WebView, if the page defines generateCalendar()
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun refreshCalendar() {
        mainHandler.post {
            try {
                val script = """
                    if (typeof generateCalendar === 'function') {
                        generateCalendar();
                        console.log('✅ Calendar refreshed');
                    } else {
                        console.log('⚠️ generateCalendar function not found');
                    }
                """.trimIndent()

                webView.evaluateJavascript(script, null)
            } catch (e: Exception) {
                Log.e("WebAppInterface", "❌ Error refreshing calendar", e)
            }
        }
    }

    /**
     * Test bridge connectivity
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun testConnection(): String {
        return "Connected"
    }
}
