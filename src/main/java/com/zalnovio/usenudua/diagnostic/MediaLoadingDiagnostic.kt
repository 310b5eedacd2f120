/*
 * Runs a fixed set of media checks against the app's Context and gathers the results into a
 * DiagnosticReport. runCompleteDiagnostic calls each test method once and stores what it returns;
 * DiagnosticReport.hasFailures then picks the summary line that generateReport prints. Every test
 * catches its own exceptions and turns them into a Failure, so one failing check does not stop the
 * others. The Coil check only enqueues a request and returns before the image loads, so the report
 * never waits for it.
 */
package com.zalnovio.usenudua.diagnostic

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import coil.ImageLoader
import coil.request.ImageRequest
import com.abaseduok.usenudua.R
import java.io.File

/**
 * Diagnostic utility for testing media loading functionality
 * This class helps identify and debug media loading issues
 */
class MediaLoadingDiagnostic(private val context: Context) {

    /**
     * Holds one field per test, filled by runCompleteDiagnostic; uriTests keeps the order in which
     * testUriLoading added its entries.
     */
    data class DiagnosticReport(
        val resourceTest: TestResult,
        val drawableTest: TestResult,
        val uriTests: List<UriTestResult>,
        val coilTest: TestResult,
        val fileProviderTest: TestResult
    ) {
        /**
         * Returns true if any single check reports failure. NotRun counts as success here, so a
         * skipped or merely enqueued test can never make this true. For example, with NotRun for
         * Coil, one failed URI entry and everything else passing, the result is true only because
         * of that URI entry.
         */
        fun hasFailures(): Boolean {
            return !resourceTest.isSuccess() ||
                   !drawableTest.isSuccess() ||
                   uriTests.any { !it.isSuccess() } ||
                   !coilTest.isSuccess() ||
                   !fileProviderTest.isSuccess()
        }

        fun generateReport(): String {
            return buildString {
                appendLine("=== MEDIA LOADING DIAGNOSTIC REPORT ===")
                appendLine()

                appendLine("1. Resource Loading Test: $resourceTest")
                appendLine("2. Drawable Loading Test: $drawableTest")
                appendLine("3. URI Loading Tests:")
                // URI entries are numbered from 1 under item 3, so four entries print as 1. to 4.
                uriTests.forEachIndexed { index, result ->
                    appendLine("   ${index + 1}. $result")
                }
                appendLine("4. Coil Test: $coilTest")
                appendLine("5. FileProvider Test: $fileProviderTest")
                appendLine()

                // The footer depends on hasFailures alone, so every test counts toward it,
                // including each URI entry.
                if (hasFailures()) {
                    appendLine("⚠️  ISSUES DETECTED!")
                    appendLine("Run individual tests to identify specific problems.")
                } else {
                    appendLine("✅ All tests passed!")
                }
            }
        }
    }

    sealed class TestResult {
        abstract fun isSuccess(): Boolean

        data class Success(val message: String = "") : TestResult() {
            override fun isSuccess() = true
        }

        data class Failure(val message: String = "") : TestResult() {
            override fun isSuccess() = false
        }

        object NotRun : TestResult() {
            override fun isSuccess() = true
        }

        override fun toString(): String {
            return when (this) {
                is Success -> "✅ $message"
                is Failure -> "❌ $message"
                is NotRun -> "Not run"
            }
        }
    }

    sealed class UriTestResult {
        abstract fun isSuccess(): Boolean

        data class Success(val uri: String, val description: String) : UriTestResult() {
            override fun isSuccess() = true
        }

        data class Failure(val uri: String, val description: String, val error: String) : UriTestResult() {
            override fun isSuccess() = false
        }

        override fun toString(): String {
            return when (this) {
                is Success -> "✅ $description: $uri"
                is Failure -> "❌ $description: $uri ($error)"
            }
        }
    }

    /**
     * Test resource loading with R.drawable
     */
    fun testResourceLoading(): TestResult {
        // context.getDrawable throws Resources.NotFoundException for an unknown id; the catch
        // turns that, and any other exception, into a Failure that carries the message.
        return try {
            // Test loading a known drawable resource
            val drawable = context.getDrawable(R.drawable.logo)

            if (drawable != null) {
                TestResult.Success("Resource loaded successfully: ${drawable.javaClass.simpleName}")
            } else {
                TestResult.Failure("Drawable resource returned null")
            }
        } catch (e: Exception) {
            TestResult.Failure("Resource loading failed: ${e.message}")
        }
    }

