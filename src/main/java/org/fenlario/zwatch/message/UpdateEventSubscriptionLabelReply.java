/*
 * Empty reply type: everything it carries comes from MessageReply.
 */
package org.fenlario.zwatch.message;

import org.fenlario.header.message.MessageReply;

public class UpdateEventSubscriptionLabelReply extends MessageReply {
}
