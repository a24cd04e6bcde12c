/*
 * Logging detail levels in declared order, from NONE up to BODY.
 */
package com.torlavan.total.v2.network.logger;

public enum Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
