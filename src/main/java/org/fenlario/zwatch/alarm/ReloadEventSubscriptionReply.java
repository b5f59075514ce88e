/*
 * Reply with no fields of its own, so its result rests entirely on MessageReply.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.MessageReply;

public class ReloadEventSubscriptionReply extends MessageReply {
}
