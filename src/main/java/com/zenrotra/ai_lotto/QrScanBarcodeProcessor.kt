/*
 * Takes the barcodes found by a Mobile Vision detector and passes the first one's text to the QR
 * scan activity on its UI thread.
 */
package com.zenrotra.ai_lotto

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode

class QrScanBarcodeProcessor(private val activity: QrScanActivity) : Detector.Processor<Barcode> {

    override fun release() {

    }

    override fun receiveDetections(detections: Detector.Detections<Barcode>?) {

        val barcodes = detections!!.getDetectedItems()
        if (barcodes.size() > 0) {
            val builder = StringBuilder()
            // Posting to tvBarcode runs ParseScanNumber on the UI thread, and only the first
            // detected barcode, valueAt(0), is parsed.
            activity.tvBarcode.post(Runnable() {
                run() {

                    builder.append(barcodes.valueAt(0).displayValue)
                    activity.ParseScanNumber(barcodes.valueAt(0).displayValue.toString())

                }
            })

        }
    }
}
