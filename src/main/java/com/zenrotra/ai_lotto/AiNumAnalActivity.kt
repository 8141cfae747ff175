/*
 * Shows an analysis screen for six ball numbers received through the launching intent, each drawn
 * as a ball image. onCreate fills per-number frequency figures from the local KLT_FREQUENCY_SIMPLE
 * table, then starts two asynchronous OkHttp requests whose callbacks receive this activity: one
 * for combined appearance probabilities and one for past hit history. The six numbers in mB1..mB6
 * are shared state used by every local query and server request. mAction is set by CheckData and
 * flipped by SaveNumtoLocal; it decides whether the save buttons insert or delete the combination
 * in KLT_SELECTED_NUMBER, and setButtonText keeps both button labels in step with it. Ads load in
 * onStart, and the interstitial is shown, if loaded, when the user goes back or closes.
 */
package com.zenrotra.ai_lotto

import android.content.ContentValues
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_ai_num_anal.*
import okhttp3.OkHttpClient
import okhttp3.Request
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Activity that owns the number analysis screen and is passed to ProbabilityCallback and
 * HitHistoryCallback so they can reach its views.
 */
class AiNumAnalActivity : AppCompatActivity() {

    /**
     * Helper used for the server URL and for WriteLog calls; it must be declared before url,
     * because Kotlin initializes properties in declaration order.
     */
    var cls = clsComm()

    /**
     * Resolved once at construction and shared by both server requests.
     */
    val url = cls.GetUrl("AiNumAnal")
    val LogYN = "N"
    /**
     * "Save" means the current combination is not stored yet, so the save buttons insert it;
     * "View" means it is stored, so they delete it.
     */
    var mAction = "Save"

    /**
     * The six numbers under analysis; each stays 0 when its intent extra is missing.
     */
    var mB1 = 0
    var mB2 = 0
    var mB3 = 0
    var mB4 = 0
    var mB5 = 0
    var mB6 = 0

