/*
 * Turns each round event into one reporter call. The event name is one of five constants, and the
 * data map holds the network's adapter name and its position in the round's list. Failures also
 * carry the error's code and description. A new map is built for every event, so no two reports
 * share data.
 */
package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.base.model.MediationData;
import com.yandex.mobile.ads.base.model.MediationNetwork;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each adapter request, success, failure, impression and click of a round through the
 * host's AdEventReporter, with the network's adapter name.
 */
public final class AdapterEventsTracker {
    public static final String ADAPTER_REQUEST = "adapter_request";
    public static final String ADAPTER_SUCCESS = "adapter_success";
    public static final String ADAPTER_FAILURE = "adapter_failure";
    public static final String IMPRESSION = "impression";
    public static final String CLICK = "click";

    @NonNull
    private final MediationData mediationData;
    @NonNull
    private final AdEventReporter adEventReporter;

    public AdapterEventsTracker(@NonNull AdLoaderContext<?> adLoaderContext,
            @NonNull MediationData mediationData, @NonNull AdEventReporter adEventReporter) {
        this.mediationData = mediationData;
        this.adEventReporter = adEventReporter;
    }

    void trackAdapterRequest(@NonNull MediationNetwork network) {
        report(ADAPTER_REQUEST, network, null);
    }

    void trackAdapterSuccess(@NonNull MediationNetwork network) {
        report(ADAPTER_SUCCESS, network, null);
    }

    void trackAdapterFailure(@NonNull MediationNetwork network, @NonNull AdRequestError error) {
        report(ADAPTER_FAILURE, network, error);
    }

    void trackImpression(@NonNull MediationNetwork network) {
        report(IMPRESSION, network, null);
    }

    void trackClick(@NonNull MediationNetwork network) {
        report(CLICK, network, null);
    }

    private void report(@NonNull String eventName, @NonNull MediationNetwork network,
            @Nullable AdRequestError error) {
        Map<String, Object> data = new HashMap<>();
        data.put("adapter", network.getAdapterName());
        // MediationNetwork does not override equals, so indexOf matches by identity. The round's
        // second network gives 1, and a network object not in this list gives -1.
        data.put("position", mediationData.getAdapterData().indexOf(network));
        if (error != null) {
            data.put("error_code", error.getCode());
            // A null description is stored as a null value, which HashMap allows.
            data.put("error_description", error.getDescription());
        }
        adEventReporter.reportEvent(eventName, data);
    }
}
