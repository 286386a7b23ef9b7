/*
 * Provides the default-argument entry point for processNotification. It rejects a non-null marker,
 * then forwards to the processor, replacing flags with 0 when the mask marks it omitted.
 */
package notification

import kotlin.coroutines.Continuation

import payloads.NotificationPayload

abstract class NotificationDefaults() {
    companion object {
        /**
         * Calls [NotificationProcessor.processNotification], using 0 for the flags
         * when bit 2 of the mask marks that argument as omitted.
         */
        @JvmStatic
        fun `processNotification$default`(
            processor: NotificationProcessor,
            notification: NotificationPayload,
            flags: Int,
            continuation: Continuation<Any?>,
            mask: Int,
            marker: Any?,
        ): Any? {
            // A non-null marker means a super call, which this path refuses.
            if (marker != null) {
                throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: processNotification")
            }
            // With mask 2 or 6, flags becomes 0. With mask 0 or 1, the given flags pass through.
            return processor.processNotification(
                notification,
                if ((mask and 2) != 0) 0 else flags,
                continuation
            )
        }
    }
}
