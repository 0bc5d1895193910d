package com.lorvaria.cleaner.base.fragment

import androidx.fragment.app.Fragment

/**
 * A fragment whose lazyInit runs once, the first time the fragment resumes.
 */
abstract class LazyAndroidXFragment : Fragment() {

    private var mLazyInitDone = false

    abstract fun lazyInit()

    override fun onResume() {
        super.onResume()
        if (!mLazyInitDone) {
            mLazyInitDone = true
            lazyInit()
        }
    }
}
