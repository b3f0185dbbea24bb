/*
 * Connects the game to the HMS SDK: applicationInit and activityInit hand it the Application and
 * the Activity, so both must run before any purchase, and resume and pause show and hide its float
 * window. requestPay asks the player to confirm one row of PayData.mProductInfo, saves a new
 * request id and the row index in private preferences, then calls HmsSdk.pay. Whichever answer
 * arrives first, from pay or from checkPay's order query, clears the saved order before reporting,
 * so one purchase is reported at most once.
 */
package com.pridator.fight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.huawei.hms.HmsSdk;

import java.util.UUID;

public class HuaweiPayment implements IPlatformPayment {

    @Override
    public void applicationInit(Context cxt) {
        // The cast throws ClassCastException unless cxt is the Application.
        HmsSdk.init((Application) cxt);
    }

    @Override
    public void activityInit(Context cxt) {
        HmsSdk.connect((Activity) cxt);
    }

    @Override
    public void requestPay(final Context cxt, final int iIndex) {
        // Row layout as used here: [0] is the title and the name sent to pay, [1] the product id,
        // [2] the amount, [3] the dialog message; index 4 gives "复活", "com.cl.koffight11", "3.00".
        final String[] product = PayData.mProductInfo[iIndex];
        new AlertDialog.Builder(cxt)
            .setTitle(product[0])
            .setMessage(product[3])
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each confirmation gets its own id, and one preferences file holds only one
                    // pending order, so a new purchase replaces an unanswered one.
                    String requestId = UUID.randomUUID().toString();
                    // Kept until the SDK answers, so checkPay can ask again after a restart.
                    getOrder(cxt).edit().putString("requestId", requestId).putInt("index", iIndex).commit();
                    HmsSdk.pay(product[0], product[1], product[2], requestId, new HmsSdk.Callback() {
                        @Override
                        public void onResult(boolean paid) {
                            // Cleared before reporting, so checkPay cannot grant the same order
                            // again.
                            getOrder(cxt).edit().clear().commit();
                            if (paid) {
                                fight.paySuccess();
                            } else {
                                fight.payFailed();
                            }
                        }
                    });
                }
            })
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    fight.payFailed();
                }
            })
            .show();
    }

    @Override
    public void exitCallBack(Context cxt) {
        fight.keyBackClicked();
    }

    public void checkPay(Context cxt) {
        final SharedPreferences order = getOrder(cxt);
        String requestId = order.getString("requestId", null);
        if (requestId == null) {
            return;
        }
        // -1 only if the index was never saved alongside the id.
        final int iIndex = order.getInt("index", -1);
        HmsSdk.getOrderDetail(requestId, new HmsSdk.Callback() {
            @Override
            public void onResult(boolean paid) {
                // Cleared whether paid or not, so an unpaid order is never queried again.
                order.edit().clear().commit();
                if (paid) {
                    // The index comes from preferences, because after a restart the game may no
                    // longer hold it.
                    fight.setmPayIndex(iIndex);
                    fight.paySuccess();
                }
            }
        });
    }

    public void resume(Activity activity) {
        HmsSdk.showFloatWindow(activity);
    }

    public void pause(Activity activity) {
        HmsSdk.hideFloatWindow(activity);
    }

    private static SharedPreferences getOrder(Context cxt) {
        return cxt.getSharedPreferences("HuaweiPayment", Context.MODE_PRIVATE);
    }
}
