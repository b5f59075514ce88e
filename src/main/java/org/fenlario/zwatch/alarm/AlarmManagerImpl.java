/*
 * Turns API requests to create an alarm or subscribe to an event into internal messages, routed by
 * the new resource's uuid to a target service that validates, stores and loads the resource before
 * replying. Messages about an existing alarm or subscription go to an in-memory AlarmBase or
 * EventSubscriptionBase, which is built from its database row on first use. Two concurrent maps
 * hold this per-node state, and takeOverAlarms and takeOverEventSubscriptions bring them back in
 * line with the database. The action factories are collected in start, and they must be there
 * before any action is checked or created.
 */
package org.fenlario.zwatch.alarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.cloudbus.ResourceDestinationMaker;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.AbstractService;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.identity.AccountConstant;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.managementnode.ManagementNodeChangeListener;
import org.fenlario.header.managementnode.ManagementNodeInventory;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.header.message.APIEvent;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.ZWatchManager;
import org.fenlario.zwatch.ZWatchQuotaConstant;
import org.fenlario.zwatch.ZWatchQuotaGlobalConfig;
import org.fenlario.zwatch.datatype.EmergencyLevel;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.influxdb.AuditAction;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;

import static org.fenlario.core.Platform.argerr;

/**
 * The alarm service: creates alarms, hands each message about one alarm to its AlarmBase, and
 * keeps loaded (and evaluated) the alarms that this management node manages.
 */
