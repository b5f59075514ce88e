/*
 * Builds an SQLBatch for a monitor template and its metric and event rule templates, which the
 * manager creates with the template and both rule lists filled in.
 */
package org.fenlario.zwatch.monitorgroup;

import java.util.List;

import org.fenlario.core.db.SQLBatch;
import org.fenlario.zwatch.monitorgroup.entity.EventRuleTemplateVO;
import org.fenlario.zwatch.monitorgroup.entity.MetricRuleTemplateVO;
import org.fenlario.zwatch.monitorgroup.entity.MonitorTemplateVO;

class MonitorGroupManagerImpl$8 extends SQLBatch {
	
	final MonitorGroupManagerImpl manager;

    private final MonitorTemplateVO templateVO;
    private final List<MetricRuleTemplateVO> metricRuleTemplateVOS;
    private final List<EventRuleTemplateVO> eventRuleTemplateVOS;

    /**
     * Stores all four values as given, so both lists must be non-null, since a for-each over null
     * throws NullPointerException.
     */
    MonitorGroupManagerImpl$8(MonitorGroupManagerImpl manager, MonitorTemplateVO templateVO, List<MetricRuleTemplateVO> metricRuleTemplateVOS, List<EventRuleTemplateVO> eventRuleTemplateVOS) {
        this.manager = manager;
        this.templateVO = templateVO;
        this.metricRuleTemplateVOS = metricRuleTemplateVOS;
        this.eventRuleTemplateVOS = eventRuleTemplateVOS;
    }

    // persists the template together with its metric and event rule templates in one batch
    protected void scripts() {
        // The template is persisted first, then each metric rule, then each event rule; one
        // template, two metric rules and no event rules make three persist calls.
        this.persist(this.templateVO);
        for (MetricRuleTemplateVO metricRuleTemplateVO : this.metricRuleTemplateVOS) {
            this.persist(metricRuleTemplateVO);
        }

        for (EventRuleTemplateVO eventRuleTemplateVO : this.eventRuleTemplateVOS) {
            this.persist(eventRuleTemplateVO);
        }
    }
}
