/*
 * Copies one row of figures that another thread has computed into the TextViews of a
 * ReappearActivity, with the row chosen by the shared index i. All values live in Ref holders, so
 * run reads whatever they hold when it executes, not when the runnable was built. Because it sets
 * view text, it must run on the activity's UI thread. Index 28 also sets the section title and
 * stores num into the activity.
 */
package com.zenrotra.ai_lotto

import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Each Ref is read only inside run, so if a caller changes an element after posting this runnable,
 * the later value is the one shown.
 */
class ReappearInfoRunnable(
    val activity: ReappearActivity ,
    val i: Ref.IntRef,
    val num: Ref.ObjectRef<String>,
    val bNum: Ref.ObjectRef<String>,
    val tot: Ref.ObjectRef<String>,
    val simpleP: Ref.ObjectRef<String>,
    val re: Ref.ObjectRef<String>,
    val rePercent: Ref.ObjectRef<String>
) : Runnable {
    /**
     * Every call looks up its views again with findViewById and writes five columns: number,
     * count, percentage, repeat count and repeat percentage.
     */
    override fun run() {
        // Indices 28 to 34 fill the seven rows of the fifth result section
        when( i.element ) {
            // Only the first row also sets the title and mNumEnd, so index 28 must be posted for
            // the title to appear.
            28 -> {
                // mNumEnd is overwritten on each run with index 28, so the last such run wins.
                activity.mNumEnd = num.element

                // The target round is mLocalMaxNum plus one, so a value of 1000 yields 1001 in the
                // title.
                activity.findViewById<TextView>(R.id.tvTitle_5 ).text = "${num.element}회 당첨 번호가 ${activity.mLocalMaxNum + 1}회에  나올 확률"

                activity.findViewById<TextView>(R.id.tvNumMP5_1 ).text = bNum.element
                activity.findViewById<TextView>(R.id.tvNumMP5_1_Cnt ).text = tot.element
                // Percentages arrive as ready-made strings and only get " %" appended, so a
                // simpleP of "12.5" shows as "12.5 %".
                activity.findViewById<TextView>(R.id.tvNumMP5_1_Percent ).text = "${simpleP.element} %"
                activity.findViewById<TextView>(R.id.tvNumMP5_1_ReCnt ).text = re.element
                activity.findViewById<TextView>(R.id.tvNumMP5_1_RePercent ).text = "${rePercent.element} %"
            }
            // Indices 29 to 33 fill rows two to six with the same five columns and leave the title
            // alone.
            29 -> {
                activity.findViewById<TextView>(R.id.tvNumMP5_2 ).text = bNum.element
                activity.findViewById<TextView>(R.id.tvNumMP5_2_Cnt ).text = tot.element
                activity.findViewById<TextView>(R.id.tvNumMP5_2_Percent ).text = "${simpleP.element} %"
                activity.findViewById<TextView>(R.id.tvNumMP5_2_ReCnt ).text = re.element
                activity.findViewById<TextView>(R.id.tvNumMP5_2_RePercent ).text = "${rePercent.element} %"
            }
            30 -> {
                activity.findViewById<TextView>(R.id.tvNumMP5_3 ).text = bNum.element
                activity.findViewById<TextView>(R.id.tvNumMP5_3_Cnt ).text = tot.element
                activity.findViewById<TextView>(R.id.tvNumMP5_3_Percent ).text = "${simpleP.element} %"
                activity.findViewById<TextView>(R.id.tvNumMP5_3_ReCnt ).text = re.element
                activity.findViewById<TextView>(R.id.tvNumMP5_3_RePercent ).text = "${rePercent.element} %"
            }
            31 -> {
                activity.findViewById<TextView>(R.id.tvNumMP5_4 ).text = bNum.element
                activity.findViewById<TextView>(R.id.tvNumMP5_4_Cnt ).text = tot.element
                activity.findViewById<TextView>(R.id.tvNumMP5_4_Percent ).text = "${simpleP.element} %"
                activity.findViewById<TextView>(R.id.tvNumMP5_4_ReCnt ).text = re.element
                activity.findViewById<TextView>(R.id.tvNumMP5_4_RePercent ).text = "${rePercent.element} %"
            }
            32 -> {
                activity.findViewById<TextView>(R.id.tvNumMP5_5 ).text = bNum.element
                activity.findViewById<TextView>(R.id.tvNumMP5_5_Cnt ).text = tot.element
                activity.findViewById<TextView>(R.id.tvNumMP5_5_Percent ).text = "${simpleP.element} %"
                activity.findViewById<TextView>(R.id.tvNumMP5_5_ReCnt ).text = re.element
                activity.findViewById<TextView>(R.id.tvNumMP5_5_RePercent ).text = "${rePercent.element} %"
            }
            33 -> {
                activity.findViewById<TextView>(R.id.tvNumMP5_6 ).text = bNum.element
                activity.findViewById<TextView>(R.id.tvNumMP5_6_Cnt ).text = tot.element
                activity.findViewById<TextView>(R.id.tvNumMP5_6_Percent ).text = "${simpleP.element} %"
                activity.findViewById<TextView>(R.id.tvNumMP5_6_ReCnt ).text = re.element
                activity.findViewById<TextView>(R.id.tvNumMP5_6_RePercent ).text = "${rePercent.element} %"
            }
            // Index 34 fills the last row; any index outside 28 to 34 changes nothing.
            34 -> {
                activity.findViewById<TextView>(R.id.tvNumMP5_7 ).text = bNum.element
                activity.findViewById<TextView>(R.id.tvNumMP5_7_Cnt ).text = tot.element
                activity.findViewById<TextView>(R.id.tvNumMP5_7_Percent ).text = "${simpleP.element} %"
                activity.findViewById<TextView>(R.id.tvNumMP5_7_ReCnt ).text = re.element
                activity.findViewById<TextView>(R.id.tvNumMP5_7_RePercent ).text = "${rePercent.element} %"
            }
            else -> {
            }
        }
    }
}
