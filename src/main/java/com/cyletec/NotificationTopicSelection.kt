package com.cyletec

/**
 * The notification topics a device registration subscribes to, sent as NotificationTopicsDto's
 * notificationTopics.
 */
typealias NotificationTopicSelection = Set<String>
