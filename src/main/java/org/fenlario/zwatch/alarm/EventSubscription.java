/*
 * Contract for an event subscription that handles a platform Message.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.Message;

public interface EventSubscription {
    void handleMessage(Message msg);
}
