/*
 * Query for the argument names a text template may use; the answer comes back as an
 * APIGetTextTemplateArgReply listing them.
 */
package org.fenlario.zwatch.alarm;

import org.fenlario.header.message.APIMessage;

/**
 * The arguments a text template of an alarm on the metric, or of a subscription to the event, can use: the labels of the metric or event.
 */
public class APIGetTextTemplateArgMsg extends APIMessage {
    private String namespace;
    private String metricName;
    /**
     * Set instead of metricName when the template belongs to an event subscription.
     */
    private String eventName;

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
