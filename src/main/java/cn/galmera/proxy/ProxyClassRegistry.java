/*
 * Keeps a static map from proxy keys to class names, filled once when the class loads. Callers use
 * it to look up a class name by key, to create an IActivityLifecycle by reflection from any class
 * path, and to test whether an activity's exact runtime class is one of the mapped values.
 */
package cn.galmera.proxy;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.StringLookup;

/**
 * Activity代理的注册到的类列表
 */
public class ProxyClassRegistry implements Serializable {
    /**
     * Shared static state read by all three methods; a later put with an equal key replaces the
     * earlier value.
     */
    private static HashMap<String, String> classNameMap = new HashMap<>();

    static {
        // Runs during class initialization, so an exception from decode makes the class fail to
        // load.
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
        classNameMap.put(StringLookup.decode(""),StringLookup.decode(""));
    }

    /**
     * Returns null when the key has no entry.
     */
    public static String getClassName(String proxy) {
        return classNameMap.get(proxy);
    }

    public static IActivityLifecycle getProxy(String classPath) {
        try {
            // Needs an accessible no-argument constructor; a class not implementing
            // IActivityLifecycle throws ClassCastException, which is not caught here.
            return (IActivityLifecycle) Class.forName(classPath).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // Reached only after one of the three caught failures, so callers must handle null.
        return null;
    }

    public static boolean isOA(Activity activity) {
        // Matches the fully qualified runtime name exactly, so a subclass of a mapped class does
        // not match; containsValue scans every entry.
        return classNameMap.containsValue(activity.getClass().getName());
    }
}
