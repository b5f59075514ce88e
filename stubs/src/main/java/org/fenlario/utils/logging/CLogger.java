// Stand-in for the platform (not part of the plug-in): called members only.
package org.fenlario.utils.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** A logger on java.util.logging. */
public class CLogger {
    private final Logger logger;

    public CLogger(Class<?> clazz) {
        logger = Logger.getLogger(clazz.getName());
    }

    public void trace(String msg) {
        logger.finer(msg);
    }

    public boolean isTraceEnabled() {
        return logger.isLoggable(Level.FINER);
    }

    public void debug(String msg) {
        logger.fine(msg);
    }

    public void info(String msg) {
        logger.info(msg);
    }

    public void warn(String msg) {
        logger.warning(msg);
    }

    public void warn(String msg, Throwable t) {
        logger.log(Level.WARNING, msg, t);
    }
}
