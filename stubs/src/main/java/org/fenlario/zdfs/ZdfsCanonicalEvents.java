// Stand-in for the platform (not part of the plug-in): the canonical events of ZDFS.
package org.fenlario.zdfs;

public class ZdfsCanonicalEvents {
    public static final String ZDFS_STATUS_CHANGE_PATH = "/zdfs/status/change";

    /** url: the metadata servers, as ZdfsMetaDataHelper.parseRedisUrl reads it. */
    public static class ZDFSStatusChangeData {
        private String zdfsUuid;
        private String hostName;
        private String url;
        private String newStatus;

        public String getZdfsUuid() {
            return zdfsUuid;
        }

        public String getHostName() {
            return hostName;
        }

        public String getUrl() {
            return url;
        }

        public String getNewStatus() {
            return newStatus;
        }
    }
}
