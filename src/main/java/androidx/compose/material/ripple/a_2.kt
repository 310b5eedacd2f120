/*
 * Runs one of several unrelated deferred actions on c, picked by the integer b given at
 * construction; each branch casts c to the type it expects, so a mismatched pair of b and c fails
 * with ClassCastException when run. Most branches make one call. Case 7 moves a process lifecycle
 * registry forward, and case 11 drives a constraint-tracking worker. Case 11 also creates another
 * instance with b = 12, so that the else branch cancels a job once the worker's result future
 * completes.
 */
package androidx.compose.material.ripple

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.CreateCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.CreatePassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.GetSignInIntent.CredentialProviderGetSignInIntentController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.a
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.carousel.CarouselLayoutManager
import kotlinx.coroutines.JobImpl

class a_2(@JvmField val c: Any?, @JvmField val b: Int) :
    Runnable {
    override fun run() {
        when (b) {
            0 -> {
                RippleHostView.a(c as RippleHostView)
            }

            1 -> {
                AndroidContentCaptureManager.a(c as AndroidContentCaptureManager)
            }

            2 -> {
                TextInputServiceAndroid.a(c as TextInputServiceAndroid)
            }

            3 -> {
                (c as CredentialManagerCallback<Any?, *>).onResult(null)
            }

            // Cases 4 to 6 report an unknown exception with the same selector-launch message;
            // cases 4 and 6 reach the receiver through g(), and case 5 through field f.
            4 -> {
                (c as CredentialProviderBeginSignInController).g().a(
                    GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
                )
            }

            5 -> {
                (c as CredentialProviderCreatePasswordController).f.a(
                    CreateCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
                )
            }

            6 -> {
                (c as CredentialProviderGetSignInIntentController).g().a(
                    GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
                )
            }

            // Both checks run in one pass: if c and b are both 0, ON_PAUSE is dispatched first,
            // which sets d, and ON_STOP follows in the same run; ON_STOP never fires unless d is
            // set, either now or earlier.
            7 -> {
                val owner = c as ProcessLifecycleOwner
                val registry = owner.g
                if (owner.c == 0) {
                    owner.d = true
                    registry.c(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.c(Lifecycle.Event.ON_STOP)
                    owner.e = true
                }
            }

            8 -> {
                DefaultAnalyticsCollector.Q(c as DefaultAnalyticsCollector)
            }

            9 -> {
                val worker = c as CoroutineWorker
                // Passes the cancellation of g on to f; when g is not cancelled nothing happens.
                if (worker.g.isCancelled) {
                    worker.f.cancel(null)
                }
            }

            10 -> {
                (c as CarouselLayoutManager).Z0()
            }

            11 -> {
                // Starts the delegate worker named in the input data once its constraints are met.
                val worker = c as ConstraintTrackingWorker
                // If the result future i is already cancelled, the whole case is skipped and i is
                // left as it is.
                if (!worker.i.isCancelled) {
                    var className: String? = null
                    val argument =
                        worker.c.b.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
                    if (argument is String) {
                        className = argument
                    }
                    val logger = Logger.c()
                    // A missing key, a value that is not a String, or an empty string all end in
                    // the logged Failure below.
                    if (className != null && className.length != 0) {
                        worker.j = worker.c.e.b(worker.b, className, worker.f)
                        // A null stored into j ends the work as Failure before any work spec is
                        // looked up.
                        if (worker.j == null) {
                            worker.i.h(ListenableWorker.Result.Failure())
                        } else {
                            val workManager = WorkManagerImpl.b(worker.b)
                            val spec = workManager.c.v().j(worker.c.a.toString())
                            // The spec is looked up by the string form of worker.c.a, and no
                            // stored spec means Failure.
                            if (spec == null) {
                                worker.i.h(ListenableWorker.Result.Failure())
                            } else {
                                val tracker = WorkConstraintsTracker(workManager.j)
                                val job = a(tracker, spec, workManager.d.b, worker)
                                // The job from a(...) is wrapped as a_2(job, 12), which lands in
                                // the else branch and cancels it when i completes;
                                // SynchronousExecutor runs that listener on the completing thread.
                                worker.i.j(a_2(job, 12), SynchronousExecutor())
                                // When tracker.a(spec) is true, j is started and its future is
                                // forwarded on executor worker.c.c; when it is false, the work
                                // ends as Retry straight away.
                                if (tracker.a(spec)) {
                                    try {
                                        val future = worker.j!!.c()
                                        future.j(androidx.core.content.res.a_2(27, worker, future), worker.c.c)
                                    } catch (e: Throwable) {
                                        // If starting j throws, the outcome depends on flag h,
                                        // read under lock g: Retry when h is set, Failure
                                        // otherwise.
                                        synchronized(worker.g) {
                                            if (worker.h) {
                                                worker.i.h(ListenableWorker.Result.Retry())
                                            } else {
                                                worker.i.h(ListenableWorker.Result.Failure())
                                            }
                                        }
                                    }
                                } else {
                                    worker.i.h(ListenableWorker.Result.Retry())
                                }
                            }
                        }
                    } else {
                        logger.a(androidx.work.impl.workers.a, "No worker to delegate to.")
                        worker.i.h(ListenableWorker.Result.Failure())
                    }
                }
            }

            else -> {
                (c as JobImpl).cancel(null)
            }
        }
    }
}
