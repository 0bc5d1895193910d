package androidx.lifecycle.component

/** A class that ProxyClassRegistry hands out for an activity it proxies. */
interface IActivityLifecycle
