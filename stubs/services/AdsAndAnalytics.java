// Stand-in for the AdMob and Flurry SDKs: it only logs.
package services;

import android.util.Log;

public class AdsAndAnalytics
{
	public static void StartSession(String key)
	{
		Log.i("Flurry", key);
	}

	public static void ShowInterstitial(String adUnitId)
	{
		Log.i("AdMob", adUnitId);
	}
}
