/*
 * Runs a shake-to-draw lottery screen. Accelerometer readings are compared with a stored baseline,
 * and a large enough jump unregisters the listener and starts a 400 ms timer that draws six
 * distinct numbers from 1 to 45, one per tick. After each draw the six fields are kept ascending
 * with empty slots (0) last, and the ball images are redrawn on the UI thread. The closing tick
 * re-registers the listener if the fragment is resumed, enables both buttons, fills per-number
 * percentages from a local database table and re-enables navigation. Either button hands the six
 * numbers to MainActivity and calls setIntentAnal.
 */
package com.zenrotra.ai_lotto

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import java.util.Timer

import kotlin.concurrent.timer

/**
 * Acts as its own accelerometer listener and as the click listener for both analysis buttons. The
 * draw state lives in plain fields shared by the sensor callback, the timer thread and the
 * runnables posted back to the UI thread.
 */
class ShakeFragment : Fragment(), SensorEventListener, View.OnClickListener {
    private lateinit var sensorManager: SensorManager
    val LogYN = "N"
    /**
     * Used only for the WriteLog calls in this class.
     */
    var cls = clsComm()
    /**
     * The six selected numbers, with 0 marking an empty slot. After every draw they are ascending
     * with any zeros at the end, so the next free slot is the first zero.
     */
    var mB1 = 0
    var mB2 = 0
    var mB3 = 0
    var mB4 = 0
    var mB5 = 0
    var mB6 = 0

    /**
     * Set in onAttach and used by the ad setup and the database helper.
     */
    var mContext: Context?=null
    /**
     * Stored when a default accelerometer exists; onResume asks the SensorManager again rather
     * than reading this field.
     */
    private var mSensor: Sensor? = null
    /**
     * Baseline reading per axis. When all three are exactly 0.0, onSensorChanged treats this as no
     * baseline yet and copies the current event in.
     */
    var mX: Double = 0.0
    var mY: Double = 0.0
    var mZ: Double = 0.0
    /**
     * "Y" means the next threshold crossing starts a draw; "N" means the next crossing only resets
     * the baseline and flips this back to "Y".
     */
    var actionToggleYn="Y"
    /**
     * Holds 0 while idle. A draw sets it to 1, each ball-drawing tick adds one, and the tick that
     * sees 7 ends the round and sets it back to 0.
     */
    var mTimerCnt : Int = 0

    /**
     * The running draw timer, kept so the final tick and onDestroyView can cancel it.
     */
    var timerTask: Timer? = null

    companion object {
        fun newInstance(): Fragment {
            return ShakeFragment()
        }
    }

    /**
     * Inflates fragment_shake and routes both analysis buttons to onClick; the rest of the setup
     * waits for onActivityCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view  = inflater.inflate(R.layout.fragment_shake, container, false)

        view.findViewById<Button>(R.id.btnAnal).setOnClickListener(this)
        view.findViewById<Button>(R.id.btnAnal2).setOnClickListener(this)

        return view
    }

    /**
     * The Context is kept here because onStart and GetFrequencySimpleDataLocal need one outside
     * the view hierarchy.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        cls.WriteLog("start onAttach")
        mContext = context
    }


    /**
     * Puts the screen into its waiting state: prompt text, the default label for btnAnal2, and
     * both buttons disabled in gray until a draw finishes. It also resolves the SensorManager;
     * because this runs before onResume, the lateinit field is set before onResume registers the
     * listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        cls.WriteLog("start onActivityCreated")
        requireView().findViewById<TextView>(R.id.tv_text).text = "핸드폰을 가볍게 흔들어 주세요, 오늘의 행운 번호가 당신을 기다리고 있습니다."
        requireView().findViewById<Button>(R.id.btnAnal2).text="선택 번호 당첨 확률 상세 분석"

        requireView().findViewById<Button>(R.id.btnAnal).isEnabled = false
        requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorGray))
        requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(resources.getColor(R.color.ColorButtonDisable))

        requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = false
        requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorGray))
        requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(resources.getColor(R.color.ColorButtonDisable))

        sensorManager = activity!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        val deviceSensors: List<Sensor> = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER)

        // A null default sensor means there is no accelerometer, and that case is only logged.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            cls.WriteLog("센서가 있다.")
            mSensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        else {
            cls.WriteLog("센서가 없다.")
        }
    }


    /**
     * Initializes the mobile ads SDK with the app id from clsAdmob, then loads a new request each
     * time the fragment starts.
     */
    override fun onStart() {
        super.onStart()

        val objAdmob = clsAdmob()
        objAdmob.mContext = mContext

        MobileAds.initialize(mContext, objAdmob.GetAppId())

        val objAdView = AdView(mContext)
        // Set AdUnitId
        objAdView.adSize = AdSize.BANNER
        objAdView.adUnitId = objAdmob.GetBannerId(1)

        // The banner that receives the request is adView1 in the activity layout, looked up
        // through the activity rather than this fragment's view.
        val objAdView1 : AdView = activity!!.findViewById(R.id.adView1)
        val adRequest: AdRequest = AdRequest.Builder().build()
        objAdView1.loadAd(adRequest)
    }

