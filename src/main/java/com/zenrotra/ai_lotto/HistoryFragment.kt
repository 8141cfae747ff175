/*
 * Shows one lottery draw's result and per-ball frequency figures from a local SQLite database, and
 * keeps the local draw list in step with a server. On activity creation it paints the stored draw
 * from KLT_DATA and compares that draw's NUM with the highest NUM in KLT_SOTITION_INFO. When the
 * stored draw is newer, it fetches the missing draw list over OkHttp, and a 500 ms timer then
 * saves that list and rebinds the search button's list. A single draw is shown through
 * GetSelectSotitionData, which reads KLT_LOTTO_DATA first and falls back to a server request.
 * Fields such as mGoSave, the mar_ lists and mB1..mL7 carry state between these steps and across
 * the UI, OkHttp and timer threads.
 */
package com.zenrotra.ai_lotto

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import java.util.Timer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * A simple [Fragment] subclass.
 */
class HistoryFragment : Fragment() {

    /**
     * Holds the Timer started by checkTimer, so the UI runnable inside it can stop every further
     * tick.
     */
    var timerTask: Timer? = null
    /**
     * NUM of the draw last painted by GetLastLottoDataLocal. It stays 0 when KLT_DATA has no row,
     * and 0 is not greater than any non-negative local maximum, so onActivityCreated then skips
     * the server request.
     */
    var mLastNum = 0
    /**
     * Highest NUM in KLT_SOTITION_INFO, read by GetLastLottoDataNumLocal. It is both the NUM sent
     * to the server and the lower bound of the rows SaveLastLottoData replaces.
     */
    var mLocalMaxNum = 0

    /**
     * Set in onAttach. Every DbHelper, progress dialog and ad call here reads it, so these methods
     * need the fragment attached.
     */
    var mContext: Context? = null
    /**
     * Same context as mContext, held non-null through lateinit; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var m2Context: Context

    /**
     * Shared helper for logging and URL lookup. Inside onStart, a local cls of another type
     * shadows this field for that method only.
     */
    var cls = clsComm()
    /**
     * Endpoints are looked up once at construction: url serves the draw-list request and urlHome
     * the single-draw request.
     */
    val url = cls.GetUrl("SortitionHis")
    val urlHome = cls.GetUrl("Home")
    val LogYN = "N"

    /**
     * Scratch row reused for every insert into KLT_SOTITION_INFO. Each use clears it first, so no
     * column from an earlier row leaks into the next.
     */
    var cv1: ContentValues = ContentValues()
    /**
     * Row that SaveKltLottoDataByNum inserts as it stands. No method of this class fills it, so
     * whatever it holds at call time becomes the new KLT_LOTTO_DATA row.
     */
    var cv1His: ContentValues = ContentValues()
    /**
     * Parallel lists filled from the draw-list response. Index n of mar_Num and index n of
     * mar_SortitionDate describe the same draw, so the two lists must always grow together.
     */
    var mar_Num: MutableList<String> = mutableListOf()
    var mar_SortitionDate: MutableList<String> = mutableListOf()

    /**
     * Handshake flag between threads: the OkHttp callback thread sets it to 1 once the lists are
     * filled, and the timer thread resets it to 0 before saving, so the save runs once per
     * response.
     */
    var mGoSave = 0
    var mNum = 0

    /**
     * Balls of the draw shown by GetSelectSotitionDataLocal. The two frequency queries read them,
     * so they must be set before those queries run.
     */
    var mB1 = 0
    var mB2 = 0
    var mB3 = 0
    var mB4 = 0
    var mB5 = 0
    var mB6 = 0
    var mL7 = 0


    /**
     * Gson target shape for a full draw record. Gson maps fields by name, so each property name
     * must equal its JSON key; every value is declared as a String.
     */
    data class BallNum(val NUM: String,
                       val B1: String,
                       val B2: String,
                       val B3: String,
                       val B4: String,
                       val B5: String,
                       val B6: String,
                       val L7: String,
                       val NO1_PEOPLE: String,
                       val NO1_PRICE: String,
                       val NO2_PEOPLE: String,
                       val NO2_PRICE: String,
                       val NO3_PEOPLE: String,
                       val NO3_PRICE: String,
                       val NO4_PEOPLE: String,
                       val NO4_PRICE: String,
                       val NO5_PEOPLE: String,
                       val NO5_PRICE: String,
                       val NO1_AUTO: String,
                       val NO1_MANUAL: String,
                       val NO1_HALF: String,
                       val SORTITION_DATE: String
    )

    /**
     * Wrapper holding a count and a list of BallNum rows, in the same CNT/BALL_DATA layout that
     * SortitionInfo uses.
     */
    data class LottoBallNum(val CNT:Int, val BALL_DATA:List<BallNum>)

    /**
     * One entry of the draw list. NUM and SORTITION_DATE are later written to KLT_SOTITION_INFO,
     * and DialogListListner formats the date by reading it as yyyyMMdd.
     */
    data class Sortition(val NUM: String,
                         val SORTITION_DATE: String
    )

    /**
     * Shape of the RTN_DATA object in the draw-list reply; onResponse reads only BALL_DATA and
     * ignores CNT.
     */
    data class SortitionInfo(val CNT:Int, val BALL_DATA:List<Sortition>)

