/*
 * Immutable value whose toString prints both fields.
 */
package com.yandex.mobile.ads.common;

import androidx.annotation.Nullable;

/**
 * An ad request failure: a code and an optional description.
 */
public final class AdRequestError {
    private final int code;
    @Nullable
    private final String description;

    public AdRequestError(int code, @Nullable String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // A null description prints as the text null, e.g. AdRequestError(code=4,
        // description=null).
        return "AdRequestError(code=" + code + ", description=" + description + ")";
    }
}
