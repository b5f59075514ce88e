/*
 * Keeps one subscription's in-memory row, self, in step with the database and with the event
 * driver on this node. handleMessage dispatches each message by type to a private handle method,
 * which builds a JoinPoint and passes a closure to AsyncSafeAspect's around advice; the advice
 * runs the matching static *_aroundBodyN method. Handlers that change the subscription write rows,
 * usually refresh self, and then call reload, which sends ReloadEventSubscriptionMsg to every
 * management node so each one re-reads the row and re-registers. Deletion instead goes through
 * delete, which sends DeleteEventSubscriptionMsg so each node unregisters and drops its entry from
 * alarmMgr.subscriptions.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import java.util.stream.Collectors;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.managementnode.ManagementNodeVO;
import org.fenlario.header.managementnode.ManagementNodeVO_;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.datatype.EventData;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.driver.EventDatabaseDriver;
import org.fenlario.zwatch.message.EventSubscriptionDeletionMsg;
import org.fenlario.zwatch.message.UpdateEventSubscriptionLabelMsg;
import org.fenlario.zwatch.message.UpdateEventSubscriptionLabelReply;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;

import static org.fenlario.core.Platform.argerr;

/**
 * One event subscription, loaded on every management node. While it is enabled it is registered
 * with the event driver, and each matching event runs its actions and the audit action, which
 * stores the event with the subscription's uuid and emergency level. A change is made here and then
 * reloaded on every node. Handlers run inside the platform's advice through their
 * EventSubscriptionBase$AjcClosureN, whose bodies are the static *_aroundBodyN methods below.
 */
@Configurable
public class EventSubscriptionBase implements EventSubscription {
    static final CLogger logger = Utils.getLogger(EventSubscriptionBase.class);

    /**
     * These collaborators are not passed in; the configurer aspect that the constructor invokes
     * fills them, and they stay null if that injection does not run.
     */
    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;
    @Autowired
    EventDatabaseDriver eventDriver;
    @Autowired
    AlarmManagerImpl alarmMgr;

    /**
     * Current copy of this subscription's row. refreshVO, the reload handler and updateAndRefresh
     * replace it, so code that writes child rows refreshes it before reading labels or actions
     * from it.
     */
    EventSubscriptionVO self;

    /**
     * Builds the static join point descriptions below, each tagged with this source file and
     * class.
     */
    private static final Factory ajc$factory = new Factory("EventSubscriptionBase.java", EventSubscriptionBase.class);

    /**
     * Describes the execution of a void method of this class from its name and its ':'-separated
     * parameter types; parameter names and thrown types are left empty.
     */
    private static JoinPoint.StaticPart sjp(String name, String paramTypes) {
        return ajc$factory.makeSJP("method-execution",
                ajc$factory.makeMethodSig("2", name, "org.fenlario.zwatch.alarm.EventSubscriptionBase", paramTypes, "", "", "void"), 0);
    }

    /**
     * Describes construction from an EventSubscriptionVO; the constructor builds its injection
     * join point from this.
     */
    private static final JoinPoint.StaticPart ajc$tjp_init = ajc$factory.makeSJP("initialization",
            ajc$factory.makeConstructorSig("1", "org.fenlario.zwatch.alarm.EventSubscriptionBase",
                    "org.fenlario.zwatch.alarm.EventSubscriptionVO", "self", ""), 0);
    /**
     * One static part per advised method. Each method builds its JoinPoint from the matching part,
     * so a new handler needs its own part here.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 = sjp("handle", "org.fenlario.zwatch.alarm.ReloadEventSubscriptionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_1 = sjp("handle", "org.fenlario.zwatch.alarm.DeleteEventSubscriptionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_2 = sjp("handle", "org.fenlario.zwatch.message.UpdateEventSubscriptionLabelMsg");
    private static final JoinPoint.StaticPart ajc$tjp_3 = sjp("handle", "org.fenlario.zwatch.message.EventSubscriptionDeletionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_4 = sjp("handle", "org.fenlario.zwatch.alarm.APIChangeEventSubscriptionStateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_5 = sjp("handle", "org.fenlario.zwatch.alarm.APIRemoveLabelFromEventSubscriptionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_6 = sjp("handle", "org.fenlario.zwatch.alarm.APIAddLabelToEventSubscriptionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_7 = sjp("handle", "org.fenlario.zwatch.alarm.APIUpdateEventSubscriptionLabelMsg");
    private static final JoinPoint.StaticPart ajc$tjp_8 = sjp("handle", "org.fenlario.zwatch.alarm.UpdateEventSubscriptionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_9 = sjp("handle", "org.fenlario.zwatch.alarm.APIRemoveActionFromEventSubscriptionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_10 = sjp("handle", "org.fenlario.zwatch.alarm.APIAddActionToEventSubscriptionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_11 = sjp("reload", "org.fenlario.header.core.NoErrorCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_12 = sjp("delete", "org.fenlario.header.core.NoErrorCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_13 = sjp("handle", "org.fenlario.zwatch.alarm.APIUnsubscribeEventMsg");
    /**
     * The parameter lists match the two and three arguments that lambda$0 and lambda$1 pass to
     * makeJP.
     */
    private static final JoinPoint.StaticPart ajc$tjp_14 = sjp("lambda$0",
            "org.fenlario.zwatch.alarm.ReloadEventSubscriptionMsg:org.fenlario.header.core.WhileCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_15 = sjp("lambda$1",
            "org.fenlario.header.core.NoErrorCompletion:org.fenlario.zwatch.alarm.DeleteEventSubscriptionMsg:org.fenlario.header.core.WhileCompletion");

