/*
 * Writes one BALL_DATA entry, selected by i, into the third reappearance table of
 * callback.activity, with the same five columns and title text that ResponseRunnable2 uses, but on
 * the tvNumMP3_* and tvTitle_3 views. run() sets B_NUM, TOT, SIMPLE_P, RE and RE_PERCENT for one
 * row and, when i is 14, also the title from that entry's NUM and mLocalMaxNum + 1. Each entry
 * needs its own instance and run, on the thread that owns the activity's views.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

// Fills the third table: BALL_DATA entries 14 to 20 go to its seven rows, entry 14 also sets the title.
internal class ResponseRunnable3(private val callback: ReappearInfoCallback, private val i: Int, private val numberRe: ReappearActivity.NumberReInfo) : Runnable {
    /**
     * Text is built by concatenation with explicit toString calls: for an entry with B_NUM 7, TOT
     * 120 and SIMPLE_P 15.3 the row reads 7, 120 and "15.3 %".
     */
    override fun run() {
        // Row number is i minus 13: 14 fills _1 and 20 fills _7. The explicit else does nothing,
        // so indices outside 14 to 20, such as the 7 to 13 that ResponseRunnable2 handles, leave
        // every view unchanged and never read BALL_DATA.
        when (i) {
            14 -> {
                // The pieces "회에 " and " 나올" join with a double space, which gives the same text
                // ResponseRunnable2 writes to tvTitle_2. With NUM 990 and mLocalMaxNum 1050, the
                // title starts with 990회 and names 1051회.
                callback.activity.findViewById<TextView>(R.id.tvTitle_3).text = (numberRe.BALL_DATA[i].NUM).toString() + "회 당첨 번호가 " + (callback.activity.mLocalMaxNum+1).toString() + "회에 " + " 나올 확률"
                // Every line looks its view up again by id; a missing id makes findViewById return
                // null, and the assignment then throws.
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_1).text = (numberRe.BALL_DATA[i].B_NUM).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_1_Cnt).text = (numberRe.BALL_DATA[i].TOT).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_1_Percent).text = (numberRe.BALL_DATA[i].SIMPLE_P).toString() + " %"
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_1_ReCnt).text = (numberRe.BALL_DATA[i].RE).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_1_RePercent).text = (numberRe.BALL_DATA[i].RE_PERCENT).toString() + " %"
            }

            // Index 15 fills row _2 and leaves the title alone.
            15 -> {
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_2).text = (numberRe.BALL_DATA[i].B_NUM).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_2_Cnt).text = (numberRe.BALL_DATA[i].TOT).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_2_Percent).text = (numberRe.BALL_DATA[i].SIMPLE_P).toString() + " %"
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_2_ReCnt).text = (numberRe.BALL_DATA[i].RE).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_2_RePercent).text = (numberRe.BALL_DATA[i].RE_PERCENT).toString() + " %"
            }

            // Index 16 fills row _3.
            16 -> {
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_3).text = (numberRe.BALL_DATA[i].B_NUM).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_3_Cnt).text = (numberRe.BALL_DATA[i].TOT).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_3_Percent).text = (numberRe.BALL_DATA[i].SIMPLE_P).toString() + " %"
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_3_ReCnt).text = (numberRe.BALL_DATA[i].RE).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_3_RePercent).text = (numberRe.BALL_DATA[i].RE_PERCENT).toString() + " %"
            }

            // Index 17 fills row _4.
            17 -> {
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_4).text = (numberRe.BALL_DATA[i].B_NUM).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_4_Cnt).text = (numberRe.BALL_DATA[i].TOT).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_4_Percent).text = (numberRe.BALL_DATA[i].SIMPLE_P).toString() + " %"
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_4_ReCnt).text = (numberRe.BALL_DATA[i].RE).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_4_RePercent).text = (numberRe.BALL_DATA[i].RE_PERCENT).toString() + " %"
            }

            // Index 18 fills row _5.
            18 -> {
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_5).text = (numberRe.BALL_DATA[i].B_NUM).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_5_Cnt).text = (numberRe.BALL_DATA[i].TOT).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_5_Percent).text = (numberRe.BALL_DATA[i].SIMPLE_P).toString() + " %"
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_5_ReCnt).text = (numberRe.BALL_DATA[i].RE).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_5_RePercent).text = (numberRe.BALL_DATA[i].RE_PERCENT).toString() + " %"
            }

            // Index 19 fills row _6.
            19 -> {
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_6).text = (numberRe.BALL_DATA[i].B_NUM).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_6_Cnt).text = (numberRe.BALL_DATA[i].TOT).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_6_Percent).text = (numberRe.BALL_DATA[i].SIMPLE_P).toString() + " %"
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_6_ReCnt).text = (numberRe.BALL_DATA[i].RE).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_6_RePercent).text = (numberRe.BALL_DATA[i].RE_PERCENT).toString() + " %"
            }

            // Index 20 fills the last row, _7; BALL_DATA must hold at least 21 entries for this
            // read.
            20 -> {
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_7).text = (numberRe.BALL_DATA[i].B_NUM).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_7_Cnt).text = (numberRe.BALL_DATA[i].TOT).toString()
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_7_Percent).text = (numberRe.BALL_DATA[i].SIMPLE_P).toString() + " %"
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_7_ReCnt).text = (numberRe.BALL_DATA[i].RE).toString()
                // RE_PERCENT gets the same " %" suffix as SIMPLE_P, while TOT and RE get none.
                callback.activity.findViewById<TextView>(R.id.tvNumMP3_7_RePercent).text = (numberRe.BALL_DATA[i].RE_PERCENT).toString() + " %"
            }

            else -> {}
        }
    }

}
