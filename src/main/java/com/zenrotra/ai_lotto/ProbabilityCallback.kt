/*
 * Handles the server's reply for per-ball probability data and fills the analysis screen with it.
 * The body has its span wrapper stripped, is parsed as JSON, and its RTN_DATA member is mapped to
 * AiNumAnalActivity.NumberMpInfo. Each BALL_DATA entry fills views by its index: indexes 0 to 5
 * fill the six ball rows, and index 6 fills the three overall max, average and min lines. OkHttp
 * calls back off the main thread, so every view write is posted through runOnUiThread. Network and
 * parse failures both end as one log line through activity.cls.WriteLog.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Holds the activity whose views, cls logger and GetNumberText and GetWord helpers it uses. It
 * must stay alive until the reply arrives, because the callback writes into its views.
 */
class ProbabilityCallback(private val activity: AiNumAnalActivity) : Callback {
    /**
     * Only logs the error. No view is cleared, so whatever text the screen already shows stays in
     * place.
     */
    override fun onFailure(call: Call, e: IOException) {
        activity.cls.WriteLog("ERROR : " + e.message.toString())
    }

    /**
     * Runs on OkHttp's worker thread. Any exception from the parsing or the loop is caught below
     * and passed to onFailure, so a bad reply only logs.
     */
    override fun onResponse(call: Call, response: Response) {
        try {
        activity.cls.WriteLog("GetProbabilityByBallNum - SERVER 데이터 수신 성공")
        // The server wraps its JSON in a span. For example, <span
        // id="lblRtn">{"RTN_DATA":{...}}</span> becomes {"RTN_DATA":{...}}. A null body becomes
        // the text "null" through toString, which is not a JSON object, so asJsonObject throws and
        // the catch handles it.
        val ball_data = response.body()?.string().toString().replace("<span id=\"lblRtn\">", "").replace("</span>", "")

        val gson = GsonBuilder().create()
        val obj: JsonObject = JsonParser().parse(ball_data).asJsonObject
        // Only the RTN_DATA member is mapped. If that key is absent, data ends up null, and
        // reading BALL_DATA then throws into the catch.
        val data = gson.fromJson(obj.get("RTN_DATA"), AiNumAnalActivity.NumberMpInfo::class.java)

        // These hold the growing list of earlier ball numbers that each row's caption needs. For
        // numbers 7, 12 and 30, numMp1 is "7", numMp2 is "7 , 12" and numMp3 is "7 , 12 , 30".
        var numMp1 = ""; var numMp2 = ""; var numMp3 = ""
        var numMp4 = "";  var numMp5 = ""

        // An empty BALL_DATA gives -1, which skips the loop and leaves the views untouched.
        // Entries past index 6 match no branch below and are ignored.
        val lastIndex = data.BALL_DATA.size - 1
        if(lastIndex >= 0) {
            for (i in 0..lastIndex) {

                // The index is matched as text. Each of 0 through 6 selects exactly one block of
                // views.
                when (i.toString()) {
                    "0" -> {
                        // numMp1 is set before any later index runs, so rows 2 to 6 can read it in
                        // their captions.
                        numMp1 = data.BALL_DATA.get(i).NUM.toString()
                        activity.runOnUiThread {
                            activity.findViewById<TextView>(R.id.tvNumMP1).setText(data.BALL_DATA.get(i).NUM.toString())
                            activity.findViewById<TextView>(R.id.tvNumMP1_Max).setText("${data.BALL_DATA.get(i).P_MAX}%")
                            activity.findViewById<TextView>(R.id.tvNumMP1_Avr).setText("${data.BALL_DATA.get(i).P_AVR}%")
                            activity.findViewById<TextView>(R.id.tvNumMP1_Min).setText("${data.BALL_DATA.get(i).P_MIN}%")
                            activity.findViewById<TextView>(R.id.tvNumMP1_Cnt).setText("${data.BALL_DATA.get(i).TYPE_CNT}")
                            // The average percentage goes through GetNumberText to form the "1 /
                            // N" odds shown in the first row's caption.
                            activity.findViewById<TextView>(R.id.tvNumMP1_Text).setText("      다음 당첨번호 첫번째가" +
                                    " ${data.BALL_DATA.get(i).NUM} 일 확률은 1 / ${activity.GetNumberText(data.BALL_DATA.get(i).P_AVR.toString())} 입니다.")
                        }
                    }

                    "1" -> {
                        // Each step appends this ball's number to the previous prefix with " , ",
                        // building the chain that the next row reads.
                        numMp2 = "$numMp1 , ${data.BALL_DATA.get(i).NUM}"
                        activity.runOnUiThread {
                            activity.findViewById<TextView>(R.id.tvNumMP2).setText(data.BALL_DATA.get(i).NUM.toString())
                            activity.findViewById<TextView>(R.id.tvNumMP2_Max).setText("${data.BALL_DATA.get(i).P_MAX}%")
                            activity.findViewById<TextView>(R.id.tvNumMP2_Avr).setText("${data.BALL_DATA.get(i).P_AVR}%")
                            activity.findViewById<TextView>(R.id.tvNumMP2_Min).setText("${data.BALL_DATA.get(i).P_MIN}%")
                            activity.findViewById<TextView>(R.id.tvNumMP2_Cnt).setText("${data.BALL_DATA.get(i).TYPE_CNT}")
                            // The caption names the earlier numbers and uses GetWord on that same
                            // prefix text.
                            activity.findViewById<TextView>(R.id.tvNumMP2_Text).setText("      $numMp1 ${activity.GetWord(numMp1)} 나왔을때 숫자 ${data.BALL_DATA.get(i).NUM} 나올 확률")
                        }
                    }

                    "2" -> {
                        numMp3 = "$numMp2 , ${data.BALL_DATA.get(i).NUM}"
                        activity.runOnUiThread {
                            activity.findViewById<TextView>(R.id.tvNumMP3).setText(data.BALL_DATA.get(i).NUM.toString())
                            activity.findViewById<TextView>(R.id.tvNumMP3_Max).setText("${data.BALL_DATA.get(i).P_MAX}%")
                            activity.findViewById<TextView>(R.id.tvNumMP3_Avr).setText("${data.BALL_DATA.get(i).P_AVR}%")
                            activity.findViewById<TextView>(R.id.tvNumMP3_Min).setText("${data.BALL_DATA.get(i).P_MIN}%")
                            activity.findViewById<TextView>(R.id.tvNumMP3_Cnt).setText("${data.BALL_DATA.get(i).TYPE_CNT}")
                            activity.findViewById<TextView>(R.id.tvNumMP3_Text).setText("      ${numMp2} ${activity.GetWord(numMp2)} 나왔을때 숫자 ${data.BALL_DATA.get(i).NUM} 나올 확률")
                        }
                    }

                    "3" -> {
                        numMp4 = "$numMp3 , ${data.BALL_DATA.get(i).NUM}"
                        activity.runOnUiThread {
                            activity.findViewById<TextView>(R.id.tvNumMP4).setText(data.BALL_DATA.get(i).NUM.toString())
                            activity.findViewById<TextView>(R.id.tvNumMP4_Max).setText("${data.BALL_DATA.get(i).P_MAX}%")
                            activity.findViewById<TextView>(R.id.tvNumMP4_Avr).setText("${data.BALL_DATA.get(i).P_AVR}%")
                            activity.findViewById<TextView>(R.id.tvNumMP4_Min).setText("${data.BALL_DATA.get(i).P_MIN}%")
                            activity.findViewById<TextView>(R.id.tvNumMP4_Cnt).setText("${data.BALL_DATA.get(i).TYPE_CNT}")
                            activity.findViewById<TextView>(R.id.tvNumMP4_Text).setText("      ${numMp3} ${activity.GetWord(numMp3)} 나왔을때 숫자 ${data.BALL_DATA.get(i).NUM} 나올 확률")
                        }
                    }

                    "4" -> {
                        numMp5 = "$numMp4 , ${data.BALL_DATA.get(i).NUM}"
                        activity.runOnUiThread {
                            activity.findViewById<TextView>(R.id.tvNumMP5).setText(data.BALL_DATA.get(i).NUM.toString())
                            activity.findViewById<TextView>(R.id.tvNumMP5_Max).setText("${data.BALL_DATA.get(i).P_MAX}%")
                            activity.findViewById<TextView>(R.id.tvNumMP5_Avr).setText("${data.BALL_DATA.get(i).P_AVR}%")
                            activity.findViewById<TextView>(R.id.tvNumMP5_Min).setText("${data.BALL_DATA.get(i).P_MIN}%")
                            activity.findViewById<TextView>(R.id.tvNumMP5_Cnt).setText("${data.BALL_DATA.get(i).TYPE_CNT}")
                            activity.findViewById<TextView>(R.id.tvNumMP5_Text).setText("      ${numMp4} ${activity.GetWord(numMp4)} 나왔을때 숫자 ${data.BALL_DATA.get(i).NUM} 나올 확률")
                        }
                    }

                    "5" -> {
                        // The sixth row is the last one that reads a prefix. For that reason
                        // nothing is appended to numMp5 here.
                        activity.runOnUiThread {
                            activity.findViewById<TextView>(R.id.tvNumMP6).setText(data.BALL_DATA.get(i).NUM.toString())
                            activity.findViewById<TextView>(R.id.tvNumMP6_Max).setText("${data.BALL_DATA.get(i).P_MAX}%")
                            activity.findViewById<TextView>(R.id.tvNumMP6_Avr).setText("${data.BALL_DATA.get(i).P_AVR}%")
                            activity.findViewById<TextView>(R.id.tvNumMP6_Min).setText("${data.BALL_DATA.get(i).P_MIN}%")
                            activity.findViewById<TextView>(R.id.tvNumMP6_Cnt).setText("${data.BALL_DATA.get(i).TYPE_CNT}")
                            activity.findViewById<TextView>(R.id.tvNumMP6_Text).setText("      ${numMp5} ${activity.GetWord(numMp5)} 나왔을때 숫자 ${data.BALL_DATA.get(i).NUM} 나올 확률")
                        }
                    }

                    "6" -> {
                        // Index 6 is not a ball row. Its P_MAX, P_AVR and P_MIN fill the summary
                        // lines for 1st and 2nd prize, each shown as "1 / N" through
                        // GetNumberText.
                        activity.runOnUiThread {
                            activity.findViewById<TextView>(R.id.tvNumMP_Max_Text).setText("  1,2등 당첨 최대 확률 : 1 / ${activity.GetNumberText(data.BALL_DATA.get(i).P_MAX.toString())}")
                            activity.findViewById<TextView>(R.id.tvNumMP_Avr_Text).setText("  1,2등 당첨 평균 확률 : 1 / ${activity.GetNumberText(data.BALL_DATA.get(i).P_AVR.toString())}")
                            activity.findViewById<TextView>(R.id.tvNumMP_Min_Text).setText("  1,2등 당첨 최소 확률 : 1 / ${activity.GetNumberText(data.BALL_DATA.get(i).P_MIN.toString())}")
                        }
                    }
                }
            }
        }
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call, IOException(e))
        }
    }
}