    /**
     * Every advised method goes through here. The closure's body runs only when AsyncSafeAspect's
     * around advice proceeds with it.
     */
    private static void around(JoinPoint jp, AroundClosure closure) {
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(closure, jp);
    }

    /**
     * self is set before injection runs, so both self and the collaborators are ready once the
     * constructor returns.
     */
    public EventSubscriptionBase(EventSubscriptionVO self) {
        this.self = self;
        // Spring @Configurable dependency injection after construction
        JoinPoint point = Factory.makeJP(ajc$tjp_init, this, this, self);
        // Injection happens only when both aspect checks pass: the first is given this class's
        // @Configurable annotation and the second the initialization join point.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    /**
     * Built anew from the current self on every call, so it shows the row as of the last refresh
     * and not writes made since then.
     */
    EventSubscriptionInventory getSelfInventory() {
        return EventSubscriptionInventory.valueOf(self);
    }

    /**
     * Re-reads the row by uuid, so readers of self, such as getSelfInventory in reply callbacks,
     * see label and action rows written since the last load.
     */
    void refreshVO() {
        self = dbf.findByUuid(self.getUuid(), EventSubscriptionVO.class);
    }

    /**
     * Registers with the event driver while enabled, with the labels as they are now.
     */
    void register() {
        // Always unsubscribes first, so calling register again after a change does not leave the
        // old labels registered; for a disabled subscription this is all that happens.
        eventDriver.unsubscribeEvent(self.getUuid());
        if (self.getState() != EventSubscriptionState.Enabled) {
            return;
        }
        EventDatabaseDriver.EventSubscriber subscriber = new EventDatabaseDriver.EventSubscriber();
        subscriber.uuid = self.getUuid();
        subscriber.namespace = self.getNamespace();
        subscriber.eventName = self.getEventName();
        // Each stored operator string is turned back into a Label.Operator with valueOf, so it has
        // to be a name that valueOf accepts.
        subscriber.labels = self.getLabels().stream()
                .map(l -> new Label(l.getKey(), Label.Operator.valueOf(l.getOperator()), l.getValue()))
                .collect(Collectors.toList());
        // The driver calls takeActions on this instance, so the callback always reads whatever
        // self holds when the event arrives.
        eventDriver.subscribeEvent(subscriber, this::takeActions);
    }

    void unregister() {
        eventDriver.unsubscribeEvent(self.getUuid());
    }

    /**
     * Runs the audit action, which stores the event, then, unless an acknowledgement holds them,
     * each action of the subscription; one failing action does not stop the others.
     */
    void takeActions(EventData event) {
        AlarmAction.TakeEventSubscriptionActionParam param = new AlarmAction.TakeEventSubscriptionActionParam();
        param.subscriptionUuid = self.getUuid();
        param.event = event;
        // A fresh uuid per event, shared by every action taken for that event, so one event's
        // actions get the same dataUuid and different events get different ones.
        param.dataUuid = Platform.getUuid();
        param.subscriptionAccountUuid = self.getAccountUuid();

        String owner = String.format("event subscription[uuid:%s]", self.getUuid());
        // The acknowledgement query runs on every event, so an acknowledgement that is added or
        // removed takes effect on the next event without a reload; owner names the subscription in
        // messages.
        for (AlarmAction action : alarmMgr.createActions(getSelfInventory().getActions(), owner,
                Q.New(EventDataAckVO.class).eq(EventDataAckVO_.eventSubscriptionUuid, self.getUuid()).list())) {
            // Throwable is caught, not just Exception, so even an Error from one action is only
            // logged.
            try {
                action.takeAction(param);
            } catch (Throwable t) {
                logger.warn(String.format("action %s of %s failed", action, owner), t);
            }
        }
    }

    /**
     * Returns the label only if it exists and belongs to this subscription. A null uuid, an
     * unknown uuid and another subscription's label all give null, so callers report all three
     * with one error.
     */
    private EventSubscriptionLabelVO label(String uuid) {
        EventSubscriptionLabelVO label = uuid == null ? null : dbf.findByUuid(uuid, EventSubscriptionLabelVO.class);
        return label == null || !self.getUuid().equals(label.getSubscriptionUuid()) ? null : label;
    }

    /**
     * Dispatch follows this instanceof order, so a message type that extends another listed type
     * has to be tested first; any other type goes to the bus as an unknown message.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof ReloadEventSubscriptionMsg) {
            handle((ReloadEventSubscriptionMsg) msg);
        } else if (msg instanceof DeleteEventSubscriptionMsg) {
            handle((DeleteEventSubscriptionMsg) msg);
        } else if (msg instanceof UpdateEventSubscriptionLabelMsg) {
            handle((UpdateEventSubscriptionLabelMsg) msg);
        } else if (msg instanceof EventSubscriptionDeletionMsg) {
            handle((EventSubscriptionDeletionMsg) msg);
        } else if (msg instanceof APIChangeEventSubscriptionStateMsg) {
            handle((APIChangeEventSubscriptionStateMsg) msg);
        } else if (msg instanceof APIRemoveLabelFromEventSubscriptionMsg) {
            handle((APIRemoveLabelFromEventSubscriptionMsg) msg);
        } else if (msg instanceof APIAddLabelToEventSubscriptionMsg) {
            handle((APIAddLabelToEventSubscriptionMsg) msg);
        } else if (msg instanceof APIUpdateEventSubscriptionLabelMsg) {
            handle((APIUpdateEventSubscriptionLabelMsg) msg);
        } else if (msg instanceof UpdateEventSubscriptionMsg) {
            handle((UpdateEventSubscriptionMsg) msg);
        } else if (msg instanceof APIRemoveActionFromEventSubscriptionMsg) {
            handle((APIRemoveActionFromEventSubscriptionMsg) msg);
        } else if (msg instanceof APIAddActionToEventSubscriptionMsg) {
            handle((APIAddActionToEventSubscriptionMsg) msg);
        } else if (msg instanceof APIUnsubscribeEventMsg) {
            handle((APIUnsubscribeEventMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * All handlers follow this pattern: the join point records this call, and the closure's state
     * array holds this, msg and jp in that order.
     */
    private void handle(ReloadEventSubscriptionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure1(new Object[]{this, msg, jp}));
    }

