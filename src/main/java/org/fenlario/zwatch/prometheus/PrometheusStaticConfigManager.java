/*
 * Writes the file_sd JSON files that list Prometheus scrape targets, and deletes them. Every file
 * is written through writeDiscoveryFile, which serializes the list of static configs with one
 * shared Gson. ZDFS files are named "uuid-host.json" in ZdfsScrape.DISCOVER_DIR, so
 * deleteZdfsConfig can find all files of one ZDFS by that prefix.
 */
package org.fenlario.zwatch.prometheus;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.premium.externalservice.prometheus.PrometheusConfig;
import org.fenlario.utils.path.PathUtil;

/**
 * Writes and deletes the file_sd JSON files that list scrape targets. A ZDFS has one file per
 * host, named after the ZDFS uuid and the host.
 */
public class PrometheusStaticConfigManager {
    private static final Gson gson = new Gson();

    static void writeDiscoveryFile(String path, List<PrometheusConfig.StaticConfig> configs) {
        try {
            Path p = Paths.get(path);
            // The parent directory may not exist yet, so it is created before the write.
            Files.createDirectories(p.getParent());
            // Files.write with no options creates or truncates the file, so each call replaces the
            // whole target list.
            Files.write(p, gson.toJson(configs).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new CloudRuntimeException(String.format("cannot write discovery file[%s]", path), e);
        }
    }

    public void writeZdfsConfig(String uuid, String hostName, List<PrometheusConfig.StaticConfig> configs) {
        writeDiscoveryFile(PathUtil.join(ZdfsScrape.DISCOVER_DIR, String.format("%s-%s.json", uuid, hostName)), configs);
    }

    public void deleteZdfsConfig(String uuid) {
        List<String> files = new ArrayList<>();
        PathUtil.scanFolder(files, ZdfsScrape.DISCOVER_DIR);
        // The "-" after the uuid stops one uuid from matching another that begins with it: uuid
        // "u1" removes "u1-h1.json" but not "u10-h1.json".
        files.stream().filter(f -> Paths.get(f).getFileName().toString().startsWith(uuid + "-")).forEach(PathUtil::forceRemoveFile);
    }
}
