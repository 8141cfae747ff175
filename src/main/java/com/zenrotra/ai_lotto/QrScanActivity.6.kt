package com.zenrotra.ai_lotto

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import okhttp3.OkHttpClient
import okhttp3.Request

class QrScanActivity : AppCompatActivity() {
    private var cls: clsComm = clsComm()
    private val url: String = cls.GetUrl("Home")

    private lateinit var mB1:String
    private lateinit var mB2:String
    private lateinit var mB3:String
    private lateinit var mB4:String
    private lateinit var mB5:String
    private lateinit var mB6:String
    private lateinit var mL7:String

    private lateinit var mNO1_PRICE:String
    private lateinit var mNO2_PRICE:String
    private lateinit var mNO3_PRICE:String
    private lateinit var mNO4_PRICE:String
    private lateinit var mNO5_PRICE:String

    private var mLastLottoNum: Int = 0


    //당첨 번호와 비교하여 일치 번호 표시 및 등수 표시
    fun GetNumberCheck(tvCurrent: TextView, tvB1c: TextView, tvB2c: TextView, tvB3c: TextView, tvB4c: TextView, tvB5c: TextView, tvB6c: TextView, B1: String, B2: String, B3: String, B4: String, B5: String, B6: String) {
        try {
            // A ticket whose first number is 0 or below is treated as empty: no mark is shown and
            // the result text is left unchanged.
            if(Integer.parseInt(B1) > 0) {
                var mCntCheck: Int = 0
                var mBonusCheck: Int = 0

                // Each ticket number counts once if it is among the six winning numbers, so
                // mCntCheck ends between 0 and 6.
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B1))) {
                    mCntCheck++
                    tvB1c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B2))) {
                    mCntCheck++
                    tvB2c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B3))) {
                    mCntCheck++
                    tvB3c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B4))) {
                    mCntCheck++
                    tvB4c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B5))) {
                    mCntCheck++
                    tvB5c.visibility = View.VISIBLE
                }
                if(listOf<Int>(Integer.parseInt(mB1), Integer.parseInt(mB2), Integer.parseInt(mB3), Integer.parseInt(mB4), Integer.parseInt(mB5), Integer.parseInt(mB6)).contains(Integer.parseInt(B6))) {
                    mCntCheck++
                    tvB6c.visibility = View.VISIBLE
                }

                // The bonus number is checked against the ticket rather than the winning list, and
                // it only changes the rank when five numbers match.
                if(listOf<Int>(Integer.parseInt(B1), Integer.parseInt(B2), Integer.parseInt(B3), Integer.parseInt(B4), Integer.parseInt(B5), Integer.parseInt(B6)).contains(Integer.parseInt(mL7))) {
                    // Only the first ticket slot equal to the bonus gets the red background; the
                    // else-if chain skips any later equal slot.
                    if(Integer.parseInt(mL7) == Integer.parseInt(B1)) {
                        tvB1c.visibility = View.VISIBLE
                        tvB1c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B2)) {
                        tvB2c.visibility = View.VISIBLE
                        tvB2c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B3)) {
                        tvB3c.visibility = View.VISIBLE
                        tvB3c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B4)) {
                        tvB4c.visibility = View.VISIBLE
                        tvB4c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B5)) {
                        tvB5c.visibility = View.VISIBLE
                        tvB5c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    else if(Integer.parseInt(mL7) == Integer.parseInt(B6)) {
                        tvB6c.visibility = View.VISIBLE
                        tvB6c.setBackgroundColor(Color.parseColor("#E57373"))
                    }
                    // Example: winning 1,2,3,4,5,6 with bonus 7 and ticket 1,2,3,4,5,7 gives five
                    // matches plus the bonus, which is rank 2.
                    mBonusCheck = 1
                }

                // The round prefix is written first so that every branch below can append to it.
                tvCurrent.text = "제 ${mLastLottoNum}회 - "
                tvCurrent.setTextColor(Color.parseColor("#F4511E"))
                when (mCntCheck) {
                    // Fewer than three matches wins nothing, so the text colour is reset from the
                    // win colour to grey.
                    0, 2, 1-> {
                        tvCurrent.text = "${tvCurrent.text}당첨 내역이 없습니다."
                        tvCurrent.setTextColor(Color.parseColor("#6e6e6e"))
                    }
                    3-> {
                        tvCurrent.text = "${tvCurrent.text}5등\r\n${mNO5_PRICE}원"
                    }
                    4-> {
                        tvCurrent.text = "${tvCurrent.text}4등\r\n${mNO4_PRICE}원"
                    }
                    5-> {
                        // With five matches, the bonus decides between rank 2 and rank 3.
                        if(mBonusCheck == 1) {
                            tvCurrent.text = "${tvCurrent.text}2등\r\n${mNO2_PRICE}원"
                        }
                        else {
                            tvCurrent.text = "${tvCurrent.text}3등\r\n${mNO3_PRICE}원"
                        }
                    }
                    6-> {
                        tvCurrent.text = "${tvCurrent.text}1등\r\n${mNO1_PRICE}원"
                    }
                    else -> {
                    }
                }
            }
        } catch(e: NumberFormatException){
        }
    }

    //지난회차 당첨 조회(서버조회)
    fun GetLastLottoDataServer(sNum: String) {
        var client = OkHttpClient()
        var builder = Request.Builder()
            .addHeader("REQ", "H6584122")
            .addHeader("NUM", sNum)
            .addHeader("B1", "")
            .addHeader("B2", "")
            .addHeader("B3", "")
            .addHeader("B4", "")
            .addHeader("B5", "")
            .addHeader("B6", "")
        cls.WriteLog("url : ${url}")
        // The request runs asynchronously, so the result arrives in the callback after this method
        // has returned.
        client.newCall(builder.url(url).build()).enqueue(
            GetLastLottoDataServerCallback(this, sNum)
        )
    }

}
