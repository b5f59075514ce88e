/*
 * Answers metric and label queries, metadata requests and deletes by turning them into PromQL and
 * calls to the Prometheus HTTP API at PROMETHEUS_IP. A query goes to the namespace's
 * PrometheusNamespace when there is one; that namespace builds a RecordingRule and calls back into
 * the public query and queryLabelValues here. Otherwise a plain rule naming the series is used.
 * Selector turns a rule and labels into a PromQL selector plus post-filters checked on each
 * result. call runs every request past the extension points and unwraps its data field. Every read
 * returns empty when Prometheus is disabled.
 */
package org.fenlario.zwatch.prometheus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.Component;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.premium.externalservice.prometheus.PrometheusDriverExtensionPoint;
import org.fenlario.premium.externalservice.prometheus.PrometheusGlobalProperty;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.api.APIGetAllMetricMetadataReply;
import org.fenlario.zwatch.datatype.Datapoint;
import org.fenlario.zwatch.datatype.Label;
import org.fenlario.zwatch.datatype.LabelValueQueryObject;
import org.fenlario.zwatch.datatype.MetricQueryObject;
import org.fenlario.zwatch.datatype.Namespace;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.driver.DriverNamespaces;

/**
 * The metric store on Prometheus, through its HTTP API on the management node. A namespace bound
 * to this driver is read through its PrometheusNamespace (PrometheusNamespace.namespacesClasses);
 * a namespace without one, such as the namespaces of put metric data (PutMetricDataStore), is read
 * from the series makeSeriesName(namespace, metric) with the labels as they are.
 */
public class PrometheusDatabaseDriver implements DatabaseDriver, Component {
    private static final CLogger logger = Utils.getLogger(PrometheusDatabaseDriver.class);

    /**
     * The host of every request, and the ip reported to the extension points.
     */
    static final String PROMETHEUS_IP = "127.0.0.1";
    /**
     * Labels that the scrape adds to every series; a series read as it is does not show them.
     */
    private static final Set<String> SCRAPE_LABELS = Set.of("__name__", "job", "instance");
    /**
     * A range query's step is raised so that one series gets at most about this many points; see
     * query.
     */
    private static final int MAX_POINTS = 11000;

    @Autowired
    private PluginRegistry pluginRgty;

    /**
     * The cache handed to DriverNamespaces.of together with namespacesClasses, one entry per
     * namespace.
     */
    private final Map<Namespace, PrometheusNamespace> prometheusNamespaces = new ConcurrentHashMap<>();
    /**
     * One client serves every call; a slow query can take up to the 60 second read timeout before
     * it fails.
     */
    private final OkHttpClient http = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private static PrometheusDatabaseDriver instance;

    public PrometheusDatabaseDriver() {
        // The last driver constructed becomes the shared instance; getInstance returns null until
        // one is.
        instance = this;
    }

