/*
 * JPA static metamodel for EventSubscriptionLabelVO, giving typed access to subscriptionUuid in
 * criteria queries; the JPA provider populates the field.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EventSubscriptionLabelVO.class)
public class EventSubscriptionLabelVO_ extends LabelAO_ {
    public static volatile SingularAttribute<EventSubscriptionLabelVO, String> subscriptionUuid;
}
