package com.yandex.mobile.ads.base.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * The networks of a mediation round, in the order they are tried.
 */
public final class MediationData {
    @NonNull
    private final List<MediationNetwork> adapterData;

    public MediationData(@NonNull List<MediationNetwork> adapterData) {
        // A read-only view of the caller's list: it cannot be changed through getAdapterData, but
        // changes to the original list show through.
        this.adapterData = Collections.unmodifiableList(adapterData);
    }

    @NonNull
    public List<MediationNetwork> getAdapterData() {
        return adapterData;
    }
}
