/*
 * Marks messages that carry the uuid of the event subscription they target.
 */
package org.fenlario.zwatch.alarm;

public interface EventSubscriptionMessage {
    String getSubscriptionUuid();
}
