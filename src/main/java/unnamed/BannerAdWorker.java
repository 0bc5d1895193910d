/*
 * Loads a banner ad through the Meishu SDK's BannerAdLoader and relays its callbacks to the host
 * framework's IAdListener. loadAfterInit builds the loader with an anonymous listener. When the
 * SDK reports the ad ready, the listener keeps the IBannerAd, records its eCPM price and
 * advertiser ids, then signals onAdLoaded. doShow then attaches the kept ad view to the container
 * from the request parameters, so it depends on that earlier load. Platform error details arrive
 * in one callback and are reported by a later generic error callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.banner.BannerAdListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class BannerAdWorker extends MeishuBaseAdWorker {

    public BannerAdLoader loader;
    public IBannerAd bannerAd;

    public BannerAdWorker(Context context, AdSource supplier, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams requestParameter, String adRequestId) {
        super(context, supplier, positionConfigItem, adListener, requestParameter, adRequestId);
    }

    @Override
    public void doShow(Activity activity) {
        // Showing needs a loaded ad and a container; if either is missing, failure is reported
        // with code -1 and nothing is attached.
        if (null != bannerAd && null != params && null != params.getBannerContainer()) {
            ViewGroup container = params.getBannerContainer();
            bannerAd.setCloseButtonVisible(true);
            // The banner is sized from the container's measured dimensions, so the container
            // should already be laid out.
            bannerAd.setWidthAndHeight(container.getMeasuredWidth(), container.getMeasuredHeight());
            container.addView(bannerAd.getAdView());
        }else{
            notifyShowFailed(-1, StringLookup.decode(""));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }

    @Override
    public void loadAfterInit() {
        if (!canLoad()) {
            return;
        }
        BannerAdListener bannerAdListener = new BannerAdListener() {
            @Override
            public void onAdLoaded(Object o) {
                onBannerCheck((IBannerAd) o);
            }

            @Override
            public void onAdError() {
                // This moves to the next source first, then logs the failure using the code and
                // message saved by onAdPlatformError; if that callback did not run, the fields
                // still hold whatever they held before.
                loadNext();
                loadFailStat(platformErrorCode, String.format(StringLookup.decode(""), platformErrorCode, platformErrorMessage));
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                platformErrorCode = adPlatformError.getCode();
                platformErrorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                notifyShowFailed(i, s);
            }

            @Override
            public void onAdExposure() {
                if (null!=adListener){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdClosed() {
                if (null != adListener) {
                    adListener.onAdClosed();
                }
            }

            public void onBannerLoaded(IBannerAd iBannerAd) {
                bannerAd = iBannerAd;
                bannerAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (null != adListener){
                            adListener.onAdClicked();
                        }
                    }
                });
                // A positive eCPM is divided by 100 before it is stored, so a reported 250 becomes
                // 2.5; a value of zero or below leaves the source price unset.
                String eCPM = loader.eCPM();
                if (TextUtils.isEmpty(eCPM)){
                    eCPM=StringLookup.decode("");
                }
                double price=Double.valueOf(eCPM);
                if (price>0){
                    setCurADSourceEcpmPrice(price/100);
                }
                if (null!=bannerAd.getData()){
                    // Any Throwable from reading the advertiser id is swallowed, so onAdLoaded is
                    // still reached.
                    try {
                        mStatisticsAdBean.setAderIds(bannerAd.getData().getAderId());
                    }catch (Throwable ignored){

                    }
                }
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }

            public void onBannerCheck(IBannerAd iBannerAd) {

            }

            // The ready callback, not onAdLoaded, drives the loaded path; onAdLoaded only reaches
            // onBannerCheck, which is empty.
            @Override
            public void onAdReady(Object o) {
                onBannerLoaded((IBannerAd) o);
            }
        };
        loader = new BannerAdLoader(activity, positionId, bannerAdListener);
        loader.loadAd();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (loader != null) {
            loader.destroy();
        }
    }
}
