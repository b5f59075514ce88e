package org.fenlario.zwatch.alarm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;
import org.fenlario.zwatch.datatype.EmergencyLevel;

/**
 * A subscription to the events of one event family.
 */
@Entity
@Table
public class EventSubscriptionVO extends ResourceVO {
    @Column
    @Enumerated(EnumType.STRING)
    private EmergencyLevel emergencyLevel;

    public EmergencyLevel getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(EmergencyLevel emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }
}
