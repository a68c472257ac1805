/*
 * Fetches pre-roll ads and has a server join them with the video into one playback address, then
 * reports the result to an AdCallBack. initAd starts the common ad SDK once on a background task.
 * getAdData pulls ad elements from CommonAdDataService off the UI thread. On the UI thread it
 * joins their media URLs and passes them with the video URL to combineRequest, which POSTs them
 * and hands the parsed AdModel to a CombineBack. The reply's per-segment results decide which ads
 * reach the callback.
 */
package com.lecloud.ad;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.lecloud.ad.types.BaseAdElement;
import com.lecloud.ad.types.BaseAdReqParam;
import com.lecloud.leutils.DataUtils;
import com.lecloud.leutils.LeLog;
import com.lecloud.xutils.exception.HttpException;
import com.lecloud.xutils.http.HttpUtils;
import com.lecloud.xutils.http.RequestParams;
import com.lecloud.xutils.http.ResponseInfo;
import com.lecloud.xutils.http.callback.RequestCallBack;
import com.lecloud.xutils.http.client.HttpRequest;
import com.letv.adlib.model.services.CommonAdDataService;
import com.letv.adlib.sdk.types.AdElementMime;

import java.util.ArrayList;

@TargetApi(3)
public class AdManager {

	private static final String TAG = "LetvAdManager";
	/** 服务器地址 */
	public static final String SERVER_URL = "http://ad-combine.example/m3u8api/";

	/** 连接超时时间 */
	public static final int CONNECTION_TIMEOUT = 1000 * 5;

	/** 响应超时时间 */
	public static final int SO_TIMEOUT = CONNECTION_TIMEOUT + (1000 * 3);

	public static final int RETRY_COUNT = 0;

	public static final boolean DEBUG = false;

	public static final int P1 = 3;
	public static final int P2 = 32;
	public static final int P3 = 322;

	/**
	 * combineRequest calls onEvent with 1 and a non-null model only after a 200 response whose
	 * body parses; every other outcome gives 0 and null.
	 */
	public interface CombineBack {
		void onEvent(int eventFlag, AdModel adData);
	}

