// Stand-in for the platform (not part of the plug-in): its Prometheus manager, running Debian's prometheus on loopback.
package org.fenlario.premium.externalservice.prometheus;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import com.google.gson.GsonBuilder;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.Component;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Writes prometheus.yml from the PrometheusConfig that every PreparePrometheusConfigExtensionPoint
 * prepares, and runs /usr/bin/prometheus on 127.0.0.1:PrometheusGlobalProperty.PORT with the
 * lifecycle and admin APIs on. One server per JVM: a later boot rewrites the configuration and
 * reloads it (or restarts it when the configuration asks so); it is stopped when the JVM exits.
 */
public class Prometheus implements Component {
    private static final CLogger logger = Utils.getLogger(Prometheus.class);

    public static final String DISCORVERY_ROOT = new File(PrometheusGlobalProperty.DATA_DIR, "discovery").getAbsolutePath();

    private static Process process;
    private static boolean stopAtExit;
    private static final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(2)).build();

    @Autowired
    private PluginRegistry pluginRgty;

    @Override
    public boolean start() {
        if ("none".equals(PrometheusGlobalProperty.VERSION_MODE)) {
            return true;
        }

        synchronized (Prometheus.class) {
            boolean reboot = writeConfig();
            if (process != null && process.isAlive() && !reboot) {
                reload();
            } else {
                stopProcess();
                startProcess();
            }
        }
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    /**
     * Tells the running server to load the rewritten prometheus.yml.
     */
    private static void reload() {
        try {
            HttpResponse<String> rsp = http.send(HttpRequest.newBuilder(uri("/-/reload"))
                    .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.ofString());
            if (rsp.statusCode() != 200) {
                throw new CloudRuntimeException(String.format("failed to reload prometheus: %s %s", rsp.statusCode(), rsp.body()));
            }
        } catch (IOException e) {
            throw new CloudRuntimeException("failed to reload prometheus", e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CloudRuntimeException(e);
        }
    }

    private static File home() {
        return new File(PrometheusGlobalProperty.DATA_DIR).getAbsoluteFile();
    }

    private static URI uri(String path) {
        return URI.create(String.format("http://127.0.0.1:%s%s", PrometheusGlobalProperty.PORT, path));
    }

    /**
     * Returns whether the prepared configuration asks for a restart.
     */
    private boolean writeConfig() {
        PrometheusConfig config = new PrometheusConfig();
        pluginRgty.getExtensionList(PreparePrometheusConfigExtensionPoint.class).forEach(ext -> ext.prepareConfig(config));
        try {
            Files.createDirectories(new File(DISCORVERY_ROOT).toPath());
            String yml = new GsonBuilder().setPrettyPrinting().create().toJson(config.toMap(PrometheusGlobalProperty.SCRAPE_INTERVAL));
            Files.write(new File(home(), "prometheus.yml").toPath(), yml.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new CloudRuntimeException("cannot write prometheus.yml", e);
        }
        return config.isRebootWhenManagementNodeStart();
    }

    private static boolean portInUse() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", PrometheusGlobalProperty.PORT), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void startProcess() {
        // the server of an earlier JVM may still be shutting down
        for (int i = 0; i < 40 && portInUse(); i++) {
            sleep(250);
        }
        if (portInUse()) {
            throw new CloudRuntimeException(String.format("port %s of prometheus is taken by another process", PrometheusGlobalProperty.PORT));
        }

        File home = home();
        ProcessBuilder pb = new ProcessBuilder("/usr/bin/prometheus",
                "--config.file=" + new File(home, "prometheus.yml"),
                "--storage.tsdb.path=" + new File(home, "data"),
                "--web.listen-address=127.0.0.1:" + PrometheusGlobalProperty.PORT,
                "--web.enable-lifecycle",
                "--web.enable-admin-api")
                .redirectErrorStream(true)
                .redirectOutput(new File(home, "prometheus.log"));
        try {
            process = pb.start();
        } catch (IOException e) {
            throw new CloudRuntimeException("cannot start prometheus", e);
        }
        if (!stopAtExit) {
            Runtime.getRuntime().addShutdownHook(new Thread(Prometheus::stopProcess));
            stopAtExit = true;
        }

        for (int i = 0; i < 120; i++) {
            if (!process.isAlive()) {
                throw new CloudRuntimeException(String.format("prometheus exited, see %s", new File(home, "prometheus.log")));
            }
            try {
                if (http.send(HttpRequest.newBuilder(uri("/-/ready")).build(), HttpResponse.BodyHandlers.discarding()).statusCode() == 200) {
                    logger.debug(String.format("prometheus is ready on port %s", PrometheusGlobalProperty.PORT));
                    return;
                }
            } catch (IOException e) {
                // not listening yet
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new CloudRuntimeException(e);
            }
            sleep(250);
        }
        throw new CloudRuntimeException("prometheus is not ready after 30 seconds");
    }

    private static synchronized void stopProcess() {
        if (process == null) {
            return;
        }
        process.destroy();
        try {
            if (!process.waitFor(10, TimeUnit.SECONDS)) {
                process.destroyForcibly().waitFor(5, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        process = null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CloudRuntimeException(e);
        }
    }
}
