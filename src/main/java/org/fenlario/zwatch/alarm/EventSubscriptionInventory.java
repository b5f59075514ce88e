/*
 * Flattens an EventSubscriptionVO into a plain snapshot for events and replies: enum fields become
 * strings, and action and label rows become lists of ActionParam and
 * EventSubscriptionLabelInventory. EventSubscriptionBase builds one from its current self, so the
 * snapshot shows the row as of the last refresh.
 */
package org.fenlario.zwatch.alarm;

import java.util.List;
import java.util.stream.Collectors;

public class EventSubscriptionInventory {
    private String uuid;
    private String name;
    private String namespace;
    private String eventName;
    /**
     * The state's toString, or null when the row has no state.
     */
    private String state;
    /**
     * The emergency level's enum name, or null when it is unset.
     */
    private String emergencyLevel;
    private List<ActionParam> actions;
    private List<EventSubscriptionLabelInventory> labels;

    /**
     * Copies every field. A null state or emergency level stays null, but the action and label
     * lists are streamed directly, so a null list throws NullPointerException. The resulting lists
     * are new, so changing them does not touch the row's lists, and each ActionParam keeps only
     * type and uuid.
     */
    public static EventSubscriptionInventory valueOf(EventSubscriptionVO vo) {
        EventSubscriptionInventory inv = new EventSubscriptionInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setNamespace(vo.getNamespace());
        inv.setEventName(vo.getEventName());
        inv.setState(vo.getState() == null ? null : vo.getState().toString());
        inv.setEmergencyLevel(vo.getEmergencyLevel() == null ? null : vo.getEmergencyLevel().name());
        inv.setActions(vo.getActions().stream().map(a -> new ActionParam(a.getActionType(), a.getActionUuid()))
                .collect(Collectors.toList()));
        inv.setLabels(vo.getLabels().stream().map(EventSubscriptionLabelInventory::valueOf).collect(Collectors.toList()));
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(String emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public List<ActionParam> getActions() {
        return actions;
    }

    public void setActions(List<ActionParam> actions) {
        this.actions = actions;
    }

    public List<EventSubscriptionLabelInventory> getLabels() {
        return labels;
    }

    public void setLabels(List<EventSubscriptionLabelInventory> labels) {
        this.labels = labels;
    }
}
