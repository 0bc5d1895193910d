// Stand-in for the ad SDK's AdWorker (com.xm.ark): no ad network here. load() answers on the main
// thread with no fill (onAdFailed); only a test's own setFillForTests(true) makes it fill, and then
// show() reports onAdShowed, onVideoFinish and onAdClosed in turn.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.base.common.ad.SceneAdRequest;

import unnamed.SimpleAdListener;

public class AdWorker {
    private static boolean sFill = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final SceneAdRequest mRequest;
    private final AdWorkerParams mParams;
    private final SimpleAdListener mListener;
    private boolean mLoaded;
    private boolean mDestroyed;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, SimpleAdListener listener) {
        mContext = context;
        mRequest = request;
        mParams = params;
        mListener = listener;
    }

    /** For tests only: whether later loads fill. */
    public static void setFillForTests(boolean fill) {
        sFill = fill;
    }

    public void load() {
        final boolean fill = sFill;
        mHandler.post(() -> {
            if (mDestroyed || mListener == null) {
                return;
            }
            if (fill) {
                mLoaded = true;
                mListener.onAdLoaded();
            } else {
                mListener.onAdFailed("no fill: " + (mRequest == null ? "" : mRequest.getPosition()));
            }
        });
    }

    public void show(Activity activity) {
        if (!mLoaded || mDestroyed || mListener == null) {
            if (mListener != null) {
                mListener.onAdShowFailed();
            }
            return;
        }
        mLoaded = false;
        if (mParams != null && mParams.getBannerContainer() != null) {
            TextView ad = new TextView(activity != null ? activity : mContext);
            ad.setText("AD");
            mParams.getBannerContainer().addView(ad);
        }
        mListener.onAdShowed();
        mHandler.post(() -> {
            if (mDestroyed) {
                return;
            }
            mListener.onVideoFinish();
            mListener.onAdClosed();
        });
    }

    public void destroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }
}
