/*
 * JPA static metamodel for EventDataAckVO; it adds the eventSubscriptionUuid attribute to those
 * inherited from AlertDataAckVO_.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EventDataAckVO.class)
public class EventDataAckVO_ extends AlertDataAckVO_ {
    public static volatile SingularAttribute<EventDataAckVO, String> eventSubscriptionUuid;
}
