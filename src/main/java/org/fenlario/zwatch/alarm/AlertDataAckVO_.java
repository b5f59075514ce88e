/*
 * Static JPA metamodel for the shared acknowledgement columns, filled by the persistence provider
 * for typed queries on any entity that extends AlertDataAckVO.
 */
package org.fenlario.zwatch.alarm;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AlertDataAckVO.class)
public class AlertDataAckVO_ {
    public static volatile SingularAttribute<AlertDataAckVO, String> alertDataUuid;
    public static volatile SingularAttribute<AlertDataAckVO, Long> ackPeriod;
    public static volatile SingularAttribute<AlertDataAckVO, Timestamp> ackDate;
    public static volatile SingularAttribute<AlertDataAckVO, Boolean> resumeAlert;
    public static volatile SingularAttribute<AlertDataAckVO, String> operatorAccountUuid;
}
