// Stand-in for the platform (not part of the plug-in): the host agent commands.
package org.fenlario.header.host;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * A command to a host agent, addressed to the host service. Hosts are not rebuilt here: no service
 * answers it unless a test registers one, so the sender gets an error reply.
 */
public class HostMessage extends NeedReplyMessage {
    public static final String SERVICE_ID = "host";

    public HostMessage(String command, String hostUuid) {
    }
}
