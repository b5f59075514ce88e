/*
 * Runs the monitor group service. handleMessage first asks groupUuidOf whether a message belongs
 * to a group. If it does, the message goes to a MonitorGroupBase built from that group's current
 * row. Otherwise it is sent on to one of the private handle overloads. Each overload wraps its
 * message in a JoinPoint and a closure and passes them through around, so the actual work happens
 * in the matching static body, which receives the manager as ajc$this. Every handler ends by
 * publishing one event keyed by the message id, carrying an inventory or an error. Template
 * deletion and the startup cleanup send one internal message per group and wait for every reply.
 */
package org.fenlario.zwatch.monitorgroup;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.AbstractService;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.managementnode.ManagementNodeReadyExtensionPoint;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.identity.AccountManager;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.zwatch.alarm.AlarmManagerImpl;
import org.fenlario.zwatch.monitorgroup.api.*;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateInventory;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateVO;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateVO_;
import org.fenlario.zwatch.monitorgroup.entity.MetricRuleTemplateInventory;
import org.fenlario.zwatch.monitorgroup.entity.MetricRuleTemplateVO;
import org.fenlario.zwatch.monitorgroup.entity.MetricRuleTemplateVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupInventory;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupState;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupTemplateRefVO_;
import org.fenlario.zwatch.monitorgroup.entity.MonitorGroupVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorTemplateInventory;
import org.fenlario.zwatch.monitorgroup.entity.MonitorTemplateVO;
import org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupAlarmMsg;
import org.fenlario.zwatch.monitorgroup.msg.DeleteMonitorGroupEventSubscriptionMsg;
import org.fenlario.zwatch.monitorgroup.msg.RevokeMonitorTemplateFromMonitorGroupMsg;
import org.springframework.beans.factory.annotation.Autowired;

import static org.fenlario.core.Platform.argerr;

/**
 * The monitor group service: monitor templates with their metric and event rule templates, the
 * creation of groups, and the routing of a group's messages to its MonitorGroupBase. Handlers run
 * inside the platform's advice through their MonitorGroupManagerImpl$AjcClosureN, whose bodies are
 * the static *_aroundBodyN methods below. When the node is ready, every group drops the instances
 * whose resources are gone.
 */
public class MonitorGroupManagerImpl extends AbstractService implements ManagementNodeReadyExtensionPoint {
    /**
     * Used for every reply, event and internal send, and for addressing a message to the service
     * instance that holds a given group.
     */
    @Autowired
    CloudBus bus;
    /**
     * Reads, inserts and updates the group, template and ownership rows by entity class and uuid.
     */
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    ThreadFacade thdf;
    @Autowired
    AccountManager accountManager;

    /**
     * Shared by all join point descriptions below; it records this class and its source file name.
     */
    private static final Factory ajc$factory = new Factory("MonitorGroupManagerImpl.java", MonitorGroupManagerImpl.class);

    /**
     * Describes a method-execution join point on this class from a modifier string, a method name
     * and parameter type names. The return type is always void, and no parameter names or declared
     * exceptions are recorded.
     */
    private static JoinPoint.StaticPart sjp(String modifiers, String name, String paramTypes) {
        return ajc$factory.makeSJP("method-execution", ajc$factory.makeMethodSig(modifiers, name,
                "org.fenlario.zwatch.monitorgroup.MonitorGroupManagerImpl", paramTypes, "", "", "void"), 0);
    }

    /**
     * Joined with a simple class name, this gives a fully qualified parameter type, e.g. API +
     * "APICreateMonitorGroupMsg" names that message class in this package.
     */
    private static final String API = "org.fenlario.zwatch.monitorgroup.api.";
    /**
     * There is one static part per advised method. Each is read by exactly one handle overload
     * through Factory.makeJP, so a new handler needs its own entry wired to its own overload.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 = sjp("2", "handle", API + "APICreateMonitorGroupMsg");
    private static final JoinPoint.StaticPart ajc$tjp_1 = sjp("2", "handle", API + "APICreateMonitorTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_2 = sjp("2", "handle", API + "APIUpdateMonitorTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_3 = sjp("2", "handle", API + "APIAddMetricRuleTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_4 = sjp("2", "handle", API + "APIUpdateMetricRuleTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_5 = sjp("2", "handle", API + "APIDeleteMetricRuleTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_6 = sjp("2", "handle", API + "APIUpdateEventRuleTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_7 = sjp("2", "handle", API + "APIAddEventRuleTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_8 = sjp("2", "handle", API + "APIDeleteEventRuleTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_9 = sjp("2", "handle", API + "APIDeleteMonitorTemplateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_10 = sjp("2", "handle", API + "APICloneMonitorTemplateMsg");
    /**
     * Describes lambda$1. Its two parameter types are written in one string, separated by a colon,
     * in declaration order.
     */
    private static final JoinPoint.StaticPart ajc$tjp_11 = sjp("1002", "lambda$1",
            "org.fenlario.zwatch.monitorgroup.msg.CleanupMonitorGroupInvalidInstanceMsg:org.fenlario.header.core.WhileCompletion");

