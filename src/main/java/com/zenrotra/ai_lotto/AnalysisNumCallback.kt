/*
 * Handles the reply to the ball-analysis request. The body is stripped of its span wrapper, parsed
 * as JSON, and its RTN_DATA is turned into a HomeFragment.LottoBallInfo. Each BALL_DATA entry is
 * routed by B_SEQ (B1 to B6, then L7) and B_TYPE (BL for the ALL figures, B for the EXCEPT
 * figures) to its own screen runnable posted to the UI thread, and to a count/percent pair in the
 * fragment's cv1. Both the success path and the failure path bump fragment.mFinishedWork, so the
 * fragment's tally of finished requests moves on either way. onResponse holds the fragment's
 * monitor for its whole run.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

//서버에서 데이터 받아오기
class AnalysisNumCallback(val fragment: HomeFragment) : Callback {
    /**
     * Called by OkHttp for a network failure and also from the catch in onResponse. It shows
     * mErrConnection in tvTitle on the UI thread, logs the message, and counts the request as
     * finished so the fragment's tally still advances on an error.
     */
    override fun onFailure(call: Call, e: IOException) {
        // 1. 에러 화면 처리 > tvTitle
        fragment.activity?.runOnUiThread { fragment.view?.findViewById<TextView>(R.id.tvTitle)?.text = fragment.mErrConnection }
        fragment.cls.WriteLog("ERROR : " + e.message)
        fragment.mFinishedWork++
    }

    /**
     * A body that fails JSON parsing or the RTN_DATA conversion throws before any slot is handled,
     * so cv1 is untouched in that case.
     */
    override fun onResponse(call: Call?, response: Response?) {
        // The four Home replies arrive on separate OkHttp threads and share cv1 and mFinishedWork.
        synchronized(fragment) {
        // Any exception thrown before the closing increment goes to onFailure, which shows the
        // error title and does the increment this path skipped.
        try {
        fragment.cls.WriteLog("GetAnalysisNumServer - SERVER 데이터 수신 성공")

        // A null response leaves body null, so body.toString() gives the text "null". That parses
        // to a JSON null, asJsonObject then throws, and the catch handles it.
        val body = response?.body()?.string()

        // 응답을 감싸는 span 태그를 제거한 뒤 JSON으로 파싱
        val jsonObject = JsonParser().parse(body.toString().replace("<span id=\"lblRtn\">", "").replace("</span>", ""))
        //api 호출 결과
        val gson = GsonBuilder().create()

        // Only RTN_DATA is read, and any other top-level fields of the reply are ignored.
        val LottoBallInfo = gson.fromJson(jsonObject.asJsonObject.get("RTN_DATA"), HomeFragment.LottoBallInfo::class.java)

        // With an empty BALL_DATA the range is 0..-1, so the loop does nothing, yet the counter is
        // still bumped and the final runnable still posted.
        for(i in 0..LottoBallInfo.BALL_DATA.size - 1){
            // Entries whose B_SEQ or B_TYPE match no branch are skipped with no screen update and
            // no cv1 key, so an entry with B_SEQ "B7" leaves everything unchanged.
            when(LottoBallInfo.BALL_DATA[i].B_SEQ.toString()){
                "B1" -> {
                    // Every slot follows the same rule: BL fills the *_ALL_CNT and *_ALL_PERCENT
                    // keys, and B fills *_EXCEPT_*. For example, an entry with B_SEQ B1, B_TYPE B
                    // and CNT 12 stores "12" under B1_EXCEPT_CNT.
                    when(LottoBallInfo.BALL_DATA[i].B_TYPE.toString()){
                        "BL" -> {
                            // From this OkHttp thread runOnUiThread only queues the runnable, so
                            // the screen changes later while the cv1 writes happen now. If the
                            // fragment has no activity, the screen update is dropped but the
                            // values below are still stored.
                            fragment.activity?.runOnUiThread (AnalysisNumServerUpdate(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B1_ALL_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B1_ALL_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                        "B" -> {
                            // Each of the fourteen slot and type pairs has its own runnable class,
                            // and each receives this callback, the parsed info and the entry's
                            // index.
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse2(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B1_EXCEPT_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B1_EXCEPT_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                    }
                }

                "B2" -> {
                    when(LottoBallInfo.BALL_DATA[i].B_TYPE.toString()){
                        "BL" -> {
                            // B2 mirrors B1: the ALL figures go to the third runnable and to the
                            // B2_ALL_* keys.
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse3(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B2_ALL_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B2_ALL_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                        "B" -> {
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse4(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B2_EXCEPT_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B2_EXCEPT_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                    }
                }

                "B3" -> {
                    when(LottoBallInfo.BALL_DATA[i].B_TYPE.toString()){
                        "BL" -> {
                            // B3 uses the fifth and sixth runnables for its ALL and EXCEPT
                            // figures.
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse5(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B3_ALL_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B3_ALL_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                        "B" -> {
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse6(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B3_EXCEPT_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B3_EXCEPT_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                    }
                }

                "B4" -> {
                    when(LottoBallInfo.BALL_DATA[i].B_TYPE.toString()){
                        "BL" -> {
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse7(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B4_ALL_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B4_ALL_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                        "B" -> {
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse8(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B4_EXCEPT_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B4_EXCEPT_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                    }
                }

                "B5" -> {
                    when(LottoBallInfo.BALL_DATA[i].B_TYPE.toString()){
                        "BL" -> {
                            // B5 uses the ninth and tenth runnables, following the same key
                            // pattern.
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse9(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B5_ALL_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B5_ALL_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                        "B" -> {
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse10(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B5_EXCEPT_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B5_EXCEPT_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                    }
                }

                "B6" -> {
                    when(LottoBallInfo.BALL_DATA[i].B_TYPE.toString()){
                        "BL" -> {
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse11(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B6_ALL_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B6_ALL_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                        "B" -> {
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse12(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("B6_EXCEPT_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("B6_EXCEPT_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                    }
                }

                "L7" -> {
                    // L7 follows the same BL/B split as the six B slots and fills the L7_ALL_* and
                    // L7_EXCEPT_* keys.
                    when(LottoBallInfo.BALL_DATA[i].B_TYPE.toString()){
                        "BL" -> {
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse13(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("L7_ALL_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("L7_ALL_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                        "B" -> {
                            // This is the last branch. After the loop, mFinishedWork is bumped and
                            // GetAnalysisNumOnResponse15 is posted. Because all posts come from
                            // this one thread, it is queued behind every slot runnable above.
                            fragment.activity?.runOnUiThread (GetAnalysisNumOnResponse14(this, LottoBallInfo, i)) //screen
                            //DB 처리
                            fragment.cv1.put("L7_EXCEPT_CNT", LottoBallInfo.BALL_DATA[i].CNT.toString())
                            fragment.cv1.put("L7_EXCEPT_PERCENT", LottoBallInfo.BALL_DATA[i].B_PERCENT.toString())
                        }
                    }
                }
            }

        }

        //작업 완료 ++
        fragment.mFinishedWork++

        fragment.activity?.runOnUiThread(GetAnalysisNumOnResponse15(this)) //screen
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call!!, IOException(e))
        }
        }
    }
}
