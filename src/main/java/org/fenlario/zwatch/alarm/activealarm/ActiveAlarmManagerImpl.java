/*
 * Service that turns per-account active alarms on and off. At start it stores any built-in
 * template missing from the database. An APIChangeActiveAlarmStateMsg chooses enable or disable by
 * its state string. Enable sends one CreateAlarmMsg to the alarm service for each template the
 * account does not use yet, and disable sends one AlarmDeletionMsg for each alarm recorded for the
 * account. Both loops share an errs list with their per-item callbacks and end in a completion
 * that reports back to the handler's callback.
 */
package org.fenlario.zwatch.alarm.activealarm;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.AbstractService;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;
import org.fenlario.zwatch.alarm.AlarmConstants;
import org.fenlario.zwatch.alarm.ComparisonOperator;
import org.fenlario.zwatch.alarm.CreateAlarmMsg;
import org.fenlario.zwatch.alarm.activealarm.api.APIChangeActiveAlarmStateEvent;
import org.fenlario.zwatch.alarm.activealarm.api.APIChangeActiveAlarmStateMsg;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmState;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmTemplateVO;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmVO;
import org.fenlario.zwatch.alarm.activealarm.entity.ActiveAlarmVO_;
import org.fenlario.zwatch.alarm.system.SystemAlarmManager;
import org.fenlario.zwatch.datatype.EmergencyLevel;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.message.AlarmDeletionMsg;
import org.fenlario.zwatch.namespace.VRouterNamespace;
import org.fenlario.zwatch.namespace.VmAbstractNamespace;
import org.springframework.beans.factory.annotation.Autowired;

import static org.fenlario.core.Platform.argerr;

/**
 * Active alarms: an account that turns them on gets one alarm from each template; turning them
 * off deletes those alarms. The built-in templates are stored at the start.
 */
public class ActiveAlarmManagerImpl extends AbstractService {
    @Autowired
    CloudBus bus;
    @Autowired
    DatabaseFacade dbf;

    /**
     * The full namespace name built from VRouterNamespace.NAME; all three built-in templates use
     * it.
     */
    private static final String VROUTER_NAMESPACE = Namespace.zstackNamespaceName(VRouterNamespace.NAME);

    /**
     * Immutable list of three templates on the CPU average use, memory use in percent and disk use
     * in percent metrics. Each compares with GreaterThanOrEqualTo against 80.0 over period 300 at
     * level Important. Their uuids are fixed constants, so start can find them again on every run.
     */
    static final List<ActiveAlarmTemplateVO> BUILT_IN_TEMPLATES = List.of(
            new ActiveAlarmTemplateVO(SystemAlarmManager.VROUTE_CPU_AVERAGE_USED_UTILIZATION_ACTIVE_ALARM_TEMPLATE_UUID,
                    SystemAlarmManager.VROUTE_CPU_AVERAGE_USED_UTILIZATION_ALARM_NAME, VROUTER_NAMESPACE,
                    VmAbstractNamespace.CPUAverageUsedUtilization.getName(), ComparisonOperator.GreaterThanOrEqualTo.name(), 80.0, 300, EmergencyLevel.Important.name()),
            new ActiveAlarmTemplateVO(SystemAlarmManager.VROUTE_MEMORY_USED_PERCENT_ACTIVE_ALARM_TEMPLATE_UUID,
                    SystemAlarmManager.VROUTE_MEMORY_USED_PERCENT_ALARM_NAME, VROUTER_NAMESPACE,
                    VmAbstractNamespace.MemoryUsedInPercent.getName(), ComparisonOperator.GreaterThanOrEqualTo.name(), 80.0, 300, EmergencyLevel.Important.name()),
            new ActiveAlarmTemplateVO(SystemAlarmManager.VROUTE_DISK_USED_CAPACITY_ACTIVE_ALARM_TEMPLATE_UUID,
                    SystemAlarmManager.VROUTE_DISK_USED_CAPACITY_ALARM_NAME, VROUTER_NAMESPACE,
                    VmAbstractNamespace.DiskAllUsedCapacityInPercent.getName(), ComparisonOperator.GreaterThanOrEqualTo.name(), 80.0, 300, EmergencyLevel.Important.name()));

    @Override
    public String getId() {
        // A local service id, so messages addressed to ActiveAlarmConstants.SERVICE_ID on this
        // node reach this service.
        return bus.makeLocalServiceId(ActiveAlarmConstants.SERVICE_ID);
    }