    /**
     * Every advised method enters here, so the same AsyncSafeAspect advice wraps all handlers. The
     * closure, not this method, carries the handler's arguments.
     */
    private static void around(JoinPoint jp, AroundClosure closure) {
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(closure, jp);
    }

    @Override
    public String getId() {
        // Derived from the same SERVICE_ID constant that the template delete and the cleanup use
        // when addressing their per-group messages.
        return bus.makeLocalServiceId(MonitorGroupConstants.SERVICE_ID);
    }

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        // Group messages are checked first. A message type known to groupUuidOf but carrying a
        // null uuid falls into the chain below, matches no branch and ends in
        // dealWithUnknownMessage.
        String groupUuid = groupUuidOf(msg);
        if (groupUuid != null) {
            // A new MonitorGroupBase is built for each message from the row as it is now, so this
            // manager keeps no group state between messages.
            MonitorGroupVO vo = dbf.findByUuid(groupUuid, MonitorGroupVO.class);
            if (vo != null) {
                new MonitorGroupBase(vo, this).handleMessage(msg);
                return;
            }
            // A group uuid with no row gets an argument error and is not offered to the
            // service-level handlers.
            AlarmManagerImpl.replyError(bus, msg, argerr("no monitor group[uuid:%s]", groupUuid));
        } else if (msg instanceof APICreateMonitorGroupMsg) {
            handle((APICreateMonitorGroupMsg) msg);
        } else if (msg instanceof APICreateMonitorTemplateMsg) {
            handle((APICreateMonitorTemplateMsg) msg);
        } else if (msg instanceof APIUpdateMonitorTemplateMsg) {
            handle((APIUpdateMonitorTemplateMsg) msg);
        } else if (msg instanceof APIAddMetricRuleTemplateMsg) {
            handle((APIAddMetricRuleTemplateMsg) msg);
        } else if (msg instanceof APIUpdateMetricRuleTemplateMsg) {
            handle((APIUpdateMetricRuleTemplateMsg) msg);
        } else if (msg instanceof APIDeleteMetricRuleTemplateMsg) {
            handle((APIDeleteMetricRuleTemplateMsg) msg);
        } else if (msg instanceof APIUpdateEventRuleTemplateMsg) {
            handle((APIUpdateEventRuleTemplateMsg) msg);
        } else if (msg instanceof APIAddEventRuleTemplateMsg) {
            handle((APIAddEventRuleTemplateMsg) msg);
        } else if (msg instanceof APIDeleteEventRuleTemplateMsg) {
            handle((APIDeleteEventRuleTemplateMsg) msg);
        } else if (msg instanceof APIDeleteMonitorTemplateMsg) {
            handle((APIDeleteMonitorTemplateMsg) msg);
        } else if (msg instanceof APICloneMonitorTemplateMsg) {
            handle((APICloneMonitorTemplateMsg) msg);
        } else {
            // Anything not listed, including unknown group-less messages, is left to the bus's
            // unknown-message handling.
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * The group a message of a group names, or null for the service's own messages.
     */
    private static String groupUuidOf(Message msg) {
        // Update and delete name the group through getUuid, the instance and internal messages
        // through getGroupUuid, and the template apply/revoke API messages through
        // getMonitorGroupUuid. A new group message type must be added here, or handleMessage
        // treats it as a service message.
        if (msg instanceof APIUpdateMonitorGroupMsg) {
            return ((APIUpdateMonitorGroupMsg) msg).getUuid();
        } else if (msg instanceof APIDeleteMonitorGroupMsg) {
            return ((APIDeleteMonitorGroupMsg) msg).getUuid();
        } else if (msg instanceof APIAddInstanceToMonitorGroupMsg) {
            return ((APIAddInstanceToMonitorGroupMsg) msg).getGroupUuid();
        } else if (msg instanceof APIRemoveInstanceFromMonitorGroupMsg) {
            return ((APIRemoveInstanceFromMonitorGroupMsg) msg).getGroupUuid();
        } else if (msg instanceof APIApplyMonitorTemplateToMonitorGroupMsg) {
            return ((APIApplyMonitorTemplateToMonitorGroupMsg) msg).getMonitorGroupUuid();
        } else if (msg instanceof APIRevokeMonitorTemplateFromMonitorGroupMsg) {
            return ((APIRevokeMonitorTemplateFromMonitorGroupMsg) msg).getMonitorGroupUuid();
        } else if (msg instanceof CleanupMonitorGroupInvalidInstanceMsg) {
            return ((CleanupMonitorGroupInvalidInstanceMsg) msg).getGroupUuid();
        } else if (msg instanceof DeleteMonitorGroupAlarmMsg) {
            return ((DeleteMonitorGroupAlarmMsg) msg).getGroupUuid();
        } else if (msg instanceof DeleteMonitorGroupEventSubscriptionMsg) {
            return ((DeleteMonitorGroupEventSubscriptionMsg) msg).getGroupUuid();
        } else if (msg instanceof RevokeMonitorTemplateFromMonitorGroupMsg) {
            return ((RevokeMonitorTemplateFromMonitorGroupMsg) msg).getGroupUuid();
        }
        return null;
    }

    private void handle(APICreateMonitorGroupMsg msg) {
        // The join point records the manager as both this and target, plus the message. The
        // closure's array carries (this, msg, jp) in the order handle_aroundBody0 declares its
        // parameters.
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure1(new Object[]{this, msg, jp}));
    }

