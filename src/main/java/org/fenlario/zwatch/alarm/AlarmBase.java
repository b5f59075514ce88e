/*
 * Keeps one alarm's AlarmVO in self and serves every message for that alarm through handleMessage.
 * The periodic task that loadRule submits calls run, which fetches the metric's data and lets
 * Evaluation compare the rule's result with the stored status. Handlers that change the alarm, its
 * labels or actions write to the database, then reload self with refreshVO and rebuild the rule
 * with loadRule, so that the rule and schedule follow the stored alarm. Each private handle builds
 * a JoinPoint and a closure and hands both to AsyncSafeAspect's around advice, which runs the
 * matching static body.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.SQL;
import org.fenlario.core.thread.PeriodicTask;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.api.GetMetricDataMsg;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.EmergencyLevel;
import org.fenlario.zwatch.message.AlarmDeletionMsg;
import org.fenlario.zwatch.ruleengine.MetricRule;

import static org.fenlario.core.Platform.argerr;

/**
 * One loaded alarm. It answers the messages about the alarm and, while the alarm is enabled,
 * evaluates its rule every period: a new status goes through ChangeAlarmStatusMsg, then the
 * actions run through ExecuteAlarmActionsMsg. Handlers run inside the platform's advice through
 * their AlarmBase$AjcClosureN, whose bodies are the static *_aroundBodyN methods below.
 */
public class AlarmBase implements PeriodicTask {
    static final CLogger logger = Utils.getLogger(AlarmBase.class);

    /**
     * The bus, database and thread facades all come from the manager, so every alarm of one
     * manager shares them.
     */
    final AlarmManagerImpl manager;
    final CloudBus bus;
    final DatabaseFacade dbf;
    final ThreadFacade thdf;
    /**
     * Reassigned by refreshVO and after each updateAndRefresh, so it holds the copy last returned
     * by the database facade; a few handlers set fields on it before storing it.
     */
    AlarmVO self;
    final String syncThreadName;
    /**
     * Replaced by every loadRule; run hands the current one to a new Evaluation, so a round
     * already in flight keeps the rule it began with.
     */
    private MetricRule rule;
    /**
     * Handle of the scheduled periodic task; null while the alarm is disabled or after
     * stopEvaluation.
     */
    private Future<?> evaluation;

    /**
     * Single factory for every join point of this class, made once at class load.
     */
    private static final Factory ajc$factory = new Factory("AlarmBase.java", AlarmBase.class);

    /**
     * Builds the static description of a method-execution join point of the void method name of
     * AlarmBase, with its parameter types as one colon-separated string.
     */
    private static JoinPoint.StaticPart sjp(String name, String paramTypes) {
        return ajc$factory.makeSJP("method-execution",
                ajc$factory.makeMethodSig("2", name, "org.fenlario.zwatch.alarm.AlarmBase", paramTypes, "", "", "void"), 0);
    }