    /**
     * Only inflates the layout. All view lookups happen later through requireView(), which works
     * only once this method has returned a view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        cls.WriteLog("start onAttach")
        // Both context fields are set here, before onActivityCreated and onStart, which depend on
        // them.
        mContext = context
        m2Context = context
    }

    /**
     * Runs the start-up sequence. The order matters because each step reads what the previous step
     * set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cls.WriteLog("start onActivityCreated")
        // Emptied before any fetch, so a repeated call does not save the draws of an earlier
        // response a second time.
        mar_Num.clear()
        mar_SortitionDate.clear()

        cls.WriteLog("HERE : GetLastLottoDataLocal")

        // Paints the stored draw and sets mLastNum, so it must run before the comparison below.
        GetLastLottoDataLocal()

        cls.WriteLog("HERE : GetLastLottoDataNumLocal")
        // Sets mLocalMaxNum for the comparison below.
        GetLastLottoDataNumLocal()

        // Example: KLT_DATA holds draw 900 and the draw list stops at 895. Since 900 > 895, the
        // request goes out with NUM 895. Equal numbers skip the network and bind the list at once.
        if (mLastNum > mLocalMaxNum)
        {
            // The dialog is handed on; it is dismissed either by onFailure or by the timer's UI
            // runnable after the save.
            val mProgress = ProgressDialog.show(mContext, "서버연결중...", "서버에서 데이터를 받고 있습니다. 잠시만 기다려주세요")
            cls.WriteLog("HERE GetLastLottoDataServer")
            GetLastLottoDataServer(mLocalMaxNum, mProgress)
        }
        else
        {
            cls.WriteLog("HERE : DialogListListner()")
            DialogListListner()
        }
    }

    override fun onStart() {
        super.onStart()
        // This local clsAdmob shadows the cls field and is given the context before its ids are
        // read.
        val cls = clsAdmob()
        cls.mContext = mContext
        // Initializes the Mobile Ads SDK with the app id before any ad is requested.
        MobileAds.initialize(mContext, cls.GetAppId())

        val adView = AdView(mContext)
        adView.adSize = AdSize.BANNER
        adView.adUnitId = cls.GetBannerId(1)

        // The ad request is loaded into the adView1 view of the activity's layout. activity!!
        // throws if the fragment is detached when onStart runs.
        var mAdView = activity!!.findViewById(R.id.adView1) as AdView

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    /**
     * Reads one KLT_DATA row and paints it: the seven ball images, the winner count and amount for
     * each rank, the title, the first-rank selection split, and each ball's count and percent in
     * two variants taken from the _ALL and _EXCEPT columns.
     */
    fun GetLastLottoDataLocal()
    {
        // Each database method here opens its own handle from a new DbHelper and closes it in
        // finally, so none of them keeps the database open between calls.
        val myDBHelper = DbHelper(mContext)
        var sqlDB = myDBHelper.writableDatabase
        cls.WriteLog("GetLastLottoDataLocal DB OPEN")

        var num = 0
        var sortition_date: String = ""
        var b1 = 0
        var b2 = 0
        var b3 = 0
        var b4 = 0
        var b5 = 0
        var b6 = 0
        var l7 = 0
        var no1_people: String = ""
        var no1_price: String = ""
        var no2_people: String = ""
        var no2_price: String = ""
        var no3_people: String = ""
        var no3_price: String = ""
        var no4_people: String = ""
        var no4_price: String = ""
        var no5_people: String = ""
        var no5_price: String = ""
        var no1_auto: String = ""
        var no1_manual: String = ""
        var no1_half: String = ""

        var b1_all_cnt = ""
        var b1_all_percent = ""
        var b1_except_cnt = ""
        var b1_except_percent = ""
        var b2_all_cnt = ""
        var b2_all_percent = ""
        var b2_except_cnt = ""
        var b2_except_percent = ""
        var b3_all_cnt = ""
        var b3_all_percent = ""
        var b3_except_cnt = ""
        var b3_except_percent = ""
        var b4_all_cnt = ""
        var b4_all_percent = ""
        var b4_except_cnt = ""
        var b4_except_percent = ""
        var b5_all_cnt = ""
        var b5_all_percent = ""
        var b5_except_cnt = ""
        var b5_except_percent = ""
        var b6_all_cnt = ""
        var b6_all_percent = ""
        var b6_except_cnt = ""
        var b6_except_percent = ""
        var l7_all_cnt = ""
        var l7_all_percent = ""
        var l7_except_cnt = ""
        var l7_except_percent = ""

        var cur: Cursor
        cls.WriteLog("GetLastLottoDataLocal : 데이터 셋팅 시작")
        try {

            // ORDER BY NUM sorts in ascending order, so LIMIT 1 yields the row with the lowest
            // NUM. The loop below therefore runs at most once.
            cur = sqlDB.rawQuery("SELECT * FROM KLT_DATA ORDER BY NUM LIMIT 1", null)

            // Column positions are resolved once from the result header, before the loop.
            val numcol = cur.getColumnIndex("NUM")
            val sortition_datecol = cur.getColumnIndex("SORTITION_DATE")
            val b1col = cur.getColumnIndex("B1")
            val b2col = cur.getColumnIndex("B2")
            val b3col = cur.getColumnIndex("B3")
            val b4col = cur.getColumnIndex("B4")
            val b5col = cur.getColumnIndex("B5")
            val b6col = cur.getColumnIndex("B6")
            val l7col = cur.getColumnIndex("L7")
            val no1_peoplecol = cur.getColumnIndex("NO1_PEOPLE")
            val no1_pricecol = cur.getColumnIndex("NO1_PRICE")
            val no2_peoplecol = cur.getColumnIndex("NO2_PEOPLE")
            val no2_pricecol = cur.getColumnIndex("NO2_PRICE")
            val no3_peoplecol = cur.getColumnIndex("NO3_PEOPLE")
            val no3_pricecol = cur.getColumnIndex("NO3_PRICE")
            val no4_peoplecol = cur.getColumnIndex("NO4_PEOPLE")
            val no4_pricecol = cur.getColumnIndex("NO4_PRICE")
            val no5_peoplecol = cur.getColumnIndex("NO5_PEOPLE")
            val no5_pricecol = cur.getColumnIndex("NO5_PRICE")

            val no1_autocol = cur.getColumnIndex("NO1_AUTO")
            val no1_manualcol = cur.getColumnIndex("NO1_MANUAL")
            val no1_halfcol = cur.getColumnIndex("NO1_HALF")

            val b1_all_cnt_col = cur.getColumnIndex("B1_ALL_CNT")
            val b1_all_percent_col = cur.getColumnIndex("B1_ALL_PERCENT")
            val b1_except_cnt_col = cur.getColumnIndex("B1_EXCEPT_CNT")
            val b1_except_percent_col = cur.getColumnIndex("B1_EXCEPT_PERCENT")
            val b2_all_cnt_col = cur.getColumnIndex("B2_ALL_CNT")
            val b2_all_percent_col = cur.getColumnIndex("B2_ALL_PERCENT")
            val b2_except_cnt_col = cur.getColumnIndex("B2_EXCEPT_CNT")
            val b2_except_percent_col = cur.getColumnIndex("B2_EXCEPT_PERCENT")
            val b3_all_cnt_col = cur.getColumnIndex("B3_ALL_CNT")
            val b3_all_percent_col = cur.getColumnIndex("B3_ALL_PERCENT")
            val b3_except_cnt_col = cur.getColumnIndex("B3_EXCEPT_CNT")
            val b3_except_percent_col = cur.getColumnIndex("B3_EXCEPT_PERCENT")
            val b4_all_cnt_col = cur.getColumnIndex("B4_ALL_CNT")
            val b4_all_percent_col = cur.getColumnIndex("B4_ALL_PERCENT")
            val b4_except_cnt_col = cur.getColumnIndex("B4_EXCEPT_CNT")
            val b4_except_percent_col = cur.getColumnIndex("B4_EXCEPT_PERCENT")
            val b5_all_cnt_col = cur.getColumnIndex("B5_ALL_CNT")
            val b5_all_percent_col = cur.getColumnIndex("B5_ALL_PERCENT")
            val b5_except_cnt_col = cur.getColumnIndex("B5_EXCEPT_CNT")
            val b5_except_percent_col = cur.getColumnIndex("B5_EXCEPT_PERCENT")
            val b6_all_cnt_col = cur.getColumnIndex("B6_ALL_CNT")
            val b6_all_percent_col = cur.getColumnIndex("B6_ALL_PERCENT")
            val b6_except_cnt_col = cur.getColumnIndex("B6_EXCEPT_CNT")
            val b6_except_percent_col = cur.getColumnIndex("B6_EXCEPT_PERCENT")
            val l7_all_cnt_col = cur.getColumnIndex("L7_ALL_CNT")
            val l7_all_percent_col = cur.getColumnIndex("L7_ALL_PERCENT")
            val l7_except_cnt_col = cur.getColumnIndex("L7_EXCEPT_CNT")
            val l7_except_percent_col = cur.getColumnIndex("L7_EXCEPT_PERCENT")

            // An empty table skips the loop, so no view changes and mLastNum keeps its earlier
            // value.
            while (cur.moveToNext()) {
                num = cur.getInt(numcol)
                sortition_date = cur.getString(sortition_datecol)
                b1 = cur.getInt(b1col)
                b2 = cur.getInt(b2col)
                b3 = cur.getInt(b3col)
                b4 = cur.getInt(b4col)
                b5 = cur.getInt(b5col)
                b6 = cur.getInt(b6col)
                l7 = cur.getInt(l7col)
                no1_people = cur.getString(no1_peoplecol)
                no1_price = cur.getString(no1_pricecol)
                no2_people = cur.getString(no2_peoplecol)
                no2_price = cur.getString(no2_pricecol)
                no3_people = cur.getString(no3_peoplecol)
                no3_price = cur.getString(no3_pricecol)
                no4_people = cur.getString(no4_peoplecol)
                no4_price = cur.getString(no4_pricecol)
                no5_people = cur.getString(no5_peoplecol)
                no5_price = cur.getString(no5_pricecol)
                no1_auto = cur.getString(no1_autocol)
                no1_manual = cur.getString(no1_manualcol)
                no1_half = cur.getString(no1_halfcol)

                b1_all_cnt = cur.getString(b1_all_cnt_col)
                b1_all_percent = cur.getString(b1_all_percent_col)
                b1_except_cnt = cur.getString(b1_except_cnt_col)
                b1_except_percent = cur.getString(b1_except_percent_col)
                b2_all_cnt = cur.getString(b2_all_cnt_col)
                b2_all_percent = cur.getString(b2_all_percent_col)
                b2_except_cnt = cur.getString(b2_except_cnt_col)
                b2_except_percent = cur.getString(b2_except_percent_col)
                b3_all_cnt = cur.getString(b3_all_cnt_col)
                b3_all_percent = cur.getString(b3_all_percent_col)
                b3_except_cnt = cur.getString(b3_except_cnt_col)
                b3_except_percent = cur.getString(b3_except_percent_col)
                b4_all_cnt = cur.getString(b4_all_cnt_col)
                b4_all_percent = cur.getString(b4_all_percent_col)
                b4_except_cnt = cur.getString(b4_except_cnt_col)
                b4_except_percent = cur.getString(b4_except_percent_col)
                b5_all_cnt = cur.getString(b5_all_cnt_col)
                b5_all_percent = cur.getString(b5_all_percent_col)
                b5_except_cnt = cur.getString(b5_except_cnt_col)
                b5_except_percent = cur.getString(b5_except_percent_col)
                b6_all_cnt = cur.getString(b6_all_cnt_col)
                b6_all_percent = cur.getString(b6_all_percent_col)
                b6_except_cnt = cur.getString(b6_except_cnt_col)
                b6_except_percent = cur.getString(b6_except_percent_col)
                l7_all_cnt = cur.getString(l7_all_cnt_col)
                l7_all_percent = cur.getString(l7_all_percent_col)
                l7_except_cnt = cur.getString(l7_except_cnt_col)
                l7_except_percent = cur.getString(l7_except_percent_col)

                // ChgImg posts the image change to the UI thread instead of setting it inline.
                val b1Ads = requireView().findViewById<ImageView>(R.id.ivB1)
                ChgImg(b1Ads, b1)

                val b2Ads = requireView().findViewById<ImageView>(R.id.ivB2)
                ChgImg(b2Ads, b2)

                val b3Ads = requireView().findViewById<ImageView>(R.id.ivB3)
                ChgImg(b3Ads, b3)

                val b4Ads = requireView().findViewById<ImageView>(R.id.ivB4)
                ChgImg(b4Ads, b4)

                val b5Ads = requireView().findViewById<ImageView>(R.id.ivB5)
                ChgImg(b5Ads, b5)

                val b6Ads = requireView().findViewById<ImageView>(R.id.ivB6)
                ChgImg(b6Ads, b6)

                val l7Ads = requireView().findViewById<ImageView>(R.id.ivL7)
                ChgImg(l7Ads, l7)


                // The stored strings are shown as they are, with no number formatting. Counts get
                // the ' 명' suffix and amounts the ' 원' suffix.
                val no1PeopleWon = requireView().findViewById<TextView>(R.id.tvNo1People)
                no1PeopleWon.setText(no1_people + " 명")

                val no1_priceWon = requireView().findViewById<TextView>(R.id.tvNo1Price)
                no1_priceWon.setText(no1_price + " 원")

                val no2_peopleWon = requireView().findViewById<TextView>(R.id.tvNo2People)
                no2_peopleWon.setText(no2_people + " 명")

                val no2_priceWon = requireView().findViewById<TextView>(R.id.tvNo2Price)
                no2_priceWon.setText(no2_price + " 원")

                val no3_peopleWon = requireView().findViewById<TextView>(R.id.tvNo3People)
                no3_peopleWon.setText(no3_people + " 명")

                val no3_priceWon = requireView().findViewById<TextView>(R.id.tvNo3Price)
                no3_priceWon.setText(no3_price + " 원")

                val no4_peopleWon = requireView().findViewById<TextView>(R.id.tvNo4People)
                no4_peopleWon.setText(no4_people + " 명")

                val no4_priceWon = requireView().findViewById<TextView>(R.id.tvNo4Price)
                no4_priceWon.setText(no4_price + " 원")

                val no5_peopleWon = requireView().findViewById<TextView>(R.id.tvNo5People)
                no5_peopleWon.setText(no5_people + " 명")

                val no5_priceWon = requireView().findViewById<TextView>(R.id.tvNo5Price)
                no5_priceWon.setText(no5_price + " 원")

                // The title shows NUM followed by the raw SORTITION_DATE, unlike the dotted date
                // built in DialogListListner.
                val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
                tvTitle.setText(num.toString() + "회차 당첨 결과 ( " + sortition_date + " )")

                val tvNo1Select = requireView().findViewById<TextView>(R.id.tvNo1Select)
                tvNo1Select.setText("1등 당첨자 : 자동 " + no1_auto + "명 , 수동 " + no1_manual + "명 , 반자동 " + no1_half + "명")


                // Each ball slot pairs the ball number with two sets of figures: its _ALL count
                // and percent go in tvNumN_Cnt/_Percent, and its _EXCEPT count and percent go in
                // tvNumBN_Cnt/_Percent. Slots 2 to 7 repeat this layout.
                val tvNum1 = requireView().findViewById<TextView>(R.id.tvNum1)
                tvNum1.setText(b1.toString())

                val tvNum1_Cnt = requireView().findViewById<TextView>(R.id.tvNum1_Cnt)
                tvNum1_Cnt.setText(b1_all_cnt.toString())

                val tvNum1_Percent = requireView().findViewById<TextView>(R.id.tvNum1_Percent)
                tvNum1_Percent.setText(b1_all_percent.toString() + "%")

                val tvNumB1_Cnt = requireView().findViewById<TextView>(R.id.tvNumB1_Cnt)
                tvNumB1_Cnt.setText(b1_except_cnt.toString())

                val tvNumB1_Percent = requireView().findViewById<TextView>(R.id.tvNumB1_Percent)
                tvNumB1_Percent.setText(b1_except_percent.toString() + "%")


                val tvNum2 = requireView().findViewById<TextView>(R.id.tvNum2)
                tvNum2.setText(b2.toString())

                val tvNum2_Cnt = requireView().findViewById<TextView>(R.id.tvNum2_Cnt)
                tvNum2_Cnt.setText(b2_all_cnt.toString())

                val tvNum2_Percent = requireView().findViewById<TextView>(R.id.tvNum2_Percent)
                tvNum2_Percent.setText(b2_all_percent.toString() + "%")

                val tvNumB2_Cnt = requireView().findViewById<TextView>(R.id.tvNumB2_Cnt)
                tvNumB2_Cnt.setText(b2_except_cnt.toString())

                val tvNumB2_Percent = requireView().findViewById<TextView>(R.id.tvNumB2_Percent)
                tvNumB2_Percent.setText(b2_except_percent.toString() + "%")


                val tvNum3 = requireView().findViewById<TextView>(R.id.tvNum3)
                tvNum3.setText(b3.toString())

                val tvNum3_Cnt = requireView().findViewById<TextView>(R.id.tvNum3_Cnt)
                tvNum3_Cnt.setText(b3_all_cnt.toString())

                val tvNum3_Percent = requireView().findViewById<TextView>(R.id.tvNum3_Percent)
                tvNum3_Percent.setText(b3_all_percent.toString() + "%")

                val tvNumB3_Cnt = requireView().findViewById<TextView>(R.id.tvNumB3_Cnt)
                tvNumB3_Cnt.setText(b3_except_cnt.toString())

                val tvNumB3_Percent = requireView().findViewById<TextView>(R.id.tvNumB3_Percent)
                tvNumB3_Percent.setText(b3_except_percent.toString() + "%")


                val tvNum4 = requireView().findViewById<TextView>(R.id.tvNum4)
                tvNum4.setText(b4.toString())

                val tvNum4_Cnt = requireView().findViewById<TextView>(R.id.tvNum4_Cnt)
                tvNum4_Cnt.setText(b4_all_cnt.toString())

                val tvNum4_Percent = requireView().findViewById<TextView>(R.id.tvNum4_Percent)
                tvNum4_Percent.setText(b4_all_percent.toString() + "%")

                val tvNumB4_Cnt = requireView().findViewById<TextView>(R.id.tvNumB4_Cnt)
                tvNumB4_Cnt.setText(b4_except_cnt.toString())

                val tvNumB4_Percent = requireView().findViewById<TextView>(R.id.tvNumB4_Percent)
                tvNumB4_Percent.setText(b4_except_percent.toString() + "%")


                val tvNum5 = requireView().findViewById<TextView>(R.id.tvNum5)
                tvNum5.setText(b5.toString())

                val tvNum5_Cnt = requireView().findViewById<TextView>(R.id.tvNum5_Cnt)
                tvNum5_Cnt.setText(b5_all_cnt.toString())

                val tvNum5_Percent = requireView().findViewById<TextView>(R.id.tvNum5_Percent)
                tvNum5_Percent.setText(b5_all_percent.toString() + "%")

                val tvNumB5_Cnt = requireView().findViewById<TextView>(R.id.tvNumB5_Cnt)
                tvNumB5_Cnt.setText(b5_except_cnt.toString())

                val tvNumB5_Percent = requireView().findViewById<TextView>(R.id.tvNumB5_Percent)
                tvNumB5_Percent.setText(b5_except_percent.toString() + "%")


                val tvNum6 = requireView().findViewById<TextView>(R.id.tvNum6)
                tvNum6.setText(b6.toString())

                val tvNum6_Cnt = requireView().findViewById<TextView>(R.id.tvNum6_Cnt)
                tvNum6_Cnt.setText(b6_all_cnt.toString())

                val tvNum6_Percent = requireView().findViewById<TextView>(R.id.tvNum6_Percent)
                tvNum6_Percent.setText(b6_all_percent.toString() + "%")

                val tvNumB6_Cnt = requireView().findViewById<TextView>(R.id.tvNumB6_Cnt)
                tvNumB6_Cnt.setText(b6_except_cnt.toString())

                val tvNumB6_Percent = requireView().findViewById<TextView>(R.id.tvNumB6_Percent)
                tvNumB6_Percent.setText(b6_except_percent.toString() + "%")


                // Slot 7 takes the L7 ball and its own columns.
                val tvNum7 = requireView().findViewById<TextView>(R.id.tvNum7)
                tvNum7.setText(l7.toString())

                val tvNum7_Cnt = requireView().findViewById<TextView>(R.id.tvNum7_Cnt)
                tvNum7_Cnt.setText(l7_all_cnt.toString())

                val tvNum7_Percent = requireView().findViewById<TextView>(R.id.tvNum7_Percent)
                tvNum7_Percent.setText(l7_all_percent.toString() + "%")

                val tvNumB7_Cnt = requireView().findViewById<TextView>(R.id.tvNumB7_Cnt)
                tvNumB7_Cnt.setText(l7_except_cnt.toString())

                val tvNumB7_Percent = requireView().findViewById<TextView>(R.id.tvNumB7_Percent)
                tvNumB7_Percent.setText(l7_except_percent.toString() + "%")


                // Recorded last, so mLastNum changes only after the row has been read and painted
                // without an exception.
                mLastNum = num
            }
            cur.close()
            cls.WriteLog("GetLastLottoDataLocal : 데이터 셋팅 종료")

        }catch (e: NumberFormatException) {
            // Only NumberFormatException is caught here. Any other exception leaves the method
            // after the finally block has closed the database.
            val err = "ERROR : " + e.toString()
        } finally { //반드시 닫는다.
            cls.WriteLog("GetLastLottoDataLocal DB CLOSE")
            sqlDB.close()
        }
    }

