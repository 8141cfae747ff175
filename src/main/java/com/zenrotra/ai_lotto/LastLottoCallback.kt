/*
 * Handles the server reply for the last draw's lotto numbers and fills a QrScanActivity with them.
 * The body has a span wrapper removed and is parsed as JSON. Its RTN_DATA part becomes a
 * LottoBallNum, and the first BALL_DATA entry supplies the activity's mBuyDraw ball and prize
 * fields. Those fields are then saved together with sNum, and LastLottoTextRunnable is posted to
 * the UI thread.
 */
package com.zenrotra.ai_lotto

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * sNum is only passed through to SaveNumtoLocal with the drawn balls.
 */
class LastLottoCallback(val activity: QrScanActivity, private val sNum: String) : Callback {


    override fun onFailure(call: Call, e: IOException) {
        // 서버 연결 자체가 실패했을 때 호출됩니다.
    }

    /**
     * OkHttp calls this off the main thread, so the screen can only be touched through
     * runOnUiThread.
     */
    override fun onResponse(call: Call?, response: Response?) {
        try {

        activity.cls.WriteLog("GetLastLottoDataServer - SERVER 데이터 수신 성공")

        // A null response or body gives null here, which toString turns into "null". That parses
        // as JSON null, so asJsonObject throws and the catch takes over.
        val rsc = response?.body()?.string()
        // For example, <span id="lblRtn">{...}</span> is left as {...}.
        val resp = rsc.toString().replace("<span id=\"lblRtn\">","").replace("</span>","")

        val gson = GsonBuilder().create()

        val jsonObject: JsonObject = JsonParser().parse(resp).asJsonObject
        val lottoBallNum = gson.fromJson(jsonObject.get("RTN_DATA"), QrScanActivity.LottoBallNum::class.java)
        // Only entry 0 is read; an empty BALL_DATA throws and ends in onFailure.
        activity.mBuyDrawB1 = lottoBallNum.BALL_DATA[0].B1.toString()
        activity.mBuyDrawB2 = lottoBallNum.BALL_DATA[0].B2.toString()
        activity.mBuyDrawB3 = lottoBallNum.BALL_DATA[0].B3.toString()
        activity.mBuyDrawB4 = lottoBallNum.BALL_DATA[0].B4.toString()
        activity.mBuyDrawB5 = lottoBallNum.BALL_DATA[0].B5.toString()
        activity.mBuyDrawB6 = lottoBallNum.BALL_DATA[0].B6.toString()
        activity.mBuyDrawL7 = lottoBallNum.BALL_DATA[0].L7.toString()
        activity.mBuyDrawNO1_PRICE = lottoBallNum.BALL_DATA[0].NO1_PRICE.toString()
        activity.mBuyDrawNO2_PRICE = lottoBallNum.BALL_DATA[0].NO2_PRICE.toString()
        activity.mBuyDrawNO3_PRICE = lottoBallNum.BALL_DATA[0].NO3_PRICE.toString()
        activity.mBuyDrawNO4_PRICE = lottoBallNum.BALL_DATA[0].NO4_PRICE.toString()
        activity.mBuyDrawNO5_PRICE = lottoBallNum.BALL_DATA[0].NO5_PRICE.toString()

        // This must come after the assignments above, since it reads the values they just set.
        activity.SaveNumtoLocal(sNum, activity.mBuyDrawB1, activity.mBuyDrawB2, activity.mBuyDrawB3, activity.mBuyDrawB4, activity.mBuyDrawB5, activity.mBuyDrawB6, activity.mBuyDrawL7)

        activity.runOnUiThread (LastLottoTextRunnable(this))
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call!!, IOException(e))
        }
    }

}
