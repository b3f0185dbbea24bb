/*
 * Static in-app product catalog; each row holds a display name, a product id, a price string in
 * yuan and the confirmation prompt shown before buying.
 */
package com.pridator.fight;

public class PayData {

    /**
     * The last row (index 11) repeats the row at index 3, so both indices give the same product id
     * and price.
     */
    public static String[][] mProductInfo = {
        {"1888金币", "com.cl.koffight1", "6.00", "您要用￥6元购买1888金币吗？"},
        {"5888金币", "com.cl.koffight2", "18.00", "您要用￥18元购买5888金币吗？"},
        {"18888金币", "com.cl.koffight3", "50.00", "您要用￥50元购买18888金币吗？"},
        {"在线大礼包", "com.cl.koffight4", "68.00", "您要用￥68元购买26664金币吗？"},
        {"复活", "com.cl.koffight11", "3.00", "您要用￥3元购买原地复活吗？"},
        {"怒气大礼包", "com.cl.koffight5", "30.00", "您要用￥30元购买怒气大礼包吗？"},
        {"技能：幻影闪烁", "com.cl.koffight10", "12.00", "您要用￥12元购买技能幻影闪烁吗？"},
        {"技能：电弧雷击", "com.cl.koffight7", "12.00", "您要用￥12元购买技能电弧雷击吗？"},
        {"技能：真鹰抓功", "com.cl.koffight9", "12.00", "您要用￥12元购买技能真鹰抓功吗？"},
        {"技能：鹰抓功", "com.cl.koffight8", "12.00", "您要用￥12元购买技能鹰抓功吗？"},
        {"超级大礼包", "com.cl.koffight6", "98.00", "您要用￥98元购买超级大礼包吗？"},
        {"在线大礼包", "com.cl.koffight4", "68.00", "您要用￥68元购买26664金币吗？"},
    };
}
