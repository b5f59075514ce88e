/*
 * Runs as a Component: start submits a Tracker to the thread facility and keeps its Future, and
 * stop cancels it. Every check reads one host-namespace metric for one host through
 * getMetricDataList, which asks ZWatchManager with a GetMetricDataMsg and passes the reply to a
 * completion made for that metric. Each method that takes a host uuid and a completion has two
 * halves: an entry that builds an AspectJ JoinPoint from a prebuilt static part and hands it with
 * a closure to around, and a static body that does the work. The static access$N entries route
 * outside callers, such as Tracker, to the private methods.
 */
package org.fenlario.zwatch.host;

import java.util.List;
import java.util.concurrent.Future;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.header.Component;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.ZWatchManager;
import org.fenlario.zwatch.api.GetMetricDataMsg;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.namespace.HostAbstractNamespace;
import org.fenlario.zwatch.namespace.HostNamespace;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Keeps the hardware status of every connected host (HostHwMonitorStatusVO) from the host metrics:
 * the Tracker runs syncHostHwMonitor for each host, whose share flow (HostHwStatusMonitor$1) asks
 * one check after another. The advised methods run inside the platform's async-safe advice through
 * their HostHwStatusMonitor$AjcClosureN, whose bodies are the static *_aroundBodyN methods below.
 */
public class HostHwStatusMonitor implements Component {
    /**
     * Package-visible so that Tracker$1 can log each host's outcome through it.
     */
    static final CLogger logger = Utils.getLogger(HostHwStatusMonitor.class);

    @Autowired
    DatabaseFacade dbf;
    /**
     * Schedules the Tracker in start.
     */
    @Autowired
    ThreadFacade thdf;
    /**
     * Answers every metric read made in getMetricDataList_aroundBody20.
     */
    @Autowired
    ZWatchManager zwatchManager;

    /**
     * Future of the submitted Tracker; it stays null until start runs, which is why stop checks it
     * before cancelling.
     */
    private Future<?> tracker;

    /**
     * Made once when the class loads and used only to build the static join-point parts below.
     */
    private static final Factory ajc$factory = new Factory("HostHwStatusMonitor.java", HostHwStatusMonitor.class);

    /**
     * Builds a method-execution static part for a void method of this class; modifiers is passed
     * through unchanged, and paramTypes lists the parameter type names in order, joined by colons.
     */
    private static JoinPoint.StaticPart sjp(String name, String modifiers, String paramTypes) {
        return ajc$factory.makeSJP("method-execution",
                ajc$factory.makeMethodSig(modifiers, name, "org.fenlario.zwatch.host.HostHwStatusMonitor", paramTypes, "", "", "void"), 0);
    }

