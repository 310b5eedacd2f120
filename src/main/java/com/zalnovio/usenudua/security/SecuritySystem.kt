package com.zalnovio.usenudua.security

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/**
 * Start-up security checks. A rooted device (an su binary or a root manager app) fails them, and
 * MainActivity then closes.
 */
object SecuritySystem {

    data class SecurityCheckResult(val shouldContinue: Boolean, val reason: String? = null)

    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    private val rootManagerPackages = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser")

    fun performSecurityChecks(context: Context): SecurityCheckResult {
        suPaths.firstOrNull { File(it).exists() }?.let {
            return SecurityCheckResult(shouldContinue = false, reason = "su found at $it")
        }
        rootManagerPackages.firstOrNull { isInstalled(context, it) }?.let {
            return SecurityCheckResult(shouldContinue = false, reason = "root manager $it installed")
        }
        return SecurityCheckResult(shouldContinue = true)
    }

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
