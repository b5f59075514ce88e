/*
 * Turns alarm triggers and event-subscription matches into records written through the InfluxDB
 * event driver. For an alarm it builds a new AlarmDataV2 from the alarm inventory and the trigger
 * parameters, looks up the owning account, and uses the metric's namespace to fill the resource
 * type, resource uuid and a JSON context before calling driver.alarm. For an event it loads the
 * subscription row, stamps the event object from the parameters and persists it. The three
 * collaborators are injected by type; nothing else is kept between calls.
 */
package org.fenlario.zwatch.influxdb;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.identity.AccountManager;
import org.fenlario.utils.Utils;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.alarm.AlarmAction;
import org.fenlario.zwatch.alarm.AlarmInventory;
import org.fenlario.zwatch.alarm.AlarmLabelInventory;
import org.fenlario.zwatch.alarm.EventSubscriptionVO;
import org.fenlario.zwatch.datatype.AlarmDataV2;
import org.fenlario.zwatch.datatype.EventData;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.utils.ParserUtils;

/**
 * preConstruction = true makes Spring inject the autowired fields before the constructor body
 * runs, so an instance created with new (when Spring's aspect weaving is active) already has
 * driver, acntMgr and dbf set.
 */
@Configurable(preConstruction = true, autowire = Autowire.BY_TYPE)
public class AuditAction implements AlarmAction {
    private static final CLogger logger = Utils.getLogger(AuditAction.class);
    @Autowired
    private InfluxDBEventDatabaseDriver driver;

    @Autowired
    private AccountManager acntMgr;

    @Autowired
    private DatabaseFacade dbf;

    @Override
    public void takeAction(TakeAlarmActionParam param) {
        AlarmDataV2 data = new AlarmDataV2();

        AlarmInventory inv = param.alarm;

        data.setDataUuid(param.alarmDataUuid);
        // The timestamp is the moment this action runs, in epoch milliseconds.
        data.setTime(System.currentTimeMillis());
        data.setAlarmName(inv.getName());
        data.setAlarmUuid(inv.getUuid());
        data.setAlarmStatus(param.currentStatus.toString());
        data.setMetricName(inv.getMetricName());
        data.setNamespace(inv.getNamespace());
        data.setPeriod(inv.getPeriod());
        data.setThreshold(inv.getThreshold());
        data.setMetricValue(param.currentValue);
        // Each label becomes "key OPERATOR value" and the labels are joined with ", ", so labels
        // (k1, OP, v1) and (k2, OP, v2) give "k1 OP v1, k2 OP v2"; valueOf(...).name() returns the
        // stored operator unchanged but throws IllegalArgumentException if it is not an enum
        // constant, which stops the action before anything is written.
        data.setLabels(StringUtils.join(inv.getLabels().stream().map(l ->
                String.format("%s %s %s", l.getKey(), Label.Operator.valueOf(l.getOperator()).name(), l.getValue())).collect(Collectors.toList()), ", "));
        data.setComparisonOperator(inv.getComparisonOperator().toString());
        // The owner is looked up by the alarm's own uuid, not by the monitored resource.
        String accountUuid = acntMgr.getOwnerAccountUuidOfResource(inv.getUuid());
        data.setAccountUuid(accountUuid);
        // Every new record starts as unread.
        data.setReadStatus("Unread");
        data.setEmergencyLevel(inv.getEmergencyLevel());

        // When the namespace and metric pair is not found, resource type, resource uuid and
        // context all stay unset.
        Namespace ns = Namespace.getMetricNameSpace(inv.getNamespace(), inv.getMetricName());
        if(ns != null){
            if (ns.getResourceType() != null) {
                data.setResourceType(ns.getResourceType());
            }

            String identityLabelOfNamespace = ns.getIdentityLabelName();
            if(identityLabelOfNamespace != null){
                // The first alarm label whose key equals the namespace's identity label gives the
                // resource uuid.
                Optional<AlarmLabelInventory> labelOfAlarm = inv.getLabels().stream().filter(l -> l.getKey().equals(identityLabelOfNamespace)).findFirst();
                labelOfAlarm.ifPresent(alarmLabelInventory -> data.setResourceUuid(alarmLabelInventory.getValue()));
                // A value for the same key in the trigger's identify label then overrides the one
                // from the alarm label.
                if(param.identifyLabel != null){
                    Map<String,String> identifyLabel = ParserUtils.parseIdentifyLabel(param.identifyLabel);
                    String resourceUuid = identifyLabel.get(identityLabelOfNamespace);
                    if (resourceUuid != null) {
                        data.setResourceUuid(resourceUuid);
                    }
                    // The identity key is removed so the context holds only the other labels:
                    // {"id":"r1","dev":"d0"} with identity label "id" gives resource uuid r1 and
                    // context {"dev":"d0"}.
                    identifyLabel.remove(identityLabelOfNamespace);
                    data.setContext(JSONObjectUtil.toJsonString(identifyLabel));
                }
            }else if(param.identifyLabel != null){
                Map<String,String> identifyLabel = ParserUtils.parseIdentifyLabel(param.identifyLabel);
                data.setContext(JSONObjectUtil.toJsonString(identifyLabel));
            }
        }
        driver.alarm(data);
    }

    @Override
    public void takeAction(TakeEventSubscriptionActionParam param) {
        EventSubscriptionVO subscriptionVO = dbf.findByUuid(param.subscriptionUuid, EventSubscriptionVO.class);
        // The event object from the parameters is filled in place rather than copied.
        EventData eventData = param.event;
        eventData.setDataUuid(param.dataUuid);
        eventData.setAccountUuid(param.subscriptionAccountUuid);
        eventData.setSubscriptionUuid(subscriptionVO.getUuid());
        eventData.setReadStatus("Unread");
        // The emergency level is stored by enum name and is left as the event already had it when
        // the subscription has none.
        if(subscriptionVO.getEmergencyLevel() !=null) {
            eventData.setEmergencyLevel(subscriptionVO.getEmergencyLevel().name());
        }
        driver.persist(Arrays.asList(eventData));
    }

    /**
     * Third-party alerts produce no record here.
     */
    @Override
    public void takeActionForThirdpartyAlert(TakeEventSubscriptionActionParam param) {}
}
