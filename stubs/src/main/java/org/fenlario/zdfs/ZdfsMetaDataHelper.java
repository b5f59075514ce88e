// Stand-in for the platform (not part of the plug-in): reads the metadata server addresses of a ZDFS.
package org.fenlario.zdfs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZdfsMetaDataHelper {
    public static class RedisPortLists {
        private final List<String> normalPorts = new ArrayList<>();
        private final List<String> sentinelPorts = new ArrayList<>();

        public List<String> getNormalPorts() {
            return normalPorts;
        }

        public List<String> getSentinelPorts() {
            return sentinelPorts;
        }
    }

    /**
     * "redis://h1:6379,h2:6379?sentinels=h1:26379,h2:26379": the addresses of the metadata
     * servers, then those of their sentinels, if any.
     */
    public static RedisPortLists parseRedisUrl(String url) {
        RedisPortLists ret = new RedisPortLists();
        String[] parts = url.replaceFirst("^[a-z]+://", "").split("\\?sentinels=", 2);
        Arrays.stream(parts[0].split(",")).filter(s -> !s.isEmpty()).forEach(ret.normalPorts::add);
        if (parts.length > 1) {
            Arrays.stream(parts[1].split(",")).filter(s -> !s.isEmpty()).forEach(ret.sentinelPorts::add);
        }
        return ret;
    }
}
