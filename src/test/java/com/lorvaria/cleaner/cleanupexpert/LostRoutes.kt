/*
 * Installs LostRoutes as ARouter's degrade service by writing straight into the Warehouse tables,
 * so a navigation with no route ends in onLost and its postcard is kept in asked. install() must
 * run before the navigation, and uninstall() after the test.
 */
package com.lorvaria.cleaner.cleanupexpert

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService

/** ARouter's lost-route service here: records each postcard that has no route (their screens live in other modules). */
class LostRoutes : DegradeService {
    override fun init(context: Context?) {}

    override fun onLost(context: Context?, postcard: Postcard) {
        asked += postcard
    }

    companion object {
        /**
         * Shared by all instances; install() empties it.
         */
        val asked = mutableListOf<Postcard>()
        private const val PATH = "/test/LostRoutes"

        @Suppress("UNCHECKED_CAST")
        private fun warehouse(field: String) = Class.forName("com.alibaba.android.arouter.core.Warehouse")
            .getDeclaredField(field).apply { isAccessible = true }.get(null) as MutableMap<Any, Any>

        fun install() {
            asked.clear()
            val meta = RouteMeta.build(RouteType.PROVIDER, LostRoutes::class.java, PATH, "test", -1, Int.MIN_VALUE)
            // Degrade-service lookups go by the interface's name.
            warehouse("providersIndex")[DegradeService::class.java.name] = meta
            warehouse("routes")[PATH] = meta
        }

        /** ARouter's tables outlive the test: later tests get ARouter's own handling back. */
        fun uninstall() {
            warehouse("providersIndex").remove(DegradeService::class.java.name)
            warehouse("routes").remove(PATH)
            // The provider instance created on first use is dropped too, so a later lookup does
            // not reuse it.
            warehouse("providers").remove(LostRoutes::class.java)
        }

        fun paths() = asked.map { it.path }
    }
}
