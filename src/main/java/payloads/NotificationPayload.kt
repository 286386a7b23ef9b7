package payloads

/**
 * One notification as it is handed to a NotificationProcessor.
 */
class NotificationPayload
