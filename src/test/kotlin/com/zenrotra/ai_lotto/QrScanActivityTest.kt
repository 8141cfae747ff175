/*
 * Drives the QR scan screen under Robolectric: each test opens it from the main activity's menu,
 * then hands decoded texts straight to a QrScanBarcodeProcessor instead of the camera. The results
 * are read from the screen's text views. After Save they are read from the app's tables through
 * AppHost. The tests also cover an error page from the server and both answers to the camera
 * permission request.
 */
package com.zenrotra.ai_lotto

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.util.SparseArray
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrScanActivityTest {
    // round 1149 drew 14 18 22 25 27 34, bonus 4; the latest stored round is 1150
    private val ticket = "http://m.dhlottery.co.kr/?v=1149m141822252734m041418222527n010203040506n000000000000n0000000000001234567890"

    /**
     * Builds the screen from the intent that the menu click started, so it receives whatever
     * extras the app puts there.
     */
    private fun open(): QrScanActivity {
        val main = AppHost.launch()
        shadowOf(main).clickMenuItem(R.id.itmQrScan)
        return Robolectric.buildActivity(QrScanActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Wraps the text as the only Barcode, at key 0, and passes it to a new processor. AppHost then
     * settles for up to 1000 ms so the work the scan starts can finish.
     */
    private fun scan(activity: QrScanActivity, text: String) {
        val items = SparseArray<Barcode>()
        items.put(0, Barcode(text))
        QrScanBarcodeProcessor(activity).receiveDetections(Detector.Detections(items))
        AppHost.settle(1000)
    }

    private fun text(a: QrScanActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun scannedTicketIsParsedGradedAndSaved() {
        val qr = open()
        // A URL that holds only a round and one game is not taken as a ticket, so tv_barcode stays
        // empty.
        scan(qr, "http://example.com/?v=1149m141822252734")
        assertEquals("", text(qr, R.id.tv_barcode))
        scan(qr, ticket)
        assertEquals("제 1149  회  : 14  18  22  25  27  34 , 4", text(qr, R.id.tvNum))
        assertEquals("제 1150회 - 당첨 내역이 없습니다.", text(qr, R.id.tvB1_Current))
        assertEquals(listOf("1등", "1500000000 원"), listOf(text(qr, R.id.tvB1), text(qr, R.id.tvB1_Prize)))
        assertEquals(listOf("2등", "66000000 원"), listOf(text(qr, R.id.tvB2), text(qr, R.id.tvB2_Prize)))
        assertEquals("당첨 금액이 없습니다.", text(qr, R.id.tvB3_Prize))
        assertEquals(listOf(listOf("1149", "14", "18", "22", "25", "27", "34", "4")), AppHost.rows("SELECT * FROM KLT_RESULT_NUM_DATA"))
        // the same text again is ignored
        qr.findViewById<TextView>(R.id.tvB1).text = "x"
        scan(qr, ticket)
        assertEquals("x", text(qr, R.id.tvB1))
        // Puts back the grade that the scan wrote, so the screen is as the scan left it when Save
        // is pressed.
        qr.findViewById<TextView>(R.id.tvB1).text = "1등"
        qr.findViewById<Button>(R.id.btnSave).performClick()
        // the games of zeros are not saved
        assertEquals(listOf(listOf("1", "6", " ", "당첨 금액이 없습니다."), listOf("4", "27", "2등", "66000000 원"), listOf("14", "34", "1등", "1500000000 원")),
            AppHost.rows("SELECT B1,B6,BUY_RESULT,BUY_RESULT_PRIZE FROM KLT_LOTTO_BUY_INFO ORDER BY B1"))
        // The game 4 … 27 won second prize with five main numbers plus the bonus 4, so its B1,
        // which holds 4, is flagged L and the other five are flagged Y. The let moves B1's flag to
        // the end of the list.
        assertEquals(listOf("Y", "Y", "Y", "Y", "Y", "L"), AppHost.rows("SELECT B1_HIT_YNL,B2_HIT_YNL,B3_HIT_YNL,B4_HIT_YNL,B5_HIT_YNL,B6_HIT_YNL FROM KLT_LOTTO_BUY_INFO WHERE B1=4")[0].let { listOf(it[1], it[2], it[3], it[4], it[5], it[0]) })
        qr.findViewById<Button>(R.id.btnClose).performClick()
        assertTrue(qr.isFinishing)
    }

    @Test
    fun errorPageFromTheServerLeavesTheScanRunning() {
        val qr = open()
        assertEquals(emptyList<Throwable>(), AppHost.thrownOffMain(errorPage = true) { scan(qr, ticket) })
    }

    @Test
    fun cameraStartsOnlyWithPermission() {
        val qr = open()
        // A denied CAMERA answer to request code 123 only shows the toast. The granted answer
        // starts the preview that is checked below.
        qr.onRequestPermissionsResult(123, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("스캐너는 카메라 권한이 허용되어야 사용 가능합니다.", ShadowToast.getTextOfLatestToast())
        qr.onRequestPermissionsResult(123, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Reads the private cameraSource and then its private camera by reflection, because
        // neither is exposed. The Robolectric shadow then tells whether the preview is running.
        val source = QrScanActivity::class.java.getDeclaredField("cameraSource").apply { isAccessible = true }.get(qr)
        val camera = CameraSource::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera
        assertTrue(shadowOf(camera).isPreviewing)
        qr.onBackPressed()
        assertTrue(qr.isFinishing)
    }
}
