package com.zenrotra.ai_lotto

import android.widget.ImageView

/**
 * Holds the activity and target ImageView so each ChgImgTaskN can reach them through this
 * instance; inum picks which task runs.
 */
class ChgImgRunnable(val activity: QrScanActivity, private val inum: Int, val iv: ImageView) : Runnable {


    /**
     * Every branch hands its task to runOnUiThread, so the ImageView is only touched on the UI
     * thread, whatever thread calls run.
     */
    override fun run() {
        // inum maps to a task number one higher: 0 runs ChgImgTask1 and 45 runs ChgImgTask46. A
        // value outside 0..45 matches no branch, so nothing is posted.
        when (inum) {
            // Each task receives this runnable rather than the view and reads activity and iv from
            // it.
            0 -> activity.runOnUiThread(ChgImgTask1(this))
            1 -> activity.runOnUiThread(ChgImgTask2(this))
            2 -> activity.runOnUiThread(ChgImgTask3(this))
            3 -> activity.runOnUiThread(ChgImgTask4(this))
            4 -> activity.runOnUiThread(ChgImgTask5(this))
            5 -> activity.runOnUiThread(ChgImgTask6(this))
            6 -> activity.runOnUiThread(ChgImgTask7(this))
            7 -> activity.runOnUiThread(ChgImgTask8(this))
            8 -> activity.runOnUiThread(ChgImgTask9(this))
            9 -> activity.runOnUiThread(ChgImgTask10(this))

            10 -> activity.runOnUiThread(ChgImgTask11(this))
            11 -> activity.runOnUiThread(ChgImgTask12(this))
            12 -> activity.runOnUiThread(ChgImgTask13(this))
            13 -> activity.runOnUiThread(ChgImgTask14(this))
            14 -> activity.runOnUiThread(ChgImgTask15(this))
            15 -> activity.runOnUiThread(ChgImgTask16(this))
            16 -> activity.runOnUiThread(ChgImgTask17(this))
            17 -> activity.runOnUiThread(ChgImgTask18(this))
            18 -> activity.runOnUiThread(ChgImgTask19(this))
            19 -> activity.runOnUiThread(ChgImgTask20(this))

            20 -> activity.runOnUiThread(ChgImgTask21(this))
            21 -> activity.runOnUiThread(ChgImgTask22(this))
            22 -> activity.runOnUiThread(ChgImgTask23(this))
            23 -> activity.runOnUiThread(ChgImgTask24(this))
            24 -> activity.runOnUiThread(ChgImgTask25(this))
            25 -> activity.runOnUiThread(ChgImgTask26(this))
            26 -> activity.runOnUiThread(ChgImgTask27(this))
            27 -> activity.runOnUiThread(ChgImgTask28(this))
            28 -> activity.runOnUiThread(ChgImgTask29(this))
            29 -> activity.runOnUiThread(ChgImgTask30(this))

            30 -> activity.runOnUiThread(ChgImgTask31(this))
            31 -> activity.runOnUiThread(ChgImgTask32(this))
            32 -> activity.runOnUiThread(ChgImgTask33(this))
            33 -> activity.runOnUiThread(ChgImgTask34(this))
            34 -> activity.runOnUiThread(ChgImgTask35(this))
            35 -> activity.runOnUiThread(ChgImgTask36(this))
            36 -> activity.runOnUiThread(ChgImgTask37(this))
            37 -> activity.runOnUiThread(ChgImgTask38(this))
            38 -> activity.runOnUiThread(ChgImgTask39(this))
            39 -> activity.runOnUiThread(ChgImgTask40(this))

            40 -> activity.runOnUiThread(ChgImgTask41(this))
            41 -> activity.runOnUiThread(ChgImgTask42(this))
            42 -> activity.runOnUiThread(ChgImgTask43(this))
            43 -> activity.runOnUiThread(ChgImgTask44(this))
            44 -> activity.runOnUiThread(ChgImgTask45(this))
            45 -> activity.runOnUiThread(ChgImgTask46(this))
        }
    }

}
