// Stand-in for the ad SDK's SceneAdRequest (com.xm.ark): names the ad position to load.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String mPosition;

    public SceneAdRequest(String position) {
        mPosition = position;
    }

    public String getPosition() {
        return mPosition;
    }
}
