package notification

import kotlin.coroutines.Continuation

import payloads.NotificationPayload

/**
 * Processes one notification; the continuation receives the result when processing suspends.
 */
interface NotificationProcessor {
    fun processNotification(
        notification: NotificationPayload,
        flags: Int,
        continuation: Continuation<Any?>,
    ): Any?
}
