/*
 * Handles the per-number probability reply for HomeFragment. After removing the span wrapper it
 * maps RTN_DATA onto NumberMpInfo and walks BALL_DATA by index. Indexes 0 to 5 form a chain of
 * numbers, and index 6 holds the combined 1st and 2nd prize odds. For each index it posts a
 * Runnable that updates the views on the UI thread, fills a content map (cv2 for the chain, cv3
 * for index 6), and calls SetNumberMpData to store that row. The numbers seen so far build up in
 * the mNumSet strings, which later rows quote in their text, and at the end the request is counted
 * in mFinishedWork.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ProbabilityByBallNumCallback(val fragment: HomeFragment) : Callback {
    /**
     * Shows the connection error text in the title only if the fragment still has an activity and
     * a view. The request is still counted as finished.
     */
    override fun onFailure(call: Call, e: IOException) {
        fragment.activity?.runOnUiThread { fragment.view?.findViewById<TextView>(R.id.tvTitle)?.text = fragment.mErrConnection }
        fragment.cls.WriteLog("ERROR : " + e.message)
        fragment.mFinishedWork++
    }

    /**
     * call and response are nullable here. A null response gives a null body, which fails at the
     * parse below. The catch sends the exception to onFailure through call!!.
     */
    override fun onResponse(call: Call?, response: Response?) {
        // The four Home replies arrive on separate OkHttp threads and share cv1 and mFinishedWork.
        synchronized(fragment) {
        try {
        fragment.cls.WriteLog("GetProbabilityByBallNum - SERVER 데이터 수신 성공")
        // A null body turns into the text "null" on the next line. It parses to a JSON null, and
        // asJsonObject then throws.
        val body = response?.body()?.string()
        // The server wraps the JSON payload in a span element
        val result = body.toString().replace(
                "<span id=\"lblRtn\">",
                ""
            ).toString().replace(
                "</span>",
                ""
            )
        val gson = GsonBuilder().create()
        val parser = JsonParser()
        // A payload that is not a JSON object throws here, and the catch below counts the request
        // as failed.
        val rootObject = parser.parse(result).asJsonObject
        val ballInfo = rootObject["RTN_DATA"]
        val gsonObject = gson.fromJson(
            ballInfo,
            HomeFragment.NumberMpInfo::class.java
        )
        // mNumSet1 holds the number at index 0. Each later row appends " , " and its own number.
        // For example, numbers 7, 12 and 25 give mNumSet1 "7", mNumSet2 "7 , 12" and mNumSet3 "7 ,
        // 12 , 25".
        var mNumSet1 = ""
        var mNumSet2 = ""
        var mNumSet3 = ""
        var mNumSet4 = ""
        var mNumSet5 = ""
        // i runs from 0 to end inclusive. An empty BALL_DATA gives end -1, so the loop is skipped
        // while the counter and the final update still run. An index above 6 matches no branch and
        // does nothing.
        var i = 0
        val end = gsonObject.BALL_DATA.size - 1
        if (i <= end) {
            while (true) {
                // The index, written as a string, picks a fixed row. Rows "0" to "5" fill cv2, and
                // "6" fills cv3.
                when (i.toString()) {
                    "0" -> {
                        // The Runnable receives the String value at this moment, so later
                        // reassignments of the mNumSet variables do not change what an
                        // already-posted row shows.
                        mNumSet1 = gsonObject.BALL_DATA[i].NUM.toString()
                        fragment.activity?.runOnUiThread(
                            ProbabilityRow1Runnable(
                                this,
                                gsonObject,
                                i,
                                mNumSet1
                            )
                        )
                        // cv2 is cleared and refilled for each row and handed to SetNumberMpData
                        // before the next row reuses it. SEQ counts from 1, so index 0 stores "1".
                        // The three percentages get "%" appended; for example, P_MAX 12.5 is
                        // stored as "12.5%".
                        fragment.cv2.clear()
                        fragment.cv2.put("SEQ", (i + 1).toString())
                        fragment.cv2.put("B_NUM", gsonObject.BALL_DATA[i].NUM.toString())
                        fragment.cv2.put(
                            "P_MAX",
                            gsonObject.BALL_DATA[i].P_MAX.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_AVR",
                            gsonObject.BALL_DATA[i].P_AVR.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_MIN",
                            gsonObject.BALL_DATA[i].P_MIN.toString() + "%"
                        )
                        fragment.cv2.put("CNT", gsonObject.BALL_DATA[i].TYPE_CNT.toString())
                        fragment.cv2.put(
                            "P_TEXT", "      $mNumSet1 " + fragment.GetWord(
                                mNumSet1
                            ) + " 나올 확률"
                        )
                        fragment.cls.WriteLog("SetNumberMpData : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
                        // Row 0 passes "Y" and rows 1 to 5 pass "N", all for the same table.
                        fragment.SetNumberMpData("Y", "KLT_NUMBER_MP_INFO")
                    }
                    "1" -> {
                        // Row 1 is given mNumSet1, the chain before its own number, not a chain
                        // that includes it.
                        fragment.activity?.runOnUiThread(
                            ProbabilityRow2Runnable(
                                this,
                                gsonObject,
                                i,
                                mNumSet1
                            )
                        )
                        fragment.cv2.clear()
                        fragment.cv2.put("SEQ", (i + 1).toString())
                        fragment.cv2.put("B_NUM", gsonObject.BALL_DATA[i].NUM.toString())
                        fragment.cv2.put(
                            "P_MAX",
                            gsonObject.BALL_DATA[i].P_MAX.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_AVR",
                            gsonObject.BALL_DATA[i].P_AVR.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_MIN",
                            gsonObject.BALL_DATA[i].P_MIN.toString() + "%"
                        )
                        fragment.cv2.put("CNT", gsonObject.BALL_DATA[i].TYPE_CNT.toString())
                        // For example, with mNumSet1 "7" and this row's number 12, the text reads:
                        // six spaces, "7", a space, GetWord("7"), then " 나왔을때 숫자 12 나올 확률".
                        fragment.cv2.put(
                            "P_TEXT",
                            "      " + mNumSet1 + " " + fragment.GetWord(
                                mNumSet1
                            ) + " 나왔을때 숫자 " + gsonObject.BALL_DATA[i].NUM
                                .toString() + " 나올 확률"
                        )
                        fragment.cls.WriteLog("SetNumberMpData : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
                        fragment.SetNumberMpData("N", "KLT_NUMBER_MP_INFO")
                        // The chain grows only after the row has been stored, so row 2 quotes both
                        // earlier numbers but not its own.
                        mNumSet2 = mNumSet1 + " , " + gsonObject.BALL_DATA[i].NUM.toString()
                    }
                    "2" -> {
                        // Row 2 shows mNumSet2, which holds the numbers from rows 0 and 1.
                        fragment.activity?.runOnUiThread(
                            BallProbabilityUpdate3(
                                this,
                                gsonObject,
                                i,
                                mNumSet2
                            )
                        )
                        fragment.cv2.clear()
                        fragment.cv2.put("SEQ", (i + 1).toString())
                        fragment.cv2.put("B_NUM", gsonObject.BALL_DATA[i].NUM.toString())
                        fragment.cv2.put(
                            "P_MAX",
                            gsonObject.BALL_DATA[i].P_MAX.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_AVR",
                            gsonObject.BALL_DATA[i].P_AVR.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_MIN",
                            gsonObject.BALL_DATA[i].P_MIN.toString() + "%"
                        )
                        fragment.cv2.put("CNT", gsonObject.BALL_DATA[i].TYPE_CNT.toString())
                        fragment.cv2.put(
                            "P_TEXT",
                            "      $mNumSet2 " + fragment.GetWord(
                                mNumSet2
                            ) + " 나왔을때 숫자 " + gsonObject.BALL_DATA[i].NUM
                                .toString() + " 나올 확률"
                        )
                        fragment.cls.WriteLog("SetNumberMpData : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
                        fragment.SetNumberMpData("N", "KLT_NUMBER_MP_INFO")
                        // Adds row 2's number for row 3 to quote.
                        mNumSet3 = mNumSet2 + " , " + gsonObject.BALL_DATA[i].NUM.toString()
                    }
                    "3" -> {
                        fragment.activity?.runOnUiThread(
                            BallProbabilityUpdate4(
                                this,
                                gsonObject,
                                i,
                                mNumSet3
                            )
                        )
                        fragment.cv2.clear()
                        fragment.cv2.put("SEQ", (i + 1).toString())
                        fragment.cv2.put("B_NUM", gsonObject.BALL_DATA[i].NUM.toString())
                        fragment.cv2.put(
                            "P_MAX",
                            gsonObject.BALL_DATA[i].P_MAX.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_AVR",
                            gsonObject.BALL_DATA[i].P_AVR.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_MIN",
                            gsonObject.BALL_DATA[i].P_MIN.toString() + "%"
                        )
                        fragment.cv2.put("CNT", gsonObject.BALL_DATA[i].TYPE_CNT.toString())
                        fragment.cv2.put(
                            "P_TEXT",
                            "      " + mNumSet3 + " " + fragment.GetWord(
                                mNumSet3
                            ) + " 나왔을때 숫자 " + gsonObject.BALL_DATA[i].NUM
                                .toString() + " 나올 확률"
                        )
                        fragment.cls.WriteLog("SetNumberMpData : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
                        fragment.SetNumberMpData("N", "KLT_NUMBER_MP_INFO")
                        // Adds row 3's number for row 4 to quote.
                        mNumSet4 = mNumSet3 + " , " + gsonObject.BALL_DATA[i].NUM.toString()
                    }
                    "4" -> {
                        fragment.activity?.runOnUiThread(
                            BallProbabilityUpdate5(
                                this,
                                gsonObject,
                                i,
                                mNumSet4
                            )
                        )
                        fragment.cv2.clear()
                        fragment.cv2.put("SEQ", (i + 1).toString())
                        fragment.cv2.put("B_NUM", gsonObject.BALL_DATA[i].NUM.toString())
                        fragment.cv2.put(
                            "P_MAX",
                            gsonObject.BALL_DATA[i].P_MAX.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_AVR",
                            gsonObject.BALL_DATA[i].P_AVR.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_MIN",
                            gsonObject.BALL_DATA[i].P_MIN.toString() + "%"
                        )
                        fragment.cv2.put("CNT", gsonObject.BALL_DATA[i].TYPE_CNT.toString())
                        fragment.cv2.put(
                            "P_TEXT",
                            "      " + mNumSet4 + " " + fragment.GetWord(
                                mNumSet4
                            ) + " 나왔을때 숫자 " + gsonObject.BALL_DATA[i].NUM
                                .toString() + " 나올 확률"
                        )
                        fragment.cls.WriteLog("SetNumberMpData : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
                        fragment.SetNumberMpData("N", "KLT_NUMBER_MP_INFO")
                        // Adds row 4's number, so mNumSet5 holds the numbers from rows 0 to 4.
                        mNumSet5 = mNumSet4 + " , " + gsonObject.BALL_DATA[i].NUM.toString()
                    }
                    "5" -> {
                        fragment.activity?.runOnUiThread(
                            BallProbabilityUpdate6(
                                this,
                                gsonObject,
                                i,
                                mNumSet5
                            )
                        )
                        fragment.cv2.clear()
                        fragment.cv2.put("SEQ", (i + 1).toString())
                        fragment.cv2.put("B_NUM", gsonObject.BALL_DATA[i].NUM.toString())
                        fragment.cv2.put(
                            "P_MAX",
                            gsonObject.BALL_DATA[i].P_MAX.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_AVR",
                            gsonObject.BALL_DATA[i].P_AVR.toString() + "%"
                        )
                        fragment.cv2.put(
                            "P_MIN",
                            gsonObject.BALL_DATA[i].P_MIN.toString() + "%"
                        )
                        fragment.cv2.put("CNT", gsonObject.BALL_DATA[i].TYPE_CNT.toString())
                        fragment.cv2.put(
                            "P_TEXT",
                            "      " + mNumSet5 + " " + fragment.GetWord(
                                mNumSet5
                            ) + " 나왔을때 숫자 " + gsonObject.BALL_DATA[i].NUM
                                .toString() + " 나올 확률"
                        )
                        fragment.cls.WriteLog("SetNumberMpData : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
                        // Nothing appends row 5's number, so the chain ends with mNumSet5.
                        fragment.SetNumberMpData("N", "KLT_NUMBER_MP_INFO")
                    }
                    "6" -> {
                        // Index 6 writes to cv3, not cv2, and cv3 is not cleared here. Its three
                        // keys are overwritten, and any other keys it already holds stay.
                        fragment.activity?.runOnUiThread(
                            BallProbabilityUpdate7(
                                this,
                                gsonObject,
                                i
                            )
                        )
                        // Each value is written as "1 / " followed by GetNumberText of the server
                        // value.
                        fragment.cv3.put(
                            "P_MAX",
                            "  1,2등 당첨 최대 확률 : 1 / " + fragment.GetNumberText(
                                gsonObject.BALL_DATA[i].P_MAX.toString()
                            )
                        )
                        fragment.cv3.put(
                            "P_AVR",
                            "  1,2등 당첨 평균 확률 : 1 / " + fragment.GetNumberText(
                                gsonObject.BALL_DATA[i].P_AVR.toString()
                            )
                        )
                        fragment.cv3.put(
                            "P_MIN",
                            "  1,2등 당첨 최소 확률 : 1 / " + fragment.GetNumberText(
                                gsonObject.BALL_DATA[i].P_MIN.toString()
                            )
                        )
                        fragment.cls.WriteLog("SetNumberMpData : MS SQL SERVER DATA를 LOCAL DB SQLite에 저장 시작")
                        // The summary row goes to KLT_NUMBER_MP_AVR_INFO, passing "Y".
                        fragment.SetNumberMpData("Y", "KLT_NUMBER_MP_AVR_INFO")
                    }
                }
                // Leaves the loop once the last index has been handled, so i never goes past end.
                if (i == end) {
                    break
                }
                i += 1
            }
        }
        // Counted only after every row has been stored. If an exception happens partway through,
        // the rows already passed to SetNumberMpData stay, and onFailure counts the request
        // instead.
        fragment.mFinishedWork++
        fragment.activity?.runOnUiThread(BallProbabilityUpdate8(this))
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call!!, IOException(e))
        }
        }
    }
}