    /**
     * The group starts enabled and without instances, owned by the caller's account.
     */
    static final void handle_aroundBody0(MonitorGroupManagerImpl ajc$this, APICreateMonitorGroupMsg msg, JoinPoint jp) {
        MonitorGroupVO vo = new MonitorGroupVO();
        // Each new group gets a fresh uuid, and its resource type is the simple class name, which
        // is also the type stored in the ownership row.
        vo.setUuid(Platform.getUuid());
        vo.setResourceType(MonitorGroupVO.class.getSimpleName());
        vo.setName(msg.getName());
        vo.setDescription(msg.getDescription());
        vo.setState(MonitorGroupState.Enabled);
        // Actions are stored as one JSON string, or as null when the request has none, so readers
        // of the column must accept null.
        vo.setActions(msg.getActions() == null ? null : JSONObjectUtil.toJsonString(msg.getActions()));
        vo.setCreateDate(new Timestamp(System.currentTimeMillis()));
        // The entity returned by persist replaces the local one, so the inventory and the
        // ownership row use the stored entity.
        vo = ajc$this.dbf.persist(vo);
        ajc$this.own(msg, vo.getUuid(), vo.getResourceType());
        APICreateMonitorGroupEvent evt = new APICreateMonitorGroupEvent(msg.getId());
        evt.setInventory(MonitorGroupInventory.valueOf(vo));
        ajc$this.bus.publish(evt);
    }

    private void own(APIMessage msg, String resourceUuid, String resourceType) {
        // Ties the resource to the calling session's account. The session is read with no null
        // check, so only messages that carry a session may reach this.
        AccountResourceRefVO ref = new AccountResourceRefVO();
        ref.setResourceUuid(resourceUuid);
        ref.setAccountUuid(msg.getSession().getAccountUuid());
        ref.setResourceType(resourceType);
        dbf.persist(ref);
    }

