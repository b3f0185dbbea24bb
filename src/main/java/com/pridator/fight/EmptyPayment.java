/*
 * No-op payment backend: every method returns at once, so requestPay never reports success or
 * failure back to the game.
 */
package com.pridator.fight;

import android.content.Context;

public class EmptyPayment implements IPlatformPayment {

    @Override
    public void applicationInit(Context cxt) {

    }

    @Override
    public void activityInit(Context cxt) {

    }

    @Override
    public void requestPay(Context cxt, final int iIndex) {
    }

    @Override
    public void exitCallBack(Context cxt) {
    }
}
