/*
 * Handles the reply to the latest-draw request for HomeFragment and works only on the first
 * BALL_DATA entry. It strips the span wrapper from the body, maps RTN_DATA onto LottoBallNum, and
 * copies the six balls and L7 into mB1..mL7 and the ball images. It then fills the prize and title
 * text views on the UI thread and puts the same string values into both cv1 and cv1His. Success
 * and failure each add one to mFinishedWork. After a success, CheckSaveServerData is posted to the
 * UI thread, so it only runs once both maps have been filled.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageView
import android.widget.TextView

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class GetLastLottoDataServerCallback (private val fragment: HomeFragment) : Callback {
    /**
     * Safe calls let a detached fragment or a missing view skip the title update. The count still
     * rises by one, so a failed request is counted as finished just like a successful one.
     */
    override fun onFailure(call: Call, e: IOException) {
        // 웹 데이터 수신 실패
        fragment.activity?.runOnUiThread { fragment.view?.findViewById<TextView>(R.id.tvTitle)?.text = fragment.mErrConnection }
        fragment.cls.WriteLog("ERROR : ${e.message}")
        fragment.mFinishedWork += 1
    }

    override fun onResponse(call: Call, response: Response) {
        // The four Home replies arrive on separate OkHttp threads and share cv1 and mFinishedWork.
        synchronized(fragment) {
        // Any exception from here on goes to onFailure while the fragment lock is still held. The
        // lock is reentrant, so the increment in onFailure also runs under it.
        try {
        fragment.cls.WriteLog("GetLastLottoDataServer - SERVER 데이터 수신 성공")

        val xmlStr = response.body()?.string()

        // Removes the wrapper tags so that only the JSON text is left. For example, <span
        // id="lblRtn">{"RTN_DATA":{...}}</span> becomes {"RTN_DATA":{...}}.
        var xmlData = xmlStr.toString()
            .replace("<span id=\"lblRtn\">", "")
            .replace("</span>", "")

        val gson = GsonBuilder().create()
        val jsonPareser: JsonParser = JsonParser()
        // asJsonObject throws unless the top-level value is a JSON object, so an array, a bare
        // value or an error page is sent to the catch.
        var jsonObj: JsonObject = jsonPareser.parse(xmlData).asJsonObject
        val jsonData = jsonObj.get("RTN_DATA")
        // Gson fills LottoBallNum by matching field names in RTN_DATA. Only BALL_DATA[0] is read
        // below, so an empty list throws on the first index and is counted as a failure.
        var retData = gson.fromJson(jsonData, HomeFragment.LottoBallNum::class.java)

        // Stores the balls as Int on the fragment before the images are set, so ChgImg receives
        // the same values that mB1..mL7 hold.
        fragment.mB1 = retData.BALL_DATA[0].B1.toInt()
        fragment.mB2 = retData.BALL_DATA[0].B2.toInt()
        fragment.mB3 = retData.BALL_DATA[0].B3.toInt()
        fragment.mB4 = retData.BALL_DATA[0].B4.toInt()
        fragment.mB5 = retData.BALL_DATA[0].B5.toInt()
        fragment.mB6 = retData.BALL_DATA[0].B6.toInt()
        fragment.mL7 = retData.BALL_DATA[0].L7.toInt()

        // requireView() throws when the fragment has no view, and the catch turns that into a
        // failed request.
        var iv1 = fragment.requireView().findViewById<ImageView>(R.id.ivB1)
        fragment.ChgImg(iv1, fragment.mB1)
        var iv2 = fragment.requireView().findViewById<ImageView>(R.id.ivB2)
        fragment.ChgImg(iv2, fragment.mB2)
        var iv3 = fragment.requireView().findViewById<ImageView>(R.id.ivB3)
        fragment.ChgImg(iv3, fragment.mB3)
        var iv4 = fragment.requireView().findViewById<ImageView>(R.id.ivB4)
        fragment.ChgImg(iv4, fragment.mB4)
        var iv5 = fragment.requireView().findViewById<ImageView>(R.id.ivB5)
        fragment.ChgImg(iv5, fragment.mB5)
        var iv6 = fragment.requireView().findViewById<ImageView>(R.id.ivB6)
        fragment.ChgImg(iv6, fragment.mB6)
        var iv7 = fragment.requireView().findViewById<ImageView>(R.id.ivL7)
        fragment.ChgImg(iv7, fragment.mL7)

        // The text updates are posted to the UI thread. If the activity is null, the block is
        // skipped without error. For example, with NUM 1000 the title starts with "1000회차 당첨 결과 ("
        // followed by the draw date.
        fragment.activity?.runOnUiThread() {
            fragment.requireView().findViewById<TextView>(R.id.tvNo1People).text = retData.BALL_DATA[0].NO1_PEOPLE.toString() + " 명"
            fragment.requireView().findViewById<TextView>(R.id.tvNo1Price).text = retData.BALL_DATA[0].NO1_PRICE.toString() + " 원"
            fragment.requireView().findViewById<TextView>(R.id.tvNo2People).text = retData.BALL_DATA[0].NO2_PEOPLE.toString() + " 명"
            fragment.requireView().findViewById<TextView>(R.id.tvNo2Price).text = retData.BALL_DATA[0].NO2_PRICE.toString() + " 원"
            fragment.requireView().findViewById<TextView>(R.id.tvNo3People).text = retData.BALL_DATA[0].NO3_PEOPLE.toString() + " 명"
            fragment.requireView().findViewById<TextView>(R.id.tvNo3Price).text = retData.BALL_DATA[0].NO3_PRICE.toString() + " 원"
            fragment.requireView().findViewById<TextView>(R.id.tvNo4People).text = retData.BALL_DATA[0].NO4_PEOPLE.toString() + " 명"
            fragment.requireView().findViewById<TextView>(R.id.tvNo4Price).text = retData.BALL_DATA[0].NO4_PRICE.toString() + " 원"
            fragment.requireView().findViewById<TextView>(R.id.tvNo5People).text = retData.BALL_DATA[0].NO5_PEOPLE.toString() + " 명"
            fragment.requireView().findViewById<TextView>(R.id.tvNo5Price).text = retData.BALL_DATA[0].NO5_PRICE.toString() + " 원"
            fragment.requireView().findViewById<TextView>(R.id.tvTitle).text = "${retData.BALL_DATA[0].NUM}회차 당첨 결과 ( ${retData.BALL_DATA[0].SORTITION_DATE} )"
            fragment.requireView().findViewById<TextView>(R.id.tvNo1Select).text = "1등 당첨자 : 자동 ${retData.BALL_DATA[0].NO1_AUTO}명 , 수동 ${retData.BALL_DATA[0].NO1_MANUAL}명 , 반자동 ${retData.BALL_DATA[0].NO1_HALF}명"
        }

        // psNum keeps the round number as a string and is the NUM value written into both maps.
        fragment.psNum = retData.BALL_DATA[0].NUM.toString() // 회차 번호
        // Every value is stored as a string through toString(). The keys match the LottoBallNum
        // field names one for one, 22 keys in all.
        fragment.cv1.put("NUM", fragment.psNum)
        fragment.cv1.put("SORTITION_DATE", retData.BALL_DATA[0].SORTITION_DATE.toString())
        fragment.cv1.put("B1", retData.BALL_DATA[0].B1.toString())
        fragment.cv1.put("B2", retData.BALL_DATA[0].B2.toString())
        fragment.cv1.put("B3", retData.BALL_DATA[0].B3.toString())
        fragment.cv1.put("B4", retData.BALL_DATA[0].B4.toString())
        fragment.cv1.put("B5", retData.BALL_DATA[0].B5.toString())
        fragment.cv1.put("B6", retData.BALL_DATA[0].B6.toString())
        fragment.cv1.put("L7", retData.BALL_DATA[0].L7.toString())
        fragment.cv1.put("NO1_PEOPLE", retData.BALL_DATA[0].NO1_PEOPLE.toString())
        fragment.cv1.put("NO1_PRICE", retData.BALL_DATA[0].NO1_PRICE.toString())
        fragment.cv1.put("NO2_PEOPLE", retData.BALL_DATA[0].NO2_PEOPLE.toString())
        fragment.cv1.put("NO2_PRICE", retData.BALL_DATA[0].NO2_PRICE.toString())
        fragment.cv1.put("NO3_PEOPLE", retData.BALL_DATA[0].NO3_PEOPLE.toString())
        fragment.cv1.put("NO3_PRICE", retData.BALL_DATA[0].NO3_PRICE.toString())
        fragment.cv1.put("NO4_PEOPLE", retData.BALL_DATA[0].NO4_PEOPLE.toString())
        fragment.cv1.put("NO4_PRICE", retData.BALL_DATA[0].NO4_PRICE.toString())
        fragment.cv1.put("NO5_PEOPLE", retData.BALL_DATA[0].NO5_PEOPLE.toString())
        fragment.cv1.put("NO5_PRICE", retData.BALL_DATA[0].NO5_PRICE.toString())
        fragment.cv1.put("NO1_AUTO", retData.BALL_DATA[0].NO1_AUTO.toString())
        fragment.cv1.put("NO1_MANUAL", retData.BALL_DATA[0].NO1_MANUAL.toString())
        fragment.cv1.put("NO1_HALF", retData.BALL_DATA[0].NO1_HALF.toString())

        // cv1His receives the same 22 keys and values as cv1, so the two maps hold identical
        // contents for this draw.
        fragment.cv1His.put("NUM", fragment.psNum)
        fragment.cv1His.put("SORTITION_DATE", retData.BALL_DATA[0].SORTITION_DATE.toString())
        fragment.cv1His.put("B1", retData.BALL_DATA[0].B1.toString())
        fragment.cv1His.put("B2", retData.BALL_DATA[0].B2.toString())
        fragment.cv1His.put("B3", retData.BALL_DATA[0].B3.toString())
        fragment.cv1His.put("B4", retData.BALL_DATA[0].B4.toString())
        fragment.cv1His.put("B5", retData.BALL_DATA[0].B5.toString())
        fragment.cv1His.put("B6", retData.BALL_DATA[0].B6.toString())
        fragment.cv1His.put("L7", retData.BALL_DATA[0].L7.toString())
        fragment.cv1His.put("NO1_PEOPLE", retData.BALL_DATA[0].NO1_PEOPLE.toString())
        fragment.cv1His.put("NO1_PRICE", retData.BALL_DATA[0].NO1_PRICE.toString())
        fragment.cv1His.put("NO2_PEOPLE", retData.BALL_DATA[0].NO2_PEOPLE.toString())
        fragment.cv1His.put("NO2_PRICE", retData.BALL_DATA[0].NO2_PRICE.toString())
        fragment.cv1His.put("NO3_PEOPLE", retData.BALL_DATA[0].NO3_PEOPLE.toString())
        fragment.cv1His.put("NO3_PRICE", retData.BALL_DATA[0].NO3_PRICE.toString())
        fragment.cv1His.put("NO4_PEOPLE", retData.BALL_DATA[0].NO4_PEOPLE.toString())
        fragment.cv1His.put("NO4_PRICE", retData.BALL_DATA[0].NO4_PRICE.toString())
        fragment.cv1His.put("NO5_PEOPLE", retData.BALL_DATA[0].NO5_PEOPLE.toString())
        fragment.cv1His.put("NO5_PRICE", retData.BALL_DATA[0].NO5_PRICE.toString())
        fragment.cv1His.put("NO1_AUTO", retData.BALL_DATA[0].NO1_AUTO.toString())
        fragment.cv1His.put("NO1_MANUAL", retData.BALL_DATA[0].NO1_MANUAL.toString())
        fragment.cv1His.put("NO1_HALF", retData.BALL_DATA[0].NO1_HALF.toString())

        // The count is raised before CheckSaveServerData is posted, so by the time that runs it
        // already includes this request.
        fragment.mFinishedWork += 1

        // Runs on the UI thread after all shared state above has been written.
        fragment.activity?.runOnUiThread() {
            fragment.CheckSaveServerData()
        }
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call, IOException(e))
        }
        }
    }
}
