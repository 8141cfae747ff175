package com.zenrotra.ai_lotto

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import lottoserver.LottoServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections

/** Starts the server replacement once per JVM and points OkHttp at it; runs MainActivity. */
object AppHost {
    val server: LottoServer by lazy {
        val s = LottoServer(File("stubs/lottoserver/draws.csv"))
        val port = s.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
        s
    }

    fun launch(): MainActivity {
        server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home unlocks the bottom bar once its server round trips are done.
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        settle(15000) { nav.menu.getItem(0).isEnabled }
        settle(300)
        return activity
    }

    /** Runs the main looper for a while, or until `done` holds, so replies and timers land. */
    fun settle(millis: Long = 1500, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A server that answers every request with an error page, as a failing web server does. */
    private val errorServer: Int by lazy {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            val page = "<html><body>Server Error</body></html>".toByteArray()
            exchange.sendResponseHeaders(500, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        http.start()
        http.address.port
    }

    /**
     * Runs `block`, with the error page server in place of the server replacement when
     * `errorPage` holds, and returns what the app's worker threads (OkHttp, timers) threw meanwhile.
     */
    fun thrownOffMain(errorPage: Boolean = false, block: () -> Unit): List<Throwable> {
        server
        val back = System.getProperty("http.proxyPort")
        val thrown = Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.add(e) }
        if (errorPage) System.setProperty("http.proxyPort", errorServer.toString())
        try {
            block()
        } finally {
            System.setProperty("http.proxyPort", back)
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        return thrown
    }

    fun rows(sql: String, vararg args: String): List<List<String?>> {
        val db = DbHelper(org.robolectric.RuntimeEnvironment.getApplication()).readableDatabase
        db.rawQuery(sql, args).use { c ->
            val out = mutableListOf<List<String?>>()
            while (c.moveToNext()) out.add((0 until c.columnCount).map { c.getString(it) })
            return out
        }
    }

    fun exec(sql: String, vararg args: Any) =
        DbHelper(org.robolectric.RuntimeEnvironment.getApplication()).writableDatabase.execSQL(sql, args)

    fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }
}
