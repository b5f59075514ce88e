/*
 * Static JPA metamodel of ActiveAlarmVO, filled by the persistence provider;
 * ActiveAlarmManagerImpl takes accountUuid, templateUuid and alarmUuid from it for its typed
 * queries.
 */
package org.fenlario.zwatch.alarm.activealarm.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ActiveAlarmVO.class)
public class ActiveAlarmVO_ {
    public static volatile SingularAttribute<ActiveAlarmVO, String> uuid;
    public static volatile SingularAttribute<ActiveAlarmVO, String> accountUuid;
    public static volatile SingularAttribute<ActiveAlarmVO, String> alarmUuid;
    public static volatile SingularAttribute<ActiveAlarmVO, String> namespace;
    public static volatile SingularAttribute<ActiveAlarmVO, String> templateUuid;
}
