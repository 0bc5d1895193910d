package com.lorvaria.cleaner.cleanupexpert

import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.lorvaria.cleaner.nature.fragment.NatureHomeFragment
import com.lorvaria.home.fragment.CountHomeFragment

/**
 * The app's start: a tab bar over the home tabs. Each tab's fragment is made once and kept; only
 * the chosen one is shown.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabs = ActivityCompat.requireViewById<RadioGroup>(this, R.id.rg_main_tabs)
        tabs.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        showTab(tabs.checkedRadioButtonId)
    }

    /**
     * The fragment of a tab, made the first time the tab is shown.
     */
    private fun newTabFragment(tabId: Int): Fragment? = when (tabId) {
        R.id.rb_tab_count -> CountHomeFragment()
        R.id.rb_tab_nature -> NatureHomeFragment()
        else -> null
    }

    private fun showTab(tabId: Int) {
        val tag = "tab_$tabId"
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        manager.fragments.filter { it.tag != tag }.forEach { transaction.hide(it) }
        val shown = manager.findFragmentByTag(tag)
        if (shown != null) {
            transaction.show(shown)
        } else {
            newTabFragment(tabId)?.let { transaction.add(R.id.fl_main_container, it, tag) }
        }
        transaction.commitNow()
    }
}
