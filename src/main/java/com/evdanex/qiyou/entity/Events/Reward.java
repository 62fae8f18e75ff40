/*
 * Wraps one int count, fixed by the constructor and read back through its getter.
 */
package com.evdanex.qiyou.entity.Events;

public class Reward {
    int reward_count;

    public Reward(int reward_count) {
        this.reward_count = reward_count;
    }

    public int getReward_count() {
        return reward_count;
    }
}
