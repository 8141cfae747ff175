package com.zenrotra.ai_lotto

import android.content.ContentValues
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

// Holds the lotto number fields and the routines that save the chosen numbers
// and their hit flags to the local database.
class QrScanActivity : AppCompatActivity() {

    /**
     * This stays "" until set, and a row whose first ball is still "" is never saved.
     */
    private var mBuyDrawNum = ""


    private var sB1_1 = ""
    private var sB1_2 = ""
    private var sB1_3 = ""
    private var sB1_4 = ""
    private var sB1_5 = ""
    private var sB1_6 = ""

    private var sB2_1 = ""
    private var sB2_2 = ""
    private var sB2_3 = ""
    private var sB2_4 = ""
    private var sB2_5 = ""
    private var sB2_6 = ""

    private var sB3_1 = ""
    private var sB3_2 = ""
    private var sB3_3 = ""
    private var sB3_4 = ""
    private var sB3_5 = ""
    private var sB3_6 = ""

    private var sB4_1 = ""
    private var sB4_2 = ""
    private var sB4_3 = ""
    private var sB4_4 = ""
    private var sB4_5 = ""
    private var sB4_6 = ""

    private var sB5_1 = ""
    private var sB5_2 = ""
    private var sB5_3 = ""
    private var sB5_4 = ""
    private var sB5_5 = ""
    private var sB5_6 = ""

    private var sB1_1_Hit_YnL = ""
    private var sB1_2_Hit_YnL = ""
    private var sB1_3_Hit_YnL = ""
    private var sB1_4_Hit_YnL = ""
    private var sB1_5_Hit_YnL = ""
    private var sB1_6_Hit_YnL = ""

    private var sB2_1_Hit_YnL = ""
    private var sB2_2_Hit_YnL = ""
    private var sB2_3_Hit_YnL = ""
    private var sB2_4_Hit_YnL = ""
    private var sB2_5_Hit_YnL = ""
    private var sB2_6_Hit_YnL = ""

    private var sB3_1_Hit_YnL = ""
    private var sB3_2_Hit_YnL = ""
    private var sB3_3_Hit_YnL = ""
    private var sB3_4_Hit_YnL = ""
    private var sB3_5_Hit_YnL = ""
    private var sB3_6_Hit_YnL = ""

    private var sB4_2_Hit_YnL = ""
    private var sB4_3_Hit_YnL = ""
    private var sB4_4_Hit_YnL = ""
    private var sB4_5_Hit_YnL = ""
    private var sB4_6_Hit_YnL = ""

    private var sB5_2_Hit_YnL = ""
    private var sB5_3_Hit_YnL = ""
    private var sB5_4_Hit_YnL = ""
    private var sB5_5_Hit_YnL = ""
    private var sB5_6_Hit_YnL = ""


    /**
     * This is read only after a row passes the empty/"00" check. It must be assigned before such a
     * row is saved, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var cls: clsComm


    /**
     * This saves rows B1 to B5 in that order, each with its result and prize text read from the
     * screen. The toast shows even when every row was skipped.
     */
    fun SaveNumtoLocal() {

            SaveNumtoLocal(
                mBuyDrawNum, sB1_1, sB1_2, sB1_3, sB1_4, sB1_5, sB1_6, sB1_1_Hit_YnL, sB1_2_Hit_YnL,
                sB1_3_Hit_YnL, sB1_4_Hit_YnL, sB1_5_Hit_YnL, sB1_6_Hit_YnL, findViewById<TextView>(R.id.tvB1).text.toString(), findViewById<TextView>(R.id.tvB1_Prize).text.toString()
            )

        SaveNumtoLocal(
            mBuyDrawNum, sB2_1, sB2_2, sB2_3, sB2_4, sB2_5, sB2_6, sB2_1_Hit_YnL, sB2_2_Hit_YnL,
            sB2_3_Hit_YnL, sB2_4_Hit_YnL, sB2_5_Hit_YnL, sB2_6_Hit_YnL, findViewById<TextView>(R.id.tvB2).text.toString(), findViewById<TextView>(R.id.tvB2_Prize).text.toString()
        )

        SaveNumtoLocal(
            mBuyDrawNum, sB3_1, sB3_2, sB3_3, sB3_4, sB3_5, sB3_6, sB3_1_Hit_YnL, sB3_2_Hit_YnL,
            sB3_3_Hit_YnL, sB3_4_Hit_YnL, sB3_5_Hit_YnL, sB3_6_Hit_YnL, findViewById<TextView>(R.id.tvB3).text.toString(), findViewById<TextView>(R.id.tvB3_Prize).text.toString()
        )

        SaveNumtoLocal(
            mBuyDrawNum, sB4_1, sB4_2, sB4_3, sB4_4, sB4_5, sB4_6, sB1_1_Hit_YnL, sB4_2_Hit_YnL,
            sB4_3_Hit_YnL, sB4_4_Hit_YnL, sB4_5_Hit_YnL, sB4_6_Hit_YnL, findViewById<TextView>(R.id.tvB4).text.toString(), findViewById<TextView>(R.id.tvB4_Prize).text.toString()
        )

        SaveNumtoLocal(
            mBuyDrawNum, sB5_1, sB5_2, sB5_3, sB5_4, sB5_5, sB5_6, sB1_1_Hit_YnL, sB5_2_Hit_YnL,
            sB5_3_Hit_YnL, sB5_4_Hit_YnL, sB5_5_Hit_YnL, sB5_6_Hit_YnL, findViewById<TextView>(R.id.tvB5).text.toString(), findViewById<TextView>(R.id.tvB5_Prize).text.toString()
        )

        Toast.makeText(this, "선택 번호가 저장되었습니다.", Toast.LENGTH_SHORT).show()
    }

