// Stand-in for the BKM Express Android SDK (com.bkm.bexandroidsdk, not served): a billing
// stand-in. No payment can be made here, so every payment ends unpaid: the listener's
// onCancelled is called on the main looper. Only a test can make the next payment pay (payNext).
package com.bkm.bexandroidsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bkm.bexandroidsdk.en.Environment;
import com.bkm.bexandroidsdk.n.bexdomain.PosResult;

public class BEXStarter {

    private static boolean payNext;

    public static void startSDKForPayment(Context context, Environment environment, String token,
                                          final BEXPaymentListener listener) {
        final boolean pays = payNext;
        payNext = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (pays) {
                    listener.onSuccess(new PosResult());
                } else {
                    listener.onCancelled();
                }
            }
        });
    }

    /**
     * Tests only: the next payment started ends paid (onSuccess). Package-private, so only a test
     * class in com.bkm.bexandroidsdk.core can call it; the app never does.
     */
    static void payNext() {
        payNext = true;
    }
}