    /**
     * Reads MAX(NUM) from KLT_SOTITION_INFO into mLocalMaxNum. The aggregate always yields a
     * single row, so the loop assigns the value once.
     */
    fun GetLastLottoDataNumLocal()
    {
        val myDBHelper = DbHelper(mContext)
        var sqlDB = myDBHelper.writableDatabase
        cls.WriteLog("GetLastLottoDataNumLocal DB OPEN")

        try {
            // The alias NUM lets getColumnIndex find the aggregate column by that name.
            val cur = sqlDB.rawQuery("SELECT MAX(NUM) NUM FROM KLT_SOTITION_INFO", null)

            val numcol = cur.getColumnIndex("NUM")

            while (cur.moveToNext()) {
                mLocalMaxNum = cur.getInt(numcol)
            }
            cur.close()
            cls.WriteLog("HERE mLocalMaxNum : " + mLocalMaxNum.toString())
        }
        catch (e: NumberFormatException) {
        } finally { //반드시 닫는다.
            cls.WriteLog("GetLastLottoDataNumLocal DB CLOSE")
            sqlDB.close()

        }
    }

    /**
     * Requests the draw list asynchronously. enqueue returns at once, so onActivityCreated
     * finishes while the reply is handled later on an OkHttp worker thread rather than the UI
     * thread.
     */
    fun GetLastLottoDataServer(MaxNum: Int, mProgress: ProgressDialog)
    {
        try {
            val client = OkHttpClient()
            // MaxNum goes in the NUM header, REQ carries a fixed request code, and the B1..B6
            // headers are sent empty.
            val request = Request.Builder()
                    .addHeader("REQ","SortitionHis41265878")
                    .addHeader("NUM",MaxNum.toString())
                    .addHeader("B1","")
                    .addHeader("B2","")
                    .addHeader("B3","")
                    .addHeader("B4","")
                    .addHeader("B5","")
                    .addHeader("B6","")
                    .url(url)
                    .build()

            // 작성한 request를 전송해서 받아온 응답을 response 변수에 입력합니다.
            client.newCall(request).enqueue(object: Callback {
                //응답이 실패했을 경우 아래 메소드를 실행시킵니다.
                override fun onFailure(call: Call, e: IOException) {
                    // 통신 오류, response를 받지 못하였을 경우
                    // 작성한 함수를 호출해서 오류 사실을 전달
                    cls.WriteLog("ERROR : " + e.message)
                    // Dismisses the dialog first, then binds the list from local rows on the UI
                    // thread, so the search button still works without the update.
                    mProgress.dismiss()
                    activity?.runOnUiThread { DialogListListner() }
                }
                override fun onResponse(call: Call?, response: Response?) {
                    try {
                    cls.WriteLog("GetLottoList - SERVER 데이터 수신 성공")
                    // A null response or body turns result into the text "null", whose parse fails
                    // and lands in the catch below.
                    var result = response?.body()?.string()
                    // The reply is JSON wrapped in a span element with id lblRtn. Stripping the
                    // opening and closing tags leaves text that JsonParser can read.
                    result = result.toString().replace("<span id=\"lblRtn\">","").replace("</span>","")
                    cls.WriteLog("result : " + result)

                    val gson = GsonBuilder().create() //인수에 Gson을 설정할 수도 있다
                    // Only the RTN_DATA member is mapped. A missing member makes Gson return null
                    // for ret, so ret.BALL_DATA throws and the catch treats the reply as a
                    // failure.
                    val ret = gson.fromJson(JsonParser().parse(result).asJsonObject.get("RTN_DATA"), SortitionInfo::class.java)
                    // cv1 is emptied here and again for each row in SaveLastLottoData.
                    cv1.clear()

                    // An empty BALL_DATA gives the range 0..-1, which has no steps. mGoSave is
                    // still set, so the save deletes rows above mLocalMaxNum without adding any.
                    for (n in 0..(ret.BALL_DATA.size-1)) {
                        // NUM and SORTITION_DATE are appended in the same step, which keeps the
                        // two lists aligned.
                        mar_Num.add(ret.BALL_DATA[n].NUM.toString())
                        mar_SortitionDate.add(ret.BALL_DATA[n].SORTITION_DATE.toString())
                        cls.WriteLog("ContentValue : " + ret.BALL_DATA[n].NUM.toString() + " , " + ret.BALL_DATA[n].SORTITION_DATE.toString())
                    }
                    // Set before the timer starts, so its first tick, which runs without delay,
                    // already sees the flag.
                    mGoSave = 1
                    cls.WriteLog("데이터 저장을 판단을 Timer 시작")
                    checkTimer(mProgress)
                    } catch (e: Exception) {
                        // An error page, an empty body or a reply of another shape is a failure.
                        onFailure(call!!, IOException(e))
                    }
                }
            })
        }
        catch (e: NumberFormatException) {
            // Reached only if building or enqueuing the request throws NumberFormatException;
            // network errors go to onFailure instead.
            cls.WriteLog(e.message.toString())
        }
    }

