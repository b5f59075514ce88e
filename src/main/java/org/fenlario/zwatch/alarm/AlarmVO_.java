/*
 * Static JPA metamodel for AlarmVO. The persistence provider fills these fields, so typed queries
 * can name the AlarmVO columns, with uuid inherited from ResourceVO_.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(AlarmVO.class)
public class AlarmVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<AlarmVO, String> name;
    public static volatile SingularAttribute<AlarmVO, String> namespace;
    public static volatile SingularAttribute<AlarmVO, String> metricName;
    public static volatile SingularAttribute<AlarmVO, AlarmState> state;
    public static volatile SingularAttribute<AlarmVO, AlarmStatus> status;
}
