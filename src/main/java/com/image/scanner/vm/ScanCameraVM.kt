package com.image.scanner.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * State of the scanner screen: the scan type, the picture being scanned and its files.
 */
class ScanCameraVM : ViewModel() {

    var scanType: String = "text"

    var isReady: Boolean = false

    /** The compressed picture shown in the crop view. */
    @Volatile
    var bitmapUri: Uri? = null

    val compressBitmapLiveData = MutableLiveData<Uri>()

    val uriLiveData = MutableLiveData<File>()

    /** Path of the cropped picture's file; empty when it could not be written. */
    val imageFileLiveData = MutableLiveData<String>()

    private val mExecutor = Executors.newSingleThreadExecutor()

    /** True until the user has confirmed a picture of this scan type once. */
    val isScanFirstConfirm: Boolean
        get() = SPUtils.getInstance().getBoolean("isScanFirstConfirm$scanType", true)

    /** The name of a scan type as the scanner's list and tips show it. */
    fun formatScanType(type: String): String = when (type) {
        "car" -> "车型识别"
        "count" -> "物体计数"
        "distance" -> "测距量高"
        "fruits" -> "果蔬识别"
        "plant" -> "植物识别"
        "animal" -> "动物识别"
        else -> "文字识别"
    }

    /** Writes a smaller JPEG of the picture to the cache and posts its uri. */
    fun compressFile(file: File) {
        mExecutor.execute {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            var sampleSize = 1
            while (bounds.outWidth / (sampleSize * 2) >= MAX_SIDE || bounds.outHeight / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2
            }
            val bitmap = BitmapFactory.decodeFile(
                file.absolutePath,
                BitmapFactory.Options().apply { inSampleSize = sampleSize }
            ) ?: return@execute
            val out = File(Utils.getApp().cacheDir, "scan_compressed.jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            val uri = Uri.fromFile(out)
            bitmapUri = uri
            compressBitmapLiveData.postValue(uri)
        }
    }

    /** Saves the cropped picture to the cache and posts its path (empty on failure). */
    fun bitmap2File(bitmap: Bitmap?) {
        mExecutor.execute {
            val out = File(Utils.getApp().cacheDir, "scan_${System.currentTimeMillis()}.jpg")
            val saved = bitmap != null && try {
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } catch (e: Exception) {
                false
            }
            val path = if (saved) out.absolutePath else ""
            imageFileLiveData.postValue(path)
        }
    }

    override fun onCleared() {
        mExecutor.shutdown()
    }

    companion object {
        private const val MAX_SIDE = 1280
    }
}
