/*
 * Stores incoming metrics in the InfluxDB at the configured address and repeats each write to
 * every other management node in the relays map, keyed by node UUID. Node join and leave events
 * keep that map current: a joining node gets an InfluxDB driver on its host name, and a node that
 * leaves or is replaced has its driver closed. Line-protocol and Point writes go through InfluxDB
 * drivers, while Prometheus remote-write bodies are forwarded as raw bytes over the shared OkHttp
 * client. The local write always runs first and its outcome sets the HTTP status, and peers are
 * written afterwards. prepareConfig decides whether Prometheus sends its remote writes to this
 * proxy or straight to InfluxDB.
 */
package org.fenlario.zwatch.ha;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.io.IOUtils;
import org.influxdb.InfluxDB;
import org.influxdb.InfluxDBFactory;
import org.influxdb.dto.Point;
import org.springframework.http.HttpStatus;
import org.fenlario.core.Platform;
import org.fenlario.header.core.ExceptionSafe;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.header.managementnode.ManagementNodeChangeListener;
import org.fenlario.header.managementnode.ManagementNodeInventory;
import org.fenlario.premium.externalservice.influxdb.InfluxDBServiceGlobalProperty;
import org.fenlario.premium.externalservice.prometheus.PreparePrometheusConfigExtensionPoint;
import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.fenlario.zwatch.influxdb.InfluxDBGlobalProperty;

public class InfluxProxyImpl implements InfluxProxy, ManagementNodeChangeListener, PreparePrometheusConfigExtensionPoint {
    final static CLogger logger = Utils.getLogger(InfluxProxyImpl.class);

    /**
     * One relay per peer management node, keyed by node UUID; a concurrent map lets writes iterate
     * it while node events add or remove entries.
     */
    private final Map<String, Relay> relays = new ConcurrentHashMap<>();

    /**
     * Driver for the InfluxDB at the configured service IP; every write lands here before any
     * relay is attempted.
     */
    private final InfluxDB local;
    /**
     * Shared client that forwards Prometheus remote-write requests to the local InfluxDB and to
     * each relay's host.
     */
    final OkHttpClient http;

    /**
     * Initialized at declaration so it already exists when the constructor calls createDBDriver,
     * which adds it to each driver's client; every logged HTTP line gets a marker prefix and is
     * logged at trace.
     */
    private final HttpLoggingInterceptor httpLogger = new HttpLoggingInterceptor(
            s -> logger.trace(String.format("================ %s", s)));

    /**
     * One peer node's InfluxDB driver, kept with the host and node UUID that Prometheus forwarding
     * and log messages need.
     */
    static class Relay {
        public Relay(InfluxDB db, String ip, String nodeUuid) {
            this.db = db;
            this.ip = ip;
            this.nodeUuid = nodeUuid;
        }

        InfluxDB db;
        String ip;
        String nodeUuid;
    }

