// Stand-in for the BKM Express Android SDK (com.bkm.bexandroidsdk, not served): the environment a
// payment runs against.
package com.bkm.bexandroidsdk.en;

public enum Environment {
    PROD
}
