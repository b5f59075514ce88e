// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.header.message;

/** A message whose sender waits for a MessageReply. */
public abstract class NeedReplyMessage extends Message {
}
