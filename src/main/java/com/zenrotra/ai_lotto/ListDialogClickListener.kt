/*
 * Shows a list dialog when the view is clicked; picking entry i logs arData[i] and passes arNum[i]
 * to the fragment's GetSelectSotitionData.
 */
package com.zenrotra.ai_lotto

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ListDialogClickListener(private val fragment: HistoryFragment,
                                       private val arData: Array<String?>,
                                       private val arNum: Array<String?>) : View.OnClickListener {

    override fun onClick(v: View) {

        var dlg = AlertDialog.Builder(fragment.m2Context)

        dlg.setTitle("조회 대상을 선택하세요")

        dlg.setNegativeButton("취소", null)

        dlg.setItems((arData as Array<CharSequence>),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    fragment.cls.WriteLog("선택 내용 : " + (arData as Array<String>)[which])

                    // The same index which is used for both arrays, so arNum must line up with
                    // arData entry for entry.
                    fragment.GetSelectSotitionData((arNum as Array<String>)[which]
                        .toString())
                }
            })


        dlg.show()

    }
}
