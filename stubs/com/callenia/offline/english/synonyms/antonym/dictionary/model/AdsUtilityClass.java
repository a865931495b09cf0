package com.callenia.offline.english.synonyms.antonym.dictionary.model;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the banner and interstitial ads: Google's ads SDK is not served here. It takes the
 * calls of WordMeanActivity, shows no ad and calls no network.
 */
public class AdsUtilityClass {

    public static void admobLargeBannerCall(Activity activity, LinearLayout adsLayout) {
    }

    public static void InterstitialAdmob(Activity activity) {
    }
}
