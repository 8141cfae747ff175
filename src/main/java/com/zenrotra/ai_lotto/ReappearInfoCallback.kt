/*
 * Handles the server's reply to a ball-number reappearance query. The raw body is stripped of its
 * span wrapper and parsed as JSON, and Gson maps the RTN_DATA object into a NumberReInfo whose
 * BALL_DATA rows drive everything else. Each row is copied into the activity's eight parallel
 * string lists and, depending on its S_CNT value, may be shown on screen through a runnable posted
 * to the UI thread. Rows with S_CNT 1 to 4 go to separate runnable classes, while rows with S_CNT
 * 5 are drawn inline. After the loop a summary title is posted and SaveReappearInfo is called, and
 * any exception along the way is routed to onFailure, which only writes a log line.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp invokes both callbacks on one of its own worker threads, so every view access below goes
 * through activity.runOnUiThread, while the list and field writes happen directly on the worker
 * thread.
 */
class ReappearInfoCallback(val activity: ReappearActivity) : Callback {
    /**
     * Reached both for network errors reported by OkHttp and for any exception thrown while
     * handling a reply; it only logs the message, so the views keep whatever they showed before.
     */
    override fun onFailure(call: Call, e: IOException) {
        activity.cls.WriteLog("ERROR : " + e.message)
    }

    override fun onResponse(call: Call, response: Response?) {
        // The whole handler sits in one try block, so a failure at any step skips every later
        // step, including SaveReappearInfo, and the lists may by then be cleared or only partly
        // refilled.
        try {

        activity.cls.WriteLog("GetProbabilityByBallNum - SERVER 데이터 수신 성공")

        // the JSON payload arrives wrapped in a span element
        val result = response?.body()?.string().toString().replace("<span id=\"lblRtn\">", "")
            .toString().replace("</span>", "")
        // With a null response or body, the safe calls yield null and toString() turns it into the
        // text "null"; JsonParser then returns a JSON null, asJsonObject throws, and the catch
        // below sends it to onFailure.
        result.let { activity.cls.WriteLog("result : $result")
        }

        val gson = GsonBuilder().create()
        // parse throws on text that is not JSON, and asJsonObject throws when the top level is an
        // array or a primitive; both are caught below.
        val jsonObject = JsonParser().parse(result).asJsonObject

        // If RTN_DATA is absent the lookup gives null, Gson returns null for a null element, and
        // the first access to res.BALL_DATA throws, which again ends in onFailure.
        val jobj_RTN_DATA = jsonObject["RTN_DATA"]

        val res = gson.fromJson(jobj_RTN_DATA, ReappearActivity.NumberReInfo::class.java)

        // All eight lists are cleared together and later appended together once per row, so after
        // a full pass index i of every list refers to the same BALL_DATA row; adding or removing a
        // field must keep this pairing.
        activity.mar_Num.clear()
        activity.mar_S_Cnt.clear()
        activity.mar_Gubun.clear()
        activity.mar_B_Num.clear()
        activity.mar_Simple_P.clear()
        activity.mar_TOT.clear()
        activity.mar_Re.clear()
        activity.mar_RePercent.clear()

        // For an empty BALL_DATA the range 0..-1 has no elements, so the lists stay empty, no row
        // runnables are posted, and mNumStart and mNumEnd keep their previous values for the
        // title.
        for (i in 0 .. res.BALL_DATA.size-1)
        {
            // S_CNT is compared as text; a row whose value is not 1 to 5 is stored in the lists
            // but never shown. Because mNumStart and mNumEnd are overwritten on each match, the
            // last row with S_CNT 1 and the last with S_CNT 5 supply the values used in the title.
            when (res.BALL_DATA[i].S_CNT.toString()) {
                "1" -> {
                    activity.mNumStart = res.BALL_DATA[i].NUM.toString()
                    // ResponseRunnable1 receives the activity, while the runnables for S_CNT 2 to
                    // 4 receive this callback instead.
                    activity.runOnUiThread(ResponseRunnable1(activity, i, res))
                }
                "5" -> {
                    activity.mNumEnd = res.BALL_DATA[i].NUM.toString()
                    // The lambda captures this copy of the index and reads it later, when it runs
                    // on the UI thread.
                    val j : Int = i
                    activity.runOnUiThread {

                        // Only list positions 28 to 34 are drawn, mapping in order onto view rows
                        // 5_1 to 5_7: index 30, for example, fills tvNumMP5_3 and its Cnt,
                        // Percent, ReCnt and RePercent views. A row with S_CNT 5 at any other
                        // index is stored but not shown.
                        when (j)
                        {
                            // Only the first of these rows also sets the section title, using its
                            // NUM and the next round number mLocalMaxNum + 1; with mLocalMaxNum
                            // 1100 the title names round 1101.
                            28 -> {
                                val tvTitle = activity.findViewById<TextView>(R.id.tvTitle_5)
                                tvTitle.text = res.BALL_DATA[j].NUM.toString() + "회 당첨 번호가 " + (activity.mLocalMaxNum+1).toString() + "회에  나올 확률"

                                // Each row shows B_NUM, then TOT as the count, SIMPLE_P with a
                                // percent sign, RE, and RE_PERCENT with a percent sign.
                                val tvNumMP = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_1)
                                tvNumMP.text = res.BALL_DATA[j].B_NUM.toString()

                                val tvCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_1_Cnt)
                                tvCnt.text = res.BALL_DATA[j].TOT.toString()

                                val tvPercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_1_Percent)
                                tvPercent.text = res.BALL_DATA[j].SIMPLE_P.toString() + " %"

                                val tvReCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_1_ReCnt)
                                tvReCnt.text = res.BALL_DATA[j].RE.toString()

                                val tvRePercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_1_RePercent)
                                tvRePercent.text = res.BALL_DATA[j].RE_PERCENT.toString() + " %"
                            }
                            29 -> {
                                val tvNumMP = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_2)
                                tvNumMP.text = res.BALL_DATA[j].B_NUM.toString()

                                val tvCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_2_Cnt)
                                tvCnt.text = res.BALL_DATA[j].TOT.toString()

                                val tvPercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_2_Percent)
                                tvPercent.text = res.BALL_DATA[j].SIMPLE_P.toString() + " %"