    /**
     * One static part per advised method, shared by every call of that method; the colon-separated
     * types follow the method's own parameters, so a changed signature means changing its string
     * here too.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0 = sjp("syncHostHwMonitor", "2", "java.lang.String:org.fenlario.header.core.Completion");
    private static final JoinPoint.StaticPart ajc$tjp_1 = sjp("syncHostTemperatureStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_2 = sjp("syncRaidStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_3 = sjp("syncFanStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_4 = sjp("syncHostPowerSupplyStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_5 = sjp("syncHostGpuStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_6 = sjp("syncHostNetworkStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_7 = sjp("syncHostDiskStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_8 = sjp("syncHostMemoryStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_9 = sjp("syncHostCpuStatus", "2", "java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    /**
     * The only four-parameter signature, the one for getMetricDataList.
     */
    private static final JoinPoint.StaticPart ajc$tjp_10 = sjp("getMetricDataList", "2", "java.lang.String:java.lang.String:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    /**
     * The access$N parts describe the static entries, whose first parameter is the monitor itself;
     * ajc$tjp_12 to ajc$tjp_19 map in order to access$3 to access$10.
     */
    private static final JoinPoint.StaticPart ajc$tjp_11 = sjp("access$2", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.Completion");
    private static final JoinPoint.StaticPart ajc$tjp_12 = sjp("access$3", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_13 = sjp("access$4", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_14 = sjp("access$5", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_15 = sjp("access$6", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_16 = sjp("access$7", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_17 = sjp("access$8", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_18 = sjp("access$9", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");
    private static final JoinPoint.StaticPart ajc$tjp_19 = sjp("access$10", "1008", "org.fenlario.zwatch.host.HostHwStatusMonitor:java.lang.String:org.fenlario.header.core.ReturnValueCompletion");

    /**
     * Single funnel into AsyncSafeAspect's around advice; every entry in this class calls it, and
     * the advice receives the closure first and the join point second.
     */
    private static void around(JoinPoint jp, AroundClosure closure) {
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(closure, jp);
    }

    /**
     * Returns true as soon as the Tracker is submitted, without waiting for its first run.
     */
    @Override
    public boolean start() {
        tracker = thdf.submitPeriodicTask(new HostHwStatusMonitor$Tracker(this));
        return true;
    }

    @Override
    public boolean stop() {
        // Covers a stop that comes before any start; cancel(true) also allows a Tracker run that
        // is in progress to be interrupted.
        if (tracker != null) {
            tracker.cancel(true);
        }
        return true;
    }

    /**
     * Entry for one host's whole hardware sync; the JoinPoint records this as both this and
     * target, plus the two arguments.
     */
    private void syncHostHwMonitor(String hostUuid, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this, hostUuid, completion);
        // The closure array holds this, the arguments and the join point, in the same order as the
        // body's parameters.
        around(jp, new HostHwStatusMonitor$AjcClosure1(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Hands the caller's completion to a new HostHwStatusMonitor$1 and starts it; the completion
     * is not called here, and the method returns once start returns.
     */
    static final void syncHostHwMonitor_aroundBody0(HostHwStatusMonitor ajc$this, String hostUuid, Completion completion, JoinPoint jp) {
        new HostHwStatusMonitor$1(ajc$this, completion, hostUuid).start();
    }

    /**
     * Same two-half pattern as syncHostHwMonitor, using ajc$tjp_1 and
     * HostHwStatusMonitor$AjcClosure3.
     */
    private void syncHostTemperatureStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure3(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Reads PhysicalTemperatureStatus for this host. The caller's completion is passed twice to
     * HostHwStatusMonitor$2: first in the position where Tracker$1's constructor takes its
     * AsyncBackup, then again next to the host uuid. The empty array means no further backups.
     */
    static final void syncHostTemperatureStatus_aroundBody2(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalTemperatureStatus.getName(), new HostHwStatusMonitor$2(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * Entry for the RAID check, using ajc$tjp_2 and closure 5.
     */
    private void syncRaidStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_2, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure5(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Reads PhysicalRaidStatus and hands the values to HostHwStatusMonitor$3, which is built the
     * same way as the temperature completion.
     */
    static final void syncRaidStatus_aroundBody4(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalRaidStatus.getName(), new HostHwStatusMonitor$3(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * Entry for the fan check, using ajc$tjp_3 and closure 7.
     */
    private void syncFanStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_3, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure7(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Reads PhysicalFanStatus; HostHwStatusMonitor$4 gets the caller's completion in both
     * positions, plus the host uuid.
     */
    static final void syncFanStatus_aroundBody6(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalFanStatus.getName(), new HostHwStatusMonitor$4(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * Entry for the power-supply check, using ajc$tjp_4 and closure 9.
     */
    private void syncHostPowerSupplyStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_4, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure9(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Reads PhysicalPowerSupplyStatus into HostHwStatusMonitor$5, which is built like the other
     * check completions.
     */
    static final void syncHostPowerSupplyStatus_aroundBody8(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalPowerSupplyStatus.getName(), new HostHwStatusMonitor$5(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * Entry for the GPU check, using ajc$tjp_5 and closure 11.
     */
    private void syncHostGpuStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_5, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure11(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Reads PhysicalGpuStatus into a GpuStatusCompletion; that class's static reportSuccess, which
     * takes a completion and a list, is the call GpuStatusCompletionReportSuccessClosure runs.
     */
    static final void syncHostGpuStatus_aroundBody10(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalGpuStatus.getName(), new GpuStatusCompletion(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * Entry for the network check, using ajc$tjp_6 and closure 13.
     */
    private void syncHostNetworkStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_6, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure13(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * The network check reads the PhysicalNicStatus metric into a NetworkStatusCompletion.
     */
    static final void syncHostNetworkStatus_aroundBody12(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalNicStatus.getName(), new NetworkStatusCompletion(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * Entry for the disk check, using ajc$tjp_7 and closure 15.
     */
    private void syncHostDiskStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_7, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure15(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Reads PhysicalDiskStatus into a DiskStatusCompletion, which gets the same arguments as the
     * numbered completions.
     */
    static final void syncHostDiskStatus_aroundBody14(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalDiskStatus.getName(), new DiskStatusCompletion(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * Entry for the memory check, using ajc$tjp_8 and closure 17.
     */
    private void syncHostMemoryStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure17(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Reads PhysicalMemoryStatus into HostHwStatusMonitor$9.
     */
    static final void syncHostMemoryStatus_aroundBody16(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalMemoryStatus.getName(), new HostHwStatusMonitor$9(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * Entry for the CPU check, using ajc$tjp_9 and closure 19.
     */
    private void syncHostCpuStatus(String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_9, this, this, hostUuid, completion);
        around(jp, new HostHwStatusMonitor$AjcClosure19(new Object[]{this, hostUuid, completion, jp}));
    }

    /**
     * Reads PhysicalCpuStatus into HostHwStatusMonitor$10; the nine check bodies differ only in
     * their metric name and completion class.
     */
    static final void syncHostCpuStatus_aroundBody18(HostHwStatusMonitor ajc$this, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        ajc$this.getMetricDataList(hostUuid, HostNamespace.NAME, HostAbstractNamespace.PhysicalCpuStatus.getName(), new HostHwStatusMonitor$10(ajc$this, completion, new AsyncBackup[0], completion, hostUuid));
    }

    /**
     * The latest values of one metric of the host namespace for one host, one per series.
     */
    private void getMetricDataList(String hostUuid, String namespace, String metricName, ReturnValueCompletion completion) {
        // With four arguments, the array form of makeJP is used; the two-argument entries pass
        // their arguments one by one.
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this, new Object[]{hostUuid, namespace, metricName, completion});
        // The closure order matches getMetricDataList_aroundBody20: this, hostUuid, namespace,
        // metricName, completion, then the join point.
        around(jp, new HostHwStatusMonitor$AjcClosure21(new Object[]{this, hostUuid, namespace, metricName, completion, jp}));
    }

    static final void getMetricDataList_aroundBody20(HostHwStatusMonitor ajc$this, String hostUuid, String namespace, String metricName,
            ReturnValueCompletion completion, JoinPoint jp) {
        GetMetricDataMsg msg = new GetMetricDataMsg();
        // The plain namespace name is converted through Namespace.zstackNamespaceName before it
        // goes into the message; every check in this class passes HostNamespace.NAME.
        msg.setNamespace(Namespace.zstackNamespaceName(namespace));
        msg.setMetricName(metricName);
        // A single label pins the series to one host. String.format calls the enum's toString, so
        // with the default enum toString and host uuid h1, the label reads HostUuid=h1.
        msg.setLabels(List.of(String.format("%s=%s", HostNamespace.LabelNames.HostUuid, hostUuid)));
        // ZWatchManager answers through HostHwStatusMonitor$11, which gets the caller's completion
        // in both positions but no host uuid.
        ajc$this.zwatchManager.getMetricData(msg, new HostHwStatusMonitor$11(ajc$this, completion, new AsyncBackup[0], completion));
    }

    /**
     * Static entry that Tracker calls for each host; since it has no instance, its JoinPoint gets
     * null for this and target, and the monitor travels as the first argument.
     */
    static void access$2(HostHwStatusMonitor monitor, String hostUuid, Completion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure23(new Object[]{monitor, hostUuid, completion, jp}));
    }

    /**
     * Calls the private syncHostHwMonitor, whose own entry goes through around again, so this path
     * passes the async-safe advice twice before the flow starts.
     */
    static final void access$2_aroundBody22(HostHwStatusMonitor monitor, String hostUuid, Completion completion, JoinPoint jp) {
        monitor.syncHostHwMonitor(hostUuid, completion);
    }


    /**
     * Static route to the CPU check.
     */
    static void access$3(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_12, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure25(new Object[]{monitor, hostUuid, completion, jp}));
    }

    /**
     * Lands in syncHostCpuStatus, which is advised itself, as is the target of every access$N
     * body.
     */
    static final void access$3_aroundBody24(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        monitor.syncHostCpuStatus(hostUuid, completion);
    }

    /**
     * Static route to the memory check.
     */
    static void access$4(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure27(new Object[]{monitor, hostUuid, completion, jp}));
    }

    static final void access$4_aroundBody26(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        monitor.syncHostMemoryStatus(hostUuid, completion);
    }

    /**
     * Static route to the disk check.
     */
    static void access$5(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure29(new Object[]{monitor, hostUuid, completion, jp}));
    }

    static final void access$5_aroundBody28(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        monitor.syncHostDiskStatus(hostUuid, completion);
    }

    /**
     * Static route to the GPU check.
     */
    static void access$6(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_15, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure31(new Object[]{monitor, hostUuid, completion, jp}));
    }

    static final void access$6_aroundBody30(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        monitor.syncHostGpuStatus(hostUuid, completion);
    }

    /**
     * Static route to the power-supply check.
     */
    static void access$7(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_16, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure33(new Object[]{monitor, hostUuid, completion, jp}));
    }

    static final void access$7_aroundBody32(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        monitor.syncHostPowerSupplyStatus(hostUuid, completion);
    }

    /**
     * Static route to the fan check.
     */
    static void access$8(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_17, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure35(new Object[]{monitor, hostUuid, completion, jp}));
    }

    static final void access$8_aroundBody34(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        monitor.syncFanStatus(hostUuid, completion);
    }

    /**
     * Static route to the RAID check.
     */
    static void access$9(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_18, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure37(new Object[]{monitor, hostUuid, completion, jp}));
    }

    static final void access$9_aroundBody36(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        monitor.syncRaidStatus(hostUuid, completion);
    }

    /**
     * Static route to the temperature check.
     */
    static void access$10(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_19, null, null, new Object[]{monitor, hostUuid, completion});
        around(jp, new HostHwStatusMonitor$AjcClosure39(new Object[]{monitor, hostUuid, completion, jp}));
    }

    static final void access$10_aroundBody38(HostHwStatusMonitor monitor, String hostUuid, ReturnValueCompletion completion, JoinPoint jp) {
        monitor.syncHostTemperatureStatus(hostUuid, completion);
    }
}