public class AlarmManagerImpl extends AbstractService implements AlarmManager, ManagementNodeReadyExtensionPoint,
        ManagementNodeChangeListener {
    static final CLogger logger = Utils.getLogger(AlarmManagerImpl.class);

    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    ThreadFacade thdf;
    @Autowired
    PluginRegistry pluginRgty;
    @Autowired
    ResourceDestinationMaker destMaker;
    @Autowired
    ZWatchManager zwatchMgr;

    /**
     * Holds only the alarms this node evaluates. It is filled lazily by passThrough and
     * loadAlarms, and pruned by takeOverAlarms, which also stops the evaluation of each alarm it
     * drops.
     */
    final Map<String, AlarmBase> alarms = new ConcurrentHashMap<>();
    /**
     * Keyed by subscription uuid, which is the resourceUuid of the SubscribeEventMsg that made it.
     * Entries leave only through takeOverEventSubscriptions.
     */
    final Map<String, EventSubscriptionBase> subscriptions = new ConcurrentHashMap<>();
    /**
     * Maps each action type to its factory and is filled once in start, so a type with no
     * registered factory looks up as null.
     */
    private final Map<String, AlarmActionFactory> actionFactories = new ConcurrentHashMap<>();

    @Override
    public String getId() {
        return bus.makeLocalServiceId(AlarmConstants.SERVICE_ID);
    }

    @Override
    public boolean start() {
        // A later factory with the same action type replaces an earlier one, since put overwrites
        // the key.
        pluginRgty.getExtensionList(AlarmActionFactory.class).forEach(f -> actionFactories.put(f.getActionType(), f));
        return true;
    }

    @Override
    public boolean stop() {
        // Evaluation stops, but the AlarmBase objects stay in the map, and subscriptions are left
        // as they are.
        alarms.values().forEach(AlarmBase::stopEvaluation);
        return true;
    }

    @Override
    public void managementNodeReady() {
        new AlarmManagerImpl$3(this).done();
    }

    @Override
    public void nodeJoin(ManagementNodeInventory inv) {
        new AlarmManagerImpl$4(this).done();
    }

    @Override
    public void nodeLeft(ManagementNodeInventory inv) {
        new AlarmManagerImpl$5(this).done();
    }

    @Override
    public void iJoin(ManagementNodeInventory inv) {
        new AlarmManagerImpl$6(this).done();
    }

    /**
     * Does nothing: neither map is touched when this node is declared dead.
     */
    @Override
    public void iAmDead(ManagementNodeInventory inv) {
    }

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        // The checks run in this order and the first match wins. A message that implements
        // AlarmMessage or EventSubscriptionMessage is therefore always passed through, whatever
        // else it is, and anything unmatched goes to the bus as unknown.
        if (msg instanceof AlarmMessage) {
            passThrough((AlarmMessage) msg);
        } else if (msg instanceof EventSubscriptionMessage) {
            passThrough((EventSubscriptionMessage) msg);
        } else if (msg instanceof APISubscribeEventMsg) {
            handle((APISubscribeEventMsg) msg);
        } else if (msg instanceof SubscribeEventMsg) {
            handle((SubscribeEventMsg) msg);
        } else if (msg instanceof APICreateAlarmMsg) {
            handle((APICreateAlarmMsg) msg);
        } else if (msg instanceof CreateAlarmMsg) {
            handle((CreateAlarmMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void passThrough(AlarmMessage msg) {
        String uuid = msg.getAlarmUuid();
        // A null uuid skips both lookups and ends in the error reply, which then reads "no
        // alarm[uuid:null]".
        AlarmBase alarm = uuid == null ? null : alarms.get(uuid);
        if (alarm == null) {
            AlarmVO vo = uuid == null ? null : dbf.findByUuid(uuid, AlarmVO.class);
            if (vo == null) {
                replyError(bus, (Message) msg, argerr("no alarm[uuid:%s]", uuid));
                return;
            }
            // computeIfAbsent keeps a single AlarmBase when two messages for the same alarm race
            // here; the row read by the losing thread is simply dropped.
            alarm = alarms.computeIfAbsent(uuid, k -> new AlarmBase(vo, this));
        }
        alarm.handleMessage((Message) msg);
    }

    /**
     * Every node keeps every subscription: one that is not loaded here is loaded from the
     * database; a node that drops it forgets it.
     */
    private void passThrough(EventSubscriptionMessage msg) {
        String uuid = msg.getSubscriptionUuid();
        // Works the same way as the alarm lookup: a null or unknown uuid gets the error reply, and
        // no subscription object is created.
        EventSubscriptionBase subscription = uuid == null ? null : subscriptions.get(uuid);
        if (subscription == null) {
            EventSubscriptionVO vo = uuid == null ? null : dbf.findByUuid(uuid, EventSubscriptionVO.class);
            if (vo == null) {
                replyError(bus, (Message) msg, argerr("no event subscription[uuid:%s]", uuid));
                return;
            }
            subscription = subscriptions.computeIfAbsent(uuid, k -> new EventSubscriptionBase(vo));
        }
        subscription.handleMessage((Message) msg);
    }

    /**
     * Publishes the error as the event of an API message, or replies it to any other message.
     */
    public static void replyError(CloudBus bus, Message msg, ErrorCode err) {
        if (msg instanceof APIMessage) {
            // The event is built with the API message's id, which ties the failure to that
            // request.
            APIEvent evt = new APIEvent(msg.getId());
            evt.setError(err);
            bus.publish(evt);
        } else {
            MessageReply reply = new MessageReply();
            reply.setError(err);
            bus.reply(msg, reply);
        }
    }

    private void handle(APICreateAlarmMsg msg) {
        CreateAlarmMsg cmsg = new CreateAlarmMsg();
        // A uuid is made up here when the client gives none, because it is both the alarm's id and
        // the key that picks where CreateAlarmMsg is handled.
        cmsg.setResourceUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        cmsg.setName(msg.getName());
        cmsg.setNamespace(msg.getNamespace());
        cmsg.setMetricName(msg.getMetricName());
        cmsg.setComparisonOperator(msg.getComparisonOperator());
        cmsg.setThreshold(msg.getThreshold());
        cmsg.setPeriod(msg.getPeriod());
        cmsg.setEmergencyLevel(msg.getEmergencyLevel());
        cmsg.setLabels(msg.getLabels());
        cmsg.setActions(msg.getActions());
        // The owner comes from the API session rather than the message body, so the quota and the
        // ownership follow the caller.
        cmsg.setAccountUuid(msg.getSession().getAccountUuid());
        // Sets the destination from the alarm's uuid instead of sending the message to this node's
        // own service.
        bus.makeTargetServiceIdByResourceUuid(cmsg, AlarmConstants.SERVICE_ID, cmsg.getResourceUuid());
        // The callback is built with an APICreateAlarmEvent that carries the API message's id.
        bus.send(cmsg, new AlarmManagerImpl$10(this, null, new AsyncBackup[0], new APICreateAlarmEvent(msg.getId())));
    }

    private void handle(CreateAlarmMsg msg) {
        CreateAlarmReply reply = new CreateAlarmReply();
        try {
            // validate throws OperationFailureException at the first failed check, which lands in
            // the catch before anything is stored.
            validate(msg);
            reply.setInventory(new AlarmManagerImpl$8(this, msg).execute());
            // Loads the new alarm into this node's map straight after it is stored, so it does not
            // wait for a takeover.
            loadAlarms(msg.getResourceUuid());
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
        }
        // Exactly one reply is sent, carrying either the inventory or the error.
        bus.reply(msg, reply);
    }

    private void handle(APISubscribeEventMsg msg) {
        SubscribeEventMsg smsg = new SubscribeEventMsg();
        // As with alarms, a missing uuid is made up here because it also chooses the target
        // service.
        smsg.setResourceUuid(msg.getResourceUuid() == null ? Platform.getUuid() : msg.getResourceUuid());
        smsg.setName(msg.getName());
        smsg.setNamespace(msg.getNamespace());
        smsg.setEventName(msg.getEventName());
        smsg.setActions(msg.getActions());
        smsg.setLabels(msg.getLabels());
        smsg.setEmergencyLevel(msg.getEmergencyLevel());
        smsg.setAccountUuid(msg.getSession().getAccountUuid());
        bus.makeTargetServiceIdByResourceUuid(smsg, AlarmConstants.SERVICE_ID, smsg.getResourceUuid());
        bus.send(smsg, new AlarmManagerImpl$2(this, null, new AsyncBackup[0], msg));
    }

    /**
     * Stores the subscription with its owner, then every node loads it.
     */
    private void handle(SubscribeEventMsg msg) {
        SubscribeEventReply reply = new SubscribeEventReply();
        try {
            validate(msg);
            reply.setInventory(new AlarmManagerImpl$1(this, msg).execute());
        } catch (OperationFailureException e) {
            reply.setError(e.getErrorCode());
            // On failure the reply goes out at once, and nothing is stored, not even the account
            // reference.
            bus.reply(msg, reply);
            return;
        }
        AccountResourceRefVO ref = new AccountResourceRefVO();
        ref.setResourceUuid(msg.getResourceUuid());
        ref.setAccountUuid(msg.getAccountUuid());
        // The resource type is the simple class name, "EventSubscriptionVO".
        ref.setResourceType(EventSubscriptionVO.class.getSimpleName());
        // Ownership is recorded in a row separate from the subscription. The subscription quota,
        // though, counts EventSubscriptionVO.accountUuid rather than these references.
        dbf.persist(ref);
        // a named class: an anonymous one would take a number that an AlarmManagerImpl$N file already has
        class Replied extends NoErrorCompletion {
            Replied() {
                super(msg);
            }

            @Override
            public void done() {
                // The reply is built before the reload but sent only once the reload completes, so
                // the caller hears back after the subscription is loaded.
                bus.reply(msg, reply);
            }
        }
        // every node, this one included, registers it on the reload
        subscriptions.computeIfAbsent(msg.getResourceUuid(), k -> new EventSubscriptionBase(dbf.findByUuid(k, EventSubscriptionVO.class)))
                .reload(new Replied());
    }

    private void validate(SubscribeEventMsg msg) {
        if (msg.getNamespace() == null || msg.getEventName() == null) {
            throw new OperationFailureException(argerr("an event subscription needs a namespace and an event name"));
        }
        // Passing null for the operator, threshold and period means only the emergency level is
        // checked here.
        checkRule(null, null, null, msg.getEmergencyLevel());
        checkLabelsAndActions(msg.getLabels(), msg.getActions());
        // A duplicate uuid is refused, including a client-given one that already names a
        // subscription.
        if (dbf.findByUuid(msg.getResourceUuid(), EventSubscriptionVO.class) != null) {
            throw new OperationFailureException(argerr("event subscription[uuid:%s] already exists", msg.getResourceUuid()));
        }
        // The count supplier runs only for non-admin accounts, so admins never trigger the query.
        checkQuota(msg.getAccountUuid(), ZWatchQuotaGlobalConfig.ZWATCH_EVENT_NUM, ZWatchQuotaConstant.ZWATCH_EVENT_NUM, "event subscriptions",
                () -> Q.New(EventSubscriptionVO.class).eq(EventSubscriptionVO_.accountUuid, msg.getAccountUuid()).count());
    }

    private void validate(CreateAlarmMsg msg) {
        // isBlank also refuses a name made only of whitespace, while the other fields only need to
        // be non-null.
        if (StringUtils.isBlank(msg.getName()) || msg.getNamespace() == null || msg.getMetricName() == null
                || msg.getComparisonOperator() == null || msg.getThreshold() == null || msg.getPeriod() == null) {
            throw new OperationFailureException(argerr("an alarm needs a name, a namespace, a metric name, a comparison operator,"
                    + " a threshold and a period"));
        }
        // The threshold is already known to be non-null here, so checkRule's last check can never
        // fail for alarms.
        checkRule(msg.getComparisonOperator(), msg.getThreshold(), msg.getPeriod(), msg.getEmergencyLevel());
        checkLabelsAndActions(msg.getLabels(), msg.getActions());
        if (dbf.findByUuid(msg.getResourceUuid(), AlarmVO.class) != null) {
            throw new OperationFailureException(argerr("alarm[uuid:%s] already exists", msg.getResourceUuid()));
        }
        // Alarms are counted through the AccountResourceRefVO rows joined on the alarm uuid.
        // Subscriptions, by contrast, are counted by their own accountUuid column.
        checkQuota(msg.getAccountUuid(), ZWatchQuotaGlobalConfig.ZWATCH_ALARM_NUM, ZWatchQuotaConstant.ZWATCH_ALARM_NUM, "alarms",
                () -> SQL.New("select count(a.uuid) from AlarmVO a, AccountResourceRefVO ref where ref.resourceUuid = a.uuid"
                        + " and ref.accountUuid = :accountUuid", Long.class).param("accountUuid", msg.getAccountUuid()).find());
    }

    private void checkLabelsAndActions(List<LabelParam> labels, List<ActionParam> actions) {
        // A null list means nothing to check, and an empty list passes the same way.
        if (labels != null) {
            labels.forEach(l -> checkLabelOperator(l.getOp()));
        }
        if (actions != null) {
            actions.forEach(a -> checkAction(a.actionType, a.actionUuid));
        }
    }

    /**
     * The values that are set must be valid; null ones are not checked.
     */
    public static void checkRule(String comparisonOperator, Double threshold, Integer period, String emergencyLevel) {
        // Matching is by exact, case-sensitive enum name: "GreaterThan" passes, while
        // "greaterthan" or ">" is refused, and the error lists all four names.
        if (comparisonOperator != null && !names(ComparisonOperator.values()).contains(comparisonOperator)) {
            throw new OperationFailureException(argerr("invalid comparison operator[%s], valid ones are %s", comparisonOperator,
                    names(ComparisonOperator.values())));
        }
        // Zero is invalid: a period of 60 passes, while 0 and -5 are refused.
        if (period != null && period <= 0) {
            throw new OperationFailureException(argerr("the period[%s] must be a positive number of seconds", period));
        }
        if (emergencyLevel != null && !names(EmergencyLevel.values()).contains(emergencyLevel)) {
            throw new OperationFailureException(argerr("invalid emergency level[%s]", emergencyLevel));
        }
        // A threshold without an operator is accepted, but an operator without a threshold is not.
        if (threshold == null && comparisonOperator != null) {
            throw new OperationFailureException(argerr("an alarm needs a threshold"));
        }
    }

    static void checkLabelOperator(String op) {
        // A null operator is refused too, so every label must carry one.
        if (op == null || !names(Label.Operator.values()).contains(op)) {
            throw new OperationFailureException(argerr("invalid label operator[%s], valid ones are %s", op, names(Label.Operator.values())));
        }
    }

    void checkAction(String actionType, String actionUuid) {
        // The type must have a registered factory, and that factory must report the action uuid as
        // existing. A null type maps to no factory and is refused.
        AlarmActionFactory f = getAlarmActionFactory(actionType);
        if (f == null) {
            throw new OperationFailureException(argerr("no action type[%s]", actionType));
        }
        if (!f.isActionExists(actionUuid)) {
            throw new OperationFailureException(argerr("no action[uuid:%s] of type[%s]", actionUuid, actionType));
        }
    }

    private static List<String> names(Enum<?>[] values) {
        // The names come in declaration order; for ComparisonOperator that is
        // GreaterThanOrEqualTo, GreaterThan, LessThan, LessThanOrEqualTo.
        return Arrays.stream(values).map(Enum::name).collect(Collectors.toList());
    }

    /**
     * An account other than the admin may own at most the quota's number of alarms or event
     * subscriptions.
     */
    private static void checkQuota(String accountUuid, GlobalConfig quota, String quotaName, String what, Supplier<Long> count) {
        if (AccountConstant.isAdminPermission(accountUuid)) {
            return;
        }
        long max = quota.value(Long.class);
        long used = count.get();
        // The check makes room for the one being added. With max 10, used 9 passes because 10 > 10
        // is false, and used 10 fails because 11 > 10.
        if (used + 1 > max) {
            throw new OperationFailureException(argerr("quota exceeded: account[uuid:%s] may have %s %s, quota[%s], it has %s",
                    accountUuid, max, what, quotaName, used));
        }
    }

    @Override
    public void loadAlarms(List<String> alarmUuids) {
        // Each uuid is loaded on its own, and a uuid with no row is skipped silently.
        alarmUuids.forEach(this::loadAlarms);
    }

    /**
     * Loads the alarm, or reloads it when it is loaded, and starts evaluating it when it is
     * enabled.
     */
    @Override
    public void loadAlarms(String alarmUuid) {
        AlarmVO vo = dbf.findByUuid(alarmUuid, AlarmVO.class);
        // A uuid with no row leaves any AlarmBase already loaded for it untouched.
        if (vo == null) {
            return;
        }
        AlarmBase alarm = alarms.computeIfAbsent(alarmUuid, k -> new AlarmBase(vo, this));
        // An AlarmBase that was already loaded gets the newly read row, so a reload sees the
        // changes made in the database since.
        alarm.self = vo;
        alarm.loadRule();
    }

    /**
     * Loads the subscription, or reloads it when it is loaded, and registers it with the event
     * driver when it is enabled.
     */
    @Override
    public void loadEventSubscription(String uuid) {
        EventSubscriptionVO vo = dbf.findByUuid(uuid, EventSubscriptionVO.class);
        if (vo == null) {
            return;
        }
        EventSubscriptionBase subscription = subscriptions.computeIfAbsent(uuid, k -> new EventSubscriptionBase(vo));
        // As with alarms, an already loaded subscription has its row replaced before it registers
        // again.
        subscription.self = vo;
        subscription.register();
    }

    @Override
    public AlarmActionFactory getAlarmActionFactory(String type) {
        // Returns null before start has filled the map, for a null type, and for an unregistered
        // type.
        return type == null ? null : actionFactories.get(type);
    }

    /**
     * The audit action, which stores the record, then, unless one of the acknowledgements holds,
     * the action of each entry whose type has a factory; the others are logged.
     */
    List<AlarmAction> createActions(List<ActionParam> entries, String owner, List<? extends AlertDataAckVO> acks) {
        // what @Configurable(preConstruction = true) does for an AuditAction made with new
        AuditAction audit = new AuditAction();
        AnnotationBeanConfigurerAspect.aspectOf().configureBean(audit);
        List<AlarmAction> actions = new ArrayList<>();
        // The audit action comes first and is always present, even when the others are held back.
        actions.add(audit);
        // One acknowledgement that still holds is enough to suppress every other action.
        if (acks.stream().anyMatch(AlertDataAckVO::holds)) {
            logger.debug(String.format("%s is acknowledged, its actions are not taken", owner));
            return actions;
        }
        for (ActionParam a : entries) {
            AlarmActionFactory factory = getAlarmActionFactory(a.actionType);
            // An unknown type is logged and skipped rather than failing the whole list, so the
            // other entries still get their actions.
            if (factory == null) {
                logger.warn(String.format("no action type[%s] for action[uuid:%s] of %s", a.actionType, a.actionUuid, owner));
            } else {
                actions.add(factory.createAlarmAction(a.actionUuid));
            }
        }
        return actions;
    }

    /**
     * Keeps loaded exactly the alarms that this node manages.
     */
    void takeOverAlarms() {
        // All alarm uuids are read and then filtered by destMaker.isManagedByUs, so this list
        // follows the current set of nodes.
        List<String> ours = Q.New(AlarmVO.class).select(ResourceVO_.uuid).listValues().stream()
                .map(String.class::cast).filter(destMaker::isManagedByUs).collect(Collectors.toList());
        // The uuids to drop are collected into a list before any is removed, and each dropped
        // alarm stops its evaluation.
        alarms.keySet().stream().filter(uuid -> !ours.contains(uuid)).collect(Collectors.toList())
                .forEach(uuid -> alarms.remove(uuid).stopEvaluation());
        // Alarms already loaded get fresh rows through loadAlarms rather than new AlarmBase
        // objects.
        loadAlarms(ours);
        logger.debug(String.format("took over %d alarms", ours.size()));
    }

    /**
     * Every node keeps every subscription loaded.
     */
    void takeOverEventSubscriptions() {
        List<String> all = Q.New(EventSubscriptionVO.class).select(ResourceVO_.uuid).listValues();
        // Unlike takeOverAlarms there is no isManagedByUs filter. Subscriptions deleted from the
        // database are removed and unregistered, and the rest are loaded or reloaded.
        subscriptions.keySet().stream().filter(uuid -> !all.contains(uuid)).collect(Collectors.toList())
                .forEach(uuid -> subscriptions.remove(uuid).unregister());
        all.forEach(this::loadEventSubscription);
        logger.debug(String.format("took over %d event subscriptions", all.size()));
    }
}