    /**
     * One static part per advised method, built once; each handle passes its own to Factory.makeJP
     * together with this and the message.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 = sjp("handle", "org.fenlario.zwatch.alarm.LoadAlarmRuleMsg");
    private static final JoinPoint.StaticPart ajc$tjp_1 = sjp("handle", "org.fenlario.zwatch.alarm.UpdateAlarmMsg");
    private static final JoinPoint.StaticPart ajc$tjp_2 = sjp("handle", "org.fenlario.zwatch.alarm.UpdateAlarmLabelMsg");
    private static final JoinPoint.StaticPart ajc$tjp_3 = sjp("handle", "org.fenlario.zwatch.message.AlarmDeletionMsg");
    private static final JoinPoint.StaticPart ajc$tjp_4 = sjp("handle", "org.fenlario.zwatch.alarm.ExecuteAlarmActionsMsg");
    private static final JoinPoint.StaticPart ajc$tjp_5 = sjp("handle", "org.fenlario.zwatch.alarm.ChangeAlarmStatusMsg");
    private static final JoinPoint.StaticPart ajc$tjp_6 = sjp("handle", "org.fenlario.zwatch.alarm.APIUpdateAlarmLabelMsg");
    private static final JoinPoint.StaticPart ajc$tjp_7 = sjp("handle", "org.fenlario.zwatch.alarm.APIRemoveActionFromAlarmMsg");
    private static final JoinPoint.StaticPart ajc$tjp_8 = sjp("handle", "org.fenlario.zwatch.alarm.APIAddActionToAlarmMsg");
    private static final JoinPoint.StaticPart ajc$tjp_9 = sjp("handle", "org.fenlario.zwatch.alarm.APIRemoveLabelFromAlarmMsg");
    private static final JoinPoint.StaticPart ajc$tjp_10 = sjp("handle", "org.fenlario.zwatch.alarm.APIAddLabelToAlarmMsg");
    private static final JoinPoint.StaticPart ajc$tjp_11 = sjp("doUpdateAlarm",
            "org.fenlario.zwatch.alarm.UpdateAlarmMsg:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_12 = sjp("handle", "org.fenlario.zwatch.alarm.APIUpdateAlarmMsg");
    private static final JoinPoint.StaticPart ajc$tjp_13 = sjp("handle", "org.fenlario.zwatch.alarm.APIChangeAlarmStateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_14 = sjp("handle", "org.fenlario.zwatch.alarm.ChangeAlarmStateMsg");
    private static final JoinPoint.StaticPart ajc$tjp_15 = sjp("handle", "org.fenlario.zwatch.alarm.APIDeleteAlarmMsg");
    private static final JoinPoint.StaticPart ajc$tjp_16 = sjp("access$2",
            "org.fenlario.zwatch.alarm.AlarmBase:org.fenlario.zwatch.alarm.UpdateAlarmMsg:org.fenlario.header.core.ReturnValueCompletion");

    /**
     * Every advised method goes through AsyncSafeAspect's around advice, which receives the
     * closure holding the body and the join point describing the call; the body runs when the
     * advice proceeds through the closure.
     */
    private static void around(JoinPoint jp, AroundClosure closure) {
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(closure, jp);
    }

    /**
     * Copies the manager's shared services and builds syncThreadName as alarm-<uuid>, so self must
     * be non-null. Neither rule nor evaluation is set here; loadRule must run before any
     * evaluation.
     */
    AlarmBase(AlarmVO self, AlarmManagerImpl manager) {
        this.self = self;
        this.manager = manager;
        this.bus = manager.bus;
        this.dbf = manager.dbf;
        this.thdf = manager.thdf;
        this.syncThreadName = String.format("alarm-%s", self.getUuid());
    }

    /**
     * Replaces self with the database's copy so that changes stored by other handlers, such as new
     * actions or labels, show up in self and in getSelfInventory.
     */
    void refreshVO() {
        self = dbf.reload(self);
    }

    AlarmInventory getSelfInventory() {
        return AlarmInventory.valueOf(self);
    }

    /**
     * Rebuilds the rule from self; an enabled alarm is then evaluated every period.
     */
    synchronized void loadRule() {
        // Cancels first, so at most one periodic task per alarm is ever scheduled however often
        // loadRule runs; loadRule and stopEvaluation are both synchronized, so the check and
        // assignment of evaluation do not interleave.
        stopEvaluation();
        rule = new MetricRule(self);
        // A disabled alarm gets a fresh rule but no task; enabling it later goes through loadRule
        // again, which then schedules it.
        if (self.getState() == AlarmState.Enabled) {
            evaluation = thdf.submitPeriodicTask(this);
        }
    }

    synchronized void stopEvaluation() {
        if (evaluation != null) {
            // cancel(false) lets a run already in progress finish; only later runs are dropped.
            evaluation.cancel(false);
            evaluation = null;
        }
    }

    @Override
    public TimeUnit getTimeUnit() {
        return TimeUnit.SECONDS;
    }

    /**
     * Counted in seconds by getTimeUnit; a period of 300 means one evaluation every five minutes.
     */
    @Override
    public long getInterval() {
        return self.getPeriod();
    }

