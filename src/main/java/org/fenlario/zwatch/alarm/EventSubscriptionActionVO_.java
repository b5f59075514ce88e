/*
 * JPA static metamodel for EventSubscriptionActionVO. The persistence provider fills these
 * attributes, and queries such as the hard deletes in EventSubscriptionBase name columns through
 * them instead of strings.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EventSubscriptionActionVO.class)
public class EventSubscriptionActionVO_ {
    public static volatile SingularAttribute<EventSubscriptionActionVO, Long> id;
    public static volatile SingularAttribute<EventSubscriptionActionVO, String> subscriptionUuid;
    public static volatile SingularAttribute<EventSubscriptionActionVO, String> actionType;
    public static volatile SingularAttribute<EventSubscriptionActionVO, String> actionUuid;
}