    /**
     * Replaces every KLT_SOTITION_INFO row above MaxNum with the fetched draws. It is called from
     * the timer thread, off the UI thread.
     */
    fun SaveLastLottoData(MaxNum:Int)
    {
        val myDBHelper = DbHelper(mContext)
        var sqlDB = myDBHelper.writableDatabase
        cls.WriteLog("SaveLastLottoData DB OPEN")
        try {

            // MaxNum is joined into the SQL text, while 0 is bound for the ?. Example: MaxNum 895
            // deletes rows 896 and above, except a row whose NUM is 0, so a repeated save cannot
            // leave duplicates above the old maximum.
            var sSql = "DELETE FROM KLT_SOTITION_INFO WHERE NUM>" + MaxNum + " AND NUM!=?"
            sqlDB.execSQL(sSql, arrayOf(0))
            cls.WriteLog("KLT_SOTITION_INFO : 기존 데이터 삭제 완료")
            cls.WriteLog("sql = " + sSql)

            // Rows are inserted in the order the server sent them. insert reports a failed row by
            // returning -1 rather than throwing, so one bad row does not stop the loop.
            for (n in 0..(mar_Num.size-1)) {
                cv1.clear()
                cv1.put("NUM",mar_Num[n].toString())
                cv1.put("SORTITION_DATE",mar_SortitionDate[n].toString())
                sqlDB.insert("KLT_SOTITION_INFO", null, cv1)
            }

            cls.WriteLog("KLT_SOTITION_INFO : 신규 데이터 입력 완료")

        }catch (e: NumberFormatException) {
        } finally { //반드시 닫는다.
            sqlDB.close()
            cls.WriteLog("SaveLastLottoData DB CLOSE")
        }
    }



