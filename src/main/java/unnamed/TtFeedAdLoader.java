package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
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
        renderControlEnabled = true;
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void loadFeedAd2() {
        TTAdNative mTTAdNative = getTTAdNative();
        mTTAdNative.loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {

                String errorInfo = StringCodec.decode("") + sceneAdId + StringCodec.decode("") + positionId + StringCodec.decode("") + i + StringCodec.decode("") + s;
                loadNext();

                loadFailStat(i + StringCodec.decode("") + s);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {

                String logMessage = StringCodec.decode("") + sceneAdId + StringCodec.decode("") + positionId;
                if (list == null || list.isEmpty()) {

                    loadNext();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
                feedAd = list.get(0);
                nativeAdData = new NativeAdWrapper(feedAd, adListener, TtFeedAdLoader.this);
                handleMediaExtraInfo(list.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final AdSlot buildAdSlot() {

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        applyAdSlotSettings(builder);
        if (renderControlEnabled) builder.supportRenderControl();
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.withBid(bidResponse);
        }
        AdSlot slot = builder.build();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return slot;
    }

    @Override
    public String getBiddingToken2() {

        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return token;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {

        JSONObject advertisers = getAdvertisersJson();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return advertisers;
    }

    // Reads the advertiser JSON from a field of the feed ad's superclass via reflection
    public JSONObject getAdvertisersJson() throws Throwable {
        Field advertisingDisplayField = feedAd.getClass().getSuperclass().getDeclaredField(StringCodec.decode(""));
        advertisingDisplayField.setAccessible(true);
        Object declaredField_advertisingDisplayTag = advertisingDisplayField.get(feedAd);
        Method getAdvertisersMethod = declaredField_advertisingDisplayTag.getClass().getDeclaredMethod(StringCodec.decode(""));
        JSONObject advertisers = (JSONObject) getAdvertisersMethod.invoke(declaredField_advertisingDisplayTag);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return advertisers;
    }
}
