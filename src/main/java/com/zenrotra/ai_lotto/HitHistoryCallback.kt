/*
 * Handles the server's reply for winning history: it strips an HTML span wrapper from the body,
 * parses the JSON inside, and fills a count and a prize view for each rank from 1 to 5. OkHttp
 * calls onResponse and onFailure on a background thread, so every view change is posted through
 * activity.runOnUiThread. Both success and failure are logged through activity.cls.WriteLog. Any
 * exception while reading or parsing is sent to onFailure, so a bad reply only adds a log line and
 * leaves the views unchanged.
 */
package com.zenrotra.ai_lotto

import android.annotation.SuppressLint
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

@SuppressLint("SetTextI18n")
class HitHistoryCallback(private val activity : AiNumAnalActivity) : Callback{
    override fun onFailure(call: Call, e: IOException) {
        // Failure only writes a log line; it does not retry or clear the rank views.
        activity.cls.WriteLog("ERROR : " + e.message)
    }

    /**
     * A missing response or body becomes the text "null" in toString below, which cannot be read
     * as a JSON object and so ends in the catch block.
     */
    override fun onResponse(call: Call?, response: Response?) {
        try {
        activity.cls.WriteLog("GetHitHistoryDataServer - SERVER 데이터 수신 성공")
        val result: String?
        //html 데이터 String 얻기
        result = response?.body()?.string()

        //html 데이터 파싱
        var sNum: String = result.toString()
        // Only this exact opening tag is removed; a span with other attributes stays in the text
        // and makes the parse below throw.
        sNum = sNum.replace("<span id=\"lblRtn\">", "")
        sNum = sNum.replace("</span>", "")
        activity.cls.WriteLog("result : $sNum")

        // For example, `<span id="lblRtn">{"RTN_DATA":{"BALL_DATA":[...]}}</span>` has become
        // `{"RTN_DATA":{...}}`, and only the RTN_DATA member is mapped onto HitPriceInfo.
        val hitPriceInfo = GsonBuilder().create().fromJson(JsonParser().parse(sNum).asJsonObject.get("RTN_DATA"), AiNumAnalActivity.HitPriceInfo::class.java)

        activity.cls.WriteLog(hitPriceInfo.BALL_DATA.size.toString())

        //등수별 당첨 횟수, 당첨금 표시
        for (i in 0 until  hitPriceInfo.BALL_DATA.size) {
            // T_RANK is compared as text, so a rank outside "1" to "5" matches no branch and is
            // skipped without error.
            val type = hitPriceInfo.BALL_DATA[i].T_RANK.toString()
            when(type) {
                "1" -> activity.runOnUiThread {
                    val textView1 = activity.findViewById<TextView>(R.id.tvHistoryRank1Count)
                    textView1.text = hitPriceInfo.BALL_DATA[i].CNT.toString() + " 번"
                    val textView2 = activity.findViewById<TextView>(R.id.tvHistoryRank1Price)
                    // The price goes to activity.GetNumberText as a string, and the unit text is
                    // appended after it.
                    textView2.text = activity.GetNumberText(hitPriceInfo.BALL_DATA[i].T_PRICE.toString()) + " 원    "
                }
                "2" -> activity.runOnUiThread {
                    val textView1 = activity.findViewById<TextView>(R.id.tvHistoryRank2Count)
                    textView1.text = hitPriceInfo.BALL_DATA[i].CNT.toString() + " 번"
                    val textView2 = activity.findViewById<TextView>(R.id.tvHistoryRank2Price)
                    textView2.text = activity.GetNumberText(hitPriceInfo.BALL_DATA[i].T_PRICE.toString()) + " 원    "
                }
                "3" -> activity.runOnUiThread {
                    val textView1 = activity.findViewById<TextView>(R.id.tvHistoryRank3Count)
                    textView1.text = hitPriceInfo.BALL_DATA[i].CNT.toString() + " 번"
                    val textView2 = activity.findViewById<TextView>(R.id.tvHistoryRank3Price)
                    textView2.text = activity.GetNumberText(hitPriceInfo.BALL_DATA[i].T_PRICE.toString()) + " 원    "
                }
                "4" -> activity.runOnUiThread {
                    val textView1 = activity.findViewById<TextView>(R.id.tvHistoryRank4Count)
                    textView1.text = hitPriceInfo.BALL_DATA[i].CNT.toString() + " 번"
                    val textView2 = activity.findViewById<TextView>(R.id.tvHistoryRank4Price)
                    textView2.text = activity.GetNumberText(hitPriceInfo.BALL_DATA[i].T_PRICE.toString()) + " 원    "
                }
                "5" -> activity.runOnUiThread {
                    val textView1 = activity.findViewById<TextView>(R.id.tvHistoryRank5Count)
                    textView1.text = hitPriceInfo.BALL_DATA[i].CNT.toString() + " 번"
                    val textView2 = activity.findViewById<TextView>(R.id.tvHistoryRank5Price)
                    textView2.text = activity.GetNumberText(hitPriceInfo.BALL_DATA[i].T_PRICE.toString()) + " 원    "
                }
            }
        }
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call!!, IOException(e))
        }
    }
}
