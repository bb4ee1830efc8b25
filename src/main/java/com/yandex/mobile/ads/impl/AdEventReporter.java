package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The host's sink for mediation events (adapter request, success, failure, impression, click).
 */
public interface AdEventReporter {
    /**
     * AdapterEventsTracker sends "adapter" and "position", plus "error_code" and
     * "error_description" for failures; the description may be null.
     */
    void reportEvent(@NonNull String eventName, @NonNull Map<String, Object> data);
}