    /**
     * Reads every KLT_SOTITION_INFO row into display labels and matching draw numbers, then hands
     * both arrays to a ListDialogClickListener on btnSearch. It touches views, so each caller here
     * runs it on the UI thread.
     */
    fun DialogListListner()
    {
        val myDBHelper = DbHelper(mContext)
        var sqlDB = myDBHelper.writableDatabase

        try {

            // DESC puts the newest draw first in the list.
            val cur = sqlDB.rawQuery("SELECT NUM,SORTITION_DATE FROM KLT_SOTITION_INFO ORDER BY NUM DESC", null)

            val Numcol = cur.getColumnIndex("NUM")
            val Sortitioncol = cur.getColumnIndex("SORTITION_DATE")

            cls.WriteLog("cur.count.toString() : " + cur.count.toString())
            // Both arrays are sized by cur.count, so index n stays in range while the loop fills
            // one slot per row.
            val listAry = arrayOfNulls<String>(cur.count)
            val listNumAry = arrayOfNulls<String>(cur.count)



            var n = 0
            while (cur.moveToNext()) {
                val num = cur.getString(Numcol)
                val Sortition = cur.getString(Sortitioncol)
                // SORTITION_DATE must hold at least eight characters in yyyyMMdd order. Example:
                // draw 900 dated "20200104" becomes "900회차 당첨결과 (2020.01.04)".
                val listItem = num.toString() + "회차 당첨결과 (" + Sortition.substring(0,4) + "." + Sortition.substring(4,6) + "." + Sortition.substring(6,8) + ")"
                cls.WriteLog("Here 5 , listItemText : " + listItem)
                listAry[n] = listItem
                // listNumAry[n] holds the draw number behind listAry[n], and the listener receives
                // both arrays in that order.
                listNumAry[n] = num.toString()
                n++
            }
            cur.close()

            var btnSearch = requireView().findViewById<Button>(R.id.btnSearch)

            // Each call replaces any earlier listener, so rebinding after a save shows the new
            // list.
            btnSearch.setOnClickListener(ListDialogClickListener(this, listAry, listNumAry))

        }catch (e: NumberFormatException) {
            cls.WriteLog(e.message.toString())
        } finally { //반드시 닫는다.
            sqlDB.close()
        }
    }


    /**
     * Polls on a Timer thread until it sees the flag set by the response, saves the draws there,
     * then finishes on the UI thread.
     */
    private fun checkTimer(mProgress: ProgressDialog): Unit
    {
        // kotlin.concurrent.timer creates a new Timer thread and runs the block at once, then
        // every 500 ms.
        timerTask = kotlin.concurrent.timer(period = 500) {
            if (mGoSave == 1) {
                // Cleared before the save, so later ticks that fire before the UI runnable cancels
                // the timer do not save a second time.
                mGoSave = 0
                // The save uses mLocalMaxNum as it was read before the fetch, which is the same
                // value sent in the NUM header.
                SaveLastLottoData(mLocalMaxNum)
                activity?.runOnUiThread(Runnable{
                    mProgress.dismiss()
                    // Runs on the main thread, since it fills the views.
                    GetLastLottoDataLocal()
                    DialogListListner()
                    // cancel() resolves to the TimerTask of the enclosing timer block and stops
                    // this task; timerTask?.cancel() then stops the Timer itself.
                    cancel()
                    timerTask?.cancel()
                })
            }
        }
    }

