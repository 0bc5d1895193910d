/*
 * Checks ProxyClassRegistry under Robolectric: getProxy returns an instance of the class named by
 * its argument, or null when no class has that name, and isOA is false for a freshly created plain
 * Activity.
 */
package cn.galmera.proxy

import android.app.Activity
import androidx.lifecycle.component.IActivityLifecycle
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An empty IActivityLifecycle for getProxy to create by name.
 */
class LifecycleProxy : IActivityLifecycle

@RunWith(RobolectricTestRunner::class)
class ProxyClassRegistryTest {
    @Test
    fun getProxyMakesTheNamedClassOrNull() {
        assertTrue(ProxyClassRegistry.getProxy(LifecycleProxy::class.java.name) is LifecycleProxy)
        assertNull(ProxyClassRegistry.getProxy("cn.galmera.proxy.NoSuchProxy"))
    }

    @Test
    fun isOAIsFalseForAnActivityTheMapDoesNotHold() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertFalse(ProxyClassRegistry.isOA(activity))
    }
}