    //광고1
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * The order matters: the numbers are read first, because the images, the local query, both
     * requests and CheckData all use them, and CheckData runs last so the button labels reflect
     * the database.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_num_anal)

        //번호 전달 받기
        mAction = intent.getStringExtra("ActionCd").toString()
        // getIntExtra falls back to 0, which ChgImg ignores and which matches no ball in the local
        // queries.
        mB1 = intent.getIntExtra("B1", 0)
        mB2 = intent.getIntExtra("B2", 0)
        mB3 = intent.getIntExtra("B3", 0)
        mB4 = intent.getIntExtra("B4", 0)
        mB5 = intent.getIntExtra("B5", 0)
        mB6 = intent.getIntExtra("B6", 0)

        // ChgImg only handles 1 to 45, so a missing number leaves the layout's default image in
        // place.
        ChgImg(ivB1, mB1)
        ChgImg(ivB2, mB2)
        ChgImg(ivB3, mB3)
        ChgImg(ivB4, mB4)
        ChgImg(ivB5, mB5)
        ChgImg(ivB6, mB6)

        setTitle(R.string.title_Anal)

        //번호별 출현빈도 정보 조회(로컬)
        GetFrequencySimpleLocal()

        //번호별 복합 출현 확률 조회(서버)
        cls.WriteLog("H5421652: 번호별 복합 출현 확률 분석")
        // Asynchronous; the result arrives on ProbabilityCallback after onCreate has returned.
        GetProbabilityByBallNum()

        // Rank rows start at zero count and zero amount; the hit history request below completes
        // asynchronously, so these texts are set first.
        tvHistoryRank1Count.text = "0" + " 번"
        tvHistoryRank1Price.text = "0" + " 원    "

        tvHistoryRank2Count.text = "0" + " 번"
        tvHistoryRank2Price.text = "0" + " 원    "

        tvHistoryRank3Count.text = "0" + " 번"
        tvHistoryRank3Price.text = "0" + " 원    "

        tvHistoryRank4Count.text = "0" + " 번"
        tvHistoryRank4Price.text = "0" + " 원    "

        tvHistoryRank5Count.text = "0" + " 번"
        tvHistoryRank5Price.text = "0" + " 원    "

        //과거 적중 이력 조회
        GetHitHistoryDataServer()

        // Both save buttons share one handler, so their behaviour and labels stay identical; the
        // same holds for the two close buttons below.
        var btnSave1 = findViewById(R.id.btnSave1) as Button
        btnSave1.setOnClickListener {
            //번호 저장/삭제
            SaveNumtoLocal()
        }

        var btnSave2 = findViewById(R.id.btnSave2) as Button
        btnSave2.setOnClickListener {
            //번호 저장/삭제
            SaveNumtoLocal()
        }

        var btnClose1 = findViewById(R.id.btnClose1) as Button
        btnClose1.setOnClickListener {
            //닫기
            CloseActivity()
        }

        // After this listener is set, CheckData overwrites whatever ActionCd supplied. An absent
        // extra becomes the literal string "null" through toString, and that value is replaced
        // here.
        var btnClose2 = findViewById(R.id.btnClose2) as Button
        btnClose2.setOnClickListener {
            //닫기
            CloseActivity()
        }

        //저장 데이터 존재 확인
        CheckData()
    }

    /*
    *  뒤로 가기 버튼 클릭 시
    */
    override fun onBackPressed() {
        // mInterstitialAd is assigned in onStart. The finally block means the activity goes back
        // whether or not the ad was loaded or shown.
        try {
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("msg1", "The interstitial wasn't loaded yet.")
            }
        } catch (e: NumberFormatException) {
        } finally {
            super.onBackPressed()
        }
    }

    /*
    * 닫기 버튼 클릭 시
    */
    fun CloseActivity() {
        // Routes the close buttons through the same path as the back key, so they also get the
        // interstitial.
        onBackPressed()
    }

    /*
    * 광고 이미지 생성
    */
    override fun onStart() {
        // A new interstitial is created and requested on every start, replacing the previous
        // instance.
        super.onStart()

        //admob 광고
        var cAdmob = clsAdmob()
        cAdmob.mContext = this

        //광고(전면)
        MobileAds.initialize(this,  cAdmob.GetAppId())
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = cAdmob.GetFullAdId()
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        //광고(배너) 1
        val adView1 = com.google.android.gms.ads.AdView(this)
        adView1.adSize = com.google.android.gms.ads.AdSize.BANNER
        adView1.adUnitId = cAdmob.GetBannerId(1)

        //광고(배너) 2
        val adView2 = com.google.android.gms.ads.AdView(this)
        adView2.adSize = com.google.android.gms.ads.AdSize.BANNER
        adView2.adUnitId = cAdmob.GetBannerId(2)

        //광고-AdView1
        val mAdView1 = findViewById<com.google.android.gms.ads.AdView>(R.id.adView1)
        val adRequest1 = AdRequest.Builder().build()
        mAdView1.loadAd(adRequest1)

        //광고-AdView2
        val mAdView2 = findViewById<com.google.android.gms.ads.AdView>(R.id.adView2)
        val adRequest2 = AdRequest.Builder().build()
        mAdView2.loadAd(adRequest2)
    }

    /*
    * 저장 데이터 존재 확인 후 버튼명 변경
    */
    fun CheckData() {
        // Looks for a row whose B1..B6 columns match mB1..mB6 position by position. The same six
        // numbers stored in a different order therefore count as a different combination.
        val dbHelper = DbHelper(this)
        val db = dbHelper.getWritableDatabase()

        try {
            val mCursor: Cursor = db.rawQuery("SELECT * FROM KLT_SELECTED_NUMBER WHERE B1=" + mB1 + " AND B2=" + mB2 + " AND B3=" + mB3 + " AND B4=" + mB4 + " AND B5=" + mB5 + " AND B6=" + mB6 , null)

            // No matching row means the combination can be saved; one or more rows means it is
            // stored.
            if (mCursor.count == 0) {
                mAction = "Save"
            }
            else {
                mAction = "View"
            }
            mCursor.close()

            setButtonText()
        }catch (e: NumberFormatException) {
        }finally {
            db.close()
        }

    }

    /*
    * 번호 저장/삭제
    */
    fun SaveNumtoLocal() {
        val dbHelper = DbHelper(this)
        val db = dbHelper.getWritableDatabase()
        // Recounts the matching rows instead of trusting mAction alone, so a save never inserts a
        // duplicate and a delete reports when nothing is left.
        val mCursor: Cursor = db.rawQuery("SELECT * FROM KLT_SELECTED_NUMBER WHERE B1=" + mB1 + " AND B2=" + mB2 + " AND B3=" + mB3 + " AND B4=" + mB4 + " AND B5=" + mB5 + " AND B6=" + mB6 , null)

        var cnt = mCursor.count
        mCursor.close()

        cls.WriteLog("cnt : " + cnt.toString() + " , mAction : " + mAction.toString())

        // Whether or not the database changed, this branch ends in "View" and the else branch ends
        // in "Save", so repeated clicks alternate between the two modes.
        if (mAction == "Save") {
            //번호 저장
            if (cnt < 1) {
                try {
                    val now = System.currentTimeMillis()
                    val date = Date(now)

                    //시간 포멧 만들기
                    val sdf = SimpleDateFormat("yyyy년 MM월 dd일", Locale.getDefault())
                    val getTime = sdf.format(date)

                    val values = ContentValues()
                    values.put("DT", getTime)
                    values.put("B1", mB1)
                    values.put("B2", mB2)
                    values.put("B3", mB3)
                    values.put("B4", mB4)
                    values.put("B5", mB5)
                    values.put("B6", mB6)

                    db.insert("KLT_SELECTED_NUMBER", null, values)
                    Toast.makeText(this, "선택 번호가 저장되었습니다.", Toast.LENGTH_SHORT).show()
                }catch (e: NumberFormatException) {
                }finally {
                    db.close()
                }
            }
            else {
                Toast.makeText(this, "이미 저장된 번호입니다", Toast.LENGTH_SHORT).show()
                // Each path closes db exactly once: in finally after a write, or right after the
                // toast when nothing is written.
                db.close()
            }

            mAction = "View"
            setButtonText()

        }
        else {//번호 삭제
            if (cnt > 0) {
                try {
                    var sql = ""
                    // Removes every row matching the six positions, including any duplicates.
                    sql = "DELETE FROM KLT_SELECTED_NUMBER WHERE B1=" + mB1 + " AND B2=" + mB2 + " AND B3=" + mB3 + " AND B4=" + mB4 + " AND B5=" + mB5 + " AND B6=" + mB6

                    db.execSQL(sql)
                    Toast.makeText(this, "선택 번호가 삭제 되었습니다.", Toast.LENGTH_SHORT).show()

                }catch (e: NumberFormatException) {
                }finally {
                    db.close()
                }
            }
            else {
                Toast.makeText(this, "이미 삭제된 번호입니다", Toast.LENGTH_SHORT).show()
                db.close()
            }

            mAction = "Save"
            setButtonText()
        }

    }

    /*
    * 버튼명 변경
    */
    fun setButtonText() {
        // Any mAction other than "Save" produces the delete label.
        if (mAction == "Save") {
            var btn1 = findViewById(R.id.btnSave1) as Button
            btn1.setText("번호 저장 하기")

            var btn2 = findViewById(R.id.btnSave2) as Button
            btn2.setText("번호 저장 하기")
        }
        else {
            var btn1 = findViewById(R.id.btnSave1) as Button
            btn1.setText("저장 번호 삭제")

            var btn2 = findViewById(R.id.btnSave2) as Button
            btn2.setText("저장 번호 삭제")
        }

    }

    /*
    * 번호에 맞는 공 이미지로 변경
    */
    fun ChgImg(iv: ImageView, inum: Int) {
        // Maps 1 to 45 onto the drawables b1..b45; any other value matches no branch and leaves
        // the image unchanged.
        when (inum) {
            1 -> iv.setImageResource(R.drawable.b1)
            2 -> iv.setImageResource(R.drawable.b2)
            3 -> iv.setImageResource(R.drawable.b3)
            4 -> iv.setImageResource(R.drawable.b4)
            5 -> iv.setImageResource(R.drawable.b5)
            6 -> iv.setImageResource(R.drawable.b6)
            7 -> iv.setImageResource(R.drawable.b7)
            8 -> iv.setImageResource(R.drawable.b8)
            9 -> iv.setImageResource(R.drawable.b9)
            10 -> iv.setImageResource(R.drawable.b10)
            11 -> iv.setImageResource(R.drawable.b11)
            12 -> iv.setImageResource(R.drawable.b12)
            13 -> iv.setImageResource(R.drawable.b13)
            14 -> iv.setImageResource(R.drawable.b14)
            15 -> iv.setImageResource(R.drawable.b15)
            16 -> iv.setImageResource(R.drawable.b16)
            17 -> iv.setImageResource(R.drawable.b17)
            18 -> iv.setImageResource(R.drawable.b18)
            19 -> iv.setImageResource(R.drawable.b19)
            20 -> iv.setImageResource(R.drawable.b20)
            21 -> iv.setImageResource(R.drawable.b21)
            22 -> iv.setImageResource(R.drawable.b22)
            23 -> iv.setImageResource(R.drawable.b23)
            24 -> iv.setImageResource(R.drawable.b24)
            25 -> iv.setImageResource(R.drawable.b25)
            26 -> iv.setImageResource(R.drawable.b26)
            27 -> iv.setImageResource(R.drawable.b27)
            28 -> iv.setImageResource(R.drawable.b28)
            29 -> iv.setImageResource(R.drawable.b29)
            30 -> iv.setImageResource(R.drawable.b30)
            31 -> iv.setImageResource(R.drawable.b31)
            32 -> iv.setImageResource(R.drawable.b32)
            33 -> iv.setImageResource(R.drawable.b33)
            34 -> iv.setImageResource(R.drawable.b34)
            35 -> iv.setImageResource(R.drawable.b35)
            36 -> iv.setImageResource(R.drawable.b36)
            37 -> iv.setImageResource(R.drawable.b37)
            38 -> iv.setImageResource(R.drawable.b38)
            39 -> iv.setImageResource(R.drawable.b39)
            40 -> iv.setImageResource(R.drawable.b40)
            41 -> iv.setImageResource(R.drawable.b41)
            42 -> iv.setImageResource(R.drawable.b42)
            43 -> iv.setImageResource(R.drawable.b43)
            44 -> iv.setImageResource(R.drawable.b44)
            45 -> iv.setImageResource(R.drawable.b45)
        }
    }

    /*
    * 번호 별 복합 출현 확률 조회
    */
    fun GetProbabilityByBallNum() {
        // Sends no body. The request kind (REQ), NUM and the six numbers all travel as headers to
        // the shared url.
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .addHeader("REQ", "H5421652")
            .addHeader("NUM", "0")
            .addHeader("B1", mB1.toString())
            .addHeader("B2", mB2.toString())
            .addHeader("B3", mB3.toString())
            .addHeader("B4", mB4.toString())
            .addHeader("B5", mB5.toString())
            .addHeader("B6", mB6.toString())
            .url(url)
            .build()
        // enqueue runs the call on OkHttp's dispatcher thread, so this method returns before any
        // response arrives.
        okHttpClient.newCall(request).enqueue(ProbabilityCallback(this))
    }

    /*
    * 번호별 출현빈도 정보 통계 조회
    */
    fun GetFrequencySimpleLocal(): String {
        // The return value is ignored by onCreate. Normal completion returns "Error", and a
        // NumberFormatException returns "ERROR : " plus the exception text.
        var strResult = "Error"

        val dbHelper = DbHelper(this)

        val db = dbHelper.getWritableDatabase()

        cls.WriteLog("GetFrequencySimpleLocal : 데이터 셋팅 시작")

        try {
            // The numbers are quoted as string literals in the IN list; rows come back in
            // ascending BALL_NUM order, and one ball can have several rows with different B_TYPE
            // values.
            val mCursor: Cursor = db.rawQuery("SELECT * FROM KLT_FREQUENCY_SIMPLE WHERE BALL_NUM IN ('" + mB1 + "','" + mB2 + "','" + mB3 + "','" + mB4 + "','" + mB5 + "','" + mB6 + "') ORDER BY BALL_NUM ASC", null)

            val idxBallNum = mCursor.getColumnIndex("BALL_NUM")
            val idxBType = mCursor.getColumnIndex("B_TYPE")
            val idxCnt = mCursor.getColumnIndex("CNT")
            val idxPercent = mCursor.getColumnIndex("B_PERCENT")

            var sBALL_NUM: String
            var sB_TYPE: String
            var sCNT: String
            var sB_PERCENT: String

            // Each row is routed to the first slot whose number equals BALL_NUM, so if a number
            // appears twice among mB1..mB6, only the earlier slot is filled.
            while (mCursor.moveToNext()) {
                sBALL_NUM = mCursor.getString(idxBallNum)
                sB_TYPE = mCursor.getString(idxBType)
                sCNT = mCursor.getString(idxCnt)
                // Appends " %" to the stored value, for example 14.2 becomes "14.2 %".
                sB_PERCENT = mCursor.getString(idxPercent) + " %"

                if (sBALL_NUM.toString() == mB1.toString()) {
                    tvNum1.text = sBALL_NUM

                    // Rows with B_TYPE "BL" fill the tvNumN columns; any other type fills the
                    // tvNumBN columns of the same slot.
                    if (sB_TYPE == "BL") {
                        tvNum1_Cnt.text = sCNT
                        tvNum1_Percent.text = sB_PERCENT
                    }
                    else {
                        tvNumB1_Cnt.text = sCNT
                        tvNumB1_Percent.text = sB_PERCENT
                    }

                }
                else if (sBALL_NUM.toString() == mB2.toString()) {
                    tvNum2.text = sBALL_NUM

                    if (sB_TYPE == "BL") {
                        tvNum2_Cnt.text = sCNT
                        tvNum2_Percent.text = sB_PERCENT
                    }
                    else {
                        tvNumB2_Cnt.text = sCNT
                        tvNumB2_Percent.text = sB_PERCENT
                    }

                }
                else if (sBALL_NUM.toString() == mB3.toString()) {
                    tvNum3.text = sBALL_NUM

                    if (sB_TYPE == "BL") {
                        tvNum3_Cnt.text = sCNT
                        tvNum3_Percent.text = sB_PERCENT
                    }
                    else {
                        tvNumB3_Cnt.text = sCNT
                        tvNumB3_Percent.text = sB_PERCENT
                    }

                }
                else if (sBALL_NUM.toString() == mB4.toString()) {
                    tvNum4.text = sBALL_NUM

                    if (sB_TYPE == "BL") {
                        tvNum4_Cnt.text = sCNT
                        tvNum4_Percent.text = sB_PERCENT
                    }
                    else {
                        tvNumB4_Cnt.text = sCNT
                        tvNumB4_Percent.text = sB_PERCENT
                    }

                }
                else if (sBALL_NUM.toString() == mB5.toString()) {
                    tvNum5.text = sBALL_NUM

                    if (sB_TYPE == "BL") {
                        tvNum5_Cnt.text = sCNT
                        tvNum5_Percent.text = sB_PERCENT
                    }
                    else {
                        tvNumB5_Cnt.text = sCNT
                        tvNumB5_Percent.text = sB_PERCENT
                    }

                }
                else if (sBALL_NUM.toString() == mB6.toString()) {
                    tvNum6.text = sBALL_NUM

                    if (sB_TYPE == "BL") {
                        tvNum6_Cnt.text = sCNT
                        tvNum6_Percent.text = sB_PERCENT
                    }
                    else {
                        tvNumB6_Cnt.text = sCNT
                        tvNumB6_Percent.text = sB_PERCENT
                    }

                }

            }
            mCursor.close()

            cls.WriteLog("GetFrequencySimpleLocal : 데이터 셋팅 종료")

        }
        catch (e: NumberFormatException) {
            strResult = "ERROR : " + e.toString()
            return strResult
        }
        finally {
                // Closes db on every path, including the early return from the catch block.
                db.close()
            }

        return "Error"
    }

    /*
    * 과거 적중 이력 조회
    */
    fun GetHitHistoryDataServer() {

        // Same header scheme as GetProbabilityByBallNum, but with a different REQ value; results
        // go to HitHistoryCallback.
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
            .addHeader("REQ", "Anal412778")
            .addHeader("NUM", "0")
            .addHeader("B1", mB1.toString())
            .addHeader("B2", mB2.toString())
            .addHeader("B3", mB3.toString())
            .addHeader("B4", mB4.toString())
            .addHeader("B5", mB5.toString())
            .addHeader("B6", mB6.toString())
            .url(url)
            .build()
        okHttpClient.newCall(request).enqueue(HitHistoryCallback(this))
    }

    /*
    * 번호 별 복합 출현 확률 정보 구조
    */
    data class NumberMpInfo(
        val CNT : Int,
        val BALL_DATA : List<NumberMp>
    )

    /*
    * 번호 별 복합 출현 확률 정보 리스트
    */
    data class NumberMp(
        val NUM : String,
        val P_MAX: String,
        val P_AVR: String,
        val P_MIN: String,
        val TYPE_CNT: String
    )

    /*
    * 과거 적중 이력 조회 구조
    */
    data class HitPriceInfo(
        val CNT : Int,
        val BALL_DATA : List<HitPrice>
    )

    /*
    * 과거 적중 이력 조회 리스트
    */
    data class HitPrice(
        val T_RANK : String,
        val CNT : String,
        val T_PRICE : String
    )

    /*
    *  3자리 콤마 형식 처리
    */
    fun GetNumberText(sNum : String) : String {
        /**
         * toBigDecimal throws NumberFormatException for text that is not numeric, so sNum must
         * hold a plain number.
         */
        var strNumOri = sNum.toBigDecimal()
        var strResult: String
        /**
         * The pattern has no fraction digits, so values round to whole numbers with HALF_UP. For
         * example, "2500000000" gives "2,500,000,000" and "12.5" gives "13". The grouping
         * character comes from the default locale.
         */
        val decimal = DecimalFormat("###,###,###")
        decimal.roundingMode = RoundingMode.CEILING
        decimal.roundingMode = RoundingMode.HALF_UP
        strResult = decimal.format(strNumOri)
        strResult = strResult.toString()
        return strResult
    }

    /*
    *  1자리 조사 형식 처리
    */
    fun GetWord(sNum : String) : String {
        // Picks the Korean subject particle that follows the number as spoken: 이 after a digit
        // whose reading ends in a consonant, 가 after one ending in a vowel.
        var result = "이"

        val length = sNum.length

        // Only the last digit decides, so "12" yields "가" and "10" yields "이". sNum must not be
        // empty, because substring(-1, 0) would throw.
        val strChk = sNum.substring(length - 1, length)

        // A last character that is not a digit matches no branch and keeps the default "이".
        when (strChk.toString()) {
            "0" -> result = "이"
            "1" -> result = "이"
            "2" -> result = "가"
            "3" -> result = "이"
            "4" -> result = "가"
            "5" -> result = "가"
            "6" -> result = "이"
            "7" -> result = "이"
            "8" -> result = "이"
            "9" -> result = "가"
        }

        return result
    }

}