    public InfluxProxyImpl() {
        // HTTP bodies are logged only when trace is on; otherwise the interceptor stays attached
        // but logs nothing.
        if (logger.isTraceEnabled()) {
            httpLogger.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLogger.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        local = createDBDriver(InfluxDBServiceGlobalProperty.IP);
        final OkHttpClient.Builder ob = new OkHttpClient.Builder();

        // Timeouts are in seconds, taken from the global properties, and retryOnConnectionFailure
        // lets OkHttp retry a request after a connection failure.
        ob.connectTimeout(InfluxDBGlobalProperty.PROXY_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpLogger)
                .readTimeout(InfluxDBGlobalProperty.PROXY_READ_TIMEOUT, TimeUnit.SECONDS).writeTimeout(InfluxDBGlobalProperty.PROXY_WRITE_TIMEOUT, TimeUnit.SECONDS).retryOnConnectionFailure(true);
        http = ob.build();
    }

    /**
     * Builds a driver for the given host on the configured InfluxDB port, using its own OkHttp
     * builder with the same timeouts and logging as the proxy's client.
     */
    private InfluxDB createDBDriver(String ip) {
        OkHttpClient.Builder ob = new OkHttpClient.Builder();
        ob.connectTimeout(InfluxDBGlobalProperty.PROXY_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpLogger)
                .readTimeout(InfluxDBGlobalProperty.PROXY_READ_TIMEOUT, TimeUnit.SECONDS).writeTimeout(InfluxDBGlobalProperty.PROXY_WRITE_TIMEOUT, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        // An empty configured user means connecting without credentials; any other value sends the
        // configured user and password.
        if ("".equals(InfluxDBServiceGlobalProperty.USER)) {
            return InfluxDBFactory.connect(String.format("http://%s:%s", ip, InfluxDBServiceGlobalProperty.PORT), ob);
        } else {
            return InfluxDBFactory.connect(String.format("http://%s:%s", ip, InfluxDBServiceGlobalProperty.PORT), InfluxDBServiceGlobalProperty.USER, InfluxDBServiceGlobalProperty.PASSWORD, ob);
        }
    }

    /**
     * Reads the whole body as text through the request's reader, which consumes the stream so it
     * cannot be read again; an IOException is rethrown unchecked.
     */
    private String readBodyFromRequest(HttpServletRequest req) {
        try {
            return IOUtils.toString(req.getReader());
        } catch (IOException e) {
            throw new CloudRuntimeException(e);
        }
    }

    /**
     * Forwards an InfluxDB HTTP write: db and rp come from the query parameters, and the body is
     * passed on unchanged as line protocol.
     */
    @Override
    public void write(HttpServletRequest request, HttpServletResponse response) {
        String db = request.getParameter("db");
        String rp = request.getParameter("rp");
        String body = readBodyFromRequest(request);

        // If this throws, no status is set and nothing is relayed.
        local.write(db, rp, InfluxDB.ConsistencyLevel.ONE, body);
        // A 204 with no body is InfluxDB's own reply to a successful write. It is set before the
        // relays run, so their results do not decide it.
        writeResponse(response, HttpStatus.NO_CONTENT.value(), null);

        influxWriteToRemote(db, rp, body);
    }

    @ExceptionSafe
    private void influxWriteToRemote(String db, String rp, String body) {
        relays.values().forEach(r -> {
            r.db.write(db, rp, InfluxDB.ConsistencyLevel.ONE, body);
        });
    }

    /**
     * Sets the status and writes the body as text only when it is non-null; a null body leaves the
     * response empty.
     */
    private void writeResponse(HttpServletResponse rsp, int code, String body) {
        try {
            rsp.setStatus(code);
            if (body != null) {
                rsp.getWriter().write(body);
            }
        } catch (IOException e) {
            throw new CloudRuntimeException(e);
        }
    }

    /**
     * Acts only when InfluxDB is enabled as the Prometheus backend; otherwise the config is left
     * untouched.
     */
    @Override
    public void prepareConfig(PrometheusConfig config) {
        if (!InfluxDBServiceGlobalProperty.AS_PROMETHEUS_BACKEND) {
            return;
        }

        final String writeURL;

        // Without the proxy, Prometheus writes straight to InfluxDB's native endpoint, so peers
        // receive nothing from it. With the proxy, it posts to PROM_WRITE on this management node,
        // which stores locally and relays, with db=prometheus as the query.
        if (!InfluxDBGlobalProperty.USE_PROXY) {
            String ip = InfluxDBServiceGlobalProperty.IP;
            int port = InfluxDBServiceGlobalProperty.PORT;
            writeURL = String.format("http://%s:%s/api/v1/prom/write?db=prometheus", ip, port);
        } else {
            String ip = Platform.getManagementServerIp();
            int port = Platform.getManagementNodeServicePort();
            writeURL = String.format("http://%s:%s/zstack%s?db=prometheus", ip, port, InfluxProxyController.PROM_WRITE);

            // Passes a condition that always returns true, and only in the proxy case.
            config.rebootPrometheusWhenManagmentNodeStartIf(() -> true);
            logger.debug("zwatch write proxy enabled");
        }

        config.remoteWrite(writeURL);

        // Reads are never proxied: they always go directly to InfluxDB's read endpoint on the same
        // prometheus database.
        config.remoteRead(String.format("http://%s:%s/api/v1/prom/read?db=prometheus", InfluxDBServiceGlobalProperty.IP, InfluxDBServiceGlobalProperty.PORT));
    }

    /**
     * Builds the forward to InfluxDB's native Prometheus write endpoint at ip:port, copying the
     * incoming db parameter into the query.
     */
    private Request createPrometheusWrite(String ip, int port, HttpServletRequest request) {
        HttpUrl url = new HttpUrl.Builder()
                .scheme("http")
                .host(ip)
                .port(port)
                .addPathSegments("api/v1/prom/write")
                .addQueryParameter("db", request.getParameter("db"))
                .build();

        try {
            // The body is read fully into a byte array, so the built request can be sent again to
            // every relay. It is labeled protobuf whatever the incoming content type is.
            Request.Builder rb = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(
                            MediaType.parse("application/x-protobuf"),
                            IOUtils.toByteArray(request.getInputStream())
                    ));

            // Prometheus remote-write bodies are snappy-compressed, so the content-encoding header
            // is copied to let InfluxDB decode them.
            String encoding = request.getHeader("content-encoding");
            if (encoding != null) {
                rb.header("content-encoding", encoding);
            }

            return rb.build();
        } catch (IOException e) {
            throw new CloudRuntimeException(e);
        }
    }

    /**
     * Copies InfluxDB's status code and body bytes onto the servlet response unchanged, so
     * Prometheus sees InfluxDB's own reply.
     */
    private void writeResponse(HttpServletResponse response, Response rsp) throws IOException {
        response.setStatus(rsp.code());
        if (rsp.body() != null) {
            IOUtils.copy(rsp.body().byteStream(), response.getOutputStream());
        }
    }

    @Override
    public void prometheusWrite(HttpServletRequest request, HttpServletResponse response) {
        try {
            // The incoming body is read once here, and every relay reuses this request.
            Request req = createPrometheusWrite(InfluxDBServiceGlobalProperty.IP, InfluxDBServiceGlobalProperty.PORT, request);
            List<Runnable> remotes = new ArrayList<>();

            // Relay calls are only prepared here; they run after the local forward has completed
            // and its reply has been copied.
            relays.values().forEach(relay -> {
                remotes.add(new Runnable() {
                    @Override
                    @ExceptionSafe
                    public void run() {
                        // Only the host is replaced, keeping scheme, port, path, query, body and
                        // content-encoding header. For example,
                        // localhost:PORT/api/v1/prom/write?db=prometheus becomes
                        // relayhost:PORT/api/v1/prom/write?db=prometheus.
                        HttpUrl.Builder ub = req.url().newBuilder();
                        ub.host(relay.ip);
                        Request nreq = req.newBuilder().url(ub.build()).build();
                        try (Response rsp = http.newCall(nreq).execute()) {
                            // A non-success reply or an IOException from a peer is logged, not
                            // raised, so the remaining relays still run and the response already
                            // sent is not altered.
                            if (!rsp.isSuccessful()) {
                                logger.warn(String.format("failed to do remote prometheus write[node uuid:%s, ip:%s], %s", relay.nodeUuid, relay.ip, rsp.body().string()));
                            }
                        } catch (IOException e) {
                            logger.warn(String.format("failed to do remote prometheus write[node uuid:%s, ip:%s], %s", relay.nodeUuid, relay.ip, e.getMessage()), e);
                        }
                    }
                });
            });

            // try-with-resources closes the local response after its body is copied. An
            // IOException here is rethrown unchecked and skips every relay.
            try (Response rsp = http.newCall(req).execute()) {
                writeResponse(response, rsp);
            }

            // Relays run one after another on the calling thread, so this method returns only
            // after every peer has been tried.
            remotes.forEach(Runnable::run);
        } catch (IOException e) {
            throw new CloudRuntimeException(e);
        }
    }

    @ExceptionSafe
    private void influxWriteToRemote(String db, String rp, Point point) {
        relays.values().forEach(r -> {
            r.db.write(db, rp, point);
        });
    }

    /**
     * Same order as the HTTP write: local first, so a local failure throws before any peer is
     * written.
     */
    @Override
    public void write(String database, String retentionPolicy, Point point) {
        local.write(database, retentionPolicy, point);
        influxWriteToRemote(database, retentionPolicy, point);
    }

    @Override
    public void nodeJoin(ManagementNodeInventory inv) {
        String nodeId = inv.getUuid();
        String ip = inv.getHostName();
        // A second join for the same UUID swaps in a driver for the node's current host name and
        // closes the one it replaced.
        Relay old = relays.put(nodeId, new Relay(createDBDriver(ip), ip, nodeId));
        if (old != null) {
            old.db.close();
        }
    }

    @Override
    public void nodeLeft(ManagementNodeInventory inv) {
        // A leave for an unknown UUID does nothing.
        Relay relay = relays.remove(inv.getUuid());
        if (relay != null) {
            relay.db.close();
        }
    }

    @Override
    public void iJoin(ManagementNodeInventory inv) {

    }

    @Override
    public void iAmDead(ManagementNodeInventory inv) {

    }
}
