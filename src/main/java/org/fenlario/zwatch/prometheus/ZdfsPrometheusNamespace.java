/*
 * Turns each metric of the Zdfs namespace into a Prometheus recording rule whose expression reads
 * Redis exporter series, and registers itself as that namespace's Prometheus handler at static
 * initialisation. createRecordingRule chooses the expression by comparing the metric object by
 * identity. It renames exporter labels such as instance, redis_version and role to the namespace's
 * label names, and always maps uuid.
 */
package org.fenlario.zwatch.prometheus;

import org.fenlario.header.core.StaticInit;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.namespace.ZdfsNamespace;

public class ZdfsPrometheusNamespace extends AbstractPrometheusNamespace {
    public ZdfsPrometheusNamespace(Namespace namespace) {
        super(namespace);
    }

    @StaticInit
    static void staticInit() {
        // Links ZdfsNamespace to this class in the shared namespace-class map, so lookups for that
        // namespace find this implementation.
        PrometheusNamespace.namespacesClasses.put(ZdfsNamespace.class, ZdfsPrometheusNamespace.class);
    }

    @Override
    protected RecordingRule createRecordingRule(Metric metric) {
        RecordingRule rule = new RecordingRule(makeSeriesName(metric.getName()));
        // Metrics are matched by reference; a metric not listed here gets no expression, only the
        // series name and the uuid mapping set after the chain.
        if (metric == ZdfsNamespace.MetadataServerUp) {
            // The type="core" filter keeps only series from targets that ZdfsScrape labels core,
            // meaning the normal Redis ports rather than the sentinel ones.
            rule.setExpression("redis_up{type=\"core\"}");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
        } else if (metric == ZdfsNamespace.MetadataServerSlaveCount) {
            // Counts replica info series per uuid; aggregating by uuid drops the instance label,
            // so no instance mapping is added here.
            rule.setExpression("count by(uuid)(redis_slave_info)");
        } else if (metric == ZdfsNamespace.MetadataServerSentinelCount) {
            rule.setExpression("count by(uuid)(redis_sentinel_master_slaves)");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
        } else if (metric == ZdfsNamespace.MetadataServerInstanceInfo) {
            rule.setExpression("redis_instance_info{type=\"core\"}");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
            rule.labelMapping("redis_version", ZdfsNamespace.LabelNames.VERSION.toString());
            rule.labelMapping("role", ZdfsNamespace.LabelNames.ROLE.toString());
        } else if (metric == ZdfsNamespace.MetadataServerConnectClients) {
            rule.setExpression("redis_connected_clients{type=\"core\"}");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
        } else if (metric == ZdfsNamespace.MetadataServerMaxClients) {
            rule.setExpression("redis_config_maxclients{type=\"core\"}");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
        } else if (metric == ZdfsNamespace.MetadataServerMemoryUsedCapacityInBytes) {
            rule.setExpression("redis_memory_used_bytes{type=\"core\"}");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
        } else if (metric == ZdfsNamespace.MetadataServerMaxMemoryInBytes) {
            rule.setExpression("redis_memory_max_bytes{type=\"core\"}");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
        } else if (metric == ZdfsNamespace.MetadataServerMasterSyncInProgress) {
            rule.setExpression("redis_master_sync_in_progress{type=\"core\"}");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
        } else if (metric == ZdfsNamespace.MetadataServerReplLagBytes) {
            // Master offset minus replica offset, matched on instance, uuid and type, floored at
            // zero: master 5000 and replica 4200 give 800, while a replica at 5100 would give
            // -100, which is clamped to 0.
            rule.setExpression("clamp_min(redis_master_repl_offset - on(instance, uuid, type)redis_slave_repl_offset,0)");
            rule.labelMapping("instance", ZdfsNamespace.LabelNames.INSTANCE.toString());
        }
        rule.labelMapping("uuid", ZdfsNamespace.LabelNames.UUID.toString());
        rule.setSeriesName(makeSeriesName(metric.getName()));
        return rule;
    }
}
