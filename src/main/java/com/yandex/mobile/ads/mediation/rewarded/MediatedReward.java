package com.yandex.mobile.ads.mediation.rewarded;

import androidx.annotation.NonNull;

/**
 * A reward granted by a rewarded ad: its amount and type.
 */
public final class MediatedReward {
    /**
     * Both fields are final and set once; a reward does not change after it is made.
     */
    private final int amount;
    @NonNull
    private final String type;

    public MediatedReward(int amount, @NonNull String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    @NonNull
    public String getType() {
        return type;
    }
}