    /**
     * Shows one draw by its number: local data if KLT_LOTTO_DATA has that draw, otherwise a server
     * request.
     */
    fun GetSelectSotitionData(num:String)
    {
        var sRtn = GetSelectSotitionDataLocal(num)
        cls.WriteLog("sRtn : " + sRtn)

        if (sRtn=="Local")
        {
            // Both frequency reads use the mB1..mL7 values that the local read has just set, so
            // they must follow it.
            GetSimpleFrequecyInfoLocal1()
            GetSimpleFrequecyInfoLocal2()
        }
        else {
            // The server path passes this fragment and the number to SelectDataCallback.
            GetSelectSotitionDataServer(num)
        }
    }

    /**
     * Paints the requested draw from KLT_LOTTO_DATA and returns "Local", or returns "SERVER" when
     * no row matches. The balls are also copied into mB1..mL7.
     */
    fun GetSelectSotitionDataLocal(num:String): String
    {
        val myDBHelper = DbHelper(mContext)
        var sqlDB = myDBHelper.writableDatabase
        cls.WriteLog("GetSelectSotitionData DB OPEN")

        var iNum = 0
        var sortition_date: String = ""
        var b1 = 0
        var b2 = 0
        var b3 = 0
        var b4 = 0
        var b5 = 0
        var b6 = 0
        var l7 = 0
        var no1_people: String = ""
        var no1_price: String = ""
        var no2_people: String = ""
        var no2_price: String = ""
        var no3_people: String = ""
        var no3_price: String = ""
        var no4_people: String = ""
        var no4_price: String = ""
        var no5_people: String = ""
        var no5_price: String = ""
        var no1_auto: String = ""
        var no1_manual: String = ""
        var no1_half: String = ""

        // Any failure while reading leaves the result as "Local"
        var sRtn = "Local"
        var cur: Cursor
        try {

            // num is bound as a query argument rather than joined into the SQL text.
            cur = sqlDB.rawQuery("SELECT * FROM KLT_LOTTO_DATA WHERE NUM = ?", arrayOf(num))

            val numcol = cur.getColumnIndex("NUM")
            val sortition_datecol = cur.getColumnIndex("SORTITION_DATE")
            val b1col = cur.getColumnIndex("B1")
            val b2col = cur.getColumnIndex("B2")
            val b3col = cur.getColumnIndex("B3")
            val b4col = cur.getColumnIndex("B4")
            val b5col = cur.getColumnIndex("B5")
            val b6col = cur.getColumnIndex("B6")
            val l7col = cur.getColumnIndex("L7")
            val no1_peoplecol = cur.getColumnIndex("NO1_PEOPLE")
            val no1_pricecol = cur.getColumnIndex("NO1_PRICE")
            val no2_peoplecol = cur.getColumnIndex("NO2_PEOPLE")
            val no2_pricecol = cur.getColumnIndex("NO2_PRICE")
            val no3_peoplecol = cur.getColumnIndex("NO3_PEOPLE")
            val no3_pricecol = cur.getColumnIndex("NO3_PRICE")
            val no4_peoplecol = cur.getColumnIndex("NO4_PEOPLE")
            val no4_pricecol = cur.getColumnIndex("NO4_PRICE")
            val no5_peoplecol = cur.getColumnIndex("NO5_PEOPLE")
            val no5_pricecol = cur.getColumnIndex("NO5_PRICE")
            val no1_autocol = cur.getColumnIndex("NO1_AUTO")
            val no1_manualcol = cur.getColumnIndex("NO1_MANUAL")
            val no1_halfcol = cur.getColumnIndex("NO1_HALF")

            // An empty result is the only case that changes the answer to "SERVER"; any matching
            // row is painted.
            if (cur.count > 0) {
                cls.WriteLog("GetSelectSotitionDataLocal 선택회차 당첨 정보 설정 form Local")

                while (cur.moveToNext()) {
                    iNum = cur.getInt(numcol)
                    sortition_date = cur.getString(sortition_datecol)
                    b1 = cur.getInt(b1col)
                    b2 = cur.getInt(b2col)
                    b3 = cur.getInt(b3col)
                    b4 = cur.getInt(b4col)
                    b5 = cur.getInt(b5col)
                    b6 = cur.getInt(b6col)
                    l7 = cur.getInt(l7col)
                    no1_people = cur.getString(no1_peoplecol)
                    no1_price = cur.getString(no1_pricecol)
                    no2_people = cur.getString(no2_peoplecol)
                    no2_price = cur.getString(no2_pricecol)
                    no3_people = cur.getString(no3_peoplecol)
                    no3_price = cur.getString(no3_pricecol)
                    no4_people = cur.getString(no4_peoplecol)
                    no4_price = cur.getString(no4_pricecol)
                    no5_people = cur.getString(no5_peoplecol)
                    no5_price = cur.getString(no5_pricecol)
                    no1_auto = cur.getString(no1_autocol)
                    no1_manual = cur.getString(no1_manualcol)
                    no1_half = cur.getString(no1_halfcol)

                    // Copied into fields for GetSimpleFrequecyInfoLocal1 and 2, which run after
                    // this method returns.
                    mB1=b1
                    mB2=b2
                    mB3=b3
                    mB4=b4
                    mB5=b5
                    mB6=b6
                    mL7=l7


                    val b1Ads = requireView().findViewById<ImageView>(R.id.ivB1)
                    ChgImg(b1Ads, b1)

                    val b2Search = requireView().findViewById<ImageView>(R.id.ivB2)
                    ChgImg(b2Search, b2)

                    val b3Search = requireView().findViewById<ImageView>(R.id.ivB3)
                    ChgImg(b3Search, b3)

                    val b4Search = requireView().findViewById<ImageView>(R.id.ivB4)
                    ChgImg(b4Search, b4)

                    val b5Search = requireView().findViewById<ImageView>(R.id.ivB5)
                    ChgImg(b5Search, b5)

                    val b6Search = requireView().findViewById<ImageView>(R.id.ivB6)
                    ChgImg(b6Search, b6)

                    val l7Search = requireView().findViewById<ImageView>(R.id.ivL7)
                    ChgImg(l7Search, l7)

                    val no1PeopleWon = requireView().findViewById<TextView>(R.id.tvNo1People)
                    no1PeopleWon.setText(no1_people + " 명")

                    val no1_priceWon = requireView().findViewById<TextView>(R.id.tvNo1Price)
                    no1_priceWon.setText(no1_price + " 원")

                    val no2_peopleWon = requireView().findViewById<TextView>(R.id.tvNo2People)
                    no2_peopleWon.setText(no2_people + " 명")

                    val no2_priceWon = requireView().findViewById<TextView>(R.id.tvNo2Price)
                    no2_priceWon.setText(no2_price + " 원")

                    val no3_peopleWon = requireView().findViewById<TextView>(R.id.tvNo3People)
                    no3_peopleWon.setText(no3_people + " 명")

                    val no3_priceWon = requireView().findViewById<TextView>(R.id.tvNo3Price)
                    no3_priceWon.setText(no3_price + " 원")

                    val no4_peopleWon = requireView().findViewById<TextView>(R.id.tvNo4People)
                    no4_peopleWon.setText(no4_people + " 명")

                    val no4_priceWon = requireView().findViewById<TextView>(R.id.tvNo4Price)
                    no4_priceWon.setText(no4_price + " 원")

                    val no5_peopleWon = requireView().findViewById<TextView>(R.id.tvNo5People)
                    no5_peopleWon.setText(no5_people + " 명")

                    val no5_priceWon = requireView().findViewById<TextView>(R.id.tvNo5Price)
                    no5_priceWon.setText(no5_price + " 원")


                    val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
                    tvTitle.setText(iNum.toString() + "회차 당첨 결과 ( " + sortition_date + " )")

                    val tvNo1Select = requireView().findViewById<TextView>(R.id.tvNo1Select)
                    tvNo1Select.setText("1등 당첨자 : 자동 " + no1_auto + "명 , 수동 " + no1_manual + "명 , 반자동 " + no1_half + "명")
                }
            } else {
                sRtn = "SERVER"
            }
            cur.close()
        }
        catch (e: NumberFormatException) {
        } finally { //반드시 닫는다.
            cls.WriteLog("GetLastLottoDataNumLocal DB CLOSE")
            sqlDB.close()
            // Because this return sits in finally, it replaces any exception thrown in the try
            // block with the current sRtn.
            return sRtn
        }
    }

