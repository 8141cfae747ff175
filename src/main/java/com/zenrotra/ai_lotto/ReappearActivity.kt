/*
 * Shows stored or downloaded rows of counts and percentages in a fixed grid of text views, with
 * five blocks of seven slots, one block for each S_CNT value from 1 to 5. On creation it compares
 * the highest NUM in KLT_DATA with the highest in KLT_REAPPEAR_INFO. When they match, it reads the
 * stored rows on the main thread. Otherwise it sends a request with OkHttp, and the callback class
 * parses the JSON reply with Gson, posts view updates to the main thread and replaces the stored
 * rows. The mar_ lists carry one parsed block from that callback to SaveReappearInfo, and
 * mNumStart and mNumEnd carry the draw range into the summary title. Banner ads and an
 * interstitial load in onStart, and onBackPressed shows the interstitial if it is ready before
 * closing the screen.
 */
package com.zenrotra.ai_lotto

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The screen's working state lives in its fields: the two maxima that pick the data source, the
 * eight parallel lists that feed the save, and the two range ends that feed the summary title.
 * Everything here runs on the main thread except the OkHttp callback, and SaveReappearInfo when
 * that callback calls it. Both threads write mNumEnd and the mar_ lists without any locking, so
 * they depend on these call paths alone.
 */
class ReappearActivity : AppCompatActivity() {
    /**
     * Assigned in onStart and read in onBackPressed, so onBackPressed needs onStart to have run
     * first; reading a lateinit property before its first assignment throws. It is replaced by a
     * fresh instance on every onStart.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * Highest NUM in KLT_DATA, written by GetMaxNumByKLT_DATA during onCreate. Every block title
     * and the summary title show mLocalMaxNum + 1 as the next draw, so a value of 1000 is shown as
     * 1001. The callback's posted blocks read it later, when they run on the main thread.
     */
    var mLocalMaxNum = 0
    /**
     * Highest NUM in KLT_REAPPEAR_INFO. It is read only by the comparison in CheckData that
     * decides whether the stored rows are current enough to show without a request.
     */
    var mReappearMaxNum = 0
    /**
     * The initializer of url on the next line reads cls, so cls must stay declared above it,
     * because Kotlin runs property initializers in declaration order.
     */
    var cls: clsComm = clsComm()
    /**
     * Computed once, when the activity object is constructed, from the key "Reappear".
     * GetReappearInfoServer sends its request to this address.
     */
    val url = cls.GetUrl("Reappear")
    /**
     * Fixed at "N", so every `LogYN == "Y"` test below is false and only the unconditional
     * WriteLog calls produce output. Changing it to "Y" turns on per-row logging in the callback
     * and the readback of the count-5 views.
     */
    val LogYN: String ="N"

    /**
     * This one ContentValues is reused for every insert in SaveReappearInfo. It is cleared before
     * each row so that no column value carries over from the row before.
     */
    var cv1: ContentValues = ContentValues() // insert 용

    /**
     * Eight parallel lists: index i in every list describes the same row of one parsed block, in
     * BALL_DATA order. The callback replaces them for each element of the reply instead of
     * appending to them. SaveReappearInfo reads index i from all eight, so they must always keep
     * equal length.
     */
    var mar_Num:MutableList<String> = ArrayList()
    /**
     * S_CNT of each row, kept as text. On the server path it decides which block of views a row
     * may fill.
     */
    var mar_S_Cnt:MutableList<String> = ArrayList()
    var mar_Gubun:MutableList<String> = ArrayList()
    var mar_B_Num:MutableList<String> = ArrayList()
    /**
     * SIMPLE_P after a round trip through Double, so "12.50" is kept as "12.5" and "7" as "7.0".
     * SaveReappearInfo stores it in this form.
     */
    var mar_Simple_P:MutableList<String> = ArrayList()
    var mar_TOT:MutableList<String> = ArrayList()
    var mar_Re:MutableList<String> = ArrayList()
    /**
     * RE_PERCENT normalized through Double in the same way as mar_Simple_P before it is shown and
     * saved.
     */
    var mar_RePercent:MutableList<String> = ArrayList()

    /**
     * NUM of the row at running index 0 of the local query, set only when that row has S_CNT "1".
     * The local summary title uses it as the upper end of the range it shows.
     */
    var mNumStart: String =""
    /**
     * On the local path, each count-5 row sets this, so the last such row in query order wins. On
     * the server path, each block sets it from its first row, at index 0, 7, 14, 21 or 28
     * depending on CNT. Only the local summary title reads it.
     */
    var mNumEnd: String =""

    /**
     * setContentView must come before CheckData, because the local branch of CheckData looks up
     * and writes the layout's views during this same call. Reversing the two would leave
     * findViewById with no content view to search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reappear)
        setTitle(R.string.title_reappear)

        // Runs synchronously on the main thread. Both MAX queries finish before onCreate returns,
        // and so do the full read and view updates of the local branch. The server branch only
        // queues its request.
        CheckData()
        // Routes the close button through onBackPressed, so a tap gets the same interstitial check
        // as the system back key.
        findViewById<Button>(R.id.btnClose).setOnClickListener { CloseActivity() }
    }

    /**
     * Runs on every start, not only the first one, so the interstitial and both banners get a new
     * request each time the activity becomes visible again.
     */
    override fun onStart() {
        super.onStart()

        val admob = clsAdmob()
        admob.mContext = this
        // The app id comes from clsAdmob after its mContext has been set to this activity. All the
        // ad objects below are created after this call.
        MobileAds.initialize(this, admob.GetAppId())

        // Built anew on each start and given the full-screen unit id before loading. loadAd
        // completes asynchronously, so isLoaded in onBackPressed stays false until the load has
        // finished.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = admob.GetFullAdId()
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // banner ad 1
        var objAdView1 = AdView(this)
        objAdView1.adSize = AdSize.BANNER
        objAdView1.adUnitId = admob.GetBannerId(1)

        // banner ad 2
        var objAdView2 = AdView(this)
        objAdView2.adSize = AdSize.BANNER
        objAdView2.adUnitId = admob.GetBannerId(2)

        // Loads the banner declared in the layout under the id adView1 with its own new AdRequest.
        objAdView1 = findViewById<AdView>(R.id.adView1)
        val adRequest1 = AdRequest.Builder().build()
        objAdView1.loadAd(adRequest1)

        // Loads the layout's adView2 banner in the same way, with a separate request.
        objAdView2 = findViewById<AdView>(R.id.adView2)
        val adRequest2 = AdRequest.Builder().build()
        objAdView2.loadAd(adRequest2)
    }

