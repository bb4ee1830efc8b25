/*
 * Turns StartAppRequestParams into three StartApp preference objects: general, native and
 * SDK-level. Each build call reads the params again and maps the gender string to StartApp's enum
 * through a lookup table. The general and SDK builders pass values on even when they are null. The
 * native builder sets optional fields only when they are present, and always asks for one ad with
 * automatic bitmap download.
 */
package com.yandex.mobile.ads.mediation.base;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.model.AdPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartAppPreferencesBuilder {

    @NonNull
    private final StartAppRequestParams requestParams;

    @NonNull
    private final Map<String, SDKAdPreferences.Gender> genderMap = new HashMap<String, SDKAdPreferences.Gender>() {{
        put("male", SDKAdPreferences.Gender.MALE);
        put("female", SDKAdPreferences.Gender.FEMALE);
    }};

    public StartAppPreferencesBuilder(@NonNull StartAppRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    @NonNull
    public AdPreferences buildAdPreferences() {
        String age = requestParams.getAge();
        String gender = requestParams.getGender();
        Double minCpm = requestParams.getMinCpm();

        AdPreferences adPreferences = new AdPreferences();

        // Age, gender and the CPM floor are set even when null, so missing values reach
        // AdPreferences as null.
        adPreferences.setAge(age);
        adPreferences.setGender(genderMap.get(gender));
        adPreferences.setMinCpm(minCpm);

        addKeywords(adPreferences);

        Location location = requestParams.getLocation();
        if (location != null) {
            adPreferences.setLatitude(location.getLatitude());
            adPreferences.setLongitude(location.getLongitude());
        }

        return adPreferences;
    }

    @NonNull
    public NativeAdPreferences buildNativePreferences() {
        NativeAdPreferences nativePreferences = new NativeAdPreferences();

        nativePreferences.setAdsNumber(1);
        nativePreferences.setAutoBitmapDownload(true);
        nativePreferences.setType(Ad.AdType.NON_VIDEO);

        String age = requestParams.getAge();
        // TextUtils.isEmpty skips both a null and an empty age.
        if (!TextUtils.isEmpty(age)) {
            nativePreferences.setAge(age);
        }

        if (!requestParams.isVideoAvailable()) {
            nativePreferences.setType(Ad.AdType.NON_VIDEO);
        }

        SDKAdPreferences.Gender gender = genderMap.get(requestParams.getGender());
        if (gender != null) {
            nativePreferences.setGender(gender);
        }

        Double minCpm = requestParams.getMinCpm();
        if (minCpm != null) {
            nativePreferences.setMinCpm(minCpm);
        }

        addKeywords(nativePreferences);

        Location location = requestParams.getLocation();
        if (location != null) {
            nativePreferences.setLatitude(location.getLatitude());
            nativePreferences.setLongitude(location.getLongitude());
        }

        Integer imageSize = requestParams.getPrimaryImageSize();
        // getPrimaryImageSize always returns 4, so this branch always runs.
        if (imageSize != null) {
            nativePreferences.setPrimaryImageSize(imageSize);
        }

        return nativePreferences;
    }

    @NonNull
    public SDKAdPreferences buildSdkPreferences() {
        String age = requestParams.getAge();
        String gender = requestParams.getGender();

        SDKAdPreferences sdkAdPreferences = new SDKAdPreferences();

        sdkAdPreferences.setAge(age);
        sdkAdPreferences.setGender(genderMap.get(gender));

        return sdkAdPreferences;
    }

    /**
     * Joins the context tags with commas and no spaces, so ["news", "sport"] becomes "news,sport".
     * An empty list sets an empty keyword string, and null tags leave the keywords unset.
     * NativeAdPreferences is passed in as an AdPreferences, so the native builder uses this method
     * too.
     */
    private void addKeywords(@NonNull AdPreferences adPreferences) {
        List<String> contextTags = requestParams.getContextTags();
        if (contextTags != null) {
            StringBuilder builder = new StringBuilder();
            String delimiter = "";
            for (String contextTag : contextTags) {
                builder.append(delimiter);
                builder.append(contextTag);
                delimiter = ",";
            }
            adPreferences.setKeywords(builder.toString());
        }
    }
}
