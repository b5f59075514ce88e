/*
 * Maps an event subscription row: the event family it watches by namespace and event name, plus
 * its state, owner account and emergency level. Its actions and labels are read from their own
 * tables through the subscriptionUuid column. Both collections are loaded together with the
 * subscription. They are exposed as live sets with no setters.
 */
package org.fenlario.zwatch.alarm;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;
import org.fenlario.zwatch.datatype.EmergencyLevel;

/**
 * A subscription to the events of one event family, with the labels that an event must match and
 * the actions that each matching event runs.
 */
@Entity
@Table
public class EventSubscriptionVO extends ResourceVO {
    @Column
    private String name;

    @Column
    private String namespace;

    @Column
    private String eventName;

    /**
     * Stored by constant name, so renaming an EventSubscriptionState constant means existing rows
     * no longer map to it.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private EventSubscriptionState state;

    @Column
    private String accountUuid;

    /**
     * Also stored by name, so the same care applies to EmergencyLevel constants.
     */
    @Column
    @Enumerated(EnumType.STRING)
    private EmergencyLevel emergencyLevel;

    /**
     * The join column is neither insertable nor updatable, so saving the subscription writes no
     * subscriptionUuid into action rows, and each action row has to carry that value itself. The
     * eager fetch loads every action with every subscription.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "subscriptionUuid", insertable = false, updatable = false)
    private Set<EventSubscriptionActionVO> actions = new HashSet<>();

    /**
     * Uses the same mapping as actions: label rows are read through this set, and saving the
     * subscription does not write them.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "subscriptionUuid", insertable = false, updatable = false)
    private Set<EventSubscriptionLabelVO> labels = new HashSet<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public EventSubscriptionState getState() {
        return state;
    }

    public void setState(EventSubscriptionState state) {
        this.state = state;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public EmergencyLevel getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(EmergencyLevel emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    /**
     * Returns the set itself rather than a copy, so callers change the loaded entity's collection
     * directly.
     */
    public Set<EventSubscriptionActionVO> getActions() {
        return actions;
    }

    public Set<EventSubscriptionLabelVO> getLabels() {
        return labels;
    }
}
