/*
 * Reply type that adds no fields to MessageReply.
 */
package org.fenlario.zwatch.message;

import org.fenlario.header.message.MessageReply;

public class EventSubscriptionDeletionReply extends MessageReply {
}
