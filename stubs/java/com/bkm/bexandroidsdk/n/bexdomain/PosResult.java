// Stand-in for the BKM Express Android SDK (com.bkm.bexandroidsdk, not served): what a paid
// payment reports; the app reads nothing from it.
package com.bkm.bexandroidsdk.n.bexdomain;

public class PosResult {
}
