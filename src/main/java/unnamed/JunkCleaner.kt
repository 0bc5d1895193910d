package unnamed

import android.content.Context
import java.io.File

/**
 * Measures and cleans the junk of the app's own cache folders (internal and external cache).
 */
class JunkCleaner private constructor() {

    private val measuredFiles = mutableListOf<File>()

    /**
     * The junk size in bytes: what the last measure found, or what resetSize set.
     */
    @Volatile
    var size: Long = 0L
        private set

    /**
     * Walks the cache folders, remembers their files and returns their total size.
     */
    @Synchronized
    fun measure(context: Context): Long {
        measuredFiles.clear()
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.walkTopDown().filter { it.isFile }.forEach { measuredFiles.add(it) }
        }
        size = measuredFiles.sumOf { it.length() }
        return size
    }

    /**
     * Sets the junk size shown, without touching any file.
     */
    fun resetSize(size: Long) {
        this.size = size
    }

    /**
     * Deletes the files the last measure found and returns the bytes freed.
     */
    @Synchronized
    fun clean(): Long {
        var freed = 0L
        for (file in measuredFiles) {
            val length = file.length()
            if (file.delete()) {
                freed += length
            }
        }
        measuredFiles.clear()
        size = 0L
        return freed
    }

    companion object {
        private val INSTANCE = JunkCleaner()

        @JvmStatic
        fun get(): JunkCleaner = INSTANCE
    }
}