    @Override
    public String getName() {
        return String.format("evaluate-alarm-%s", self.getUuid());
    }

    /**
     * One evaluation: the latest data of the metric against the rule.
     */
    @Override
    public void run() {
        // Only namespace and metric name are set; the alarm's labels are not put into the request.
        GetMetricDataMsg msg = new GetMetricDataMsg();
        msg.setNamespace(self.getNamespace());
        msg.setMetricName(self.getMetricName());
        // A new Evaluation captures the current rule, so a rule swapped by loadRule in the
        // meantime does not change this round.
        manager.zwatchMgr.getMetricData(msg, new Evaluation(rule));
    }

    /**
     * Sends a status that differs from the stored one, then runs the actions for it.
     */
    class Evaluation extends ReturnValueCompletion<List<Datapoint>> {
        private final MetricRule rule;

        Evaluation(MetricRule rule) {
            super(null);
            this.rule = rule;
        }

        @Override
        public void success(List<Datapoint> data) {
            MetricRule.Result result = rule.evaluate(data);
            // Compared with the cached self first to save a bus round trip when nothing changed;
            // the ChangeAlarmStatusMsg handler checks again against the reloaded alarm.
            if (result.status == self.getStatus()) {
                return;
            }
            ChangeAlarmStatusMsg cmsg = new ChangeAlarmStatusMsg();
            cmsg.setAlarmUuid(self.getUuid());
            cmsg.setStatus(result.status);
            // Actions are sent only after the status change succeeds; when the change fails, for
            // example because another round already stored this status, Reply logs it and no
            // actions run, so each change runs its actions once.
            send(cmsg, reply -> {
                ExecuteAlarmActionsMsg emsg = new ExecuteAlarmActionsMsg();
                emsg.setAlarmUuid(cmsg.getAlarmUuid());
                emsg.setStatus(result.status);
                emsg.setCurrentValue(result.value);
                emsg.setIdentifyLabel(result.identifyLabel);
                // The reply to the action run is not used beyond the failure log in Reply.
                send(emsg, r -> { });
            });
        }

        @Override
        public void fail(ErrorCode errorCode) {
            // A failed fetch only logs; the stored status stays as it was.
            logger.warn(String.format("cannot evaluate alarm[uuid:%s]: %s", self.getUuid(), errorCode));
        }
    }

    /**
     * Sends a message to this alarm; a failure is logged, a success goes to the consumer.
     */
    private void send(Message msg, Consumer<MessageReply> onSuccess) {
        // Targets AlarmConstants.SERVICE_ID keyed by this alarm's uuid, so the message reaches
        // whichever service instance handles this alarm.
        bus.makeTargetServiceIdByResourceUuid(msg, AlarmConstants.SERVICE_ID, self.getUuid());
        bus.send(msg, new Reply(msg, onSuccess));
    }

    /**
     * Splits a reply into the success path, given as a Consumer, and a warning that names the
     * message class, e.g. ChangeAlarmStatusMsg failed: followed by the error.
     */
    static class Reply extends CloudBusCallBack {
        private final Message msg;
        private final Consumer<MessageReply> onSuccess;

        Reply(Message msg, Consumer<MessageReply> onSuccess) {
            super(null);
            this.msg = msg;
            this.onSuccess = onSuccess;
        }

        @Override
        public void run(MessageReply reply) {
            if (reply.isSuccess()) {
                onSuccess.accept(reply);
            } else {
                logger.warn(String.format("%s failed: %s", msg.getClass().getSimpleName(), reply.getError()));
            }
        }
    }

