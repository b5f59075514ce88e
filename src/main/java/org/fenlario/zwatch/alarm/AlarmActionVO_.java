/*
 * JPA static metamodel of AlarmActionVO; queries such as
 * SQL.New(AlarmActionVO.class).eq(AlarmActionVO_.alarmUuid, uuid) name columns through these typed
 * attributes.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AlarmActionVO.class)
public class AlarmActionVO_ {
    public static volatile SingularAttribute<AlarmActionVO, Long> id;
    public static volatile SingularAttribute<AlarmActionVO, String> alarmUuid;
    public static volatile SingularAttribute<AlarmActionVO, String> actionType;
    public static volatile SingularAttribute<AlarmActionVO, String> actionUuid;
}
