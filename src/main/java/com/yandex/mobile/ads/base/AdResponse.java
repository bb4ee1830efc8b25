package com.yandex.mobile.ads.base;

import androidx.annotation.Nullable;

/**
 * The ad server's response to one ad request; its data is what the mediation round was built from.
 */
public final class AdResponse<T> {
    /**
     * May be null; getData returns it exactly as it was given.
     */
    @Nullable
    private final T data;

    public AdResponse(@Nullable T data) {
        this.data = data;
    }

    @Nullable
    public T getData() {
        return data;
    }
}
