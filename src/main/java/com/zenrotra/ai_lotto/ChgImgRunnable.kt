/*
 * Holds one number and one ImageView and, when run, sets the drawable chosen for that number on
 * the view; the runnable only performs that single assignment, so the thread it runs on is decided
 * by whoever executes it.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageView

/**
 * Shows the ball image for inum on iv: 0 shows the empty ball b0 and 1 to 45 their own drawable;
 * any other value matches no branch and leaves the current image unchanged.
 */
class ChgImgRunnable : Runnable {
    /**
     * Set only by the constructor, but internal and mutable, so code in the same module may change
     * it before run(), which reads whatever value it holds at that moment.
     */
    internal var inum : Int  = 0
    /**
     * Has no initializer, which Kotlin accepts only because the secondary constructor always
     * assigns it.
     */
    internal var iv : ImageView
    constructor(n: Int, iv: ImageView) : super() {
        this.inum = n
        this.iv = iv
    }

    /**
     * Does nothing but change the image, so it must run on the UI thread, since Android views may
     * only be changed there.
     */
    override fun run() {
        // Example: inum 7 sets R.drawable.b7, while 46 or -1 finds no branch and, with no else,
        // raises no exception.
        when(inum)
        {
            0 -> iv.setImageResource(R.drawable.b0)
            1 -> iv.setImageResource(R.drawable.b1)
            2 -> iv.setImageResource(R.drawable.b2)
            3 -> iv.setImageResource(R.drawable.b3)
            4 -> iv.setImageResource(R.drawable.b4)
            5 -> iv.setImageResource(R.drawable.b5)
            6 -> iv.setImageResource(R.drawable.b6)
            7 -> iv.setImageResource(R.drawable.b7)
            8 -> iv.setImageResource(R.drawable.b8)
            9 -> iv.setImageResource(R.drawable.b9)
            10 -> iv.setImageResource(R.drawable.b10)
            11 -> iv.setImageResource(R.drawable.b11)
            12 -> iv.setImageResource(R.drawable.b12)
            13 -> iv.setImageResource(R.drawable.b13)
            14 -> iv.setImageResource(R.drawable.b14)
            15 -> iv.setImageResource(R.drawable.b15)
            16 -> iv.setImageResource(R.drawable.b16)
            17 -> iv.setImageResource(R.drawable.b17)
            18 -> iv.setImageResource(R.drawable.b18)
            19 -> iv.setImageResource(R.drawable.b19)
            20 -> iv.setImageResource(R.drawable.b20)
            21 -> iv.setImageResource(R.drawable.b21)
            22 -> iv.setImageResource(R.drawable.b22)
            23 -> iv.setImageResource(R.drawable.b23)
            24 -> iv.setImageResource(R.drawable.b24)
            25 -> iv.setImageResource(R.drawable.b25)
            26 -> iv.setImageResource(R.drawable.b26)
            27 -> iv.setImageResource(R.drawable.b27)
            28 -> iv.setImageResource(R.drawable.b28)
            29 -> iv.setImageResource(R.drawable.b29)
            30 -> iv.setImageResource(R.drawable.b30)
            31 -> iv.setImageResource(R.drawable.b31)
            32 -> iv.setImageResource(R.drawable.b32)
            33 -> iv.setImageResource(R.drawable.b33)
            34 -> iv.setImageResource(R.drawable.b34)
            35 -> iv.setImageResource(R.drawable.b35)
            36 -> iv.setImageResource(R.drawable.b36)
            37 -> iv.setImageResource(R.drawable.b37)
            38 -> iv.setImageResource(R.drawable.b38)
            39 -> iv.setImageResource(R.drawable.b39)
            40 -> iv.setImageResource(R.drawable.b40)
            41 -> iv.setImageResource(R.drawable.b41)
            42 -> iv.setImageResource(R.drawable.b42)
            43 -> iv.setImageResource(R.drawable.b43)
            44 -> iv.setImageResource(R.drawable.b44)
            45 -> iv.setImageResource(R.drawable.b45)
        }

    }
}