    /**
     * Both buttons perform the same handoff: copy the six numbers into MainActivity's selected
     * fields, set mAction to "Save" and call setIntentAnal. The analysis screen therefore gets the
     * numbers in sorted order.
     */
    override fun onClick(v: View) {
        if(v.id==R.id.btnAnal) {
            (activity as MainActivity).mSelectedB1 = this.mB1
            (activity as MainActivity).mSelectedB2 = this.mB2
            (activity as MainActivity).mSelectedB3 = this.mB3
            (activity as MainActivity).mSelectedB4 = this.mB4
            (activity as MainActivity).mSelectedB5 = this.mB5
            (activity as MainActivity).mSelectedB6 = this.mB6
            (activity as MainActivity).mAction = "Save"

            (activity as MainActivity).setIntentAnal()
        }
        else if(v.id==R.id.btnAnal2) {
            (activity as MainActivity).mSelectedB1 = this.mB1
            (activity as MainActivity).mSelectedB2 = this.mB2
            (activity as MainActivity).mSelectedB3 = this.mB3
            (activity as MainActivity).mSelectedB4 = this.mB4
            (activity as MainActivity).mSelectedB5 = this.mB5
            (activity as MainActivity).mSelectedB6 = this.mB6
            (activity as MainActivity).mAction = "Save"

            (activity as MainActivity).setIntentAnal()
        }
    }

