// Stand-in for the document store SDK's executors: DIRECT runs at once, DEFAULT on the main thread.
package util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object TaskRunners {
    @JvmField
    val DIRECT: Executor = Executor { it.run() }

    @JvmField
    val DEFAULT: Executor = Executor { Handler(Looper.getMainLooper()).post(it) }
}
