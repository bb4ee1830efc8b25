/*
 * Gets an AppLovin SDK instance, starts it, and tags it with a plugin version and the mediation
 * provider name "yandex" before returning it to the caller.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;

public class AppLovinSdkInitializer {

    @NonNull
    public AppLovinSdk initSdk(@NonNull Context context, @Nullable String sdkKey) {
        AppLovinSdkSettings sdkSettings = new AppLovinSdkSettings(context);
        // A null or empty key falls back to the getInstance overload that takes no key.
        AppLovinSdk sdk = !TextUtils.isEmpty(sdkKey)
                ? AppLovinSdk.getInstance(sdkKey, sdkSettings, context)
                : AppLovinSdk.getInstance(sdkSettings, context);

        sdk.initializeSdk();
        sdk.setPluginVersion("11.6.0.0");
        sdk.setMediationProvider("yandex");

        return sdk;
    }
}
