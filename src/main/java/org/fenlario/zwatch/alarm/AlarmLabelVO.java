/*
 * JPA entity for one alarm label. It takes the label fields from LabelAO and adds alarmUuid, which
 * links the label to its parent AlarmVO.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.EntityGraph;
import org.fenlario.header.vo.ForeignKey;

@Entity
@Table
@EntityGraph(parents = {
        @EntityGraph.Neighbour(type = AlarmVO.class, myField = "alarmUuid", targetField = "uuid")
})
public class AlarmLabelVO extends LabelAO {
    // Declared as a foreign key to AlarmVO with a CASCADE delete option, and the class-level
    // EntityGraph maps this field to the parent's uuid.
    @Column
    @ForeignKey(parentEntityClass = AlarmVO.class, onDeleteAction = ForeignKey.ReferenceOption.CASCADE)
    private String alarmUuid;

    public AlarmLabelVO() {
    }

    public String getAlarmUuid() {
        return alarmUuid;
    }

    public void setAlarmUuid(String alarmUuid) {
        this.alarmUuid = alarmUuid;
    }
}
