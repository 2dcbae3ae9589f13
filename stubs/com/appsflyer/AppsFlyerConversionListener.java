// Stand-in for the AppsFlyer SDK's com.appsflyer.AppsFlyerConversionListener (attribution data comes from
// AppsFlyer's servers, which nothing here may reach, so the stand-in never calls it).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
