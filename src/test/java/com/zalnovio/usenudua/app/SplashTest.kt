package com.zalnovio.usenudua.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.zalnovio.usenudua.MainActivity
import com.zalnovio.usenudua.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2: the splash shows the logo and name, ignores back, and after 1.5 s opens MainActivity and finishes. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @get:Rule
    val rule = createAndroidComposeRule<SplashActivity>()

    @Test
    fun splashIgnoresBackThenOpensMainActivityAfterOneAndAHalfSeconds() {
        rule.mainClock.autoAdvance = false
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithContentDescription("Usenudua Logo").assertExists()
        rule.onNodeWithText("Usenudua").assertExists()

        val splash = rule.activity
        splash.onBackPressedDispatcher.onBackPressed()
        rule.mainClock.advanceTimeBy(1300)
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).peekNextStartedActivity())

        rule.mainClock.advanceTimeBy(300)
        rule.waitForIdle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