    /**
     * Accuracy changes are only logged, and readings are used whatever their accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        cls.WriteLog("CALL : onAccuracyChanged")
    }

    /**
     * Detects a shake by comparing each reading with the baseline, then alternates the toggle
     * between starting a draw and re-arming. The listener is unregistered while a round runs.
     */
    override fun onSensorChanged(event: SensorEvent) {

        // The first reading becomes the baseline, so that event itself yields zero differences.
        if(mX==0.0 && mY==0.0 && mZ==0.0) {
            mX = event.values[0].toDouble()
            mY = event.values[1].toDouble()
            mZ = event.values[2].toDouble()
        }

        // Each axis compares magnitudes, not signed values. A baseline x of 1.5 and a reading of
        // -8.0 give |1.5 - 8.0| = 6.5, which passes the x limit; a pure sign flip such as 3.0 to
        // -3.0 gives 0.
        val aX = Math.abs(Math.abs(mX)-Math.abs(event.values[0].toDouble()))
        val aY = Math.abs(Math.abs(mY)-Math.abs(event.values[1].toDouble()))
        val aZ = Math.abs(Math.abs(mZ)-Math.abs(event.values[2].toDouble()))
        val aN = 6

        // x and y must change by more than aN (6), while z must change by more than 10.
        if(aX>aN || aY>aN || aZ>10) {
            if(actionToggleYn=="Y") {
                // Clears the six number and percentage rows from the previous round before the new
                // numbers arrive.
                SetTextInit()

                requireView().findViewById<Button>(R.id.btnAnal).isEnabled = false
                requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorGray))
                requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(resources.getColor(R.color.ColorButtonDisable))

                requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = false
                requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorGray))
                requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(resources.getColor(R.color.ColorButtonDisable))


                (activity as MainActivity).setEnableNavigation("false","")

                requireView().findViewById<Button>(R.id.btnAnal2).text="선택 번호 당첨 확률 상세 분석"
                cls.WriteLog("actionToggleYn : " + actionToggleYn + " -> N으로 변경 , mTimerCnt : " + mTimerCnt)
                // From here on, the next crossing only flips the toggle back, so a draw needs a
                // crossing while the toggle is "Y".
                actionToggleYn="N"

                cls.WriteLog("Call onSensorChanged , actionToggleYn : " + actionToggleYn + " , mTimerCnt : " + mTimerCnt)

                // Calling onPause unregisters this listener, so no sensor events arrive while the
                // balls are drawn; the timer's final tick registers it again.
                onPause()

                // A nonzero counter means a round is already running; it is not restarted, and
                // only the toggle changes.
                if(mTimerCnt == 0) {
                    this.mB1 = 0
                    this.mB2 = 0
                    this.mB3 = 0
                    this.mB4 = 0
                    this.mB5 = 0
                    this.mB6 = 0

                    // The baseline moves to the reading that triggered the draw, so after
                    // re-registration the phone is compared with where the shake ended.
                    mX = event.values[0].toDouble()
                    mY = event.values[1].toDouble()
                    mZ = event.values[2].toDouble()

                    // Setting 1 before starting the timer gives six drawing ticks (counter 1
                    // through 6) before the tick at 7 closes the round.
                    mTimerCnt=1
                    checkTimer()

                    cls.WriteLog("onSensorChanged: x: ${event.values[0]}, y : ${event.values[1]}, z : ${event.values[2]}")
                }
            }
            // 토글 복귀 및 기준값 갱신
            else {
                cls.WriteLog("actionToggleYn : " + actionToggleYn + " -> Y로 변경 , mTimerCnt : " + mTimerCnt)

                // Flipping back to "Y" with a fresh baseline lets the following crossing, measured
                // from this reading, start a draw.
                actionToggleYn="Y"

                mX = event.values[0].toDouble()
                mY = event.values[1].toDouble()
                mZ = event.values[2].toDouble()
            }
        }
    }

    /**
     * Registers for the default accelerometer at SENSOR_DELAY_UI. It is also called from the timer
     * at the end of a draw.
     */
    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(this, sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        cls.WriteLog("CALL : onResume")
    }

    /**
     * Besides the lifecycle call, onSensorChanged calls this directly to stop sensor events during
     * a draw.
     */
    override fun onPause() {
        super.onPause()
        sensorManager!!.unregisterListener(this)
        cls.WriteLog("CALL : onPause")
    }

    // A draw still running stops with the view, since its ticks draw the balls there.
    override fun onDestroyView() {
        timerTask?.cancel()
        super.onDestroyView()
    }

    /**
     * Runs the draw on a Timer thread. kotlin.concurrent.timer with no initial delay ticks at once
     * and then about every 400 ms, so balls appear at roughly 0, 400 through 2000 ms and the round
     * closes near 2400 ms.
     */
    private fun checkTimer() {
        cls.WriteLog("Call checkTimer")

        timerTask = timer(period = 400) {
            // A counter of 7 means all six slots are filled. Resetting it to 0 first lets the next
            // shake start a new round.
            if (mTimerCnt == 7) {
                mTimerCnt=0
                timerTask?.cancel()
                timerTask?.purge()

                // This re-registers the sensor listener from the timer thread so the next shake
                // can be detected. A paused screen registers it in its own onResume.
                if (isResumed) onResume()

                //스레드 내부에서 UI 작업시
                activity!!.runOnUiThread(Runnable {
                    // Views are touched only on the UI thread. This runnable enables both buttons
                    // in white and shows the six numbers in btnAnal2's label.
                    requireView().findViewById<Button>(R.id.btnAnal).isEnabled = true
                    requireView().findViewById<Button>(R.id.btnAnal).setTextColor(resources.getColor(R.color.ColorWhite))
                    requireView().findViewById<Button>(R.id.btnAnal).setBackgroundColor(resources.getColor(R.color.ColorButtonEnable))

                    requireView().findViewById<Button>(R.id.btnAnal2).isEnabled = true
                    requireView().findViewById<Button>(R.id.btnAnal2).setTextColor(resources.getColor(R.color.ColorWhite))
                    requireView().findViewById<Button>(R.id.btnAnal2).setBackgroundColor(resources.getColor(R.color.ColorButtonEnable))
                    requireView().findViewById<Button>(R.id.btnAnal2).text=mB1.toString()+","+mB2+","+mB3+","+mB4+","+mB5+","+mB6+" 당첨 확률 상세 분석"
                })
                // Posted after the button runnable, so it runs after it on the main thread. It
                // fills the percentage rows for the final numbers and re-enables navigation.
                activity!!.runOnUiThread(Runnable {
                    GetFrequencySimpleDataLocal()
                    (activity as MainActivity).setEnableNavigation("true","")
                })
            } else {
                // Runs on the timer thread; getBallNum posts its own image update to the UI
                // thread.
                getBallNum()
                mTimerCnt++
            }
        }
    }

    /**
     * Picks a random number in 1..45 and puts it into the first empty slot. A pick equal to any of
     * the first five slots is rejected, and the method calls itself again. mB6 is left out of the
     * check because it only fills on a round's sixth and last draw. Example: with slots
     * 5,17,0,0,0,0, a pick of 17 retries, while a pick of 30 fills mB3.
     */
    fun getBallNum() {
        val p = (1..45).random()
        if(p!=this.mB1 && p!=this.mB2 && p!=this.mB3 && p!=this.mB4 && p!=this.mB5) {
            if(this.mB1==0) {
                this.mB1=p
            }
            else if(this.mB2==0) {
                this.mB2=p
            }
            else if(this.mB3==0) {
                this.mB3=p
            }
            else if(this.mB4==0) {
                this.mB4=p
            }
            else if(this.mB5==0) {
                this.mB5=p
            }
            else if(this.mB6==0) {
                this.mB6=p
            }
            // Sorting after every insert keeps empty slots at the end, which the if-else chain
            // above relies on.
            setSelectNumber()
        }
        else {
            getBallNum()
        }
    }

    /**
     * Sorts first, then posts one runnable that redraws all six ball buttons, so the images follow
     * the sorted slot order.
     */
    fun setSelectNumber() {

        setSortNumberPublic()

        activity!!.runOnUiThread(Runnable {
            ChgImg(
                requireView().findViewById<ImageButton>(R.id.imgB1),
                this.mB1
            )
            ChgImg(
                requireView().findViewById<ImageButton>(R.id.imgB2),
                this.mB2
            )
            ChgImg(
                requireView().findViewById<ImageButton>(R.id.imgB3),
                this.mB3
            )
            ChgImg(
                requireView().findViewById<ImageButton>(R.id.imgB4),
                this.mB4
            )
            ChgImg(
                requireView().findViewById<ImageButton>(R.id.imgB5),
                this.mB5
            )
            ChgImg(
                requireView().findViewById<ImageButton>(R.id.imgB6),
                this.mB6
            )
        })
    }

    /**
     * Ascending sort that keeps empty slots last: zeros become 99, above any drawn number, and
     * turn back into 0 after sorting. Example: 17,5,0,0,0,0 becomes 17,5,99,99,99,99, sorts to
     * 5,17,99,99,99,99 and ends as 5,17,0,0,0,0.
     */
    fun setSortNumberPublic() {

        if (mB1 == 0) this.mB1 = 99
        if (mB2 == 0) this.mB2 = 99
        if (mB3 == 0) this.mB3 = 99
        if (mB4 == 0) this.mB4 = 99
        if (mB5 == 0) this.mB5 = 99
        if (mB6 == 0) this.mB6 = 99

        var listA = mutableListOf(mB1, mB2, mB3, mB4, mB5, mB6)
        listA.sort()

        mB1 = listA[0]
        mB2 = listA[1]
        mB3 = listA[2]
        mB4 = listA[3]
        mB5 = listA[4]
        mB6 = listA[5]

        if (mB1 == 99) mB1 = 0
        if (mB2 == 99) mB2 = 0
        if (mB3 == 99) mB3 = 0
        if (mB4 == 99) mB4 = 0
        if (mB5 == 99) mB5 = 0
        if (mB6 == 99) mB6 = 0
    }

    /**
     * Stores the number as the button's tag and shows drawable b1 to b45 for it. 0 shows the help
     * icon, and any other value leaves the current image in place.
     */
    fun ChgImg(iv: ImageButton, inum: Int) {
        iv.setTag(inum)

        when (inum) {
            0 -> iv.setImageResource(R.drawable.ic_menu_help)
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

    /**
     * Blanks the six number and percentage rows; it is called on the main thread when a draw
     * starts.
     */
    fun SetTextInit() {
        requireView().findViewById<TextView>(R.id.tvNum1).text=""
        requireView().findViewById<TextView>(R.id.tvPercent1).text=""

        requireView().findViewById<TextView>(R.id.tvNum2).text=""
        requireView().findViewById<TextView>(R.id.tvPercent2).text=""

        requireView().findViewById<TextView>(R.id.tvNum3).text=""
        requireView().findViewById<TextView>(R.id.tvPercent3).text=""

        requireView().findViewById<TextView>(R.id.tvNum4).text=""
        requireView().findViewById<TextView>(R.id.tvPercent4).text=""

        requireView().findViewById<TextView>(R.id.tvNum5).text=""
        requireView().findViewById<TextView>(R.id.tvPercent5).text=""

        requireView().findViewById<TextView>(R.id.tvNum6).text=""
        requireView().findViewById<TextView>(R.id.tvPercent6).text=""
    }


    /**
     * Reads every 'B' row of KLT_FREQUENCY_SIMPLE in ball order. For each BALL_NUM equal to one of
     * the six selected numbers, it writes that number and its B_PERCENT plus " %" into the
     * matching slot's row, so row i shows mBi. Rows for unselected numbers are skipped.
     */
    fun GetFrequencySimpleDataLocal(): String {
        val helper = DbHelper(mContext)
        val db = helper.writableDatabase

        var cmd: String = ""

        cls.WriteLog("GetFrequencySimpleDataLocal : 데이터 셋팅 시작")

        try {
            cmd = "SELECT * FROM KLT_FREQUENCY_SIMPLE WHERE B_TYPE='B' ORDER BY BALL_NUM ASC,B_TYPE ASC"

            var cursor = db.rawQuery(cmd, null)

            // Column positions are looked up once by name before the loop.
            val iBnum = cursor.getColumnIndex("BALL_NUM")
            val iBtype = cursor.getColumnIndex("B_TYPE")
            val iPercent = cursor.getColumnIndex("B_PERCENT")

            while (cursor.moveToNext()) {
                val bnum = cursor.getString(iBnum)
                val btype = cursor.getString(iBtype)
                val percent = cursor.getString(iPercent) + " %"

                when (btype) {
                    "B" -> {
                        // Matching is by text, so BALL_NUM has to be stored in the form
                        // Int.toString() gives, such as "7" rather than "07".
                        when (bnum) {
                            mB1.toString() -> {
                                requireView().findViewById<TextView>(R.id.tvNum1).text=bnum
                                requireView().findViewById<TextView>(R.id.tvPercent1).text=percent
                            }
                            mB2.toString() -> {
                                requireView().findViewById<TextView>(R.id.tvNum2).text=bnum
                                requireView().findViewById<TextView>(R.id.tvPercent2).text=percent
                            }
                            mB3.toString() -> {
                                requireView().findViewById<TextView>(R.id.tvNum3).text=bnum
                                requireView().findViewById<TextView>(R.id.tvPercent3).text=percent
                            }
                            mB4.toString() -> {
                                requireView().findViewById<TextView>(R.id.tvNum4).text=bnum
                                requireView().findViewById<TextView>(R.id.tvPercent4).text=percent
                            }
                            mB5.toString() -> {
                                requireView().findViewById<TextView>(R.id.tvNum5).text=bnum
                                requireView().findViewById<TextView>(R.id.tvPercent5).text=percent
                            }
                            mB6.toString() -> {
                                requireView().findViewById<TextView>(R.id.tvNum6).text=bnum
                                requireView().findViewById<TextView>(R.id.tvPercent6).text=percent
                            }
                            else -> {

                            }
                        }

                    }
                    else -> {

                    }
                }
            }
            cursor.close()
            cls.WriteLog("GetFrequencySimpleDataLocal : 데이터 셋팅 종료")
        } catch (e: NumberFormatException) {
            return "ERROR : " + e.toString()
        } finally {
            db.close()
        }
        // Reached after a full pass; the caller in checkTimer ignores the returned string.
        return "Error"
    }
}
