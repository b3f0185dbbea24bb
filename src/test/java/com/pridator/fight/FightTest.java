/*
 * Robolectric tests that drive the fight activity through launch, purchase, order recovery, back
 * and the float window. HmsSdk records the orders and answers, and ShadowFight records, in order,
 * each native hook the game calls. Setting up an activity runs the SDK's init, which resets it to
 * unpaid and answering at once. Each test therefore sets pays or holdsAnswer only after setup,
 * then checks the exact sequence of native calls.
 */
package com.pridator.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.huawei.hms.HmsSdk;

import java.nio.file.Paths;
import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.manifest.IntentFilterData;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FightTest {

    @Before
    public void clearNativeCalls() {
        // The list is static, so without this it would keep calls from earlier tests.
        ShadowFight.calls.clear();
    }

    private static void idle() {
        // Runs work posted to the main looper, so dialogs appear and clicks take effect before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the native game's purchase call and answers the dialog with the given button. */
    private static AlertDialog buy(int iIndex, int button) {
        fight.requestProducts(iIndex);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void launch() {
        fight activity = Robolectric.buildActivity(fight.class).setup().get();
        // Reads the source manifest, to check that the app declares this Application class and
        // marks fight as the launcher.
        AndroidManifest manifest = new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null);
        assertEquals(AppApplication.class.getName(), manifest.getApplicationName());
        IntentFilterData filter = manifest.getActivityData(fight.class.getName()).getIntentFilters().get(0);
        assertEquals(Arrays.asList(Intent.ACTION_MAIN), filter.getActions());
        assertEquals(Arrays.asList(Intent.CATEGORY_LAUNCHER), filter.getCategories());
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        // Shows that application init and activity init both reached the SDK with the right
        // objects.
        assertSame(RuntimeEnvironment.getApplication(), HmsSdk.application);
        assertSame(activity, HmsSdk.connected);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    }

    @Test
    public void buyPaid() {
        Robolectric.buildActivity(fight.class).setup();
        // Set after setup, because init resets pays to false.
        HmsSdk.pays = true;
        AlertDialog dialog = buy(4, DialogInterface.BUTTON_POSITIVE);
        assertEquals("复活", shadowOf(dialog).getTitle());
        assertEquals("您要用￥3元购买原地复活吗？", shadowOf(dialog).getMessage());
        String[] order = HmsSdk.orders.values().iterator().next();
        // subList(0, 3) leaves out the stored paid flag.
        assertEquals(Arrays.asList("复活", "com.cl.koffight11", "3.00"), Arrays.asList(order).subList(0, 3));
        assertEquals(Arrays.asList("doBuySuccess 4"), ShadowFight.calls);
    }

    @Test
    public void buyUnpaidOrDeclinedFails() {
        Robolectric.buildActivity(fight.class).setup();
        buy(1, DialogInterface.BUTTON_POSITIVE);
        buy(2, DialogInterface.BUTTON_NEGATIVE);
        // Only the confirmed purchase reached pay; cancelling creates no order.
        assertEquals(1, HmsSdk.orders.size());
        // With pays still false, the confirmed order fails as the cancelled one does, and each
        // failure carries its own index.
        assertEquals(Arrays.asList("doPayFailed 1", "doPayFailed 2"), ShadowFight.calls);
    }

    @Test
    public void checkGrantsHeldBackPaidOrderOnce() {
        Robolectric.buildActivity(fight.class).setup();
        HmsSdk.pays = true;
        // pay stores the order but never calls back, so the saved request id stays behind, as when
        // the app dies mid-payment.
        HmsSdk.holdsAnswer = true;
        buy(2, DialogInterface.BUTTON_POSITIVE);
        // As after a restart: the app has forgotten the index.
        fight.setmPayIndex(-1);
        // The held order must still be in HmsSdk.orders after a second activity is set up, or
        // checkPay would find nothing paid.
        Robolectric.buildActivity(fight.class).setup();
        fight.checkPay();
        idle();
        // The first check cleared the saved order, so this one returns early and no second grant
        // follows.
        fight.checkPay();
        idle();
        // Index 2 comes back from preferences even though the pay index was set to -1.
        assertEquals(Arrays.asList("doBuySuccess 2"), ShadowFight.calls);
    }

    @Test
    public void checkGrantsNothingForNoneSettledOrUnpaidOrder() {
        Robolectric.buildActivity(fight.class).setup();
        // Nothing is saved yet, so checkPay returns without asking the SDK.
        fight.checkPay();
        idle();
        HmsSdk.pays = true;
        buy(0, DialogInterface.BUTTON_POSITIVE);
        // The paid answer came at once and cleared the saved order, so this check finds nothing.
        fight.checkPay();
        idle();
        HmsSdk.pays = false;
        HmsSdk.holdsAnswer = true;
        // The held answer reports nothing, not even a failure; checkPay then finds the order
        // unpaid and only clears it.
        buy(3, DialogInterface.BUTTON_POSITIVE);
        fight.checkPay();
        idle();
        assertEquals(Arrays.asList("doBuySuccess 0"), ShadowFight.calls);
    }

    @Test
    public void backGoesToTheGame() {
        fight activity = Robolectric.buildActivity(fight.class).setup().get();
        // Back must reach the game's keyBackClicked hook and leave the activity running.
        activity.onBackPressed();
        assertEquals(Arrays.asList("keyBackClicked"), ShadowFight.calls);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void buoyShownOnResumeHiddenOnPause() {
        ActivityController<fight> controller = Robolectric.buildActivity(fight.class).setup();
        // setup resumes the activity, which shows the float window on it; pausing must hide it
        // again.
        assertSame(controller.get(), HmsSdk.buoyShownOn);
        controller.pause();
        assertNull(HmsSdk.buoyShownOn);
    }
}