    /**
     * Dispatches by instanceof; a type matching no branch goes to dealWithUnknownMessage, so a new
     * message type needs both a branch here and a handle method.
     */
    void handleMessage(Message msg) {
        if (msg instanceof LoadAlarmRuleMsg) {
            handle((LoadAlarmRuleMsg) msg);
        } else if (msg instanceof UpdateAlarmMsg) {
            handle((UpdateAlarmMsg) msg);
        } else if (msg instanceof UpdateAlarmLabelMsg) {
            handle((UpdateAlarmLabelMsg) msg);
        } else if (msg instanceof AlarmDeletionMsg) {
            handle((AlarmDeletionMsg) msg);
        } else if (msg instanceof ExecuteAlarmActionsMsg) {
            handle((ExecuteAlarmActionsMsg) msg);
        } else if (msg instanceof ChangeAlarmStatusMsg) {
            handle((ChangeAlarmStatusMsg) msg);
        } else if (msg instanceof APIUpdateAlarmLabelMsg) {
            handle((APIUpdateAlarmLabelMsg) msg);
        } else if (msg instanceof APIRemoveActionFromAlarmMsg) {
            handle((APIRemoveActionFromAlarmMsg) msg);
        } else if (msg instanceof APIAddActionToAlarmMsg) {
            handle((APIAddActionToAlarmMsg) msg);
        } else if (msg instanceof APIRemoveLabelFromAlarmMsg) {
            handle((APIRemoveLabelFromAlarmMsg) msg);
        } else if (msg instanceof APIAddLabelToAlarmMsg) {
            handle((APIAddLabelToAlarmMsg) msg);
        } else if (msg instanceof APIUpdateAlarmMsg) {
            handle((APIUpdateAlarmMsg) msg);
        } else if (msg instanceof APIChangeAlarmStateMsg) {
            handle((APIChangeAlarmStateMsg) msg);
        } else if (msg instanceof ChangeAlarmStateMsg) {
            handle((ChangeAlarmStateMsg) msg);
        } else if (msg instanceof APIDeleteAlarmMsg) {
            handle((APIDeleteAlarmMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handle(LoadAlarmRuleMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, msg);
        around(jp, new AlarmBase$AjcClosure1(new Object[]{this, msg, jp}));
    }

    /**
     * Reloads before rebuilding so the rule reflects the stored alarm, then answers with an empty
     * LoadAlarmRuleReply.
     */
    static final void handle_aroundBody0(AlarmBase ajc$this, LoadAlarmRuleMsg msg, JoinPoint jp) {
        ajc$this.refreshVO();
        ajc$this.loadRule();
        ajc$this.bus.reply(msg, new LoadAlarmRuleReply());
    }

    private void handle(UpdateAlarmMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, msg);
        around(jp, new AlarmBase$AjcClosure3(new Object[]{this, msg, jp}));
    }

    /**
     * Updates of one alarm run one after another.
     */
    static final void handle_aroundBody2(AlarmBase ajc$this, UpdateAlarmMsg msg, JoinPoint jp) {
        // The queued task is AlarmBase$1, built with the message; access$2 at the end of this
        // class is the static way into the private doUpdateAlarm.
        ajc$this.thdf.chainSubmit(new AlarmBase$1(ajc$this, msg, new AsyncBackup[0], msg));
    }

    private void handle(UpdateAlarmLabelMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, msg);
        around(jp, new AlarmBase$AjcClosure5(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody4(AlarmBase ajc$this, UpdateAlarmLabelMsg msg, JoinPoint jp) {
        // Only the label's value changes here; key and operator stay. A label uuid that is null,
        // unknown or of another alarm gets an argument error and changes nothing.
        UpdateAlarmLabelReply reply = new UpdateAlarmLabelReply();
        AlarmLabelVO label = ajc$this.label(msg.getUuid());
        if (label == null) {
            reply.setError(argerr("alarm[uuid:%s] has no label[uuid:%s]", ajc$this.self.getUuid(), msg.getUuid()));
        } else {
            label.setValue(msg.getValue());
            ajc$this.dbf.update(label);
            ajc$this.refreshVO();
            // The rule is rebuilt from the reloaded self so the new value takes part in later
            // evaluations.
            ajc$this.loadRule();
        }
        ajc$this.bus.reply(msg, reply);
    }

    /**
     * Returns the label only when it exists and belongs to this alarm; a null uuid, an unknown
     * uuid and a label of another alarm all give null, which keeps one alarm's handler from
     * editing another alarm's labels.
     */
    private AlarmLabelVO label(String uuid) {
        AlarmLabelVO label = uuid == null ? null : dbf.findByUuid(uuid, AlarmLabelVO.class);
        return label == null || !self.getUuid().equals(label.getAlarmUuid()) ? null : label;
    }

    private void handle(AlarmDeletionMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, msg);
        around(jp, new AlarmBase$AjcClosure7(new Object[]{this, msg, jp}));
    }

    /**
     * Shares delete with the APIDeleteAlarmMsg handler but answers with a plain reply instead of
     * publishing an event.
     */
    static final void handle_aroundBody6(AlarmBase ajc$this, AlarmDeletionMsg msg, JoinPoint jp) {
        ajc$this.delete();
        ajc$this.bus.reply(msg, new MessageReply());
    }

    /**
     * Stops the evaluation and deletes the alarm with its labels, actions and owner.
     */
    private void delete() {
        // Evaluation stops before any rows go, so no further runs are scheduled while the alarm is
        // removed.
        stopEvaluation();
        // manager.alarms is keyed by alarm uuid; removing the entry drops the manager's reference
        // to this object.
        manager.alarms.remove(self.getUuid());
        // Labels and actions are hard-deleted by alarmUuid before the alarm row; an alarm with
        // none deletes zero rows without error.
        SQL.New(AlarmLabelVO.class).eq(AlarmLabelVO_.alarmUuid, self.getUuid()).hardDelete();
        SQL.New(AlarmActionVO.class).eq(AlarmActionVO_.alarmUuid, self.getUuid()).hardDelete();
        // The owner reference is looked up by the alarm's uuid; each find guards against a row
        // already gone, so a repeated delete does not fail here.
        AccountResourceRefVO ref = dbf.findByUuid(self.getUuid(), AccountResourceRefVO.class);
        if (ref != null) {
            dbf.remove(ref);
        }
        AlarmVO vo = dbf.findByUuid(self.getUuid(), AlarmVO.class);
        if (vo != null) {
            dbf.remove(vo);
        }
    }

    private void handle(ExecuteAlarmActionsMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, msg);
        around(jp, new AlarmBase$AjcClosure9(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody8(AlarmBase ajc$this, ExecuteAlarmActionsMsg msg, JoinPoint jp) {
        // The actions are set off on this handler's thread, so the reply goes out only after
        // AlarmBase$2.call returns.
        new AlarmBase$2(ajc$this, msg).call();
        ajc$this.bus.reply(msg, new MessageReply());
    }

    private void handle(ChangeAlarmStatusMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, msg);
        around(jp, new AlarmBase$AjcClosure11(new Object[]{this, msg, jp}));
    }

    /**
     * Fails when the alarm is in that status already, so that its actions run once per change.
     */
    static final void handle_aroundBody10(AlarmBase ajc$this, ChangeAlarmStatusMsg msg, JoinPoint jp) {
        MessageReply reply = new MessageReply();
        // Reloads first so the comparison uses the stored status: when two rounds both saw status
        // A and both computed B, the second finds B stored, fails, and so its actions never run.
        ajc$this.refreshVO();
        if (ajc$this.self.getStatus() == msg.getStatus()) {
            reply.setError(argerr("alarm[uuid:%s] is in status %s already", ajc$this.self.getUuid(), msg.getStatus()));
        } else {
            ajc$this.self.setStatus(msg.getStatus());
            ajc$this.self = ajc$this.dbf.updateAndRefresh(ajc$this.self);
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIUpdateAlarmLabelMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, msg);
        around(jp, new AlarmBase$AjcClosure13(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody12(AlarmBase ajc$this, APIUpdateAlarmLabelMsg msg, JoinPoint jp) {
        // Failures are thrown as OperationFailureException inside the try and become the event's
        // error, so the event is published once in both cases.
        APIUpdateAlarmLabelEvent evt = new APIUpdateAlarmLabelEvent(msg.getId());
        try {
            AlarmLabelVO label = ajc$this.label(msg.getUuid());
            if (label == null) {
                throw new OperationFailureException(argerr("no alarm label[uuid:%s]", msg.getUuid()));
            }
            // The operator is checked before anything is set, so an invalid one leaves the label
            // untouched; it is stored as the string name.
            if (msg.getLabelOperator() != null) {
                AlarmManagerImpl.checkLabelOperator(msg.getLabelOperator());
                label.setOperator(msg.getLabelOperator());
            }
            if (msg.getKey() != null) {
                label.setKey(msg.getKey());
            }
            if (msg.getValue() != null) {
                label.setValue(msg.getValue());
            }
            // The event returns the label as stored; the alarm itself is reloaded afterward only
            // so the rule can be rebuilt.
            evt.setInventory(AlarmLabelInventory.valueOf(ajc$this.dbf.updateAndRefresh(label)));
            ajc$this.refreshVO();
            ajc$this.loadRule();
        } catch (OperationFailureException e) {
            evt.setError(e.getErrorCode());
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(APIRemoveActionFromAlarmMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this, msg);
        around(jp, new AlarmBase$AjcClosure15(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody14(AlarmBase ajc$this, APIRemoveActionFromAlarmMsg msg, JoinPoint jp) {
        APIRemoveActionFromAlarmEvent evt = new APIRemoveActionFromAlarmEvent(msg.getId());
        // Matches on both alarm and action uuid, so an action of another alarm is never removed;
        // the count of deleted rows decides between error and success.
        int removed = SQL.New(AlarmActionVO.class).eq(AlarmActionVO_.alarmUuid, ajc$this.self.getUuid())
                .eq(AlarmActionVO_.actionUuid, msg.getActionUuid()).hardDelete();
        if (removed == 0) {
            evt.setError(argerr("alarm[uuid:%s] has no action[uuid:%s]", ajc$this.self.getUuid(), msg.getActionUuid()));
        } else {
            ajc$this.refreshVO();
            evt.setInventory(ajc$this.getSelfInventory());
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(APIAddActionToAlarmMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, msg);
        around(jp, new AlarmBase$AjcClosure17(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody16(AlarmBase ajc$this, APIAddActionToAlarmMsg msg, JoinPoint jp) {
        APIAddActionToAlarmEvent evt = new APIAddActionToAlarmEvent(msg.getId());
        try {
            // A pair that checkAction rejects throws OperationFailureException, which skips the
            // persist and becomes the event's error. Adding the same pair twice persists a second
            // row.
            ajc$this.manager.checkAction(msg.getActionType(), msg.getActionUuid());
            AlarmActionVO vo = new AlarmActionVO();
            vo.setAlarmUuid(ajc$this.self.getUuid());
            vo.setActionType(msg.getActionType());
            vo.setActionUuid(msg.getActionUuid());
            ajc$this.dbf.persist(vo);
            // Reloaded before building the inventory so it reflects the stored alarm.
            ajc$this.refreshVO();
            evt.setInventory(ajc$this.getSelfInventory());
        } catch (OperationFailureException e) {
            evt.setError(e.getErrorCode());
        }
        ajc$this.bus.publish(evt);
    }

    private void handle(APIRemoveLabelFromAlarmMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this, msg);
        around(jp, new AlarmBase$AjcClosure19(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody18(AlarmBase ajc$this, APIRemoveLabelFromAlarmMsg msg, JoinPoint jp) {
        // AlarmBase$7 performs the removal; the rule is then rebuilt and the event is published
        // with no error set on this path.
        new AlarmBase$7(ajc$this, msg).execute();
        ajc$this.loadRule();
        ajc$this.bus.publish(new APIRemoveLabelFromAlarmEvent(msg.getId()));
    }

    private void handle(APIAddLabelToAlarmMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, msg);
        around(jp, new AlarmBase$AjcClosure21(new Object[]{this, msg, jp}));
    }

    /**
     * The operator is checked before AlarmBase$8 runs, so an invalid one stores nothing; execute
     * returns the new label's inventory for the event.
     */
    static final void handle_aroundBody20(AlarmBase ajc$this, APIAddLabelToAlarmMsg msg, JoinPoint jp) {
        APIAddLabelToAlarmEvent evt = new APIAddLabelToAlarmEvent(msg.getId());
        try {
            AlarmManagerImpl.checkLabelOperator(msg.getLabelOperator());
            evt.setInventory(new AlarmBase$8(ajc$this, msg).execute());
            ajc$this.loadRule();
        } catch (OperationFailureException e) {
            evt.setError(e.getErrorCode());
        }
        ajc$this.bus.publish(evt);
    }

    /**
     * Runs the update body under the same advice as the handlers; the completion receives either
     * the alarm's inventory or the validation error.
     */
    private void doUpdateAlarm(UpdateAlarmMsg msg, ReturnValueCompletion<AlarmInventory> completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this, msg, completion);
        around(jp, new AlarmBase$AjcClosure23(new Object[]{this, msg, completion, jp}));
    }

    /**
     * Applies the fields that are set; a set action list replaces the actions.
     */
    static final void doUpdateAlarm_aroundBody22(AlarmBase ajc$this, UpdateAlarmMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        try {
            // Validation comes before any field is set: checkRule gets the message's operator,
            // period and level with the alarm's current threshold, and every action of a non-null
            // list goes through checkAction.
            AlarmManagerImpl.checkRule(msg.getComparisonOperator(), ajc$this.self.getThreshold(), msg.getPeriod(), msg.getEmergencyLevel());
            if (msg.getActions() != null) {
                msg.getActions().forEach(a -> ajc$this.manager.checkAction(a.actionType, a.actionUuid));
                // This runs before the other fields are applied, so the action change is already
                // stored when the alarm row is updated below.
                new AlarmBase$9(ajc$this, msg).execute();
            }
        } catch (OperationFailureException e) {
            completion.fail(e.getErrorCode());
            return;
        }
        // Null fields are skipped; a message with only threshold 80.0 keeps the name, operator,
        // period and level.
        AlarmVO self = ajc$this.self;
        if (msg.getName() != null) {
            self.setName(msg.getName());
        }
        if (msg.getComparisonOperator() != null) {
            // valueOf needs the exact constant name and throws IllegalArgumentException on any
            // other text.
            self.setComparisonOperator(ComparisonOperator.valueOf(msg.getComparisonOperator()));
        }
        if (msg.getThreshold() != null) {
            self.setThreshold(msg.getThreshold());
        }
        if (msg.getPeriod() != null) {
            self.setPeriod(msg.getPeriod());
        }
        if (msg.getEmergencyLevel() != null) {
            self.setEmergencyLevel(EmergencyLevel.valueOf(msg.getEmergencyLevel()));
        }
        // Stored, then the rule rebuilt, so a new period or operator takes effect in the schedule;
        // the completion gets the inventory of the stored alarm.
        ajc$this.self = ajc$this.dbf.updateAndRefresh(self);
        ajc$this.loadRule();
        completion.success(ajc$this.getSelfInventory());
    }

    private void handle(APIUpdateAlarmMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, this, this, msg);
        around(jp, new AlarmBase$AjcClosure25(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody24(AlarmBase ajc$this, APIUpdateAlarmMsg msg, JoinPoint jp) {
        // The API message becomes an UpdateAlarmMsg sent over the bus to this alarm's service, so
        // it is queued by the UpdateAlarmMsg handler like any other update rather than applied
        // here. No action list is copied, so it stays null and the actions are kept.
        UpdateAlarmMsg umsg = new UpdateAlarmMsg();
        umsg.setUuid(msg.getUuid());
        umsg.setName(msg.getName());
        umsg.setComparisonOperator(msg.getComparisonOperator());
        umsg.setThreshold(msg.getThreshold());
        umsg.setPeriod(msg.getPeriod());
        umsg.setEmergencyLevel(msg.getEmergencyLevel());
        ajc$this.bus.makeTargetServiceIdByResourceUuid(umsg, AlarmConstants.SERVICE_ID, msg.getUuid());
        // AlarmBase$10 gets the event already built with the request id and receives the
        // UpdateAlarmMsg reply.
        ajc$this.bus.send(umsg, new AlarmBase$10(ajc$this, null, new AsyncBackup[0], new APIUpdateAlarmEvent(msg.getId())));
    }

    private void handle(APIChangeAlarmStateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this, msg);
        around(jp, new AlarmBase$AjcClosure27(new Object[]{this, msg, jp}));
    }

    static final void handle_aroundBody26(AlarmBase ajc$this, APIChangeAlarmStateMsg msg, JoinPoint jp) {
        // Turned into a ChangeAlarmStateMsg sent over the bus, so the state change itself runs in
        // that message's handler; AlarmBase$11 gets the event built with the request id.
        ChangeAlarmStateMsg cmsg = new ChangeAlarmStateMsg();
        cmsg.setUuid(msg.getUuid());
        cmsg.setStateEvent(msg.getStateEvent());
        ajc$this.bus.makeTargetServiceIdByResourceUuid(cmsg, AlarmConstants.SERVICE_ID, msg.getUuid());
        ajc$this.bus.send(cmsg, new AlarmBase$11(ajc$this, null, new AsyncBackup[0], new APIChangeAlarmStateEvent(msg.getId())));
    }

    private void handle(ChangeAlarmStateMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, msg);
        around(jp, new AlarmBase$AjcClosure29(new Object[]{this, msg, jp}));
    }

    /**
     * enable starts the evaluation, disable stops it.
     */
    static final void handle_aroundBody28(AlarmBase ajc$this, ChangeAlarmStateMsg msg, JoinPoint jp) {
        ChangeAlarmStateReply reply = new ChangeAlarmStateReply();
        // Only the exact names enable and disable pass; any other string, null included, gets an
        // argument error and changes nothing.
        if (AlarmStateEvent.enable.name().equals(msg.getStateEvent()) || AlarmStateEvent.disable.name().equals(msg.getStateEvent())) {
            ajc$this.refreshVO();
            // enable maps to Enabled and disable to Disabled; loadRule then schedules or cancels
            // evaluation to match the new state.
            ajc$this.self.setState(AlarmStateEvent.enable.name().equals(msg.getStateEvent()) ? AlarmState.Enabled : AlarmState.Disabled);
            ajc$this.self = ajc$this.dbf.updateAndRefresh(ajc$this.self);
            ajc$this.loadRule();
        } else {
            reply.setError(argerr("invalid state event[%s], valid ones are enable and disable", msg.getStateEvent()));
        }
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(APIDeleteAlarmMsg msg) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_15, this, this, msg);
        around(jp, new AlarmBase$AjcClosure31(new Object[]{this, msg, jp}));
    }

    /**
     * Same delete as for AlarmDeletionMsg; the event is published after delete returns.
     */
    static final void handle_aroundBody30(AlarmBase ajc$this, APIDeleteAlarmMsg msg, JoinPoint jp) {
        ajc$this.delete();
        ajc$this.bus.publish(new APIDeleteAlarmEvent(msg.getId()));
    }

    /**
     * Static way into the private doUpdateAlarm for other classes of the package; its join point
     * is built with no this or target.
     */
    static void access$2(AlarmBase alarm, UpdateAlarmMsg msg, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_16, null, null, new Object[]{alarm, msg, completion});
        around(jp, new AlarmBase$AjcClosure33(new Object[]{alarm, msg, completion, jp}));
    }

    /**
     * doUpdateAlarm builds its own join point, so the update body passes through the advice a
     * second time.
     */
    static final void access$2_aroundBody32(AlarmBase alarm, UpdateAlarmMsg msg, ReturnValueCompletion completion, JoinPoint jp) {
        alarm.doUpdateAlarm(msg, completion);
    }
}
