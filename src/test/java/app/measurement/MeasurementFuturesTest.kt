/*
 * Checks that MeasurementFutures exposes the suspending calls of a MeasurementManager as futures
 * whose get returns the manager's result. The manager here is an inline subclass. It records the
 * arguments of registerSource and registerTrigger in calls and reports the API as enabled. Its
 * other overrides do nothing.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import v0.d_2

class MeasurementFuturesTest {
    private val uri = Uri.parse("https://ads.example/a")
    /**
     * Holds the arguments in call order, including a null InputEvent, so the list shows exactly
     * what reached the manager.
     */
    private val calls = mutableListOf<Any?>()
    private val futures = MeasurementFutures(object : MeasurementManager() {
        override suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {}
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            calls.addAll(listOf(attributionSource, inputEvent))
        }
        override suspend fun registerTrigger(trigger: Uri) {
            calls += trigger
        }
        override suspend fun registerWebSource(request: WebSourceRegistrationRequest) {}
        override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {}
        override suspend fun getMeasurementApiStatus(): Int = MEASUREMENT_API_STATE_ENABLED
    })

    @Test
    fun futuresCarryTheManagersResults() {
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, futures.getMeasurementApiStatus().get())
        // registerAttribution is expected to reach the manager's registerSource, which records uri
        // and then null.
        futures.registerAttribution(uri, null).get()
        futures.registerTrigger(uri).get()
        // The attribution call adds (uri, null) and the trigger call adds uri, giving three
        // entries in that order.
        assertEquals(listOf(uri, null, uri), calls)
    }

    @Test
    fun unavailableCallsThrow() {
        // Each of these three calls is expected to throw NullPointerException at the moment it is
        // called, before any future is returned.
        assertThrows(NullPointerException::class.java) { futures.deleteData(DeletionRequest(0, 0, Instant.MIN, Instant.MAX)) }
        assertThrows(NullPointerException::class.java) { futures.registerSource(d_2()) }
        // A web source request with no source params and uri as the top origin.
        val web = WebSourceRegistrationRequest.Builder(emptyList(), uri).build()
        assertThrows(NullPointerException::class.java) { futures.registerWebSource(web) }
    }
}