    /**
     * Asks urlHome for one draw. The REQ header carries a fixed code and NUM carries the draw
     * number, and SelectDataCallback handles the reply on an OkHttp thread.
     */
    fun GetSelectSotitionDataServer(num:String)
    {
        val client = OkHttpClient()
        val request = Request.Builder()
                .addHeader("REQ","H6584122")
                .addHeader("NUM",num.toString())
                .addHeader("B1","")
                .addHeader("B2","")
                .addHeader("B3","")
                .addHeader("B4","")
                .addHeader("B5","")
                .addHeader("B6","")
                .url(urlHome)
                .build()
        cls.WriteLog("request : " + request.toString())
        client.newCall(request).enqueue(SelectDataCallback(this, num))
    }

    /**
     * Replaces the KLT_LOTTO_DATA row for num with the contents of cv1His.
     */
    fun SaveKltLottoDataByNum(num:String)
    {
        val myDBHelper = DbHelper(mContext)
        var sqlDB = myDBHelper.writableDatabase
        cls.WriteLog("SaveKltLottoDataByNum DB OPEN")
        try {

            // Both values are bound: num for NUM=? and 0 for NUM!=?, so a num of "0" deletes
            // nothing. Example: num "900" removes the old row 900 before the insert, which leaves
            // one row per draw.
            var sSql = "DELETE FROM KLT_LOTTO_DATA WHERE NUM=? AND NUM!=?"
            sqlDB.execSQL(sSql, arrayOf<Any>(num, 0))
            cls.WriteLog("KLT_LOTTO_DATA : 기존 데이터 삭제 완료")
            cls.WriteLog("sql = " + sSql)

            // cv1His is inserted as it stands; this method neither fills nor clears it.
            sqlDB.insert("KLT_LOTTO_DATA", null, cv1His)

            cls.WriteLog("SaveKltLottoDataByNum : 신규 데이터 입력 완료")

        }catch (e: NumberFormatException) {
        } finally { //반드시 닫는다.
            sqlDB.close()
            cls.WriteLog("SaveLastLottoDataServer DB CLOSE")
        }
    }

