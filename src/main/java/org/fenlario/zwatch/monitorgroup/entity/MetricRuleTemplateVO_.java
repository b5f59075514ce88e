/*
 * Static JPA metamodel of MetricRuleTemplateVO: the persistence provider fills these attributes
 * when the persistence unit starts, and typed queries such as Q's eq use them instead of
 * field-name strings.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Each field must keep the name and Java type of the entity field it mirrors, or the provider
 * cannot bind it.
 */
@StaticMetamodel(MetricRuleTemplateVO.class)
public class MetricRuleTemplateVO_ {
    public static volatile SingularAttribute<MetricRuleTemplateVO, String> uuid;
    public static volatile SingularAttribute<MetricRuleTemplateVO, String> name;
    public static volatile SingularAttribute<MetricRuleTemplateVO, String> monitorTemplateUuid;
    public static volatile SingularAttribute<MetricRuleTemplateVO, String> namespace;
    public static volatile SingularAttribute<MetricRuleTemplateVO, String> metricName;
    public static volatile SingularAttribute<MetricRuleTemplateVO, String> comparisonOperator;
    public static volatile SingularAttribute<MetricRuleTemplateVO, Double> threshold;
    public static volatile SingularAttribute<MetricRuleTemplateVO, Integer> period;
    public static volatile SingularAttribute<MetricRuleTemplateVO, String> emergencyLevel;
    public static volatile SingularAttribute<MetricRuleTemplateVO, Timestamp> createDate;
}
