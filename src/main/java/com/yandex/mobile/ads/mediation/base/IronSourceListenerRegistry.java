/*
 * Tracks which listeners are waiting for an ad load on each IronSource instance id, and passes
 * each load result on to them. Listeners are held weakly and grouped by id. A success or failure
 * call notifies each still-live listener in that group once, then drops the whole group, so
 * listeners must be added again for every load. All map access goes through one static lock.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.logger.IronSourceError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IronSourceListenerRegistry {

    @NonNull
    private static final Object lock = new Object();

    @NonNull
    private final Map<String, Set<WeakReference<IronSourceListener>>> listeners = new HashMap<>();

    @NonNull
    private final IronSourceErrorFactory errorFactory = new IronSourceErrorFactory();

    public void addListener(@NonNull String instanceId, @NonNull IronSourceListener listener) {
        synchronized (lock) {
            Set<WeakReference<IronSourceListener>> instanceListeners = listeners.get(instanceId);
            if (instanceListeners == null) {
                // The set for an id is created when its first listener arrives. Adding the same
                // listener twice stores two entries, because each WeakReference is a separate
                // object compared by identity.
                instanceListeners = Collections.synchronizedSet(new HashSet<WeakReference<IronSourceListener>>());
                listeners.put(instanceId, instanceListeners);
            }
            instanceListeners.add(new WeakReference<>(listener));
        }
    }

    public void removeListener(@NonNull String instanceId, @NonNull IronSourceListener listener) {
        synchronized (lock) {
            Set<WeakReference<IronSourceListener>> instanceListeners = listeners.get(instanceId);
            if (instanceListeners != null) {
                Iterator<WeakReference<IronSourceListener>> iterator = instanceListeners.iterator();
                while (iterator.hasNext()) {
                    IronSourceListener existingListener = iterator.next().get();
                    // Collected references are removed along with the matching listener. Every
                    // live entry equal to the listener is removed, so duplicates are removed
                    // together.
                    if (existingListener == null || existingListener.equals(listener)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    public void notifySuccess(@NonNull String instanceId) {
        synchronized (lock) {
            Set<WeakReference<IronSourceListener>> instanceListeners = listeners.get(instanceId);
            if (instanceListeners != null) {

                // Callbacks run over a copy, so a listener that adds or removes itself during the
                // callback cannot change the set being iterated.
                List<WeakReference<IronSourceListener>> listenersCopy = new ArrayList<>(instanceListeners);
                for (WeakReference<IronSourceListener> reference : listenersCopy) {
                    IronSourceListener listener = reference.get();
                    if (listener != null) {
                        listener.onAdLoaded(instanceId);
                    }
                }

                // The group is dropped after notifying, so a second result for the same id finds
                // no listeners and calls nobody.
                listeners.remove(instanceId);
            }
        }
    }

    public void notifyFailure(@NonNull String instanceId,
                              @NonNull IronSourceError ironSourceError) {
        synchronized (lock) {
            Set<WeakReference<IronSourceListener>> instanceListeners = listeners.get(instanceId);
            if (instanceListeners != null) {

                List<WeakReference<IronSourceListener>> listenersCopy = new ArrayList<>(instanceListeners);
                for (WeakReference<IronSourceListener> reference : listenersCopy) {
                    IronSourceListener listener = reference.get();
                    if (listener != null) {
                        listener.onAdLoadFailed(
                                instanceId,
                                errorFactory.mapIronSourceError(ironSourceError)
                        );
                    }
                }

                listeners.remove(instanceId);
            }
        }
    }
}