                                val tvReCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_2_ReCnt)
                                tvReCnt.text = res.BALL_DATA[j].RE.toString()

                                val tvRePercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_2_RePercent)
                                tvRePercent.text = res.BALL_DATA[j].RE_PERCENT.toString() + " %"
                            }
                            30 -> {
                                val tvNumMP = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_3)
                                tvNumMP.text = res.BALL_DATA[j].B_NUM.toString()

                                val tvCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_3_Cnt)
                                tvCnt.text = res.BALL_DATA[j].TOT.toString()

                                val tvPercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_3_Percent)
                                tvPercent.text = res.BALL_DATA[j].SIMPLE_P.toString() + " %"

                                val tvReCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_3_ReCnt)
                                tvReCnt.text = res.BALL_DATA[j].RE.toString()

                                val tvRePercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_3_RePercent)
                                tvRePercent.text = res.BALL_DATA[j].RE_PERCENT.toString() + " %"
                            }
                            31 -> {
                                val tvNumMP = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_4)
                                tvNumMP.text = res.BALL_DATA[j].B_NUM.toString()

                                val tvCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_4_Cnt)
                                tvCnt.text = res.BALL_DATA[j].TOT.toString()

                                val tvPercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_4_Percent)
                                tvPercent.text = res.BALL_DATA[j].SIMPLE_P.toString() + " %"

                                val tvReCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_4_ReCnt)
                                tvReCnt.text = res.BALL_DATA[j].RE.toString()

                                val tvRePercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_4_RePercent)
                                tvRePercent.text = res.BALL_DATA[j].RE_PERCENT.toString() + " %"
                            }
                            32 -> {
                                val tvNumMP = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_5)
                                tvNumMP.text = res.BALL_DATA[j].B_NUM.toString()

                                val tvCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_5_Cnt)
                                tvCnt.text = res.BALL_DATA[j].TOT.toString()

                                val tvPercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_5_Percent)
                                tvPercent.text = res.BALL_DATA[j].SIMPLE_P.toString() + " %"

                                val tvReCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_5_ReCnt)
                                tvReCnt.text = res.BALL_DATA[j].RE.toString()

                                val tvRePercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_5_RePercent)
                                tvRePercent.text = res.BALL_DATA[j].RE_PERCENT.toString() + " %"
                            }
                            33 -> {
                                val tvNumMP = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_6)
                                tvNumMP.text = res.BALL_DATA[j].B_NUM.toString()

                                val tvCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_6_Cnt)
                                tvCnt.text = res.BALL_DATA[j].TOT.toString()

                                val tvPercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_6_Percent)
                                tvPercent.text = res.BALL_DATA[j].SIMPLE_P.toString() + " %"

                                val tvReCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_6_ReCnt)
                                tvReCnt.text = res.BALL_DATA[j].RE.toString()

                                val tvRePercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_6_RePercent)
                                tvRePercent.text = res.BALL_DATA[j].RE_PERCENT.toString() + " %"
                            }
                            34 -> {
                                val tvNumMP = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_7)
                                tvNumMP.text = res.BALL_DATA[j].B_NUM.toString()

                                val tvCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_7_Cnt)
                                tvCnt.text = res.BALL_DATA[j].TOT.toString()

                                val tvPercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_7_Percent)
                                tvPercent.text = res.BALL_DATA[j].SIMPLE_P.toString() + " %"

                                val tvReCnt = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_7_ReCnt)
                                tvReCnt.text = res.BALL_DATA[j].RE.toString()

                                val tvRePercent = activity.findViewById<android.widget.TextView>(R.id.tvNumMP5_7_RePercent)
                                tvRePercent.text = res.BALL_DATA[j].RE_PERCENT.toString() + " %"
                            }
                        }
                    }
                }
                "2" -> {
                    // Rows with S_CNT 2, 3 and 4 are handed to their own runnable classes together
                    // with the row index and the whole parsed result.
                    activity.runOnUiThread(ResponseRunnable2(this, i, res))
                }
                "3" -> {
                    activity.runOnUiThread(ResponseRunnable3(this, i, res))
                }
                "4" -> {
                    activity.runOnUiThread(ReappearRowUpdater(this, i, res))
                }
            }

            // Every row, whatever its S_CNT, is appended here, each field converted to text with
            // toString.
            activity.mar_Num.add(res.BALL_DATA[i].NUM.toString())
            activity.mar_S_Cnt.add(res.BALL_DATA[i].S_CNT.toString())
            activity.mar_Gubun.add(res.BALL_DATA[i].GUBUN.toString())
            activity.mar_B_Num.add(res.BALL_DATA[i].B_NUM.toString())
            activity.mar_Simple_P.add(res.BALL_DATA[i].SIMPLE_P.toString())
            activity.mar_TOT.add(res.BALL_DATA[i].TOT.toString())
            activity.mar_Re.add(res.BALL_DATA[i].RE.toString())
            activity.mar_RePercent.add(res.BALL_DATA[i].RE_PERCENT.toString())
        }

        // Posted after all row runnables, and runnables posted from a worker thread run on the
        // main thread in posting order, so this title is set last; it reads mNumStart and mNumEnd
        // when it runs, not when it is posted.
        activity.runOnUiThread {
            val tvTitle = activity.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = activity.mNumEnd + "회 ~ " + activity.mNumStart + "회 당첨 번호가 " + (activity.mLocalMaxNum+1) + "회에 다시 당첨 번호로 나올 확률과 번호의 일반 당첨 확률입니다"
        }

        activity.cls.WriteLog("CALL SaveReappearInfo")
        // Called on the worker thread after the loop, so it sees all eight lists fully refilled
        // for this reply, possibly before the posted UI updates have run.
        activity.SaveReappearInfo()
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call, IOException(e))
        }
    }

}
