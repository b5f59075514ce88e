// Stand-in for the platform (not part of the plug-in): the management node that starts the plug-in and takes API calls on standard input.
package org.fenlario.standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.vmware.vim25.PerfEntityMetric;
import com.vmware.vim25.PerfEntityMetricBase;
import com.vmware.vim25.PerfMetricId;
import com.vmware.vim25.PerfMetricIntSeries;
import com.vmware.vim25.PerfMetricSeries;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBusImpl;
import org.fenlario.core.cloudbus.EventFacade;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.host.HostAfterConnectedExtensionPoint;
import org.fenlario.header.identity.AccountConstant;
import org.fenlario.header.identity.SessionInventory;
import org.fenlario.header.managementnode.ManagementNodeChangeListener;
import org.fenlario.header.managementnode.ManagementNodeInventory;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.Message;
import org.fenlario.header.vm.VmAfterAttachNicExtensionPoint;
import org.fenlario.header.vm.VmNicInventory;
import org.fenlario.vmware.VCenterMetricsReader;
import org.springframework.context.ApplicationContext;
import org.w3c.dom.NodeList;

/**
 * The management node: boots, then reads one call per line on standard input and prints one JSON
 * line for each. A call is "<APIMessageSimpleClassName> <JSON of its fields>"; what the platform
 * itself would do is "platform <what> <JSON>".
 */
public class ManagementNode {
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    private final ApplicationContext context;
    private final Map<String, Class<?>> apiClasses = new HashMap<>();
    private final Map<String, String> serviceOfMessage = new HashMap<>();

    public ManagementNode(ApplicationContext context) {
        this.context = context;
        ClassScanner.all().stream().filter(APIMessage.class::isAssignableFrom).forEach(c -> apiClasses.put(c.getSimpleName(), c));
        Boot.forEachElement("classpath*:serviceConfig/*.xml", "service", "service configs", s -> {
            String id = Boot.text(s, "id");
            NodeList msgs = s.getElementsByTagName("message");
            for (int j = 0; j < msgs.getLength(); j++) {
                serviceOfMessage.put(msgs.item(j).getTextContent().trim(), id);
            }
        });
    }

    public static void main(String[] args) throws Exception {
        ManagementNode node = new ManagementNode(Boot.start());
        node.serve(System.in, System.out);
        System.exit(0);
    }

    public void serve(InputStream in, PrintStream out) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            out.println(call(line));
            out.flush();
        }
    }

    private static String error(String details) {
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("success", false);
        ret.put("error", Platform.operr("%s", details));
        return gson.toJson(ret);
    }

    /** Runs one line and gives the JSON line that answers it. */
    public String call(String line) {
        String[] parts = line.trim().split("\\s+", 2);
        try {
            if (parts[0].isEmpty()) {
                return error("empty line");
            }
            if (parts[0].equals("platform")) {
                return platform(parts.length > 1 ? parts[1] : "");
            }
            Class<?> clazz = apiClasses.get(parts[0]);
            if (clazz == null) {
                return error("unknown API message " + parts[0]);
            }
            JsonObject json = parts.length > 1 ? JsonParser.parseString(parts[1]).getAsJsonObject() : new JsonObject();
            APIMessage msg = (APIMessage) gson.fromJson(json, clazz);
            if (msg.getSession() == null) {
                SessionInventory session = new SessionInventory();
                session.setAccountUuid(AccountConstant.INITIAL_SYSTEM_ADMIN_UUID);
                msg.setSession(session);
            }
            msg.setServiceId(serviceOfMessage.get(clazz.getName()));
            CompletableFuture<Message> answer = new CompletableFuture<>();
            context.getBean(CloudBusImpl.class).send(msg, answer::complete);
            return gson.toJson(answer.get(Long.getLong("standin.api.timeout", 60), TimeUnit.SECONDS));
        } catch (Exception e) {
            return error(e.toString());
        }
    }

    /**
     * "platform event <path> <JSON data>" fires a canonical event; "platform hostConnected
     * {"uuid": ...}" and "platform attachNic {"uuid": ..., "vmInstanceUuid": ...}" call the
     * extension points the platform calls after a host connects or a NIC is attached;
     * "platform nodeJoin|nodeLeft {"uuid": ..., "hostName": ...}" tell the management node
     * change listeners that another node joined or left; "platform vcenterSample {"vmUuid" or
     * "hostUuid": ..., "counterId": ..., "instance": ..., "values": [...]}" gives the samples of
     * one performance counter as vCenter would.
     */
    private String platform(String rest) {
        String[] parts = rest.split("\\s+", 2);
        PluginRegistry registry = context.getBean(PluginRegistry.class);
        if (parts[0].equals("event") && parts.length > 1) {
            String[] event = parts[1].split("\\s+", 2);
            Object data = event.length > 1 ? gson.fromJson(event[1], CanonicalEventData.of(event[0])) : null;
            context.getBean(EventFacade.class).fire(event[0], data);
        } else if (parts[0].equals("hostConnected") && parts.length > 1) {
            String hostUuid = JsonParser.parseString(parts[1]).getAsJsonObject().get("uuid").getAsString();
            registry.getExtensionList(HostAfterConnectedExtensionPoint.class).forEach(e -> e.afterHostConnected(hostUuid));
        } else if ((parts[0].equals("nodeJoin") || parts[0].equals("nodeLeft")) && parts.length > 1) {
            ManagementNodeInventory inv = gson.fromJson(parts[1], ManagementNodeInventory.class);
            registry.getExtensionList(ManagementNodeChangeListener.class).forEach(
                    l -> { if (parts[0].equals("nodeJoin")) l.nodeJoin(inv); else l.nodeLeft(inv); });
        } else if (parts[0].equals("vcenterSample") && parts.length > 1) {
            vcenterSample(JsonParser.parseString(parts[1]).getAsJsonObject());
        } else if (parts[0].equals("attachNic") && parts.length > 1) {
            VmNicInventory nic = gson.fromJson(parts[1], VmNicInventory.class);
            registry.getExtensionList(VmAfterAttachNicExtensionPoint.class).forEach(e -> e.afterAttachNic(nic));
        } else {
            return error("unknown platform call " + rest);
        }
        Map<String, Object> ret = new LinkedHashMap<>();
        ret.put("success", true);
        return gson.toJson(ret);
    }

    /** Adds the series to the entity's latest samples in the vCenter reader, or replaces the counter's. */
    private static void vcenterSample(JsonObject o) {
        PerfMetricIntSeries series = new PerfMetricIntSeries();
        series.id = new PerfMetricId();
        series.id.counterId = o.get("counterId").getAsInt();
        series.id.instance = o.has("instance") ? o.get("instance").getAsString() : "";
        series.value = gson.fromJson(o.get("values"), long[].class);
        boolean host = o.has("hostUuid");
        Map<String, PerfEntityMetricBase> samples = host ? VCenterMetricsReader.getHostMetrics() : VCenterMetricsReader.getVmMetrics();
        PerfEntityMetric m = (PerfEntityMetric) samples.computeIfAbsent(o.get(host ? "hostUuid" : "vmUuid").getAsString(), k -> new PerfEntityMetric());
        List<PerfMetricSeries> all = new ArrayList<>(m.value == null ? List.of() : Arrays.asList(m.value));
        all.removeIf(x -> x.id.counterId == series.id.counterId && x.id.instance.equals(series.id.instance));
        all.add(series);
        m.value = all.toArray(new PerfMetricSeries[0]);
    }
}
