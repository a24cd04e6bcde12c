/*
 * Logging callback whose DEFAULT instance passes each message and level to OkHttp's Platform
 * logger and ignores the tag.
 */
package com.torlavan.total.v2.network.logger;

import okhttp3.internal.platform.Platform;

public interface Logger {
    Logger DEFAULT = new Logger() {
        @Override
        public void log(int level, String tag, String msg) {
            Platform.get().log(msg, level, null);
        }
    };

    void log(int level, String tag, String msg);
}
