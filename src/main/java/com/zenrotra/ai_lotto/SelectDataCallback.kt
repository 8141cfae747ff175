/*
 * Turns a server reply for one draw into screen content and stored values on the HistoryFragment
 * it was built for. On success the span wrapper is stripped, the text is parsed as JSON and
 * RTN_DATA is mapped to LottoBallNum. From the first BALL_DATA entry the seven numbers are stored
 * on the fragment and shown, the prize texts are posted to the UI thread, and cv1His is refilled.
 * Then SaveKltLottoDataByNum and the two frequency lookups run. Any exception on that path is
 * routed to onFailure, which shows the message in tvTitle and logs it.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageView
import android.widget.TextView
import com.zenrotra.ai_lotto.HistoryFragment.LottoBallNum
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

//Handles the server response for the selected draw
internal class SelectDataCallback(private val owner: HistoryFragment, private val selectedNum: String) : Callback {
    //Server error processing part
    override fun onFailure(call: Call, e: IOException) {
        // OkHttp delivers callbacks on a worker thread, so the view change is posted; if the
        // fragment has no activity, nothing is shown but the log line still runs.
        owner.activity?.runOnUiThread(Runnable {
            val tvTitle = owner.view!!.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = "error : " + e.message
        })
        owner.cls.WriteLog("ERROR : ${e.message}")
    }

    //The normal (not error) response part
    override fun onResponse(call: Call?, response: Response?) {
        // The whole success path sits in one try, so a failure at any step skips every later step,
        // including cv1His and the save.
        try {
        owner.cls.WriteLog("GetSelectSotitionDataServer - SERVER 데이터 수신 성공")

        //Receive data in the form of string using body.string()
        var result = response?.body()?.string()

        //remove unnecessary tags
        result = result.toString().replace("<span id=\"lblRtn\">", "")
        // Only this exact opening tag and closing span tags are removed; any other markup left
        // around the JSON makes the parse below throw.
        result = result.replace("</span>", "")

        owner.cls.WriteLog("result : " + result)

        val gson = GsonBuilder().create()
        val parser = JsonParser()
        // A null body became the text "null" above, which parses to a JSON null, so asJsonObject
        // throws and the catch reports it.
        val rootObject = parser.parse(result).asJsonObject

        //Map the RTN_DATA element onto the model
        val resultBallNum = gson.fromJson<LottoBallNum>(rootObject.get("RTN_DATA"), LottoBallNum::class.java)

        // Only the first BALL_DATA entry is used; a non-numeric ball string makes parseInt throw
        // NumberFormatException, which ends in onFailure.
        owner.mB1 = Integer.parseInt(resultBallNum.BALL_DATA.get(0).B1)
        owner.mB2 = Integer.parseInt(resultBallNum.BALL_DATA.get(0).B2)
        owner.mB3 = Integer.parseInt(resultBallNum.BALL_DATA.get(0).B3)
        owner.mB4 = Integer.parseInt(resultBallNum.BALL_DATA.get(0).B4)
        owner.mB5 = Integer.parseInt(resultBallNum.BALL_DATA.get(0).B5)
        owner.mB6 = Integer.parseInt(resultBallNum.BALL_DATA.get(0).B6)
        owner.mL7 = Integer.parseInt(resultBallNum.BALL_DATA.get(0).L7)

        // The fragment fields are set first so ChgImg receives the new numbers; these calls come
        // from the callback thread, outside the runOnUiThread block below.
        owner.ChgImg(owner.view?.findViewById<ImageView>(R.id.ivB1)!!,owner.mB1)
        owner.ChgImg(owner.view?.findViewById<ImageView>(R.id.ivB2)!!,owner.mB2)
        owner.ChgImg(owner.view?.findViewById<ImageView>(R.id.ivB3)!!,owner.mB3)
        owner.ChgImg(owner.view?.findViewById<ImageView>(R.id.ivB4)!!,owner.mB4)
        owner.ChgImg(owner.view?.findViewById<ImageView>(R.id.ivB5)!!,owner.mB5)
        owner.ChgImg(owner.view?.findViewById<ImageView>(R.id.ivB6)!!,owner.mB6)
        owner.ChgImg(owner.view?.findViewById<ImageView>(R.id.ivL7)!!,owner.mL7)

        // This block runs later on the UI thread, so cv1His and the save below may finish before
        // the texts appear, and an exception inside it is not caught by the surrounding try.
        owner.activity?.runOnUiThread(Runnable {
            owner.view?.findViewById<TextView>(R.id.tvNo1People)!!
                .text = resultBallNum.BALL_DATA.get(0).NO1_PEOPLE.toString() + " 명"
            owner.view?.findViewById<TextView>(R.id.tvNo1Price)!!
                .text = resultBallNum.BALL_DATA.get(0).NO1_PRICE.toString() + " 원"

            owner.view?.findViewById<TextView>(R.id.tvNo2People)!!
                .text = resultBallNum.BALL_DATA.get(0).NO2_PEOPLE.toString() + " 명"
            owner.view?.findViewById<TextView>(R.id.tvNo2Price)!!
                .text = resultBallNum.BALL_DATA.get(0).NO2_PRICE.toString() + " 원"

            owner.view?.findViewById<TextView>(R.id.tvNo3People)!!
                .text = resultBallNum.BALL_DATA.get(0).NO3_PEOPLE.toString() + " 명"
            owner.view?.findViewById<TextView>(R.id.tvNo3Price)!!
                .text = resultBallNum.BALL_DATA.get(0).NO3_PRICE.toString() + " 원"

            owner.view?.findViewById<TextView>(R.id.tvNo4People)!!
                .text = resultBallNum.BALL_DATA.get(0).NO4_PEOPLE.toString() + " 명"
            owner.view?.findViewById<TextView>(R.id.tvNo4Price)!!
                .text = resultBallNum.BALL_DATA.get(0).NO4_PRICE.toString() + " 원"

            owner.view?.findViewById<TextView>(R.id.tvNo5People)!!
                .text = resultBallNum.BALL_DATA.get(0).NO5_PEOPLE.toString() + " 명"
            owner.view?.findViewById<TextView>(R.id.tvNo5Price)!!
                .text = resultBallNum.BALL_DATA.get(0).NO5_PRICE.toString() + " 원"

            // Example: NUM 5 and SORTITION_DATE "D" give the title "5회차 당첨 결과 ( D )".
            owner.view?.findViewById<TextView>(R.id.tvTitle)!!
                .text = resultBallNum.BALL_DATA.get(0).NUM.toString() + "회차 당첨 결과 ( " + resultBallNum.BALL_DATA.get(0).SORTITION_DATE.toString() + " )"

            owner.view?.findViewById<TextView>(R.id.tvNo1Select)!!
                .text = "1등 당첨자 : 자동 " + resultBallNum.BALL_DATA.get(0).NO1_AUTO.toString() + "명 , 수동 " +
                    resultBallNum.BALL_DATA.get(0).NO1_MANUAL.toString() + "명 , 반자동 " + resultBallNum.BALL_DATA.get(0).NO1_HALF.toString() + "명"
        })

        // Cleared first so no key from an earlier draw survives; every value is stored as a
        // String, including the ball numbers already parsed above.
        owner.cv1His!!.clear()
        owner.cv1His!!.put("NUM", resultBallNum.BALL_DATA.get(0).NUM.toString())
        owner.cv1His!!.put("SORTITION_DATE", resultBallNum.BALL_DATA.get(0).SORTITION_DATE.toString())

        owner.cv1His!!.put("B1", resultBallNum.BALL_DATA.get(0).B1.toString())

        owner.cv1His!!.put("B2", resultBallNum.BALL_DATA.get(0).B2.toString())
        owner.cv1His!!.put("B3", resultBallNum.BALL_DATA.get(0).B3.toString())
        owner.cv1His!!.put("B4", resultBallNum.BALL_DATA.get(0).B4.toString())
        owner.cv1His!!.put("B5", resultBallNum.BALL_DATA.get(0).B5.toString())
        owner.cv1His!!.put("B6", resultBallNum.BALL_DATA.get(0).B6.toString())
        owner.cv1His!!.put("L7", resultBallNum.BALL_DATA.get(0).L7.toString())
        owner.cv1His!!.put("NO1_PEOPLE", resultBallNum.BALL_DATA.get(0).NO1_PEOPLE.toString())
        owner.cv1His!!.put("NO1_PRICE", resultBallNum.BALL_DATA.get(0).NO1_PRICE.toString())
        owner.cv1His!!.put("NO2_PEOPLE", resultBallNum.BALL_DATA.get(0).NO2_PEOPLE.toString())
        owner.cv1His!!.put("NO2_PRICE", resultBallNum.BALL_DATA.get(0).NO2_PRICE.toString())
        owner.cv1His!!.put("NO3_PEOPLE", resultBallNum.BALL_DATA.get(0).NO3_PEOPLE.toString())
        owner.cv1His!!.put("NO3_PRICE", resultBallNum.BALL_DATA.get(0).NO3_PRICE.toString())
        owner.cv1His!!.put("NO4_PEOPLE", resultBallNum.BALL_DATA.get(0).NO4_PEOPLE.toString())
        owner.cv1His!!.put("NO4_PRICE", resultBallNum.BALL_DATA.get(0).NO4_PRICE.toString())
        owner.cv1His!!.put("NO5_PEOPLE", resultBallNum.BALL_DATA.get(0).NO5_PEOPLE.toString())
        owner.cv1His!!.put("NO5_PRICE", resultBallNum.BALL_DATA.get(0).NO5_PRICE.toString())
        owner.cv1His!!.put("NO1_AUTO", resultBallNum.BALL_DATA.get(0).NO1_AUTO.toString())
        owner.cv1His!!.put("NO1_MANUAL", resultBallNum.BALL_DATA.get(0).NO1_MANUAL.toString())
        owner.cv1His!!.put("NO1_HALF", resultBallNum.BALL_DATA.get(0).NO1_HALF.toString())


        // Runs only after cv1His holds all 22 values, and receives selectedNum as passed to the
        // constructor, not the NUM from the reply.
        owner.SaveKltLottoDataByNum(selectedNum)
        owner.GetSimpleFrequecyInfoLocal1()
        owner.GetSimpleFrequecyInfoLocal2()
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call!!, IOException(e))
        }
    }
}