	/**
	 * 初始化公共广告SDK
	 * 
	 * @param context
	 * @param version
	 *            客户端版本号
	 */
	public static void initAd(final Context context, final String version) {
		// Initialisation runs off the UI thread; any exception is only logged, so callers get no
		// failure signal.
		new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				try {
					CommonAdDataService.initAd(context, DEBUG, true, 2, DataUtils.generateDeviceId(context), String.valueOf(P1), String.valueOf(P2), String.valueOf(P3), version, "010510000");
				} catch (Exception e) {
					LeLog.d(TAG, "广告初始化错误");
				}
				return null;
			}
		}.execute(null, null);
	}

	/**
	 * 填入请求广告所需参数请求广告
	 * 
	 * @param reqParam
	 * @param mAdCallBack
	 */
	public void getAdData(final Context mContext, final BaseAdReqParam reqParam, final String videoUrl, final AdCallBack mAdCallBack) {
		// The SDK request runs in doInBackground; onPostExecute then runs on the UI thread, so the
		// combine request and the callback start from there.
		new AsyncTask<String, String, ArrayList<AdElementMime>>() {

			@Override
			protected ArrayList<AdElementMime> doInBackground(String... params) {

				long time = System.currentTimeMillis();
				LeLog.dPrint(TAG, "开始请求广告 arkId = " + reqParam.arkId);
				ArrayList<AdElementMime> adData = CommonAdDataService.getAdData(reqParam.getArkAdReqParam());
				LeLog.dPrint(TAG, "广告请求耗时  ： " + (System.currentTimeMillis() - time));
				return adData;
			}

			@Override
			protected void onPostExecute(final ArrayList<AdElementMime> adInfo) {
				// A null result and an empty list both report AD_NO_EXIST, so the caller plays the
				// source with no ads.
				if (adInfo == null) {
					LeLog.dPrint(TAG, "请求广告失败");
					mAdCallBack.onAdBack(AdCallBack.AD_NO_EXIST, null, 0, null);
					return;
				}
				if (adInfo.size() == 0) {
					LeLog.dPrint(TAG, "请求不到广告 ");
					mAdCallBack.onAdBack(AdCallBack.AD_NO_EXIST, null, 0, null);
					return;
				}
				// 拼接广告地址，以|分隔
				StringBuilder adUrl = new StringBuilder();

				// Two ads with URLs a and b give "a&m3v=1&tss=ios|b&m3v=1&tss=ios"; the separator
				// is added before every element except the last.
				for (int i = 0, size = adInfo.size(); i < size; i++) {
					AdElementMime mBaseAdInfo = adInfo.get(i);
					adUrl.append(mBaseAdInfo.mediaFileUrl + "");
					adUrl.append("&m3v=1&tss=ios");
					if (i < adInfo.size() - 1) {
						adUrl.append("|");
					}
				}
				LeLog.dPrint(TAG, "拼接地址 ： " + adUrl.toString());
				final long time = System.currentTimeMillis();
				combineRequest(mContext, adUrl.toString(), videoUrl, null, new AdManager.CombineBack() {

					@Override
					public void onEvent(int eventFlag, AdModel adData) {
						// Success needs flag 1, a non-empty ahs value and at least one accepted
						// segment; anything else falls through to AD_COMBINE_ERROR below.
						if (eventFlag == 1) {
							if (!TextUtils.isEmpty(adData.getAhs())) {
								String[] adCount = adData.getAhs().split(",");
								ArrayList<BaseAdElement> adBackData = new ArrayList<BaseAdElement>();

								int adDuration = 0;
								// Entry i of the comma list belongs to adInfo element i. With ahs
								// "1,0", only the first ad is kept and adDuration is its duration
								// alone.
								for (int i = 0; i < adCount.length; i++) {
									if (adCount[i] != null && Integer.valueOf(adCount[i]) > 0) {

										adBackData.add(new BaseAdElement().createFromAdElementMime(adInfo.get(i)));
										adDuration += adInfo.get(i).duration;
									} else {
										LeLog.dPrint(TAG, "某段广告拼接失败" + adInfo.get(i).getShortPath());
									}
								}
								if (adBackData.size() > 0) {
									LeLog.dPrint(TAG, "广告拼接成功 " + "广告个数 ： " + adBackData.size() + "  耗时 ：" + (System.currentTimeMillis() - time) + "  地址 ：" + adData.getMuri());
									mAdCallBack.onAdBack(AdCallBack.AD_COMBINE_SUCCESS, adData.getMuri(), adDuration, adBackData);
									return;
								}
							}
						}
						// Reached on flag 0, an empty ahs value, or when no segment had a positive
						// entry.
						mAdCallBack.onAdBack(AdCallBack.AD_COMBINE_ERROR, null, 0, null);
						LeLog.dPrint(TAG, "广告拼接失败");
					}
				});
			}
		}.execute(null, null, null);

	}

	/**
	 * 拼接广告模型
	 * 
	 * @param context
	 * @param ahl
	 * @param vl
	 * @param atl
	 * @param mCombineBack
	 *            返回第一个参数，当并且仅当eventFlag==1时候成功
	 */
	public void combineRequest(Context context, String ahl, String vl, String atl, final CombineBack mCombineBack) {
		RequestParams params = new RequestParams();
		// 广告地址列表，以|分隔
		if (ahl != null) {
			params.addBodyParameter("ahl", ahl);

		}
		// 当前视频源地址
		if (vl != null) {
			params.addBodyParameter("vl", vl);

		}
		if (atl != null) {
			params.addBodyParameter("atl", atl);
		}

		// Each call builds its own HttpUtils, so timeouts are 5000 ms to connect and 8000 ms (5000
		// + 3000) to read.
		HttpUtils mHttpUtils = new HttpUtils();
		mHttpUtils.configSoTimeout(SO_TIMEOUT);
		mHttpUtils.configTimeout(CONNECTION_TIMEOUT);
		mHttpUtils.send(HttpRequest.HttpMethod.POST, SERVER_URL, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A non-200 status or a body that AdParser cannot turn into a model is treated the
				// same as a network failure.
				if (responseInfo != null && responseInfo.statusCode == 200) {
					AdParser parser = new AdParser();
					AdModel adModel = parser.parseModel(responseInfo.result);
					if (adModel != null) {
						LeLog.dPrint(TAG, "广告拼接请求成功 ");
						mCombineBack.onEvent(1, adModel);
						return;
					}
				}
				LeLog.dPrint(TAG, "广告拼接失败 ");
				mCombineBack.onEvent(0, null);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				LeLog.dPrint(TAG, "广告拼接请求失败 combine ad request failure " + msg + " http:exception-" + error.getMessage());
				mCombineBack.onEvent(0, null);
			}
		});

	}

}
