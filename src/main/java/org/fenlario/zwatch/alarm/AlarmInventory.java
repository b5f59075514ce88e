package org.fenlario.zwatch.alarm;

import java.util.List;

import org.fenlario.zwatch.datatype.EmergencyLevel;

public class AlarmInventory {
    private String uuid;
    private String name;
    private String namespace;
    private String metricName;
    private String comparisonOperator;
    private Double threshold;
    private Integer period;
    private EmergencyLevel emergencyLevel;
    private List<AlarmLabelInventory> labels;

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

    public String getMetricName() {
        return metricName;
    }

    public void setMetricName(String metricName) {
        this.metricName = metricName;
    }

    public String getComparisonOperator() {
        return comparisonOperator;
    }

    public void setComparisonOperator(String comparisonOperator) {
        this.comparisonOperator = comparisonOperator;
    }

    public Double getThreshold() {
        return threshold;
    }

    public void setThreshold(Double threshold) {
        this.threshold = threshold;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public EmergencyLevel getEmergencyLevel() {
        return emergencyLevel;
    }

    public void setEmergencyLevel(EmergencyLevel emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
    }

    public List<AlarmLabelInventory> getLabels() {
        return labels;
    }

    public void setLabels(List<AlarmLabelInventory> labels) {
        this.labels = labels;
    }
}
