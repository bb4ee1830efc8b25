package com.yandex.mobile.ads.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates adapters by class name through their public no-argument constructors. The class looked
 * up for a name is kept, so a request resolves each name once.
 */
public final class AdapterCache {
    /**
     * Only classes that were found are stored; a name Class.forName failed on is looked up again
     * on the next call.
     */
    private final Map<String, Class<?>> adapterClasses = new HashMap<>();

    public AdapterCache(@NonNull AdLoadingContext adLoadingContext) {
    }

    /**
     * Returns a new instance of the named class, or null when the class is missing or cannot be
     * created.
     */
    @Nullable
    Object createAdapter(@NonNull String className) {
        try {
            Class<?> adapterClass = adapterClasses.get(className);
            if (adapterClass == null) {
                adapterClass = Class.forName(className);
                adapterClasses.put(className, adapterClass);
            }
            // Only the class is reused; every call builds a new adapter instance.
            return adapterClass.getConstructor().newInstance();
        } catch (Exception | LinkageError exception) {
            return null;
        }
    }
}