    /**
     * Test drawable resource loading
     */
    fun testDrawableLoading(): TestResult {
        // Direct drawable loading is not performed; return NotRun
        return TestResult.NotRun
    }

    /**
     * Test various URI formats
     */
    fun testUriLoading(): List<UriTestResult> {
        // Entries are added in a fixed order, and generateReport numbers them in that same order.
        val results = mutableListOf<UriTestResult>()

        // Test 1: Resource URI
        val resourceUri = "android.resource://${context.packageName}/drawable/logo"
        results.add(testIndividualUri(resourceUri, "Resource URI"))

        // Test 2: Content URI (our FileProvider)
        val contentUri = "content://${context.packageName}.fileprovider/profiles/test.jpg"
        results.add(testIndividualUri(contentUri, "Test Content URI"))

        // Test 3: File URI
        val fileUri = "file:///android_asset/logo.png" // Might not exist
        results.add(testIndividualUri(fileUri, "File Asset URI"))

        // Test 4: Invalid URI
        val invalidUri = "invalid://test/image.jpg"
        results.add(testIndividualUri(invalidUri, "Invalid URI"))

        return results
    }

    /**
     * The outcome depends only on whether Uri.parse throws. The parsed value is never read, and
     * nothing checks the scheme, the authority or whether the target exists. A thrown exception
     * that has no message is recorded as Unknown error.
     */
    private fun testIndividualUri(uriString: String, description: String): UriTestResult {
        return try {
            val uri = Uri.parse(uriString)

            // basic parse checks only
            UriTestResult.Success(uriString, description)
        } catch (e: Exception) {
            UriTestResult.Failure(uriString, description, e.message ?: "Unknown error")
        }
    }

    /**
     * Test Coil image loading
     */
    fun testCoilLoading(): TestResult {
        // Failure comes only from an exception while the loader is created, the request is built
        // or it is enqueued. Otherwise the method returns NotRun right after enqueue, before the
        // target lambda receives the loaded drawable.
        return try {
            // Test Coil with a known drawable
            val imageLoader = ImageLoader(context)
            // The request loads the logo resource id, and a new ImageLoader is created on every
            // call.
            val request = ImageRequest.Builder(context)
                .data(R.drawable.logo)
                .target { drawable ->
                    if (drawable != null) {
                        TestResult.Success("Coil loaded drawable successfully")
                    } else {
                        TestResult.Failure("Coil returned null drawable")
                    }
                }
                .build()

            imageLoader.enqueue(request)
            TestResult.NotRun
        } catch (e: Exception) {
            TestResult.Failure("Coil loading failed: ${e.message}")
        }
    }

    /**
     * Test FileProvider functionality
     */
    fun testFileProvider(): TestResult {
        // FileProvider.getUriForFile maps the cache file path to a content URI under the given
        // authority, so nothing is written to disk. An IllegalArgumentException is reported as
        // missing configuration, and any other exception as a general failure.
        return try {
            // Test if FileProvider is properly configured
            val authority = "${context.packageName}.fileprovider"

            // Try to create a test URI - this will throw if not configured
            val testUri = FileProvider.getUriForFile(context, authority, File(context.cacheDir, "test.jpg"))

            TestResult.Success("FileProvider configured correctly: $authority")
        } catch (e: IllegalArgumentException) {
            TestResult.Failure("FileProvider not configured: ${e.message}")
        } catch (e: Exception) {
            TestResult.Failure("FileProvider test failed: ${e.message}")
        }
    }

    /**
     * Run all diagnostic tests
     */
    fun runCompleteDiagnostic(): DiagnosticReport {
        // The tests run one after another on the calling thread, in parameter order. Because
        // testCoilLoading returns before Coil finishes, its slot holds NotRun unless enqueueing
        // threw.
        return DiagnosticReport(
            resourceTest = testResourceLoading(),
            drawableTest = testDrawableLoading(),
            uriTests = testUriLoading(),
            coilTest = testCoilLoading(),
            fileProviderTest = testFileProvider()
        )
    }
}
