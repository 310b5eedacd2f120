/*
 * Stateless top-level helpers that stand alone and do not call one another or share state. They
 * build strings and vector path commands, check a function object's arity, and release a resource
 * according to its runtime type.
 */
package app.support

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.ui.graphics.vector.PathBuilder
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionBase
import okio.Path

/**
 * The prefix comes first and the path's string form is appended after it, so "root/" and path "a"
 * give "root/a".
 */
fun appendPath(path: Path, s: String): String = StringBuilder(s).append(path).toString()

/**
 * Returns a new exception only when arity equals expectedArity; on a mismatch it throws
 * IllegalStateException instead.
 */
fun createArityError(impl: FunctionBase<*>, expectedArity: Int): UnsupportedOperationException =
    if (impl.arity == expectedArity) UnsupportedOperationException()
    else throw StringBuilder("Wrong function arity, expected: ").append(expectedArity).append(", actual: ").append(impl.arity).toString().let(::IllegalStateException)

/**
 * Order matters: the relative vertical move starts from the current point, the line then goes to
 * absolute (x, y), and the horizontal line keeps that y while moving to endX.
 */
fun addPathSegments(builder: PathBuilder, dy: Float, x: Float, y: Float, endX: Float) {
    builder.verticalLineToRelative(dy)
    builder.lineTo(x, y)
    builder.horizontalLineTo(endX)
}

fun closeResource(closeable: AutoCloseable) {
    when {
        closeable is AutoCloseable -> closeable.close()
        closeable is ExecutorService -> {
            // The common pool is skipped, so it is never shut down or awaited here.
            if (closeable != ForkJoinPool.commonPool()) {
                var terminated = closeable.isTerminated
                if (!terminated) {
                    closeable.shutdown()
                    var interrupted = false
                    // Waits in one-day steps until termination. The first interrupt calls
                    // shutdownNow, and later interrupts only repeat the wait.
                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (_: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // Restores the interrupt status that the loop swallowed, so callers can still
                    // see it.
                    if (interrupted) Thread.currentThread().interrupt()
                }
            }
        }
        closeable is TypedArray -> closeable.recycle()
        closeable is MediaMetadataRetriever -> closeable.release()
        closeable is MediaDrm -> closeable.release()
        else -> throw IllegalArgumentException()
    }
}

fun appendAndCopy(builder: StringBuilder, s: String, target: StringBuilder) {
    builder.append(s)
    // target receives the builder's whole content, including any text it held before s, and
    // builder keeps that content.
    target.append(builder.toString())
}

fun appendListAndCopy(builder: StringBuilder, list: ArrayList<*>, s: String, target: StringBuilder) {
    // The list is appended in its string form, so a list of 1 and 2 adds "[1, 2]".
    builder.append(list)
    builder.append(s)
    target.append(builder.toString())
}
