// Stand-in for the platform (not part of the plug-in): how the platform tells the plug-ins of each API call it answered with an event.
package org.fenlario.header.core.cloudbus;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;

public interface AfterPublishAPIEventExtensionPoint {
    /** The event that answered the message, duration milliseconds after the message was sent. */
    void afterPublishAPIEvent(APIMessage msg, APIEvent evt, long duration);
}