    @Override
    public boolean start() {
        // Persists only templates whose uuid is not yet stored. Restarts therefore add no
        // duplicates and never overwrite a stored template, even one whose row was edited.
        BUILT_IN_TEMPLATES.stream().filter(t -> dbf.findByUuid(t.getUuid(), ActiveAlarmTemplateVO.class) == null)
                .forEach(dbf::persist);
        return true;
    }

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        // Only the state-change API is handled; any other message goes back to the bus as unknown.
        if (msg instanceof APIChangeActiveAlarmStateMsg) {
            handle((APIChangeActiveAlarmStateMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handle(APIChangeActiveAlarmStateMsg msg) {
        APIChangeActiveAlarmStateEvent evt = new APIChangeActiveAlarmStateEvent(msg.getId());
        // An explicit accountUuid wins; otherwise the session's account is used, so a caller who
        // leaves it empty acts on its own account.
        String accountUuid = msg.getAccountUuid() == null ? msg.getSession().getAccountUuid() : msg.getAccountUuid();
        // The match is exact and case-sensitive: only Enabled or Disabled pass, so a value such as
        // enabled falls through to the error branch.
        if (ActiveAlarmState.Enabled.name().equals(msg.getState())) {
            enable(accountUuid, new ActiveAlarmManagerImpl$1(this, msg, new AsyncBackup[0], evt));
        } else if (ActiveAlarmState.Disabled.name().equals(msg.getState())) {
            disable(accountUuid, new ActiveAlarmManagerImpl$2(this, msg, new AsyncBackup[0], evt));
        } else {
            // For an unknown state, the event is published at once with an argument error that
            // lists the valid states, and neither loop runs.
            evt.setError(argerr("invalid state[%s], valid ones are %s", msg.getState(), List.of(ActiveAlarmState.values())));
            bus.publish(evt);
        }
    }

    /**
     * Creates the alarms of the templates that the account has none of yet.
     */
    private void enable(String accountUuid, Completion completion) {
        // Uuids of the templates the account already has active alarms for; these are skipped
        // below.
        List<String> done = Q.New(ActiveAlarmVO.class).select(ActiveAlarmVO_.templateUuid)
                .eq(ActiveAlarmVO_.accountUuid, accountUuid).listValues();
        List<ActiveAlarmTemplateVO> templates = new ArrayList<>();
        // Example: with stored templates A, B and C, and the account already holding A and B, only
        // C ends up in templates.
        Q.New(ActiveAlarmTemplateVO.class).<ActiveAlarmTemplateVO>list().stream()
                .filter(t -> !done.contains(t.getUuid())).forEach(templates::add);
        // Handed to every per-template callback and to the final completion.
        List<ErrorCode> errs = new ArrayList<>();
        // Each template gets its own CreateAlarmMsg, and compl is passed on to the callback of
        // that send.
        new While<>(templates).each((tpl, compl) -> {
            CreateAlarmMsg cmsg = new CreateAlarmMsg();
            // A fresh uuid for each alarm; the routing below also uses it.
            cmsg.setResourceUuid(Platform.getUuid());
            cmsg.setName(tpl.getName());
            cmsg.setNamespace(tpl.getNamespace());
            cmsg.setMetricName(tpl.getMetricName());
            cmsg.setComparisonOperator(tpl.getComparisonOperator());
            cmsg.setThreshold(tpl.getThreshold());
            cmsg.setPeriod(tpl.getPeriod());
            cmsg.setEmergencyLevel(tpl.getEmergencyLevel());
            cmsg.setAccountUuid(accountUuid);
            // Routes the message by the new alarm's uuid to the alarm service.
            bus.makeTargetServiceIdByResourceUuid(cmsg, AlarmConstants.SERVICE_ID, cmsg.getResourceUuid());
            // The callback receives the template and the account, so each outcome can be tied to
            // them.
            bus.send(cmsg, new ActiveAlarmManagerImpl$3(this, compl, new AsyncBackup[0], errs, accountUuid, tpl, compl));
        }).run(new ActiveAlarmManagerImpl$4(this, completion, new AsyncBackup[0], errs, completion));
    }

    /**
     * Deletes the account's active alarms.
     */
    private void disable(String accountUuid, Completion completion) {
        // Uuids of the alarms recorded as this account's active alarms.
        List<String> alarmUuids = Q.New(ActiveAlarmVO.class).select(ActiveAlarmVO_.alarmUuid)
                .eq(ActiveAlarmVO_.accountUuid, accountUuid).listValues();
        List<ErrorCode> errs = new ArrayList<>();
        new While<>(alarmUuids).each((alarmUuid, compl) -> {
            AlarmDeletionMsg dmsg = new AlarmDeletionMsg();
            dmsg.setAlarmUuid(alarmUuid);
            // Routed by the alarm's own uuid to the alarm service, as in enable.
            bus.makeTargetServiceIdByResourceUuid(dmsg, AlarmConstants.SERVICE_ID, alarmUuid);
            bus.send(dmsg, new ActiveAlarmManagerImpl$5(this, compl, new AsyncBackup[0], errs, alarmUuid, compl));
        }).run(new ActiveAlarmManagerImpl$6(this, completion, new AsyncBackup[0], errs, completion));
    }
}
