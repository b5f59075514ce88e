// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.cloudbus;

import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;

public interface CloudBus {
    void send(Message msg, CloudBusCallBack callback);

    void reply(Message request, MessageReply reply);

    void publish(APIEvent event);

    void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid);

    void makeServiceIdByManagementNodeId(Message msg, String serviceId, String managementNodeUuid);

    String makeLocalServiceId(String serviceId);

    void dealWithUnknownMessage(Message msg);
}
