/*
 * JPA static metamodel for AlarmDataAckVO; it adds the alarmUuid attribute to those inherited from
 * AlertDataAckVO_, for typed queries.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AlarmDataAckVO.class)
public class AlarmDataAckVO_ extends AlertDataAckVO_ {
    public static volatile SingularAttribute<AlarmDataAckVO, String> alarmUuid;
}
