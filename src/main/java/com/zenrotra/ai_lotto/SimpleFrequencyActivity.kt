/*
 * Shows a frequency table read from the local table KLT_FREQUENCY_SIMPLE, with AdMob ads around
 * it. onCreate inflates the layout and then runs two fill methods: one for rows whose B_TYPE is
 * 'B' and one for rows whose B_TYPE is 'BL'. Each fill method opens its own database handle, walks
 * its cursor in ball-number order, writes the n-th row into the n-th fixed group of TextViews, and
 * closes the handle. onStart sets up a full-screen interstitial and loads the two layout banners
 * every time the screen becomes visible. Both close buttons and the back key leave through
 * onBackPressed, which shows the interstitial only if it has loaded and then runs the default back
 * handling.
 */
package com.zenrotra.ai_lotto

import android.database.Cursor
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

/**
 * The table contents are kept only in the TextViews, and they are filled during onCreate. A
 * recreated activity, for example after a configuration change, therefore queries the database
 * again. The interstitial field is the only other state.
 */
class SimpleFrequencyActivity : AppCompatActivity() {

    /**
     * Assigned in onStart and read in onBackPressed. Because it is lateinit, it must be set before
     * the first back press or close-button tap, and the normal order onCreate, onStart, then user
     * input provides that. Each onStart replaces it with a new instance, so only the latest ad can
     * ever be shown.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    val LogYN: String = "N"

    /**
     * setContentView must come before the two fill methods, because they look up their TextViews
     * by id in the inflated layout and would find none otherwise. Both queries run on the main
     * thread before the first frame is drawn, so their cost adds directly to the time this screen
     * takes to appear.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_frequency)
        // The title comes from a string resource, so it is resolved like any other resource for
        // the current configuration.
        setTitle(R.string.title_simple_frequency)

        // The two fill methods write disjoint sets of views: tvNumN versus tvNumBN. The order
        // between them therefore does not change what is displayed, only which database open
        // happens first.
        GetSimpleFrequencyInfoLocal()
        GetSimpleFrequencyBlInfoLocal()

        // Both close buttons call CloseActivity, which goes through onBackPressed. A tap here
        // behaves exactly like the back key, including the chance to show the interstitial.
        var btnCloseBtn1: Button = findViewById<Button>(R.id.btnClose1)
        btnCloseBtn1.setOnClickListener {
            CloseActivity()
        }

        var btnCloseBtn2: Button = findViewById<Button>(R.id.btnClose2)
        btnCloseBtn2.setOnClickListener {
            CloseActivity()
        }

    }

    /**
     * Runs on every transition to visible, not only the first. Returning to this screen therefore
     * repeats the SDK initialization, builds a fresh interstitial and requests new banner ads each
     * time.
     */
    override fun onStart() {
        super.onStart()
        // mContext is set to this activity before any id getter of this clsAdmob instance is
        // called below.
        val clsAdmob: clsAdmob = clsAdmob()
        clsAdmob.mContext = this

        // Initializes the Mobile Ads SDK with the app id from clsAdmob.GetAppId(). The
        // interstitial and banner requests below are issued right after, on the same thread.
        MobileAds.initialize(this, clsAdmob.GetAppId())

        // A new InterstitialAd is created for each onStart, using the id from GetFullAdId. loadAd
        // only starts a background fetch, so isLoaded stays false until that fetch finishes. A
        // back press before then exits without any ad.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = clsAdmob.GetFullAdId()
        // The request has default settings. Its result is consulted only later, when onBackPressed
        // checks isLoaded.
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        val mBannerAdView1 = AdView(this)
        mBannerAdView1.setAdSize(AdSize.BANNER)
        mBannerAdView1.setAdUnitId(clsAdmob.GetBannerId(1))

        val mBannerAdView2 = AdView(this)
        mBannerAdView2.setAdSize(AdSize.BANNER)
        mBannerAdView2.setAdUnitId(clsAdmob.GetBannerId(2))

        // The banners that actually receive requests are the AdView elements declared in the
        // layout as adView1 and adView2. Each one gets its own freshly built request.
        val rootAdView1: AdView = findViewById<AdView>(R.id.adView1)
        val adRequest1 = AdRequest.Builder().build()
        rootAdView1.loadAd(adRequest1)

        // The second banner's request is independent of the first. If one banner gets no ad, the
        // other still loads.
        val rootAdView2: AdView = findViewById<AdView>(R.id.adView2)
        val adRequest2 = AdRequest.Builder().build()
        rootAdView2.loadAd(adRequest2)

    }

