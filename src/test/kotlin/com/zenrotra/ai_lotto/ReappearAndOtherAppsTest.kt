/*
 * Checks the screen that shows how often numbers reappear from one draw to the next, and the
 * screen that links to other apps. The Reappear screen is opened twice from the main menu. The
 * first time KLT_REAPPEAR_INFO is empty and a server reply fills it. The second time that table is
 * current. A third test answers the screen with an error page.
 */
package com.zenrotra.ai_lotto

import android.content.Intent
import android.widget.ImageButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReappearAndOtherAppsTest {
    private fun openReappear(main: MainActivity): ReappearActivity {
        shadowOf(main).clickMenuItem(R.id.itmReappear)
        val activity = Robolectric.buildActivity(ReappearActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppHost.settle(1000)
        return activity
    }

    /**
     * View ids are looked up by name because the Reappear views follow patterns such as
     * tvNumMP<block>_<row>.
     */
    private fun id(a: ReappearActivity, name: String) = a.resources.getIdentifier(name, "id", a.packageName)
    private fun text(a: ReappearActivity, name: String) = a.findViewById<TextView>(id(a, name)).text.toString()

    @Test
    fun staleCacheIsFilledFromTheServerAndCurrentCacheIsShownAsStored() {
        val main = AppHost.launch()
        // no cache yet: the Reappear page's reply fills the five blocks and is stored
        val fresh = openReappear(main)
        val stored = AppHost.rows("SELECT NUM,S_CNT,B_NUM,TOT FROM KLT_REAPPEAR_INFO")
        // Five blocks of seven numbers give 35 rows, with the newest round first, running from
        // 1150 down to 1146.
        assertEquals(35, stored.size)
        assertEquals(listOf("1150", "1146"), listOf(stored.first()[0], stored.last()[0]))
        for (block in 1..5) for (row in 1..7) assertTrue(text(fresh, "tvNumMP${block}_$row").isNotEmpty())
        assertEquals("16", text(fresh, "tvNumMP1_1"))
        assertTrue(text(fresh, "tvTitle_1").startsWith("1150회 당첨 번호가 1151회"))
        assertTrue(text(fresh, "tvTitle").startsWith("1146회 ~ 1150회"))
        // current cache: the stored rows are shown without a request
        AppHost.exec("UPDATE KLT_REAPPEAR_INFO SET TOT=? WHERE NUM=1150 AND B_NUM=16", "999")
        val local = openReappear(main)
        assertEquals("999", text(local, "tvNumMP1_1_Cnt"))
        // Block 5 must list its seven numbers in this order: newest round first, then GUBUN, then
        // highest RE_PERCENT, then number.
        val five = AppHost.rows("SELECT B_NUM FROM KLT_REAPPEAR_INFO WHERE S_CNT='5' ORDER BY NUM DESC, GUBUN, RE_PERCENT DESC, B_NUM")
        assertEquals(five.map { it[0] }, (1..7).map { text(local, "tvNumMP5_$it") })
        assertTrue(text(local, "tvNumMP5_7_RePercent").endsWith(" %"))
        assertTrue(text(local, "tvTitle").startsWith("1146회 ~ 1150회"))
    }

    @Test
    fun errorPageFromTheServerLeavesTheScreenRunning() {
        val main = AppHost.launch()
        assertEquals(emptyList<Throwable>(), AppHost.thrownOffMain(errorPage = true) { openReappear(main) })
        // The failed reply raises no exception off the main thread and stores nothing.
        assertTrue(AppHost.rows("SELECT * FROM KLT_REAPPEAR_INFO").isEmpty())
    }

    @Test
    fun otherAppsOpenTheirStorePages() {
        val main = AppHost.launch()
        shadowOf(main).clickMenuItem(R.id.itmOtherApps)
        val apps = Robolectric.buildActivity(OtherAppsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Each of the three buttons must start an ACTION_VIEW intent for a Play Store details
        // page.
        for (name in listOf("ibApp01", "ibApp02", "ibApp03")) {
            apps.findViewById<ImageButton>(apps.resources.getIdentifier(name, "id", apps.packageName)).performClick()
            val intent = shadowOf(apps).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertTrue(intent.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        }
    }
}
