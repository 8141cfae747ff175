package com.zenrotra.ai_lotto

import android.widget.ImageView

/**
 * Runnable that picks one of the 45 ChgImgStep classes by inum and posts it to the UI thread. Each
 * step receives this object, so it can reach iv and mainFragment.
 */
class ChgImgRunnable(val mainFragment:HomeFragment,
                     val inum: Int,
                     val iv: ImageView) : Runnable
{
    override fun run() {
        // An inum outside 1..45 matches no branch, so nothing is posted. activity!! throws
        // NullPointerException if the fragment is detached when this runs.
        when(inum)
        {
            // Each branch differs only in the step class. A new number needs its own branch and
            // step class.
            1 -> mainFragment.activity!!.runOnUiThread(ChgImgStep1(this))
            2 -> mainFragment.activity!!.runOnUiThread(ChgImgStep2(this))
            3 -> mainFragment.activity!!.runOnUiThread(ChgImgStep3(this))
            4 -> mainFragment.activity!!.runOnUiThread(ChgImgStep4(this))
            5 -> mainFragment.activity!!.runOnUiThread(ChgImgStep5(this))
            6 -> mainFragment.activity!!.runOnUiThread(ChgImgStep6(this))
            7 -> mainFragment.activity!!.runOnUiThread(ChgImgStep7(this))
            8 -> mainFragment.activity!!.runOnUiThread(ChgImgStep8(this))
            9 -> mainFragment.activity!!.runOnUiThread(ChgImgStep9(this))
            10 -> mainFragment.activity!!.runOnUiThread(ChgImgStep10(this))
            11 -> mainFragment.activity!!.runOnUiThread(ChgImgStep11(this))
            12 -> mainFragment.activity!!.runOnUiThread(ChgImgStep12(this))
            13 -> mainFragment.activity!!.runOnUiThread(ChgImgStep13(this))
            14 -> mainFragment.activity!!.runOnUiThread(ChgImgStep14(this))
            15 -> mainFragment.activity!!.runOnUiThread(ChgImgStep15(this))
            16 -> mainFragment.activity!!.runOnUiThread(ChgImgStep16(this))
            17 -> mainFragment.activity!!.runOnUiThread(ChgImgStep17(this))
            18 -> mainFragment.activity!!.runOnUiThread(ChgImgStep18(this))
            19 -> mainFragment.activity!!.runOnUiThread(ChgImgStep19(this))
            20 -> mainFragment.activity!!.runOnUiThread(ChgImgStep20(this))
            21 -> mainFragment.activity!!.runOnUiThread(ChgImgStep21(this))
            22 -> mainFragment.activity!!.runOnUiThread(ChgImgStep22(this))
            23 -> mainFragment.activity!!.runOnUiThread(ChgImgStep23(this))
            24 -> mainFragment.activity!!.runOnUiThread(ChgImgStep24(this))
            25 -> mainFragment.activity!!.runOnUiThread(ChgImgStep25(this))
            26 -> mainFragment.activity!!.runOnUiThread(ChgImgStep26(this))
            27 -> mainFragment.activity!!.runOnUiThread(ChgImgStep27(this))
            28 -> mainFragment.activity!!.runOnUiThread(ChgImgStep28(this))
            29 -> mainFragment.activity!!.runOnUiThread(ChgImgStep29(this))
            30 -> mainFragment.activity!!.runOnUiThread(ChgImgStep30(this))
            31 -> mainFragment.activity!!.runOnUiThread(ChgImgStep31(this))
            32 -> mainFragment.activity!!.runOnUiThread(ChgImgStep32(this))
            33 -> mainFragment.activity!!.runOnUiThread(ChgImgStep33(this))
            34 -> mainFragment.activity!!.runOnUiThread(ChgImgStep34(this))
            35 -> mainFragment.activity!!.runOnUiThread(ChgImgStep35(this))
            36 -> mainFragment.activity!!.runOnUiThread(ChgImgStep36(this))
            37 -> mainFragment.activity!!.runOnUiThread(ChgImgStep37(this))
            38 -> mainFragment.activity!!.runOnUiThread(ChgImgStep38(this))
            39 -> mainFragment.activity!!.runOnUiThread(ChgImgStep39(this))
            40 -> mainFragment.activity!!.runOnUiThread(ChgImgStep40(this))
            41 -> mainFragment.activity!!.runOnUiThread(ChgImgStep41(this))
            42 -> mainFragment.activity!!.runOnUiThread(ChgImgStep42(this))
            43 -> mainFragment.activity!!.runOnUiThread(ChgImgStep43(this))
            44 -> mainFragment.activity!!.runOnUiThread(ChgImgStep44(this))
            45 -> mainFragment.activity!!.runOnUiThread(ChgImgStep45(this))
        }
    }
}
