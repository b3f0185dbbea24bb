/*
 * Payment backend contract covering application and activity setup, purchase requests by product
 * index, and exit handling.
 */
package com.pridator.fight;

import android.content.Context;

public interface IPlatformPayment {
    public void applicationInit(Context cxt);
    public void activityInit(Context cxt);
    public void requestPay(Context cxt, int iIndex);
    public void exitCallBack(Context cxt);
}
