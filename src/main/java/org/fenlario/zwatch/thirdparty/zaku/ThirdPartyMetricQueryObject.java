/*
 * Carries a metric query plus the two things third-party Prometheus namespaces need: the host
 * UUIDs being asked about, and whether the data is remote. The constructor copies the query fields
 * from an ordinary MetricQueryObject. NativeHostPrometheusNamespace.query then fills hostUuids and
 * may clear remoteQuery.
 */
package org.fenlario.zwatch.thirdparty.zaku;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.zwatch.datatype.MetricQueryObject;

public class ThirdPartyMetricQueryObject extends MetricQueryObject {

    /**
     * A null source throws OperationFailureException before any field is copied.
     */
    public ThirdPartyMetricQueryObject(MetricQueryObject metricQueryObject){
        if(metricQueryObject == null ){
            throw new OperationFailureException(Platform.operr("query object is null"));
        }
        this.setNamespaceName(metricQueryObject.getNamespaceName());
        this.setStartTime(metricQueryObject.getStartTime());
        this.setEndTime(metricQueryObject.getEndTime());
        this.setPeriod(metricQueryObject.getPeriod());
        this.setMetricName(metricQueryObject.getMetricName());
        this.setLabels(metricQueryObject.getLabels());
        this.setValueConditions(metricQueryObject.getValueConditions());
        this.setAccountUuid(metricQueryObject.getAccountUuid());
        this.setAggregationOp(metricQueryObject.getAggregationOp());
    }

    // to query remote resources, you need pass the HostUuid to specify which the requested node(host) is.
    private List<String> hostUuids = new ArrayList<>();
    /**
     * Defaults to true. NativeHostPrometheusNamespace sets it to false only for GpuStatus.
     */
    private boolean remoteQuery = true;

    /**
     * Returns the held list itself, so callers add UUIDs to it directly.
     */
    public List<String> getHostUuids() {
        return hostUuids;
    }

    public void setHostUuids(List<String> hostUuids) {
        this.hostUuids = hostUuids;
    }

    public boolean isRemoteQuery() {
        return remoteQuery;
    }

    public void setRemoteQuery(boolean remoteQuery) {
        this.remoteQuery = remoteQuery;
    }
}
