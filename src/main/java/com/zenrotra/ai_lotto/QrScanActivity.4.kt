package com.zenrotra.ai_lotto

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Views in this class follow the pattern tvB<row>_<position><c or n>, with rows 1 to 5 and
 * positions 1 to 6, giving 30 views of each suffix.
 */
class QrScanActivity : AppCompatActivity(){

    // Hides the lotto number text views and resets the background colour of each one.
    fun setVisibility(){
        // View.INVISIBLE rather than View.GONE keeps each view's space in the layout, so the grid
        // does not shift when cells are hidden or shown again.
        tvB1_1c.visibility = View.INVISIBLE
        tvB1_2c.visibility = View.INVISIBLE
        tvB1_3c.visibility = View.INVISIBLE
        tvB1_4c.visibility = View.INVISIBLE
        tvB1_5c.visibility = View.INVISIBLE
        tvB1_6c.visibility = View.INVISIBLE
        tvB2_1c.visibility = View.INVISIBLE
        tvB2_2c.visibility = View.INVISIBLE
        tvB2_3c.visibility = View.INVISIBLE
        tvB2_4c.visibility = View.INVISIBLE
        tvB2_5c.visibility = View.INVISIBLE
        tvB2_6c.visibility = View.INVISIBLE
        tvB3_1c.visibility = View.INVISIBLE
        tvB3_2c.visibility = View.INVISIBLE
        tvB3_3c.visibility = View.INVISIBLE
        tvB3_4c.visibility = View.INVISIBLE
        tvB3_5c.visibility = View.INVISIBLE
        tvB3_6c.visibility = View.INVISIBLE
        tvB4_1c.visibility = View.INVISIBLE
        tvB4_2c.visibility = View.INVISIBLE
        tvB4_3c.visibility = View.INVISIBLE
        tvB4_4c.visibility = View.INVISIBLE
        tvB4_5c.visibility = View.INVISIBLE
        tvB4_6c.visibility = View.INVISIBLE
        tvB5_1c.visibility = View.INVISIBLE
        tvB5_2c.visibility = View.INVISIBLE
        tvB5_3c.visibility = View.INVISIBLE
        tvB5_4c.visibility = View.INVISIBLE
        tvB5_5c.visibility = View.INVISIBLE
        tvB5_6c.visibility = View.INVISIBLE

        // The "n" set mirrors the "c" set one for one; any view left out here would stay visible
        // from an earlier state.
        tvB1_1n.visibility = View.INVISIBLE
        tvB1_2n.visibility = View.INVISIBLE
        tvB1_3n.visibility = View.INVISIBLE
        tvB1_4n.visibility = View.INVISIBLE
        tvB1_5n.visibility = View.INVISIBLE
        tvB1_6n.visibility = View.INVISIBLE
        tvB2_1n.visibility = View.INVISIBLE
        tvB2_2n.visibility = View.INVISIBLE
        tvB2_3n.visibility = View.INVISIBLE
        tvB2_4n.visibility = View.INVISIBLE
        tvB2_5n.visibility = View.INVISIBLE
        tvB2_6n.visibility = View.INVISIBLE
        tvB3_1n.visibility = View.INVISIBLE
        tvB3_2n.visibility = View.INVISIBLE
        tvB3_3n.visibility = View.INVISIBLE
        tvB3_4n.visibility = View.INVISIBLE
        tvB3_5n.visibility = View.INVISIBLE
        tvB3_6n.visibility = View.INVISIBLE
        tvB4_1n.visibility = View.INVISIBLE
        tvB4_2n.visibility = View.INVISIBLE
        tvB4_3n.visibility = View.INVISIBLE
        tvB4_4n.visibility = View.INVISIBLE
        tvB4_5n.visibility = View.INVISIBLE
        tvB4_6n.visibility = View.INVISIBLE
        tvB5_1n.visibility = View.INVISIBLE
        tvB5_2n.visibility = View.INVISIBLE
        tvB5_3n.visibility = View.INVISIBLE
        tvB5_4n.visibility = View.INVISIBLE
        tvB5_5n.visibility = View.INVISIBLE
        tvB5_6n.visibility = View.INVISIBLE

        // Colours are reset even while the views are hidden, so a view shown later starts from
        // this base colour rather than one set by an earlier pass. All 30 "c" views share this
        // single value, so a change must be made on every line alike.
        tvB1_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB1_6c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB2_6c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB3_6c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB4_6c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_1c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_2c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_3c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_4c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_5c.setBackgroundColor(Color.parseColor("#00897B"))
        tvB5_6c.setBackgroundColor(Color.parseColor("#00897B"))

        // A six-digit hex string has no alpha part, so parseColor returns a fully opaque colour. A
        // malformed string would throw IllegalArgumentException here and leave the reset half
        // done, with the "c" views already recoloured.
        tvB1_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB1_6n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB2_6n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB3_6n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB4_6n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_1n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_2n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_3n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_4n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_5n.setBackgroundColor(Color.parseColor("#F4511E"))
        tvB5_6n.setBackgroundColor(Color.parseColor("#F4511E"))
    }

}
