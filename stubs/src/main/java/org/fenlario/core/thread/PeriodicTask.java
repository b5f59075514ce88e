// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.core.thread;

import java.util.concurrent.TimeUnit;

public interface PeriodicTask extends Runnable {
    TimeUnit getTimeUnit();

    long getInterval();

    String getName();
}
