// Stand-in for the BKM Express Android SDK (com.bkm.bexandroidsdk, not served): how a payment
// ends.
package com.bkm.bexandroidsdk.core;

import com.bkm.bexandroidsdk.n.bexdomain.PosResult;

public interface BEXPaymentListener {

    void onSuccess(PosResult posResult);

    void onCancelled();

    void onFailure(int code, String message);
}
