/*
 * Stores an acknowledgement for one event subscription: the AlertDataAckVO columns plus the
 * subscription's uuid, which EventSubscriptionBase.takeActions filters acknowledgements by on
 * every event.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
public class EventDataAckVO extends AlertDataAckVO {
    @Column
    private String eventSubscriptionUuid;

    public String getEventSubscriptionUuid() {
        return eventSubscriptionUuid;
    }

    public void setEventSubscriptionUuid(String eventSubscriptionUuid) {
        this.eventSubscriptionUuid = eventSubscriptionUuid;
    }
}
