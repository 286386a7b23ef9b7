/*
 * Wraps the suspending calls of a MeasurementManager so callers without coroutines receive
 * ListenableFuture results. Each working method builds its own CoroutineScope on
 * Dispatchers.Default. It runs a single manager call inside async and converts the resulting
 * Deferred with asListenableFuture.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import v0.d_2

class MeasurementFutures(val manager: MeasurementManager) {

    // Not available in this build: always fails.
    fun deleteData(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
        throw NullPointerException()
    }

    fun getMeasurementApiStatus(): ListenableFuture<Int> {
        // The new scope's Job has no parent, so this work is not tied to any caller's lifecycle.
        return CoroutineScope(Dispatchers.Default).async {
            manager.getMeasurementApiStatus()
        }.asListenableFuture()
    }

    fun registerAttribution(
        attributionSource: Uri,
        event: InputEvent?,
    ): ListenableFuture<Unit> {
        // The event may be null and is passed through unchanged; if registerSource throws, the
        // returned future completes with that exception.
        return CoroutineScope(Dispatchers.Default).async {
            manager.registerSource(attributionSource, event)
        }.asListenableFuture()
    }
    fun registerTrigger(
        trigger: Uri,
    ): ListenableFuture<Unit> {
        return CoroutineScope(Dispatchers.Default).async {
            manager.registerTrigger(trigger)
        }.asListenableFuture()
    }
    // Not available in this build: always fails.
    fun registerSource(
        request: d_2,
    ): ListenableFuture<Unit> {
        throw NullPointerException()
    }
    // Not available in this build: always fails.
    fun registerWebSource(
        request: WebSourceRegistrationRequest,
    ): ListenableFuture<Unit> {
        throw NullPointerException()
    }
}
