/*
 * Handles ZWatch messages. Metric data and label values go to a namespace's driver, or to the
 * Prometheus driver for metrics that were only put. Alarm, event and audit history goes to the
 * event driver, and non-admin accounts are limited to their own records. Acks are rows written
 * through the database facade. Each handle(msg) builds a JoinPoint from its static part and passes
 * a closure to AsyncSafeAspect's around advice; the closure runs the static body. Event and alarm
 * updates are queued per account as chain tasks whose completions publish the reply.
 */
package org.fenlario.zwatch;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.cloudbus.EventCallback;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.AbstractService;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.header.host.HostAfterConnectedExtensionPoint;
import org.fenlario.header.host.HostMessage;
import org.fenlario.header.identity.AccountConstant;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.header.managementnode.ManagementNodeVO_;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vm.VmAfterAttachNicExtensionPoint;
import org.fenlario.header.vm.VmNicInventory;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.alarm.APIAckAlarmDataEvent;
import org.fenlario.zwatch.alarm.APIAckAlarmDataMsg;
import org.fenlario.zwatch.alarm.APIAckEventDataEvent;
import org.fenlario.zwatch.alarm.APIAckEventDataMsg;
import org.fenlario.zwatch.alarm.APIUpdateAlertDataAckEvent;
import org.fenlario.zwatch.alarm.APIUpdateAlertDataAckMsg;
import org.fenlario.zwatch.alarm.APIGetTextTemplateArgMsg;
import org.fenlario.zwatch.alarm.APIGetTextTemplateArgReply;
import org.fenlario.zwatch.alarm.AlarmDataAckVO;
import org.fenlario.zwatch.alarm.AlertDataAckVO;
import org.fenlario.zwatch.alarm.EventDataAckVO;
import org.fenlario.zwatch.api.APIDeleteMetricDataEvent;
import org.fenlario.zwatch.api.APIDeleteMetricDataMsg;
import org.fenlario.zwatch.api.APIGetAlarmDataMsg;
import org.fenlario.zwatch.api.APIGetAlarmDataReply;
import org.fenlario.zwatch.api.APIGetAllEventMetadataMsg;
import org.fenlario.zwatch.api.APIGetAllEventMetadataReply;
import org.fenlario.zwatch.api.APIGetAllMetricMetadataMsg;
import org.fenlario.zwatch.api.APIGetAllMetricMetadataReply;
import org.fenlario.zwatch.api.APIGetAuditDataMsg;
import org.fenlario.zwatch.api.APIGetAuditDataReply;
import org.fenlario.zwatch.api.APIGetEventDataMsg;
import org.fenlario.zwatch.api.APIGetEventDataReply;
import org.fenlario.zwatch.api.APIGetManagementNodeDirCapacityMsg;
import org.fenlario.zwatch.api.APIGetManagementNodeDirCapacityReply;
import org.fenlario.zwatch.api.APIGetMetricDataMsg;
import org.fenlario.zwatch.api.APIGetMetricDataReply;
import org.fenlario.zwatch.api.APIGetMetricLabelValueMsg;
import org.fenlario.zwatch.api.APIGetMetricLabelValueReply;
import org.fenlario.zwatch.api.APIGetPrometheusMetricLabelValueMsg;
import org.fenlario.zwatch.api.APIGetPrometheusMetricLabelValueReply;
import org.fenlario.zwatch.api.APIGetZWatchAlertHistogramMsg;
import org.fenlario.zwatch.api.APIGetZWatchAlertHistogramReply;
import org.fenlario.zwatch.api.APIPutMetricDataEvent;
import org.fenlario.zwatch.api.APIPutMetricDataMsg;
import org.fenlario.zwatch.api.APIUpdateAlarmDataEvent;
import org.fenlario.zwatch.api.APIUpdateAlarmDataMsg;
import org.fenlario.zwatch.api.APIUpdateEventDataEvent;
import org.fenlario.zwatch.api.APIUpdateEventDataMsg;
import org.fenlario.zwatch.api.GetManagementNodeDirCapacityMsg;
import org.fenlario.zwatch.api.GetManagementNodeDirCapacityReply;
import org.fenlario.zwatch.api.GetMetricDataMsg;
import org.fenlario.zwatch.api.GetMetricDataReply;
import org.fenlario.zwatch.datatype.AlarmData;
import org.fenlario.zwatch.datatype.AlarmQueryObject;
import org.fenlario.zwatch.datatype.AuditQueryObject;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.EventData;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.EventQueryObject;
import org.fenlario.zwatch.datatype.HistoryQueryObject;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.driver.EventDatabaseDriver;
import org.fenlario.zwatch.prometheus.PrometheusDatabaseDriver;
import org.fenlario.zwatch.prometheus.PutMetricDataStore;
import org.springframework.beans.factory.annotation.Autowired;

import static org.fenlario.core.Platform.argerr;

/**
 * The ZWatch service: metric queries through each namespace's driver, metadata, and the
 * management nodes' directory capacity. Handlers run inside the platform's advice through their
 * ZWatchManagerImpl$AjcClosureN, whose bodies are the static *_aroundBodyN methods below.
 */
