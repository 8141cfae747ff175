/*
 * Shows the user's saved lotto picks in a list and marks each one against the last draw stored in
 * the local database. When the activity is created, GetLocalLottoNumInfo reads the draw row into
 * the mLast and prize strings, and GetData fills the parallel date and ball lists. Both are passed
 * to MyCustomAdapter, which keeps the same list objects and builds one row per pick with ball
 * images, hit markers and a prize line. Tapping a row copies that pick's six balls into
 * MainActivity and calls setIntentAnal.
 */
package com.zenrotra.ai_lotto

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.util.ArrayList

class MyRecordFragment : Fragment() {

    /**
     * Set in onAttach and used later by DbHelper and by the adapter's LayoutInflater, so it must
     * be non-null before onActivityCreated runs.
     */
    var mContext: Context? = null
    var cls: clsComm = clsComm()      // 공통 클래스

    val LogYN = "N"

    var marNum:ArrayList<String> = ArrayList()
    /**
     * mDT and mB1 to mB6 are parallel lists: index i in each belongs to the same saved row, and
     * all seven grow together in GetData.
     */
    var mDT:ArrayList<String> = ArrayList()
    var mB1:ArrayList<Int> = ArrayList()
    var mB2:ArrayList<Int> = ArrayList()
    var mB3:ArrayList<Int> = ArrayList()
    var mB4:ArrayList<Int> = ArrayList()
    var mB5:ArrayList<Int> = ArrayList()
    var mB6:ArrayList<Int> = ArrayList()

    /**
     * Start as "" and keep that value if KLT_DATA has no rows; the adapter then finds no winning
     * numbers and shows every pick as a non-winner.
     */
    var mLastLottoNum  : String = ""
    var mLastB1        : String = ""
    var mLastB2        : String = ""
    var mLastB3        : String = ""
    var mLastB4        : String = ""
    var mLastB5        : String = ""
    var mLastB6        : String = ""
    var mLastL7        : String = ""
    // 당첨금 변수
    var mNO1_PRICE       : String = ""
    var mNO2_PRICE       : String = ""
    var mNO3_PRICE       : String = ""
    var mNO4_PRICE       : String = ""
    var mNO5_PRICE       : String = ""

