/*
 * Checks MainActivity's options menu. After a confirm dialog, each of the three delete items
 * clears only its own tables. The other items either start their activities or swap in
 * HistoryFragment, and setEnableNavigation locks and unlocks the bottom bar. confirm presses the
 * positive button of the latest AlertDialog, so it relies on each delete item opening exactly one
 * dialog.
 */
package com.zenrotra.ai_lotto

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityMenuTest {
    /**
     * Runs the looper after the confirm, so anything it posted to the main looper has run before
     * the tables are read.
     */
    private fun confirm(activity: MainActivity, item: Int) {
        shadowOf(activity).clickMenuItem(item)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.settle(100)
    }

    @Test
    fun deleteItemsClearTheirTables() {
        val activity = AppHost.launch()
        AppHost.exec("INSERT INTO KLT_SELECTED_NUMBER VALUES ('20261216',1,2,3,4,5,6)")
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (1149,1,'',2,'',3,'',4,'',5,'',6,'','','')")
        confirm(activity, R.id.itmDeleteNum)
        assertEquals(0, AppHost.rows("SELECT * FROM KLT_SELECTED_NUMBER").size)
        // Deleting the saved picks leaves the scanned tickets untouched.
        assertEquals(1, AppHost.rows("SELECT * FROM KLT_LOTTO_BUY_INFO").size)
        confirm(activity, R.id.itmDeleteScan)
        assertEquals(0, AppHost.rows("SELECT * FROM KLT_LOTTO_BUY_INFO").size)
        // Deleting the scanned tickets leaves the round data in place.
        assertTrue(AppHost.rows("SELECT * FROM KLT_DATA").isNotEmpty())
        confirm(activity, R.id.itmDelete)
        for (table in listOf("KLT_DATA", "KLT_NUMBER_MP_INFO", "KLT_FREQUENCY_SIMPLE", "KLT_LOTTO_DATA"))
            assertEquals(table, 0, AppHost.rows("SELECT * FROM $table").size)
        assertEquals("저장된 분석 데이터가 모두 삭제되었습니다", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openItemsOpenTheirScreens() {
        val activity = AppHost.launch()
        val screens = mapOf(R.id.itmQrScan to QrScanActivity::class.java, R.id.itmMyLottoHistory to BuyingListActivity::class.java,
            R.id.itmFrequency to SimpleFrequencyActivity::class.java, R.id.itmReappear to ReappearActivity::class.java,
            R.id.itmOtherApps to OtherAppsActivity::class.java)
        for ((item, screen) in screens) {
            shadowOf(activity).clickMenuItem(item)
            // Each item only starts an intent here; Robolectric records that intent rather than
            // launching the screen.
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        // The history item behaves differently: it replaces the fragment in frameLayout and sets
        // the title, so the looper is run before the check.
        shadowOf(activity).clickMenuItem(R.id.itmHistory)
        AppHost.settle(300)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frameLayout) is HistoryFragment)
        assertEquals(activity.getString(R.string.title_history), activity.title.toString())
    }

    @Test
    fun navigationLockOnlyOpensOnTrue() {
        val activity = AppHost.launch()
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
        activity.setEnableNavigation("false", "잠금")
        assertTrue((0..4).none { menu.getItem(it).isEnabled })
        assertEquals("잠금", ShadowToast.getTextOfLatestToast())
        // Upper-case TRUE leaves item 0 locked; only the exact lower-case string unlocks the bar.
        activity.setEnableNavigation("TRUE", "")
        assertFalse(menu.getItem(0).isEnabled)
        activity.setEnableNavigation("true", "")
        assertTrue((0..4).all { menu.getItem(it).isEnabled })
    }
}
