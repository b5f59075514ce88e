/*
 * Read-only view of a subscription that is returned in API events. valueOf copies the columns of a
 * ResNotifySubscriptionVO but leaves webhookRef null. A caller that wants the webhook shown must
 * build it with ResNotifyWebhookRefInventory.valueOf and pass it to setWebhookRef afterwards.
 */
package org.fenlario.zwatch.resnotify;

/**
 * A resource notification subscription; webhookRef is set for a WEBHOOK subscription.
 */
public class ResNotifySubscriptionInventory {
    private String uuid;
    private String name;
    private String description;
    private ResNotifyType type;
    private ResNotifySubscriptionState state;
    /**
     * The comma-joined string exactly as stored, not split back into a list.
     */
    private String resourceTypes;
    private String eventTypes;
    private String accountUuid;
    /**
     * Stays null after valueOf; only an explicit setWebhookRef fills it.
     */
    private ResNotifyWebhookRefInventory webhookRef;

    /**
     * vo must not be null. Each value is copied as it is, with no defaults, so a null column stays
     * null in the inventory.
     */
    public static ResNotifySubscriptionInventory valueOf(ResNotifySubscriptionVO vo) {
        ResNotifySubscriptionInventory inv = new ResNotifySubscriptionInventory();
        // getUuid comes from ResourceVO, the superclass of the entity.
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setDescription(vo.getDescription());
        inv.setType(vo.getType());
        inv.setState(vo.getState());
        inv.setResourceTypes(vo.getResourceTypes());
        inv.setEventTypes(vo.getEventTypes());
        inv.setAccountUuid(vo.getAccountUuid());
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ResNotifyType getType() {
        return type;
    }

    public void setType(ResNotifyType type) {
        this.type = type;
    }

    public ResNotifySubscriptionState getState() {
        return state;
    }

    public void setState(ResNotifySubscriptionState state) {
        this.state = state;
    }

    public String getResourceTypes() {
        return resourceTypes;
    }

    public void setResourceTypes(String resourceTypes) {
        this.resourceTypes = resourceTypes;
    }

    public String getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(String eventTypes) {
        this.eventTypes = eventTypes;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    public ResNotifyWebhookRefInventory getWebhookRef() {
        return webhookRef;
    }

    public void setWebhookRef(ResNotifyWebhookRefInventory webhookRef) {
        this.webhookRef = webhookRef;
    }
}
