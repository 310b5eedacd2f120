/*
 * Shows a full-screen splash that fades in a logo and two lines of text, then hands off after a
 * fixed delay. SplashActivity sets up edge-to-edge drawing with light-content system bars, blocks
 * back navigation and hosts SplashScreen inside the app theme. SplashScreen flips a state flag on
 * first composition, which drives an 800 ms alpha animation. After 1500 ms it calls onTimeout,
 * which the activity wires to SplashNavigationAction.
 */
package com.zalnovio.usenudua

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowInsetsControllerCompat
import com.abaseduok.usenudua.R
import com.zalnovio.usenudua.ui.theme.UsenuduaTheme
import kotlinx.coroutines.delay

class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the window is set up before any content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Setting both light-appearance flags to false asks for light icons on the status and
        // navigation bars, which stay readable over the dark splash background.
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.isAppearanceLightStatusBars = false
        windowInsetsController.isAppearanceLightNavigationBars = false

        // The contrast-enforcement properties exist only from API 29 (Q), hence the version check;
        // turning them off stops the system from drawing a scrim behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
            window.isStatusBarContrastEnforced = false
        }

        // Force a black window background
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.BLACK))

        // Back presses are ignored while the splash is shown
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The callback is always enabled and does nothing, so it consumes every back press
                // and the user cannot leave this screen with the back gesture.
                override fun handleOnBackPressed(): Unit = Unit
            },
        )

        setContent {
            UsenuduaTheme(dynamicColor = false) {
                // onTimeout is the only way off this screen; it builds a SplashNavigationAction
                // with this activity and 0 and invokes it once the delay ends.
                SplashScreen(
                    onTimeout = {
                        SplashNavigationAction(this@SplashActivity, 0).invoke()
                    },
                )
            }
        }
    }
}

@Composable
fun SplashScreen(onTimeout: () -> Unit) {
    // Start transparent, fade in immediately
    var visibleState by remember { mutableStateOf(false) }
    // animateFloatAsState animates toward its new target whenever visibleState changes, so alpha
    // runs from 0 to 1 over 800 ms after the flag flips.
    val alpha by animateFloatAsState(
        targetValue = if (visibleState) 1f else 0f,
        animationSpec = tween(durationMillis = 800, easing = FastOutSlowInEasing),
        label = "splash_fade",
    )

    // Keying on Unit runs this block once per entry into composition; if SplashScreen leaves
    // composition before the delay ends, the block is cancelled and onTimeout is never called.
    LaunchedEffect(Unit) {
        visibleState = true
        // The 1500 ms wait starts at the same moment as the fade, so the content is fully opaque
        // for about the last 700 ms before onTimeout.
        delay(1500)
        onTimeout()
    }

    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFF010409)),
        contentAlignment = Alignment.Center,
    ) {
        // The alpha modifier applies to the whole column, so the logo and both texts fade in
        // together while the Box background stays opaque.
        Column(
            modifier = Modifier.padding(32.dp).alpha(alpha),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = "Usenudua Logo",
                modifier = Modifier.size(140.dp),
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = "Usenudua",
                color = Color.White,
                fontSize = 46.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "Yak iso\u00f1 adod ukana",
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 20.sp,
                letterSpacing = 0.5.sp,
            )
        }
    }
}
