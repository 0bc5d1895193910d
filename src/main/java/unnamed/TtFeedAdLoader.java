/*
 * Loads one feed ad through the TTAdNative feed API and plugs it into the BaseAdLoader lifecycle.
 * loadFeedAd2 builds a slot with buildAdSlot. On success it keeps the first TTFeedAd in feedAd,
 * wraps it as nativeAdData and signals adListener; on an error or an empty result it falls through
 * to loadNext. doShow renders from that wrapped data and destroy releases the ad, while
 * getAdvertisersJson reads advertiser details from the loaded ad by reflection and so needs a load
 * to have succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends BaseAdLoader {

    public TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String onlineConfig) {
        super(context, source, positionConfigItem, adListener, params, onlineConfig);
        // Set here so buildAdSlot adds supportRenderControl unless the flag is changed before a
        // slot is built.
        renderControlEnabled = true;
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public void destroy() {
        // super.destroy runs before the ad is released; nulling feedAd makes a second destroy skip
        // the SDK call, and a later getAdvertisersJson throws NullPointerException.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public void loadFeedAd2() {
        TTAdNative mTTAdNative = getTTAdNative();
        mTTAdNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {

                // Chaining to the next source happens before the failure is recorded; the SDK code
                // and message are joined around the StringLookup.decode result for loadFailStat.
                loadNext();

                loadFailStat(i + StringLookup.decode("") + s);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {

                // A null or empty list chains on like an error but records no failure stat.
                if (list == null || list.isEmpty()) {

                    loadNext();
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1) in buildAdSlot; the wrapper
                // also receives this loader.
                feedAd = list.get(0);
                nativeAdData = new NativeAdWrapper(feedAd, adListener, TtFeedAdLoader.this);
                handleMediaExtraInfo(list.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public final AdSlot buildAdSlot() {

        // The same builder path serves both loading and getBiddingToken2, so the token and the
        // load use identical code id, size and reward user data.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        // Runs after the fixed settings, so it can override them, and before the render-control
        // and bid options are added.
        applyAdSlotSettings(builder);
        if (renderControlEnabled) builder.supportRenderControl();
        // withBid is added only for a non-null, non-empty bidResponse; otherwise the slot is a
        // plain load request.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.withBid(bidResponse);
        }
        return builder.build();
    }

    @Override
    public String getBiddingToken2() {

        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {

        return getAdvertisersJson();
    }

    // Reads the advertiser JSON from a field of the feed ad's superclass via reflection
    public JSONObject getAdvertisersJson() throws Throwable {
        // getDeclaredField searches only the direct superclass of the ad's runtime class; a
        // missing field throws NoSuchFieldException, and a null feedAd throws
        // NullPointerException, both propagated to the caller.
        Field advertisingDisplayField = feedAd.getClass().getSuperclass().getDeclaredField(StringLookup.decode(""));
        advertisingDisplayField.setAccessible(true);
        Object declaredField_advertisingDisplayTag = advertisingDisplayField.get(feedAd);
        // getDeclaredMethod searches only the field value's own class for a no-argument method; a
        // return value that is not a JSONObject raises ClassCastException at the cast.
        Method getAdvertisersMethod = declaredField_advertisingDisplayTag.getClass().getDeclaredMethod(StringLookup.decode(""));
        return (JSONObject) getAdvertisersMethod.invoke(declaredField_advertisingDisplayTag);
    }
}