    /**
     * Shows the interstitial only if it has finished loading; otherwise it just logs. In every
     * case the finally block calls super.onBackPressed, so leaving the screen never waits for an
     * ad.
     */
    override fun onBackPressed() {
        try {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                // An ad that is not yet loaded is skipped, not waited for. This debug line is the
                // only trace of the skip.
                Log.d("msg1", "The interstitial wasn't loaded yet.")
            }
        } catch (e: NumberFormatException) { } finally {
            // Placed in finally so that it runs whether the ad branch returns normally or throws.
            // Only NumberFormatException is caught, so any other exception still propagates, after
            // this call has run.
            super.onBackPressed()
        }
    }

    fun CloseActivity(){
        // Called by the close button, so closing behaves exactly like pressing back.
        onBackPressed()
    }

    /**
     * Both max queries must finish before the comparison, because each one sets the field that the
     * comparison reads. Example: KLT_DATA max 1001 and KLT_REAPPEAR_INFO max 1000 differ, so the
     * server branch runs. 1001 against 1001 match, so the stored rows are shown. Any difference,
     * including a stored max above the local one, also takes the server branch.
     */
    fun CheckData() {
        GetMaxNumByKLT_DATA()

        GetMaxNumByKLT_REAPPEAR_INFO()

        if(mLocalMaxNum == mReappearMaxNum){
            // 신규 회차가 없는 경우( = 외부 API 호출하지 않고, 최대 5회차까지는 내부 db에서 조회하여 표시)
            cls.WriteLog("CALL GetReappearInfoLocal")
            // Runs on the main thread from onCreate. It fills every view and the summary title
            // before returning.
            GetReappearInfoLocal()
        }else{
            cls.WriteLog("CALL GetReappearInfoServer")
            // Returns as soon as the request is queued; nothing in this call waits for the reply.
            GetReappearInfoServer()
        }
    }

    /**
     * Reads the single aggregate row that MAX(NUM) returns and keeps it in mLocalMaxNum. The field
     * is zeroed first, so a read that yields no row leaves 0 instead of an older value.
     */
    fun GetMaxNumByKLT_DATA() {
        // 가장 최근 회차 호출
        val db = DbHelper(this)
        val wDb = db.writableDatabase

        try {
            // MAX without GROUP BY yields exactly one row, so the loop below runs once, and the
            // last value it reads is the maximum.
            val cursor = wDb.rawQuery("SELECT MAX(NUM) NUM FROM KLT_DATA",null)

            // The alias NUM in the SELECT is what lets this lookup by column name find the
            // aggregate.
            val numIdx = cursor.getColumnIndex("NUM")

            // Reset before reading, so the field reflects only this query.
            mLocalMaxNum = 0

            while (cursor.moveToNext()) {
                mLocalMaxNum = cursor.getInt(numIdx)
            }
            cursor.close()
        } catch (e: NumberFormatException) { } finally {
            // Closed in finally, so the database handle is released even when an exception other
            // than NumberFormatException escapes. The cursor is closed only on the normal path.
            wDb.close();
        }
    }

    /**
     * Same steps as GetMaxNumByKLT_DATA, but on KLT_REAPPEAR_INFO, which holds the rows that
     * SaveReappearInfo last wrote. The result goes to mReappearMaxNum.
     */
    fun GetMaxNumByKLT_REAPPEAR_INFO() {
        // 가장 최근 회차 호출
        val db = DbHelper(this)
        val wDb = db.writableDatabase

        try {
            // One aggregate row again, aliased NUM so the column lookup below matches.
            val cursor = wDb.rawQuery("SELECT MAX(NUM) NUM FROM KLT_REAPPEAR_INFO",null)

            val numIdx = cursor.getColumnIndex("NUM")

            // Zeroed before the read so that no earlier value survives.
            mReappearMaxNum = 0

            while (cursor.moveToNext()) {
                mReappearMaxNum = cursor.getInt(numIdx)
            }
            cursor.close()
        } catch (e: NumberFormatException) { } finally {
            wDb.close();
        }
    }

    /**
     * Reads every stored row in one query, places each one by S_CNT and running index, and then
     * writes the summary title. It runs from onCreate on the main thread, so each runOnUiThread
     * block executes at once inside the loop, while NUM, TOT and the other vars still hold the
     * current row. Moving this work to another thread would let later rows overwrite those vars
     * before the blocks run.
     */
    fun GetReappearInfoLocal(){
        // KLT_REAPPEAR_INFO 조회
        val db = DbHelper(this)
        val wDb = db.writableDatabase

        try {
            // The ORDER BY decides each row's running index, and so the slot it lands in. Rows
            // with a higher NUM come first, then rows are sorted by GUBUN, then by higher
            // RE_PERCENT, then by B_NUM. Changing this ordering moves values between slots and
            // changes which row supplies mNumStart.
            val cursor = wDb.rawQuery(
                "SELECT * FROM KLT_REAPPEAR_INFO ORDER BY NUM DESC, GUBUN, RE_PERCENT DESC, B_NUM",
                null
            )

            // Column positions are looked up once, before the loop, and reused for every row.
            val numIdx = cursor.getColumnIndex("NUM")
            val sCntIdx = cursor.getColumnIndex("S_CNT")
            val bnumIdx = cursor.getColumnIndex("B_NUM")
            val totIdx = cursor.getColumnIndex("TOT")
            val simplePIdx = cursor.getColumnIndex("SIMPLE_P")
            val reIdx = cursor.getColumnIndex("RE")
            val rePercentIdx = cursor.getColumnIndex("RE_PERCENT")

            // Running index of the current row. It advances once per row whether or not the row
            // matched a branch, so one skipped row still shifts every later row.
            var num = 0
            // These vars are rewritten for each row. The blocks below read them, which works only
            // because those blocks run before the next row is fetched.
            var NUM = ""
            var S_CNT = ""
            var B_NUM = ""
            var TOT = ""
            var SIMPLE_P = ""
            var RE = ""
            var RE_PERCENT = ""

            // Visits every stored row. Rows past index 34, or outside their own block, fall
            // through every branch and are not shown.
            while (cursor.moveToNext()) {
                // Values stay text and are shown as stored, with no numeric parsing on this path.
                // Rows written by SaveReappearInfo already carry the Double-normalized
                // percentages, such as "7.0".
                NUM = cursor.getString(numIdx).toString()
                S_CNT = cursor.getString(sCntIdx).toString()
                B_NUM = cursor.getString(bnumIdx).toString()
                TOT = cursor.getString(totIdx).toString()
                SIMPLE_P = cursor.getString(simplePIdx).toString()
                RE = cursor.getString(reIdx).toString()
                RE_PERCENT = cursor.getString(rePercentIdx).toString()

                // Each row is placed by its running index, not by its content. S_CNT picks the
                // block of views, and num picks the slot inside that block. The blocks are 0–6 for
                // S_CNT "1", 7–13 for "2", 14–20 for "3", 21–27 for "4" and 28–34 for "5". A row whose index
                // falls outside its own block matches no branch and is not shown. For example, a
                // row with S_CNT "2" at index 9 fills tvNumMP2_3, but the same row at index 5
                // fills nothing.
                when (S_CNT) {
                    "1" -> {
                        // Already on the main thread, so this block runs immediately instead of
                        // being queued. num here is still the current row's index.
                        runOnUiThread {
                            when (num) {
                                0 -> {
                                    // Set only when the first row of the whole query is a count-1
                                    // row. The summary title at the end of the method reads it.
                                    mNumStart = NUM

                                    // The block title names this row's draw and the next draw.
                                    // With NUM "1000" and mLocalMaxNum 1000, it reads "1000회 당첨
                                    // 번호가 1001회에  나올 확률".
                                    val tvTitle1: TextView = findViewById(R.id.tvTitle_1)
                                    tvTitle1.text =
                                        NUM + "회 당첨 번호가 " + (mLocalMaxNum + 1).toString() + "회에  나올 확률"

                                    // Each slot has five views: TOT goes to _Cnt, SIMPLE_P plus "
                                    // %" to _Percent, RE to _ReCnt, RE_PERCENT plus " %" to
                                    // _RePercent, and B_NUM to the view whose id has no suffix.
                                    val tvNumMP1_1_Cnt: TextView = findViewById(R.id.tvNumMP1_1_Cnt)
                                    tvNumMP1_1_Cnt.text =
                                        TOT

                                    val tvNumMP1_1_Percent: TextView =
                                        findViewById(R.id.tvNumMP1_1_Percent)
                                    // The " %" suffix is added here, so a stored "7.0" shows as
                                    // "7.0 %".
                                    tvNumMP1_1_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP1_1_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP1_1_ReCnt)
                                    tvNumMP1_1_ReCnt.text = RE

                                    val tvNumMP1_1_RePercent: TextView =
                                        findViewById(R.id.tvNumMP1_1_RePercent)
                                    tvNumMP1_1_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP1_1: TextView = findViewById(R.id.tvNumMP1_1)
                                    // B_NUM goes into the slot's main view, which has the same id
                                    // as the slot with no suffix.
                                    tvNumMP1_1.text = B_NUM


                                }
                                // Index 1 fills slot 2 of the count-1 block. In this block the
                                // slot number is the index + 1, so indexes 1 through 6 fill slots
                                // 2 through 7 in order.
                                1 -> {
                                    val tvNumMP1_2_Cnt: TextView = findViewById(R.id.tvNumMP1_2_Cnt)
                                    tvNumMP1_2_Cnt.text =
                                        TOT

                                    val tvNumMP1_2_Percent: TextView =
                                        findViewById(R.id.tvNumMP1_2_Percent)
                                    tvNumMP1_2_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP1_2_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP1_2_ReCnt)
                                    tvNumMP1_2_ReCnt.text = RE

                                    val tvNumMP1_2_RePercent: TextView =
                                        findViewById(R.id.tvNumMP1_2_RePercent)
                                    tvNumMP1_2_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP1_2: TextView = findViewById(R.id.tvNumMP1_2)
                                    tvNumMP1_2.text = B_NUM
                                }
                                2 -> {
                                    val tvNumMP1_3_Cnt: TextView = findViewById(R.id.tvNumMP1_3_Cnt)
                                    tvNumMP1_3_Cnt.text =
                                        TOT

                                    val tvNumMP1_3_Percent: TextView =
                                        findViewById(R.id.tvNumMP1_3_Percent)
                                    tvNumMP1_3_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP1_3_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP1_3_ReCnt)
                                    tvNumMP1_3_ReCnt.text = RE

                                    val tvNumMP1_3_RePercent: TextView =
                                        findViewById(R.id.tvNumMP1_3_RePercent)
                                    tvNumMP1_3_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP1_3: TextView = findViewById(R.id.tvNumMP1_3)
                                    tvNumMP1_3.text = B_NUM
                                }
                                3 -> {
                                    val tvNumMP1_4_Cnt: TextView = findViewById(R.id.tvNumMP1_4_Cnt)
                                    tvNumMP1_4_Cnt.text =
                                        TOT

                                    val tvNumMP1_4_Percent: TextView =
                                        findViewById(R.id.tvNumMP1_4_Percent)
                                    tvNumMP1_4_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP1_4_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP1_4_ReCnt)
                                    tvNumMP1_4_ReCnt.text = RE

                                    val tvNumMP1_4_RePercent: TextView =
                                        findViewById(R.id.tvNumMP1_4_RePercent)
                                    tvNumMP1_4_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP1_4: TextView = findViewById(R.id.tvNumMP1_4)
                                    tvNumMP1_4.text = B_NUM
                                }
                                // Index 4 is the fifth count-1 row and fills tvNumMP1_5 and its
                                // four companion views.
                                4 -> {
                                    val tvNumMP1_5_Cnt: TextView = findViewById(R.id.tvNumMP1_5_Cnt)
                                    tvNumMP1_5_Cnt.text =
                                        TOT

                                    val tvNumMP1_5_Percent: TextView =
                                        findViewById(R.id.tvNumMP1_5_Percent)
                                    tvNumMP1_5_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP1_5_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP1_5_ReCnt)
                                    tvNumMP1_5_ReCnt.text = RE

                                    val tvNumMP1_5_RePercent: TextView =
                                        findViewById(R.id.tvNumMP1_5_RePercent)
                                    tvNumMP1_5_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP1_5: TextView = findViewById(R.id.tvNumMP1_5)
                                    tvNumMP1_5.text = B_NUM
                                }
                                5 -> {
                                    val tvNumMP1_6_Cnt: TextView = findViewById(R.id.tvNumMP1_6_Cnt)
                                    tvNumMP1_6_Cnt.text =
                                        TOT

                                    val tvNumMP1_6_Percent: TextView =
                                        findViewById(R.id.tvNumMP1_6_Percent)
                                    tvNumMP1_6_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP1_6_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP1_6_ReCnt)
                                    tvNumMP1_6_ReCnt.text = RE

                                    val tvNumMP1_6_RePercent: TextView =
                                        findViewById(R.id.tvNumMP1_6_RePercent)
                                    tvNumMP1_6_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP1_6: TextView = findViewById(R.id.tvNumMP1_6)
                                    tvNumMP1_6.text = B_NUM
                                }
                                // Index 6 is the last count-1 slot. A count-1 row that arrives at
                                // index 7 or later matches nothing.
                                6 -> {
                                    val tvNumMP1_7_Cnt: TextView = findViewById(R.id.tvNumMP1_7_Cnt)
                                    tvNumMP1_7_Cnt.text =
                                        TOT

                                    val tvNumMP1_7_Percent: TextView =
                                        findViewById(R.id.tvNumMP1_7_Percent)
                                    tvNumMP1_7_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP1_7_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP1_7_ReCnt)
                                    tvNumMP1_7_ReCnt.text = RE

                                    val tvNumMP1_7_RePercent: TextView =
                                        findViewById(R.id.tvNumMP1_7_RePercent)
                                    tvNumMP1_7_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP1_7: TextView = findViewById(R.id.tvNumMP1_7)
                                    tvNumMP1_7.text = B_NUM
                                }
                            }
                        }
                    } // End 1연속당첨
                    "2" -> {
                        // Runs at once on the main thread, like the count-1 block. Only indexes 7
                        // to 13 match here.
                        runOnUiThread {
                            when (num) {
                                // Index 7 opens the count-2 block and sets its title. In this
                                // block the slot number is the index − 6, so 7 gives slot 1 and 13
                                // gives slot 7.
                                7 -> {
                                    val tvTitle2: TextView = findViewById(R.id.tvTitle_2)
                                    tvTitle2.text =
                                        NUM + "회 당첨 번호가 " + (mLocalMaxNum + 1).toString() + "회에  나올 확률"

                                    val tvNumMP2_1_Cnt: TextView = findViewById(R.id.tvNumMP2_1_Cnt)
                                    tvNumMP2_1_Cnt.text =
                                        TOT

                                    val tvNumMP2_1_Percent: TextView =
                                        findViewById(R.id.tvNumMP2_1_Percent)
                                    tvNumMP2_1_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP2_1_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP2_1_ReCnt)
                                    tvNumMP2_1_ReCnt.text = RE

                                    val tvNumMP2_1_RePercent: TextView =
                                        findViewById(R.id.tvNumMP2_1_RePercent)
                                    tvNumMP2_1_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP2_1: TextView = findViewById(R.id.tvNumMP2_1)
                                    tvNumMP2_1.text = B_NUM
                                }
                                8 -> {
                                    val tvNumMP2_2_Cnt: TextView = findViewById(R.id.tvNumMP2_2_Cnt)
                                    tvNumMP2_2_Cnt.text =
                                        TOT

                                    val tvNumMP2_2_Percent: TextView =
                                        findViewById(R.id.tvNumMP2_2_Percent)
                                    tvNumMP2_2_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP2_2_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP2_2_ReCnt)
                                    tvNumMP2_2_ReCnt.text = RE

                                    val tvNumMP2_2_RePercent: TextView =
                                        findViewById(R.id.tvNumMP2_2_RePercent)
                                    tvNumMP2_2_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP2_2: TextView = findViewById(R.id.tvNumMP2_2)
                                    tvNumMP2_2.text = B_NUM
                                }
                                9 -> {
                                    val tvNumMP2_3_Cnt: TextView = findViewById(R.id.tvNumMP2_3_Cnt)
                                    tvNumMP2_3_Cnt.text =
                                        TOT

                                    val tvNumMP2_3_Percent: TextView =
                                        findViewById(R.id.tvNumMP2_3_Percent)
                                    tvNumMP2_3_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP2_3_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP2_3_ReCnt)
                                    tvNumMP2_3_ReCnt.text = RE

                                    val tvNumMP2_3_RePercent: TextView =
                                        findViewById(R.id.tvNumMP2_3_RePercent)
                                    tvNumMP2_3_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP2_3: TextView = findViewById(R.id.tvNumMP2_3)
                                    tvNumMP2_3.text = B_NUM
                                }
                                // Index 10 gives slot 4 (10 − 6) of the count-2 block.
                                10 -> {
                                    val tvNumMP2_4_Cnt: TextView = findViewById(R.id.tvNumMP2_4_Cnt)
                                    tvNumMP2_4_Cnt.text =
                                        TOT

                                    val tvNumMP2_4_Percent: TextView =
                                        findViewById(R.id.tvNumMP2_4_Percent)
                                    tvNumMP2_4_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP2_4_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP2_4_ReCnt)
                                    tvNumMP2_4_ReCnt.text = RE

                                    val tvNumMP2_4_RePercent: TextView =
                                        findViewById(R.id.tvNumMP2_4_RePercent)
                                    tvNumMP2_4_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP2_4: TextView = findViewById(R.id.tvNumMP2_4)
                                    tvNumMP2_4.text = B_NUM
                                }
                                11 -> {
                                    val tvNumMP2_5_Cnt: TextView = findViewById(R.id.tvNumMP2_5_Cnt)
                                    tvNumMP2_5_Cnt.text =
                                        TOT

                                    val tvNumMP2_5_Percent: TextView =
                                        findViewById(R.id.tvNumMP2_5_Percent)
                                    tvNumMP2_5_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP2_5_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP2_5_ReCnt)
                                    tvNumMP2_5_ReCnt.text = RE

                                    val tvNumMP2_5_RePercent: TextView =
                                        findViewById(R.id.tvNumMP2_5_RePercent)
                                    tvNumMP2_5_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP2_5: TextView = findViewById(R.id.tvNumMP2_5)
                                    tvNumMP2_5.text = B_NUM
                                }
                                12 -> {
                                    val tvNumMP2_6_Cnt: TextView = findViewById(R.id.tvNumMP2_6_Cnt)
                                    tvNumMP2_6_Cnt.text =
                                        TOT

                                    val tvNumMP2_6_Percent: TextView =
                                        findViewById(R.id.tvNumMP2_6_Percent)
                                    tvNumMP2_6_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP2_6_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP2_6_ReCnt)
                                    tvNumMP2_6_ReCnt.text = RE

                                    val tvNumMP2_6_RePercent: TextView =
                                        findViewById(R.id.tvNumMP2_6_RePercent)
                                    tvNumMP2_6_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP2_6: TextView = findViewById(R.id.tvNumMP2_6)
                                    tvNumMP2_6.text = B_NUM
                                }
                                // Index 13 is the last count-2 slot. Later count-2 rows are
                                // dropped.
                                13 -> {
                                    val tvNumMP2_7_Cnt: TextView = findViewById(R.id.tvNumMP2_7_Cnt)
                                    tvNumMP2_7_Cnt.text =
                                        TOT

                                    val tvNumMP2_7_Percent: TextView =
                                        findViewById(R.id.tvNumMP2_7_Percent)
                                    tvNumMP2_7_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP2_7_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP2_7_ReCnt)
                                    tvNumMP2_7_ReCnt.text = RE

                                    val tvNumMP2_7_RePercent: TextView =
                                        findViewById(R.id.tvNumMP2_7_RePercent)
                                    tvNumMP2_7_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP2_7: TextView = findViewById(R.id.tvNumMP2_7)
                                    tvNumMP2_7.text = B_NUM
                                }
                            }
                        }

                    } // End 2연속당첨
                    "3" -> {
                        // Only indexes 14 to 20 match in the count-3 block.
                        runOnUiThread {
                            when (num) {
                                // Index 14 opens the count-3 block and sets its title. In this
                                // block the slot number is the index − 13, so 16 fills tvNumMP3_3.
                                14 -> {
                                    val tvTitle3: TextView = findViewById(R.id.tvTitle_3)
                                    tvTitle3.text =
                                        NUM + "회 당첨 번호가 " + (mLocalMaxNum + 1).toString() + "회에  나올 확률"

                                    val tvNumMP3_1_Cnt: TextView = findViewById(R.id.tvNumMP3_1_Cnt)
                                    tvNumMP3_1_Cnt.text =
                                        TOT

                                    val tvNumMP3_1_Percent: TextView =
                                        findViewById(R.id.tvNumMP3_1_Percent)
                                    tvNumMP3_1_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP3_1_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP3_1_ReCnt)
                                    tvNumMP3_1_ReCnt.text = RE

                                    val tvNumMP3_1_RePercent: TextView =
                                        findViewById(R.id.tvNumMP3_1_RePercent)
                                    tvNumMP3_1_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP3_1: TextView = findViewById(R.id.tvNumMP3_1)
                                    tvNumMP3_1.text = B_NUM
                                }
                                15 -> {
                                    val tvNumMP3_2_Cnt: TextView = findViewById(R.id.tvNumMP3_2_Cnt)
                                    tvNumMP3_2_Cnt.text =
                                        TOT

                                    val tvNumMP3_2_Percent: TextView =
                                        findViewById(R.id.tvNumMP3_2_Percent)
                                    tvNumMP3_2_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP3_2_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP3_2_ReCnt)
                                    tvNumMP3_2_ReCnt.text = RE

                                    val tvNumMP3_2_RePercent: TextView =
                                        findViewById(R.id.tvNumMP3_2_RePercent)
                                    tvNumMP3_2_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP3_2: TextView = findViewById(R.id.tvNumMP3_2)
                                    tvNumMP3_2.text = B_NUM
                                }
                                16 -> {
                                    val tvNumMP3_3_Cnt: TextView = findViewById(R.id.tvNumMP3_3_Cnt)
                                    tvNumMP3_3_Cnt.text =
                                        TOT

                                    val tvNumMP3_3_Percent: TextView =
                                        findViewById(R.id.tvNumMP3_3_Percent)
                                    tvNumMP3_3_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP3_3_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP3_3_ReCnt)
                                    tvNumMP3_3_ReCnt.text = RE

                                    val tvNumMP3_3_RePercent: TextView =
                                        findViewById(R.id.tvNumMP3_3_RePercent)
                                    tvNumMP3_3_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP3_3: TextView = findViewById(R.id.tvNumMP3_3)
                                    tvNumMP3_3.text = B_NUM
                                }
                                17 -> {
                                    val tvNumMP3_4_Cnt: TextView = findViewById(R.id.tvNumMP3_4_Cnt)
                                    tvNumMP3_4_Cnt.text =
                                        TOT

                                    val tvNumMP3_4_Percent: TextView =
                                        findViewById(R.id.tvNumMP3_4_Percent)
                                    tvNumMP3_4_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP3_4_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP3_4_ReCnt)
                                    tvNumMP3_4_ReCnt.text = RE

                                    val tvNumMP3_4_RePercent: TextView =
                                        findViewById(R.id.tvNumMP3_4_RePercent)
                                    tvNumMP3_4_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP3_4: TextView = findViewById(R.id.tvNumMP3_4)
                                    tvNumMP3_4.text = B_NUM
                                }
                                18 -> {
                                    val tvNumMP3_5_Cnt: TextView = findViewById(R.id.tvNumMP3_5_Cnt)
                                    tvNumMP3_5_Cnt.text =
                                        TOT

                                    val tvNumMP3_5_Percent: TextView =
                                        findViewById(R.id.tvNumMP3_5_Percent)
                                    tvNumMP3_5_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP3_5_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP3_5_ReCnt)
                                    tvNumMP3_5_ReCnt.text = RE

                                    val tvNumMP3_5_RePercent: TextView =
                                        findViewById(R.id.tvNumMP3_5_RePercent)
                                    tvNumMP3_5_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP3_5: TextView = findViewById(R.id.tvNumMP3_5)
                                    tvNumMP3_5.text = B_NUM
                                }
                                19 -> {
                                    val tvNumMP3_6_Cnt: TextView = findViewById(R.id.tvNumMP3_6_Cnt)
                                    tvNumMP3_6_Cnt.text =
                                        TOT

                                    val tvNumMP3_6_Percent: TextView =
                                        findViewById(R.id.tvNumMP3_6_Percent)
                                    tvNumMP3_6_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP3_6_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP3_6_ReCnt)
                                    tvNumMP3_6_ReCnt.text = RE

                                    val tvNumMP3_6_RePercent: TextView =
                                        findViewById(R.id.tvNumMP3_6_RePercent)
                                    tvNumMP3_6_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP3_6: TextView = findViewById(R.id.tvNumMP3_6)
                                    tvNumMP3_6.text = B_NUM
                                }
                                // Index 20 is the last count-3 slot.
                                20 -> {
                                    val tvNumMP3_7_Cnt: TextView = findViewById(R.id.tvNumMP3_7_Cnt)
                                    tvNumMP3_7_Cnt.text =
                                        TOT

                                    val tvNumMP3_7_Percent: TextView =
                                        findViewById(R.id.tvNumMP3_7_Percent)
                                    tvNumMP3_7_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP3_7_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP3_7_ReCnt)
                                    tvNumMP3_7_ReCnt.text = RE

                                    val tvNumMP3_7_RePercent: TextView =
                                        findViewById(R.id.tvNumMP3_7_RePercent)
                                    tvNumMP3_7_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP3_7: TextView = findViewById(R.id.tvNumMP3_7)
                                    tvNumMP3_7.text = B_NUM
                                }
                            }
                        }
                    } // End 3연속당첨
                    "4" -> {
                        runOnUiThread {
                            when (num) {
                                // Index 21 opens the count-4 block. In this block the slot number
                                // is the index − 20, so 25 fills tvNumMP4_5.
                                21 -> {
                                    val tvTitle4: TextView = findViewById(R.id.tvTitle_4)
                                    tvTitle4.text =
                                        NUM + "회 당첨 번호가 " + (mLocalMaxNum + 1).toString() + "회에  나올 확률"

                                    val tvNumMP4_1_Cnt: TextView = findViewById(R.id.tvNumMP4_1_Cnt)
                                    tvNumMP4_1_Cnt.text =
                                        TOT

                                    val tvNumMP4_1_Percent: TextView =
                                        findViewById(R.id.tvNumMP4_1_Percent)
                                    tvNumMP4_1_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP4_1_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP4_1_ReCnt)
                                    tvNumMP4_1_ReCnt.text = RE

                                    val tvNumMP4_1_RePercent: TextView =
                                        findViewById(R.id.tvNumMP4_1_RePercent)
                                    tvNumMP4_1_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP4_1: TextView = findViewById(R.id.tvNumMP4_1)
                                    tvNumMP4_1.text = B_NUM
                                }
                                22 -> {
                                    val tvNumMP4_2_Cnt: TextView = findViewById(R.id.tvNumMP4_2_Cnt)
                                    tvNumMP4_2_Cnt.text =
                                        TOT

                                    val tvNumMP4_2_Percent: TextView =
                                        findViewById(R.id.tvNumMP4_2_Percent)
                                    tvNumMP4_2_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP4_2_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP4_2_ReCnt)
                                    tvNumMP4_2_ReCnt.text = RE

                                    val tvNumMP4_2_RePercent: TextView =
                                        findViewById(R.id.tvNumMP4_2_RePercent)
                                    tvNumMP4_2_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP4_2: TextView = findViewById(R.id.tvNumMP4_2)
                                    tvNumMP4_2.text = B_NUM
                                }
                                23 -> {
                                    val tvNumMP4_3_Cnt: TextView = findViewById(R.id.tvNumMP4_3_Cnt)
                                    tvNumMP4_3_Cnt.text =
                                        TOT

                                    val tvNumMP4_3_Percent: TextView =
                                        findViewById(R.id.tvNumMP4_3_Percent)
                                    tvNumMP4_3_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP4_3_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP4_3_ReCnt)
                                    tvNumMP4_3_ReCnt.text = RE

                                    val tvNumMP4_3_RePercent: TextView =
                                        findViewById(R.id.tvNumMP4_3_RePercent)
                                    tvNumMP4_3_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP4_3: TextView = findViewById(R.id.tvNumMP4_3)
                                    tvNumMP4_3.text = B_NUM
                                }
                                24 -> {
                                    val tvNumMP4_4_Cnt: TextView = findViewById(R.id.tvNumMP4_4_Cnt)
                                    tvNumMP4_4_Cnt.text =
                                        TOT

                                    val tvNumMP4_4_Percent: TextView =
                                        findViewById(R.id.tvNumMP4_4_Percent)
                                    tvNumMP4_4_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP4_4_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP4_4_ReCnt)
                                    tvNumMP4_4_ReCnt.text = RE

                                    val tvNumMP4_4_RePercent: TextView =
                                        findViewById(R.id.tvNumMP4_4_RePercent)
                                    tvNumMP4_4_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP4_4: TextView = findViewById(R.id.tvNumMP4_4)
                                    tvNumMP4_4.text = B_NUM
                                }
                                25 -> {
                                    val tvNumMP4_5_Cnt: TextView = findViewById(R.id.tvNumMP4_5_Cnt)
                                    tvNumMP4_5_Cnt.text =
                                        TOT

                                    val tvNumMP4_5_Percent: TextView =
                                        findViewById(R.id.tvNumMP4_5_Percent)
                                    tvNumMP4_5_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP4_5_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP4_5_ReCnt)
                                    tvNumMP4_5_ReCnt.text = RE

                                    val tvNumMP4_5_RePercent: TextView =
                                        findViewById(R.id.tvNumMP4_5_RePercent)
                                    tvNumMP4_5_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP4_5: TextView = findViewById(R.id.tvNumMP4_5)
                                    tvNumMP4_5.text = B_NUM
                                }
                                26 -> {
                                    val tvNumMP4_6_Cnt: TextView = findViewById(R.id.tvNumMP4_6_Cnt)
                                    tvNumMP4_6_Cnt.text =
                                        TOT

                                    val tvNumMP4_6_Percent: TextView =
                                        findViewById(R.id.tvNumMP4_6_Percent)
                                    tvNumMP4_6_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP4_6_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP4_6_ReCnt)
                                    tvNumMP4_6_ReCnt.text = RE

                                    val tvNumMP4_6_RePercent: TextView =
                                        findViewById(R.id.tvNumMP4_6_RePercent)
                                    tvNumMP4_6_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP4_6: TextView = findViewById(R.id.tvNumMP4_6)
                                    tvNumMP4_6.text = B_NUM
                                }
                                // Index 27 is the last count-4 slot.
                                27 -> {
                                    val tvNumMP4_7_Cnt: TextView = findViewById(R.id.tvNumMP4_7_Cnt)
                                    tvNumMP4_7_Cnt.text =
                                        TOT

                                    val tvNumMP4_7_Percent: TextView =
                                        findViewById(R.id.tvNumMP4_7_Percent)
                                    tvNumMP4_7_Percent.text =
                                        SIMPLE_P + " %"

                                    val tvNumMP4_7_ReCnt: TextView =
                                        findViewById(R.id.tvNumMP4_7_ReCnt)
                                    tvNumMP4_7_ReCnt.text = RE

                                    val tvNumMP4_7_RePercent: TextView =
                                        findViewById(R.id.tvNumMP4_7_RePercent)
                                    tvNumMP4_7_RePercent.text =
                                        RE_PERCENT + " %"

                                    val tvNumMP4_7: TextView = findViewById(R.id.tvNumMP4_7)
                                    tvNumMP4_7.text = B_NUM
                                }
                            }
                        }
                    } // End 4연속당첨
                    "5" -> {
                        // 5연속당첨
                        // As in the server path, each count-5 row sets mNumEnd for the summary title.
                        mNumEnd = NUM
                        // A local Runnable whose run() reads the loop's vars and num. It therefore
                        // has to run before the loop moves on, and it does, because runOnUiThread
                        // executes it at once on the main thread.
                        class GetReappearInfoLocal5(context: Context) : Runnable {
                            override fun run() {
                                when (num) {
                                    // Index 28 opens the count-5 block and sets its title. In this
                                    // block the slot number is the index − 27, so 34 fills
                                    // tvNumMP5_7.
                                    28 -> {
                                        val tvTitle5: TextView = findViewById(R.id.tvTitle_5)
                                        tvTitle5.text =
                                            NUM + "회 당첨 번호가 " + (mLocalMaxNum + 1).toString() + "회에  나올 확률"

                                        val tvNumMP5_1_Cnt: TextView = findViewById(R.id.tvNumMP5_1_Cnt)
                                        tvNumMP5_1_Cnt.text = TOT
                                        val tvNumMP5_1_Percent: TextView = findViewById(R.id.tvNumMP5_1_Percent)
                                        tvNumMP5_1_Percent.text = SIMPLE_P + " %"
                                        val tvNumMP5_1_ReCnt: TextView = findViewById(R.id.tvNumMP5_1_ReCnt)
                                        tvNumMP5_1_ReCnt.text = RE
                                        val tvNumMP5_1_RePercent: TextView = findViewById(R.id.tvNumMP5_1_RePercent)
                                        tvNumMP5_1_RePercent.text = RE_PERCENT + " %"
                                        val tvNumMP5_1: TextView = findViewById(R.id.tvNumMP5_1)
                                        tvNumMP5_1.text = B_NUM
                                    }
                                    29 -> {
                                        val tvNumMP5_2_Cnt: TextView = findViewById(R.id.tvNumMP5_2_Cnt)
                                        tvNumMP5_2_Cnt.text = TOT
                                        val tvNumMP5_2_Percent: TextView = findViewById(R.id.tvNumMP5_2_Percent)
                                        tvNumMP5_2_Percent.text = SIMPLE_P + " %"
                                        val tvNumMP5_2_ReCnt: TextView = findViewById(R.id.tvNumMP5_2_ReCnt)
                                        tvNumMP5_2_ReCnt.text = RE
                                        val tvNumMP5_2_RePercent: TextView = findViewById(R.id.tvNumMP5_2_RePercent)
                                        tvNumMP5_2_RePercent.text = RE_PERCENT + " %"
                                        val tvNumMP5_2: TextView = findViewById(R.id.tvNumMP5_2)
                                        tvNumMP5_2.text = B_NUM
                                    }
                                    30 -> {
                                        val tvNumMP5_3_Cnt: TextView = findViewById(R.id.tvNumMP5_3_Cnt)
                                        tvNumMP5_3_Cnt.text = TOT
                                        val tvNumMP5_3_Percent: TextView = findViewById(R.id.tvNumMP5_3_Percent)
                                        tvNumMP5_3_Percent.text = SIMPLE_P + " %"
                                        val tvNumMP5_3_ReCnt: TextView = findViewById(R.id.tvNumMP5_3_ReCnt)
                                        tvNumMP5_3_ReCnt.text = RE
                                        val tvNumMP5_3_RePercent: TextView = findViewById(R.id.tvNumMP5_3_RePercent)
                                        tvNumMP5_3_RePercent.text = RE_PERCENT + " %"
                                        val tvNumMP5_3: TextView = findViewById(R.id.tvNumMP5_3)
                                        tvNumMP5_3.text = B_NUM
                                    }
                                    31 -> {
                                        val tvNumMP5_4_Cnt: TextView = findViewById(R.id.tvNumMP5_4_Cnt)
                                        tvNumMP5_4_Cnt.text = TOT
                                        val tvNumMP5_4_Percent: TextView = findViewById(R.id.tvNumMP5_4_Percent)
                                        tvNumMP5_4_Percent.text = SIMPLE_P + " %"
                                        val tvNumMP5_4_ReCnt: TextView = findViewById(R.id.tvNumMP5_4_ReCnt)
                                        tvNumMP5_4_ReCnt.text = RE
                                        val tvNumMP5_4_RePercent: TextView = findViewById(R.id.tvNumMP5_4_RePercent)
                                        tvNumMP5_4_RePercent.text = RE_PERCENT + " %"
                                        val tvNumMP5_4: TextView = findViewById(R.id.tvNumMP5_4)
                                        tvNumMP5_4.text = B_NUM
                                    }
                                    32 -> {
                                        val tvNumMP5_5_Cnt: TextView = findViewById(R.id.tvNumMP5_5_Cnt)
                                        tvNumMP5_5_Cnt.text = TOT
                                        val tvNumMP5_5_Percent: TextView = findViewById(R.id.tvNumMP5_5_Percent)
                                        tvNumMP5_5_Percent.text = SIMPLE_P + " %"
                                        val tvNumMP5_5_ReCnt: TextView = findViewById(R.id.tvNumMP5_5_ReCnt)
                                        tvNumMP5_5_ReCnt.text = RE
                                        val tvNumMP5_5_RePercent: TextView = findViewById(R.id.tvNumMP5_5_RePercent)
                                        tvNumMP5_5_RePercent.text = RE_PERCENT + " %"
                                        val tvNumMP5_5: TextView = findViewById(R.id.tvNumMP5_5)
                                        tvNumMP5_5.text = B_NUM
                                    }
                                    33 -> {
                                        val tvNumMP5_6_Cnt: TextView = findViewById(R.id.tvNumMP5_6_Cnt)
                                        tvNumMP5_6_Cnt.text = TOT
                                        val tvNumMP5_6_Percent: TextView = findViewById(R.id.tvNumMP5_6_Percent)
                                        tvNumMP5_6_Percent.text = SIMPLE_P + " %"
                                        val tvNumMP5_6_ReCnt: TextView = findViewById(R.id.tvNumMP5_6_ReCnt)
                                        tvNumMP5_6_ReCnt.text = RE
                                        val tvNumMP5_6_RePercent: TextView = findViewById(R.id.tvNumMP5_6_RePercent)
                                        tvNumMP5_6_RePercent.text = RE_PERCENT + " %"
                                        val tvNumMP5_6: TextView = findViewById(R.id.tvNumMP5_6)
                                        tvNumMP5_6.text = B_NUM
                                    }
                                    34 -> {
                                        val tvNumMP5_7_Cnt: TextView = findViewById(R.id.tvNumMP5_7_Cnt)
                                        tvNumMP5_7_Cnt.text = TOT
                                        val tvNumMP5_7_Percent: TextView = findViewById(R.id.tvNumMP5_7_Percent)
                                        tvNumMP5_7_Percent.text = SIMPLE_P + " %"
                                        val tvNumMP5_7_ReCnt: TextView = findViewById(R.id.tvNumMP5_7_ReCnt)
                                        tvNumMP5_7_ReCnt.text = RE
                                        val tvNumMP5_7_RePercent: TextView = findViewById(R.id.tvNumMP5_7_RePercent)
                                        tvNumMP5_7_RePercent.text = RE_PERCENT + " %"
                                        val tvNumMP5_7: TextView = findViewById(R.id.tvNumMP5_7)
                                        tvNumMP5_7.text = B_NUM
                                    }
                                }
                            }
                        }
                        // Executed immediately on the main thread. mNumEnd has already been set
                        // from this row by that point.
                        runOnUiThread(GetReappearInfoLocal5(this))
                    }
                }
                // Advanced after the branch, so the first row is index 0 and the 35th row is index
                // 34.
                num++
            }
            // The cursor is released before the summary title is written; every row has been
            // handled by this point.
            cursor.close()

            // This summary title is written once, after every row has been handled. mNumStart
            // comes from the first row of this query and mNumEnd from the count-5 rows. Example:
            // mNumEnd "996", mNumStart "1000" and mLocalMaxNum 1000 give "996회 ~ 1000회 당첨 번호가
            // 1001회에 …".
            val tvTitle: TextView = findViewById(R.id.tvTitle)
            tvTitle.text =
                mNumEnd + "회 ~ " + mNumStart + "회 당첨 번호가 " + (mLocalMaxNum + 1) + "회에 다시 당첨 번호로 나올 확률과 번호의 일반 당첨 확률입니다"
        } catch (e: NumberFormatException) { } finally {
            // Closes the database in finally, so it is released even if a view write throws.
            wDb.close();
        }
    }

    /**
     * Builds one request with fixed headers, queues it and returns before any reply arrives.
     * OkHttp sends it as a GET, because no method or body is set.
     */
    fun GetReappearInfoServer(){
        // 당첨번호 재출현 사이트 Get Data (5회차)
        val client = OkHttpClient()
        // Every header value is a literal: NUM is "0" and B1 to B6 are empty. None of them comes
        // from a field or from the database.
        val request = Request.Builder()
            .addHeader("REQ", "Reappear5122788")
            .addHeader("NUM", "0")
            .addHeader("B1", "")
            .addHeader("B2", "")
            .addHeader("B3", "")
            .addHeader("B4", "")
            .addHeader("B5", "")
            .addHeader("B6", "")
            .url(url)
            .build()

        // Handles the reply on an OkHttp thread. It parses the JSON, posts every view change with
        // runOnUiThread and, at the end, saves the last parsed block. The whole onResponse body is
        // wrapped so that any exception is passed to onFailure.
        class GetReappearInfoServer1(context: Context) : Callback {
            // Empty body: a network error, or any error that onResponse passes here, changes no
            // view and writes nothing to the database.
            override fun onFailure(call: Call, e: IOException) { }

            override fun onResponse(call: Call, response: Response) {
                try {
                // string() reads the whole body in one go and can be called only once per
                // response. This one text is both logged and parsed.
                val body = response.body()?.string()

                // The raw text is passed to WriteLog before parsing, so even a reply that fails to
                // parse still reaches the log.
                cls.WriteLog(body.toString())

                var mar_NumberReInfo: List<NumberReInfo>
                // The reply must be a JSON array of objects with CNT and BALL_DATA keys. Gson
                // matches keys to the property names of NumberReInfo and NumberRe exactly, so a
                // renamed key is simply not filled.
                mar_NumberReInfo = Gson().fromJson(
                    body,
                    object : TypeToken<List<NumberReInfo>>() {}.type
                )

                // Ends up holding the CNT of the last element. After the loop, SaveReappearInfo
                // runs only if that value is above 0.
                var mCnt = 0

                // Each element is one block. The mar_ fields are replaced for every element, so
                // once the loop ends they hold only the last element's rows, and those are the
                // rows that get saved.
                mar_NumberReInfo.forEach {
                    // CNT selects which row sets mNumEnd, and through mCnt it decides whether the
                    // save runs at all.
                    mCnt = it.CNT

                    // A list copy of BALL_DATA. The index reads and the maps below read rows by
                    // position.
                    val mar = it.BALL_DATA.toList()

                    // Reads the NUM of the row at index 7 × (CNT − 1), so CNT 3 reads mar[14]. A
                    // CNT outside 1–5 leaves mNumEnd unchanged. A BALL_DATA shorter than the index
                    // throws, and the catch below turns that into a failure.
                    when (mCnt) {
                        1 -> {
                            mNumEnd = mar.get(0).NUM
                        }
                        2 -> {
                            mNumEnd = mar.get(7).NUM
                        }
                        3 -> {
                            mNumEnd = mar.get(14).NUM
                        }
                        4 -> {
                            mNumEnd = mar.get(21).NUM
                        }
                        5 -> {
                            mNumEnd = mar.get(28).NUM
                        }
                    }

                    // Skipped while LogYN is "N". The lists are replaced just below.
                    if(LogYN == "Y")  cls.WriteLog("기존 mArrayList 데이터 삭제 완료")

                    // Each list is rebuilt from the same mar, so all eight share its length and
                    // order, which SaveReappearInfo depends on.
                    mar_Num = mar.map {  it.NUM }.toMutableList()
                    mar_S_Cnt = mar.map {  it.S_CNT }.toMutableList()
                    mar_Gubun = mar.map {  it.GUBUN }.toMutableList()
                    mar_B_Num = mar.map {  it.B_NUM }.toMutableList()
                    mar_TOT = mar.map {  it.TOT  }.toMutableList()
                    // Parses and reformats each percentage, so "12.50" becomes "12.5" and "7"
                    // becomes "7.0". Text that is not a number throws NumberFormatException, which
                    // the catch turns into a failure before any view of this element is posted.
                    mar_Simple_P = mar.map {  it.SIMPLE_P.toDouble().toString() }.toMutableList()
                    mar_Re = mar.map {  it.RE }.toMutableList()
                    mar_RePercent = mar.map {  it.RE_PERCENT.toDouble().toString() }.toMutableList()

                    for((index,elem) in mar_Num.withIndex()){
                        // Each row gets its own values, since the blocks posted below run after
                        // the loop has moved on.
                        val num = index

                        // Reads index i from all eight lists; their equal length keeps every get
                        // in range.
                        val NUM = mar_Num.get(index)
                        val S_CNT = mar_S_Cnt.get(index)
                        val GUBUN = mar_Gubun.get(index)
                        val B_NUM = mar_B_Num.get(index)
                        val TOT = mar_TOT.get(index)
                        val SIMPLE_P = mar_Simple_P.get(index)
                        val RE = mar_Re.get(index)
                        val RE_PERCENT = mar_RePercent.get(index)

                        // The same block rule as the local path applies: S_CNT picks the block,
                        // and the index must fall in that block's range. The count-5 branch below
                        // is the exception, because it ignores the index.
                        when (S_CNT) {
                            "1" -> {
                                // Per-row logging, off while LogYN is "N".
                                if(LogYN == "Y") cls.WriteLog(NUM +":" + B_NUM+ ":" + TOT+ ":" + SIMPLE_P)
                                // Posted to the main thread and run later, possibly after this
                                // loop has moved on. It reads only this iteration's vals and
                                // mLocalMaxNum.
                                runOnUiThread {
                                    when (num) {
                                        // Count-1 rows fill their block from back to front. Index
                                        // 0 goes to slot 7 and index 6 to slot 1 (the slot number
                                        // is 7 − index), which is the reverse of the local path.
                                        // The title is still set by index 0.
                                        0 -> {

                                            val tvTitle1: TextView = findViewById(R.id.tvTitle_1)
                                            tvTitle1.text = NUM + "회 당첨 번호가 " + (mLocalMaxNum+1).toString() + "회에  나올 확률"

                                            val tvNumMP1_7_Cnt: TextView = findViewById(R.id.tvNumMP1_7_Cnt)
                                            tvNumMP1_7_Cnt.text = TOT

                                            val tvNumMP1_7_Percent: TextView = findViewById(R.id.tvNumMP1_7_Percent)
                                            tvNumMP1_7_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP1_7_ReCnt: TextView = findViewById(R.id.tvNumMP1_7_ReCnt)
                                            tvNumMP1_7_ReCnt.text = RE

                                            val tvNumMP1_7_RePercent: TextView = findViewById(R.id.tvNumMP1_7_RePercent)
                                            tvNumMP1_7_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP1_7: TextView = findViewById(R.id.tvNumMP1_7)
                                            tvNumMP1_7.text = B_NUM
                                        }
                                        // Index 1 gives slot 6 (7 − 1).
                                        1 -> {
                                            val tvNumMP1_6_Cnt: TextView = findViewById(R.id.tvNumMP1_6_Cnt)
                                            tvNumMP1_6_Cnt.text = TOT

                                            val tvNumMP1_6_Percent: TextView = findViewById(R.id.tvNumMP1_6_Percent)
                                            tvNumMP1_6_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP1_6_ReCnt: TextView = findViewById(R.id.tvNumMP1_6_ReCnt)
                                            tvNumMP1_6_ReCnt.text = RE

                                            val tvNumMP1_6_RePercent: TextView = findViewById(R.id.tvNumMP1_6_RePercent)
                                            tvNumMP1_6_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP1_6: TextView = findViewById(R.id.tvNumMP1_6)
                                            tvNumMP1_6.text = B_NUM
                                        }
                                        2 -> {
                                            val tvNumMP1_5_Cnt: TextView = findViewById(R.id.tvNumMP1_5_Cnt)
                                            tvNumMP1_5_Cnt.text = TOT

                                            val tvNumMP1_5_Percent: TextView = findViewById(R.id.tvNumMP1_5_Percent)
                                            tvNumMP1_5_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP1_5_ReCnt: TextView = findViewById(R.id.tvNumMP1_5_ReCnt)
                                            tvNumMP1_5_ReCnt.text = RE

                                            val tvNumMP1_5_RePercent: TextView = findViewById(R.id.tvNumMP1_5_RePercent)
                                            tvNumMP1_5_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP1_5: TextView = findViewById(R.id.tvNumMP1_5)
                                            tvNumMP1_5.text = B_NUM
                                        }
                                        3 -> {
                                            val tvNumMP1_4_Cnt: TextView = findViewById(R.id.tvNumMP1_4_Cnt)
                                            tvNumMP1_4_Cnt.text = TOT

                                            val tvNumMP1_4_Percent: TextView = findViewById(R.id.tvNumMP1_4_Percent)
                                            tvNumMP1_4_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP1_4_ReCnt: TextView = findViewById(R.id.tvNumMP1_4_ReCnt)
                                            tvNumMP1_4_ReCnt.text = RE

                                            val tvNumMP1_4_RePercent: TextView = findViewById(R.id.tvNumMP1_4_RePercent)
                                            tvNumMP1_4_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP1_4: TextView = findViewById(R.id.tvNumMP1_4)
                                            tvNumMP1_4.text = B_NUM
                                        }
                                        // Index 4 gives slot 3 (7 − 4).
                                        4 -> {
                                            val tvNumMP1_3_Cnt: TextView = findViewById(R.id.tvNumMP1_3_Cnt)
                                            tvNumMP1_3_Cnt.text = TOT

                                            val tvNumMP1_3_Percent: TextView = findViewById(R.id.tvNumMP1_3_Percent)
                                            tvNumMP1_3_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP1_3_ReCnt: TextView = findViewById(R.id.tvNumMP1_3_ReCnt)
                                            tvNumMP1_3_ReCnt.text = RE

                                            val tvNumMP1_3_RePercent: TextView = findViewById(R.id.tvNumMP1_3_RePercent)
                                            tvNumMP1_3_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP1_3: TextView = findViewById(R.id.tvNumMP1_3)
                                            tvNumMP1_3.text = B_NUM
                                        }
                                        5 -> {
                                            val tvNumMP1_2_Cnt: TextView = findViewById(R.id.tvNumMP1_2_Cnt)
                                            tvNumMP1_2_Cnt.text = TOT

                                            val tvNumMP1_2_Percent: TextView = findViewById(R.id.tvNumMP1_2_Percent)
                                            tvNumMP1_2_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP1_2_ReCnt: TextView = findViewById(R.id.tvNumMP1_2_ReCnt)
                                            tvNumMP1_2_ReCnt.text = RE

                                            val tvNumMP1_2_RePercent: TextView = findViewById(R.id.tvNumMP1_2_RePercent)
                                            tvNumMP1_2_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP1_2: TextView = findViewById(R.id.tvNumMP1_2)
                                            tvNumMP1_2.text = B_NUM
                                        }
                                        // Index 6 gives slot 1, the last count-1 slot filled by
                                        // this path.
                                        6 -> {
                                            val tvNumMP1_1_Cnt: TextView = findViewById(R.id.tvNumMP1_1_Cnt)
                                            tvNumMP1_1_Cnt.text = TOT

                                            val tvNumMP1_1_Percent: TextView = findViewById(R.id.tvNumMP1_1_Percent)
                                            tvNumMP1_1_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP1_1_ReCnt: TextView = findViewById(R.id.tvNumMP1_1_ReCnt)
                                            tvNumMP1_1_ReCnt.text = RE

                                            val tvNumMP1_1_RePercent: TextView = findViewById(R.id.tvNumMP1_1_RePercent)
                                            tvNumMP1_1_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP1_1: TextView = findViewById(R.id.tvNumMP1_1)
                                            tvNumMP1_1.text = B_NUM
                                        }
                                    }
                                }
                            } // End 1연속당첨
                            "2" -> {
                                if(LogYN == "Y") cls.WriteLog(NUM +":" + B_NUM+ ":" + TOT+ ":" + SIMPLE_P)
                                // Posted like the count-1 block; only indexes 7 to 13 match.
                                runOnUiThread {
                                    when (num) {
                                        // From count 2 onward, slots follow index order as in the
                                        // local path. Here the slot number is the index − 6, so 10
                                        // fills tvNumMP2_4.
                                        7 -> {
                                            val tvTitle2: TextView = findViewById(R.id.tvTitle_2)
                                            tvTitle2.text = NUM + "회 당첨 번호가 " + (mLocalMaxNum+1).toString() + "회에  나올 확률"

                                            val tvNumMP2_1_Cnt: TextView = findViewById(R.id.tvNumMP2_1_Cnt)
                                            tvNumMP2_1_Cnt.text = TOT

                                            val tvNumMP2_1_Percent: TextView = findViewById(R.id.tvNumMP2_1_Percent)
                                            tvNumMP2_1_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP2_1_ReCnt: TextView = findViewById(R.id.tvNumMP2_1_ReCnt)
                                            tvNumMP2_1_ReCnt.text = RE

                                            val tvNumMP2_1_RePercent: TextView = findViewById(R.id.tvNumMP2_1_RePercent)
                                            tvNumMP2_1_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP2_1: TextView = findViewById(R.id.tvNumMP2_1)
                                            tvNumMP2_1.text = B_NUM
                                        }
                                        8 -> {
                                            val tvNumMP2_2_Cnt: TextView = findViewById(R.id.tvNumMP2_2_Cnt)
                                            tvNumMP2_2_Cnt.text = TOT

                                            val tvNumMP2_2_Percent: TextView = findViewById(R.id.tvNumMP2_2_Percent)
                                            tvNumMP2_2_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP2_2_ReCnt: TextView = findViewById(R.id.tvNumMP2_2_ReCnt)
                                            tvNumMP2_2_ReCnt.text = RE

                                            val tvNumMP2_2_RePercent: TextView = findViewById(R.id.tvNumMP2_2_RePercent)
                                            tvNumMP2_2_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP2_2: TextView = findViewById(R.id.tvNumMP2_2)
                                            tvNumMP2_2.text = B_NUM
                                        }
                                        9 -> {
                                            val tvNumMP2_3_Cnt: TextView = findViewById(R.id.tvNumMP2_3_Cnt)
                                            tvNumMP2_3_Cnt.text = TOT

                                            val tvNumMP2_3_Percent: TextView = findViewById(R.id.tvNumMP2_3_Percent)
                                            tvNumMP2_3_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP2_3_ReCnt: TextView = findViewById(R.id.tvNumMP2_3_ReCnt)
                                            tvNumMP2_3_ReCnt.text = RE

                                            val tvNumMP2_3_RePercent: TextView = findViewById(R.id.tvNumMP2_3_RePercent)
                                            tvNumMP2_3_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP2_3: TextView = findViewById(R.id.tvNumMP2_3)
                                            tvNumMP2_3.text = B_NUM
                                        }
                                        10 -> {
                                            val tvNumMP2_4_Cnt: TextView = findViewById(R.id.tvNumMP2_4_Cnt)
                                            tvNumMP2_4_Cnt.text = TOT

                                            val tvNumMP2_4_Percent: TextView = findViewById(R.id.tvNumMP2_4_Percent)
                                            tvNumMP2_4_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP2_4_ReCnt: TextView = findViewById(R.id.tvNumMP2_4_ReCnt)
                                            tvNumMP2_4_ReCnt.text = RE

                                            val tvNumMP2_4_RePercent: TextView = findViewById(R.id.tvNumMP2_4_RePercent)
                                            tvNumMP2_4_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP2_4: TextView = findViewById(R.id.tvNumMP2_4)
                                            tvNumMP2_4.text = B_NUM
                                        }
                                        11 -> {
                                            val tvNumMP2_5_Cnt: TextView = findViewById(R.id.tvNumMP2_5_Cnt)
                                            tvNumMP2_5_Cnt.text = TOT

                                            val tvNumMP2_5_Percent: TextView = findViewById(R.id.tvNumMP2_5_Percent)
                                            tvNumMP2_5_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP2_5_ReCnt: TextView = findViewById(R.id.tvNumMP2_5_ReCnt)
                                            tvNumMP2_5_ReCnt.text = RE

                                            val tvNumMP2_5_RePercent: TextView = findViewById(R.id.tvNumMP2_5_RePercent)
                                            tvNumMP2_5_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP2_5: TextView = findViewById(R.id.tvNumMP2_5)
                                            tvNumMP2_5.text = B_NUM
                                        }
                                        12 -> {
                                            val tvNumMP2_6_Cnt: TextView = findViewById(R.id.tvNumMP2_6_Cnt)
                                            tvNumMP2_6_Cnt.text = TOT

                                            val tvNumMP2_6_Percent: TextView = findViewById(R.id.tvNumMP2_6_Percent)
                                            tvNumMP2_6_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP2_6_ReCnt: TextView = findViewById(R.id.tvNumMP2_6_ReCnt)
                                            tvNumMP2_6_ReCnt.text = RE

                                            val tvNumMP2_6_RePercent: TextView = findViewById(R.id.tvNumMP2_6_RePercent)
                                            tvNumMP2_6_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP2_6: TextView = findViewById(R.id.tvNumMP2_6)
                                            tvNumMP2_6.text = B_NUM
                                        }
                                        13 -> {
                                            val tvNumMP2_7_Cnt: TextView = findViewById(R.id.tvNumMP2_7_Cnt)
                                            tvNumMP2_7_Cnt.text = TOT

                                            val tvNumMP2_7_Percent: TextView = findViewById(R.id.tvNumMP2_7_Percent)
                                            tvNumMP2_7_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP2_7_ReCnt: TextView = findViewById(R.id.tvNumMP2_7_ReCnt)
                                            tvNumMP2_7_ReCnt.text = RE

                                            val tvNumMP2_7_RePercent: TextView = findViewById(R.id.tvNumMP2_7_RePercent)
                                            tvNumMP2_7_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP2_7: TextView = findViewById(R.id.tvNumMP2_7)
                                            tvNumMP2_7.text = B_NUM
                                        }
                                    }
                                }
                            } // End 2연속당첨
                            "3" -> {
                                if(LogYN == "Y") cls.WriteLog(NUM +":" + B_NUM+ ":" + TOT+ ":" + SIMPLE_P)
                                runOnUiThread {
                                    when (num) {
                                        // Count-3 block: the slot number is the index − 13, so 18
                                        // fills tvNumMP3_5.
                                        14 -> {
                                            val tvTitle3: TextView = findViewById(R.id.tvTitle_3)
                                            tvTitle3.text = NUM + "회 당첨 번호가 " + (mLocalMaxNum+1).toString() + "회에  나올 확률"

                                            val tvNumMP3_1_Cnt: TextView = findViewById(R.id.tvNumMP3_1_Cnt)
                                            tvNumMP3_1_Cnt.text = TOT

                                            val tvNumMP3_1_Percent: TextView = findViewById(R.id.tvNumMP3_1_Percent)
                                            tvNumMP3_1_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP3_1_ReCnt: TextView = findViewById(R.id.tvNumMP3_1_ReCnt)
                                            tvNumMP3_1_ReCnt.text = RE

                                            val tvNumMP3_1_RePercent: TextView = findViewById(R.id.tvNumMP3_1_RePercent)
                                            tvNumMP3_1_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP3_1: TextView = findViewById(R.id.tvNumMP3_1)
                                            tvNumMP3_1.text = B_NUM
                                        }
                                        15 -> {
                                            val tvNumMP3_2_Cnt: TextView = findViewById(R.id.tvNumMP3_2_Cnt)
                                            tvNumMP3_2_Cnt.text = TOT

                                            val tvNumMP3_2_Percent: TextView = findViewById(R.id.tvNumMP3_2_Percent)
                                            tvNumMP3_2_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP3_2_ReCnt: TextView = findViewById(R.id.tvNumMP3_2_ReCnt)
                                            tvNumMP3_2_ReCnt.text = RE

                                            val tvNumMP3_2_RePercent: TextView = findViewById(R.id.tvNumMP3_2_RePercent)
                                            tvNumMP3_2_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP3_2: TextView = findViewById(R.id.tvNumMP3_2)
                                            tvNumMP3_2.text = B_NUM
                                        }
                                        16 -> {
                                            val tvNumMP3_3_Cnt: TextView = findViewById(R.id.tvNumMP3_3_Cnt)
                                            tvNumMP3_3_Cnt.text = TOT

                                            val tvNumMP3_3_Percent: TextView = findViewById(R.id.tvNumMP3_3_Percent)
                                            tvNumMP3_3_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP3_3_ReCnt: TextView = findViewById(R.id.tvNumMP3_3_ReCnt)
                                            tvNumMP3_3_ReCnt.text = RE

                                            val tvNumMP3_3_RePercent: TextView = findViewById(R.id.tvNumMP3_3_RePercent)
                                            tvNumMP3_3_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP3_3: TextView = findViewById(R.id.tvNumMP3_3)
                                            tvNumMP3_3.text = B_NUM
                                        }
                                        17 -> {
                                            val tvNumMP3_4_Cnt: TextView = findViewById(R.id.tvNumMP3_4_Cnt)
                                            tvNumMP3_4_Cnt.text = TOT

                                            val tvNumMP3_4_Percent: TextView = findViewById(R.id.tvNumMP3_4_Percent)
                                            tvNumMP3_4_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP3_4_ReCnt: TextView = findViewById(R.id.tvNumMP3_4_ReCnt)
                                            tvNumMP3_4_ReCnt.text = RE

                                            val tvNumMP3_4_RePercent: TextView = findViewById(R.id.tvNumMP3_4_RePercent)
                                            tvNumMP3_4_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP3_4: TextView = findViewById(R.id.tvNumMP3_4)
                                            tvNumMP3_4.text = B_NUM
                                        }
                                        18 -> {
                                            val tvNumMP3_5_Cnt: TextView = findViewById(R.id.tvNumMP3_5_Cnt)
                                            tvNumMP3_5_Cnt.text = TOT

                                            val tvNumMP3_5_Percent: TextView = findViewById(R.id.tvNumMP3_5_Percent)
                                            tvNumMP3_5_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP3_5_ReCnt: TextView = findViewById(R.id.tvNumMP3_5_ReCnt)
                                            tvNumMP3_5_ReCnt.text = RE

                                            val tvNumMP3_5_RePercent: TextView = findViewById(R.id.tvNumMP3_5_RePercent)
                                            tvNumMP3_5_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP3_5: TextView = findViewById(R.id.tvNumMP3_5)
                                            tvNumMP3_5.text = B_NUM
                                        }
                                        19 -> {
                                            val tvNumMP3_6_Cnt: TextView = findViewById(R.id.tvNumMP3_6_Cnt)
                                            tvNumMP3_6_Cnt.text = TOT

                                            val tvNumMP3_6_Percent: TextView = findViewById(R.id.tvNumMP3_6_Percent)
                                            tvNumMP3_6_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP3_6_ReCnt: TextView = findViewById(R.id.tvNumMP3_6_ReCnt)
                                            tvNumMP3_6_ReCnt.text = RE

                                            val tvNumMP3_6_RePercent: TextView = findViewById(R.id.tvNumMP3_6_RePercent)
                                            tvNumMP3_6_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP3_6: TextView = findViewById(R.id.tvNumMP3_6)
                                            tvNumMP3_6.text = B_NUM
                                        }
                                        20 -> {
                                            val tvNumMP3_7_Cnt: TextView = findViewById(R.id.tvNumMP3_7_Cnt)
                                            tvNumMP3_7_Cnt.text = TOT

                                            val tvNumMP3_7_Percent: TextView = findViewById(R.id.tvNumMP3_7_Percent)
                                            tvNumMP3_7_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP3_7_ReCnt: TextView = findViewById(R.id.tvNumMP3_7_ReCnt)
                                            tvNumMP3_7_ReCnt.text = RE

                                            val tvNumMP3_7_RePercent: TextView = findViewById(R.id.tvNumMP3_7_RePercent)
                                            tvNumMP3_7_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP3_7: TextView = findViewById(R.id.tvNumMP3_7)
                                            tvNumMP3_7.text = B_NUM
                                        }
                                    }
                                }
                            } // End 3연속당첨
                            "4" -> {
                                if(LogYN == "Y") cls.WriteLog(NUM +":" + B_NUM+ ":" + TOT+ ":" + SIMPLE_P)
                                runOnUiThread {
                                    when (num) {
                                        // Count-4 block: the slot number is the index − 20, so 23
                                        // fills tvNumMP4_3.
                                        21 -> {
                                            val tvTitle4: TextView = findViewById(R.id.tvTitle_4)
                                            tvTitle4.text = NUM + "회 당첨 번호가 " + (mLocalMaxNum+1).toString() + "회에  나올 확률"

                                            val tvNumMP4_1_Cnt: TextView = findViewById(R.id.tvNumMP4_1_Cnt)
                                            tvNumMP4_1_Cnt.text = TOT

                                            val tvNumMP4_1_Percent: TextView = findViewById(R.id.tvNumMP4_1_Percent)
                                            tvNumMP4_1_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP4_1_ReCnt: TextView = findViewById(R.id.tvNumMP4_1_ReCnt)
                                            tvNumMP4_1_ReCnt.text = RE

                                            val tvNumMP4_1_RePercent: TextView = findViewById(R.id.tvNumMP4_1_RePercent)
                                            tvNumMP4_1_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP4_1: TextView = findViewById(R.id.tvNumMP4_1)
                                            tvNumMP4_1.text = B_NUM
                                        }
                                        22 -> {
                                            val tvNumMP4_2_Cnt: TextView = findViewById(R.id.tvNumMP4_2_Cnt)
                                            tvNumMP4_2_Cnt.text = TOT

                                            val tvNumMP4_2_Percent: TextView = findViewById(R.id.tvNumMP4_2_Percent)
                                            tvNumMP4_2_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP4_2_ReCnt: TextView = findViewById(R.id.tvNumMP4_2_ReCnt)
                                            tvNumMP4_2_ReCnt.text = RE

                                            val tvNumMP4_2_RePercent: TextView = findViewById(R.id.tvNumMP4_2_RePercent)
                                            tvNumMP4_2_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP4_2: TextView = findViewById(R.id.tvNumMP4_2)
                                            tvNumMP4_2.text = B_NUM
                                        }
                                        23 -> {
                                            val tvNumMP4_3_Cnt: TextView = findViewById(R.id.tvNumMP4_3_Cnt)
                                            tvNumMP4_3_Cnt.text = TOT

                                            val tvNumMP4_3_Percent: TextView = findViewById(R.id.tvNumMP4_3_Percent)
                                            tvNumMP4_3_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP4_3_ReCnt: TextView = findViewById(R.id.tvNumMP4_3_ReCnt)
                                            tvNumMP4_3_ReCnt.text = RE

                                            val tvNumMP4_3_RePercent: TextView = findViewById(R.id.tvNumMP4_3_RePercent)
                                            tvNumMP4_3_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP4_3: TextView = findViewById(R.id.tvNumMP4_3)
                                            tvNumMP4_3.text = B_NUM
                                        }
                                        24 -> {
                                            val tvNumMP4_4_Cnt: TextView = findViewById(R.id.tvNumMP4_4_Cnt)
                                            tvNumMP4_4_Cnt.text = TOT

                                            val tvNumMP4_4_Percent: TextView = findViewById(R.id.tvNumMP4_4_Percent)
                                            tvNumMP4_4_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP4_4_ReCnt: TextView = findViewById(R.id.tvNumMP4_4_ReCnt)
                                            tvNumMP4_4_ReCnt.text = RE

                                            val tvNumMP4_4_RePercent: TextView = findViewById(R.id.tvNumMP4_4_RePercent)
                                            tvNumMP4_4_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP4_4: TextView = findViewById(R.id.tvNumMP4_4)
                                            tvNumMP4_4.text = B_NUM
                                        }
                                        25 -> {
                                            val tvNumMP4_5_Cnt: TextView = findViewById(R.id.tvNumMP4_5_Cnt)
                                            tvNumMP4_5_Cnt.text = TOT

                                            val tvNumMP4_5_Percent: TextView = findViewById(R.id.tvNumMP4_5_Percent)
                                            tvNumMP4_5_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP4_5_ReCnt: TextView = findViewById(R.id.tvNumMP4_5_ReCnt)
                                            tvNumMP4_5_ReCnt.text = RE

                                            val tvNumMP4_5_RePercent: TextView = findViewById(R.id.tvNumMP4_5_RePercent)
                                            tvNumMP4_5_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP4_5: TextView = findViewById(R.id.tvNumMP4_5)
                                            tvNumMP4_5.text = B_NUM
                                        }
                                        26 -> {
                                            val tvNumMP4_6_Cnt: TextView = findViewById(R.id.tvNumMP4_6_Cnt)
                                            tvNumMP4_6_Cnt.text = TOT

                                            val tvNumMP4_6_Percent: TextView = findViewById(R.id.tvNumMP4_6_Percent)
                                            tvNumMP4_6_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP4_6_ReCnt: TextView = findViewById(R.id.tvNumMP4_6_ReCnt)
                                            tvNumMP4_6_ReCnt.text = RE

                                            val tvNumMP4_6_RePercent: TextView = findViewById(R.id.tvNumMP4_6_RePercent)
                                            tvNumMP4_6_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP4_6: TextView = findViewById(R.id.tvNumMP4_6)
                                            tvNumMP4_6.text = B_NUM
                                        }
                                        27 -> {
                                            val tvNumMP4_7_Cnt: TextView = findViewById(R.id.tvNumMP4_7_Cnt)
                                            tvNumMP4_7_Cnt.text = TOT

                                            val tvNumMP4_7_Percent: TextView = findViewById(R.id.tvNumMP4_7_Percent)
                                            tvNumMP4_7_Percent.text = SIMPLE_P + " %"

                                            val tvNumMP4_7_ReCnt: TextView = findViewById(R.id.tvNumMP4_7_ReCnt)
                                            tvNumMP4_7_ReCnt.text = RE

                                            val tvNumMP4_7_RePercent: TextView = findViewById(R.id.tvNumMP4_7_RePercent)
                                            tvNumMP4_7_RePercent.text = RE_PERCENT + " %"

                                            val tvNumMP4_7: TextView = findViewById(R.id.tvNumMP4_7)
                                            tvNumMP4_7.text = B_NUM
                                        }
                                    }
                                }
                            } // End 4연속당첨
                            "5" -> {
                                // 5연속당첨
                                class GetReappearInfoServer5(context: Context) : Runnable {
                                    /**
                                     * Runs later on the main thread. It fills the count-5 title
                                     * and slot 1 from the vals of the row that created it.
                                     */
                                    override fun run() {
                                        val tvTitle5: TextView = findViewById(R.id.tvTitle_5)
                                        tvTitle5.text = NUM + "회 당첨 번호가 " + (mLocalMaxNum+1).toString() + "회에  나올 확률"

                                        val tvNumMP5_1_Cnt: TextView = findViewById(R.id.tvNumMP5_1_Cnt)
                                        tvNumMP5_1_Cnt.text = TOT

                                        val tvNumMP5_1_Percent: TextView = findViewById(R.id.tvNumMP5_1_Percent)
                                        tvNumMP5_1_Percent.text = SIMPLE_P + " %"

                                        val tvNumMP5_1_ReCnt: TextView = findViewById(R.id.tvNumMP5_1_ReCnt)
                                        tvNumMP5_1_ReCnt.text = RE

                                        val tvNumMP5_1_RePercent: TextView = findViewById(R.id.tvNumMP5_1_RePercent)
                                        tvNumMP5_1_RePercent.text = RE_PERCENT + " %"

                                        val tvNumMP5_1: TextView = findViewById(R.id.tvNumMP5_1)
                                        tvNumMP5_1.text = B_NUM

                                        // These lines read back the views just written. They are
                                        // skipped while LogYN is "N".
                                        if(LogYN == "Y") cls.WriteLog( tvTitle5.text.toString())
                                        if(LogYN == "Y") cls.WriteLog( tvNumMP5_1_Cnt.text.toString())
                                        if(LogYN == "Y") cls.WriteLog( tvNumMP5_1_Percent.text.toString())
                                        if(LogYN == "Y") cls.WriteLog( tvNumMP5_1_ReCnt.text.toString())
                                        if(LogYN == "Y") cls.WriteLog( tvNumMP5_1_RePercent.text.toString())
                                        if(LogYN == "Y") cls.WriteLog( tvNumMP5_1.text.toString())
                                        if(LogYN == "Y") cls.WriteLog( "===================")
                                    }
                                }
                                // Every S_CNT "5" row targets the one
                                // tvNumMP5_1 slot regardless of num. A later "5" row writes over
                                // an earlier one.
                                runOnUiThread(GetReappearInfoServer5(this@ReappearActivity))
                            }
                        }
                    }
                }
                //로컬 DB에 저장
                if(mCnt >0){
                    // Runs on the OkHttp thread. Every view update has been posted by now, but not
                    // necessarily run. It writes the mar_ lists, which hold the reply's last
                    // block.
                    SaveReappearInfo()
                }
                } catch (e: Exception) {
                    // An error page, an empty body or a reply of another shape is a failure.
                    onFailure(call, IOException(e))
                }
            }
        }
        // enqueue returns at once and runs the call on OkHttp's dispatcher threads. The reply or
        // the error is delivered to the callback object passed here.
        client.newCall(request).enqueue(ReappearInfoCallback(this))
    }

    /**
     * Replaces the stored rows in two steps: one delete, then one insert per list index. Table row
     * i is built from index i of all eight mar_ lists, so the caller must have filled them from a
     * single block. Each row inserted here raises the maximum that GetMaxNumByKLT_REAPPEAR_INFO
     * reads on the next start.
     */
    fun SaveReappearInfo(){
        // 1.직전 데이터 삭제
        val db = DbHelper(this)
        val wDb = db.writableDatabase

        try {
            // Binds 0 to the placeholder, so every row whose NUM is not 0 is deleted. A row with
            // NUM 0, if one exists, stays.
            wDb.execSQL("DELETE FROM KLT_REAPPEAR_INFO WHERE NUM!=?", arrayOf(0))
            cls.WriteLog("KLT_REAPPEAR_INFO : 기존 데이터 삭제 완료")
            cls.WriteLog("sql = " + "DELETE FROM KLT_REAPPEAR_INFO WHERE NUM!=?")

            // 2.신규 데이터 적재
            for(i in 0..mar_Num.size-1){
                // For an empty list the range 0..size−1 is empty, so no row is inserted, even
                // though the delete above has already run.
                cv1.clear()
                // Every value is stored as text. The percentages are the Double-normalized
                // strings, such as "7.0".
                cv1.put("NUM", mar_Num.get(i).toString())
                cv1.put("S_CNT", mar_S_Cnt.get(i).toString())
                cv1.put("GUBUN", mar_Gubun.get(i).toString())
                cv1.put("B_NUM", mar_B_Num.get(i).toString())
                cv1.put("TOT", mar_TOT.get(i).toString())
                cv1.put("SIMPLE_P", mar_Simple_P.get(i).toString())
                cv1.put("RE", mar_Re.get(i).toString())
                cv1.put("RE_PERCENT", mar_RePercent.get(i).toString())
                // SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing,
                // so a rejected row is skipped and the loop goes on.
                wDb.insert("KLT_REAPPEAR_INFO", null, cv1)
            }
            cls.WriteLog("KLT_REAPPEAR_INFO : 신규 데이터 입력 완료")
        } catch (e: NumberFormatException) {
        } finally {
            // Closes the database in finally, after the deletes and inserts, or after an
            // exception.
            wDb.close()
        }
    }

    /**
     * One row of a block as the server sends it. Every field is text, and each property name must
     * equal its JSON key for Gson to fill it. The same eight names are the KLT_REAPPEAR_INFO
     * columns that the local query reads and SaveReappearInfo writes.
     */
    data class NumberRe(
        val NUM : String,
        val S_CNT : String,
        val GUBUN : String,
        val B_NUM : String,
        val TOT : String,
        val SIMPLE_P : String,
        val RE : String,
        val RE_PERCENT : String
    )

    /**
     * One block of the reply. CNT decides which row sets mNumEnd and whether the save runs, and
     * BALL_DATA holds the block's rows, which are read by position.
     */
    data class NumberReInfo(
        val CNT : Int,
        val BALL_DATA :  List<NumberRe>
    )
}
