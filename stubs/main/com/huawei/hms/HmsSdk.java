// Stand-in for Huawei's HMS SDK (sign-in and billing service), with only what HuaweiPayment calls.
// It keeps the orders it is given and answers order detail from them. Every start (init) leaves it
// answering unpaid; only a test's own call sets pays or holdsAnswer.
package com.huawei.hms;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedHashMap;
import java.util.Map;

public class HmsSdk {
    public interface Callback {
        void onResult(boolean paid);
    }

    /** Whether a pay request is paid, and whether its answer is kept back (the app died first). */
    public static boolean pays, holdsAnswer;
    public static Application application;
    public static Activity connected, buoyShownOn;
    /** By request id: name, product id, amount, and whether it was paid. */
    public static final Map<String, String[]> orders = new LinkedHashMap<String, String[]>();

    public static void init(Application app) {
        application = app;
        pays = holdsAnswer = false;
        connected = buoyShownOn = null;
        orders.clear();
    }

    public static void connect(Activity activity) {
        connected = activity;
    }

    public static void pay(String name, String productId, String amount, String requestId, Callback callback) {
        orders.put(requestId, new String[] {name, productId, amount, String.valueOf(pays)});
        if (!holdsAnswer) {
            getOrderDetail(requestId, callback);
        }
    }

    public static void getOrderDetail(String requestId, Callback callback) {
        String[] order = orders.get(requestId);
        callback.onResult(order != null && Boolean.parseBoolean(order[3]));
    }

    public static void showFloatWindow(Activity activity) {
        buoyShownOn = activity;
    }

    public static void hideFloatWindow(Activity activity) {
        if (buoyShownOn == activity) {
            buoyShownOn = null;
        }
    }
}
