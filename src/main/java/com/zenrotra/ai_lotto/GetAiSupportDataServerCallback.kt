package com.zenrotra.ai_lotto

import android.widget.ImageButton
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp callback for the fragment's AI support data request. The callbacks run on a background
 * thread, so every view change is posted with runOnUiThread.
 */
class GetAiSupportDataServerCallback(private val fragment: AiSurpportFragment) : Callback {
    /**
     * On a network failure, only a log line is written. No runnables are posted, so the ball views
     * keep what they showed before.
     */
    override fun onFailure(call: Call, e: IOException) {
        fragment.cls.WriteLog("ERROR : " + e.message)
    }

    override fun onResponse(call: Call, response: Response?) {
        // The body can be read only once, and this reads all of it into memory on the callback
        // thread.
        val data = response?.body()?.string()
        // The server wraps its JSON in a span element. Stripping the opening and closing tags
        // leaves bare JSON, e.g. `<span id="lblRtn">{"RTN_DATA":{...}}</span>` becomes
        // `{"RTN_DATA":{...}}`.
        val result = data.toString().replace("<span id=\"lblRtn\">", "").toString().replace("</span>", "")
        val gson = GsonBuilder().create()
        // Only the RTN_DATA member is mapped into AiBallNumberInfo. Gson matches its fields to
        // JSON keys by name, so BALL_DATA must appear under that exact key.
        val aiBallNumberInfo = gson.fromJson(
            JsonParser().parse(result).asJsonObject.get("RTN_DATA"),
            AiSurpportFragment.AiBallNumberInfo::class.java
        )

        // Only indexes 0 through 44 have a branch. Any further entries in BALL_DATA are skipped,
        // and an empty list posts no ball updates.
        for (idx in 0 until aiBallNumberInfo.BALL_DATA.size) {
            when (idx) {
                // Index n goes to the view img_semi_ball_n, so each entry's position in BALL_DATA
                // decides which ball it fills.
                0 -> fragment.activity!!.runOnUiThread(ballRunnable1(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_0), aiBallNumberInfo, idx))
                // Index 1 is the only one whose runnable is given no button.
                1 -> fragment.activity!!.runOnUiThread(ballRunnable2(this, aiBallNumberInfo, idx))
                2 -> fragment.activity!!.runOnUiThread(ballRunnable3(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_2), aiBallNumberInfo, idx))
                3 -> fragment.activity!!.runOnUiThread(ballRunnable4(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_3), aiBallNumberInfo, idx))
                4 -> fragment.activity!!.runOnUiThread(ballRunnable5(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_4), aiBallNumberInfo, idx))
                5 -> fragment.activity!!.runOnUiThread(ballRunnable6(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_5), aiBallNumberInfo, idx))
                6 -> fragment.activity!!.runOnUiThread(ballRunnable7(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_6), aiBallNumberInfo, idx))
                7 -> fragment.activity!!.runOnUiThread(ballRunnable8(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_7), aiBallNumberInfo, idx))
                8 -> fragment.activity!!.runOnUiThread(ballRunnable9(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_8), aiBallNumberInfo, idx))
                9 -> fragment.activity!!.runOnUiThread(ballRunnable10(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_9), aiBallNumberInfo, idx))
                10 -> fragment.activity!!.runOnUiThread(ballRunnable11(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_10), aiBallNumberInfo, idx))
                11 -> fragment.activity!!.runOnUiThread(ballRunnable12(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_11), aiBallNumberInfo, idx))
                12 -> fragment.activity!!.runOnUiThread(ballRunnable13(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_12), aiBallNumberInfo, idx))
                13 -> fragment.activity!!.runOnUiThread(ballRunnable14(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_13), aiBallNumberInfo, idx))
                14 -> fragment.activity!!.runOnUiThread(ballRunnable15(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_14), aiBallNumberInfo, idx))
                15 -> fragment.activity!!.runOnUiThread(ballRunnable16(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_15), aiBallNumberInfo, idx))
                16 -> fragment.activity!!.runOnUiThread(ballRunnable17(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_16), aiBallNumberInfo, idx))
                17 -> fragment.activity!!.runOnUiThread(ballRunnable18(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_17), aiBallNumberInfo, idx))
                18 -> fragment.activity!!.runOnUiThread(ballRunnable19(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_18), aiBallNumberInfo, idx))
                19 -> fragment.activity!!.runOnUiThread(ballRunnable20(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_19), aiBallNumberInfo, idx))
                20 -> fragment.activity!!.runOnUiThread(ballRunnable21(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_20), aiBallNumberInfo, idx))
                21 -> fragment.activity!!.runOnUiThread(ballRunnable22(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_21), aiBallNumberInfo, idx))
                22 -> fragment.activity!!.runOnUiThread(ballRunnable23(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_22), aiBallNumberInfo, idx))
                23 -> fragment.activity!!.runOnUiThread(ballRunnable24(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_23), aiBallNumberInfo, idx))
                24 -> fragment.activity!!.runOnUiThread(ballRunnable25(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_24), aiBallNumberInfo, idx))
                25 -> fragment.activity!!.runOnUiThread(ballRunnable26(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_25), aiBallNumberInfo, idx))
                26 -> fragment.activity!!.runOnUiThread(ballRunnable27(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_26), aiBallNumberInfo, idx))
                27 -> fragment.activity!!.runOnUiThread(ballRunnable28(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_27), aiBallNumberInfo, idx))
                28 -> fragment.activity!!.runOnUiThread(ballRunnable29(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_28), aiBallNumberInfo, idx))
                29 -> fragment.activity!!.runOnUiThread(ballRunnable30(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_29), aiBallNumberInfo, idx))
                30 -> fragment.activity!!.runOnUiThread(ballRunnable31(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_30), aiBallNumberInfo, idx))
                31 -> fragment.activity!!.runOnUiThread(ballRunnable32(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_31), aiBallNumberInfo, idx))
                32 -> fragment.activity!!.runOnUiThread(ballRunnable33(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_32), aiBallNumberInfo, idx))
                33 -> fragment.activity!!.runOnUiThread(ballRunnable34(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_33), aiBallNumberInfo, idx))
                34 -> fragment.activity!!.runOnUiThread(ballRunnable35(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_34), aiBallNumberInfo, idx))
                35 -> fragment.activity!!.runOnUiThread(ballRunnable36(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_35), aiBallNumberInfo, idx))
                36 -> fragment.activity!!.runOnUiThread(ballRunnable37(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_36), aiBallNumberInfo, idx))
                37 -> fragment.activity!!.runOnUiThread(ballRunnable38(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_37), aiBallNumberInfo, idx))
                38 -> fragment.activity!!.runOnUiThread(ballRunnable39(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_38), aiBallNumberInfo, idx))
                39 -> fragment.activity!!.runOnUiThread(ballRunnable40(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_39), aiBallNumberInfo, idx))
                40 -> fragment.activity!!.runOnUiThread(ballRunnable41(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_40), aiBallNumberInfo, idx))
                41 -> fragment.activity!!.runOnUiThread(ballRunnable42(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_41), aiBallNumberInfo, idx))
                42 -> fragment.activity!!.runOnUiThread(ballRunnable43(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_42), aiBallNumberInfo, idx))
                43 -> fragment.activity!!.runOnUiThread(ballRunnable44(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_43), aiBallNumberInfo, idx))
                44 -> fragment.activity!!.runOnUiThread(ballRunnable45(this, fragment.activity!!.findViewById<ImageButton>(R.id.img_semi_ball_44), aiBallNumberInfo, idx))
            }
        }

        // This is posted after all ball runnables from this thread, so it runs on the UI queue
        // once they have been applied.
        fragment.activity!!.runOnUiThread(resultRunnable(this))

        // 반자동 모드면 다음 단계로 넘어가기
        if (fragment.mSemiAuto == "Y") {
            // This runs directly on the callback thread rather than through runOnUiThread, unlike
            // the other branch.
            fragment.GoSemiAuto()
        }
        else {
            // Only when mSemiAuto is not exactly "Y".
            fragment.activity!!.runOnUiThread(semiAutoRunnable(this))
        }
    }
}
