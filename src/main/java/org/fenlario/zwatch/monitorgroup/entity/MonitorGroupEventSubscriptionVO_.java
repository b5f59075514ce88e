/*
 * Static metamodel of MonitorGroupEventSubscriptionVO that the JPA provider fills at startup,
 * giving typed attributes for filtering the link rows.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(MonitorGroupEventSubscriptionVO.class)
public class MonitorGroupEventSubscriptionVO_ {
    public static volatile SingularAttribute<MonitorGroupEventSubscriptionVO, String> uuid;
    /**
     * Attribute for selecting all subscription links a given group produced.
     */
    public static volatile SingularAttribute<MonitorGroupEventSubscriptionVO, String> groupUuid;
    public static volatile SingularAttribute<MonitorGroupEventSubscriptionVO, String> eventSubscriptionUuid;
    public static volatile SingularAttribute<MonitorGroupEventSubscriptionVO, String> eventRuleTemplateUuid;
    public static volatile SingularAttribute<MonitorGroupEventSubscriptionVO, String> accountUuid;
    public static volatile SingularAttribute<MonitorGroupEventSubscriptionVO, Timestamp> createDate;
}
