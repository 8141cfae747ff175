/*
 * Handles the app-info reply by parsing the span-wrapped JSON and reading from RTN_DATA the server
 * version, latest draw number, next draw date and time remaining. A newer server version shows a
 * store notice on mBtn. The remaining time is packed into mRemainDtm before CountDownTimerGo is
 * called. The stored draw number is compared with the server's to choose between SetViewServerData
 * and checkBuyListGo(true). Any parse or conversion error goes to onFailure, which here only logs.
 */
package com.zenrotra.ai_lotto

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

//서버에서 데이터 받아오기
class AppInfoCallback(private val fragment: HomeFragment) : Callback {
    /**
     * Failure here only writes a log line: no error text is shown, no counter moves, and none of
     * the follow-up steps in onResponse run.
     */
    override fun onFailure(call: Call, e: IOException) {
        fragment.cls.WriteLog("ERROR : " + e.message)
    }

    override fun onResponse(call: Call?, response: Response?) {
        try {
        fragment.cls.WriteLog("GetAppInfoServer - SERVER 데이터 수신 성공")

        val body = response?.body()?.string()

        // 응답을 감싸는 span 태그를 제거한 뒤 JSON으로 파싱
        val jsonObject = JsonParser().parse(body.toString().replace("<span id=\"lblRtn\">", "").replace("</span>", ""))
        //api 호출 결과
        val gson = GsonBuilder().create()

        val AppDataInfo = gson.fromJson(jsonObject.asJsonObject.get("RTN_DATA"), HomeFragment.AppDataInfo::class.java)

        var verServer = ""; var drawingDt = ""; var remainDay = ""; var remainHour = ""; var remainMinute = ""; var remainSecond = ""

        // Each pass overwrites the same locals and mLastLottoNumServer, so with several entries
        // only the last one counts.
        for(i in 0..AppDataInfo.BALL_DATA.size - 1){
            verServer = AppDataInfo.BALL_DATA[i].VERSION_NO.toString()
            fragment.mLastLottoNumServer = AppDataInfo.BALL_DATA[i].LAST_NUM.toInt()
            drawingDt = AppDataInfo.BALL_DATA[i].DRAWING_DATE.toString()
            remainDay = AppDataInfo.BALL_DATA[i].REMAIN_DAY.toString()
            remainHour = AppDataInfo.BALL_DATA[i].REMAIN_HOUR.toString()
            remainMinute = AppDataInfo.BALL_DATA[i].REMAIN_MINUTE.toString()
            remainSecond = AppDataInfo.BALL_DATA[i].REMAIN_SECOND.toString()
        }

        //최신버전이 있으면 알림
        if(verServer.toDouble() > fragment.mVersion.toDouble()){
            // Versions are compared as numbers: server 1.3 against installed 1.2 gives 1.3 > 1.2,
            // so the notice is shown. Equal or lower versions leave mBtn as it is.
            fragment.activity?.runOnUiThread {
                fragment.mBtn.text = "구글 앱스토어에 새로운 버젼이 있습니다."
                fragment.mBtn.height = 32
                fragment.mBtn.visibility = View.VISIBLE
                fragment.mBtn.isEnabled = true
                fragment.mBtn.setBackgroundColor(Color.parseColor("#BF0101"))
            }
        }

        //다음 추첨일 정보
        fragment.activity?.runOnUiThread { fragment.view?.findViewById<TextView>(R.id.tvNextDrawingDt)?.text = "다음 추첨일 : ${drawingDt}" }
        // The time is packed as day:hour:minute:second, for example "2:5:30:0", and it is set
        // before CountDownTimerGo, which is called directly on this OkHttp thread.
        fragment.mRemainDtm = "${remainDay}:${remainHour}:${remainMinute}:${remainSecond}"
        fragment.CountDownTimerGo()

        //api를 통해 확인된 최신 회차가 저장된 회차보다 높으면 업데이트하고 보여줌
        if(fragment.mLastLottoNum.toInt() < fragment.mLastLottoNumServer){
            // SetViewServerData is posted to the UI thread only when the server's draw number is
            // ahead of mLastLottoNum. Otherwise checkBuyListGo(true) runs directly on this
            // background thread.
            fragment.cls.WriteLog("서버에서 Data를 수신하고 저장, 보여준다")
            fragment.activity?.runOnUiThread { fragment.SetViewServerData() }
        }
        else{
            //결제 리스트 확인
            fragment.checkBuyListGo(true)
        }
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call!!, IOException(e))
        }
    }
}
