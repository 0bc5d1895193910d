package com.lorvaria.home.viewmodel

import android.app.Application
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvaria.home.data.AlipayBean
import unnamed.HomeTopScanData
import unnamed.JunkCleaner
import unnamed.rh
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

/**
 * Data of the count home page: junk of the clean page, membership, recent media files.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** The junk that JunkCleaner measured, or random junk after a clean. */
    val junkCleanLiveData = MutableLiveData<HomeTopScanData>()

    /** Paths of the newest media files, newest first. */
    val recentFilesLiveData = MutableLiveData<List<String>>()

    private val alipayBeanLiveData = MutableLiveData<AlipayBean>()
    private val vipLiveData = MutableLiveData<Boolean>()

    /** Page of the top banner that is shown. */
    var adapterSelectIndex = 0
        private set

    /** True on an Honor phone: the storage permission is asked once only. */
    val isHonor: Boolean = Build.BRAND.equals("honor", ignoreCase = true)

    /** Membership as last read by isVip() or isVip2(). */
    var isVipValue: Boolean = false
        private set

    /** True until the page has been shown once. */
    var isFirstVisitPage = true

    fun setup() {
        isVipValue = rh.oOOoOOO(getApplication())
        measureJunk()
    }

    fun refreshData() {
        measureJunk()
    }

    private fun measureJunk() {
        executor.execute {
            val size = JunkCleaner.get().measure(getApplication())
            junkCleanLiveData.postValue(HomeTopScanData(size))
        }
    }

    /**
     * After a clean the page shows new junk: a random size from 500MB to 1.5GB.
     */
    fun generateRandomJunk() {
        val size = Random.nextLong(HomeTopScanData.LEVEL_3_BYTES, 3 * HomeTopScanData.LEVEL_3_BYTES)
        JunkCleaner.get().resetSize(size)
        junkCleanLiveData.value = HomeTopScanData(size)
    }

    fun setAdapterSelectIndex(index: Int) {
        adapterSelectIndex = index
    }

    /**
     * Membership, read again now.
     */
    fun isVip(): LiveData<Boolean> {
        isVipValue = rh.oOOoOOO(getApplication())
        vipLiveData.value = isVipValue
        return vipLiveData
    }

    /**
     * Reads the membership again into isVipValue and returns it.
     */
    fun isVip2(): Boolean {
        isVipValue = rh.oOOoOOO(getApplication())
        return isVipValue
    }

    /**
     * The newest media files (MediaStore), up to RECENT_LIMIT, into recentFilesLiveData.
     */
    fun queryRecentFiles() {
        executor.execute {
            val files = mutableListOf<String>()
            val resolver = getApplication<Application>().contentResolver
            try {
                resolver.query(
                    MediaStore.Files.getContentUri("external"),
                    arrayOf(MediaStore.MediaColumns.DATA),
                    MediaStore.MediaColumns.SIZE + " > ?", arrayOf("0"),
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
                )?.use { cursor ->
                    while (cursor.moveToNext() && files.size < RECENT_LIMIT) {
                        cursor.getString(0)?.let { files.add(it) }
                    }
                }
            } catch (e: SecurityException) {
                // Storage permission refused: no recent files.
            }
            recentFilesLiveData.postValue(files)
        }
    }

    fun getAlipayBean(): LiveData<AlipayBean> = alipayBeanLiveData

    /**
     * Reads the paid membership from the billing service (stand-in: unpaid, no days left).
     */
    fun cashAlipay() {
        alipayBeanLiveData.value = AlipayBean(surplusDay = 0)
    }

    override fun onCleared() {
        executor.shutdown()
    }

    companion object {
        private const val RECENT_LIMIT = 20
    }
}
