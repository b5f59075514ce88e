/*
 * Static metamodel of MonitorGroupVO; extending ResourceVO_ mirrors the entity's superclass, so
 * attributes inherited from it are reachable through this class too.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;
import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(MonitorGroupVO.class)
public class MonitorGroupVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<MonitorGroupVO, String> name;
    public static volatile SingularAttribute<MonitorGroupVO, String> description;
    /**
     * Typed as the enum, so criteria comparisons use MonitorGroupState constants.
     */
    public static volatile SingularAttribute<MonitorGroupVO, MonitorGroupState> state;
    public static volatile SingularAttribute<MonitorGroupVO, String> actions;
    public static volatile SingularAttribute<MonitorGroupVO, Timestamp> createDate;
}