    /**
     * Fills ball slots 1 to 6 with frequency figures from KLT_FREQUENCY_SIMPLE for mB1..mB6.
     */
    fun GetSimpleFrequecyInfoLocal1()
    {

        val myDBHelper = DbHelper(mContext)
        var sqlDB = myDBHelper.writableDatabase

        cls.WriteLog("GetSimpleFrequecyInfoLocal1 DB OPEN")

        try {

            // The six numbers are joined into the IN list, and rows come back sorted by BALL_NUM.
            // Slots therefore show the balls in ascending order whatever order mB1..mB6 hold, and
            // a number listed twice is returned only once.
            val cur = sqlDB.rawQuery("SELECT * FROM KLT_FREQUENCY_SIMPLE WHERE BALL_NUM IN (" + mB1 + "," + mB2 + "," + mB3 + "," + mB4 + "," + mB5 + "," + mB6 +") ORDER BY BALL_NUM " , null)


            val BallNumcol = cur.getColumnIndex("BALL_NUM")
            val Btypecol = cur.getColumnIndex("B_TYPE")
            val Cntcol = cur.getColumnIndex("CNT")
            val B_Percentcol = cur.getColumnIndex("B_PERCENT")

            // n counts the rows read. Each ball is expected to have two rows, so rows 1 and 2 go
            // to slot 1, rows 3 and 4 to slot 2, and so on up to rows 11 and 12 for slot 6.
            var n = 0
            while (cur.moveToNext()) {
                val BallNum = cur.getString(BallNumcol)
                val Btype = cur.getString(Btypecol)
                val Cnt = cur.getString(Cntcol)
                val B_Percent = cur.getString(B_Percentcol)
                n++
                cls.WriteLog("i : " + n + " , BALL_NUM : " + BallNum + " , B_TYPE : " + Btype + " , CNT : " + Cnt + " , B_PERCENT : " + B_Percent + " ")

                // Example: balls 3 and 11 give rows (3,B), (3,other), (11,B), (11,other); rows 1
                // and 2 fill slot 1 and rows 3 and 4 fill slot 2. A ball with only one row shifts
                // every later ball into the wrong pair, and rows past 12 match no branch.
                when (n) {
                    1,2 -> {
                        var tvNum1 = requireView().findViewById<TextView>(R.id.tvNum1)
                        tvNum1.setText(BallNum)

                        // A B_TYPE of "B" goes to the tvNumB fields and any other value to the
                        // tvNum fields, so the order of a ball's two rows does not matter.
                        if (Btype=="B") {
                            var tvNumB1_Cnt = requireView().findViewById<TextView>(R.id.tvNumB1_Cnt)
                            tvNumB1_Cnt.setText(Cnt)

                            var tvNumB1_Percent = requireView().findViewById<TextView>(R.id.tvNumB1_Percent)
                            // This percent suffix is " %" with a space, while
                            // GetLastLottoDataLocal appends "%" without one.
                            tvNumB1_Percent.setText(B_Percent + " %")
                        }
                        else
                        {
                            var tvNum1_Cnt = requireView().findViewById<TextView>(R.id.tvNum1_Cnt)
                            tvNum1_Cnt.setText(Cnt)

                            var tvNum1_Percent = requireView().findViewById<TextView>(R.id.tvNum1_Percent)
                            tvNum1_Percent.setText(B_Percent + " %")

                        }
                    }
                    3, 4 -> {
                        val tvNum2 = requireView().findViewById<TextView>(R.id.tvNum2)
                        tvNum2.setText(BallNum)

                        if (Btype=="B") {
                            var tvNumB2_Cnt = requireView().findViewById<TextView>(R.id.tvNumB2_Cnt)
                            tvNumB2_Cnt.setText(Cnt)

                            var tvNumB2_Percent = requireView().findViewById<TextView>(R.id.tvNumB2_Percent)
                            tvNumB2_Percent.setText(B_Percent + " %")
                        }
                        else
                        {
                            var tvNum2_Cnt = requireView().findViewById<TextView>(R.id.tvNum2_Cnt)
                            tvNum2_Cnt.setText(Cnt)

                            var tvNum2_Percent = requireView().findViewById<TextView>(R.id.tvNum2_Percent)
                            tvNum2_Percent.setText(B_Percent + " %")

                        }
                    }
                    5, 6 -> {
                        val tvNum3 = requireView().findViewById<TextView>(R.id.tvNum3)
                        tvNum3.setText(BallNum)

                        if (Btype=="B") {
                            var tvNumB3_Cnt = requireView().findViewById<TextView>(R.id.tvNumB3_Cnt)
                            tvNumB3_Cnt.setText(Cnt)

                            var tvNumB3_Percent = requireView().findViewById<TextView>(R.id.tvNumB3_Percent)
                            tvNumB3_Percent.setText(B_Percent + " %")
                        }
                        else
                        {
                            var tvNum3_Cnt = requireView().findViewById<TextView>(R.id.tvNum3_Cnt)
                            tvNum3_Cnt.setText(Cnt)

                            var tvNum3_Percent = requireView().findViewById<TextView>(R.id.tvNum3_Percent)
                            tvNum3_Percent.setText(B_Percent + " %")

                        }
                    }
                    7, 8 -> {
                        val tvNum4 = requireView().findViewById<TextView>(R.id.tvNum4)
                        tvNum4.setText(BallNum)

                        if (Btype=="B") {
                            var tvNumB4_Cnt = requireView().findViewById<TextView>(R.id.tvNumB4_Cnt)
                            tvNumB4_Cnt.setText(Cnt)

                            var tvNumB4_Percent = requireView().findViewById<TextView>(R.id.tvNumB4_Percent)
                            tvNumB4_Percent.setText(B_Percent + " %")
                        }
                        else
                        {
                            var tvNum4_Cnt = requireView().findViewById<TextView>(R.id.tvNum4_Cnt)
                            tvNum4_Cnt.setText(Cnt)

                            var tvNum4_Percent = requireView().findViewById<TextView>(R.id.tvNum4_Percent)
                            tvNum4_Percent.setText(B_Percent + " %")

                        }
                    }
                    9, 10 -> {
                        val tvNum5 = requireView().findViewById<TextView>(R.id.tvNum5)
                        tvNum5.setText(BallNum)

                        if (Btype=="B") {
                            var tvNumB5_Cnt = requireView().findViewById<TextView>(R.id.tvNumB5_Cnt)
                            tvNumB5_Cnt.setText(Cnt)

                            var tvNumB5_Percent = requireView().findViewById<TextView>(R.id.tvNumB5_Percent)
                            tvNumB5_Percent.setText(B_Percent + " %")
                        }
                        else
                        {
                            var tvNum5_Cnt = requireView().findViewById<TextView>(R.id.tvNum5_Cnt)
                            tvNum5_Cnt.setText(Cnt)

                            var tvNum5_Percent = requireView().findViewById<TextView>(R.id.tvNum5_Percent)
                            tvNum5_Percent.setText(B_Percent + " %")

                        }
                    }
                    11, 12 -> {
                        val tvNum6 = requireView().findViewById<TextView>(R.id.tvNum6)
                        tvNum6.setText(BallNum)

                        if (Btype=="B") {
                            var tvNumB6_Cnt = requireView().findViewById<TextView>(R.id.tvNumB6_Cnt)
                            tvNumB6_Cnt.setText(Cnt)

                            var tvNumB6_Percent = requireView().findViewById<TextView>(R.id.tvNumB6_Percent)
                            tvNumB6_Percent.setText(B_Percent + " %")
                        }
                        else
                        {
                            var tvNum6_Cnt = requireView().findViewById<TextView>(R.id.tvNum6_Cnt)
                            tvNum6_Cnt.setText(Cnt)

                            var tvNum6_Percent = requireView().findViewById<TextView>(R.id.tvNum6_Percent)
                            tvNum6_Percent.setText(B_Percent + " %")

                        }
                    }
                }
            }
            cur.close()
        }
        catch (e: NumberFormatException) {
        } finally { //반드시 닫는다.
            cls.WriteLog("GetSimpleFrequecyInfoLocal1 DB CLOSE")
            sqlDB.close()

        }
    }

    /**
     * Applies the same row-pair mapping as GetSimpleFrequecyInfoLocal1 to the single mL7 ball,
     * filling slot 7.
     */
    fun GetSimpleFrequecyInfoLocal2()
    {

        val myDBHelper = DbHelper(mContext)
        var sqlDB = myDBHelper.writableDatabase

        cls.WriteLog("GetSimpleFrequecyInfoLocal2 DB OPEN")

        try {

            // mL7 is joined into the SQL text, and only rows 1 and 2 have a branch, so at most two
            // rows reach the views.
            val cur = sqlDB.rawQuery("SELECT * FROM KLT_FREQUENCY_SIMPLE WHERE BALL_NUM =" + mL7 , null)


            val BallNumcol = cur.getColumnIndex("BALL_NUM")
            val Btypecol = cur.getColumnIndex("B_TYPE")
            val Cntcol = cur.getColumnIndex("CNT")
            val B_Percentcol = cur.getColumnIndex("B_PERCENT")

            var n = 0
            while (cur.moveToNext()) {
                val BallNum = cur.getString(BallNumcol)
                val Btype = cur.getString(Btypecol)
                val Cnt = cur.getString(Cntcol)
                val B_Percent = cur.getString(B_Percentcol)
                n++
                cls.WriteLog("i : " + n + " , BALL_NUM : " + BallNum + " , B_TYPE : " + Btype + " , CNT : " + Cnt + " , B_PERCENT : " + B_Percent + " ")

                when (n) {
                    1,2 -> {
                        var tvNum7 = requireView().findViewById<TextView>(R.id.tvNum7)
                        tvNum7.setText(BallNum)

                        if (Btype=="B") {
                            var tvNumB7_Cnt = requireView().findViewById<TextView>(R.id.tvNumB7_Cnt)
                            tvNumB7_Cnt.setText(Cnt)

                            var tvNumB7_Percent = requireView().findViewById<TextView>(R.id.tvNumB7_Percent)
                            tvNumB7_Percent.setText(B_Percent + " %")
                        }
                        else
                        {
                            var tvNum7_Cnt = requireView().findViewById<TextView>(R.id.tvNum7_Cnt)
                            tvNum7_Cnt.setText(Cnt)

                            var tvNum7_Percent = requireView().findViewById<TextView>(R.id.tvNum7_Percent)
                            tvNum7_Percent.setText(B_Percent + " %")

                        }
                    }
                }
            }
            cur.close()
        }
        catch (e: NumberFormatException) {
        } finally { //반드시 닫는다.
            cls.WriteLog("GetSimpleFrequecyInfoLocal2 DB CLOSE")
            sqlDB.close()

        }
    }

    /**
     * Posts a ChgImgRunnable built from inum and iv to the UI thread. activity!! throws if the
     * fragment is detached when this is called.
     */
    fun ChgImg(iv: ImageView,inum : Int)
    {
        activity!!.runOnUiThread(ChgImgRunnable(inum, iv))
    }

}