    /**
     * Keeps the context so that the DbHelper calls in GetLocalLottoNumInfo and GetData can open
     * the database.
     */
    override  fun onAttach(context: Context) {
        super.onAttach(context)
        cls.WriteLog("start onAttach")
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_record, container, false)
    }

    /**
     * The order matters here: both database reads must finish before the adapter is built, because
     * the adapter copies the draw strings when it is constructed and never reads them again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        cls.WriteLog("start onActivityCreated")

        GetLocalLottoNumInfo()
        // The ListView is looked up through the hosting activity, not the fragment's own view;
        // activity!! throws if the fragment is detached.
        val lv = activity!!.findViewById(R.id.lvSelectedNumber) as ListView

        GetData()
        // The lists are passed as references, so the adapter and the click listener index the same
        // list objects and row positions line up.
        lv.adapter = MyCustomAdapter(mContext,mLastLottoNum,
            mLastB1,
            mLastB2,
            mLastB3,
            mLastB4,
            mLastB5,
            mLastB6,
            mLastL7,
            mNO1_PRICE,
            mNO2_PRICE,
            mNO3_PRICE,
            mNO4_PRICE,
            mNO5_PRICE,
            this.mDT,
            this.mB1,
            this.mB2,
            this.mB3,
            this.mB4,
            this.mB5,
            this.mB6)

        lv.setOnItemClickListener(object: AdapterView.OnItemClickListener {
            // position is the adapter row, which is also the index into mB1 to mB6 because both
            // use the same lists; the six balls and mAction are set before setIntentAnal is
            // called.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                cls.WriteLog("B1 : " + mB1[position] + " , B2 : " + mB2[position])

                (activity as MainActivity).mSelectedB1 =  mB1.get(position)
                (activity as MainActivity).mSelectedB2 =  mB2.get(position)
                (activity as MainActivity).mSelectedB3 =  mB3.get(position)
                (activity as MainActivity).mSelectedB4 =  mB4.get(position)
                (activity as MainActivity).mSelectedB5 =  mB5.get(position)
                (activity as MainActivity).mSelectedB6 =  mB6.get(position)
                (activity as MainActivity).mAction = "View"
                (activity as MainActivity).setIntentAnal()
            }
        })

    }

    // 로컬 DB에 저장된 마지막 로또 정보 가져오기
    fun GetLocalLottoNumInfo(){

        // A new helper and connection are opened on each call, and the finally block closes the
        // database even if a NumberFormatException is thrown.
        val dbHelper = DbHelper(mContext)
        val db      = dbHelper.writableDatabase ;
        // The query has no ORDER BY, so the row kept is whichever one SQLite returns last.
        val sql = "SELECT * FROM KLT_DATA "

        try{
            val cur = db.rawQuery(sql
                ,null  )
            // Column indices are looked up once, outside the loop; getColumnIndex returns -1 for a
            // column the table lacks.
            val NumInt = cur.getColumnIndex("NUM")
            val B1Int = cur.getColumnIndex("B1")
            val B2Int = cur.getColumnIndex("B2")
            val B3Int = cur.getColumnIndex("B3")
            val B4Int = cur.getColumnIndex("B4")
            val B5Int = cur.getColumnIndex("B5")
            val B6Int = cur.getColumnIndex("B6")
            val L7Int = cur.getColumnIndex("L7")

            val NO1_PRICEInt = cur.getColumnIndex("NO1_PRICE")
            val NO2_PRICEInt = cur.getColumnIndex("NO2_PRICE")
            val NO3_PRICEInt = cur.getColumnIndex("NO3_PRICE")
            val NO4_PRICEInt = cur.getColumnIndex("NO4_PRICE")
            val NO5_PRICEInt = cur.getColumnIndex("NO5_PRICE")

            // Each row overwrites every field, so after the loop only the values from the final
            // row remain; with zero rows the fields keep their earlier values.
            while (cur.moveToNext()) {
                // 마지막 행의 회차 정보가 남음
                mLastLottoNum = cur.getString(NumInt)
                mLastB1       = cur.getString(B1Int)
                mLastB2       = cur.getString(B2Int)
                mLastB3       = cur.getString(B3Int)
                mLastB4       = cur.getString(B4Int)
                mLastB5       = cur.getString(B5Int)
                mLastB6       = cur.getString(B6Int)
                mLastL7       = cur.getString(L7Int)

                mNO1_PRICE = cur.getString(NO1_PRICEInt)
                mNO2_PRICE = cur.getString(NO2_PRICEInt)
                mNO3_PRICE = cur.getString(NO3_PRICEInt)
                mNO4_PRICE = cur.getString(NO4_PRICEInt)
                mNO5_PRICE = cur.getString(NO5_PRICEInt)
            }
            cur.close()
            cls.WriteLog("GetLastLottoDataLocal1 : 데이터 셋팅 종료")

        }catch (e: NumberFormatException) { }
        finally { db.close() }
    }

    /**
     * Loads all saved picks into mDT and mB1 to mB6, newest date first. The connection is closed
     * at the end, with no try/finally.
     */
    fun GetData()
    {
        val dbHelper = DbHelper(mContext)
        val db      = dbHelper.writableDatabase ;

        // Sorting by DT first puts rows with the same date next to each other, which the date
        // blanking below depends on; within a date, rows are ordered by their balls.
        val sql = "SELECT * FROM KLT_SELECTED_NUMBER ORDER BY DT DESC,B1,B2,B3,B4,B5,B6"           // 저장된 선택 번호 가져오는 부분
        val cur = db.rawQuery(sql,null  )

        val DTInt = cur.getColumnIndex("DT")
        val B1Int = cur.getColumnIndex("B1")
        val B2Int = cur.getColumnIndex("B2")
        val B3Int = cur.getColumnIndex("B3")
        val B4Int = cur.getColumnIndex("B4")
        val B5Int = cur.getColumnIndex("B5")
        val B6Int = cur.getColumnIndex("B6")

        // The lists are cleared instead of replaced, so a second call refills the same objects the
        // adapter already holds rather than adding duplicates.
        mDT.clear()
        mB1.clear()
        mB2.clear()
        mB3.clear()
        mB4.clear()
        mB5.clear()
        mB6.clear()

        // Example: dates "A","A","B" in cursor order give mDT = ["A","","B"], so the date label
        // appears only on the first row of each date.
        var tLastDT = ""
        while (cur.moveToNext()) {

            // 날자 표시 체크 , 앞 행과 같은 날자면 빈 값
            if(tLastDT == cur.getString(DTInt).toString())
                mDT.add("")
            else {
                tLastDT = cur.getString(DTInt).toString()
                mDT.add(tLastDT)
            }

            // Each ball column is read as a string and converted with toInt, so every stored value
            // must be an integer string.
            mB1.add(cur.getString(B1Int).toInt())
            mB2.add(cur.getString(B2Int).toInt())
            mB3.add(cur.getString(B3Int).toInt())
            mB4.add(cur.getString(B4Int).toInt())
            mB5.add(cur.getString(B5Int).toInt())
            mB6.add(cur.getString(B6Int).toInt())
        }
        // The cursor is closed before the database, and only after all rows have been copied out.
        cur.close()
        db.close()
    }

    // MyCustomAdapter. BaseAdapter 상속받음
    // BaseAdapter 상속받은 경우 getCount, getItem,getItemId, getView 오버라이드 필요
    private class MyCustomAdapter : BaseAdapter
    {
        // mNum and mb1num to mb7num hold the draw number and the draw's seven balls as strings;
        // mb7num is the bonus ball.
        var mNum     : String = ""
        var mb1num    : String = ""
        var mb2num    : String = ""
        var mb3num    : String = ""
        var mb4num    : String = ""
        var mb5num    : String = ""
        var mb6num    : String = ""
        var mb7num    : String = ""
        // 당첨금 변수
        var mNo1Prize    : String = ""
        var mNo2Prize    : String = ""
        var mNo3Prize    : String = ""
        var mNo4Prize    : String = ""
        var mNo5Prize    : String = ""
        // 추출 데이터
        var pDt              : ArrayList<String>
        var pB1              : ArrayList<Int>
        var pB2              : ArrayList<Int>
        var pB3              : ArrayList<Int>
        var pB4              : ArrayList<Int>
        var pB5              : ArrayList<Int>
        var pB6              : ArrayList<Int>
        var pContext: Context? = null

        // Stores the draw strings and list references. Nothing is parsed here; the strings are
        // converted to Int in getView on every call.
        constructor(context: Context?, num: String,
                    b1num: String,
                    b2num: String,
                    b3num: String,
                    b4num: String,
                    b5num: String,
                    b6num: String,
                    b7num: String,
                    no1Prize: String,
                    no2Prize: String,
                    no3Prize: String,
                    no4Prize: String,
                    no5Prize: String,
                    dt:ArrayList<String>,
                    b1:ArrayList<Int>,
                    b2:ArrayList<Int>,
                    b3:ArrayList<Int>,
                    b4:ArrayList<Int>,
                    b5:ArrayList<Int>,
                    b6:ArrayList<Int>
        ) : super()
        {
            mNum    = num
            pContext    = context
            mb1num   = b1num
            mb2num   = b2num
            mb3num   = b3num
            mb4num   = b4num
            mb5num   = b5num
            mb6num   = b6num
            mb7num   = b7num
            mNo1Prize = no1Prize
            mNo2Prize = no2Prize
            mNo3Prize = no3Prize
            mNo4Prize = no4Prize
            mNo5Prize = no5Prize

            pDt = dt
            pB1 = b1
            pB2 = b2
            pB3 = b3
            pB4 = b4
            pB5 = b5
            pB6 = b6
        }

        // The row count comes from pB1 alone, which relies on all seven lists having the same
        // length.
        override fun getCount(): Int {
            return pB1.size
        }

        // Returns the pick as text, e.g. balls 3,7,11,20,25,44 give "3,7,11,20,25,44".
        override fun getItem(position: Int): Any {
            return pB1[position].toString() + "," + pB2[position] + "," +
                    pB3[position] + "," + pB4[position] + "," +
                    pB5[position] + "," + pB6[position]
        }

        // The row position doubles as the item id.
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        // Builds one row: the date label, six ball images, a marker under each ball that matches
        // the draw, and a result line with the prize rank.
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var vi: View
            val lInflater = LayoutInflater.from(pContext)

            // A fresh row is inflated on every call and convertView is not used, so every view
            // starts from the layout defaults before being set below.
            vi = lInflater.inflate(R.layout.selected_num_row, parent, false)

            // 날자 표시
            val tvDt = vi.findViewById<TextView>(R.id.tvDt)

            val ivB1 = vi.findViewById<ImageView>(R.id.ivBall1)
            val ivB2 = vi.findViewById<ImageView>(R.id.ivBall2)
            val ivB3 = vi.findViewById<ImageView>(R.id.ivBall3)
            val ivB4 = vi.findViewById<ImageView>(R.id.ivBall4)
            val ivB5 = vi.findViewById<ImageView>(R.id.ivBall5)
            val ivB6 = vi.findViewById<ImageView>(R.id.ivBall6)

            val tvB1 = vi.findViewById<TextView>(R.id.tvB1)
            val tvB2 = vi.findViewById<TextView>(R.id.tvB2)
            val tvB3 = vi.findViewById<TextView>(R.id.tvB3)
            val tvB4 = vi.findViewById<TextView>(R.id.tvB4)
            val tvB5 = vi.findViewById<TextView>(R.id.tvB5)
            val tvB6 = vi.findViewById<TextView>(R.id.tvB6)
            // 당첨 여부
            val tvDrawResult = vi.findViewById<TextView>(R.id.tvDrawResult)

            // The six ball values of this pick; they drive both the images and the hit checks
            // below.
            val ib = pB1.get(position)
            val i2 = pB2.get(position)
            val i3 = pB3.get(position)
            val i4 = pB4.get(position)
            val i5 = pB5.get(position)
            val i6 = pB6.get(position)

            // An empty string here means the row shares its date with the row above, as prepared
            // in GetData.
            tvDt.text = pDt.get(position).toString()

            // 글씨가 있다면 세로 크기 50,없다면 2로 설정
            if(tvDt.text.toString().length > 0)
                tvDt.height = 50
            else
                tvDt.height = 2

            ivB1.setImageResource(getBallImage(ib))
            ivB2.setImageResource(getBallImage(i2))
            ivB3.setImageResource(getBallImage(i3))
            ivB4.setImageResource(getBallImage(i4))
            ivB5.setImageResource(getBallImage(i5))
            ivB6.setImageResource(getBallImage(i6))

            //--------------------------- 당첨번호 부분 --------------------------------------------//
            var lhitCount         : Int     = 0
            // One flag per ball plus one for the bonus. Only the six main flags raise lhitCount;
            // the bonus flag only chooses between second and third prize.
            var lincHit1          : Boolean
            var lincHit2          : Boolean
            var lincHit3          : Boolean
            var lincHit4          : Boolean
            var lincHit5          : Boolean
            var lincHit6          : Boolean
            var lincHitBonus      : Boolean           // 보너스 번호 맞춤 여부

            // Each marker is hidden first and shown only on a main hit or a bonus hit, which keeps
            // the inflated defaults out of the result.
            tvB1.visibility = View.INVISIBLE
            // If GetLocalLottoNumInfo found no row the winning numbers are still "", and they
            // match no ball.
            lincHit1 = listOf(mb1num.toIntOrNull(), mb2num.toIntOrNull(), mb3num.toIntOrNull(), mb4num.toIntOrNull(), mb5num.toIntOrNull(), mb6num.toIntOrNull()).contains(ib)
            // A hit gets the darker orange marker and adds one to lhitCount. Example: draw
            // 3,11,17,25,33,40 and pick 3,7,11,20,25,44 hit on 3, 11 and 25, so lhitCount ends at
            // 3.
            if (lincHit1) {
                lhitCount++
                tvB1.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB1.visibility = View.VISIBLE
            }

            tvB2.visibility = View.INVISIBLE
            // Same test for the second ball; the winning-number list is rebuilt for each of the
            // six checks.
            lincHit2 = listOf(mb1num.toIntOrNull(), mb2num.toIntOrNull(), mb3num.toIntOrNull(), mb4num.toIntOrNull(), mb5num.toIntOrNull(), mb6num.toIntOrNull()).contains(i2)
            if (lincHit2) {
                lhitCount++
                tvB2.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB2.visibility = View.VISIBLE
            }

            tvB3.visibility = View.INVISIBLE
            // Same test for the third ball.
            lincHit3 = listOf(mb1num.toIntOrNull(), mb2num.toIntOrNull(), mb3num.toIntOrNull(), mb4num.toIntOrNull(), mb5num.toIntOrNull(), mb6num.toIntOrNull()).contains(i3)
            if (lincHit3) {
                lhitCount++
                tvB3.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB3.visibility = View.VISIBLE
            }

            tvB4.visibility = View.INVISIBLE
            // Same test for the fourth ball.
            lincHit4 = listOf(mb1num.toIntOrNull(), mb2num.toIntOrNull(), mb3num.toIntOrNull(), mb4num.toIntOrNull(), mb5num.toIntOrNull(), mb6num.toIntOrNull()).contains(i4)
            if (lincHit4) {
                lhitCount++
                tvB4.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB4.visibility = View.VISIBLE
            }

            tvB5.visibility = View.INVISIBLE
            // Same test for the fifth ball.
            lincHit5 = listOf(mb1num.toIntOrNull(), mb2num.toIntOrNull(), mb3num.toIntOrNull(), mb4num.toIntOrNull(), mb5num.toIntOrNull(), mb6num.toIntOrNull()).contains(i5)
            if (lincHit5) {
                lhitCount++
                tvB5.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB5.visibility = View.VISIBLE
            }

            tvB6.visibility = View.INVISIBLE
            // Same test for the sixth ball.
            lincHit6 = listOf(mb1num.toIntOrNull(), mb2num.toIntOrNull(), mb3num.toIntOrNull(), mb4num.toIntOrNull(), mb5num.toIntOrNull(), mb6num.toIntOrNull()).contains(i6)
            if (lincHit6) {
                lhitCount++
                tvB6.setBackgroundColor(Color.parseColor("#F4511E"))
                tvB6.visibility = View.VISIBLE
            }

            // 보너스 번호
            lincHitBonus = listOf(
                pB1.get(position),
                pB2.get(position),
                pB3.get(position),
                pB4.get(position),
                pB5.get(position),
                pB6.get(position)
            ).contains(mb7num.toIntOrNull())
            // The toInt in the when below runs only after toIntOrNull has matched one of the
            // pick's balls, so mb7num is numeric at that point.
            if (lincHitBonus) {
                // 보너스 번호가 있는 자리 칸색상 변경 , 맞춘 갯수에는 포함하지 않음
                when (mb7num.toInt()) {
                    // when takes the first branch whose ball equals the bonus. In the example
                    // above, bonus 7 matches the second ball, so only tvB2 turns pink, and
                    // lhitCount stays at 3.
                    ib -> {
                        tvB1.visibility = View.VISIBLE
                        tvB1.setBackgroundColor(Color.parseColor("#FFCDD2"))
                    }
                    i2 -> {
                        tvB2.visibility = View.VISIBLE
                        tvB2.setBackgroundColor(Color.parseColor("#FFCDD2"))
                    }
                    i3 -> {
                        tvB3.visibility = View.VISIBLE
                        tvB3.setBackgroundColor(Color.parseColor("#FFCDD2"))
                    }
                    i4 -> {
                        tvB4.visibility = View.VISIBLE
                        tvB4.setBackgroundColor(Color.parseColor("#FFCDD2"))
                    }
                    i5 -> {
                        tvB5.visibility = View.VISIBLE
                        tvB5.setBackgroundColor(Color.parseColor("#FFCDD2"))
                    }
                    i6 -> {
                        tvB6.visibility = View.VISIBLE
                        tvB6.setBackgroundColor(Color.parseColor("#FFCDD2"))
                    }
                }
            }

            // 당첨된 회차 글씨
            when (lhitCount)
            {
                // The rank comes from the main hits: 6 is first, 5 is second or third, 4 is
                // fourth, 3 is fifth. Each winning line names the draw number and that rank's
                // prize string.
                6 -> {tvDrawResult.setText("제 " + mNum + " 회 - 1등 , 당첨 금액 : " + mNo1Prize + " 원")
                    tvDrawResult.setTextColor(Color.parseColor("#F4511E"))}
                // Five hits plus the bonus among the pick's balls gives second place. Example:
                // pick 3,7,11,17,25,33 against draw 3,11,17,25,33,40 with bonus 7 has five hits
                // and the bonus.
                5 -> if(lincHitBonus) {tvDrawResult.setText("제 " + mNum + " 회 - 2등 , 당첨 금액 : " + mNo2Prize + " 원")
                    tvDrawResult.setTextColor(Color.parseColor("#F4511E")) }
                else  {tvDrawResult.setText("제 " + mNum + " 회 - 3등 , 당첨 금액 : " + mNo3Prize + " 원")
                    tvDrawResult.setTextColor(Color.parseColor("#F4511E")) }
                4 -> {tvDrawResult.setText("제 " + mNum + " 회 - 4등 , 당첨 금액 : " + mNo4Prize + " 원")
                    tvDrawResult.setTextColor(Color.parseColor("#F4511E")) }
                3 -> {tvDrawResult.setText("제 " + mNum + " 회 - 5등 , 당첨 금액 : " + mNo5Prize + " 원")
                    tvDrawResult.setTextColor(Color.parseColor("#F4511E")) }
                // Two or fewer hits all give the same grey no-win text. lhitCount cannot go above
                // 6, so every case is covered.
                2 -> {tvDrawResult.setText("제 " + mNum + " 회 - 당첨 내역이 없습니다.")
                    tvDrawResult.setTextColor(Color.parseColor("#FF7C7C7C")) }
                1 -> {tvDrawResult.setText("제 " + mNum + " 회 - 당첨 내역이 없습니다.")
                    tvDrawResult.setTextColor(Color.parseColor("#FF7C7C7C")) }
                0 -> {tvDrawResult.setText("제 " + mNum + " 회 - 당첨 내역이 없습니다.")
                    tvDrawResult.setTextColor(Color.parseColor("#FF7C7C7C")) }
            }

            return vi
        }

        // Maps a ball number to its drawable: 1 to 45 to b1 to b45, and 0 to the help icon. Any
        // other value falls through and returns 0.
        fun getBallImage(inum: Int): Int {
            var iResult : Int = 0
            when (inum ) {
                0 -> iResult = R.drawable.ic_menu_help
                1 -> iResult = R.drawable.b1
                2 -> iResult = R.drawable.b2
                3 -> iResult = R.drawable.b3
                4 -> iResult = R.drawable.b4
                5 -> iResult = R.drawable.b5
                6 -> iResult = R.drawable.b6
                7 -> iResult = R.drawable.b7
                8 -> iResult = R.drawable.b8
                9 -> iResult = R.drawable.b9
                10 -> iResult = R.drawable.b10
                11 -> iResult = R.drawable.b11
                12 -> iResult = R.drawable.b12
                13 -> iResult = R.drawable.b13
                14 -> iResult = R.drawable.b14
                15 -> iResult = R.drawable.b15
                16 -> iResult = R.drawable.b16
                17 -> iResult = R.drawable.b17
                18 -> iResult = R.drawable.b18
                19 -> iResult = R.drawable.b19
                20 -> iResult = R.drawable.b20
                21 -> iResult = R.drawable.b21
                22 -> iResult = R.drawable.b22
                23 -> iResult = R.drawable.b23
                24 -> iResult = R.drawable.b24
                25 -> iResult = R.drawable.b25
                26 -> iResult = R.drawable.b26
                27 -> iResult = R.drawable.b27
                28 -> iResult = R.drawable.b28
                29 -> iResult = R.drawable.b29
                30 -> iResult = R.drawable.b30
                31 -> iResult = R.drawable.b31
                32 -> iResult = R.drawable.b32
                33 -> iResult = R.drawable.b33
                34 -> iResult = R.drawable.b34
                35 -> iResult = R.drawable.b35
                36 -> iResult = R.drawable.b36
                37 -> iResult = R.drawable.b37
                38 -> iResult = R.drawable.b38
                39 -> iResult = R.drawable.b39
                40 -> iResult = R.drawable.b40
                41 -> iResult = R.drawable.b41
                42 -> iResult = R.drawable.b42
                43 -> iResult = R.drawable.b43
                44 -> iResult = R.drawable.b44
                45 -> iResult = R.drawable.b45
            }
            return iResult
        }

    }
}