    /**
     * The driver of the Prometheus stores, for namespaces bound to another driver that read
     * Prometheus too.
     */
    public static PrometheusDatabaseDriver getInstance() {
        return instance;
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    /**
     * The PrometheusNamespace of the namespace of that name, bound to this driver, that has the
     * metric; null if there is none.
     */
    private PrometheusNamespace getPrometheusNamespace(String namespaceName, String metricName) {
        // Hands the lookup and its caching to DriverNamespaces.of, with this driver, the class map
        // and the cache.
        return DriverNamespaces.of(this, namespaceName, metricName, PrometheusNamespace.namespacesClasses, prometheusNamespaces);
    }

    /**
     * A rule with only a series name: labels are matched and returned under their own names, minus
     * the scrape labels.
     */
    private static RecordingRule plainRule(String namespaceName, String metricName) {
        return new RecordingRule(PrometheusNamespace.makeSeriesName(namespaceName, metricName));
    }

    @Override
    public List<Datapoint> query(MetricQueryObject queryObject) {
        PrometheusNamespace pns = getPrometheusNamespace(queryObject.getNamespaceName(), queryObject.getMetricName());
        // An AbstractPrometheusNamespace ends up back in query(RecordingRule, MetricQueryObject)
        // below, with its own rule.
        if (pns != null) {
            return pns.query(queryObject);
        }
        return query(plainRule(queryObject.getNamespaceName(), queryObject.getMetricName()), queryObject);
    }

    @Override
    public List<Map> queryLabelValues(LabelValueQueryObject qo) {
        PrometheusNamespace pns = getPrometheusNamespace(qo.getNamespaceName(), qo.getMetricName());
        if (pns != null) {
            return pns.queryLabelValues(qo);
        }
        return queryLabelValues(plainRule(qo.getNamespaceName(), qo.getMetricName()), qo);
    }

    /**
     * Label values of a series named as Prometheus itself names it, outside any namespace, with
     * the series' own labels (job and instance included).
     */
    public List<Map> queryPrometheusLabelValues(LabelValueQueryObject qo) {
        // ownLabels true keeps the series' labels untranslated, so job and instance can be asked
        // for by name.
        return queryLabelValues(new RecordingRule(qo.getMetricName()), qo, true);
    }

    @Override
    public List<String> getAllMetricNames() {
        if (PrometheusHelper.isPrometheusDisabled()) {
            return new ArrayList<>();
        }

        // Lists every value of the __name__ label, that is every series name Prometheus holds,
        // across all namespaces.
        List<String> ret = new ArrayList<>();
        get("api/v1/label/__name__/values", new HashMap<>()).getAsJsonArray().forEach(e -> ret.add(e.getAsString()));
        return ret;
    }

    /**
     * The series that no namespace of this product exported, grouped by name, with their label
     * names; filteredLabels select the series.
     */
    @Override
    public List<APIGetAllMetricMetadataReply.MetricStruct> getAllNonZStackMetricMetadata(Map<String, String> filteredLabels) {
        if (PrometheusHelper.isPrometheusDisabled()) {
            return new ArrayList<>();
        }

        // The regex on __name__ selects every named series, and the negative regex removes those
        // of this product's namespaces; the prefix is first cleaned to the characters a series
        // name may hold.
        StringBuilder sb = new StringBuilder(String.format("{__name__=~\".+\",__name__!~%s", quote(Namespace.zstackNamespaceName("").replaceAll("[^a-zA-Z0-9_]", "_") + ".*")));
        if (filteredLabels != null) {
            // Each filter adds an exact match on its label, with the value quoted and escaped by
            // quote.
            filteredLabels.forEach((k, v) -> sb.append(String.format(",%s=%s", k, quote(v))));
        }
        sb.append("}");

        Map<String, Set<String>> labelNames = new LinkedHashMap<>();
        // The label names of all series with one name are unioned in first-seen order, leaving out
        // scrape labels.
        for (Map<String, String> series : series(sb.toString())) {
            Set<String> names = labelNames.computeIfAbsent(series.get("__name__"), k -> new LinkedHashSet<>());
            series.keySet().stream().filter(k -> !SCRAPE_LABELS.contains(k)).forEach(names::add);
        }

        List<APIGetAllMetricMetadataReply.MetricStruct> ret = new ArrayList<>();
        labelNames.forEach((name, labels) -> {
            APIGetAllMetricMetadataReply.MetricStruct s = new APIGetAllMetricMetadataReply.MetricStruct();
            s.setName(name);
            s.setLabelNames(new ArrayList<>(labels));
            ret.add(s);
        });
        return ret;
    }

    /**
     * Deletes the matching series of the metric, and the matching put datapoints, which would
     * otherwise come back at the next scrape. A metric given by an expression has no series of
     * its own; nothing is deleted for it.
     */
    @Override
    public boolean deleteAll(String namespaceName, String metricName, List<Label> labels) {
        // Put datapoints are deleted first, even when Prometheus is disabled, so the put store is
        // cleared either way.
        PutMetricDataStore.delete(namespaceName, metricName, labels);
        if (PrometheusHelper.isPrometheusDisabled()) {
            return true;
        }

        PrometheusNamespace pns = getPrometheusNamespace(namespaceName, metricName);
        // Only an AbstractPrometheusNamespace exposes its rule; any other namespace, or none, is
        // treated as a plain series.
        RecordingRule rule = pns instanceof AbstractPrometheusNamespace ? ((AbstractPrometheusNamespace) pns).getRecordingRule(metricName) : plainRule(namespaceName, metricName);
        if (rule.getExpression() != null) {
            logger.debug(String.format("metric[%s] of namespace[%s] is an expression, no series to delete", metricName, namespaceName));
            return true;
        }

        Selector sel = new Selector(rule, labels);
        List<String> matches = new ArrayList<>();
        // With no post-filters the selector itself is the match. Otherwise each series found is
        // checked and matched by its full label set, so only the series that passed are deleted.
        if (sel.postFilters.isEmpty()) {
            matches.add(sel.promql());
        } else {
            for (Map<String, String> series : series(sel.promql())) {
                if (sel.accept(series)) {
                    // Builds {k="v",...} from every label, __name__ included, so exactly that one
                    // series matches.
                    matches.add(series.entrySet().stream()
                            .map(e -> String.format("%s=%s", e.getKey(), quote(e.getValue())))
                            .collect(Collectors.joining(",", "{", "}")));
                }
            }
        }

        // One delete call per match; a failing call throws, and the later matches are not deleted.
        for (String match : matches) {
            FormBody body = new FormBody.Builder().add("match[]", match).build();
            // The delete endpoint answers 204 with no content, which call returns as null; the
            // result is not read.
            call(new Request.Builder().url(url("api/v1/admin/tsdb/delete_series", new HashMap<>())).post(body).build());
        }
        return true;
    }

    /**
     * The PromQL of a rule with the labels of a query: label selectors where a label maps to
     * exactly one source label of a series, checks on the result (postFilters) otherwise.
     */
    private static class Selector {
        final RecordingRule rule;
        final List<String> selectors = new ArrayList<>();
        final List<Label> postFilters = new ArrayList<>();

        Selector(RecordingRule rule, List<Label> labels) {
            this.rule = rule;
            // A rule's own series, or a skipSeriesTransform expression that takes a selector, can
            // carry label selectors; a plain expression cannot, so every label on it becomes a
            // post-filter.
            boolean series = rule.getExpression() == null || rule.isSkipSeriesTransform();
            for (Label l : labels == null ? new ArrayList<Label>() : labels) {
                // Without a mapping the label name is the series label; with one, sourceLabels is
                // asked for the series labels behind the metric label.
                List<String> src = rule.getLabelMapping().isEmpty() ? List.of(l.getKey()) : rule.sourceLabels(l.getKey());
                // A label with zero or several source labels, or a Filter operator, cannot be one
                // PromQL matcher, so it is checked on translated results instead.
                if (!series || src.size() != 1 || l.getOp() == Label.Operator.Filter) {
                    postFilters.add(l);
                    continue;
                }

                // For example Equal on key hostUuid with value a gives hostUuid="a".
                selectors.add(String.format("%s%s%s", src.get(0), operator(l.getOp()), quote(l.getValue())));
            }
        }

        private static String operator(Label.Operator op) {
            switch (op) {
                case Equal:
                    return "=";
                case NotEqual:
                    return "!=";
                case Regex:
                    return "=~";
                case RegexAgainst:
                    return "!~";
                default:
                    // Filter never reaches here, since the constructor sends it to postFilters;
                    // any other operator without a case throws.
                    throw new CloudRuntimeException(String.format("no PromQL operator for %s", op));
            }
        }

        String promql() {
            String sel = selectors.isEmpty() ? "" : String.join(",", selectors);
            // A skipSeriesTransform expression is a format string whose %s takes the braced
            // selector, for example rate(x%s[1m]) with hostUuid="a" becomes
            // rate(x{hostUuid="a"}[1m]).
            if (rule.getExpression() != null && rule.isSkipSeriesTransform()) {
                return String.format(rule.getExpression(), String.format("{%s}", sel));
            } else if (rule.getExpression() != null) {
                // A plain expression ignores the selectors, which are all post-filters in this
                // case, and is wrapped in parentheses.
                return String.format("(%s)", rule.getExpression());
            } else if (sel.isEmpty()) {
                // With no selectors the series name is sent on its own, for example x rather than
                // x{}.
                return rule.getSeriesName();
            }
            return String.format("%s{%s}", rule.getSeriesName(), sel);
        }

        /**
         * The labels of a result series as the metric names them.
         */
        Map<String, String> translate(Map<String, String> series) {
            Map<String, String> ret = new HashMap<>();
            // With no mapping every label except the scrape labels passes; with one, only mapped
            // labels present on the series pass, under their new names, for example cpu of the
            // host CPU rule comes back as LabelNames.CPUNum.
            if (rule.getLabelMapping().isEmpty()) {
                series.forEach((k, v) -> {
                    if (!SCRAPE_LABELS.contains(k)) {
                        ret.put(k, v);
                    }
                });
            } else {
                rule.getLabelMapping().forEach((src, dst) -> {
                    if (series.containsKey(src)) {
                        ret.put(dst, series.get(src));
                    }
                });
            }
            return ret;
        }

        boolean accept(Map<String, String> series) {
            Map<String, String> labels = translate(series);
            // Every post-filter must match; a label missing after translation is passed to match
            // as null.
            return postFilters.stream().allMatch(l -> l.match(labels.get(l.getKey())));
        }
    }

    /**
     * A range query from startTime to endTime (seconds) with period as the step, or an instant
     * query at endTime (default now) when startTime is not set.
     */
    public List<Datapoint> query(RecordingRule rule, MetricQueryObject qo) {
        List<Datapoint> ret = new ArrayList<>();
        if (PrometheusHelper.isPrometheusDisabled()) {
            return ret;
        }

        Selector sel = new Selector(rule, qo.getLabels());
        Map<String, String> params = new HashMap<>();
        params.put("query", sel.promql());
        // System time is divided by 1000 because the API works in seconds.
        long end = qo.getEndTime() != null ? qo.getEndTime() : System.currentTimeMillis() / 1000;
        JsonObject data;
        if (qo.getStartTime() == null) {
            params.put("time", String.valueOf(end));
            data = get("api/v1/query", params).getAsJsonObject();
        } else {
            // Step defaults to 60 when period is null or not positive, then is raised to fit
            // MAX_POINTS: a range of 2592000 seconds gives 2592000 / 11000 + 1 = 236, so 236
            // replaces 60.
            long step = qo.getPeriod() != null && qo.getPeriod() > 0 ? qo.getPeriod() : 60;
            step = Math.max(step, (end - qo.getStartTime()) / MAX_POINTS + 1);
            params.put("start", String.valueOf(qo.getStartTime()));
            params.put("end", String.valueOf(end));
            params.put("step", String.valueOf(step));
            data = get("api/v1/query_range", params).getAsJsonObject();
        }

        // Each result series is checked against the post-filters on its raw labels, then its
        // labels are translated for the datapoints.
        for (JsonElement e : data.getAsJsonArray("result")) {
            JsonObject r = e.getAsJsonObject();
            Map<String, String> series = labels(r.getAsJsonObject("metric"));
            if (!sel.accept(series)) {
                continue;
            }

            Map<String, String> labels = sel.translate(series);
            List<JsonArray> values = new ArrayList<>();
            // A range result holds values and an instant result one value; each entry is a pair of
            // time and value as a string.
            if (r.has("values")) {
                r.getAsJsonArray("values").forEach(v -> values.add(v.getAsJsonArray()));
            } else if (r.has("value")) {
                values.add(r.getAsJsonArray("value"));
            }
            for (JsonArray v : values) {
                Datapoint dp = new Datapoint();
                // Time comes as fractional seconds and is truncated to whole seconds.
                dp.setTime((long) v.get(0).getAsDouble());
                // The value arrives as a string so that infinities and NaN survive JSON; value
                // turns it into a Double.
                dp.setValue(value(v.get(1).getAsString()));
                // Each datapoint gets its own copy of the labels, so changing one does not change
                // the others.
                dp.setLabels(new HashMap<>(labels));
                ret.add(dp);
            }
        }
        return ret;
    }

    /**
     * One row per distinct combination of the asked label names among the matching series.
     */
    public List<Map> queryLabelValues(RecordingRule rule, LabelValueQueryObject qo) {
        return queryLabelValues(rule, qo, false);
    }

    private List<Map> queryLabelValues(RecordingRule rule, LabelValueQueryObject qo, boolean ownLabels) {
        List<Map> ret = new ArrayList<>();
        if (PrometheusHelper.isPrometheusDisabled()) {
            return ret;
        }

        // filteredLabels and filters are combined, and both become selectors or post-filters
        // alike.
        List<Label> labels = new ArrayList<>();
        if (qo.getFilteredLabels() != null) {
            labels.addAll(qo.getFilteredLabels());
        }
        if (qo.getFilters() != null) {
            labels.addAll(qo.getFilters());
        }
        Selector sel = new Selector(rule, labels);

        List<Map<String, String>> found = new ArrayList<>();
        // An expression has no series of its own to list, so it is evaluated once at the current
        // time and the labels of its result are used.
        if (rule.getExpression() != null) {
            Map<String, String> params = new HashMap<>();
            params.put("query", sel.promql());
            get("api/v1/query", params).getAsJsonObject().getAsJsonArray("result")
                    .forEach(e -> found.add(labels(e.getAsJsonObject().getAsJsonObject("metric"))));
        } else {
            found.addAll(series(sel.promql()));
        }

        // The set drops duplicate rows, so two series differing only in a label not asked for give
        // one row; insertion order is kept.
        Set<Map<String, String>> rows = new LinkedHashSet<>();
        for (Map<String, String> series : found) {
            if (!sel.accept(series)) {
                continue;
            }

            // With ownLabels the asked names must be Prometheus' own label names; otherwise they
            // are the metric's names after translation.
            Map<String, String> translated = ownLabels ? series : sel.translate(series);
            Map<String, String> row = new LinkedHashMap<>();
            // An asked label that a series lacks is put in the row as null.
            qo.getLabelNames().forEach(n -> row.put(n, translated.get(n)));
            rows.add(row);
        }
        ret.addAll(rows);
        return ret;
    }

    /**
     * Prometheus writes infinities as +Inf and -Inf, which Double.valueOf does not parse, so they
     * get their own cases; NaN and ordinary numbers go to Double.valueOf.
     */
    private static Double value(String v) {
        switch (v) {
            case "+Inf":
                return Double.POSITIVE_INFINITY;
            case "-Inf":
                return Double.NEGATIVE_INFINITY;
            default:
                return Double.valueOf(v);
        }
    }

    private static String quote(String v) {
        // Backslashes are escaped first so that the backslash added before a quote is not doubled;
        // for example a"b becomes "a\"b".
        return String.format("\"%s\"", v == null ? "" : v.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n"));
    }

    private static Map<String, String> labels(JsonObject metric) {
        Map<String, String> ret = new HashMap<>();
        // Label values are read with getAsString, since the API gives them as JSON strings.
        metric.entrySet().forEach(e -> ret.put(e.getKey(), e.getValue().getAsString()));
        return ret;
    }

    /**
     * Lists every series matching the selector, one label map each, __name__ included.
     */
    private List<Map<String, String>> series(String match) {
        Map<String, String> params = new HashMap<>();
        params.put("match[]", match);
        List<Map<String, String>> ret = new ArrayList<>();
        get("api/v1/series", params).getAsJsonArray().forEach(e -> ret.add(labels(e.getAsJsonObject())));
        return ret;
    }

    private HttpUrl url(String path, Map<String, String> params) {
        // PORT comes from PrometheusGlobalProperty; addQueryParameter encodes each value, so
        // PromQL can be passed in raw.
        HttpUrl.Builder b = new HttpUrl.Builder().scheme("http").host(PROMETHEUS_IP).port(PrometheusGlobalProperty.PORT).addPathSegments(path);
        params.forEach(b::addQueryParameter);
        return b.build();
    }

    private JsonElement get(String path, Map<String, String> params) {
        return call(new Request.Builder().url(url(path, params)).get().build());
    }

    /**
     * Tells every PrometheusDriverExtensionPoint, then calls; returns the "data" of the answer.
     */
    private JsonElement call(Request req) {
        String url = req.url().toString();
        // Extensions hear of every call before it is sent, so failed calls are included.
        pluginRgty.getExtensionList(PrometheusDriverExtensionPoint.class).forEach(ext -> ext.beforePrometheusApicall(PROMETHEUS_IP, url));
        try (Response rsp = http.newCall(req).execute()) {
            // The body is read in full before the status is checked so it can go into the error
            // message; try-with-resources closes the response.
            String body = rsp.body() == null ? "" : rsp.body().string();
            // A 204 answer, as the delete endpoint gives, has no JSON to parse.
            if (rsp.code() == 204) {
                return null;
            }

            JsonObject json;
            try {
                json = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                // A body that does not parse as a JSON object is reported with the status code and
                // raw body.
                throw new CloudRuntimeException(String.format("prometheus call %s %s failed: %s %s", req.method(), url, rsp.code(), body));
            }
            // Prometheus signals errors through the HTTP code and through a status field other
            // than success; either one fails the call.
            if (!rsp.isSuccessful() || !"success".equals(json.get("status").getAsString())) {
                throw new CloudRuntimeException(String.format("prometheus call %s %s failed: %s %s", req.method(), url, rsp.code(), body));
            }
            return json.get("data");
        } catch (IOException e) {
            // Connection failures and timeouts arrive as IOException and are wrapped with the
            // method and url.
            throw new CloudRuntimeException(String.format("prometheus call %s %s failed: %s", req.method(), url, e.getMessage()), e);
        }
    }
}
