package com.lorvaria.home.handler

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.SimpleAdListener
import unnamed.TaskHandler

/**
 * Task step that shows an ad in [container] and hands on to the next step once the ad is closed
 * or could not be had. Follows the lifecycle it observes: the ad is destroyed with it.
 */
class ADTaskHandler(
    private val activity: FragmentActivity?,
    private val container: FrameLayout?
) : TaskHandler(), LifecycleEventObserver {

    private var adWorker: AdWorker? = null

    /** Hands on once per process(), whichever ad callback comes first. */
    private var handedOn = false

    override fun process() {
        val act = activity
        if (act == null) {
            processNext()
            return
        }
        handedOn = false
        adWorker?.destroy()
        val params = AdWorkerParams()
        params.bannerContainer = container
        adWorker = AdWorker(act, SceneAdRequest(SCENE_ID), params, object : SimpleAdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                container?.visibility = View.VISIBLE
                adWorker?.show(act)
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                handOn()
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                handOn()
            }

            override fun onAdClosed() {
                super.onAdClosed()
                container?.visibility = View.GONE
                handOn()
            }
        })
        adWorker?.load()
    }

    private fun handOn() {
        if (!handedOn) {
            handedOn = true
            processNext()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            adWorker?.destroy()
            adWorker = null
        }
    }

    companion object {
        /** The home feed ad's scene: the chain's ad fills the feed ad container. */
        private const val SCENE_ID = "1849"
    }
}
