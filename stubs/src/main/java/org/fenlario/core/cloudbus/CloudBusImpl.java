// Stand-in for the platform (not part of the plug-in): its message bus, in process.
package org.fenlario.core.cloudbus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import org.fenlario.core.Platform;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.Service;
import org.fenlario.header.core.cloudbus.AfterPublishAPIEventExtensionPoint;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The bus of one management node: a message goes to the service bean whose id it names, on a
 * worker thread; a reply completes the sender's callback; an API event goes to the
 * AfterPublishAPIEventExtensionPoints, then to the API caller.
 */
public class CloudBusImpl implements CloudBus {
    private static final CLogger logger = Utils.getLogger(CloudBusImpl.class);
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cloudbus-worker");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Consumer<Message>> waiters = new ConcurrentHashMap<>();
    private Map<String, Service> services;
    private static CloudBusImpl instance;

    public CloudBusImpl() {
        instance = this;
    }

    /** The bus of this node, for the aspects that answer a message on behalf of advised code. */
    public static CloudBusImpl getInstance() {
        return instance;
    }

    @Autowired
    private PluginRegistry pluginRgty;

    private Service service(String id) {
        if (services == null) {
            Map<String, Service> m = new ConcurrentHashMap<>();
            pluginRgty.getExtensionList(Service.class).forEach(s -> m.put(s.getId(), s));
            services = m;
        }
        return id == null ? null : services.get(id);
    }

    /** Sends msg and hands its reply, or the API event that answers it, to the consumer. */
    public void send(Message msg, Consumer<Message> answer) {
        if (msg instanceof APIMessage api) {
            long sent = System.currentTimeMillis();
            Consumer<Message> caller = answer;
            answer = m -> {
                if (m instanceof APIEvent evt) {
                    pluginRgty.getExtensionList(AfterPublishAPIEventExtensionPoint.class).forEach(ext -> {
                        try {
                            ext.afterPublishAPIEvent(api, evt, System.currentTimeMillis() - sent);
                        } catch (Throwable t) {
                            logger.warn(String.format("%s failed after %s", ext.getClass().getSimpleName(), api.getClass().getSimpleName()), t);
                        }
                    });
                }
                caller.accept(m);
            };
        }
        waiters.put(msg.getId(), answer);
        Service svc = service(msg.getServiceId());
        if (svc == null) {
            dealWithUnknownMessage(msg);
            return;
        }
        workers.submit(() -> {
            try {
                svc.handleMessage(msg);
            } catch (Throwable t) {
                logger.warn(String.format("service[%s] failed on %s", svc.getId(), msg.getClass().getSimpleName()), t);
                replyError(msg, Platform.operr("%s", t.toString()));
            }
        });
    }

    public void send(Message msg, CloudBusCallBack callback) {
        send(msg, m -> callback.run((MessageReply) m));
    }

    /** Answers the message with a reply that carries the error. */
    public void replyError(Message request, ErrorCode err) {
        MessageReply reply = new MessageReply();
        reply.setError(err);
        reply(request, reply);
    }

    public void reply(Message request, MessageReply reply) {
        Consumer<Message> waiter = waiters.remove(request.getId());
        if (waiter != null) {
            waiter.accept(reply);
        }
    }

    public void publish(APIEvent event) {
        Consumer<Message> waiter = event.getApiId() == null ? null : waiters.remove(event.getApiId());
        if (waiter != null) {
            waiter.accept(event);
        }
    }

    public void makeTargetServiceIdByResourceUuid(Message msg, String serviceId, String resourceUuid) {
        msg.setServiceId(serviceId);
    }

    public void makeServiceIdByManagementNodeId(Message msg, String serviceId, String managementNodeUuid) {
        msg.setServiceId(serviceId);
    }

    public String makeLocalServiceId(String serviceId) {
        return serviceId;
    }

    public void dealWithUnknownMessage(Message msg) {
        replyError(msg, Platform.operr("no service handles the message[%s] for service[%s]", msg.getClass().getSimpleName(), msg.getServiceId()));
    }
}
