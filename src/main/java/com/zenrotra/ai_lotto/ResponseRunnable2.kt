/*
 * Writes one BALL_DATA entry, chosen by index, into the matching row of the second reappearance
 * table on callback.activity. run() picks a branch by index, looks up that row's five TextViews by
 * id and sets them to B_NUM, TOT, SIMPLE_P, RE and RE_PERCENT, with a " %" suffix on the two
 * percent fields. Only index 7 also sets tvTitle_2, from entry 7's NUM and the activity's
 * mLocalMaxNum, which is read when run() executes, not when the instance is built. run() changes
 * view text, so it has to execute on the thread that owns the activity's views.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView

/** Fills one row of the reappearance table (balls at index 7 to 13) from the server response. */
class ResponseRunnable2(
    private val callback: ReappearInfoCallback,
    private val index: Int,
    private val numberRe: ReappearActivity.NumberReInfo
) : Runnable {
    /**
     * Each instance writes a single row, so filling all seven rows takes seven runs with index 7
     * through 13; no branch reads what another wrote, so their order does not change the result.
     */
    override fun run() {
        // Row number is index minus 6: 7 fills the _1 views and 13 the _7 views. There is no else
        // branch, so any other index returns without touching a view or reading BALL_DATA; for 7
        // to 13, BALL_DATA must hold more than index entries or the read throws.
        when(index) {
            // Row one also carries the table title, so the title shows entry 7's NUM.
            7 -> {
                val tvTitle = callback.activity.findViewById<TextView>(R.id.tvTitle_2)
                // The +1 is applied to mLocalMaxNum: NUM 1000 with mLocalMaxNum 1050 gives a title
                // that starts with 1000회 and names 1051회.
                tvTitle.text = "${numberRe.BALL_DATA[index].NUM}회 당첨 번호가 ${callback.activity.mLocalMaxNum+1}회에  나올 확률"

                // findViewById returns null when the id is not in the activity's current layout,
                // and the .text assignment then throws a NullPointerException; the same holds for
                // every lookup in this method.
                var tvNumMP2_1 = callback.activity.findViewById<TextView>(R.id.tvNumMP2_1)
                // String templates call toString on each field, so values show unformatted, and a
                // null field would show as the word null.
                tvNumMP2_1.text = "${numberRe.BALL_DATA[index].B_NUM}"
                var tvNumMP2_1_Cnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_1_Cnt)
                tvNumMP2_1_Cnt.text = "${numberRe.BALL_DATA[index].TOT}"
                var tvNumMP2_1_Percent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_1_Percent)
                // A SIMPLE_P of 12.5 shows as "12.5 %", with a space before the sign.
                tvNumMP2_1_Percent.text = "${numberRe.BALL_DATA[index].SIMPLE_P} %"
                var tvNumMP2_1_ReCnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_1_ReCnt)
                // RE is written without a suffix, like TOT.
                tvNumMP2_1_ReCnt.text = "${numberRe.BALL_DATA[index].RE}"
                var tvNumMP2_1_RePercent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_1_RePercent)
                tvNumMP2_1_RePercent.text = "${numberRe.BALL_DATA[index].RE_PERCENT} %"
            }
            // From here on, each branch fills only its own row's five views and leaves the title
            // as index 7 set it.
            8 -> {
                var tvNumMP2_2 = callback.activity.findViewById<TextView>(R.id.tvNumMP2_2)
                tvNumMP2_2.text = "${numberRe.BALL_DATA[index].B_NUM}"
                var tvNumMP2_2_Cnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_2_Cnt)
                tvNumMP2_2_Cnt.text = "${numberRe.BALL_DATA[index].TOT}"
                var tvNumMP2_2_Percent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_2_Percent)
                tvNumMP2_2_Percent.text = "${numberRe.BALL_DATA[index].SIMPLE_P} %"
                var tvNumMP2_2_ReCnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_2_ReCnt)
                tvNumMP2_2_ReCnt.text = "${numberRe.BALL_DATA[index].RE}"
                var tvNumMP2_2_RePercent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_2_RePercent)
                tvNumMP2_2_RePercent.text = "${numberRe.BALL_DATA[index].RE_PERCENT} %"

            }
            // Index 9 fills row _3.
            9 -> {
                var tvNumMP2_3 = callback.activity.findViewById<TextView>(R.id.tvNumMP2_3)
                tvNumMP2_3.text = "${numberRe.BALL_DATA[index].B_NUM}"
                var tvNumMP2_3_Cnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_3_Cnt)
                tvNumMP2_3_Cnt.text = "${numberRe.BALL_DATA[index].TOT}"
                var tvNumMP2_3_Percent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_3_Percent)
                tvNumMP2_3_Percent.text = "${numberRe.BALL_DATA[index].SIMPLE_P} %"
                var tvNumMP2_3_ReCnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_3_ReCnt)
                tvNumMP2_3_ReCnt.text = "${numberRe.BALL_DATA[index].RE}"
                var tvNumMP2_3_RePercent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_3_RePercent)
                tvNumMP2_3_RePercent.text = "${numberRe.BALL_DATA[index].RE_PERCENT} %"

            }
            // Index 10 fills row _4.
            10 -> {
                var tvNumMP2_4 = callback.activity.findViewById<TextView>(R.id.tvNumMP2_4)
                tvNumMP2_4.text = "${numberRe.BALL_DATA[index].B_NUM}"
                var tvNumMP2_4_Cnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_4_Cnt)
                tvNumMP2_4_Cnt.text = "${numberRe.BALL_DATA[index].TOT}"
                var tvNumMP2_4_Percent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_4_Percent)
                tvNumMP2_4_Percent.text = "${numberRe.BALL_DATA[index].SIMPLE_P} %"
                var tvNumMP2_4_ReCnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_4_ReCnt)
                tvNumMP2_4_ReCnt.text = "${numberRe.BALL_DATA[index].RE}"
                var tvNumMP2_4_RePercent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_4_RePercent)
                tvNumMP2_4_RePercent.text = "${numberRe.BALL_DATA[index].RE_PERCENT} %"
            }
            // Index 11 fills row _5.
            11 -> {
                var tvNumMP2_5 = callback.activity.findViewById<TextView>(R.id.tvNumMP2_5)
                tvNumMP2_5.text = "${numberRe.BALL_DATA[index].B_NUM}"
                var tvNumMP2_5_Cnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_5_Cnt)
                tvNumMP2_5_Cnt.text = "${numberRe.BALL_DATA[index].TOT}"
                var tvNumMP2_5_Percent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_5_Percent)
                tvNumMP2_5_Percent.text = "${numberRe.BALL_DATA[index].SIMPLE_P} %"
                var tvNumMP2_5_ReCnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_5_ReCnt)
                tvNumMP2_5_ReCnt.text = "${numberRe.BALL_DATA[index].RE}"
                var tvNumMP2_5_RePercent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_5_RePercent)
                tvNumMP2_5_RePercent.text = "${numberRe.BALL_DATA[index].RE_PERCENT} %"
            }
            // Index 12 fills row _6.
            12 -> {
                var tvNumMP2_6 = callback.activity.findViewById<TextView>(R.id.tvNumMP2_6)
                tvNumMP2_6.text = "${numberRe.BALL_DATA[index].B_NUM}"
                var tvNumMP2_6_Cnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_6_Cnt)
                tvNumMP2_6_Cnt.text = "${numberRe.BALL_DATA[index].TOT}"
                var tvNumMP2_6_Percent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_6_Percent)
                tvNumMP2_6_Percent.text = "${numberRe.BALL_DATA[index].SIMPLE_P} %"
                var tvNumMP2_6_ReCnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_6_ReCnt)
                tvNumMP2_6_ReCnt.text = "${numberRe.BALL_DATA[index].RE}"
                var tvNumMP2_6_RePercent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_6_RePercent)
                tvNumMP2_6_RePercent.text = "${numberRe.BALL_DATA[index].RE_PERCENT} %"
            }
            // Index 13 fills the last row, _7.
            13 -> {
                var tvNumMP2_7 = callback.activity.findViewById<TextView>(R.id.tvNumMP2_7)
                tvNumMP2_7.text = "${numberRe.BALL_DATA[index].B_NUM}"
                var tvNumMP2_7_Cnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_7_Cnt)
                tvNumMP2_7_Cnt.text = "${numberRe.BALL_DATA[index].TOT}"
                var tvNumMP2_7_Percent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_7_Percent)
                tvNumMP2_7_Percent.text = "${numberRe.BALL_DATA[index].SIMPLE_P} %"
                var tvNumMP2_7_ReCnt = callback.activity.findViewById<TextView>(R.id.tvNumMP2_7_ReCnt)
                tvNumMP2_7_ReCnt.text = "${numberRe.BALL_DATA[index].RE}"
                var tvNumMP2_7_RePercent = callback.activity.findViewById<TextView>(R.id.tvNumMP2_7_RePercent)
                // RE_PERCENT gets the same " %" suffix as SIMPLE_P.
                tvNumMP2_7_RePercent.text = "${numberRe.BALL_DATA[index].RE_PERCENT} %"
            }
        }
    }
}