    fun SaveNumtoLocal(
        sNum: String,
        sB1: String,
        sB2: String,
        sB3: String,
        sB4: String,
        sB5: String,
        sB6: String,
        sB1_Hit_YnL: String,
        sB2_Hit_YnL: String,
        sB3_Hit_YnL: String,
        sB4_Hit_YnL: String,
        sB5_Hit_YnL: String,
        sB6_Hit_YnL: String,
        sBuyResult:String,
        sBuyResultPrize:String
    ) {
        // Empty rows and rows marked "00" are not saved
        if (sB1.isNotEmpty() && sB1 != "00")
        {
            // A new helper and connection are opened for each saved row and closed in finally.
            val helper = DbHelper(this)
            val db = helper.writableDatabase

            try {
                var sSqlStr =
                    "DELETE FROM KLT_LOTTO_BUY_INFO WHERE NUM=? AND B1=? AND B2=? AND B3=? AND B4=? AND B5=? AND B6=?"
                // Deleting on the draw number plus all six balls before inserting makes a repeated
                // save of the same pick replace its row instead of adding a second one. Hit flags
                // and result text are not part of that match, so they take the newer values.
                db.execSQL(sSqlStr, arrayOf<Any>(sNum, sB1, sB2, sB3, sB4, sB5, sB6))

                val values = ContentValues()
                values.put("NUM", sNum)
                values.put("B1", sB1)
                values.put("B1_HIT_YNL", sB1_Hit_YnL)
                values.put("B2", sB2)
                values.put("B2_HIT_YNL", sB2_Hit_YnL)
                values.put("B3", sB3)
                values.put("B3_HIT_YNL", sB3_Hit_YnL)
                values.put("B4", sB4)
                values.put("B4_HIT_YNL", sB4_Hit_YnL)
                values.put("B5", sB5)
                values.put("B5_HIT_YNL", sB5_Hit_YnL)
                values.put("B6", sB6)
                values.put("B6_HIT_YNL", sB6_Hit_YnL)
                values.put("BUY_RESULT", sBuyResult)
                values.put("BUY_RESULT_PRIZE", sBuyResultPrize)

                // SQLiteDatabase.insert returns -1 on failure rather than throwing, so the log
                // line below is still written, and the row deleted above stays gone.
                db.insert("KLT_LOTTO_BUY_INFO", null, values)

                cls.WriteLog("sNum : $sNum , sB1 : $sB1 , sB2 : $sB2 , sB3 : $sB3 , sB4 : $sB4 , sB5 : $sB5 , sB6 : $sB6 저장 완료")

            } catch (e: NumberFormatException) {
                // Only NumberFormatException is caught here. Any other exception still leaves the
                // method, after the finally block closes the database.
                cls.WriteLog(e.message.toString())
            } finally {
                db.close()
            }
        }

    }

    /**
     * This stores one draw's winning numbers, with sL7 kept in column L7.
     */
    fun SaveNumtoLocal(
        sNum: String,
        sB1: String,
        sB2: String,
        sB3: String,
        sB4: String,
        sB5: String,
        sB6: String,
        sL7: String
    ) {
        val helper = DbHelper(this)
        val db = helper.writableDatabase

        try {
            // This keeps at most one result row per draw number. A second save for the same NUM
            // overwrites the first.
            db.execSQL("DELETE FROM KLT_RESULT_NUM_DATA WHERE NUM=?", arrayOf<Any>(sNum))
            val values = ContentValues()
            values.put("NUM", sNum)
            values.put("B1", sB1)
            values.put("B2", sB2)
            values.put("B3", sB3)
            values.put("B4", sB4)
            values.put("B5", sB5)
            values.put("B6", sB6)
            values.put("L7", sL7)
            db.insert("KLT_RESULT_NUM_DATA", null, values)


        } catch (e: NumberFormatException) {

        } finally {
            db.close()
        }
    }

    data class LottoBallNum(val CNT: Int, val BALL_DATA: List<BallNum>)

}
