// Stand-in for Firebase Instance ID (com.google.firebase.iid; only AndroidX-era versions are
// served, which clash with support 28): what getInstanceId() completes with.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
