package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

object AccountHelper {
    /**
     * Opens the app's web page screen with the url.
     */
    @JvmStatic
    fun openWebView(
        url: String,
        title: String,
        withHead: Boolean,
        usePost: Boolean,
        showTitle: Boolean,
        isFullScreen: Boolean
    ) {
        ARouter.getInstance().build("/web/CommonWebViewActivity")
            .withBoolean("withHead", withHead)
            .withBoolean("usePost", usePost)
            .withBoolean("showTitle", showTitle)
            .withString("htmlUrl", url)
            .withString("title", title)
            .withBoolean("isFullScreen", isFullScreen)
            .navigation()
    }

    /**
     * Cleans the junk that JunkCleaner measured (no new screen); [source] names the page asking.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun startJunkClean(context: Context?, source: String) {
        JunkCleaner.get().clean()
    }
}
