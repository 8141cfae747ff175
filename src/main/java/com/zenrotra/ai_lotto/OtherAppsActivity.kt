/*
 * Shows three image buttons, each of which opens a store listing page in another app through a
 * view intent. Tapping a button calls ConnectApps with that button's number. ConnectApps maps the
 * number to a listing URL and starts an ACTION_VIEW intent for it.
 */
package com.zenrotra.ai_lotto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity

class OtherAppsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_apps)
        val ibApp01 = findViewById<ImageButton>(R.id.ibApp01)
        val ibApp02 = findViewById<ImageButton>(R.id.ibApp02)
        val ibApp03 = findViewById<ImageButton>(R.id.ibApp03)
        // Each button's number must match a branch of the when in ConnectApps to open a listing.
        ibApp01.setOnClickListener { ConnectApps(1) }
        ibApp02.setOnClickListener { ConnectApps(2) }
        ibApp03.setOnClickListener { ConnectApps(3) }
    }

    fun ConnectApps(iApp: Int) {
        val sURL = when (iApp) {
            1 -> {
                // Ai 로또
                "https://play.google.com/store/apps/details?id=com.zenrotra.ai_lotto"
            }
            2 -> {
                // Ai 파워볼
                "https://play.google.com/store/apps/details?id=com.JeMsnowball.ailottopowerball"
            }
            3 -> {
                // Ai 메가밀리언
                "https://play.google.com/store/apps/details?id=com.JeMsnowball.ailottomegamillions"
            }
            else -> ""
        }
        // startActivity throws ActivityNotFoundException if no installed app handles this view
        // intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sURL))
        startActivity(intent)
    }
}
