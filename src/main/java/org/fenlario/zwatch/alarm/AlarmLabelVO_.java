/*
 * JPA static metamodel for AlarmLabelVO; it adds the alarmUuid attribute to those inherited from
 * LabelAO_, for typed queries.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AlarmLabelVO.class)
public class AlarmLabelVO_ extends LabelAO_ {
    public static volatile SingularAttribute<AlarmLabelVO, String> alarmUuid;
}
