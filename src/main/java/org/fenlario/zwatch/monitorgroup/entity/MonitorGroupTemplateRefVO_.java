/*
 * Static metamodel of MonitorGroupTemplateRefVO, filled by the JPA provider, for typed queries by
 * group or template uuid.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(MonitorGroupTemplateRefVO.class)
public class MonitorGroupTemplateRefVO_ {
    public static volatile SingularAttribute<MonitorGroupTemplateRefVO, String> uuid;
    public static volatile SingularAttribute<MonitorGroupTemplateRefVO, String> groupUuid;
    public static volatile SingularAttribute<MonitorGroupTemplateRefVO, String> templateUuid;
    public static volatile SingularAttribute<MonitorGroupTemplateRefVO, Timestamp> createDate;
}
