/*
 * JPA static metamodel for ResNotifyWebhookRefVO. It exposes uuid for typed criteria queries, and
 * the persistence provider fills the static field.
 */
package org.fenlario.zwatch.resnotify;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ResNotifyWebhookRefVO.class)
public class ResNotifyWebhookRefVO_ {
    public static volatile SingularAttribute<ResNotifyWebhookRefVO, String> uuid;
}
