/*
 * JPA entity for a label attached to one event subscription, adding the owning subscription's uuid
 * to the fields inherited from LabelAO.
 */
package org.fenlario.zwatch.alarm;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.EntityGraph;
import org.fenlario.header.vo.ForeignKey;

/**
 * Declares EventSubscriptionVO as the parent by joining subscriptionUuid to its uuid, so
 * entity-graph traversal can move from a label to its subscription.
 */
@Entity
@Table
@EntityGraph(
        parents = {
                @EntityGraph.Neighbour(
                        type = EventSubscriptionVO.class,
                        myField = "subscriptionUuid",
                        targetField = "uuid"
                )
        }
)
public class EventSubscriptionLabelVO extends LabelAO {
    // Declares a cascading foreign key, so deleting the subscription deletes its labels.
    @Column
    @ForeignKey(parentEntityClass = EventSubscriptionVO.class, onDeleteAction = ForeignKey.ReferenceOption.CASCADE)
    private String subscriptionUuid;

    public String getSubscriptionUuid() {
        return subscriptionUuid;
    }

    public void setSubscriptionUuid(String subscriptionUuid) {
        this.subscriptionUuid = subscriptionUuid;
    }
}
