/*
 * Turns one drawn number into a change on the fragment's grid of number buttons, then passes that
 * number on to the fragment. A CheckTimerTask supplies the fragment, and a shared Ref.IntRef
 * supplies the number. run reads the number only when it executes, so whatever value the holder
 * has at that moment is the one used. For a value from 1 to 45 the matching button gets the check
 * drawable, a tag of 0, and is disabled; for any other value every button stays as it is. In every
 * case run then calls SetSelectNumtoPublic with the number as text and setSelectNumber with 0, in
 * that order.
 */
package com.zenrotra.ai_lotto

import android.widget.ImageButton
import kotlin.jvm.internal.Ref

// Marks the drawn number's button as checked and disabled, then hands the number to the fragment.
internal class SelectCheckRunnable(private val rNumber: Ref.IntRef, private val task: CheckTimerTask) : Runnable {
    /**
     * Changes views, so it must run on the thread that owns the fragment's view hierarchy, since
     * Android allows view changes only there. Every branch dereferences task.fragment.view with
     * !!, so running this after the fragment's view is gone throws a NullPointerException before
     * any button or the fragment's setters are reached. Each branch looks the same button up three
     * times, so the three lines of a case must name the same id, or the image, tag and enabled
     * state land on different buttons.
     */
    override fun run() {
        // The IntRef is a shared mutable holder, so a caller that changes it after creating this
        // runnable but before it runs gets the newer number marked. The when has no else branch,
        // so 0, negative values or anything above 45 fall through silently, and only the two
        // fragment calls after it take effect.
        when (rNumber.element) {
            // Each number n maps to the button whose id ends in n written with two digits, so 1
            // picks ib_select_B01, and the numbers 1 to 9 use a leading zero.
            1 -> {
                // Swapping the picture to the check drawable gives the visible mark for a drawn
                // number.
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B01).setImageResource(R.drawable.ic_check_black_24dp)
                // The tag is replaced with the Int 0, overwriting any value the button carried
                // before, so code that reads the tag back sees 0 for every button this runnable
                // has marked.
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B01).tag = 0
                // A disabled button ignores clicks, so once marked, the number cannot be picked
                // again through its button.
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B01).isEnabled = false
            }
            2 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B02).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B02).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B02).isEnabled = false
            }
            3 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B03).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B03).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B03).isEnabled = false
            }
            4 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B04).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B04).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B04).isEnabled = false
            }
            5 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B05).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B05).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B05).isEnabled = false
            }
            6 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B06).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B06).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B06).isEnabled = false
            }
            // Exactly one case, or none, runs per call, so marking several numbers needs one run
            // per number, with the holder set to that number each time.
            7 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B07).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B07).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B07).isEnabled = false
            }
            8 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B08).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B08).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B08).isEnabled = false
            }
            // 9 is the last number written with a leading zero in its id.
            9 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B09).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B09).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B09).isEnabled = false
            }
            // From 10 upward the number already has two digits, so 10 maps straight to
            // ib_select_B10 with no padding.
            10 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B10).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B10).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B10).isEnabled = false
            }
            11 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B11).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B11).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B11).isEnabled = false
            }
            12 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B12).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B12).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B12).isEnabled = false
            }
            13 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B13).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B13).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B13).isEnabled = false
            }
            14 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B14).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B14).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B14).isEnabled = false
            }
            15 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B15).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B15).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B15).isEnabled = false
            }
            16 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B16).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B16).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B16).isEnabled = false
            }
            17 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B17).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B17).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B17).isEnabled = false
            }
            18 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B18).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B18).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B18).isEnabled = false
            }
            19 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B19).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B19).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B19).isEnabled = false
            }
            20 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B20).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B20).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B20).isEnabled = false
            }
            21 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B21).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B21).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B21).isEnabled = false
            }
            22 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B22).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B22).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B22).isEnabled = false
            }
            // Worked example: an element of 23 reaches only this branch, so ib_select_B23 gets the
            // check, tag 0 and is disabled, and afterwards the fragment receives the string "23"
            // and then the value 0.
            23 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B23).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B23).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B23).isEnabled = false
            }
            // Each findViewById call searches the view tree again, and all three return the same
            // button as long as the layout holds only one view with this id.
            24 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B24).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B24).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B24).isEnabled = false
            }
            25 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B25).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B25).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B25).isEnabled = false
            }
            26 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B26).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B26).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B26).isEnabled = false
            }
            27 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B27).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B27).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B27).isEnabled = false
            }
            28 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B28).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B28).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B28).isEnabled = false
            }
            29 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B29).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B29).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B29).isEnabled = false
            }
            30 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B30).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B30).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B30).isEnabled = false
            }
            // If the layout has no view with this id, findViewById returns null and the call on
            // its result throws a NullPointerException, ending run before the fragment calls
            // below.
            31 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B31).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B31).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B31).isEnabled = false
            }
            32 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B32).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B32).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B32).isEnabled = false
            }
            33 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B33).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B33).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B33).isEnabled = false
            }
            34 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B34).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B34).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B34).isEnabled = false
            }
            35 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B35).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B35).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B35).isEnabled = false
            }
            36 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B36).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B36).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B36).isEnabled = false
            }
            37 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B37).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B37).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B37).isEnabled = false
            }
            // run never checks the button's current state, so a second call with the same number
            // repeats the same three settings and leaves the button as the first call did, while
            // the fragment calls below still happen twice.
            38 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B38).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B38).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B38).isEnabled = false
            }
            39 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B39).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B39).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B39).isEnabled = false
            }
            40 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B40).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B40).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B40).isEnabled = false
            }
            41 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B41).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B41).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B41).isEnabled = false
            }
            42 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B42).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B42).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B42).isEnabled = false
            }
            43 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B43).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B43).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B43).isEnabled = false
            }
            44 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B44).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B44).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B44).isEnabled = false
            }
            // 45 is the largest value any branch matches; a holder value of 46 would leave every
            // button untouched yet still reach the two calls below with "46".
            45 -> {
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B45).setImageResource(R.drawable.ic_check_black_24dp)
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B45).tag = 0
                task.fragment.view!!.findViewById<ImageButton>(R.id.ib_select_B45).isEnabled = false
            }
        }
        // The number is passed as decimal text from toString, so 7 becomes "7" with no leading
        // zero, unlike the padded button ids. element is read again here rather than kept from the
        // when, so the text matches the marked button only if the holder is not changed while run
        // is executing.
        task.fragment.SetSelectNumtoPublic(rNumber.element.toString())
        // Called with 0 right after the number has been handed over, and only after the button
        // update above. By the time it runs, the button for a number from 1 to 45 is already
        // checked and disabled.
        task.fragment.setSelectNumber(0)
    }
}
