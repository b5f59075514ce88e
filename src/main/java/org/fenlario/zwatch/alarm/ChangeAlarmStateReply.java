/*
 * Reply to a change-alarm-state request, with no fields beyond MessageReply.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.MessageReply;

public class ChangeAlarmStateReply extends MessageReply {
}
