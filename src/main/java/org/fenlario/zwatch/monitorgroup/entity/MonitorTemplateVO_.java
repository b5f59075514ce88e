/*
 * Static metamodel of MonitorTemplateVO, filled by the JPA provider; it extends ResourceVO_ to
 * mirror the entity's superclass.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;
import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(MonitorTemplateVO.class)
public class MonitorTemplateVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<MonitorTemplateVO, String> name;
    public static volatile SingularAttribute<MonitorTemplateVO, String> description;
    public static volatile SingularAttribute<MonitorTemplateVO, Timestamp> createDate;
}