    /**
     * Runs on each node. A missing row means the subscription is gone, so the node unregisters and
     * keeps its old self; otherwise self takes the fresh row and registration is rebuilt from it.
     * The reply is sent in both cases, so the reload loop gets an answer from every node it
     * reaches.
     */
    static final void handle_aroundBody0(EventSubscriptionBase ajc$this, ReloadEventSubscriptionMsg msg, JoinPoint jp) {
        EventSubscriptionVO vo = ajc$this.dbf.findByUuid(ajc$this.self.getUuid(), EventSubscriptionVO.class);
        if (vo == null) {
            ajc$this.unregister();
        } else {
            ajc$this.self = vo;
            ajc$this.register();
        }
        ajc$this.bus.reply(msg, new ReloadEventSubscriptionReply());
    }

    private void handle(DeleteEventSubscriptionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure3(new Object[]{this, msg, jp}));
    }

    /**
     * Runs on each node: after unregistering, the node removes its alarmMgr.subscriptions entry,
     * so the driver no longer calls this object's takeActions and the manager drops its reference.
     */
    static final void handle_aroundBody2(EventSubscriptionBase ajc$this, DeleteEventSubscriptionMsg msg, JoinPoint jp) {
        ajc$this.unregister();
        ajc$this.alarmMgr.subscriptions.remove(ajc$this.self.getUuid());
        ajc$this.bus.reply(msg, new DeleteEventSubscriptionReply());
    }

    private void handle(UpdateEventSubscriptionLabelMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure5(new Object[]{this, msg, jp}));
    }

    /**
     * Internal label update that changes only the value. An unknown or foreign label is answered
     * at once with an error; otherwise the reply goes to the reload callback together with the
     * message.
     */
    static final void handle_aroundBody4(EventSubscriptionBase ajc$this, UpdateEventSubscriptionLabelMsg msg, JoinPoint jp) {
        UpdateEventSubscriptionLabelReply reply = new UpdateEventSubscriptionLabelReply();
        EventSubscriptionLabelVO label = ajc$this.label(msg.getUuid());
        if (label == null) {
            reply.setError(argerr("event subscription[uuid:%s] has no label[uuid:%s]", ajc$this.self.getUuid(), msg.getUuid()));
            ajc$this.bus.reply(msg, reply);
            return;
        }
        label.setValue(msg.getValue());
        ajc$this.dbf.update(label);
        ajc$this.reload(new EventSubscriptionBase$2(ajc$this, new AsyncBackup[0], msg, reply));
    }

    private void handle(EventSubscriptionDeletionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure7(new Object[]{this, msg, jp}));
    }

    /**
     * Every node drops the subscription, then its row goes with its labels, actions and owner.
     */
    static final void handle_aroundBody6(EventSubscriptionBase ajc$this, EventSubscriptionDeletionMsg msg, JoinPoint jp) {
        // Labels and actions are deleted by subscription uuid without loading them; the account
        // reference is looked up by the same uuid, and a missing one is skipped.
        SQL.New(EventSubscriptionLabelVO.class).eq(EventSubscriptionLabelVO_.subscriptionUuid, ajc$this.self.getUuid()).hardDelete();
        SQL.New(EventSubscriptionActionVO.class).eq(EventSubscriptionActionVO_.subscriptionUuid, ajc$this.self.getUuid()).hardDelete();
        AccountResourceRefVO ref = ajc$this.dbf.findByUuid(ajc$this.self.getUuid(), AccountResourceRefVO.class);
        if (ref != null) {
            ajc$this.dbf.remove(ref);
        }
        // self is refreshed so it matches the rows left after these deletes before delete sends
        // the per-node messages.
        ajc$this.refreshVO();
        ajc$this.delete(new EventSubscriptionBase$3(ajc$this, new AsyncBackup[0], msg));
    }

    private void handle(APIChangeEventSubscriptionStateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure9(new Object[]{this, msg, jp}));
    }

    /**
     * Only the exact strings of AlarmStateEvent.enable and disable are accepted; any other value,
     * null included, publishes an error and changes nothing. The new state is saved with
     * updateAndRefresh so self holds the stored row before the nodes reload, and a disable makes
     * each node's register stop after unsubscribing.
     */
    static final void handle_aroundBody8(EventSubscriptionBase ajc$this, APIChangeEventSubscriptionStateMsg msg, JoinPoint jp) {
        EventSubscriptionState state;
        if (AlarmStateEvent.enable.toString().equals(msg.getStateEvent())) {
            state = EventSubscriptionState.Enabled;
        } else if (AlarmStateEvent.disable.toString().equals(msg.getStateEvent())) {
            state = EventSubscriptionState.Disabled;
        } else {
            APIChangeEventSubscriptionStateEvent evt = new APIChangeEventSubscriptionStateEvent(msg.getId());
            // List.of over the values array puts every accepted state event in the error text.
            evt.setError(argerr("invalid state event[%s], valid ones are %s", msg.getStateEvent(), List.of(AlarmStateEvent.values())));
            ajc$this.bus.publish(evt);
            return;
        }
        ajc$this.self.setState(state);
        ajc$this.self = ajc$this.dbf.updateAndRefresh(ajc$this.self);
        ajc$this.reload(new EventSubscriptionBase$4(ajc$this, new AsyncBackup[0], msg));
    }

    private void handle(APIRemoveLabelFromEventSubscriptionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure11(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody10(EventSubscriptionBase ajc$this, APIRemoveLabelFromEventSubscriptionMsg msg, JoinPoint jp) {
        // EventSubscriptionBase$5 runs its execute before reload starts; the event to publish is
        // created here and handed to the reload callback.
        new EventSubscriptionBase$5(ajc$this, msg).execute();
        ajc$this.reload(new EventSubscriptionBase$6(ajc$this, new AsyncBackup[0], new APIRemoveLabelFromEventSubscriptionEvent(msg.getId())));
    }

    private void handle(APIAddLabelToEventSubscriptionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure13(new Object[]{this, msg, jp}));
    }

    /**
     * The operator is checked before anything is written, so a bad operator publishes an error and
     * leaves the labels unchanged.
     */
    static final void handle_aroundBody12(EventSubscriptionBase ajc$this, APIAddLabelToEventSubscriptionMsg msg, JoinPoint jp) {
        try {
            AlarmManagerImpl.checkLabelOperator(msg.getLabelOperator());
        } catch (OperationFailureException e) {
            APIAddLabelToEventSubscriptionEvent evt = new APIAddLabelToEventSubscriptionEvent(msg.getId());
            evt.setError(e.getErrorCode());
            ajc$this.bus.publish(evt);
            return;
        }
        // execute returns the new label's inventory, which goes to the reload callback with the
        // message.
        EventSubscriptionLabelInventory inv = new EventSubscriptionBase$7(ajc$this, msg).execute();
        ajc$this.reload(new EventSubscriptionBase$8(ajc$this, new AsyncBackup[0], msg, inv));
    }

    private void handle(APIUpdateEventSubscriptionLabelMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure15(new Object[]{this, msg, jp}));
    }

    /**
     * Fields left null in the message keep their stored values. For example, a message that sets
     * only the value changes the value and keeps the key and operator; the operator is checked
     * only when one is given.
     */
    static final void handle_aroundBody14(EventSubscriptionBase ajc$this, APIUpdateEventSubscriptionLabelMsg msg, JoinPoint jp) {
        EventSubscriptionLabelVO label = ajc$this.label(msg.getUuid());
        try {
            if (label == null) {
                throw new OperationFailureException(argerr("event subscription[uuid:%s] has no label[uuid:%s]",
                        ajc$this.self.getUuid(), msg.getUuid()));
            }
            if (msg.getLabelOperator() != null) {
                AlarmManagerImpl.checkLabelOperator(msg.getLabelOperator());
            }
        } catch (OperationFailureException e) {
            APIAddLabelToEventSubscriptionEvent evt = new APIAddLabelToEventSubscriptionEvent(msg.getId());
            evt.setError(e.getErrorCode());
            ajc$this.bus.publish(evt);
            return;
        }
        if (msg.getKey() != null) {
            label.setKey(msg.getKey());
        }
        if (msg.getLabelOperator() != null) {
            label.setOperator(msg.getLabelOperator());
        }
        if (msg.getValue() != null) {
            label.setValue(msg.getValue());
        }
        ajc$this.dbf.update(label);
        ajc$this.refreshVO();
        ajc$this.reload(new EventSubscriptionBase$9(ajc$this, new AsyncBackup[0], msg));
    }

    private void handle(UpdateEventSubscriptionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure17(new Object[]{this, msg, jp}));
    }

    /**
     * Replaces the actions with the message's list.
     */
    static final void handle_aroundBody16(EventSubscriptionBase ajc$this, UpdateEventSubscriptionMsg msg, JoinPoint jp) {
        // Every current action is deleted first, so the message's list becomes the whole set; a
        // null list and an empty list both leave the subscription with no actions.
        SQL.New(EventSubscriptionActionVO.class).eq(EventSubscriptionActionVO_.subscriptionUuid, ajc$this.self.getUuid()).hardDelete();
        if (msg.getActions() != null) {
            for (ActionParam a : msg.getActions()) {
                EventSubscriptionActionVO vo = new EventSubscriptionActionVO();
                vo.setSubscriptionUuid(ajc$this.self.getUuid());
                vo.setActionType(a.actionType);
                vo.setActionUuid(a.actionUuid);
                ajc$this.dbf.persist(vo);
            }
        }
        ajc$this.refreshVO();
        ajc$this.reload(new NoErrorCompletion(msg) {
            @Override
            public void done() {
                // done is called through reload's completion, so the plain MessageReply goes out
                // only after the reload.
                ajc$this.bus.reply(msg, new MessageReply());
            }
        });
    }

    private void handle(APIRemoveActionFromEventSubscriptionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure19(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody18(EventSubscriptionBase ajc$this, APIRemoveActionFromEventSubscriptionMsg msg, JoinPoint jp) {
        APIRemoveActionFromEventSubscriptionEvent evt = new APIRemoveActionFromEventSubscriptionEvent(msg.getId());
        // The delete matches both this subscription and the action uuid, and the returned count
        // shows whether anything matched. An unknown action, or one that belongs to another
        // subscription, gives 0 and the error; duplicate rows with the same action uuid are all
        // removed together.
        int removed = SQL.New(EventSubscriptionActionVO.class).eq(EventSubscriptionActionVO_.subscriptionUuid, ajc$this.self.getUuid())
                .eq(EventSubscriptionActionVO_.actionUuid, msg.getActionUuid()).hardDelete();
        if (removed == 0) {
            evt.setError(argerr("event subscription[uuid:%s] has no action[uuid:%s]", ajc$this.self.getUuid(), msg.getActionUuid()));
            ajc$this.bus.publish(evt);
            return;
        }
        ajc$this.refreshVO();
        ajc$this.reload(new NoErrorCompletion(msg) {
            @Override
            public void done() {
                ajc$this.bus.publish(evt);
            }
        });
    }

    private void handle(APIAddActionToEventSubscriptionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure21(new Object[]{this, msg, jp}));
    }

    /**
     * checkAction validates the type and uuid before the row is written. The event's inventory is
     * taken inside done, after refreshVO and the reload, so it includes the new action.
     */
    static final void handle_aroundBody20(EventSubscriptionBase ajc$this, APIAddActionToEventSubscriptionMsg msg, JoinPoint jp) {
        APIAddActionToEventSubscriptionEvent evt = new APIAddActionToEventSubscriptionEvent(msg.getId());
        try {
            ajc$this.alarmMgr.checkAction(msg.getActionType(), msg.getActionUuid());
        } catch (OperationFailureException e) {
            evt.setError(e.getErrorCode());
            ajc$this.bus.publish(evt);
            return;
        }
        EventSubscriptionActionVO vo = new EventSubscriptionActionVO();
        vo.setSubscriptionUuid(ajc$this.self.getUuid());
        vo.setActionType(msg.getActionType());
        vo.setActionUuid(msg.getActionUuid());
        ajc$this.dbf.persist(vo);
        ajc$this.refreshVO();
        ajc$this.reload(new NoErrorCompletion(msg) {
            @Override
            public void done() {
                evt.setInventory(ajc$this.getSelfInventory());
                ajc$this.bus.publish(evt);
            }
        });
    }

    /**
     * Callers write the database first and then call this; completion is passed on to the callback
     * that While runs at the end.
     */
    void reload(NoErrorCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this, completion);
        around(jp, new EventSubscriptionBase$AjcClosure23(new Object[]{this, completion, jp}));
    }

    /**
     * Every management node reloads the subscription from the database.
     */
    static final void reload_aroundBody22(EventSubscriptionBase ajc$this, NoErrorCompletion completion, JoinPoint jp) {
        // Node uuids are read fresh on every call, so a node added since startup is included; each
        // message is addressed to the alarm service on its own node.
        List<ReloadEventSubscriptionMsg> msgs = managementNodeUuids().stream().map(mnUuid -> {
            ReloadEventSubscriptionMsg rmsg = new ReloadEventSubscriptionMsg();
            rmsg.setSubscriptionUuid(ajc$this.self.getUuid());
            rmsg.setManagementNodeUuid(mnUuid);
            ajc$this.bus.makeServiceIdByManagementNodeId(rmsg, AlarmConstants.SERVICE_ID, mnUuid);
            return rmsg;
        }).collect(Collectors.toList());
        // While hands every message to lambda$0 with a WhileCompletion, and
        // EventSubscriptionBase$17 receives the caller's completion for when the iteration ends.
        new While<>(msgs).each(ajc$this::lambda$0).run(new EventSubscriptionBase$17(ajc$this, null, new AsyncBackup[0], completion));
    }

    void delete(NoErrorCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, this, this, completion);
        around(jp, new EventSubscriptionBase$AjcClosure25(new Object[]{this, completion, jp}));
    }

    /**
     * Every management node drops the subscription; then its row is removed.
     */
    static final void delete_aroundBody24(EventSubscriptionBase ajc$this, NoErrorCompletion completion, JoinPoint jp) {
        // Built the same way as reload's messages, but each node handles
        // DeleteEventSubscriptionMsg by unregistering and dropping its entry instead of reloading.
        List<DeleteEventSubscriptionMsg> msgs = managementNodeUuids().stream().map(mnUuid -> {
            DeleteEventSubscriptionMsg dmsg = new DeleteEventSubscriptionMsg();
            dmsg.setSubscriptionUuid(ajc$this.self.getUuid());
            dmsg.setManagementNodeUuid(mnUuid);
            ajc$this.bus.makeServiceIdByManagementNodeId(dmsg, AlarmConstants.SERVICE_ID, mnUuid);
            return dmsg;
        }).collect(Collectors.toList());
        new While<>(msgs).each((dmsg, compl) -> ajc$this.lambda$1(completion, dmsg, compl))
                .run(new EventSubscriptionBase$19(ajc$this, null, new AsyncBackup[0], completion));
    }

    /**
     * Every ManagementNodeVO row counts as a node. An empty table gives an empty list, and While
     * then has nothing to send.
     */
    private static List<String> managementNodeUuids() {
        return Q.New(ManagementNodeVO.class).select(ManagementNodeVO_.uuid).listValues();
    }

    private void handle(APIUnsubscribeEventMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this, msg);
        around(jp, new EventSubscriptionBase$AjcClosure27(new Object[]{this, msg, jp}));
    }

    /**
     * The deletion is addressed by this subscription's uuid rather than to every node, so the
     * child-row cleanup in handle_aroundBody6 runs where the bus routes it; the API event goes to
     * the send callback.
     */
    static final void handle_aroundBody26(EventSubscriptionBase ajc$this, APIUnsubscribeEventMsg msg, JoinPoint jp) {
        EventSubscriptionDeletionMsg dmsg = new EventSubscriptionDeletionMsg();
        dmsg.setSubscriptionUuid(ajc$this.self.getUuid());
        ajc$this.bus.makeTargetServiceIdByResourceUuid(dmsg, AlarmConstants.SERVICE_ID, ajc$this.self.getUuid());
        ajc$this.bus.send(dmsg, new EventSubscriptionBase$20(ajc$this, null, new AsyncBackup[0], new APIUnsubscribeEventEvent(msg.getId())));
    }

    /**
     * The per-node reload step, run through the same advice as the handlers.
     */
    private void lambda$0(ReloadEventSubscriptionMsg rmsg, WhileCompletion compl) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, rmsg, compl);
        around(jp, new EventSubscriptionBase$AjcClosure29(new Object[]{this, rmsg, compl, jp}));
    }

    /**
     * EventSubscriptionBase$16 handles the node's reply; its run body is reached through
     * EventSubscriptionBase$16$AjcClosure1, which passes it that reply.
     */
    static final void lambda$0_aroundBody28(EventSubscriptionBase ajc$this, ReloadEventSubscriptionMsg rmsg, WhileCompletion compl, JoinPoint jp) {
        ajc$this.bus.send(rmsg, new EventSubscriptionBase$16(ajc$this, compl, new AsyncBackup[0], rmsg, compl));
    }

    /**
     * With three arguments, makeJP gets them as an explicit array.
     */
    private void lambda$1(NoErrorCompletion completion, DeleteEventSubscriptionMsg dmsg, WhileCompletion compl) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_15, this, this, new Object[]{completion, dmsg, compl});
        around(jp, new EventSubscriptionBase$AjcClosure31(new Object[]{this, completion, dmsg, compl, jp}));
    }

    /**
     * Same as the reload step, with EventSubscriptionBase$18 handling the node's reply.
     */
    static final void lambda$1_aroundBody30(EventSubscriptionBase ajc$this, NoErrorCompletion completion,
            DeleteEventSubscriptionMsg dmsg, WhileCompletion compl, JoinPoint jp) {
        ajc$this.bus.send(dmsg, new EventSubscriptionBase$18(ajc$this, compl, new AsyncBackup[0], dmsg, compl));
    }
}
