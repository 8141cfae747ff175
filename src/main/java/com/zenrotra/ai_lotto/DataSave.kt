/*
 * Activity that only inflates activity_data_save as its content view and does nothing else.
 */
package com.zenrotra.ai_lotto

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class DataSave : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_save)
    }
}
