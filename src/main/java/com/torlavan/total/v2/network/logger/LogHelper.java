package com.torlavan.total.v2.network.logger;

import okhttp3.internal.platform.Platform;

public class LogHelper {
    /**
     * Throws so that the class is never instantiated, not even through a subclass.
     */
    protected LogHelper() {
        throw new UnsupportedOperationException();
    }
    static void log(int type, String tag, String msg) {
        java.util.logging.Logger logger = java.util.logging.Logger.getLogger(tag);
        // Only Platform.INFO maps to INFO; every other value logs as WARNING.
        java.util.logging.Level level = type == Platform.INFO?java.util.logging.Level.INFO:java.util.logging.Level.WARNING;
        logger.log(level, msg);
    }
}
