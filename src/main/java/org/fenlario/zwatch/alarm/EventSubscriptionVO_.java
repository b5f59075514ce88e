/*
 * Static JPA metamodel of EventSubscriptionVO. The persistence provider fills its attributes at
 * startup, so criteria queries can name the subscription's single-valued columns with their types
 * checked.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(EventSubscriptionVO.class)
public class EventSubscriptionVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<EventSubscriptionVO, String> name;
    public static volatile SingularAttribute<EventSubscriptionVO, String> namespace;
    public static volatile SingularAttribute<EventSubscriptionVO, String> eventName;
    public static volatile SingularAttribute<EventSubscriptionVO, EventSubscriptionState> state;
    public static volatile SingularAttribute<EventSubscriptionVO, String> accountUuid;
}
