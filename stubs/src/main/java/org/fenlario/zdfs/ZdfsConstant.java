// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.zdfs;

public class ZdfsConstant {
    /** The ports of the exporters of the metadata servers and of their sentinels on a ZDFS host. */
    public static final int INSTANCE_SCRAPE_PORT = 9121;
    public static final int INSTANCE_SENTINEL_SCRAPE_PORT = 9355;
}
