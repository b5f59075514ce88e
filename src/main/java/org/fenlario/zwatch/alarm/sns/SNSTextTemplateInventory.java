/*
 * Plain data holder for a custom notification text template and the application platform type it
 * belongs to.
 */
package org.fenlario.zwatch.alarm.sns;

/**
 * A custom text template of the notification service.
 */
public class SNSTextTemplateInventory {
    private String uuid;
    /**
     * The same kind of value that TextTemplateFactory.getApplicationPlatformType returns.
     */
    private String applicationPlatformType;
    private String template;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getApplicationPlatformType() {
        return applicationPlatformType;
    }

    public void setApplicationPlatformType(String applicationPlatformType) {
        this.applicationPlatformType = applicationPlatformType;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
