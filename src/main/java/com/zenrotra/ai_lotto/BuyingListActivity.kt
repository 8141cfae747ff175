/*
 * Shows the user's stored lottery purchases as a list and marks how each purchased line compares
 * with the latest draw stored on the device. onCreate first reads the latest draw and its prize
 * amounts from KLT_DATA into the mLast and mNO fields. GetData then fills a set of parallel lists
 * from the purchases joined with each round's draw result, and both are handed to MyCustomAdapter,
 * which renders one row per purchased line. The adapter keeps the same list objects but copies the
 * draw strings once, so both loads must finish before it is built. onStart loads an interstitial
 * ad that onBackPressed shows, if it is ready, as the screen closes.
 */
package com.zenrotra.ai_lotto

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class BuyingListActivity : AppCompatActivity() {
    var cls = clsComm()
    val url = cls.GetUrl("BuyingList")
    val LogYN = "N"

// Numberial Data  시작

    var mBuyNum = ArrayList<String>()
    /**
     * Parallel lists filled by GetData: index i in every list describes the same purchased line,
     * so they must always grow together. The Hit_Ynl lists hold the per-ball flag read from the
     * purchase table, and mBuyNum holds either the round header text or an empty string.
     */
    var mB1 = ArrayList<Int>()
    var mB1_Hit_Ynl = ArrayList<String>()
    var mB2 = ArrayList<Int>()
    var mB2_Hit_Ynl = ArrayList<String>()
    var mB3 = ArrayList<Int>()
    var mB3_Hit_Ynl = ArrayList<String>()
    var mB4 = ArrayList<Int>()
    var mB4_Hit_Ynl = ArrayList<String>()
    var mB5 = ArrayList<Int>()
    var mB5_Hit_Ynl = ArrayList<String>()
    var mB6 = ArrayList<Int>()
    var mB6_Hit_Ynl = ArrayList<String>()
    var mBUY_RESULT = ArrayList<String>()
    var mBUY_RESULT_PRIZE = ArrayList<String>()


    /**
     * Latest draw from KLT_DATA: the round number, the six main balls and the bonus ball in
     * mLastL7, all kept as strings. They stay empty when the table has no rows.
     */
    var mLastLottoNum:String = ""
    var mLastB1:String = ""
    var mLastB2:String = ""
    var mLastB3:String = ""
    var mLastB4:String = ""
    var mLastB5:String = ""
    var mLastB6:String = ""
    var mLastL7:String = ""

    /**
     * Prize amounts for ranks 1 to 5 of that same draw, shown as they are in each row's result
     * text.
     */
    var mNO1_PRICE:String = ""
    var mNO2_PRICE:String = ""
    var mNO3_PRICE:String = ""
    var mNO4_PRICE:String = ""
    var mNO5_PRICE:String = ""


    /**
     * Created anew in every onStart; onBackPressed reads this lateinit field, so it relies on
     * onStart having run first.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buying_list)
        setTitle(R.string.title_BuyList)

        // Must run before the adapter is built, because the adapter copies these draw strings once
        // in its constructor and never reads them again.
        GetLocalLottoNumInfo()
        val lvLottoBuy = findViewById<ListView>(R.id.lvBuyNumber)
        // Fills the parallel lists that the adapter then holds by reference. No refresh call is
        // made here, so a later reload would not redraw the list by itself.
        GetData()
        val customAdapter = MyCustomAdapter(this,mLastLottoNum,mLastB1,mLastB2,mLastB3,mLastB4,mLastB5,mLastB6,mLastL7,mNO1_PRICE,mNO2_PRICE,mNO3_PRICE,mNO4_PRICE,mNO5_PRICE
                ,mBuyNum, mB1,mB1_Hit_Ynl,mB2,mB2_Hit_Ynl,mB3,mB3_Hit_Ynl,mB4,mB4_Hit_Ynl,mB5,mB5_Hit_Ynl,mB6,mB6_Hit_Ynl,mBUY_RESULT,mBUY_RESULT_PRIZE)
        lvLottoBuy.adapter = customAdapter

        // Tapping a row only writes the first two picks of that line to the log; position indexes
        // the same parallel lists the adapter reads.
        lvLottoBuy.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, v: View, position: Int, id: Long) {
                cls.WriteLog("B1 : "+mB1[position].toString() + " , B2 : "+mB2[position].toString())
            }
        }

    }
    override fun onStart() {
        super.onStart()

        // On each start MobileAds is initialised with the app id, then a fresh interstitial is
        // created and begins loading, so it may not be ready yet when back is pressed.
        val admob = clsAdmob()
        admob.mContext = this
        MobileAds.initialize(this, admob.GetAppId())

        mInterstitialAd = InterstitialAd(this)

        mInterstitialAd.adUnitId = admob.GetFullAdId()

        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    override fun onBackPressed() {
        try {
            // The ad is shown only if loading has finished; otherwise a debug line is logged and
            // nothing more happens.
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("msg1", "The interstitial wasn't loaded yet.")
            }
        } catch(e:NumberFormatException) {

        }finally {
            // Runs in every case, so the activity finishes whether or not an ad was shown.
            super.onBackPressed()
        }
    }
    /**
     * Reads every row of KLT_DATA but keeps only the last one read, because each row overwrites
     * the same fields. If the table has no rows, the fields stay empty, and getView then marks no
     * hits.
     */
    fun GetLocalLottoNumInfo() {

        val dbHelper = DbHelper(this)
        val db = dbHelper.writableDatabase
        var cursor: Cursor? = null
        try {
            // There is no ORDER BY, so which row is read last, and therefore kept, depends on the
            // order SQLite returns the rows in.
            cursor = db.rawQuery("SELECT * FROM KLT_DATA ", null)
            // Indexes are looked up once by name before the loop, so these column names must exist
            // in KLT_DATA for the reads below to work.
            val Num_idx = cursor.getColumnIndex("NUM")
            val b1_idx = cursor.getColumnIndex("B1")
            val b2_idx = cursor.getColumnIndex("B2")
            val b3_idx = cursor.getColumnIndex("B3")
            val b4_idx = cursor.getColumnIndex("B4")
            val b5_idx = cursor.getColumnIndex("B5")
            val b6_idx = cursor.getColumnIndex("B6")
            val l7_idx = cursor.getColumnIndex("L7")

            val NO1_PRICE_idx = cursor.getColumnIndex("NO1_PRICE")
            val NO2_PRICE_idx = cursor.getColumnIndex("NO2_PRICE")
            val NO3_PRICE_idx = cursor.getColumnIndex("NO3_PRICE")
            val NO4_PRICE_idx = cursor.getColumnIndex("NO4_PRICE")
            val NO5_PRICE_idx = cursor.getColumnIndex("NO5_PRICE")


            while (cursor.moveToNext()) {
                mLastLottoNum = cursor.getString(Num_idx)
                mLastB1 = cursor.getString(b1_idx)
                mLastB2 = cursor.getString(b2_idx)
                mLastB3 = cursor.getString(b3_idx)
                mLastB4 = cursor.getString(b4_idx)
                mLastB5 = cursor.getString(b5_idx)
                mLastB6 = cursor.getString(b6_idx)
                mLastL7 = cursor.getString(l7_idx)

                mNO1_PRICE = cursor.getString(NO1_PRICE_idx)
                mNO2_PRICE = cursor.getString(NO2_PRICE_idx)
                mNO3_PRICE = cursor.getString(NO3_PRICE_idx)
                mNO4_PRICE = cursor.getString(NO4_PRICE_idx)
                mNO5_PRICE = cursor.getString(NO5_PRICE_idx)

            }
            cursor.close()

            cls.WriteLog("GetLastLottoDataLocal1 : 데이터 셋팅 종료")
        }catch(e:NumberFormatException) {

        }
        finally {

            // Runs even when the catch fires, so the database opened above is always closed.
            db.close()
        }
    }


    /**
     * Loads every purchased line whose round has a stored draw result, one list entry per line,
     * and rebuilds the parallel lists from scratch.
     */
    fun GetData() {

        val dbHelper = DbHelper(this)
        val db = dbHelper.writableDatabase
        // The draw's balls are aliased RB1 to RL7 so that the plain names B1 to B6, looked up by
        // name below, resolve to the purchase table's columns.
        val query_str = "SELECT A.NUM , B.B1 RB1 , B.B2 RB2 , B.B3 RB3 , B.B4 RB4 , B.B5 RB5 , B.B6 RB6 , B.L7 RL7 , A.B1 , A.B1_HIT_YNL, A.B2 , A.B2_HIT_YNL , A.B3 , A.B3_HIT_YNL , A.B4 , A.B4_HIT_YNL, "
        var cursor: Cursor? = null
        // The INNER JOIN drops purchases whose round has no row in KLT_RESULT_NUM_DATA. Sorting by
        // round descending keeps the lines of one round next to each other, which the header logic
        // in the loop depends on, and the remaining keys order lines within a round by their
        // picks.
        cursor = db.rawQuery(query_str+"A.B5 ,A.B5_HIT_YNL, A.B6 ,A.B6_HIT_YNL , A.BUY_RESULT , A.BUY_RESULT_PRIZE FROM KLT_LOTTO_BUY_INFO A " +
                "INNER JOIN KLT_RESULT_NUM_DATA B " +
                "ON A.Num = B.Num " +
                "ORDER BY A.NUM DESC,A.B1,A.B2,A.B3,A.B4,A.B5,A.B6", null)
        val Num_idx = cursor.getColumnIndex("NUM")
        val Remote_B1_idx = cursor.getColumnIndex("RB1")
        val Remote_B2_idx = cursor.getColumnIndex("RB2")
        val Remote_B3_idx = cursor.getColumnIndex("RB3")
        val Remote_B4_idx = cursor.getColumnIndex("RB4")
        val Remote_B5_idx = cursor.getColumnIndex("RB5")
        val Remote_B6_idx = cursor.getColumnIndex("RB6")
        val Remote_L7_idx = cursor.getColumnIndex("RL7")
        val b1_idx = cursor.getColumnIndex("B1")
        val b1_Hit_Ynl_idx = cursor.getColumnIndex("B1_HIT_YNL")
        val b2_idx = cursor.getColumnIndex("B2")
        val b2_Hit_Ynl_idx = cursor.getColumnIndex("B2_HIT_YNL")
        val b3_idx = cursor.getColumnIndex("B3")
        val b3_Hit_Ynl_idx = cursor.getColumnIndex("B3_HIT_YNL")
        val b4_idx = cursor.getColumnIndex("B4")
        val b4_Hit_Ynl_idx = cursor.getColumnIndex("B4_HIT_YNL")
        val b5_idx = cursor.getColumnIndex("B5")
        val b5_Hit_Ynl_idx = cursor.getColumnIndex("B5_HIT_YNL")
        val b6_idx = cursor.getColumnIndex("B6")
        val b6_Hit_Ynl_idx = cursor.getColumnIndex("B6_HIT_YNL")

        val BUY_RESULT_idx = cursor.getColumnIndex("BUY_RESULT")
        val BUY_RESULT_PRIZE_idx = cursor.getColumnIndex("BUY_RESULT_PRIZE")

        // Holds the round number of the previous row and is used to detect where a new round
        // starts.
        var str = ""
        // Cleared first so that a repeated call does not append to rows that are already listed.
        mBuyNum.clear()
        mB1.clear()
        mB1_Hit_Ynl.clear()
        mB2.clear()
        mB2_Hit_Ynl.clear()
        mB3.clear()
        mB3_Hit_Ynl.clear()
        mB4.clear()
        mB4_Hit_Ynl.clear()
        mB5.clear()
        mB5_Hit_Ynl.clear()
        mB6.clear()
        mB6_Hit_Ynl.clear()
        mBUY_RESULT.clear()
        mBUY_RESULT_PRIZE.clear()

        while (cursor.moveToNext()) {
            // Only the first line of each round carries the header text with that round's winning
            // numbers; later lines of the same round get an empty string, which getView draws as a
            // 2-pixel spacer. Example: rounds 900, 900 and 899 give a header, an empty string and
            // a header.
            if(str == cursor.getString(Num_idx).toString()){
                mBuyNum.add("")
            }else{
                str = cursor.getString(Num_idx).toString()
                // The header reads the round, then the six drawn balls separated by two spaces,
                // then a comma and the bonus ball.
                mBuyNum.add("제 "+str+" 회 : "+cursor.getString(Remote_B1_idx).toString()+"  "+cursor.getString(Remote_B2_idx).toString()+"  "+cursor.getString(Remote_B3_idx).toString()+"  "+cursor.getString(Remote_B4_idx).toString()+"  "+cursor.getString(Remote_B5_idx).toString()+"  "
                        +cursor.getString(Remote_B6_idx).toString()+" , "+cursor.getString(Remote_L7_idx).toString())
            }
            // Picks are stored as Int so getView can compare them with the draw. Each column must
            // hold an integer string, since toInt throws on anything else and this method has no
            // catch.
            mB1.add(cursor.getString(b1_idx).toInt())
            mB1_Hit_Ynl.add(cursor.getString(b1_Hit_Ynl_idx).toString())
            mB2.add(cursor.getString(b2_idx).toInt())
            mB2_Hit_Ynl.add(cursor.getString(b2_Hit_Ynl_idx).toString())
            mB3.add(cursor.getString(b3_idx).toInt())
            mB3_Hit_Ynl.add(cursor.getString(b3_Hit_Ynl_idx).toString())
            mB4.add(cursor.getString(b4_idx).toInt())
            mB4_Hit_Ynl.add(cursor.getString(b4_Hit_Ynl_idx).toString())
            mB5.add(cursor.getString(b5_idx).toInt())
            mB5_Hit_Ynl.add(cursor.getString(b5_Hit_Ynl_idx).toString())
            mB6.add(cursor.getString(b6_idx).toInt())
            mB6_Hit_Ynl.add(cursor.getString(b6_Hit_Ynl_idx).toString())
            mBUY_RESULT.add(cursor.getString(BUY_RESULT_idx).toString())
            mBUY_RESULT_PRIZE.add(cursor.getString(BUY_RESULT_PRIZE_idx).toString())

        }
        cursor.close()
        db.close()
    }


    /**
     * Shapes that mirror the KLT_DATA columns read in GetLocalLottoNumInfo: a count together with
     * a list of draw rows holding balls and prize amounts as strings.
     */
    data class LottoBallNum(val CNT: Int, val BALL_DATA: List<BallNum>)
    data class BallNum(val NUM:String,val B1:String,val B2:String,val B3:String,val B4:String,val B5:String,val B6:String,val L7:String,
                               val NO1_PRICE:String,val NO2_PRICE:String,val NO3_PRICE:String,val NO4_PRICE:String,val NO5_PRICE:String)

    /**
     * Renders one purchased line per row: six ball images, a hit marker on each ball against the
     * latest draw, a rank line against that draw, and the per-ball flags and result stored with
     * the purchase. The lists are shared with the activity by reference, while the draw and prize
     * strings are copied into fields once.
     */
    private class MyCustomAdapter(context: Context
                                  ,num:String,b1num:String,b2num:String,b3num:String,b4num:String,b5num:String,b6num:String,b7num:String
                                  ,no1Prize:String,no2Prize:String,no3Prize:String,no4Prize:String,no5Prize:String
                                  ,buyNum: ArrayList<String>,b1: ArrayList<Int>,b1_Hit_Ynl: ArrayList<String>,b2: ArrayList<Int>,b2_Hit_Ynl: ArrayList<String>,b3: ArrayList<Int>,b3_Hit_Ynl: ArrayList<String>,
                                  b4: ArrayList<Int>,b4_Hit_Ynl: ArrayList<String>,b5: ArrayList<Int>,b5_Hit_Ynl: ArrayList<String>,b6: ArrayList<Int>,b6_Hit_Ynl: ArrayList<String>,
                                  buyResult: ArrayList<String>,buyResultPrize: ArrayList<String>
            ) :
        BaseAdapter() {

        var pContext:Context
        var pNum = ArrayList<String>()
        var pB1 = ArrayList<Int>()
        var pB1_Hit_Ynl = ArrayList<String>()
        var pB2 = ArrayList<Int>()
        var pB2_Hit_Ynl = ArrayList<String>()
        var pB3 = ArrayList<Int>()
        var pB3_Hit_Ynl = ArrayList<String>()
        var pB4 = ArrayList<Int>()
        var pB4_Hit_Ynl = ArrayList<String>()
        var pB5 = ArrayList<Int>()
        var pB5_Hit_Ynl = ArrayList<String>()
        var pB6 = ArrayList<Int>()
        var pB6_Hit_Ynl = ArrayList<String>()
        var pbuyResult = ArrayList<String>()
        var pbuyResultPrize = ArrayList<String>()
        /**
         * Round number of the latest draw, used in every row's result text regardless of the round
         * the line was bought for.
         */
        var mNum = num.toString()

        /**
         * These six plus mb7num, the bonus ball, may be empty strings when no draw is stored;
         * toIntOrNull turns those into null below.
         */
        var mb1num = b1num.toString()
        var mb2num = b2num.toString()
        var mb3num = b3num.toString()
        var mb4num = b4num.toString()
        var mb5num = b5num.toString()
        var mb6num = b6num.toString()
        var mb7num = b7num.toString()

        var mNo1Prize = no1Prize.toString()
        var mNo2Prize = no2Prize.toString()
        var mNo3Prize = no3Prize.toString()
        var mNo4Prize = no4Prize.toString()
        var mNo5Prize = no5Prize.toString()


        init {
            pContext = context
            pNum = buyNum
            pB1 = b1
            pB1_Hit_Ynl = b1_Hit_Ynl
            pB2 = b2
            pB2_Hit_Ynl = b2_Hit_Ynl
            pB3 = b3
            pB3_Hit_Ynl = b3_Hit_Ynl
            pB4 = b4
            pB4_Hit_Ynl = b4_Hit_Ynl
            pB5 = b5
            pB5_Hit_Ynl = b5_Hit_Ynl
            pB6 = b6
            pB6_Hit_Ynl = b6_Hit_Ynl
            pbuyResult = buyResult
            pbuyResultPrize = buyResultPrize
        }

        override fun getCount(): Int {
            // The row count comes from pB1 alone, which relies on every parallel list having the
            // same length.
            return pB1.size
        }

        override fun getItem(position: Int): Any {
            // Returns the six picks joined by commas, for example 3,10,15,22,30,41.
            return pB1[position].toString()+","+pB2[position].toString()+","+ pB3[position].toString()+","+pB4[position].toString()+","+ pB5[position].toString()+","+pB6[position].toString()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Maps a ball number from 0 to 45 to its drawable; any other value returns 0 instead of a
         * resource id.
         */
        fun getBallImage(inum : Int):Int {
            return when (inum) {
                0 -> R.drawable.b0
                1 -> R.drawable.b1
                2 -> R.drawable.b2
                3 -> R.drawable.b3
                4 -> R.drawable.b4
                5 -> R.drawable.b5
                6 -> R.drawable.b6
                7 -> R.drawable.b7
                8 -> R.drawable.b8
                9 -> R.drawable.b9
                10 -> R.drawable.b10
                11 -> R.drawable.b11
                12 -> R.drawable.b12
                13 -> R.drawable.b13
                14 -> R.drawable.b14
                15 -> R.drawable.b15
                16 -> R.drawable.b16
                17 -> R.drawable.b17
                18 -> R.drawable.b18
                19 -> R.drawable.b19
                20 -> R.drawable.b20
                21 -> R.drawable.b21
                22 -> R.drawable.b22
                23 -> R.drawable.b23
                24 -> R.drawable.b24
                25 -> R.drawable.b25
                26 -> R.drawable.b26
                27 -> R.drawable.b27
                28 -> R.drawable.b28
                29 -> R.drawable.b29
                30 -> R.drawable.b30
                31 -> R.drawable.b31
                32 -> R.drawable.b32
                33 -> R.drawable.b33
                34 -> R.drawable.b34
                35 -> R.drawable.b35
                36 -> R.drawable.b36
                37 -> R.drawable.b37
                38 -> R.drawable.b38
                39 -> R.drawable.b39
                40 -> R.drawable.b40
                41 -> R.drawable.b41
                42 -> R.drawable.b42
                43 -> R.drawable.b43
                44 -> R.drawable.b44
                45 -> R.drawable.b45
                else -> 0
            }
        }

        override fun getView(i: Int, v: View?, parent: ViewGroup?): View {
            var v = v
            // Each row is inflated fresh; recycled views are not reused
            v = LayoutInflater.from(pContext).inflate(R.layout.buy_num_row, parent, false)


            val tvNum = v!!.findViewById<TextView>(R.id.tvNum)
            val ivB1 = v!!.findViewById<ImageView>(R.id.ivB1)
            val ivB2 = v!!.findViewById<ImageView>(R.id.ivB2)
            val ivB3 = v!!.findViewById<ImageView>(R.id.ivB3)
            val ivB4 = v!!.findViewById<ImageView>(R.id.ivB4)
            val ivB5 = v!!.findViewById<ImageView>(R.id.ivB5)
            val ivB6 = v!!.findViewById<ImageView>(R.id.ivB6)

            val tvB1n = v!!.findViewById<TextView>(R.id.tvB1n)
            val tvB2n = v!!.findViewById<TextView>(R.id.tvB2n)
            val tvB3n = v!!.findViewById<TextView>(R.id.tvB3n)
            val tvB4n = v!!.findViewById<TextView>(R.id.tvB4n)
            val tvB5n = v!!.findViewById<TextView>(R.id.tvB5n)
            val tvB6n = v!!.findViewById<TextView>(R.id.tvB6n)

            val tvB1c = v!!.findViewById<TextView>(R.id.tvB1c)
            val tvB2c = v!!.findViewById<TextView>(R.id.tvB2c)
            val tvB3c = v!!.findViewById<TextView>(R.id.tvB3c)
            val tvB4c = v!!.findViewById<TextView>(R.id.tvB4c)
            val tvB5c = v!!.findViewById<TextView>(R.id.tvB5c)
            val tvB6c = v!!.findViewById<TextView>(R.id.tvB6c)
            val tvB1 = v!!.findViewById<TextView>(R.id.tvRank)
            val tvBPrize = v!!.findViewById<TextView>(R.id.tvBPrize)

            val tvDrawResult = v!!.findViewById<TextView>(R.id.tvDrawResult)

            // Picks for row i; they are compared with the latest draw below and also pick the ball
            // images.
            var b1 = pB1[i].toInt()
            var b2= pB2[i].toInt()
            var b3= pB3[i].toInt()
            var b4= pB4[i].toInt()
            var b5= pB5[i].toInt()
            var b6= pB6[i].toInt()

            // Flags stored with the purchase, expected to be Y, L or N; only b1YN decides whether
            // the flag section is drawn at all.
            var b1YN = pB1_Hit_Ynl[i].toString()
            var b2YN = pB2_Hit_Ynl[i].toString()
            var b3YN = pB3_Hit_Ynl[i].toString()
            var b4YN = pB4_Hit_Ynl[i].toString()
            var b5YN = pB5_Hit_Ynl[i].toString()
            var b6YN = pB6_Hit_Ynl[i].toString()

            // An empty header string shrinks the round label to 2 pixels, so only the first line
            // of a round shows its header, at height 60.
            tvNum.text = pNum[i].toString()
            if (tvNum.text.toString().isNotEmpty()) {
                tvNum.height = 60
                tvNum.text = tvNum.text.toString()

            }else{
                tvNum.height = 2

            }

            ivB1.setImageResource(getBallImage((b1)))
            ivB2.setImageResource(getBallImage((b2)))
            ivB3.setImageResource(getBallImage((b3)))
            ivB4.setImageResource(getBallImage((b4)))
            ivB5.setImageResource(getBallImage((b5)))
            ivB6.setImageResource(getBallImage((b6)))



            // cnt counts how many of the six picks equal any of the six main balls of the latest
            // draw, regardless of position.
            var cnt = 0

            // Each pick is searched for in the list of main draw balls. Empty draw strings become
            // null, which never equals an Int pick, so with no stored draw nothing matches. A
            // match shows that pick's marker in the main hit colour; otherwise the marker is
            // hidden.
            var ynl1 = listOf(mb1num.toIntOrNull(),mb2num.toIntOrNull(),mb3num.toIntOrNull(),mb4num.toIntOrNull(),mb5num.toIntOrNull(),mb6num.toIntOrNull()).contains(b1)
            tvB1n.visibility = View.INVISIBLE
            if(ynl1){
                cnt++
                tvB1n.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB1n.visibility = View.VISIBLE
            }

            var ynl2 = listOf(mb1num.toIntOrNull(),mb2num.toIntOrNull(),mb3num.toIntOrNull(),mb4num.toIntOrNull(),mb5num.toIntOrNull(),mb6num.toIntOrNull()).contains(b2)
            tvB2n.visibility = View.INVISIBLE
            if(ynl2){
                cnt++
                tvB2n.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB2n.visibility = View.VISIBLE
            }

            var ynl3 = listOf(mb1num.toIntOrNull(),mb2num.toIntOrNull(),mb3num.toIntOrNull(),mb4num.toIntOrNull(),mb5num.toIntOrNull(),mb6num.toIntOrNull()).contains(b3)
            tvB3n.visibility = View.INVISIBLE
            if(ynl3){
                cnt++
                tvB3n.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB3n.visibility = View.VISIBLE
            }

            var ynl4 = listOf(mb1num.toIntOrNull(),mb2num.toIntOrNull(),mb3num.toIntOrNull(),mb4num.toIntOrNull(),mb5num.toIntOrNull(),mb6num.toIntOrNull()).contains(b4)
            tvB4n.visibility = View.INVISIBLE
            if(ynl4){
                cnt++
                tvB4n.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB4n.visibility = View.VISIBLE
            }

            var ynl5 = listOf(mb1num.toIntOrNull(),mb2num.toIntOrNull(),mb3num.toIntOrNull(),mb4num.toIntOrNull(),mb5num.toIntOrNull(),mb6num.toIntOrNull()).contains(b5)
            tvB5n.visibility = View.INVISIBLE
            if(ynl5){
                cnt++
                tvB5n.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB5n.visibility = View.VISIBLE
            }

            var ynl6 = listOf(mb1num.toIntOrNull(),mb2num.toIntOrNull(),mb3num.toIntOrNull(),mb4num.toIntOrNull(),mb5num.toIntOrNull(),mb6num.toIntOrNull()).contains(b6)
            tvB6n.visibility = View.INVISIBLE
            if(ynl6){
                cnt++
                tvB6n.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB6n.visibility = View.VISIBLE
            }

            // Bonus number hit: highlight the matching ball and remember it for the 2nd prize check
            var bYN = 0
            // The parsed bonus ball is looked up among the row's picks; a null from an empty
            // string matches nothing. bYN becomes 1 but cnt does not change, and the if-chain
            // recolours only the first pick equal to the bonus.
            if(listOf(pB1[i],pB2[i],pB3[i],pB4[i],pB5[i],pB6[i]).contains(mb7num.toIntOrNull())){
                bYN++
                if(mb7num.toInt() == b1){
                    tvB1n.visibility = View.VISIBLE
                    tvB1n.setBackgroundColor(Color.parseColor("#FFCDD2"))
                }else if(mb7num.toInt() == b2){
                    tvB2n.visibility = View.VISIBLE
                    tvB2n.setBackgroundColor(Color.parseColor("#FFCDD2"))
                }else if(mb7num.toInt() == b3){
                    tvB3n.visibility = View.VISIBLE
                    tvB3n.setBackgroundColor(Color.parseColor("#FFCDD2"))
                }else if(mb7num.toInt() == b4){
                    tvB4n.visibility = View.VISIBLE
                    tvB4n.setBackgroundColor(Color.parseColor("#FFCDD2"))
                }else if(mb7num.toInt() == b5){
                    tvB5n.visibility = View.VISIBLE
                    tvB5n.setBackgroundColor(Color.parseColor("#FFCDD2"))
                }else if(mb7num.toInt() == b6){
                    tvB6n.visibility = View.VISIBLE
                    tvB6n.setBackgroundColor(Color.parseColor("#FFCDD2"))
                }

            }
            // Default colour for winning ranks; the no-win branches override it with grey.
            tvDrawResult.setTextColor(Color.parseColor("#F4511E"))
            // The rank comes from cnt and bYN: 6 gives 1st, 5 with the bonus gives 2nd, 5 without
            // it gives 3rd, 4 gives 4th, 3 gives 5th, and 0 to 2 show no win in grey. Example:
            // picks 3,10,15,22,30,41 against the draw 3,10,15,22,30,44 with bonus 41 give cnt 5
            // and bYN 1, so the row shows 2nd prize with mNo2Prize and the sixth ball's marker
            // turns pink.
            when (cnt) {
                0 -> {
                    tvDrawResult.setText("제 "+mNum+" 회 - 당첨 내역이 없습니다.")
                    tvDrawResult.setTextColor(Color.parseColor("#6e6e6e"))
                }
                1 -> {
                    tvDrawResult.setText("제 "+mNum+" 회 - 당첨 내역이 없습니다.")
                    tvDrawResult.setTextColor(Color.parseColor("#6e6e6e"))
                }
                2 -> {
                    tvDrawResult.setText("제 "+mNum+" 회 - 당첨 내역이 없습니다.")
                    tvDrawResult.setTextColor(Color.parseColor("#6e6e6e"))
                }
                3 -> {
                    tvDrawResult.setText("제 "+mNum+" 회 - 5등\r\n당첨 금액 : "+mNo5Prize+" 원")
                }
                4 -> {
                    tvDrawResult.setText("제 "+mNum+" 회 - 4등\r\n당첨 금액 : "+mNo4Prize+" 원")
                }
                5 -> {
                    if (bYN==1){
                        tvDrawResult.setText("제 "+mNum+" 회 - 2등\r\n당첨 금액 : "+mNo2Prize+" 원")
                    }else{
                        tvDrawResult.setText("제 "+mNum+" 회 - 3등\r\n당첨 금액 : "+mNo3Prize+" 원")
                    }
                }
                6 -> {
                    tvDrawResult.setText("제 "+mNum+" 회 - 1등\r\n당첨 금액 : "+mNo1Prize+" 원")
                }
            }

            // The flag section is drawn only when the first ball's flag is non-empty. Y and L show
            // the marker in two shades of teal, N hides it, and any other value leaves the marker
            // as the layout defines it.
            if(b1YN.isNotEmpty()) {
                when (b1YN) {
                    "Y" -> {
                        tvB1c.visibility = View.VISIBLE
                        tvB1c.setBackgroundColor(Color.parseColor("#00897B"))
                    }
                    "L" -> {
                        tvB1c.visibility = View.VISIBLE
                        tvB1c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                    }
                    "N" -> {
                        tvB1c.visibility = View.INVISIBLE
                    }
                    else ->{

                    }
                }

                // Same mapping as for the first ball, applied to balls 2 to 6 even when their own
                // flag is empty.
                when (b2YN) {
                    "Y" -> {
                        tvB2c.visibility = View.VISIBLE
                        tvB2c.setBackgroundColor(Color.parseColor("#00897B"))
                    }
                    "L" -> {
                        tvB2c.visibility = View.VISIBLE
                        tvB2c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                    }
                    "N" -> {
                        tvB2c.visibility = View.INVISIBLE
                    }
                    else ->{

                    }
                }
                when (b3YN) {
                    "Y" -> {
                        tvB3c.visibility = View.VISIBLE
                        tvB3c.setBackgroundColor(Color.parseColor("#00897B"))
                    }
                    "L" -> {
                        tvB3c.visibility = View.VISIBLE
                        tvB3c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                    }
                    "N" -> {
                        tvB3c.visibility = View.INVISIBLE
                    }
                    else ->{

                    }
                }
                when (b4YN) {
                    "Y" -> {
                        tvB4c.visibility = View.VISIBLE
                        tvB4c.setBackgroundColor(Color.parseColor("#00897B"))
                    }
                    "L" -> {
                        tvB4c.visibility = View.VISIBLE
                        tvB4c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                    }
                    "N" -> {
                        tvB4c.visibility = View.INVISIBLE
                    }
                    else ->{

                    }
                }
                when (b5YN) {
                    "Y" -> {
                        tvB5c.visibility = View.VISIBLE
                        tvB5c.setBackgroundColor(Color.parseColor("#00897B"))
                    }
                    "L" -> {
                        tvB5c.visibility = View.VISIBLE
                        tvB5c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                    }
                    "N" -> {
                        tvB5c.visibility = View.INVISIBLE
                    }
                    else ->{

                    }
                }
                when (b6YN) {
                    "Y" -> {
                        tvB6c.visibility = View.VISIBLE
                        tvB6c.setBackgroundColor(Color.parseColor("#00897B"))
                    }
                    "L" -> {
                        tvB6c.visibility = View.VISIBLE
                        tvB6c.setBackgroundColor(Color.parseColor("#4DB6AC"))
                    }
                    "N" -> {
                        tvB6c.visibility = View.INVISIBLE
                    }
                    else ->{

                    }
                }

                // Stored rank and prize text for this line; a result longer than one character
                // colours the prize teal, otherwise it is grey.
                tvB1.setText(pbuyResult[i].toString())
                tvBPrize.setText(pbuyResultPrize[i].toString())

                if(pbuyResult[i].toString().length>1){
                    tvBPrize.setTextColor(Color.parseColor("#00897B"))
                }else{
                    tvBPrize.setTextColor(Color.parseColor("#6e6e6e"))
                }
            }else{
                // Without a first-ball flag every marker is hidden and the stored result fields
                // are blanked.
                tvB1c.visibility = View.INVISIBLE
                tvB2c.visibility = View.INVISIBLE
                tvB3c.visibility = View.INVISIBLE
                tvB4c.visibility = View.INVISIBLE
                tvB5c.visibility = View.INVISIBLE
                tvB6c.visibility = View.INVISIBLE
                tvB1.setText("")
                tvBPrize.setText("")
            }






            Log.d("msg", "Here getView")

            // Never null here, since v was inflated above.
            return v!!
        }

    }
}
