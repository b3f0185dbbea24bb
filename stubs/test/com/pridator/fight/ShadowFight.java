// Stand-in for the game's native library cocos2dcpp (engine and C++ game, not in this repo): under
// Robolectric it records, in order, what fight's native hooks were handed.
package com.pridator.fight;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(fight.class)
public class ShadowFight extends ShadowActivity {
    public static final List<String> calls = new ArrayList<String>();

    @Implementation
    protected static void doBuySuccess(int index) {
        calls.add("doBuySuccess " + index);
    }

    @Implementation
    protected static void doPayFailed(int index) {
        calls.add("doPayFailed " + index);
    }

    @Implementation
    protected static void keyBackClicked() {
        calls.add("keyBackClicked");
    }
}
