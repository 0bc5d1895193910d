/*
 * Builds an ad loader for one ad position by matching the ad source's type string and then the
 * position's numeric ad type to a loader class. Every loader receives the same six arguments
 * unchanged, and callers must check the result for null before using it.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdLoaderFactory {

    // Picks the CSJ mediation loader for the position's ad type; null for other sources or unknown types
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams mAdWorkerParams, String appId) {

        // A null source becomes an empty string, so the outer switch matches no case instead of
        // throwing, as switching on a null String would.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A missing position item gives -1, which reaches the default branch and leaves the loader
        // null.
        int adType = positionConfigItem == null ? -1 : positionConfigItem.getAdType();
        AdLoader adLoader = null;
        switch (sourceType) {
            case "CSJMediation":


                // Each case breaks, so case order has no effect; for example, adType 5 with source
                // "CSJMediation" yields CsjMediationType5AdLoader.
                switch (adType) {
                    case 1:
                        adLoader = new CsjMediationType1AdLoader(context, adSource, positionConfigItem, iAdListener, mAdWorkerParams, appId);
                        break;
                    case 2:
                        adLoader = new CsjMediationType2AdLoader(context, adSource, positionConfigItem, iAdListener, mAdWorkerParams, appId);
                        break;
                    case 5:
                        adLoader = new CsjMediationType5AdLoader(context, adSource, positionConfigItem, iAdListener, mAdWorkerParams, appId);
                        break;
                    case 3:
                        adLoader = new CsjMediationType3AdLoader(context, adSource, positionConfigItem, iAdListener, mAdWorkerParams, appId);
                        break;
                    case 4:
                        adLoader = new CsjMediationType4AdLoader(context, adSource, positionConfigItem, iAdListener, mAdWorkerParams, appId);
                        break;
                    case 6:
                        adLoader = new CsjMediationType6AdLoader(context, adSource, positionConfigItem, iAdListener, mAdWorkerParams, appId);
                        break;
                    case 7:
                        adLoader = new CsjMediationType7AdLoader(context, adSource, positionConfigItem, iAdListener, mAdWorkerParams, appId);
                        break;
                    default:
                        break;
                }
                break;
        }

        // Null means no matching source and type pair; nothing is logged or thrown.
        return adLoader;
    }
}
