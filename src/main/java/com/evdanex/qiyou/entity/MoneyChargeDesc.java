/*
 * Groups two amount strings with a list of ChargeShortcut options. It has getters only, so lists
 * stays null unless something fills it.
 */
package com.evdanex.qiyou.entity;

import java.util.List;

public class MoneyChargeDesc {
    private String recharge_integral;    //当前人民币充值金额
    private String sum_integral;    //当前总充值金额
    private List<ChargeShortcut> lists;

    public String getRecharge_integral() {
        return recharge_integral;
    }

    public String getSum_integral() {
        return sum_integral;
    }

    public List<ChargeShortcut> getLists() {
        return lists;
    }
}
