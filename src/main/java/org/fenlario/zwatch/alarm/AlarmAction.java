/*
 * Interface every action type implements: one entry for a change of alarm status, one for an event
 * that reaches a subscription, and one for third-party alerts.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.zwatch.datatype.EventData;

/**
 * What is done when an alarm changes its status or an event reaches a subscription.
 */
public interface AlarmAction {
    /**
     * Built anew on each run by AlarmBase$2, with a fresh alarmDataUuid, the new status, the
     * evaluated value and the identifying label.
     */
    class TakeAlarmActionParam {
        public AlarmInventory alarm;
        public String alarmDataUuid;
        public AlarmStatus currentStatus;
        public Double currentValue;
        public String identifyLabel;
        public String alarmAccountUuid;
    }

    class TakeEventSubscriptionActionParam {
        public String subscriptionUuid;
        public EventData event;
        public String dataUuid;
        public String subscriptionAccountUuid;
    }

    void takeAction(TakeAlarmActionParam param);

    void takeAction(TakeEventSubscriptionActionParam param);

    void takeActionForThirdpartyAlert(TakeEventSubscriptionActionParam param);
}
