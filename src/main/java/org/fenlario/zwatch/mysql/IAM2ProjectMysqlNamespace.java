/*
 * Computes quota-usage figures for IAM2 projects by querying account-to-resource references, the
 * VM, volume, image, backup, network and PCI device tables, and per-account quota rows. doQuery
 * picks a branch by metric name. For an admin caller it resolves the requested enabled projects to
 * their accounts through getIAM2ProjectAccountUuid, builds per-account usage and quota maps, and
 * pairs them in getAccountResourceQuota into one record per account. Any other caller gets a
 * single percentage for its own account. The helpers getAccountUseResourceNumber and
 * getAccountQuotaValue each have a list form returning maps keyed by account UUID and a
 * single-account form returning one Long.
 */
package org.fenlario.zwatch.mysql;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Tuple;

import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.affinitygroup.AffinityGroupVO;
import org.fenlario.header.core.StaticInit;
import org.fenlario.header.identity.AccountConstant;
import org.fenlario.header.identity.AccountResourceRefVO;
import org.fenlario.header.identity.QuotaVO;
import org.fenlario.header.identity.QuotaVO_;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.network.l2.L2NetworkVO;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.storage.backup.VolumeBackupVO;
import org.fenlario.header.storage.snapshot.VolumeSnapshotVO;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmInstanceVO;
import org.fenlario.header.volume.VolumeStatus;
import org.fenlario.header.volume.VolumeType;
import org.fenlario.header.volume.VolumeVO;
import org.fenlario.iam2.entity.IAM2ProjectAccountRefVO;
import org.fenlario.iam2.entity.ProjectState;
import org.fenlario.network.l2.vxlan.vxlanNetwork.VxlanNetworkFactory;
import org.fenlario.network.securitygroup.SecurityGroupVO;
import org.fenlario.network.service.eip.EipVO;
import org.fenlario.network.service.lb.LoadBalancerListenerVO;
import org.fenlario.network.service.lb.LoadBalancerVO;
import org.fenlario.network.service.portforwarding.PortForwardingRuleVO;
import org.fenlario.network.service.vip.VipVO;
import org.fenlario.pciDevice.PciDeviceType;
import org.fenlario.zwatch.datatype.AccountResourceQuotaData;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.namespace.IAM2ProjectCountNamespace;

/**
 * Query backend for the project-count namespace that overrides doQuery from AbstractMysqlNamespace
 * and adds private query helpers. Apart from two quota-name strings it holds no instance state, so
 * every result comes from fresh database reads on each call.
 */
public class IAM2ProjectMysqlNamespace extends AbstractMysqlNamespace {
    /**
     * Quota names read from the quota table by the backup capacity and backup count branches. Both
     * branches pass these fields instead of inline literals, so changing a value here changes
     * which quota row those branches read.
     */
    private String VOLUME_BACKUP_SIZE = "volume.backup.size";
    private String VOLUME_BACKUP_NUM = "volume.backup.num";

    /**
     * Hands the namespace to AbstractMysqlNamespace; this class adds no construction state of its
     * own.
     */
    public IAM2ProjectMysqlNamespace(Namespace namespace) {
        super(namespace);
    }

    /**
     * Runs at static initialization and records in MysqlNamespace.namespacesClasses that
     * IAM2ProjectCountNamespace maps to this class. Without this entry that map holds no link from
     * the namespace to this backend.
     */
    @StaticInit
    static void staticInit(){
        MysqlNamespace.namespacesClasses.put(IAM2ProjectCountNamespace.class, IAM2ProjectMysqlNamespace.class);
    }

