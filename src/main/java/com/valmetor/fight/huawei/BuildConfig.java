package com.valmetor.fight.huawei;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
