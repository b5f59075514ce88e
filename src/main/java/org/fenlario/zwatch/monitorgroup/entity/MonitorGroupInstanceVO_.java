/*
 * Static metamodel of MonitorGroupInstanceVO, populated by the JPA provider at startup for typed
 * criteria queries over membership rows.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;
import org.fenlario.zwatch.alarm.AlarmStatus;

@StaticMetamodel(MonitorGroupInstanceVO.class)
public class MonitorGroupInstanceVO_ {
    public static volatile SingularAttribute<MonitorGroupInstanceVO, String> uuid;
    public static volatile SingularAttribute<MonitorGroupInstanceVO, String> groupUuid;
    public static volatile SingularAttribute<MonitorGroupInstanceVO, String> instanceUuid;
    public static volatile SingularAttribute<MonitorGroupInstanceVO, String> instanceResourceType;
    /**
     * Typed as the enum, so criteria comparisons on status take AlarmStatus values, which the
     * provider turns into their stored names.
     */
    public static volatile SingularAttribute<MonitorGroupInstanceVO, AlarmStatus> status;
    public static volatile SingularAttribute<MonitorGroupInstanceVO, String> accountUuid;
    public static volatile SingularAttribute<MonitorGroupInstanceVO, Timestamp> createDate;
}
