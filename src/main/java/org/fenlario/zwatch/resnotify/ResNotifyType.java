/*
 * Delivery kind; only WEBHOOK subscriptions get a webhook ref row.
 */
package org.fenlario.zwatch.resnotify;

public enum ResNotifyType {
    WEBHOOK,
    WEBSOCKET,
}
