package com.lorvaria.cleaner.cleanupexpert

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric (its host here): starts the launcher, or the activity named by
 * -Drun.activity=<class>, prints the visible views (class, id name, text) and saves a PNG
 * screenshot to -Drun.png (default target/screen.png). Not a test of the app: its name keeps it
 * out of `mvn test`; start it with `mvn -o -q test -Dtest=AppRunner`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppRunner {

    @Test
    fun run() {
        val name = System.getProperty("run.activity")?.takeIf { it.isNotBlank() } ?: MainActivity::class.java.name
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // Work on other threads (measures, file walks) posts back to the main thread.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        println("== ${cls.name}")
        printViews(root, 0)
        val png = File(System.getProperty("run.png")?.takeIf { it.isNotBlank() } ?: "target/screen.png")
        png.absoluteFile.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot ${png.absolutePath} (${root.width}x${root.height})")
    }

    private fun printViews(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) {
            runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")
        } else ""
        val text = (view as? TextView)?.text?.toString()?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (if (id.isNotEmpty()) " @$id" else "") + text)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printViews(view.getChildAt(i), depth + 1)
        }
    }
}
