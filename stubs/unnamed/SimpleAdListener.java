// Stand-in for the ad SDK's listener (com.xm.ark): every callback is empty, callers override
// the ones they need.
package unnamed;

public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String msg) {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdClosed() {
    }

    public void onVideoFinish() {
    }
}
