/*
 * Builds a caller-facing view of a monitor template that, unlike the plain entity, also carries
 * the template's rules. valueOf copies the template's own fields, then runs one query for its
 * metric rule templates and one for its event rule templates, each selecting rows whose
 * monitorTemplateUuid equals the template's uuid and turning every row into its inventory form.
 */
package org.fenlario.zwatch.monitorgroup.entity;

import java.sql.Timestamp;
import java.util.List;
import java.util.stream.Collectors;
import org.fenlario.core.db.Q;

public class MonitorTemplateInventory {
    private String uuid;
    private String name;
    private String description;
    private Timestamp createDate;
    /**
     * Filled only by valueOf; an inventory built with the bare constructor leaves both rule lists
     * null.
     */
    private List<MetricRuleTemplateInventory> metricRuleTemplates;
    private List<EventRuleTemplateInventory> eventRuleTemplates;

    /**
     * Hits the database twice per call, so building inventories for many templates costs two
     * queries each; the vo must already have its uuid, as both queries filter on it.
     */
    public static MonitorTemplateInventory valueOf(MonitorTemplateVO vo) {
        MonitorTemplateInventory inv = new MonitorTemplateInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setDescription(vo.getDescription());
        inv.setCreateDate(vo.getCreateDate());
        inv.setMetricRuleTemplates(Q.New(MetricRuleTemplateVO.class).eq(MetricRuleTemplateVO_.monitorTemplateUuid, vo.getUuid()).<MetricRuleTemplateVO>list()
                .stream().map(MetricRuleTemplateInventory::valueOf).collect(Collectors.toList()));
        inv.setEventRuleTemplates(Q.New(EventRuleTemplateVO.class).eq(EventRuleTemplateVO_.monitorTemplateUuid, vo.getUuid()).<EventRuleTemplateVO>list()
                .stream().map(EventRuleTemplateInventory::valueOf).collect(Collectors.toList()));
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

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public List<MetricRuleTemplateInventory> getMetricRuleTemplates() {
        return metricRuleTemplates;
    }

    public void setMetricRuleTemplates(List<MetricRuleTemplateInventory> metricRuleTemplates) {
        this.metricRuleTemplates = metricRuleTemplates;
    }

    public List<EventRuleTemplateInventory> getEventRuleTemplates() {
        return eventRuleTemplates;
    }

    public void setEventRuleTemplates(List<EventRuleTemplateInventory> eventRuleTemplates) {
        this.eventRuleTemplates = eventRuleTemplates;
    }
}