    /**
     * Returns datapoints for one quota metric. An empty label list returns an empty list before
     * any query runs, and a metric name that matches no branch returns null. Every branch splits
     * on the caller's permission. Admins get one usage record per account of the selected enabled
     * projects, converted by transformResourceQuotaUsageToDataPointList. Other callers get one
     * percentage for their own account, from transformSingleValueToDataPointList.
     */
    @Override
    protected List<Datapoint> doQuery(MetricQueryObject queryObject){
        // Labels are required even on the non-admin path, which never reads them, so a query with
        // no labels at all yields no datapoints for any caller.
        if (queryObject.getLabels().size() == 0){
            return new ArrayList<>();
        }

        // Only the projectUuid label narrows the project set. The loop skips other labels, and the
        // break means the first projectUuid label found wins.
        String resourceLabelName = IAM2ProjectCountNamespace.LabelNames.projectUuid.toString();
        List<String> projectUuids = null;
        for(Label label : queryObject.getLabels()){
            if(resourceLabelName.equals(label.getKey())){
                // A value is split on the pipe character into project UUIDs, so "p1|p2" becomes
                // [p1, p2]. Any value containing an asterisk becomes an empty list, and a missing
                // label leaves the variable null. getIAM2ProjectAccountUuid treats both of these
                // as no filter and returns the accounts of every enabled project.
                projectUuids = !label.getValue().contains("*") ? Arrays.asList(label.getValue().split("\\|")) : new ArrayList<>();
                break;
            }
        }

        // VM count quota: counts VMs referenced by the account in any state except Destroyed and
        // measures them against the vm.totalNum quota.
        if(queryObject.getMetricName().equals(IAM2ProjectCountNamespace.VmQuotaUsedInPercent.getName())){
            // isAdminPermission on the caller's account UUID selects the path. Only the admin path
            // reads projectUuids; the other path always uses the caller's own account.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                // Keys are account UUIDs and values are the project UUID each account belongs to.
                // This map alone decides which accounts get a record, so accounts with no usage
                // still appear, with a zero count.
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                // The key set is copied into a list because the in(:accountUuids) parameters of
                // the queries below are bound from a List.
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                // No enabled project matched. Returning here skips every grouped query and keeps
                // an empty list out of the in(:accountUuids) parameter.
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                // The join to VmInstanceVO keeps only references whose resource is a VM row in a
                // state other than Destroyed, grouped by account. An account with no such VM
                // returns no row and is absent from the map built below.
                List<Tuple> listCount = SQL.New("select ref.accountUuid, count(ref.resourceUuid) from AccountResourceRefVO ref, VmInstanceVO vm where ref.accountUuid in(:accountUuids) and ref.resourceType= :type and vm.uuid = ref.resourceUuid and vm.state != :state group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("type", VmInstanceVO.class.getSimpleName())
                        .param("state", VmInstanceState.Destroyed).list();
                // Column 0 of each tuple is the account UUID and column 1 the count, following the
                // order of the select clause.
                Map<String,Long> accountResourceCount = new HashMap<>();
                for(Tuple t : listCount){
                    accountResourceCount.put(t.get(0, String.class), t.get(1, Long.class));
                }
                // Reads the vm.totalNum quota rows for the same accounts. An account without such
                // a row is absent from the map, and getAccountResourceQuota then reports quota 0
                // for it.
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "vm.totalNum");
                // On the admin path usage and quota stay raw: each record carries the account, its
                // project UUID, the label name, the use count and the quota, and no percentage is
                // computed here.
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            // Non-admin path: same filter as the admin query, but limited to the caller's account
            // and ungrouped, so the count comes back as one Long that is 0 when nothing matches.
            Long value = SQL.New("select count(ref.resourceUuid) from AccountResourceRefVO ref, VmInstanceVO vm where ref.accountUuid=:accountUuid and ref.resourceType= :type and vm.uuid = ref.resourceUuid and vm.state != :state", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid()).param("type", VmInstanceVO.class.getSimpleName())
                    .param("state", VmInstanceState.Destroyed).find();
            // The caller's own vm.totalNum quota, read per call; the next line unboxes it for the
            // zero test.
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "vm.totalNum");
            // Multiplying by 1.0 forces floating-point division. With value 3 and quota 10, long
            // division would give 0, but 3.0 / 10 * 100 gives 30.0. A quota of 0 short-circuits to
            // 0 instead of dividing.
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.RunningVMInPercent.getName())){
            // Running-VM metric: counts only VMs in Running state and measures them against the
            // vm.num quota rather than vm.totalNum.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                // Uses equality on Running where the VM quota branch uses inequality on Destroyed;
                // the join and grouping are otherwise the same.
                List<Tuple> listCount = SQL.New("select ref.accountUuid, count(ref.resourceUuid) from AccountResourceRefVO ref, VmInstanceVO vm where ref.accountUuid in(:accountUuids) and ref.resourceType= :type and vm.uuid = ref.resourceUuid and vm.state = :state group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("type", VmInstanceVO.class.getSimpleName())
                        .param("state", VmInstanceState.Running).list();
                Map<String,Long> accountVmRunning = new HashMap<>();
                for(Tuple t : listCount){
                    accountVmRunning.put(t.get(0, String.class), t.get(1, Long.class));
                }
                // Quota name vm.num pairs with the running counts, so an account's record shows
                // running VMs against that limit.
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "vm.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountVmRunning, accountQuota, resourceLabelName));
            }
            // Single-account running count. With 2 running VMs and a vm.num quota of 8, the return
            // computes 2.0 / 8 * 100 = 25.0.
            Long running = SQL.New("select count(ref.resourceUuid) from AccountResourceRefVO ref, VmInstanceVO vm where ref.accountUuid=:accountUuid and ref.resourceType= :type and vm.uuid = ref.resourceUuid and vm.state = :state", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid()).param("type", VmInstanceVO.class.getSimpleName())
                    .param("state", VmInstanceState.Running).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "vm.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : running * 1.0 / quota * 100);

        }else if(queryObject.getMetricName().equals(IAM2ProjectCountNamespace.CPUQuotaUsedInPercent.getName())){
            // CPU metric: sums vm.cpuNum over the account's non-destroyed VMs, so it measures
            // cores, not VM count, against the vm.cpuNum quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                // The sum is grouped by account. An account whose VMs are all destroyed, or that
                // has none, has no row and gets use 0 from getAccountResourceQuota.
                List<Tuple> tuples = SQL.New("select ref.accountUuid, sum(vm.cpuNum) from VmInstanceVO vm, AccountResourceRefVO ref " +
                        "where vm.uuid = ref.resourceUuid and ref.accountUuid in (:accountUuids) and ref.resourceType = :type and vm.state != :state group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("type", VmInstanceVO.class.getSimpleName())
                        .param("state", VmInstanceState.Destroyed).list();
                Map<String,Long> accountUseCpuNum = new HashMap<>();
                for(Tuple t : tuples){
                    accountUseCpuNum.put(t.get(0, String.class), t.get(1, Long.class));
                }
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "vm.cpuNum");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountUseCpuNum, accountQuota, resourceLabelName));
            }
            // An aggregate sum over zero rows yields null rather than 0. That is why the return
            // below replaces a null value with 0 before dividing, unlike the count branches.
            Long value = SQL.New("select sum(vm.cpuNum) from VmInstanceVO vm , AccountResourceRefVO ref " +
                    "where vm.uuid = ref.resourceUuid and ref.accountUuid = :accountUuid and ref.resourceType = :type " +
                    "and vm.state != :state", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid()).param("type", VmInstanceVO.class.getSimpleName())
                    .param("state", VmInstanceState.Destroyed).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "vm.cpuNum");
            // With 6 cores used and a quota of 24, the result is 6.0 / 24 * 100 = 25.0; a null sum
            // gives 0.0.
            return transformSingleValueToDataPointList(quota == 0 ? 0 : (value == null ? 0 : value) * 1.0 / quota * 100);

        }else if(queryObject.getMetricName().equals(IAM2ProjectCountNamespace.MemoryQuotaUsedInPercent.getName())){
            // Memory metric: sums vm.memorySize over non-destroyed VMs and compares it unit for
            // unit with the vm.memorySize quota value.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                List<Tuple> tuples = SQL.New("select ref.accountUuid, sum(vm.memorySize) from VmInstanceVO vm , AccountResourceRefVO ref " +
                        "where vm.uuid = ref.resourceUuid and ref.accountUuid in(:accountUuids) and ref.resourceType = :type and vm.state != :state group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("type", VmInstanceVO.class.getSimpleName())
                        .param("state", VmInstanceState.Destroyed).list();
                Map<String,Long> accountUseMemoryNum = new HashMap<>();
                for(Tuple t : tuples){
                    accountUseMemoryNum.put(t.get(0, String.class), t.get(1, Long.class));
                }
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "vm.memorySize");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountUseMemoryNum, accountQuota, resourceLabelName));
            }
            // Single-account memory sum, null when the account has no matching VMs; the return
            // guards that case the same way as the CPU branch.
            Long value = SQL.New("select sum(vm.memorySize) from VmInstanceVO vm , AccountResourceRefVO ref " +
                    "where vm.uuid = ref.resourceUuid and ref.accountUuid = :accountUuid and ref.resourceType = :type " +
                    "and vm.state != :state", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid()).param("type", VmInstanceVO.class.getSimpleName())
                    .param("state", VmInstanceState.Destroyed).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "vm.memorySize");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : (value == null ? 0 : value) * 1.0 / quota * 100);

        }else if(queryObject.getMetricName().equals(IAM2ProjectCountNamespace.GPUQuotaUsedInPercent.getName())){
            // GPU metric: usage is the number of GPU PCI devices attached to the account's VMs,
            // against the gpu.num quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                // Counts PCI device rows joined through the account's VMs whose type is either of
                // the two GPU device types, so a VM holding two GPU devices adds 2. This query has
                // no VM state condition.
                List<Tuple>  tuples = SQL.New("select ref.accountUuid, count(1) from PciDeviceVO pci, AccountResourceRefVO ref, VmInstanceVO vm " +
                        "where ref.resourceUuid = vm.uuid  and pci.vmInstanceUuid = vm.uuid  " +
                        "and ref.accountUuid in(:accountUuids) and ref.resourceType = :type " +
                        "and (pci.type = :DeviceType1 or pci.type= :DeviceType2) group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("type", VmInstanceVO.class.getSimpleName())
                        .param("DeviceType1", PciDeviceType.GPU_3D_Controller)
                        .param("DeviceType2", PciDeviceType.GPU_Video_Controller).list();
                Map<String,Long> accountUseGpuNum = new HashMap<>();
                for(Tuple t : tuples){
                    accountUseGpuNum.put(t.get(0, String.class), t.get(1, Long.class));
                }
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "gpu.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountUseGpuNum, accountQuota, resourceLabelName));
            }
            // count(1) over the three-way join always returns a Long, so the percentage below
            // needs no null guard.
            Long value = SQL.New("select count(1)  from PciDeviceVO pci, AccountResourceRefVO ref, VmInstanceVO vm " +
                    "where ref.resourceUuid = vm.uuid  and pci.vmInstanceUuid = vm.uuid and ref.accountUuid = :accountUuid " +
                    "and ref.resourceType = :type and (pci.type = :DeviceType1 or pci.type= :DeviceType2)", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid()).param("type", VmInstanceVO.class.getSimpleName())
                    .param("DeviceType1", PciDeviceType.GPU_3D_Controller)
                    .param("DeviceType2", PciDeviceType.GPU_Video_Controller).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "gpu.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if(queryObject.getMetricName().equals(IAM2ProjectCountNamespace.AffinityGroupQuotaUsedInPercent.getName())){
            // Affinity group metric. This branch and the other plain-count branches below count
            // references in AccountResourceRefVO of the given type only, with no join to the
            // resource's own table.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, AffinityGroupVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "affinitygroup.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            // The single-account overload of getAccountUseResourceNumber returns the reference
            // count as one Long, compared with affinitygroup.num.
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), AffinityGroupVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "affinitygroup.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.VolumeSnapshotQuotaUsedInPercent.getName())){
            // Snapshot metric: counts VolumeSnapshotVO references per account against
            // snapshot.volume.num.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount =  getAccountUseResourceNumber(projectAccountUuids, VolumeSnapshotVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "snapshot.volume.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), VolumeSnapshotVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "snapshot.volume.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.VolumeDataQuotaUsedInPercent.getName())){
            // Data volume metric: counts only volumes of type Data in Ready status, against
            // volume.data.num.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                // Joins VolumeVO to check type and status, so references to root volumes or to
                // volumes in any other status are left out of the count.
                List<Tuple> tuples = SQL.New("select ref.accountUuid, count(vo) from VolumeVO vo, AccountResourceRefVO ref where " +
                        "vo.uuid = ref.resourceUuid and ref.resourceType =:resourceType and ref.accountUuid in (:accountUuids) " +
                        "and vo.type = :type and vo.status = :status group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids)
                        .param("resourceType", VolumeVO.class.getSimpleName()).param("type", VolumeType.Data)
                        .param("status", VolumeStatus.Ready).list();
                Map<String,Long> accountResourceCount = new HashMap<>();
                for(Tuple t : tuples){
                    accountResourceCount.put(t.get(0, String.class), t.get(1, Long.class));
                }
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "volume.data.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            // Same type and status filter for the caller's account alone. With 4 matching volumes
            // and a quota of 10, the result is 40.0.
            Long value = SQL.New("select count(vo) from VolumeVO vo, AccountResourceRefVO ref where " +
                    "vo.uuid = ref.resourceUuid and ref.resourceType =:resourceType and ref.accountUuid=:accountUuid " +
                    "and vo.type = :type and vo.status = :status", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid())
                    .param("resourceType", VolumeVO.class.getSimpleName()).param("type", VolumeType.Data)
                    .param("status", VolumeStatus.Ready).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "volume.data.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.VolumeCapacityQuotaUsedInPercent.getName())){
            // Volume capacity metric: sums vo.size rather than counting volumes, against the
            // volume.capacity quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                // The quota is read before usage here, unlike most branches. The two reads are
                // independent, so the order does not change the result.
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "volume.capacity");
                // Includes volumes of every type and skips only those in NotInstantiated status,
                // so sizes of volumes that are not yet instantiated never add to usage.
                List<Tuple> tuples = SQL.New("select ref.accountUuid, sum(vo.size) from VolumeVO vo , AccountResourceRefVO ref " +
                        "where vo.uuid = ref.resourceUuid and ref.accountUuid in(:accountUuids) and ref.resourceType = :type and vo.status != :status group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("type", VolumeVO.class.getSimpleName())
                        .param("status", VolumeStatus.NotInstantiated).list();
                Map<String,Long> accountUseVolumeCapacity = new HashMap<>();
                for(Tuple t : tuples){
                    accountUseVolumeCapacity.put(t.get(0, String.class), t.get(1, Long.class));
                }
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountUseVolumeCapacity, accountQuota, resourceLabelName));
            }
            // Single-account size sum with the same status filter. A null sum for an account
            // without counted volumes becomes 0 in the return.
            Long value = SQL.New("select sum(vo.size) from VolumeVO vo, AccountResourceRefVO ref where " +
                    "vo.uuid = ref.resourceUuid and ref.resourceType =:type and ref.accountUuid=:accountUuid " +
                    "and vo.status != :status", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid())
                    .param("type", VolumeVO.class.getSimpleName()).param("status", VolumeStatus.NotInstantiated).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "volume.capacity");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : (value == null ? 0 : value) * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.ImageQuotaUsedInPercent.getName())){
            // Image count metric: compares ImageVO references with the image.num quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, ImageVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "image.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), ImageVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "image.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.ImageCapacityQuotaUsedInPercent.getName())){
            // Image capacity metric: measures stored image bytes against the image.size quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "image.size");
                // Sums actualSize rather than size, with no status filter, grouped by account.
                List<Tuple> tuples = SQL.New("select ref.accountUuid, sum(vo.actualSize) from ImageVO vo , AccountResourceRefVO ref " +
                        "where vo.uuid = ref.resourceUuid and ref.accountUuid in(:accountUuids) and ref.resourceType = :type group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("type", ImageVO.class.getSimpleName()).list();
                // Despite its name, this map holds per-account image actualSize totals.
                Map<String,Long> accountUseVolumeCapacity = new HashMap<>();
                for(Tuple t : tuples){
                    accountUseVolumeCapacity.put(t.get(0, String.class), t.get(1, Long.class));
                }
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountUseVolumeCapacity, accountQuota, resourceLabelName));
            }
            // Single-account actualSize sum, which can be null, so the return applies the
            // null-to-zero guard.
            Long value = SQL.New("select sum(vo.actualSize) from ImageVO vo, AccountResourceRefVO ref where " +
                    "vo.uuid = ref.resourceUuid and ref.resourceType=:type and ref.accountUuid=:accountUuid", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid())
                    .param("type", ImageVO.class.getSimpleName()).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "image.size");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : (value == null ? 0 : value) * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.BackupStorageCapacityQuotaUsedInPercent.getName())){
            // Backup capacity metric: the total size of the account's volume backups against the
            // quota named by VOLUME_BACKUP_SIZE.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                // Sums VolumeBackupVO size for each account's backup references, with no status
                // filter.
                List<Tuple> tuples = SQL.New("select ref.accountUuid, sum(vo.size) from VolumeBackupVO vo , AccountResourceRefVO ref " +
                        "where vo.uuid = ref.resourceUuid and ref.accountUuid in(:accountUuids) and ref.resourceType =:type group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("type", VolumeBackupVO.class.getSimpleName()).list();
                // The values put here are used sizes summed from backup rows, whatever the map's
                // name says.
                Map<String,Long> accountAvailableBackupStorageCapacity = new HashMap<>();
                for(Tuple t : tuples){
                    accountAvailableBackupStorageCapacity.put(t.get(0, String.class), t.get(1, Long.class));
                }
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, VOLUME_BACKUP_SIZE);
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountAvailableBackupStorageCapacity, accountQuota, resourceLabelName));
            }
            // Single-account backup size sum. A null result for an account with no backups becomes
            // 0 in the return.
            Long value = SQL.New("select sum(vo.size) from VolumeBackupVO  vo, AccountResourceRefVO ref where " +
                    "vo.uuid = ref.resourceUuid and ref.resourceType=:type and ref.accountUuid=:accountUuid", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid())
                    .param("type", VolumeBackupVO.class.getSimpleName()).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), VOLUME_BACKUP_SIZE);
            return transformSingleValueToDataPointList(quota == 0 ? 0 : (value == null ? 0 : value) * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.BackupStorageQuotaUsedInPercent.getName())){
            // Backup count metric: counts VolumeBackupVO references per account against the quota
            // named by VOLUME_BACKUP_NUM.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, VolumeBackupVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, VOLUME_BACKUP_NUM);
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), VolumeBackupVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), VOLUME_BACKUP_NUM);
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.VxlanNetworkQuotaUsedInPercent.getName())){
            // VXLAN metric: counts the account's L2 networks whose type string equals
            // VxlanNetworkFactory.type, against the vxlan.num quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                // Counts distinct accounts that own at least one such L2 network. The grouped
                // query below returns one row per account, so this number is its row count and is
                // passed to paginate as the bound.
                long count =  SQL.New("select count(distinct ref.accountUuid) from AccountResourceRefVO ref, L2NetworkVO l2 " +
                        "where ref.accountUuid in (:accountUuids) and ref.resourceType= :resourceType and ref.resourceUuid = l2.uuid " +
                        "and l2.type = :type", Long.class)
                        .param("accountUuids", projectAccountUuids).param("resourceType", L2NetworkVO.class.getSimpleName())
                        .param("type", VxlanNetworkFactory.type.toString()).find();
                Map<String,Long> accountResourceCount = new HashMap<>();
                // Grouped per-account VXLAN counts read through limit(1000) and paginate. The join
                // on l2.type leaves out every L2 network of another type that the account
                // references.
                SQL.New("select ref.accountUuid, count(ref.resourceUuid) from AccountResourceRefVO ref, L2NetworkVO l2 " +
                        "where ref.accountUuid in (:accountUuids) and ref.resourceType= :resourceType and ref.resourceUuid = l2.uuid " +
                        "and l2.type = :type group by ref.accountUuid", Tuple.class)
                        .param("accountUuids", projectAccountUuids).param("resourceType", L2NetworkVO.class.getSimpleName())
                        .param("type", VxlanNetworkFactory.type.toString()).limit(1000).paginate(count, (List<Tuple> tuples)-> {
                    // Each tuple is account UUID then count. The callback writes into the map
                    // declared just above, which the lambda can capture because that variable is
                    // never reassigned.
                    tuples.forEach(t -> {
                        accountResourceCount.put(t.get(0, String.class), t.get(1, Long.class));
                    });
                });
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "vxlan.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            // Single-account VXLAN count with the same L2 type filter. It uses count, so the value
            // is never null.
            Long value = SQL.New("select count(l2.uuid)  from AccountResourceRefVO ref, L2NetworkVO l2 " +
                    "where ref.resourceType= :resourceType and ref.resourceUuid = l2.uuid " +
                    "and l2.type = :type and ref.accountUuid = :accountUuid", Long.class)
                    .param("accountUuid", queryObject.getAccountUuid()).param("resourceType", L2NetworkVO.class.getSimpleName())
                    .param("type", VxlanNetworkFactory.type.toString()).find();
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "vxlan.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.L3NetworkQuotaUsedInPercent.getName())){
            // L3 network metric: counts L3NetworkVO references per account against the l3.num
            // quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, L3NetworkVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "l3.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), L3NetworkVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "l3.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.SecurityGroupQuotaUsedInPercent.getName())){
            // Security group metric: counts SecurityGroupVO references against the
            // securityGroup.num quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, SecurityGroupVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "securityGroup.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), SecurityGroupVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "securityGroup.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.VipQuotaUsedInPercent.getName())){
            // VIP metric: counts VipVO references against the vip.num quota.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, VipVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "vip.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), VipVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "vip.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.EipQuotaUsedInPercent.getName())){
            // EIP metric: counts EipVO references against the eip.num quota.
            if(AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, EipVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "eip.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), EipVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "eip.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.PortForwardQuotaUsedInPercent.getName())){
            // Port forwarding metric: counts PortForwardingRuleVO references against the
            // portForwarding.num quota.
            if(AccountConstant.isAdminPermission(queryObject.getAccountUuid())){
                Map<String,String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused)-> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0){
                    return new ArrayList<>();
                }
                Map<String,Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, PortForwardingRuleVO.class.getSimpleName());
                Map<String,Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "portForwarding.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), PortForwardingRuleVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "portForwarding.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.LoadBalancerQuotaUsedInPercent.getName())){
            // Load balancer metric: counts LoadBalancerVO references against the loadBalancer.num
            // quota.
            if(AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String, String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused) -> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0) {
                    return new ArrayList<>();
                }
                Map<String, Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, LoadBalancerVO.class.getSimpleName());
                Map<String, Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "loadBalancer.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), LoadBalancerVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "loadBalancer.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);

        }else if (queryObject.getMetricName().equals(IAM2ProjectCountNamespace.LoadBalancerListenerQuotaUsedInPercent.getName())){
            // Listener metric: counts LoadBalancerListenerVO references against the listener.num
            // quota; every branch above returns before reaching the end of the chain.
            if (AccountConstant.isAdminPermission(queryObject.getAccountUuid())) {
                Map<String, String> accountResourceRef = getIAM2ProjectAccountUuid(projectUuids);
                List<String> projectAccountUuids = new ArrayList<>();
                accountResourceRef.forEach((key, unused) -> projectAccountUuids.add(key));
                if (projectAccountUuids.size() == 0) {
                    return new ArrayList<>();
                }
                Map<String, Long> accountResourceCount = getAccountUseResourceNumber(projectAccountUuids, LoadBalancerListenerVO.class.getSimpleName());
                Map<String, Long> accountQuota = getAccountQuotaValue(projectAccountUuids, "listener.num");
                return transformResourceQuotaUsageToDataPointList(getAccountResourceQuota(accountResourceRef, accountResourceCount, accountQuota, resourceLabelName));
            }
            Long value = getAccountUseResourceNumber(queryObject.getAccountUuid(), LoadBalancerListenerVO.class.getSimpleName());
            Long quota = getAccountQuotaValue(queryObject.getAccountUuid(), "listener.num");
            return transformSingleValueToDataPointList(quota == 0 ? 0 : value * 1.0 / quota * 100);
        }

        // Reached only when the metric name matches none of the branches. Callers then get null,
        // not the empty list returned for missing labels or for projects without accounts.
        return null;
    }

    /**
     * List form: counts references of one resource type for each listed account in a single
     * grouped query. Returns a map from account UUID to count that leaves out accounts with no
     * references.
     */
    private Map<String, Long> getAccountUseResourceNumber(List<String> accountUuids, String resourceType) {
        // Row count of the whole reference table, not of the filtered result. It is handed to
        // paginate as the bound, while limit(1000) sets the page size.
        long count = Q.New(AccountResourceRefVO.class).count();
        Map<String,Long> accountResourceNumber = new HashMap<>();
        // Grouping by account gives at most one row per account. The callback stores each row in
        // the map declared above, which is returned once paginate finishes.
        SQL.New("select ref.accountUuid, count(ref.resourceUuid) from AccountResourceRefVO ref where ref.accountUuid in (:accountUuids) " +
                "and ref.resourceType= :type group by ref.accountUuid", Tuple.class)
                .param("accountUuids", accountUuids).param("type", resourceType).limit(1000).paginate(count, (List<Tuple> tuples) -> {
            tuples.forEach(t -> {
                accountResourceNumber.put(t.get(0, String.class), t.get(1, Long.class));
            });
        });
        return accountResourceNumber;
    }

    /**
     * Single-account form: counts the account's references of the given type. An ungrouped count
     * query returns one row, so callers use the Long without a null check.
     */
    private Long getAccountUseResourceNumber(String accountUuid, String name) {
        return SQL.New("select count(ref.resourceUuid) from AccountResourceRefVO ref where ref.accountUuid=:accountUuid " +
                "and ref.resourceType= :type", Long.class)
                .param("accountUuid", accountUuid).param("type", name).find();
    }

    /**
     * List form of the quota lookup: selects identity UUID and value from QuotaVO rows that carry
     * the given quota name and whose identity is in the list, keyed by identity UUID.
     */
    private Map<String,Long> getAccountQuotaValue(List<String> accountUuids, String name){
        List<Tuple> tupleQuotas = Q.New(QuotaVO.class)
                .select(QuotaVO_.identityUuid, QuotaVO_.value)
                .in(QuotaVO_.identityUuid, accountUuids)
                .eq(QuotaVO_.name, name).listTuple();
        Map<String,Long> accountQuota = new HashMap<>();
        // An account with no row for this quota name stays out of the map, and
        // getAccountResourceQuota then reports it with quota 0.
        for(Tuple t :tupleQuotas){
            accountQuota.put(t.get(0, String.class), t.get(1, Long.class));
        }
        return accountQuota;
    }

    /**
     * Single-account quota lookup that returns the value column through findValue. The callers in
     * doQuery unbox the result directly in their quota == 0 test.
     */
    private Long getAccountQuotaValue(String accountUuid, String name){
        return Q.New(QuotaVO.class).select(QuotaVO_.value)
                .eq(QuotaVO_.identityUuid, accountUuid)
                .eq(QuotaVO_.name, name).findValue();
    }

    /**
     * Resolves project UUIDs to the accounts linked to them, keeping only projects in Enabled
     * state. Returns a map from account UUID to project UUID. If one account is linked to several
     * matching projects, the row read last overwrites the earlier ones, so each account keeps a
     * single project.
     */
    private Map<String,String> getIAM2ProjectAccountUuid(List<String> projectUuids) {
        // Total size of the project-account reference table, used as the pagination bound by both
        // query forms below.
        long count = Q.New(IAM2ProjectAccountRefVO.class).count();
        Map<String,String> accountResourceRef = new HashMap<>();
        String sql = "SELECT ref.accountUuid, ref.projectUuid FROM IAM2ProjectAccountRefVO ref, IAM2ProjectVO iam2 " +
                "where ref.projectUuid = iam2.uuid and iam2.state = :state";
        // Null and empty both mean no project filter. A missing projectUuid label and a wildcard
        // value both land here and return the accounts of every enabled project.
        if (projectUuids == null || projectUuids.size() <= 0){
            SQL.New(sql, Tuple.class).param("state", ProjectState.Enabled).limit(1000).paginate(count, (List<Tuple> tuples)-> {
                tuples.forEach(t -> {
                    accountResourceRef.put(t.get(0, String.class), t.get(1, String.class));
                });
            });
        } else {
            // The in-clause is appended only on this path, where there are UUIDs to bind, so the
            // unfiltered query never references :projectUuids.
            sql = sql +  " and ref.projectUuid in (:projectUuids)";
            SQL.New(sql, Tuple.class).param("state", ProjectState.Enabled).param("projectUuids", projectUuids).limit(1000).paginate(count, (List<Tuple> tuples)-> {
                tuples.forEach(t -> {
                    accountResourceRef.put(t.get(0, String.class), t.get(1, String.class));
                });
            });
        }
        return accountResourceRef;
    }

    /**
     * Builds one AccountResourceQuotaData per entry of accountResourceRef, so the admin result
     * lists exactly the accounts of the selected enabled projects, whatever the usage maps
     * contain. The project UUID goes into resourceUuid, and resourceName gets the passed label
     * name, which is projectUuid in every call from doQuery.
     */
    private List<AccountResourceQuotaData> getAccountResourceQuota(Map<String,String> accountResourceRef, Map<String,Long> accountResourceNumber, Map<String,Long> accountQuota, String resourceName){
        List<AccountResourceQuotaData> list = new ArrayList<>();
        accountResourceRef.forEach((key, value)-> {
            AccountResourceQuotaData resourceQuota = new AccountResourceQuotaData();
            resourceQuota.setAccountUuid(key);
            resourceQuota.setResourceUuid(value);
            resourceQuota.setResporceName(resourceName);
            // Missing usage becomes 0. An account with no VMs has no row in the grouped VM count,
            // so it is reported with use 0 rather than skipped.
            resourceQuota.setUseNumber(accountResourceNumber.get(key) == null ? 0 : accountResourceNumber.get(key));
            // A missing quota row likewise becomes 0. The record keeps raw numbers, so no division
            // happens in this method and a zero quota cannot trigger one here.
            resourceQuota.setQuota(accountQuota.get(key) == null ? 0 : accountQuota.get(key));
            list.add(resourceQuota);
        });
        return list;
    }
}
