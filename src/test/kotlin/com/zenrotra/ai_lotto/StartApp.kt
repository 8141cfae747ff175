/*
 * Boots the app on a fixed 360×640 dp xhdpi screen with native graphics, lets it settle, and
 * prints what it shows.
 */
package com.zenrotra.ai_lotto

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app's start under Robolectric: prints the first screen's texts and writes its screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = AppHost.launch()
        AppHost.settle(3000)
        println("TITLE: ${activity.title}")
        AppHost.texts(activity.window.decorView).forEach { println("SCREEN: $it") }
        val root = activity.window.decorView
        // Draws the decor view into a bitmap of the view's own size. The output path comes from
        // the start.shot property and defaults to target/start-screen.png.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val out = File(System.getProperty("start.shot", "target/start-screen.png"))
        // PNG is lossless, so the quality value of 100 has no effect.
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: ${out.absolutePath}")
    }
}