    /**
     * This is the single exit path for the back key and both close buttons. The interstitial is
     * shown only when its load has already completed; otherwise the screen closes with no ad.
     */
    override fun onBackPressed() {
        try {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            }
        } catch (ex: NumberFormatException) {
        } finally {
            // Placed in finally so the default back handling runs whether or not an ad is shown.
            // It runs right after show() returns, not after the ad is dismissed. Only
            // NumberFormatException is caught, so any other exception from the ad calls still
            // propagates once this line has run.
            super.onBackPressed()
        }

    }

    /**
     * Lets the close buttons reuse the back-key behavior, interstitial included, instead of
     * finishing the activity directly.
     */
    fun CloseActivity() {
        onBackPressed()
    }

    /**
     * Fills the main number table. Every call opens and closes its own database handle through
     * DbHelper, and every call rewrites the same views in row order. Running it twice gives the
     * same screen as running it once, unless the table changed in between.
     */
    fun GetSimpleFrequencyInfoLocal() {
        val dbHelper = DbHelper(this)
        // This handle is closed in the finally block at the end of the method, whether the query
        // succeeds or a NumberFormatException is caught.
        val db = dbHelper.writableDatabase

        try {
            // The WHERE clause fixes B_TYPE to 'B', so ordering by B_TYPE has no effect. BALL_NUM
            // alone decides which row lands in which view group.
            val sql1: String =
                    "SELECT B_TYPE,BALL_NUM,CNT,B_PERCENT FROM KLT_FREQUENCY_SIMPLE WHERE B_TYPE = 'B' ORDER BY B_TYPE, BALL_NUM"

            // No bind arguments are passed because the only filter value is a literal in the SQL
            // text.
            val cursor: Cursor = db.rawQuery(sql1, null);

            // Counts the rows read so far and selects the view group for the current row. It
            // starts at 0 to match the first when branch.
            var i: Int = 0
            // Column indexes are resolved once, before the loop, from this cursor's own result
            // columns. B_TYPE is selected but not read in this method.
            val idxBallNum: Int = cursor.getColumnIndex("BALL_NUM")
            val idxCnt: Int = cursor.getColumnIndex("CNT")
            val idxB_Percent: Int = cursor.getColumnIndex("B_PERCENT")

            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0. An
            // empty result skips the loop entirely and leaves every view with its layout text.
            while (cursor.moveToNext() == true) {
                // All three columns are read as strings and shown as-is, with no numeric parsing
                // or formatting. The text in the views matches the stored values exactly.
                var strNum: String = cursor.getString(idxBallNum).toString()
                var strCnt: String = cursor.getString(idxCnt).toString()
                var strB_Percent: String = cursor.getString(idxB_Percent).toString()

                // The i-th row fills the i-th row of views in the layout
                when (i) {
                    // Worked example: the first row read (i = 0) fills tvNum1, tvNum1_Cnt and
                    // tvNum1_Percent, and the 46th row (i = 45) fills the tvNum46 group. A row
                    // with i of 46 or more matches no branch and is skipped. If fewer than 46 rows
                    // come back, the later groups keep their layout text.
                    0 -> {
                        findViewById<TextView>(R.id.tvNum1).setText(strNum)
                        findViewById<TextView>(R.id.tvNum1_Cnt).setText(strCnt)
                        // A space and a percent sign are appended to the stored text. For a stored
                        // B_PERCENT of 2.5 the view shows "2.5 %".
                        findViewById<TextView>(R.id.tvNum1_Percent).setText(strB_Percent + " %")
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tvNum2).setText(strNum)
                        findViewById<TextView>(R.id.tvNum2_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum2_Percent).setText(strB_Percent + " %")
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tvNum3).setText(strNum)
                        findViewById<TextView>(R.id.tvNum3_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum3_Percent).setText(strB_Percent + " %")
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tvNum4).setText(strNum)
                        findViewById<TextView>(R.id.tvNum4_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum4_Percent).setText(strB_Percent + " %")
                    }
                    4 -> {
                        findViewById<TextView>(R.id.tvNum5).setText(strNum)
                        findViewById<TextView>(R.id.tvNum5_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum5_Percent).setText(strB_Percent + " %")
                    }
                    5 -> {
                        findViewById<TextView>(R.id.tvNum6).setText(strNum)
                        findViewById<TextView>(R.id.tvNum6_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum6_Percent).setText(strB_Percent + " %")
                    }
                    6 -> {
                        findViewById<TextView>(R.id.tvNum7).setText(strNum)
                        findViewById<TextView>(R.id.tvNum7_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum7_Percent).setText(strB_Percent + " %")
                    }
                    7 -> {
                        findViewById<TextView>(R.id.tvNum8).setText(strNum)
                        findViewById<TextView>(R.id.tvNum8_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum8_Percent).setText(strB_Percent + " %")
                    }
                    8 -> {
                        findViewById<TextView>(R.id.tvNum9).setText(strNum)
                        findViewById<TextView>(R.id.tvNum9_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum9_Percent).setText(strB_Percent + " %")
                    }
                    9 -> {
                        findViewById<TextView>(R.id.tvNum10).setText(strNum)
                        findViewById<TextView>(R.id.tvNum10_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum10_Percent).setText(strB_Percent + " %")
                    }
                    10 -> {
                        findViewById<TextView>(R.id.tvNum11).setText(strNum)
                        findViewById<TextView>(R.id.tvNum11_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum11_Percent).setText(strB_Percent + " %")
                    }
                    11 -> {
                        findViewById<TextView>(R.id.tvNum12).setText(strNum)
                        findViewById<TextView>(R.id.tvNum12_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum12_Percent).setText(strB_Percent + " %")
                    }
                    12 -> {
                        findViewById<TextView>(R.id.tvNum13).setText(strNum)
                        findViewById<TextView>(R.id.tvNum13_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum13_Percent).setText(strB_Percent + " %")
                    }
                    13 -> {
                        findViewById<TextView>(R.id.tvNum14).setText(strNum)
                        findViewById<TextView>(R.id.tvNum14_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum14_Percent).setText(strB_Percent + " %")
                    }
                    14 -> {
                        findViewById<TextView>(R.id.tvNum15).setText(strNum)
                        findViewById<TextView>(R.id.tvNum15_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum15_Percent).setText(strB_Percent + " %")
                    }
                    15 -> {
                        findViewById<TextView>(R.id.tvNum16).setText(strNum)
                        findViewById<TextView>(R.id.tvNum16_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum16_Percent).setText(strB_Percent + " %")
                    }
                    16 -> {
                        findViewById<TextView>(R.id.tvNum17).setText(strNum)
                        findViewById<TextView>(R.id.tvNum17_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum17_Percent).setText(strB_Percent + " %")
                    }
                    17 -> {
                        findViewById<TextView>(R.id.tvNum18).setText(strNum)
                        findViewById<TextView>(R.id.tvNum18_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum18_Percent).setText(strB_Percent + " %")
                    }
                    18 -> {
                        findViewById<TextView>(R.id.tvNum19).setText(strNum)
                        findViewById<TextView>(R.id.tvNum19_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum19_Percent).setText(strB_Percent + " %")
                    }
                    19 -> {
                        findViewById<TextView>(R.id.tvNum20).setText(strNum)
                        findViewById<TextView>(R.id.tvNum20_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum20_Percent).setText(strB_Percent + " %")
                    }
                    20 -> {
                        findViewById<TextView>(R.id.tvNum21).setText(strNum)
                        findViewById<TextView>(R.id.tvNum21_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum21_Percent).setText(strB_Percent + " %")
                    }
                    21 -> {
                        findViewById<TextView>(R.id.tvNum22).setText(strNum)
                        findViewById<TextView>(R.id.tvNum22_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum22_Percent).setText(strB_Percent + " %")
                    }
                    22 -> {
                        findViewById<TextView>(R.id.tvNum23).setText(strNum)
                        findViewById<TextView>(R.id.tvNum23_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum23_Percent).setText(strB_Percent + " %")
                    }
                    23 -> {
                        findViewById<TextView>(R.id.tvNum24).setText(strNum)
                        findViewById<TextView>(R.id.tvNum24_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum24_Percent).setText(strB_Percent + " %")
                    }
                    24 -> {
                        findViewById<TextView>(R.id.tvNum25).setText(strNum)
                        findViewById<TextView>(R.id.tvNum25_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum25_Percent).setText(strB_Percent + " %")
                    }
                    25 -> {
                        findViewById<TextView>(R.id.tvNum26).setText(strNum)
                        findViewById<TextView>(R.id.tvNum26_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum26_Percent).setText(strB_Percent + " %")
                    }
                    26 -> {
                        findViewById<TextView>(R.id.tvNum27).setText(strNum)
                        findViewById<TextView>(R.id.tvNum27_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum27_Percent).setText(strB_Percent + " %")
                    }
                    27 -> {
                        findViewById<TextView>(R.id.tvNum28).setText(strNum)
                        findViewById<TextView>(R.id.tvNum28_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum28_Percent).setText(strB_Percent + " %")
                    }
                    28 -> {
                        findViewById<TextView>(R.id.tvNum29).setText(strNum)
                        findViewById<TextView>(R.id.tvNum29_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum29_Percent).setText(strB_Percent + " %")
                    }
                    29 -> {
                        findViewById<TextView>(R.id.tvNum30).setText(strNum)
                        findViewById<TextView>(R.id.tvNum30_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum30_Percent).setText(strB_Percent + " %")
                    }
                    30 -> {
                        findViewById<TextView>(R.id.tvNum31).setText(strNum)
                        findViewById<TextView>(R.id.tvNum31_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum31_Percent).setText(strB_Percent + " %")
                    }
                    31 -> {
                        findViewById<TextView>(R.id.tvNum32).setText(strNum)
                        findViewById<TextView>(R.id.tvNum32_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum32_Percent).setText(strB_Percent + " %")
                    }
                    32 -> {
                        findViewById<TextView>(R.id.tvNum33).setText(strNum)
                        findViewById<TextView>(R.id.tvNum33_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum33_Percent).setText(strB_Percent + " %")
                    }
                    33 -> {
                        findViewById<TextView>(R.id.tvNum34).setText(strNum)
                        findViewById<TextView>(R.id.tvNum34_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum34_Percent).setText(strB_Percent + " %")
                    }
                    34 -> {
                        findViewById<TextView>(R.id.tvNum35).setText(strNum)
                        findViewById<TextView>(R.id.tvNum35_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum35_Percent).setText(strB_Percent + " %")
                    }
                    35 -> {
                        findViewById<TextView>(R.id.tvNum36).setText(strNum)
                        findViewById<TextView>(R.id.tvNum36_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum36_Percent).setText(strB_Percent + " %")
                    }
                    36 -> {
                        findViewById<TextView>(R.id.tvNum37).setText(strNum)
                        findViewById<TextView>(R.id.tvNum37_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum37_Percent).setText(strB_Percent + " %")
                    }
                    37 -> {
                        findViewById<TextView>(R.id.tvNum38).setText(strNum)
                        findViewById<TextView>(R.id.tvNum38_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum38_Percent).setText(strB_Percent + " %")
                    }
                    38 -> {
                        findViewById<TextView>(R.id.tvNum39).setText(strNum)
                        findViewById<TextView>(R.id.tvNum39_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum39_Percent).setText(strB_Percent + " %")
                    }
                    39 -> {
                        findViewById<TextView>(R.id.tvNum40).setText(strNum)
                        findViewById<TextView>(R.id.tvNum40_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum40_Percent).setText(strB_Percent + " %")
                    }
                    40 -> {
                        findViewById<TextView>(R.id.tvNum41).setText(strNum)
                        findViewById<TextView>(R.id.tvNum41_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum41_Percent).setText(strB_Percent + " %")
                    }
                    41 -> {
                        findViewById<TextView>(R.id.tvNum42).setText(strNum)
                        findViewById<TextView>(R.id.tvNum42_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum42_Percent).setText(strB_Percent + " %")
                    }
                    42 -> {
                        findViewById<TextView>(R.id.tvNum43).setText(strNum)
                        findViewById<TextView>(R.id.tvNum43_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum43_Percent).setText(strB_Percent + " %")
                    }
                    43 -> {
                        findViewById<TextView>(R.id.tvNum44).setText(strNum)
                        findViewById<TextView>(R.id.tvNum44_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum44_Percent).setText(strB_Percent + " %")
                    }
                    44 -> {
                        findViewById<TextView>(R.id.tvNum45).setText(strNum)
                        findViewById<TextView>(R.id.tvNum45_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum45_Percent).setText(strB_Percent + " %")
                    }
                    // This is the last branch: the groups run from tvNum1 to tvNum46, so index 45
                    // is the highest row position that is displayed.
                    45 -> {
                        findViewById<TextView>(R.id.tvNum46).setText(strNum)
                        findViewById<TextView>(R.id.tvNum46_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNum46_Percent).setText(strB_Percent + " %")
                    }
                }

                // Advanced after every row, including rows that matched no branch, so i always
                // equals the number of rows read so far.
                i = i + 1
            }
            // Released after the walk is complete, before the finally block closes the database
            // handle.
            cursor.close()
        } catch (ex: NumberFormatException) {
        } finally {
            // Runs after a successful walk and also after a caught NumberFormatException. The next
            // fill method creates a fresh DbHelper and database handle of its own.
            db.close()
        }
    }


    /**
     * Fills the second table from rows with B_TYPE 'BL'. It follows the same open, query, walk and
     * close pattern as GetSimpleFrequencyInfoLocal. It writes only the count and percent views, so
     * the tvNumB rows carry no number text from this query.
     */
    fun GetSimpleFrequencyBlInfoLocal() {
        val dbHelper = DbHelper(this)
        val db = dbHelper.writableDatabase

        try {
            // BALL_NUM is not selected but still orders the rows, since SQLite allows sorting by a
            // column absent from the result. The rows arrive in ball-number order even though the
            // number itself is never read.
            val sql1: String =
                    "SELECT B_TYPE,CNT,B_PERCENT FROM KLT_FREQUENCY_SIMPLE WHERE B_TYPE = 'BL' ORDER BY B_TYPE, BALL_NUM"

            // If the table has no 'BL' rows, the cursor is empty and every tvNumB view keeps its
            // layout text.
            val cursor: Cursor = db.rawQuery(sql1, null);

            // Row counter that selects the tvNumB group. It is local to this method and starts
            // again at 0, independent of the counter in the 'B' method.
            var i: Int = 0
            // The result columns here are B_TYPE, CNT and B_PERCENT, so CNT sits at position 1
            // instead of 2 as in the 'B' query. The indexes must be looked up from this cursor and
            // not reused from the other method.
            val idxCnt: Int = cursor.getColumnIndex("CNT")
            val idxB_Percent: Int = cursor.getColumnIndex("B_PERCENT")

            while (cursor.moveToNext() == true) {
                // Both values are shown exactly as stored, without parsing, so any text in CNT or
                // B_PERCENT reaches the view unchanged.
                var strCnt: String = cursor.getString(idxCnt).toString()
                var strB_Percent: String = cursor.getString(idxB_Percent).toString()

                // The i-th row fills the i-th row of views in the layout
                when (i) {
                    // Worked example: the first 'BL' row (i = 0) sets tvNumB1_Cnt and
                    // tvNumB1_Percent, and the fifth (i = 4) sets the tvNumB5 pair. Rows past the
                    // 46th (i of 46 and up) fall through every branch and are ignored.
                    0 -> {
                        findViewById<TextView>(R.id.tvNumB1_Cnt).setText(strCnt)
                        // Same display rule as the main table: the stored percent text followed by
                        // " %". A stored 0.8 shows as "0.8 %".
                        findViewById<TextView>(R.id.tvNumB1_Percent).setText(strB_Percent + " %")
                    }
                    1 -> {
                        findViewById<TextView>(R.id.tvNumB2_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB2_Percent).setText(strB_Percent + " %")
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tvNumB3_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB3_Percent).setText(strB_Percent + " %")
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tvNumB4_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB4_Percent).setText(strB_Percent + " %")
                    }
                    4 -> {
                        findViewById<TextView>(R.id.tvNumB5_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB5_Percent).setText(strB_Percent + " %")
                    }
                    5 -> {
                        findViewById<TextView>(R.id.tvNumB6_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB6_Percent).setText(strB_Percent + " %")
                    }
                    6 -> {
                        findViewById<TextView>(R.id.tvNumB7_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB7_Percent).setText(strB_Percent + " %")
                    }
                    7 -> {
                        findViewById<TextView>(R.id.tvNumB8_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB8_Percent).setText(strB_Percent + " %")
                    }
                    8 -> {
                        findViewById<TextView>(R.id.tvNumB9_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB9_Percent).setText(strB_Percent + " %")
                    }
                    9 -> {
                        findViewById<TextView>(R.id.tvNumB10_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB10_Percent).setText(strB_Percent + " %")
                    }
                    10 -> {
                        findViewById<TextView>(R.id.tvNumB11_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB11_Percent).setText(strB_Percent + " %")
                    }
                    11 -> {
                        findViewById<TextView>(R.id.tvNumB12_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB12_Percent).setText(strB_Percent + " %")
                    }
                    12 -> {
                        findViewById<TextView>(R.id.tvNumB13_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB13_Percent).setText(strB_Percent + " %")
                    }
                    13 -> {
                        findViewById<TextView>(R.id.tvNumB14_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB14_Percent).setText(strB_Percent + " %")
                    }
                    14 -> {
                        findViewById<TextView>(R.id.tvNumB15_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB15_Percent).setText(strB_Percent + " %")
                    }
                    15 -> {
                        findViewById<TextView>(R.id.tvNumB16_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB16_Percent).setText(strB_Percent + " %")
                    }
                    16 -> {
                        findViewById<TextView>(R.id.tvNumB17_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB17_Percent).setText(strB_Percent + " %")
                    }
                    17 -> {
                        findViewById<TextView>(R.id.tvNumB18_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB18_Percent).setText(strB_Percent + " %")
                    }
                    18 -> {
                        findViewById<TextView>(R.id.tvNumB19_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB19_Percent).setText(strB_Percent + " %")
                    }
                    19 -> {
                        findViewById<TextView>(R.id.tvNumB20_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB20_Percent).setText(strB_Percent + " %")
                    }
                    20 -> {
                        findViewById<TextView>(R.id.tvNumB21_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB21_Percent).setText(strB_Percent + " %")
                    }
                    21 -> {
                        findViewById<TextView>(R.id.tvNumB22_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB22_Percent).setText(strB_Percent + " %")
                    }
                    22 -> {
                        findViewById<TextView>(R.id.tvNumB23_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB23_Percent).setText(strB_Percent + " %")
                    }
                    23 -> {
                        findViewById<TextView>(R.id.tvNumB24_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB24_Percent).setText(strB_Percent + " %")
                    }
                    24 -> {
                        findViewById<TextView>(R.id.tvNumB25_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB25_Percent).setText(strB_Percent + " %")
                    }
                    25 -> {
                        findViewById<TextView>(R.id.tvNumB26_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB26_Percent).setText(strB_Percent + " %")
                    }
                    26 -> {
                        findViewById<TextView>(R.id.tvNumB27_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB27_Percent).setText(strB_Percent + " %")
                    }
                    27 -> {
                        findViewById<TextView>(R.id.tvNumB28_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB28_Percent).setText(strB_Percent + " %")
                    }
                    28 -> {
                        findViewById<TextView>(R.id.tvNumB29_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB29_Percent).setText(strB_Percent + " %")
                    }
                    29 -> {
                        findViewById<TextView>(R.id.tvNumB30_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB30_Percent).setText(strB_Percent + " %")
                    }
                    30 -> {
                        findViewById<TextView>(R.id.tvNumB31_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB31_Percent).setText(strB_Percent + " %")
                    }
                    31 -> {
                        findViewById<TextView>(R.id.tvNumB32_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB32_Percent).setText(strB_Percent + " %")
                    }
                    32 -> {
                        findViewById<TextView>(R.id.tvNumB33_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB33_Percent).setText(strB_Percent + " %")
                    }
                    33 -> {
                        findViewById<TextView>(R.id.tvNumB34_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB34_Percent).setText(strB_Percent + " %")
                    }
                    34 -> {
                        findViewById<TextView>(R.id.tvNumB35_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB35_Percent).setText(strB_Percent + " %")
                    }
                    35 -> {
                        findViewById<TextView>(R.id.tvNumB36_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB36_Percent).setText(strB_Percent + " %")
                    }
                    36 -> {
                        findViewById<TextView>(R.id.tvNumB37_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB37_Percent).setText(strB_Percent + " %")
                    }
                    37 -> {
                        findViewById<TextView>(R.id.tvNumB38_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB38_Percent).setText(strB_Percent + " %")
                    }
                    38 -> {
                        findViewById<TextView>(R.id.tvNumB39_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB39_Percent).setText(strB_Percent + " %")
                    }
                    39 -> {
                        findViewById<TextView>(R.id.tvNumB40_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB40_Percent).setText(strB_Percent + " %")
                    }
                    40 -> {
                        findViewById<TextView>(R.id.tvNumB41_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB41_Percent).setText(strB_Percent + " %")
                    }
                    41 -> {
                        findViewById<TextView>(R.id.tvNumB42_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB42_Percent).setText(strB_Percent + " %")
                    }
                    42 -> {
                        findViewById<TextView>(R.id.tvNumB43_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB43_Percent).setText(strB_Percent + " %")
                    }
                    43 -> {
                        findViewById<TextView>(R.id.tvNumB44_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB44_Percent).setText(strB_Percent + " %")
                    }
                    44 -> {
                        findViewById<TextView>(R.id.tvNumB45_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB45_Percent).setText(strB_Percent + " %")
                    }
                    // Highest handled index: tvNumB46 is the last group this method fills.
                    45 -> {
                        findViewById<TextView>(R.id.tvNumB46_Cnt).setText(strCnt)
                        findViewById<TextView>(R.id.tvNumB46_Percent).setText(strB_Percent + " %")
                    }
                }

                // Incremented for every row, matched or not, so it counts the rows read.
                i = i + 1
            }
            // Released after the walk, before the finally block closes the database handle.
            cursor.close()
        } catch (ex: NumberFormatException) {
        } finally {
            // Closes the handle opened at the top of this method. Since this runs during onCreate,
            // both fill methods have closed their handles before the screen is shown, and nothing
            // else in this activity keeps the database open.
            db.close()
        }
    }

}
