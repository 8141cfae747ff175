/*
 * Tests what HomeFragment does on start against the in-process server replacement: syncing the
 * latest round into KLT_DATA and the analysis tables, showing that round, checking the app version
 * and ad percentages, and grading saved tickets of past rounds. Some tests set System properties
 * before launch and clear them in finally, because these properties and the server replacement
 * live for the whole JVM and would otherwise leak into later tests. The last tests call
 * HomeFragment's methods and callbacks directly. They check error pages, replies that arrive after
 * the fragment is removed, and the rank and prize rules of GetNonCheckNumber.
 */
package com.zenrotra.ai_lotto

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun newerRoundOnServerFillsScreenAndStoresIt() {
        val activity = AppHost.launch()
        // KLT_DATA holds a single row for round 1150, with its six numbers and bonus 20.
        assertEquals(listOf(listOf("1150", "16", "18", "25", "26", "28", "29", "20")),
            AppHost.rows("SELECT NUM,B1,B2,B3,B4,B5,B6,L7 FROM KLT_DATA"))
        assertTrue(text(activity, R.id.tvTitle).contains("1150"))
        assertEquals("5 명", text(activity, R.id.tvNo1People))
        assertEquals("29", text(activity, R.id.tvNumMP6))
        for (table in listOf("KLT_LOTTO_DATA", "KLT_NUMBER_MP_INFO", "KLT_NUMBER_MP_AVR_INFO"))
            assertTrue(table, AppHost.rows("SELECT * FROM $table").isNotEmpty())
        // The 90 rows match 45 balls times the two types, B and BL, that are queried elsewhere.
        assertEquals(90, AppHost.rows("SELECT * FROM KLT_FREQUENCY_SIMPLE").size)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertTrue((0..4).all { nav.menu.getItem(it).isEnabled })
    }

    @Test
    fun storedRoundIsShownWithoutReloading() {
        AppHost.launch()
        // After the stored row is changed and the app relaunched, 77 shows both on screen and in
        // the table, so a round that is already stored is neither refetched nor overwritten.
        AppHost.exec("UPDATE KLT_DATA SET NO1_PEOPLE=?", "77")
        val again = AppHost.launch()
        assertEquals("77 명", text(again, R.id.tvNo1People))
        assertEquals("77", AppHost.rows("SELECT NO1_PEOPLE FROM KLT_DATA")[0][0])
    }

    @Test
    fun versionNoticeNextDrawAndCountdownThenStorePage() {
        System.setProperty("lotto.server.version", "9.99")
        try {
            val activity = AppHost.launch()
            val button = activity.findViewById<Button>(R.id.btnUpdate)
            assertEquals(View.VISIBLE, button.visibility)
            assertTrue(button.isEnabled)
            assertEquals("구글 앱스토어에 새로운 버젼이 있습니다.", button.text.toString())
            assertTrue(text(activity, R.id.tvNextDrawingDt).endsWith("2026-12-19"))
            val first = text(activity, R.id.tvCountDown)
            // More than two seconds of looper time has to change the countdown text, so the
            // countdown ticks at least once.
            AppHost.settle(2200)
            assertNotEquals("", first)
            assertNotEquals(first, text(activity, R.id.tvCountDown))
            button.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            // The store page opens as an ACTION_VIEW intent whose data ends with the app's package
            // id.
            assertTrue(intent.dataString!!.endsWith("id=com.zenrotra.ai_lotto"))
        } finally {
            System.clearProperty("lotto.server.version")
        }
    }

    @Test
    fun sameVersionKeepsNoticeHidden() {
        val activity = AppHost.launch()
        assertFalse(activity.findViewById<Button>(R.id.btnUpdate).isEnabled)
    }

    @Test
    fun scannedTicketsOfPastRoundsAreGraded() {
        // round 1149 drew 14 18 22 25 27 34 + 4; prizes from draws.csv. The first start syncs the
        // latest round, the next one grades the tickets saved meanwhile.
        AppHost.launch()
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (1149,14,'',18,'',22,'',25,'',27,'',4,'','','')")
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (1149,1,'',2,'',3,'',25,'',27,'',34,'','','')")
        AppHost.launch()
        // Rows are ordered by B1. The ticket 1 2 3 25 27 34 comes first with three hits and rank
        // five. The ticket 14 18 22 25 27 4 has five hits, and L marks its sixth pick matching
        // bonus 4, giving rank two.
        val rows = AppHost.rows("SELECT B1_HIT_YNL,B2_HIT_YNL,B3_HIT_YNL,B4_HIT_YNL,B5_HIT_YNL,B6_HIT_YNL,BUY_RESULT,BUY_RESULT_PRIZE FROM KLT_LOTTO_BUY_INFO ORDER BY B1")
        assertEquals(listOf("N", "N", "N", "Y", "Y", "Y", "5등", "5,000 원"), rows[0])
        assertEquals(listOf("Y", "Y", "Y", "Y", "Y", "L", "2등", "66,000,000 원"), rows[1])
        assertEquals(listOf(listOf("1149", "14", "18", "22", "25", "27", "34", "4")), AppHost.rows("SELECT * FROM KLT_RESULT_NUM_DATA"))
    }

    @Test
    fun adPercentagesAreStored() {
        System.setProperty("lotto.server.ad1", "30")
        try {
            AppHost.launch()
            assertEquals(listOf("30", "50", ""), AppHost.rows("SELECT AD1PERCENT,AD2PERCENT,AD3PERCENT FROM KLT_ADVERTISEMENT")[0])
        } finally {
            System.clearProperty("lotto.server.ad1")
        }
    }

    @Test
    fun errorPagesAndRepliesAfterHomeIsGoneLeaveTheAppRunning() {
        val activity = AppHost.launch()
        val home = activity.supportFragmentManager.findFragmentById(R.id.frameLayout) as HomeFragment
        // every Home request answered by an error page: shown as a connection error, each counted
        val thrown = AppHost.thrownOffMain(errorPage = true) {
            // The counter is reset so that only replies to these calls are counted. The first
            // settle stops at four, and the second settle leaves time for any further increment to
            // show in the check below.
            home.mFinishedWork = 0
            home.SetViewServerData()
            home.GetAppInfoServer()
            home.GetDrawNumberPrizeServer("1149", false)
            clsAdmob().apply { mContext = activity }.GetAdPercentFromServer()
            AppHost.settle(5000) { home.mFinishedWork >= 4 }
            AppHost.settle(500)
        }
        assertEquals(emptyList<Throwable>(), thrown)
        assertEquals(4, home.mFinishedWork)
        assertEquals(home.mErrConnection, text(activity, R.id.tvTitle))
        // replies that arrive once Home has been left
        activity.supportFragmentManager.beginTransaction().remove(home).commitNow()
        // Home has been removed, so each callback below runs against a fragment with no view. Each
        // call is executed on the test thread and its response is handed over by hand, and the
        // test passes if none of them throws.
        for ((req, callback) in listOf("KLT68958712" to AppInfoCallback(home), "H6584122" to GetLastLottoDataServerCallback(home),
                "H5785995" to AnalysisNumCallback(home), "H5421652" to ProbabilityByBallNumCallback(home), "H4122598" to FrequencySimpleServerCallback(home))) {
            // The first request goes to the version-check address and the others to the data
            // address. Both go through the proxy settings AppHost set, which thrownOffMain has
            // pointed back at the server replacement.
            val page = if (req == "KLT68958712") home.mCheckVersionUrl else home.url
            val call = OkHttpClient().newCall(Request.Builder().addHeader("REQ", req).addHeader("NUM", "0").url(page).build())
            callback.onResponse(call, call.execute())
        }
    }

    @Test
    fun prizeRankRulesAndPrizeTexts() {
        val home = AppHost.launch().supportFragmentManager.findFragmentById(R.id.frameLayout) as HomeFragment
        // These are round 7 tickets against a draw of 1 to 6 with bonus 9: six hits, five hits
        // plus the bonus, five hits, four hits and two hits.
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (7,1,'',2,'',3,'',4,'',5,'',6,'','','')")
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (7,1,'',2,'',3,'',4,'',5,'',9,'','','')")
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (7,1,'',2,'',3,'',4,'',5,'',8,'','','')")
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (7,1,'',2,'',3,'',4,'',10,'',11,'','','')")
        AppHost.exec("INSERT INTO KLT_LOTTO_BUY_INFO VALUES (7,1,'',2,'',12,'',13,'',14,'',15,'','','')")
        // The arguments are the round, the six numbers, the bonus, then the prizes for ranks one
        // to five. Records come back split by a vertical bar and their fields by a semicolon, and
        // the last two fields are the rank and the prize text.
        val graded = home.GetNonCheckNumber("7", "1", "2", "3", "4", "5", "6", "9",
            "2345678901", "60000000", "1500000", "50000", "5000").split("|").map { it.split(";").takeLast(2) }
        // Prizes get thousands separators, and the two-hit ticket gets an empty rank and the
        // no-prize text.
        assertEquals(listOf(listOf("1등", "2,345,678,901 원"), listOf("3등", "1,500,000 원"), listOf("2등", "60,000,000 원"),
            listOf("4등", "50,000 원"), listOf("", "당첨 금액이 없습니다.")), graded)
        // A first prize that is not a number keeps rank one but gives the no-prize text. The
        // record begins with the round, the six numbers and six Y hit flags.
        val notANumber = home.GetNonCheckNumber("7", "1", "2", "3", "4", "5", "6", "9", "미정", "0", "0", "0", "0")
        assertTrue(notANumber.startsWith("7;1;2;3;4;5;6;Y;Y;Y;Y;Y;Y;1등;당첨 금액이 없습니다.|"))
    }
}