public class ZWatchManagerImpl extends AbstractService implements ZWatchManager, HostAfterConnectedExtensionPoint,
        VmAfterAttachNicExtensionPoint {
    static final CLogger logger = Utils.getLogger(ZWatchManagerImpl.class);
    /**
     * Also used as the remote service id when other management nodes are asked for their directory
     * capacity.
     */
    public static final String SERVICE_ID = "zwatch";

    @Autowired
    CloudBus bus;
    @Autowired
    ThreadFacade thdf;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    EventDatabaseDriver eventDriver;
    @Autowired
    PrometheusDatabaseDriver prometheusDriver;
    @Autowired
    EventFacade evtf;

    /**
     * Shared by every static part below.
     */
    private static final Factory ajc$factory = new Factory("ZWatchManagerImpl.java", ZWatchManagerImpl.class);

    /**
     * Makes the static part of a method-execution join point on this class, from the method name
     * and its colon-separated parameter types, with a void return.
     */
    private static JoinPoint.StaticPart sjp(String name, String paramTypes) {
        return ajc$factory.makeSJP("method-execution",
                ajc$factory.makeMethodSig("2", name, "org.fenlario.zwatch.ZWatchManagerImpl", paramTypes, "", "", "void"), 0);
    }

    /**
     * Each advised method has its own static part, which it passes to Factory.makeJP so that the
     * advice can tell which method and parameter types it is wrapping.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 = sjp("handle", "org.fenlario.zwatch.api.APIGetPrometheusMetricLabelValueMsg");
    private static final JoinPoint.StaticPart ajc$tjp_1 = sjp("handle", "org.fenlario.zwatch.alarm.APIGetTextTemplateArgMsg");
    private static final JoinPoint.StaticPart ajc$tjp_2 = sjp("handle", "org.fenlario.zwatch.api.GetManagementNodeDirCapacityMsg");
    private static final JoinPoint.StaticPart ajc$tjp_3 = sjp("handle", "org.fenlario.zwatch.api.APIGetManagementNodeDirCapacityMsg");
    private static final JoinPoint.StaticPart ajc$tjp_4 = sjp("handle", "org.fenlario.zwatch.api.APIGetAlarmDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_5 = sjp("handle", "org.fenlario.zwatch.api.APIPutMetricDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_6 = sjp("handle", "org.fenlario.zwatch.api.APIGetMetricLabelValueMsg");
    private static final JoinPoint.StaticPart ajc$tjp_7 = sjp("handle", "org.fenlario.zwatch.api.APIGetAllEventMetadataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_8 = sjp("handle", "org.fenlario.zwatch.api.APIGetAllMetricMetadataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_9 = sjp("handle", "org.fenlario.zwatch.api.APIGetAuditDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_10 = sjp("handle", "org.fenlario.zwatch.api.APIGetEventDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_11 = sjp("handle", "org.fenlario.zwatch.api.APIUpdateEventDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_12 = sjp("updateEventData",
            "org.fenlario.zwatch.api.APIUpdateEventDataMsg:org.fenlario.header.core.Completion");
    private static final JoinPoint.StaticPart ajc$tjp_13 = sjp("handle", "org.fenlario.zwatch.api.APIUpdateAlarmDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_14 = sjp("updateAlarmData",
            "org.fenlario.zwatch.api.APIUpdateAlarmDataMsg:org.fenlario.header.core.Completion");
    private static final JoinPoint.StaticPart ajc$tjp_15 = sjp("handle", "org.fenlario.zwatch.alarm.APIAckAlarmDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_16 = sjp("handle", "org.fenlario.zwatch.alarm.APIAckEventDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_17 = sjp("handle", "org.fenlario.zwatch.alarm.APIUpdateAlertDataAckMsg");
    private static final JoinPoint.StaticPart ajc$tjp_18 = sjp("handle", "org.fenlario.zwatch.api.APIGetMetricDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_19 = sjp("handle", "org.fenlario.zwatch.api.APIDeleteMetricDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_20 = sjp("handle", "org.fenlario.zwatch.api.GetMetricDataMsg");
    private static final JoinPoint.StaticPart ajc$tjp_21 = sjp("getMetricData",
            "org.fenlario.zwatch.api.GetMetricDataMsg:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_22 = sjp("handle", "org.fenlario.zwatch.api.APIGetZWatchAlertHistogramMsg");
    /**
     * access$1, access$2 and lambda$2 have static parts too, so calls from the chain tasks and
     * from the While loop also pass through AsyncSafeAspect's advice.
     */
    private static final JoinPoint.StaticPart ajc$tjp_23 = sjp("access$1",
            "org.fenlario.zwatch.ZWatchManagerImpl:org.fenlario.zwatch.api.APIUpdateEventDataMsg:org.fenlario.header.core.Completion");
    private static final JoinPoint.StaticPart ajc$tjp_24 = sjp("access$2",
            "org.fenlario.zwatch.ZWatchManagerImpl:org.fenlario.zwatch.api.APIUpdateAlarmDataMsg:org.fenlario.header.core.Completion");
    private static final JoinPoint.StaticPart ajc$tjp_25 = sjp("lambda$2",
            "java.util.Map:org.fenlario.zwatch.api.GetManagementNodeDirCapacityMsg:org.fenlario.header.core.WhileCompletion");

    /**
     * Hands the closure and the join point to AsyncSafeAspect's around advice; the body runs only
     * through the closure's run().
     */
    private static void around(JoinPoint jp, org.aspectj.runtime.internal.AroundClosure closure) {
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(closure, jp);
    }

    @Override
    public String getId() {
        // The id is local to this management node and is built from SERVICE_ID by the bus.
        return bus.makeLocalServiceId(SERVICE_ID);
    }

    /**
     * Listens to the platform's canonical events that the namespaces' event families collect: an
     * event that a family's collector keeps becomes that family's event data, handed to the event
     * driver.
     */
    @Override
    public boolean start() {
        // Namespaces without events are skipped. distinct() drops an event family that several
        // namespaces share, so each family registers its collector paths once.
        namespaces(null).stream().filter(ns -> ns.getEvents() != null).flatMap(ns -> ns.getEvents().stream()).distinct()
                .forEach(ef -> ef.getCanonicalEventCollectors().forEach((path, collector) -> evtf.on(path, new EventCallback() {
                    @Override
                    protected void run(Map tokens, Object data) {
                        // A null from the collector drops the event and nothing is stored.
                        EventFamily.Event event = collector.apply(data);
                        if (event == null) {
                            return;
                        }
                        EventData e = ef.createEventData(event);
                        // Each stored event gets a fresh uuid here; APIUpdateEventDataMsg later
                        // finds the event by this dataUuid.
                        e.setDataUuid(Platform.getUuid());
                        // Events go to the driver one at a time, each in a one-element list.
                        eventDriver.consumeEvents(List.of(e));
                    }
                })));
        // Returns true even when no namespace has events.
        return true;
    }

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        // Dispatch uses instanceof in this order, so a message class that extends one tested
        // earlier goes to the earlier handler. Anything that matches nothing goes to the bus as an
        // unknown message.
        if (msg instanceof APIGetPrometheusMetricLabelValueMsg) {
            handle((APIGetPrometheusMetricLabelValueMsg) msg);
        } else if (msg instanceof APIGetTextTemplateArgMsg) {
            handle((APIGetTextTemplateArgMsg) msg);
        } else if (msg instanceof GetManagementNodeDirCapacityMsg) {
            handle((GetManagementNodeDirCapacityMsg) msg);
        } else if (msg instanceof APIGetManagementNodeDirCapacityMsg) {
            handle((APIGetManagementNodeDirCapacityMsg) msg);
        } else if (msg instanceof APIGetAlarmDataMsg) {
            handle((APIGetAlarmDataMsg) msg);
        } else if (msg instanceof APIGetAuditDataMsg) {
            handle((APIGetAuditDataMsg) msg);
        } else if (msg instanceof APIGetEventDataMsg) {
            handle((APIGetEventDataMsg) msg);
        } else if (msg instanceof APIUpdateEventDataMsg) {
            handle((APIUpdateEventDataMsg) msg);
        } else if (msg instanceof APIUpdateAlarmDataMsg) {
            handle((APIUpdateAlarmDataMsg) msg);
        } else if (msg instanceof APIAckAlarmDataMsg) {
            handle((APIAckAlarmDataMsg) msg);
        } else if (msg instanceof APIAckEventDataMsg) {
            handle((APIAckEventDataMsg) msg);
        } else if (msg instanceof APIUpdateAlertDataAckMsg) {
            handle((APIUpdateAlertDataAckMsg) msg);
        } else if (msg instanceof APIGetZWatchAlertHistogramMsg) {
            handle((APIGetZWatchAlertHistogramMsg) msg);
        } else if (msg instanceof APIPutMetricDataMsg) {
            handle((APIPutMetricDataMsg) msg);
        } else if (msg instanceof APIGetMetricLabelValueMsg) {
            handle((APIGetMetricLabelValueMsg) msg);
        } else if (msg instanceof APIGetAllEventMetadataMsg) {
            handle((APIGetAllEventMetadataMsg) msg);
        } else if (msg instanceof APIGetAllMetricMetadataMsg) {
            handle((APIGetAllMetricMetadataMsg) msg);
        } else if (msg instanceof APIGetMetricDataMsg) {
            handle((APIGetMetricDataMsg) msg);
        } else if (msg instanceof APIDeleteMetricDataMsg) {
            handle((APIDeleteMetricDataMsg) msg);
        } else if (msg instanceof GetMetricDataMsg) {
            handle((GetMetricDataMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * Every handle(...) here has this shape: makeJP with the handler's own static part, then a
     * closure whose state holds this, the message and the join point for the static body.
     */
    private void handle(APIGetPrometheusMetricLabelValueMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure1(new Object[]{this, msg, jp}));
    }

    /**
     * Queries the Prometheus driver directly for any namespace, passing the caller's account in
     * the query object. An OperationFailureException becomes the reply's error; other exceptions
     * are not caught here.
     */
    static final void handle_aroundBody0(ZWatchManagerImpl ajc$this, APIGetPrometheusMetricLabelValueMsg msg, JoinPoint jp) {
        APIGetPrometheusMetricLabelValueReply reply = new APIGetPrometheusMetricLabelValueReply();
        try {
            LabelValueQueryObject qo = new LabelValueQueryObject();
            qo.setMetricName(msg.getMetricName());
            qo.setLabelNames(msg.getLabelNames());
            qo.setAccountUuid(msg.getSession().getAccountUuid());
            // A null filter list becomes an empty list rather than null.
            qo.setFilteredLabels(toLabels(msg.getFilterLabels()));
            reply.setLabels(ajc$this.prometheusDriver.queryPrometheusLabelValues(qo));
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIGetTextTemplateArgMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure3(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody2(ZWatchManagerImpl ajc$this, APIGetTextTemplateArgMsg msg, JoinPoint jp) {
        APIGetTextTemplateArgReply reply = new APIGetTextTemplateArgReply();
        // A metric name makes this a metric lookup. Without a metric name, or when no namespace
        // holds that metric, the lookup falls back to events by eventName.
        Namespace ns = msg.getMetricName() == null ? null : Namespace.getMetricNameSpace(msg.getNamespace(), msg.getMetricName());
        if (ns != null) {
            // If several metrics share the name, the first one in list order supplies the args.
            ns.getMetrics().stream().filter(m -> m.getName().equals(msg.getMetricName()))
                    .findFirst().ifPresent(m -> reply.setArgs(m.getLabelNames()));
        } else {
            // namespaces(null) means every namespace, so a null namespace searches the events of
            // all of them.
            namespaces(msg.getNamespace()).stream().filter(n -> n.getEvents() != null).flatMap(n -> n.getEvents().stream())
                    .filter(e -> e.getName().equals(msg.getEventName())).findFirst().ifPresent(e -> reply.setArgs(e.getLabelNames()));
        }
        // Null args mean nothing matched; an empty but non-null label list still counts as a match
        // and is not an error.
        if (reply.getArgs() == null) {
            reply.setError(argerr("no metric[%s] or event[%s] in namespace[%s]", msg.getMetricName(), msg.getEventName(), msg.getNamespace()));
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(GetManagementNodeDirCapacityMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure5(new Object[]{this, msg, jp}));
    }

    /**
     * Total, used and available bytes of the file system of each directory on this node.
     */
    static final void handle_aroundBody4(ZWatchManagerImpl ajc$this, GetManagementNodeDirCapacityMsg msg, JoinPoint jp) {
        GetManagementNodeDirCapacityReply reply = new GetManagementNodeDirCapacityReply();
        Map<String, Map<String, Long>> capacities = new ConcurrentHashMap<>();
        // A missing directory stops the loop at once and sets the error. Directories listed before
        // it are still in capacities, which is set on the reply in either case.
        for (String dir : msg.getDirs()) {
            File f = new File(dir);
            if (!f.exists()) {
                reply.setError(argerr("directory[%s] does not exist on management node[uuid:%s]", dir, msg.getManagementNodeUuid()));
                break;
            }
            // used is total minus free, while available is the usable space, so used plus
            // available can be less than total. For example, total 100, free 30 and usable 25 give
            // used 70 and available 25.
            capacities.put(dir, Map.of("total", f.getTotalSpace(),
                    "used", f.getTotalSpace() - f.getFreeSpace(), "available", f.getUsableSpace()));
        }
        reply.setCapacities(capacities);
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIGetManagementNodeDirCapacityMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure7(new Object[]{this, msg, jp}));
    }

    /**
     * Asks every management node for its directories' capacity; a node that fails makes the API
     * fail.
     */
    static final void handle_aroundBody6(ZWatchManagerImpl ajc$this, APIGetManagementNodeDirCapacityMsg msg, JoinPoint jp) {
        // Every management node listed in the database gets its own message, this node included.
        List<String> mnUuids = Q.New(ManagementNodeVO.class).select(ManagementNodeVO_.uuid).listValues();
        List<GetManagementNodeDirCapacityMsg> msgs = mnUuids.stream().map(uuid -> {
            GetManagementNodeDirCapacityMsg gmsg = new GetManagementNodeDirCapacityMsg();
            gmsg.setManagementNodeUuid(uuid);
            gmsg.setDirs(msg.getDirs());
            return gmsg;
        }).collect(Collectors.toList());

        // The per-node callbacks share this map. It is keyed by node uuid with that node's
        // capacity map, plus the key "error", which holds whichever failure was written last.
        Map ret = new ConcurrentHashMap();
        // Each step sends to one node. The WhileDoneCompletion reads the map once the per-node
        // completions have called done().
        new While<>(msgs).each((gmsg, compl) -> ajc$this.lambda$2(ret, gmsg, compl)).run(new WhileDoneCompletion(msg) {
            @Override
            public void done(ErrorCodeList errorCodeList) {
                APIGetManagementNodeDirCapacityReply reply = new APIGetManagementNodeDirCapacityReply();
                // The error is removed before the map becomes the capacities, so the reply never
                // carries the "error" key. A single failing node turns the whole reply into an
                // error, and the other nodes' capacities are dropped.
                Object error = ret.remove("error");
                if (error != null) {
                    reply.setError((ErrorCode) error);
                } else {
                    // The map goes out as node uuid, then directory, then total, used and
                    // available.
                    reply.setCapacities(ret);
                }
                ajc$this.bus.reply(msg, reply);
            }
        });
    }

    /**
     * Per-node step of the While loop, advised like a handler through AjcClosure51 and the static
     * part ajc$tjp_25.
     */
    private void lambda$2(Map ret, GetManagementNodeDirCapacityMsg msg, WhileCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_25, this, this, new Object[]{ret, msg, completion});
        around(jp, new ZWatchManagerImpl$AjcClosure51(new Object[]{this, ret, msg, completion, jp}));
    }

    static final void lambda$2_aroundBody50(ZWatchManagerImpl ajc$this, Map ret, GetManagementNodeDirCapacityMsg msg,
            WhileCompletion completion, JoinPoint jp) {
        // Addresses the message to the zwatch service on the node it names, so
        // GetManagementNodeDirCapacityMsg is handled on that node.
        ajc$this.bus.makeServiceIdByManagementNodeId(msg, SERVICE_ID, msg.getManagementNodeUuid());
        ajc$this.bus.send(msg, new CloudBusCallBack(completion) {
            @Override
            public void run(MessageReply reply) {
                // Both branches call completion.done(), so a failed node still lets the loop
                // finish. The error reaches the reply through the map, not through the completion.
                if (reply.isSuccess()) {
                    ret.put(msg.getManagementNodeUuid(), ((GetManagementNodeDirCapacityReply) reply).getCapacities());
                } else {
                    ret.put("error", reply.getError());
                }
                completion.done();
            }
        });
    }

    private void handle(APIGetAlarmDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure9(new Object[]{this, msg, jp}));
    }

    /**
     * The alarm records, newest first; with count, also the number of records that match.
     */
    static final void handle_aroundBody8(ZWatchManagerImpl ajc$this, APIGetAlarmDataMsg msg, JoinPoint jp) {
        APIGetAlarmDataReply reply = new APIGetAlarmDataReply();
        try {
            // history() adds the account restriction and the time window, so a non-admin caller
            // sees only its own alarms.
            AlarmQueryObject qo = ajc$this.history(new AlarmQueryObject(), msg, msg.getLabels(), msg.getStartTime(), msg.getEndTime());
            // A null limit becomes -1 and a null offset 0, the same defaults the event query uses.
            qo.setLimit(msg.getLimit() == null ? -1 : msg.getLimit());
            qo.setOffset(msg.getOffset() == null ? 0 : msg.getOffset());
            reply.setHistories(ajc$this.eventDriver.query(qo));
            if (msg.isCount()) {
                // The count runs on a new AlarmQueryObject built from qo, so it does not share the
                // object used by the history query.
                reply.setTotal(ajc$this.eventDriver.getQueryCount(new AlarmQueryObject(qo)));
            }
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIGetAuditDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure19(new Object[]{this, msg, jp}));
    }

    /**
     * Unlike the alarm and event queries, this sets no offset, and it sets the limit only when one
     * is given; otherwise the query object keeps its own default.
     */
    static final void handle_aroundBody18(ZWatchManagerImpl ajc$this, APIGetAuditDataMsg msg, JoinPoint jp) {
        APIGetAuditDataReply reply = new APIGetAuditDataReply();
        try {
            AuditQueryObject qo = new AuditQueryObject();
            qo.setStartTime(msg.getStartTime());
            qo.setEndTime(msg.getEndTime());
            qo.setLabels(ajc$this.accountLabels(msg, msg.getLabels()));
            if (msg.getLimit() != null) {
                qo.setLimit(msg.getLimit());
            }
            reply.setAudits(ajc$this.eventDriver.query(qo));
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIGetEventDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure21(new Object[]{this, msg, jp}));
    }

    /**
     * The events, newest first; with count, also the number of events that match.
     */
    static final void handle_aroundBody20(ZWatchManagerImpl ajc$this, APIGetEventDataMsg msg, JoinPoint jp) {
        APIGetEventDataReply reply = new APIGetEventDataReply();
        try {
            EventQueryObject qo = ajc$this.history(new EventQueryObject(), msg, msg.getLabels(), msg.getStartTime(), msg.getEndTime());
            qo.setLimit(msg.getLimit() == null ? -1 : msg.getLimit());
            qo.setOffset(msg.getOffset() == null ? 0 : msg.getOffset());
            reply.setHistories(ajc$this.eventDriver.query(qo));
            if (msg.isCount()) {
                reply.setTotal(ajc$this.eventDriver.getQueryCount(new EventQueryObject(qo)));
            }
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIUpdateEventDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure23(new Object[]{this, msg, jp}));
    }

    /**
     * Updates of one account run one after another.
     */
    static final void handle_aroundBody22(ZWatchManagerImpl ajc$this, APIUpdateEventDataMsg msg, JoinPoint jp) {
        // The message is passed both as the task's backup and as its msg. The event is made now
        // with the message id so that the completion can publish it later. Nothing is replied
        // here: the published event is the answer.
        ajc$this.thdf.chainSubmit(new ZWatchManagerImpl$4(ajc$this, msg, new AsyncBackup[0], msg, new APIUpdateEventDataEvent(msg.getId())));
    }

    private void updateEventData(APIUpdateEventDataMsg msg, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, this, this, msg, completion);
        around(jp, new ZWatchManagerImpl$AjcClosure25(new Object[]{this, msg, completion, jp}));
    }

    static final void updateEventData_aroundBody24(ZWatchManagerImpl ajc$this, APIUpdateEventDataMsg msg, Completion completion, JoinPoint jp) {
        // Finds records by their dataUuid label under the caller's account labels, with no time
        // bounds, so a non-admin caller can update only its own records.
        EventQueryObject qo = ajc$this.history(new EventQueryObject(), msg, List.of(String.format("dataUuid=%s", msg.getDataUuid())), null, null);
        List<EventData> events = ajc$this.eventDriver.query(qo);
        // With no match, the completion fails with an argument error and then publishes the event
        // carrying that error.
        if (events.isEmpty()) {
            completion.fail(argerr("no event data[uuid:%s]", msg.getDataUuid()));
            return;
        }
        // Every matching record is updated, with one driver call each.
        for (EventData e : events) {
            e.setReadStatus(msg.getReadStatus());
            ajc$this.eventDriver.update(e);
        }
        completion.success();
    }

    private void handle(APIUpdateAlarmDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure27(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody26(ZWatchManagerImpl ajc$this, APIUpdateAlarmDataMsg msg, JoinPoint jp) {
        // Same as the event update: queued through ZWatchManagerImpl$5 with the message as backup
        // and an event that carries the message id.
        ajc$this.thdf.chainSubmit(new ZWatchManagerImpl$5(ajc$this, msg, new AsyncBackup[0], msg, new APIUpdateAlarmDataEvent(msg.getId())));
    }

    private void updateAlarmData(APIUpdateAlarmDataMsg msg, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, msg, completion);
        around(jp, new ZWatchManagerImpl$AjcClosure29(new Object[]{this, msg, completion, jp}));
    }

    /**
     * Mirrors updateEventData for alarm records: match by the dataUuid label, set the read status
     * on each, and fail when nothing matches.
     */
    static final void updateAlarmData_aroundBody28(ZWatchManagerImpl ajc$this, APIUpdateAlarmDataMsg msg, Completion completion, JoinPoint jp) {
        AlarmQueryObject qo = ajc$this.history(new AlarmQueryObject(), msg, List.of(String.format("dataUuid=%s", msg.getDataUuid())), null, null);
        List<AlarmData> alarms = ajc$this.eventDriver.query(qo);
        if (alarms.isEmpty()) {
            completion.fail(argerr("no alarm data[uuid:%s]", msg.getDataUuid()));
            return;
        }
        for (AlarmData a : alarms) {
            a.setReadStatus(msg.getReadStatus());
            ajc$this.eventDriver.update(a);
        }
        completion.success();
    }

    private void handle(APIAckAlarmDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_15, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure31(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody30(ZWatchManagerImpl ajc$this, APIAckAlarmDataMsg msg, JoinPoint jp) {
        // Alarm acks carry the alarm uuid and event acks the subscription uuid. ack() fills the
        // shared fields, and the event is published whether or not an error was set.
        AlarmDataAckVO vo = new AlarmDataAckVO();
        vo.setAlarmUuid(msg.getAlarmUuid());
        ajc$this.bus.publish(ajc$this.ack(vo, msg.getAlertDataUuid(), msg.getAckPeriod(), msg.getResumeAlert(), msg,
                new APIAckAlarmDataEvent(msg.getId())));
    }

    private void handle(APIAckEventDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_16, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure33(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody32(ZWatchManagerImpl ajc$this, APIAckEventDataMsg msg, JoinPoint jp) {
        EventDataAckVO vo = new EventDataAckVO();
        vo.setEventSubscriptionUuid(msg.getEventSubscriptionUuid());
        ajc$this.bus.publish(ajc$this.ack(vo, msg.getAlertDataUuid(), msg.getAckPeriod(), msg.getResumeAlert(), msg,
                new APIAckEventDataEvent(msg.getId())));
    }

    /**
     * Uses the alert data uuid as the ack row's key. If a row of the same ack class exists, the
     * event gets an error and nothing is written. Otherwise the ack date is the current time and
     * the operator is the caller's account. The event is returned, not published; the caller
     * publishes it.
     */
    private APIEvent ack(AlertDataAckVO vo, String alertDataUuid, Long ackPeriod, Boolean resumeAlert, APIMessage msg, APIEvent evt) {
        // The check is per ack class, so an alarm ack does not block an event ack with the same
        // uuid.
        if (dbf.findByUuid(alertDataUuid, vo.getClass()) != null) {
            evt.setError(argerr("alert data[uuid:%s] is already acknowledged", alertDataUuid));
            return evt;
        }
        vo.setAlertDataUuid(alertDataUuid);
        vo.setAckPeriod(ackPeriod);
        vo.setResumeAlert(resumeAlert);
        vo.setAckDate(new Timestamp(System.currentTimeMillis()));
        vo.setOperatorAccountUuid(msg.getSession().getAccountUuid());
        dbf.persist(vo);
        return evt;
    }

    private void handle(APIUpdateAlertDataAckMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_17, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure35(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody34(ZWatchManagerImpl ajc$this, APIUpdateAlertDataAckMsg msg, JoinPoint jp) {
        APIUpdateAlertDataAckEvent evt = new APIUpdateAlertDataAckEvent(msg.getId());
        // Looks for an alarm ack first and then for an event ack with the same uuid; the first one
        // found is updated.
        AlertDataAckVO vo = ajc$this.dbf.findByUuid(msg.getAlertDataUuid(), AlarmDataAckVO.class);
        if (vo == null) {
            vo = ajc$this.dbf.findByUuid(msg.getAlertDataUuid(), EventDataAckVO.class);
        }
        if (vo == null) {
            evt.setError(argerr("alert data[uuid:%s] is not acknowledged", msg.getAlertDataUuid()));
        } else {
            // Only a new ack period resets the ack date, so changing resumeAlert alone keeps the
            // original ack time.
            if (msg.getAckPeriod() != null) {
                vo.setAckPeriod(msg.getAckPeriod());
                vo.setAckDate(new Timestamp(System.currentTimeMillis()));
            }
            if (msg.getResumeAlert() != null) {
                vo.setResumeAlert(msg.getResumeAlert());
            }
            ajc$this.dbf.update(vo);
        }
        // The event is published in both branches; when no ack was found it carries the error.
        ajc$this.bus.publish(evt);
    }

    private void handle(APIGetZWatchAlertHistogramMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_22, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure45(new Object[]{this, msg, jp}));
    }

    /**
     * For each period from startTime on, the number of alarm records and of events in it.
     */
    static final void handle_aroundBody44(ZWatchManagerImpl ajc$this, APIGetZWatchAlertHistogramMsg msg, JoinPoint jp) {
        APIGetZWatchAlertHistogramReply reply = new APIGetZWatchAlertHistogramReply();
        // All three values are required and the period must be positive, or the loop below could
        // not advance.
        if (msg.getPeriod() == null || msg.getPeriod() <= 0 || msg.getStartTime() == null || msg.getEndTime() == null) {
            reply.setError(argerr("startTime, endTime and a positive period are required"));
            ajc$this.bus.reply(msg, reply);
            return;
        }
        List<Map<String, Long>> histogram = new ArrayList<>();
        // Buckets include both ends and do not overlap. With startTime 0, endTime 100 and period
        // 30 they are [0,29], [30,59], [60,89] and [90,100], the last one cut at endTime. A
        // startTime at or past endTime gives an empty histogram.
        for (long start = msg.getStartTime(); start < msg.getEndTime(); start += msg.getPeriod()) {
            long end = Math.min(start + msg.getPeriod() - 1, msg.getEndTime());
            // Each bucket costs two count queries, one for alarms and one for events, each with
            // the request's labels and the caller's account restriction.
            histogram.add(Map.of("startTime", start,
                    "alarms", ajc$this.eventDriver.getQueryCount(ajc$this.history(new AlarmQueryObject(), msg, msg.getLabels(), start, end)),
                    "events", ajc$this.eventDriver.getQueryCount(ajc$this.history(new EventQueryObject(), msg, msg.getLabels(), start, end))));
        }
        reply.setHistogram(histogram);
        ajc$this.bus.reply(msg, reply);
    }

    /**
     * Lets ZWatchManagerImpl$4.run_aroundBody0 reach the private updateEventData. It is advised
     * with no this or target, and updateEventData is then advised again on its own.
     */
    static void access$1(ZWatchManagerImpl impl, APIUpdateEventDataMsg msg, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_23, null, null, new Object[]{impl, msg, completion});
        around(jp, new ZWatchManagerImpl$AjcClosure47(new Object[]{impl, msg, completion, jp}));
    }

    static final void access$1_aroundBody46(ZWatchManagerImpl impl, APIUpdateEventDataMsg msg, Completion completion, JoinPoint jp) {
        impl.updateEventData(msg, completion);
    }

    /**
     * Alarm counterpart of access$1, reaching the private updateAlarmData under the same double
     * advice.
     */
    static void access$2(ZWatchManagerImpl impl, APIUpdateAlarmDataMsg msg, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_24, null, null, new Object[]{impl, msg, completion});
        around(jp, new ZWatchManagerImpl$AjcClosure49(new Object[]{impl, msg, completion, jp}));
    }

    static final void access$2_aroundBody48(ZWatchManagerImpl impl, APIUpdateAlarmDataMsg msg, Completion completion, JoinPoint jp) {
        impl.updateAlarmData(msg, completion);
    }

    /**
     * Fills in the labels and the time window; null start or end times pass through unchanged. It
     * returns the same object as its own type so callers can use it directly.
     */
    private <T extends HistoryQueryObject> T history(T qo, APIMessage msg, List<String> labels, Long startTime, Long endTime) {
        qo.setLabels(accountLabels(msg, labels));
        qo.setStartTime(startTime);
        qo.setEndTime(endTime);
        return qo;
    }

    /**
     * The labels of an API query; an account without admin permission sees only its own data.
     */
    private List<Label> accountLabels(APIMessage msg, List<String> labels) {
        // The account label goes after the caller's labels. For a non-admin account with labels
        // ["a=1"], the list becomes a=1 followed by accountUuid equal to that account.
        List<Label> ret = toLabels(labels);
        String accountUuid = msg.getSession().getAccountUuid();
        // AccountConstant decides admin status from the account uuid alone.
        if (!AccountConstant.isAdminPermission(accountUuid)) {
            ret.add(new Label("accountUuid", Label.Operator.Equal, accountUuid));
        }
        return ret;
    }

    private void handle(APIPutMetricDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure11(new Object[]{this, msg, jp}));
    }

    /**
     * Data is stored in PutMetricDataStore under the namespace and metric name. putOnly later
     * tests that same pair to send queries to the Prometheus driver.
     */
    static final void handle_aroundBody10(ZWatchManagerImpl ajc$this, APIPutMetricDataMsg msg, JoinPoint jp) {
        APIPutMetricDataEvent evt = new APIPutMetricDataEvent(msg.getId());
        try {
            PutMetricDataStore.put(msg.getNamespace(), msg.getMetricName(), msg.getData());
        } catch (OperationFailureException e) {
            evt.setError(e.getErrorCode());
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(APIGetMetricLabelValueMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure13(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody12(ZWatchManagerImpl ajc$this, APIGetMetricLabelValueMsg msg, JoinPoint jp) {
        APIGetMetricLabelValueReply reply = new APIGetMetricLabelValueReply();
        try {
            LabelValueQueryObject qo = new LabelValueQueryObject();
            qo.setNamespaceName(msg.getNamespace());
            qo.setMetricName(msg.getMetricName());
            qo.setLabelNames(msg.getLabelNames());
            qo.setAccountUuid(msg.getSession().getAccountUuid());
            qo.setFilteredLabels(toLabels(msg.getFilterLabels()));
            // Put-only metrics ask the Prometheus driver and other metrics ask their namespace.
            // getNamespace throws when the namespace or metric is unknown, and the catch turns
            // that into the reply's error.
            reply.setLabels(ajc$this.putOnly(msg.getNamespace(), msg.getMetricName()) ? ajc$this.prometheusDriver.queryLabelValues(qo)
                    : getNamespace(msg.getNamespace(), msg.getMetricName()).queryLabelValues(qo));
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIGetAllEventMetadataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure15(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody14(ZWatchManagerImpl ajc$this, APIGetAllEventMetadataMsg msg, JoinPoint jp) {
        List<APIGetAllEventMetadataReply.EventStruct> events = new ArrayList<>();
        // A null namespace filter lists every namespace. Each event's getEmergencyLevel() must be
        // non-null, since toString() is called on it.
        namespaces(msg.getNamespace()).stream().filter(ns -> ns.getEvents() != null).forEach(ns ->
                ns.getEvents().forEach(e -> events.add(new APIGetAllEventMetadataReply.EventStruct(
                        ns.getName(), e.getName(), e.getLabelNames(), e.getEmergencyLevel().toString()))));
        APIGetAllEventMetadataReply reply = new APIGetAllEventMetadataReply();
        reply.setEvents(events);
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIGetAllMetricMetadataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure17(new Object[]{this, msg, jp}));
    }

    /**
     * The metrics of the namespaces, then those each driver holds outside this product's
     * namespaces.
     */
    static final void handle_aroundBody16(ZWatchManagerImpl ajc$this, APIGetAllMetricMetadataMsg msg, JoinPoint jp) {
        List<APIGetAllMetricMetadataReply.MetricStruct> metrics = new ArrayList<>();
        List<Namespace> nss = namespaces(msg.getNamespace());
        nss.stream().filter(ns -> ns.getMetrics() != null).forEach(ns -> ns.getMetrics().forEach(m -> {
            APIGetAllMetricMetadataReply.MetricStruct s = new APIGetAllMetricMetadataReply.MetricStruct();
            s.setNamespace(ns.getName());
            s.setName(m.getName());
            s.setLabelNames(m.getLabelNames());
            metrics.add(s);
        }));
        // Metrics held by the drivers are added only when no namespace is asked for. distinct()
        // stops a driver shared by several namespaces from listing twice.
        if (msg.getNamespace() == null) {
            // a driver that cannot list its other metrics says so by throwing; it lists none
            nss.stream().map(Namespace::getDatabaseDriver).filter(d -> d != null).distinct().forEach(d -> {
                try {
                    metrics.addAll(d.getAllNonZStackMetricMetadata(msg.getFilteredLabels()));
                } catch (CloudRuntimeException e) {
                    // Logged at debug level only; the reply still goes out with the metrics
                    // gathered so far.
                    logger.debug(String.format("%s lists no other metrics: %s", d.getClass().getSimpleName(), e.getMessage()));
                }
            });
        }
        APIGetAllMetricMetadataReply reply = new APIGetAllMetricMetadataReply();
        reply.setMetrics(metrics);
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIGetMetricDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_18, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure37(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody36(ZWatchManagerImpl ajc$this, APIGetMetricDataMsg msg, JoinPoint jp) {
        // Turns the API call into an internal GetMetricDataMsg so that API and internal callers
        // share getMetricData. The account comes from the session.
        GetMetricDataMsg gmsg = new GetMetricDataMsg();
        gmsg.setNamespace(msg.getNamespace());
        gmsg.setMetricName(msg.getMetricName());
        gmsg.setStartTime(msg.getStartTime());
        gmsg.setEndTime(msg.getEndTime());
        gmsg.setPeriod(msg.getPeriod());
        gmsg.setAccountUuid(msg.getSession().getAccountUuid());
        // Labels are copied only when given; a null list would become empty through toLabels
        // anyway.
        if (msg.getLabels() != null) {
            gmsg.setLabels(msg.getLabels());
        }
        APIGetMetricDataReply reply = new APIGetMetricDataReply();
        // The completion sends the reply: the data on success, the error on failure.
        ajc$this.getMetricData(gmsg, ajc$this.replyWithData(msg, reply, reply::setData));
    }

    private void handle(APIDeleteMetricDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_19, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure39(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody38(ZWatchManagerImpl ajc$this, APIDeleteMetricDataMsg msg, JoinPoint jp) {
        APIDeleteMetricDataEvent evt = new APIDeleteMetricDataEvent(msg.getId());
        try {
            // The driver is chosen by the same put-only rule as the queries.
            DatabaseDriver driver = ajc$this.putOnly(msg.getNamespace(), msg.getMetricName()) ? ajc$this.prometheusDriver
                    : getNamespace(msg.getNamespace(), msg.getMetricName()).getDatabaseDriver();
            // A false from deleteAll becomes an argument error on the event, and the event is
            // published either way.
            if (!driver.deleteAll(msg.getNamespace(), msg.getMetricName(), toLabels(msg.getLabels()))) {
                evt.setError(argerr("failed to delete the data of metric[%s] in namespace[%s]", msg.getMetricName(), msg.getNamespace()));
            }
        } catch (OperationFailureException e) {
            evt.setError(e.getErrorCode());
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(GetMetricDataMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_20, this, this, msg);
        around(jp, new ZWatchManagerImpl$AjcClosure41(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody40(ZWatchManagerImpl ajc$this, GetMetricDataMsg msg, JoinPoint jp) {
        GetMetricDataReply reply = new GetMetricDataReply();
        ajc$this.getMetricData(msg, ajc$this.replyWithData(msg, reply, reply::setData));
    }

    /**
     * Replies to msg with the datapoints, or with the error.
     */
    private ReturnValueCompletion<List<Datapoint>> replyWithData(Message msg, MessageReply reply, Consumer<List<Datapoint>> setter) {
        // The same reply object is filled and sent in both branches; setter decides which field
        // receives the datapoints.
        return new ReturnValueCompletion<List<Datapoint>>(msg) {
            @Override
            public void success(List<Datapoint> data) {
                setter.accept(data);
                bus.reply(msg, reply);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                reply.setError(errorCode);
                bus.reply(msg, reply);
            }
        };
    }

    @Override
    public void getMetricData(GetMetricDataMsg msg, ReturnValueCompletion<List<Datapoint>> completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_21, this, this, msg, completion);
        around(jp, new ZWatchManagerImpl$AjcClosure43(new Object[]{this, msg, completion, jp}));
    }

    static final void getMetricData_aroundBody42(ZWatchManagerImpl ajc$this, GetMetricDataMsg msg,
            ReturnValueCompletion completion, JoinPoint jp) {
        // Calls success or fail once per request, depending on whether the query returns or throws
        // OperationFailureException; any other exception leaves this method without calling the
        // completion.
        try {
            MetricQueryObject qo = new MetricQueryObject();
            qo.setNamespaceName(msg.getNamespace());
            qo.setMetricName(msg.getMetricName());
            qo.setStartTime(msg.getStartTime());
            qo.setEndTime(msg.getEndTime());
            qo.setPeriod(msg.getPeriod());
            qo.setLabels(toLabels(msg.getLabels()));
            qo.setAccountUuid(msg.getAccountUuid());
            // A metric stored through PutMetricDataStore and unknown to every namespace goes to
            // the Prometheus driver. Everything else must resolve through getNamespace or fail
            // with its error.
            completion.success(ajc$this.putOnly(msg.getNamespace(), msg.getMetricName()) ? ajc$this.prometheusDriver.query(qo)
                    : getNamespace(msg.getNamespace(), msg.getMetricName()).query(qo));
        } catch (OperationFailureException e) {
            completion.fail(e.getErrorCode());
        }
    }

    /**
     * Initialises the guest-agent monitor and starts the physical memory monitor on the host; the
     * replies are only logged.
     */
    @Override
    public void afterHostConnected(String hostUuid) {
        HostMessage qga = new HostMessage("setQgaZWatchMonitorInitial", hostUuid);
        // Each message is routed to the host service by the host uuid.
        bus.makeTargetServiceIdByResourceUuid(qga, HostMessage.SERVICE_ID, hostUuid);
        bus.send(qga, new ZWatchManagerImpl$7(this, qga, new AsyncBackup[0], hostUuid));

        // The two sends are independent; the second does not wait for the first reply.
        HostMessage memory = new HostMessage("startHostPhysicalMemoryMonitor", hostUuid);
        bus.makeTargetServiceIdByResourceUuid(memory, HostMessage.SERVICE_ID, hostUuid);
        bus.send(memory, new ZWatchManagerImpl$8(this, memory, new AsyncBackup[0], hostUuid));
    }

    /**
     * Deletes the VM's series of the metrics labelled by network device, which the new NIC makes
     * stale; errors are only logged.
     */
    @Override
    public void afterAttachNic(VmNicInventory nic) {
        // Only namespaces that have both a driver and metrics take part.
        List<Namespace> nss = namespaces(null).stream().filter(ns -> ns.getDatabaseDriver() != null && ns.getMetrics() != null)
                .collect(Collectors.toList());
        new While<>(nss).each((ns, compl) -> {
            for (Metric m : ns.getMetrics()) {
                // Each metric with the NetworkDeviceLetter label loses every series labelled with
                // this VM's uuid. A false from deleteAll is recorded as an error, but the loop
                // goes on to the other metrics.
                if (m.getLabelNames().contains("NetworkDeviceLetter") && !ns.getDatabaseDriver().deleteAll(ns.getName(), m.getName(),
                        toLabels(List.of(String.format("VMUuid=%s", nic.getVmInstanceUuid()))))) {
                    compl.addError(argerr("failed to delete metric[%s] of namespace[%s]", m.getName(), ns.getName()));
                }
            }
            // done() is called after every metric has been tried, so one failure never stops the
            // other namespaces.
            compl.done();
        }).run(new ZWatchManagerImpl$6(this, null, new AsyncBackup[0], nic));
    }

    /**
     * Data put to a metric that no namespace has is kept by the Prometheus driver alone.
     */
    private boolean putOnly(String namespace, String metricName) {
        // Both checks are needed: a metric that a namespace knows goes to that namespace even if
        // data was also put for it.
        return Namespace.getMetricNameSpace(namespace, metricName) == null && PutMetricDataStore.contains(namespace, metricName);
    }

    /**
     * Namespace.namespaces maps a name to a list of namespaces. A null name flattens every list,
     * and an unknown name gives an empty list.
     */
    private static List<Namespace> namespaces(String name) {
        return Namespace.namespaces.entrySet().stream().filter(e -> name == null || e.getKey().equals(name))
                .flatMap(e -> e.getValue().stream()).collect(Collectors.toList());
    }

    private static Namespace getNamespace(String namespace, String metricName) {
        // The two checks give different errors: first for an unknown namespace name, then for a
        // known namespace that lacks the metric.
        if (!Namespace.namespaces.containsKey(namespace)) {
            throw new OperationFailureException(argerr("no namespace[%s]", namespace));
        }
        Namespace ns = Namespace.getMetricNameSpace(namespace, metricName);
        if (ns == null) {
            throw new OperationFailureException(argerr("no metric[%s] in namespace[%s]", metricName, namespace));
        }
        return ns;
    }

    private static List<Label> toLabels(List<String> labels) {
        // Each string goes through the Label(String) constructor; a null list gives an empty list,
        // never null.
        return labels == null ? new ArrayList<>() : labels.stream().map(Label::new).collect(Collectors.toList());
    }
}
