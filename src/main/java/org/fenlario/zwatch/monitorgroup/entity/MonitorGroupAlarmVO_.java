/*
 * Static metamodel of MonitorGroupAlarmVO, filled by the JPA provider at startup so criteria
 * queries can filter link rows by group, alarm, rule or account without string field names.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(MonitorGroupAlarmVO.class)
public class MonitorGroupAlarmVO_ {
    public static volatile SingularAttribute<MonitorGroupAlarmVO, String> uuid;
    /**
     * Attribute to filter on when gathering every alarm link of one group.
     */
    public static volatile SingularAttribute<MonitorGroupAlarmVO, String> groupUuid;
    public static volatile SingularAttribute<MonitorGroupAlarmVO, String> alarmUuid;
    public static volatile SingularAttribute<MonitorGroupAlarmVO, String> metricRuleTemplateUuid;
    public static volatile SingularAttribute<MonitorGroupAlarmVO, String> accountUuid;
    public static volatile SingularAttribute<MonitorGroupAlarmVO, Timestamp> createDate;
}
