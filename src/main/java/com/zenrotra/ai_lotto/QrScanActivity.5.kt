package com.zenrotra.ai_lotto

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class QrScanActivity : AppCompatActivity() {

    private lateinit var cls : clsComm

    /**
     * Five rows (B1..B5) of six values each, plus a matching Hit_YnL flag per value. They are
     * lateinit, so reading any before setInitBuyBallInfo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sB1_1 : String ; private lateinit var sB1_2 : String ; private lateinit var sB1_3 : String ; private lateinit var sB1_4 : String ; private lateinit var sB1_5 : String ; private lateinit var sB1_6 : String
    private lateinit var sB2_1 : String ; private lateinit var sB2_2 : String ; private lateinit var sB2_3 : String ; private lateinit var sB2_4 : String ; private lateinit var sB2_5 : String ; private lateinit var sB2_6 : String
    private lateinit var sB3_1 : String ; private lateinit var sB3_2 : String ; private lateinit var sB3_3 : String ; private lateinit var sB3_4 : String ; private lateinit var sB3_5 : String ; private lateinit var sB3_6 : String
    private lateinit var sB4_1 : String ; private lateinit var sB4_2 : String ; private lateinit var sB4_3 : String ; private lateinit var sB4_4 : String ; private lateinit var sB4_5 : String ; private lateinit var sB4_6 : String
    private lateinit var sB5_1 : String ; private lateinit var sB5_2 : String ; private lateinit var sB5_3 : String ; private lateinit var sB5_4 : String ; private lateinit var sB5_5 : String ; private lateinit var sB5_6 : String
    private lateinit var sB1_1_Hit_YnL : String ; private lateinit var sB1_2_Hit_YnL : String ; private lateinit var sB1_3_Hit_YnL : String ; private lateinit var sB1_4_Hit_YnL : String ; private lateinit var sB1_5_Hit_YnL : String ; private lateinit var sB1_6_Hit_YnL : String
    private lateinit var sB2_1_Hit_YnL : String ; private lateinit var sB2_2_Hit_YnL : String ; private lateinit var sB2_3_Hit_YnL : String ; private lateinit var sB2_4_Hit_YnL : String ; private lateinit var sB2_5_Hit_YnL : String ; private lateinit var sB2_6_Hit_YnL : String
    private lateinit var sB3_1_Hit_YnL : String ; private lateinit var sB3_2_Hit_YnL : String ; private lateinit var sB3_3_Hit_YnL : String ; private lateinit var sB3_4_Hit_YnL : String ; private lateinit var sB3_5_Hit_YnL : String ; private lateinit var sB3_6_Hit_YnL : String
    private lateinit var sB4_1_Hit_YnL : String ; private lateinit var sB4_2_Hit_YnL : String ; private lateinit var sB4_3_Hit_YnL : String ; private lateinit var sB4_4_Hit_YnL : String ; private lateinit var sB4_5_Hit_YnL : String ; private lateinit var sB4_6_Hit_YnL : String
    private lateinit var sB5_1_Hit_YnL : String ; private lateinit var sB5_2_Hit_YnL : String ; private lateinit var sB5_3_Hit_YnL : String ; private lateinit var sB5_4_Hit_YnL : String ; private lateinit var sB5_5_Hit_YnL : String ; private lateinit var sB5_6_Hit_YnL : String

    /**
     * Stays 0 until GetLocalLottoNumInfo reads at least one row.
     */
    var mLastLottoNum: Int = 0
    /**
     * Assigned only inside the cursor loop. With no rows read they stay uninitialized, and reading
     * them throws.
     */
    private lateinit var mB1: String
    private lateinit var mB2: String
    private lateinit var mB3: String
    private lateinit var mB4: String
    private lateinit var mB5: String
    private lateinit var mB6: String
    private lateinit var mL7: String
    private lateinit var mNO1_PRICE: String
    private lateinit var mNO2_PRICE: String
    private lateinit var mNO3_PRICE: String
    private lateinit var mNO4_PRICE: String
    private lateinit var mNO5_PRICE: String

    /**
     * Resets all 30 values to empty and all 30 flags to "N", then sets every ball image to index
     * 0. Call it only after the layout holding these ids is set. A missing id gives a null view,
     * which fails when passed to ChgImg.
     */
    fun setInitBuyBallInfo() {
        sB1_1 = "" ; sB1_2 = "" ; sB1_3 = "" ; sB1_4 = "" ; sB1_5 = "" ; sB1_6 = "" ;
        sB2_1 = "" ; sB2_2 = "" ; sB2_3 = "" ; sB2_4 = "" ; sB2_5 = "" ; sB2_6 = "" ;
        sB3_1 = "" ; sB3_2 = "" ; sB3_3 = "" ; sB3_4 = "" ; sB3_5 = "" ; sB3_6 = "" ;
        sB4_1 = "" ; sB4_2 = "" ; sB4_3 = "" ; sB4_4 = "" ; sB4_5 = "" ; sB4_6 = "" ;
        sB5_1 = "" ; sB5_2 = "" ; sB5_3 = "" ; sB5_4 = "" ; sB5_5 = "" ; sB5_6 = "" ;

        sB1_1_Hit_YnL = "N" ; sB1_2_Hit_YnL = "N" ; sB1_3_Hit_YnL = "N" ; sB1_4_Hit_YnL = "N" ; sB1_5_Hit_YnL = "N" ; sB1_6_Hit_YnL = "N" ;
        sB2_1_Hit_YnL = "N" ; sB2_2_Hit_YnL = "N" ; sB2_3_Hit_YnL = "N" ; sB2_4_Hit_YnL = "N" ; sB2_5_Hit_YnL = "N" ; sB2_6_Hit_YnL = "N" ;
        sB3_1_Hit_YnL = "N" ; sB3_2_Hit_YnL = "N" ; sB3_3_Hit_YnL = "N" ; sB3_4_Hit_YnL = "N" ; sB3_5_Hit_YnL = "N" ; sB3_6_Hit_YnL = "N" ;
        sB4_1_Hit_YnL = "N" ; sB4_2_Hit_YnL = "N" ; sB4_3_Hit_YnL = "N" ; sB4_4_Hit_YnL = "N" ; sB4_5_Hit_YnL = "N" ; sB4_6_Hit_YnL = "N" ;
        sB5_1_Hit_YnL = "N" ; sB5_2_Hit_YnL = "N" ; sB5_3_Hit_YnL = "N" ; sB5_4_Hit_YnL = "N" ; sB5_5_Hit_YnL = "N" ; sB5_6_Hit_YnL = "N" ;

        val ivB1_1 = findViewById<ImageView>(R.id.ivB1_1) ; ChgImg(ivB1_1, 0)
        val ivB1_2 = findViewById<ImageView>(R.id.ivB1_2) ; ChgImg(ivB1_2, 0)
        val ivB1_3 = findViewById<ImageView>(R.id.ivB1_3) ; ChgImg(ivB1_3, 0)
        val ivB1_4 = findViewById<ImageView>(R.id.ivB1_4) ; ChgImg(ivB1_4, 0)
        val ivB1_5 = findViewById<ImageView>(R.id.ivB1_5) ; ChgImg(ivB1_5, 0)
        val ivB1_6 = findViewById<ImageView>(R.id.ivB1_6) ; ChgImg(ivB1_6, 0)
        val ivB2_1 = findViewById<ImageView>(R.id.ivB2_1) ; ChgImg(ivB2_1, 0)
        val ivB2_2 = findViewById<ImageView>(R.id.ivB2_2) ; ChgImg(ivB2_2, 0)
        val ivB2_3 = findViewById<ImageView>(R.id.ivB2_3) ; ChgImg(ivB2_3, 0)
        val ivB2_4 = findViewById<ImageView>(R.id.ivB2_4) ; ChgImg(ivB2_4, 0)
        val ivB2_5 = findViewById<ImageView>(R.id.ivB2_5) ; ChgImg(ivB2_5, 0)
        val ivB2_6 = findViewById<ImageView>(R.id.ivB2_6) ; ChgImg(ivB2_6, 0)
        val ivB3_1 = findViewById<ImageView>(R.id.ivB3_1) ; ChgImg(ivB3_1, 0)
        val ivB3_2 = findViewById<ImageView>(R.id.ivB3_2) ; ChgImg(ivB3_2, 0)
        val ivB3_3 = findViewById<ImageView>(R.id.ivB3_3) ; ChgImg(ivB3_3, 0)
        val ivB3_4 = findViewById<ImageView>(R.id.ivB3_4) ; ChgImg(ivB3_4, 0)
        val ivB3_5 = findViewById<ImageView>(R.id.ivB3_5) ; ChgImg(ivB3_5, 0)
        val ivB3_6 = findViewById<ImageView>(R.id.ivB3_6) ; ChgImg(ivB3_6, 0)
        val ivB4_1 = findViewById<ImageView>(R.id.ivB4_1) ; ChgImg(ivB4_1, 0)
        val ivB4_2 = findViewById<ImageView>(R.id.ivB4_2) ; ChgImg(ivB4_2, 0)
        val ivB4_3 = findViewById<ImageView>(R.id.ivB4_3) ; ChgImg(ivB4_3, 0)
        val ivB4_4 = findViewById<ImageView>(R.id.ivB4_4) ; ChgImg(ivB4_4, 0)
        val ivB4_5 = findViewById<ImageView>(R.id.ivB4_5) ; ChgImg(ivB4_5, 0)
        val ivB4_6 = findViewById<ImageView>(R.id.ivB4_6) ; ChgImg(ivB4_6, 0)
        val ivB5_1 = findViewById<ImageView>(R.id.ivB5_1) ; ChgImg(ivB5_1, 0)
        val ivB5_2 = findViewById<ImageView>(R.id.ivB5_2) ; ChgImg(ivB5_2, 0)
        val ivB5_3 = findViewById<ImageView>(R.id.ivB5_3) ; ChgImg(ivB5_3, 0)
        val ivB5_4 = findViewById<ImageView>(R.id.ivB5_4) ; ChgImg(ivB5_4, 0)
        val ivB5_5 = findViewById<ImageView>(R.id.ivB5_5) ; ChgImg(ivB5_5, 0)
        val ivB5_6 = findViewById<ImageView>(R.id.ivB5_6) ; ChgImg(ivB5_6, 0)
    }

    /**
     * Clears the text of all five rows. Each !! throws NullPointerException if the id is not in
     * the current layout.
     */
    fun setInitBuyResult() {
        val tvB1 = findViewById<TextView>(R.id.tvB1) ; tvB1!!.text = "" ; val tvB1_Prize = findViewById<TextView>(R.id.tvB1_Prize) ; tvB1_Prize!!.text = ""
        val tvB2 = findViewById<TextView>(R.id.tvB2) ; tvB2!!.text = "" ; val tvB2_Prize = findViewById<TextView>(R.id.tvB2_Prize) ; tvB2_Prize!!.text = ""
        val tvB3 = findViewById<TextView>(R.id.tvB3) ; tvB3!!.text = "" ; val tvB3_Prize = findViewById<TextView>(R.id.tvB3_Prize) ; tvB3_Prize!!.text = ""
        val tvB4 = findViewById<TextView>(R.id.tvB4) ; tvB4!!.text = "" ; val tvB4_Prize = findViewById<TextView>(R.id.tvB4_Prize) ; tvB4_Prize!!.text = ""
        val tvB5 = findViewById<TextView>(R.id.tvB5) ; tvB5!!.text = "" ; val tvB5_Prize = findViewById<TextView>(R.id.tvB5_Prize) ; tvB5_Prize!!.text = ""
        val tvB1_Current = findViewById<TextView>(R.id.tvB1_Current) ; tvB1_Current!!.text = ""
        val tvB2_Current = findViewById<TextView>(R.id.tvB2_Current) ; tvB2_Current!!.text = ""
        val tvB3_Current = findViewById<TextView>(R.id.tvB3_Current) ; tvB3_Current!!.text = ""
        val tvB4_Current = findViewById<TextView>(R.id.tvB4_Current) ; tvB4_Current!!.text = ""
        val tvB5_Current = findViewById<TextView>(R.id.tvB5_Current) ; tvB5_Current!!.text = ""
    }

    /**
     * runOnUiThread runs the change at once when already on the UI thread and posts it otherwise.
     * This lets the method be called from any thread.
     */
    fun ChgImg(iv : ImageView, inum: Int) {
        runOnUiThread(ChgImgRunnable(this, inum, iv))
    }

    fun GetLocalLottoNumInfo() {
        val dbH = DbHelper(this)
        val db = dbH.writableDatabase
        try {
            val c = db.rawQuery("SELECT * FROM KLT_DATA ", null)
            // getColumnIndex returns -1 for a column absent from KLT_DATA, and the later get calls
            // then fail for that column.
            val n_NUM = c.getColumnIndex("NUM")
            val n_B1 = c.getColumnIndex("B1")
            val n_B2 = c.getColumnIndex("B2")
            val n_B3 = c.getColumnIndex("B3")
            val n_B4 = c.getColumnIndex("B4")
            val n_B5 = c.getColumnIndex("B5")
            val n_B6 = c.getColumnIndex("B6")
            val n_L7 = c.getColumnIndex("L7")
            val n_NO1_PRICE = c.getColumnIndex("NO1_PRICE")
            val n_NO2_PRICE = c.getColumnIndex("NO2_PRICE")
            val n_NO3_PRICE = c.getColumnIndex("NO3_PRICE")
            val n_NO4_PRICE = c.getColumnIndex("NO4_PRICE")
            val n_NO5_PRICE = c.getColumnIndex("NO5_PRICE")
            // Each row overwrites the same fields, so afterwards they hold the last row the cursor
            // returned. The query has no ORDER BY, so that row is whatever order SQLite gives.
            // With an empty table nothing is assigned: mLastLottoNum keeps its old value (0 at
            // first) and the lateinit fields stay unset.
            while (c.moveToNext()) {
                mLastLottoNum = c.getInt(n_NUM)
                mB1 = c.getString(n_B1)
                mB2 = c.getString(n_B2)
                mB3 = c.getString(n_B3)
                mB4 = c.getString(n_B4)
                mB5 = c.getString(n_B5)
                mB6 = c.getString(n_B6)
                mL7 = c.getString(n_L7)
                mNO1_PRICE = c.getString(n_NO1_PRICE)
                mNO2_PRICE = c.getString(n_NO2_PRICE)
                mNO3_PRICE = c.getString(n_NO3_PRICE)
                mNO4_PRICE = c.getString(n_NO4_PRICE)
                mNO5_PRICE = c.getString(n_NO5_PRICE)
            }
            // Reached only after the whole cursor was read without throwing. cls must already be
            // assigned here, or its lateinit access throws.
            cls.WriteLog("GetLastLottoDataLocal1 : 데이터 셋팅 종료")
        }
        catch (err : NumberFormatException) {
        }
        finally {
            // Runs on every exit path, so the database is closed even when a read throws. Only
            // NumberFormatException is swallowed; any other exception still propagates after this
            // close.
            db.close()
        }
    }

}
