// Stand-in for the ad SDK's AdWorkerParams (com.xm.ark): holds the container a banner or feed ad
// is shown in.
package com.xm.ark.adcore.core;

import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup mBannerContainer;

    public ViewGroup getBannerContainer() {
        return mBannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        mBannerContainer = bannerContainer;
    }
}
