/*
 * Holds the one payment backend, fixed to HuaweiPayment when the class loads, that every caller
 * shares.
 */
package com.pridator.fight;

public class PayAdapter {

    private static IPlatformPayment mPayment = new HuaweiPayment();

    public static IPlatformPayment getPaySDK() {
        return mPayment;
    }
}
