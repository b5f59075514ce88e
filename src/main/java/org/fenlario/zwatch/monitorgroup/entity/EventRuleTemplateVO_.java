/*
 * JPA static metamodel for EventRuleTemplateVO, which lets criteria queries refer to its
 * attributes in a type-checked way.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(EventRuleTemplateVO.class)
public class EventRuleTemplateVO_ {
    /**
     * The JPA provider fills these static fields at startup, and each name and type must match a
     * field of the VO or it stays null.
     */
    public static volatile SingularAttribute<EventRuleTemplateVO, String> uuid;
    public static volatile SingularAttribute<EventRuleTemplateVO, String> name;
    public static volatile SingularAttribute<EventRuleTemplateVO, String> monitorTemplateUuid;
    public static volatile SingularAttribute<EventRuleTemplateVO, String> namespace;
    public static volatile SingularAttribute<EventRuleTemplateVO, String> eventName;
    public static volatile SingularAttribute<EventRuleTemplateVO, String> emergencyLevel;
    public static volatile SingularAttribute<EventRuleTemplateVO, Timestamp> createDate;
}
