// Stand-in for the ad SDK's reward: a type and an amount.
package com;

public class RewardData {
    public final String type;
    public final int amount;

    public RewardData(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