    private void handle(APICreateMonitorTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure3(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody2(MonitorGroupManagerImpl ajc$this, APICreateMonitorTemplateMsg msg, JoinPoint jp) {
        // The template row is only built here, with no persist call.
        MonitorTemplateVO vo = ajc$this.newTemplate(msg.getName(), msg.getDescription());
        // The new template and two empty rule lists go to MonitorGroupManagerImpl$8. Its execute
        // runs before ownership is recorded and the event is published.
        new MonitorGroupManagerImpl$8(ajc$this, vo, new ArrayList<>(), new ArrayList<>()).execute();
        ajc$this.own(msg, vo.getUuid(), vo.getResourceType());
        APICreateMonitorTemplateEvent evt = new APICreateMonitorTemplateEvent(msg.getId());
        evt.setInventory(MonitorTemplateInventory.valueOf(vo));
        ajc$this.bus.publish(evt);
    }

    private MonitorTemplateVO newTemplate(String name, String description) {
        // Gives the row a fresh uuid, its class's simple name as resource type and the current
        // time. Both create and clone build their template row here.
        MonitorTemplateVO vo = new MonitorTemplateVO();
        vo.setUuid(Platform.getUuid());
        vo.setResourceType(MonitorTemplateVO.class.getSimpleName());
        vo.setName(name);
        vo.setDescription(description);
        vo.setCreateDate(new Timestamp(System.currentTimeMillis()));
        return vo;
    }

    private void handle(APIUpdateMonitorTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure5(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody4(MonitorGroupManagerImpl ajc$this, APIUpdateMonitorTemplateMsg msg, JoinPoint jp) {
        APIUpdateMonitorTemplateEvent evt = new APIUpdateMonitorTemplateEvent(msg.getId());
        // The event is created first so that both outcomes, missing template or update, share one
        // publish.
        MonitorTemplateVO vo = ajc$this.dbf.findByUuid(msg.getUuid(), MonitorTemplateVO.class);
        if (vo == null) {
            evt.setError(argerr("no monitor template[uuid:%s]", msg.getUuid()));
        } else {
            // Only non-null fields overwrite the row, so a request cannot clear name or
            // description by sending null.
            if (msg.getName() != null) {
                vo.setName(msg.getName());
            }
            if (msg.getDescription() != null) {
                vo.setDescription(msg.getDescription());
            }
            // The inventory is taken from the refreshed entity that updateAndRefresh returns, not
            // from the object changed in memory.
            evt.setInventory(MonitorTemplateInventory.valueOf(ajc$this.dbf.updateAndRefresh(vo)));
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(APIAddMetricRuleTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure7(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody6(MonitorGroupManagerImpl ajc$this, APIAddMetricRuleTemplateMsg msg, JoinPoint jp) {
        APIAddMetricRuleTemplateEvent evt = new APIAddMetricRuleTemplateEvent(msg.getId());
        // The rule check runs before the template lookup, but a missing template is the error
        // reported when both fail.
        ErrorCode ruleError = ruleError(msg.getComparisonOperator(), msg.getThreshold(), msg.getPeriod(), msg.getEmergencyLevel());
        if (ajc$this.dbf.findByUuid(msg.getMonitorTemplateUuid(), MonitorTemplateVO.class) == null) {
            evt.setError(argerr("no monitor template[uuid:%s]", msg.getMonitorTemplateUuid()));
        } else if (ruleError != null) {
            evt.setError(ruleError);
        } else {
            // The rule row starts with a fresh uuid and the current time; every other field is
            // copied unchanged from the request.
            MetricRuleTemplateVO vo = new MetricRuleTemplateVO();
            vo.setUuid(Platform.getUuid());
            vo.setMonitorTemplateUuid(msg.getMonitorTemplateUuid());
            vo.setName(msg.getName());
            vo.setNamespace(msg.getNamespace());
            vo.setMetricName(msg.getMetricName());
            vo.setComparisonOperator(msg.getComparisonOperator());
            vo.setThreshold(msg.getThreshold());
            vo.setPeriod(msg.getPeriod());
            vo.setEmergencyLevel(msg.getEmergencyLevel());
            vo.setCreateDate(new Timestamp(System.currentTimeMillis()));
            evt.setInventory(MetricRuleTemplateInventory.valueOf(ajc$this.dbf.persist(vo)));
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(APIUpdateMetricRuleTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure9(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody8(MonitorGroupManagerImpl ajc$this, APIUpdateMetricRuleTemplateMsg msg, JoinPoint jp) {
        APIUpdateMetricRuleTemplateEvent evt = new APIUpdateMetricRuleTemplateEvent(msg.getId());
        // A missing rule template is reported as an argument error, and nothing else in the
        // request is applied.
        MetricRuleTemplateVO vo = ajc$this.dbf.findByUuid(msg.getUuid(), MetricRuleTemplateVO.class);
        if (vo == null) {
            evt.setError(argerr("no metric rule template[uuid:%s]", msg.getUuid()));
        } else {
            // Each non-null field overwrites the stored one; null leaves it as it was.
            if (msg.getName() != null) {
                vo.setName(msg.getName());
            }
            if (msg.getComparisonOperator() != null) {
                vo.setComparisonOperator(msg.getComparisonOperator());
            }
            if (msg.getThreshold() != null) {
                vo.setThreshold(msg.getThreshold());
            }
            if (msg.getPeriod() != null) {
                vo.setPeriod(msg.getPeriod());
            }
            if (msg.getEmergencyLevel() != null) {
                vo.setEmergencyLevel(msg.getEmergencyLevel());
            }
            // Checks the merged values, so a partial update is validated together with the fields
            // it leaves unchanged. E.g. a request with only a new threshold still re-checks the
            // stored operator, period and emergency level.
            ErrorCode ruleError = ruleError(vo.getComparisonOperator(), vo.getThreshold(), vo.getPeriod(), vo.getEmergencyLevel());
            if (ruleError != null) {
                // When the check fails, the fields changed in memory are not written, because
                // updateAndRefresh is skipped.
                evt.setError(ruleError);
            } else {
                evt.setInventory(MetricRuleTemplateInventory.valueOf(ajc$this.dbf.updateAndRefresh(vo)));
            }
        }
        ajc$this.bus.publish(evt);
    }

    /**
     * The error of a metric rule that an alarm would refuse, or null.
     */
    private static ErrorCode ruleError(String comparisonOperator, Double threshold, Integer period, String emergencyLevel) {
        try {
            // checkRule reports a bad rule by throwing. Only OperationFailureException becomes a
            // return value; any other exception leaves this method.
            AlarmManagerImpl.checkRule(comparisonOperator, threshold, period, emergencyLevel);
            return null;
        } catch (OperationFailureException e) {
            return e.getErrorCode();
        }
    }

    private void handle(APIDeleteMetricRuleTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure11(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody10(MonitorGroupManagerImpl ajc$this, APIDeleteMetricRuleTemplateMsg msg, JoinPoint jp) {
        // Deletes by uuid alone. An unknown uuid matches no row, and a success event is still
        // published.
        SQL.New(MetricRuleTemplateVO.class).eq(MetricRuleTemplateVO_.uuid, msg.getUuid()).hardDelete();
        ajc$this.bus.publish(new APIDeleteMetricRuleTemplateEvent(msg.getId()));
    }

    private void handle(APIUpdateEventRuleTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure13(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody12(MonitorGroupManagerImpl ajc$this, APIUpdateEventRuleTemplateMsg msg, JoinPoint jp) {
        APIUpdateEventRuleTemplateEvent evt = new APIUpdateEventRuleTemplateEvent(msg.getId());
        // Only name and emergency level can change here, and no rule check is applied to the
        // result.
        EventRuleTemplateVO vo = ajc$this.dbf.findByUuid(msg.getUuid(), EventRuleTemplateVO.class);
        if (vo == null) {
            evt.setError(argerr("no event rule template[uuid:%s]", msg.getUuid()));
        } else {
            if (msg.getName() != null) {
                vo.setName(msg.getName());
            }
            if (msg.getEmergencyLevel() != null) {
                vo.setEmergencyLevel(msg.getEmergencyLevel());
            }
            evt.setInventory(EventRuleTemplateInventory.valueOf(ajc$this.dbf.updateAndRefresh(vo)));
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(APIAddEventRuleTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure15(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody14(MonitorGroupManagerImpl ajc$this, APIAddEventRuleTemplateMsg msg, JoinPoint jp) {
        APIAddEventRuleTemplateEvent evt = new APIAddEventRuleTemplateEvent(msg.getId());
        // Only the template's existence is checked before the event rule is built from the request
        // fields.
        if (ajc$this.dbf.findByUuid(msg.getMonitorTemplateUuid(), MonitorTemplateVO.class) == null) {
            evt.setError(argerr("no monitor template[uuid:%s]", msg.getMonitorTemplateUuid()));
        } else {
            EventRuleTemplateVO vo = new EventRuleTemplateVO();
            vo.setUuid(Platform.getUuid());
            vo.setMonitorTemplateUuid(msg.getMonitorTemplateUuid());
            vo.setName(msg.getName());
            vo.setNamespace(msg.getNamespace());
            vo.setEventName(msg.getEventName());
            vo.setEmergencyLevel(msg.getEmergencyLevel());
            vo.setCreateDate(new Timestamp(System.currentTimeMillis()));
            evt.setInventory(EventRuleTemplateInventory.valueOf(ajc$this.dbf.persist(vo)));
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(APIDeleteEventRuleTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure17(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody16(MonitorGroupManagerImpl ajc$this, APIDeleteEventRuleTemplateMsg msg, JoinPoint jp) {
        // Like the metric rule delete, this removes by uuid only and always publishes a success
        // event.
        SQL.New(EventRuleTemplateVO.class).eq(EventRuleTemplateVO_.uuid, msg.getUuid()).hardDelete();
        ajc$this.bus.publish(new APIDeleteEventRuleTemplateEvent(msg.getId()));
    }

    private void handle(APIDeleteMonitorTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure19(new Object[]{this, msg, jp}));
    }

    /**
     * The template is revoked from every group it is applied to; then it goes with its rules,
     * unless a revoke failed.
     */
    static final void handle_aroundBody18(MonitorGroupManagerImpl ajc$this, APIDeleteMonitorTemplateMsg msg, JoinPoint jp) {
        // Loads only the uuids of groups linked to the template. If none exist, no revoke is sent.
        List<String> groupUuids = Q.New(MonitorGroupTemplateRefVO.class).select(MonitorGroupTemplateRefVO_.groupUuid)
                .eq(MonitorGroupTemplateRefVO_.templateUuid, msg.getUuid()).listValues();
        new While<>(groupUuids).each((groupUuid, compl) -> {
            RevokeMonitorTemplateFromMonitorGroupMsg rmsg = new RevokeMonitorTemplateFromMonitorGroupMsg();
            rmsg.setGroupUuid(groupUuid);
            rmsg.setTemplateUuid(msg.getUuid());
            // Each revoke is addressed by its group uuid; on arrival, groupUuidOf routes it to
            // that group's MonitorGroupBase.
            ajc$this.bus.makeTargetServiceIdByResourceUuid(rmsg, MonitorGroupConstants.SERVICE_ID, groupUuid);
            ajc$this.bus.send(rmsg, new CloudBusCallBack(compl) {
                @Override
                public void run(MessageReply reply) {
                    // A failed reply is recorded rather than stopping the loop. done is called in
                    // both cases so the While can finish.
                    if (!reply.isSuccess()) {
                        compl.addError(reply.getError());
                    }
                    compl.done();
                }
            });
        }).run(new WhileDoneCompletion(msg) {
            @Override
            public void done(ErrorCodeList errorCodeList) {
                APIDeleteMonitorTemplateEvent evt = new APIDeleteMonitorTemplateEvent(msg.getId());
                // Only the first cause is reported, and any failure keeps the template and all its
                // rules. Groups whose revoke already succeeded stay revoked.
                if (!errorCodeList.getCauses().isEmpty()) {
                    evt.setError(errorCodeList.getCauses().get(0));
                } else {
                    // The metric and event rule rows of the template are removed before the
                    // template row itself.
                    SQL.New(MetricRuleTemplateVO.class).eq(MetricRuleTemplateVO_.monitorTemplateUuid, msg.getUuid()).hardDelete();
                    SQL.New(EventRuleTemplateVO.class).eq(EventRuleTemplateVO_.monitorTemplateUuid, msg.getUuid()).hardDelete();
                    SQL.New(MonitorTemplateVO.class).eq(ResourceVO_.uuid, msg.getUuid()).hardDelete();
                }
                // The event is published in both branches, with an error or as success.
                ajc$this.bus.publish(evt);
            }
        });
    }

    private void handle(APICloneMonitorTemplateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, msg);
        around(jp, new MonitorGroupManagerImpl$AjcClosure21(new Object[]{this, msg, jp}));
    }

    /**
     * A new template with copies of the source's rule templates.
     */
    static final void handle_aroundBody20(MonitorGroupManagerImpl ajc$this, APICloneMonitorTemplateMsg msg, JoinPoint jp) {
        APICloneMonitorTemplateEvent evt = new APICloneMonitorTemplateEvent(msg.getId());
        // A missing source is answered at once, and no template is built.
        MonitorTemplateVO source = ajc$this.dbf.findByUuid(msg.getUuid(), MonitorTemplateVO.class);
        if (source == null) {
            evt.setError(argerr("no monitor template[uuid:%s]", msg.getUuid()));
            ajc$this.bus.publish(evt);
            return;
        }
        // The name always comes from the request. The description falls back to the source's when
        // the request has none.
        MonitorTemplateVO vo = ajc$this.newTemplate(msg.getName(), msg.getDescription() == null ? source.getDescription() : msg.getDescription());
        // Each loaded rule gets a fresh uuid, the clone's template uuid and the clone's create
        // date. E.g. a source with two metric rules and one event rule gives lists of two and one
        // for MonitorGroupManagerImpl$9.
        List<MetricRuleTemplateVO> metricRules = Q.New(MetricRuleTemplateVO.class)
                .eq(MetricRuleTemplateVO_.monitorTemplateUuid, source.getUuid()).list();
        metricRules.forEach(r -> {
            r.setUuid(Platform.getUuid());
            r.setMonitorTemplateUuid(vo.getUuid());
            r.setCreateDate(vo.getCreateDate());
        });
        List<EventRuleTemplateVO> eventRules = Q.New(EventRuleTemplateVO.class)
                .eq(EventRuleTemplateVO_.monitorTemplateUuid, source.getUuid()).list();
        eventRules.forEach(r -> {
            r.setUuid(Platform.getUuid());
            r.setMonitorTemplateUuid(vo.getUuid());
            r.setCreateDate(vo.getCreateDate());
        });
        // As on create, execute receives the template and both rule lists and runs before
        // ownership is recorded and the event is published.
        new MonitorGroupManagerImpl$9(ajc$this, vo, metricRules, eventRules).execute();
        ajc$this.own(msg, vo.getUuid(), vo.getResourceType());
        evt.setInventory(MonitorTemplateInventory.valueOf(vo));
        ajc$this.bus.publish(evt);
    }

    @Override
    public void managementNodeReady() {
        // The cleanup runs each time this node reports ready.
        cleanupInvalidInstances();
    }

    /**
     * Each group drops the instances whose resources are gone.
     */
    void cleanupInvalidInstances() {
        // Takes every group's uuid with no filter, and builds one cleanup message per uuid.
        List<String> groupUuids = Q.New(MonitorGroupVO.class).select(ResourceVO_.uuid).listValues();
        List<CleanupMonitorGroupInvalidInstanceMsg> msgs = groupUuids.stream().map(uuid -> {
            CleanupMonitorGroupInvalidInstanceMsg cmsg = new CleanupMonitorGroupInvalidInstanceMsg();
            cmsg.setGroupUuid(uuid);
            return cmsg;
        }).collect(Collectors.toList());
        // Errors are never acted on. The final done does nothing, and the reply callback in
        // lambda$1_aroundBody22 adds no errors, so one group's failure does not stop the others.
        new While<>(msgs).each((cmsg, compl) -> lambda$1(cmsg, compl)).run(new WhileDoneCompletion(null) {
            @Override
            public void done(ErrorCodeList errorCodeList) {
            }
        });
    }

    private void lambda$1(CleanupMonitorGroupInvalidInstanceMsg msg, WhileCompletion compl) {
        // Goes through the same advice as the API handlers. The completion travels in the
        // closure's array, between the message and the join point.
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this, msg, compl);
        around(jp, new MonitorGroupManagerImpl$AjcClosure23(new Object[]{this, msg, compl, jp}));
    }

    static final void lambda$1_aroundBody22(MonitorGroupManagerImpl ajc$this, CleanupMonitorGroupInvalidInstanceMsg msg, WhileCompletion compl, JoinPoint jp) {
        // Addressed by group uuid, so the message reaches handleMessage and is handed to that
        // group's MonitorGroupBase through groupUuidOf.
        ajc$this.bus.makeTargetServiceIdByResourceUuid(msg, MonitorGroupConstants.SERVICE_ID, msg.getGroupUuid());
        ajc$this.bus.send(msg, new CloudBusCallBack(compl) {
            @Override
            public void run(MessageReply reply) {
                // The reply is not examined. done is always called, so the While moves on to the
                // next group.
                compl.done();
            }
        });
    }
}
