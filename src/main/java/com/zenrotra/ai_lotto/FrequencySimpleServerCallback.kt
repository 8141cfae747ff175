/*
 * OkHttp callback for the frequency request. It removes the lblRtn span wrapper from the reply
 * body and parses the RTN_DATA object into FrequencySimpleInfo with Gson. Each ball's number,
 * type, count and percentage are appended as strings to the fragment's four lists, and
 * mFinishedWork goes up by one. FrequencySimpleServerUpdate is then posted to the UI thread. On
 * failure it shows mErrConnection in tvTitle, writes the error to the log and still counts the
 * request as finished.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

import java.io.IOException

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FrequencySimpleServerCallback (val fragment: HomeFragment) : Callback
{
    override fun onFailure(call: Call, e: IOException)
    {
        fragment.activity?.runOnUiThread { fragment.view?.findViewById<TextView>(R.id.tvTitle)?.text = fragment.mErrConnection }
        val sErrMsg: String = "ERROR : " + e.message
        fragment.cls.WriteLog(sErrMsg)
        // Counted even on failure, so the finished-work total includes failed requests as well as
        // successful ones.
        fragment.mFinishedWork++
    }

    override fun onResponse(call: Call?, response: Response?)
    {
        // The four Home replies arrive on separate OkHttp threads and share cv1 and mFinishedWork.
        synchronized(fragment) {
        try {
        fragment.cls.WriteLog("GetAnalFrequencySimpleServer - SERVER 데이터 수신 성공")

        // string() reads the whole body once. A null body becomes the text "null", which is not a
        // JSON object, so the parse throws and control goes to the catch.
        val sRespVal = response?.body()?.string()
        // Removing the opening and closing span tags leaves only the JSON text for JsonParser.
        val sRespValRepTmp1 = sRespVal.toString().replace("<span id=\"lblRtn\">", "")
        val sRespValRep = sRespValRepTmp1.toString().replace("</span>", "")

        val gsonBuilder = GsonBuilder().create()

        val json = JsonParser().parse(sRespValRep).asJsonObject

        val dataHandle = json.get("RTN_DATA")

        val NoteInfo: HomeFragment.FrequencySimpleInfo = gsonBuilder.fromJson(dataHandle, HomeFragment.FrequencySimpleInfo ::class.java)

        //임시 변수에 저장(로또번호, 구간, 출현 회수, 출현 확률 %)
        for(i in 0 .. NoteInfo.BALL_DATA.size-1)
        {
            // The four lists grow together, one entry per ball, so one index refers to the same
            // ball in every list. They are only appended to here and never cleared.
            fragment.mar_BallNum.add(NoteInfo.BALL_DATA[i].BALL_NUM.toString())
            fragment.mar_Type.add(NoteInfo.BALL_DATA[i].B_TYPE.toString())
            fragment.mar_Cnt.add(NoteInfo.BALL_DATA[i].CNT.toString())
            fragment.mar_Percent.add(NoteInfo.BALL_DATA[i].B_PERCENT.toString())
        }

        // Incremented only after all entries are added, and while the fragment lock is held.
        fragment.mFinishedWork++
        fragment.activity?.runOnUiThread(FrequencySimpleServerUpdate(this))
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call!!, IOException(e))
        }
        }
    }
}
