/*
 * Handles the HTTP reply that carries ball data for AiSurpportFragment and turns it into view
 * updates. The body is unwrapped from its span tag and parsed with Gson. One runnable is then
 * posted to the activity's UI thread, and it hands each BALL_DATA entry to its own task along with
 * the matching button. After that, a task that enables the image buttons is posted, and then
 * either the fragment's semi-auto step runs or navigation is re-enabled. Network errors, and
 * exceptions thrown while parsing or posting, end up in the fragment's log through onFailure.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The fragment is the one piece of shared state. Every task receives this callback as its first
 * argument, so they reach the fragment through it.
 */
class GetAiSupportDataServerCallback(val fragment: AiSurpportFragment) : Callback {
    /**
     * Called by OkHttp for transport errors, and also by the catch block in onResponse, so both
     * kinds of failure are logged in the same format.
     */
    override fun onFailure(call: Call, e: IOException) {
        // Nothing else happens here: no buttons are re-enabled and no navigation runs. For a
        // wrapped parse error, e.message is the cause's toString(), because IOException(Throwable)
        // takes its message from the cause.
        fragment.cls.WriteLog("ERROR : " + e.message)
    }

    /**
     * The response is nullable here, and a null response still ends in the catch block rather than
     * an uncaught crash.
     */
    override fun onResponse(call: Call, response: Response?) {
        // The try covers parsing and the posting calls only. Code inside the posted runnables runs
        // later on the UI thread, outside this handler.
        try {
        // string() reads the whole body into memory and can be called only once per response. A
        // null response or body leaves data null, and toString() then yields the text "null". That
        // text parses to a JSON null, so asJsonObject throws and the catch block reports it.
        val data = response?.body()?.string()
        // The server wraps its JSON in a span element, which must be stripped before parsing. For
        // example, <span id="lblRtn">{"RTN_DATA":{...}}</span> becomes {"RTN_DATA":{...}}.
        val result = data.toString().replace("<span id=\"lblRtn\">", "").replace("</span>", "")
        val gson = GsonBuilder().create()
        // Only the RTN_DATA member is mapped onto AiBallNumberInfo. Any other top-level members of
        // the reply are ignored.
        val aiBallNumberInfo = gson.fromJson(
            JsonParser().parse(result).asJsonObject.get("RTN_DATA"),
            AiSurpportFragment.AiBallNumberInfo::class.java
        )

        // Only indexes 0 through 44 have a branch. Any further entries in BALL_DATA are skipped,
        // and an empty list posts no ball updates. The buttons are looked up on the UI thread,
        // where fragment changes alter the activity's view tree.
        fragment.activity!!.runOnUiThread {
        // Because this loop already runs on the UI thread, each inner runOnUiThread call runs its
        // task at once. The balls are therefore filled in index order within this one pass.
        for (idx in 0 until aiBallNumberInfo.BALL_DATA.size) {
            when (idx) {
                // Index n goes to the button ib_support_B(n+1), so each entry's position in BALL_DATA
                // decides which ball it fills.
                0 -> fragment.activity!!.runOnUiThread(BallUpdateTask1(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B01), aiBallNumberInfo, idx))
                // This is the only branch that passes no ImageButton, so the task receives only
                // the callback, the parsed data and the index.
                1 -> fragment.activity!!.runOnUiThread(BallUpdateTask2(this, aiBallNumberInfo, idx))
                2 -> fragment.activity!!.runOnUiThread(ShowBall03Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B03), aiBallNumberInfo, idx))
                3 -> fragment.activity!!.runOnUiThread(SupportBallTask4(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B04), aiBallNumberInfo, idx))
                4 -> fragment.activity!!.runOnUiThread(SupportBallTask5(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B05), aiBallNumberInfo, idx))
                5 -> fragment.activity!!.runOnUiThread(SupportBallTask6(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B06), aiBallNumberInfo, idx))
                6 -> fragment.activity!!.runOnUiThread(SupportBallTask7(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B07), aiBallNumberInfo, idx))
                7 -> fragment.activity!!.runOnUiThread(SupportBallTask8(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B08), aiBallNumberInfo, idx))
                8 -> fragment.activity!!.runOnUiThread(SupportBallTask9(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B09), aiBallNumberInfo, idx))
                9 -> fragment.activity!!.runOnUiThread(BallUpdateTask10(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B10), aiBallNumberInfo, idx))
                10 -> fragment.activity!!.runOnUiThread(BallUpdateTask11(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B11), aiBallNumberInfo, idx))
                11 -> fragment.activity!!.runOnUiThread(BallUpdateTask12(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B12), aiBallNumberInfo, idx))
                12 -> fragment.activity!!.runOnUiThread(BallUpdateTask13(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B13), aiBallNumberInfo, idx))
                13 -> fragment.activity!!.runOnUiThread(BallUpdateTask14(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B14), aiBallNumberInfo, idx))
                14 -> fragment.activity!!.runOnUiThread(BallUpdateTask15(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B15), aiBallNumberInfo, idx))
                15 -> fragment.activity!!.runOnUiThread(BallUpdateTask16(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B16), aiBallNumberInfo, idx))
                16 -> fragment.activity!!.runOnUiThread(BallUpdateTask17(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B17), aiBallNumberInfo, idx))
                17 -> fragment.activity!!.runOnUiThread(BallUpdateTask18(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B18), aiBallNumberInfo, idx))
                18 -> fragment.activity!!.runOnUiThread(BallUpdateTask19(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B19), aiBallNumberInfo, idx))
                19 -> fragment.activity!!.runOnUiThread(BallUpdateTask20(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B20), aiBallNumberInfo, idx))
                20 -> fragment.activity!!.runOnUiThread(ShowBall21Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B21), aiBallNumberInfo, idx))
                21 -> fragment.activity!!.runOnUiThread(ShowBall22Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B22), aiBallNumberInfo, idx))
                22 -> fragment.activity!!.runOnUiThread(ShowBall23Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B23), aiBallNumberInfo, idx))
                23 -> fragment.activity!!.runOnUiThread(ShowBall24Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B24), aiBallNumberInfo, idx))
                24 -> fragment.activity!!.runOnUiThread(ShowBall25Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B25), aiBallNumberInfo, idx))
                25 -> fragment.activity!!.runOnUiThread(ShowBall26Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B26), aiBallNumberInfo, idx))
                26 -> fragment.activity!!.runOnUiThread(ShowBall27Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B27), aiBallNumberInfo, idx))
                27 -> fragment.activity!!.runOnUiThread(ShowBall28Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B28), aiBallNumberInfo, idx))
                28 -> fragment.activity!!.runOnUiThread(ShowBall29Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B29), aiBallNumberInfo, idx))
                29 -> fragment.activity!!.runOnUiThread(ShowBall30Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B30), aiBallNumberInfo, idx))
                30 -> fragment.activity!!.runOnUiThread(ShowBall31Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B31), aiBallNumberInfo, idx))
                31 -> fragment.activity!!.runOnUiThread(ShowBall32Runnable(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B32), aiBallNumberInfo, idx))
                32 -> fragment.activity!!.runOnUiThread(SupportBallTask33(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B33), aiBallNumberInfo, idx))
                33 -> fragment.activity!!.runOnUiThread(SupportBallTask34(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B34), aiBallNumberInfo, idx))
                34 -> fragment.activity!!.runOnUiThread(SupportBallTask35(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B35), aiBallNumberInfo, idx))
                35 -> fragment.activity!!.runOnUiThread(SupportBallTask36(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B36), aiBallNumberInfo, idx))
                36 -> fragment.activity!!.runOnUiThread(SupportBallTask37(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B37), aiBallNumberInfo, idx))
                37 -> fragment.activity!!.runOnUiThread(SupportBallTask38(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B38), aiBallNumberInfo, idx))
                38 -> fragment.activity!!.runOnUiThread(SupportBallTask39(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B39), aiBallNumberInfo, idx))
                39 -> fragment.activity!!.runOnUiThread(SupportBallTask40(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B40), aiBallNumberInfo, idx))
                40 -> fragment.activity!!.runOnUiThread(SupportBallTask41(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B41), aiBallNumberInfo, idx))
                41 -> fragment.activity!!.runOnUiThread(SupportBallTask42(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B42), aiBallNumberInfo, idx))
                42 -> fragment.activity!!.runOnUiThread(SupportBallTask43(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B43), aiBallNumberInfo, idx))
                43 -> fragment.activity!!.runOnUiThread(SupportBallTask44(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B44), aiBallNumberInfo, idx))
                44 -> fragment.activity!!.runOnUiThread(SupportBallTask45(this, fragment.activity!!.findViewById<ImageButton>(R.id.ib_support_B45), aiBallNumberInfo, idx))
            }
        }
        }

        // This is posted from the callback thread after the loop's runnable. On the same
        // main-thread queue, it therefore runs after all ball tasks have finished.
        fragment.activity!!.runOnUiThread(EnableImageButtonTask(this))

        // 반자동 모드면 다음 단계로 넘어가기
        if (fragment.mSemiAuto == "Y") {
            // The flag must equal "Y" exactly. GoSemiAuto is called directly on the callback
            // thread, not posted, and in this branch EnableNavigationTask is never posted.
            fragment.GoSemiAuto()
        }
        else {
            // Navigation is re-enabled only when semi-auto is off. Posting it to the UI thread
            // keeps it after the ball and button tasks queued above.
            fragment.activity!!.runOnUiThread(EnableNavigationTask(this))
        }
        } catch (e: Exception) {
            // An error page, an empty body or a reply of another shape is a failure.
            onFailure(call, IOException(e))
        }
    }
}
