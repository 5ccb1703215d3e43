/*
 * Draws an equaliser graph: a grid with a logarithmic 20 Hz–22 kHz frequency axis and a ±12 dB
 * gain axis, one tinted response curve per filter band, a combined curve, and draggable band
 * handles except on the home screen. Bands arrive as EQPoint objects through setInitPoint and
 * become pixel control points. On every draw each handle's pixel position is turned back into
 * frequency and gain. That feeds calculateCoefficient, which builds biquad coefficients at 48 kHz,
 * and calculateLinePoints, which samples the magnitude response at 688 frequencies. drawLine must
 * run before drawSpecialLine, because it fills mainEQPoint, which drawSpecialLine sums sample by
 * sample. Table geometry comes only from onSizeChanged, and many scratch fields (tempX, coeff,
 * frequency, point) are shared between methods and only hold meaning during a single call.
 */
package com.aa.viewdemo

import com.dalnolix.natasha.view.Coeff
import com.dalnolix.natasha.view.EQPoint
import com.dalnolix.natasha.view.Point
import com.dalnolix.natasha.view.mEQPoint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.Paint.Cap
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.myseekbarlibrary.utils.CustomSeekBarUtils
import com.dalnolix.natasha.R
import com.dalnolix.natasha.ble.InitializedEntity
import util.Config
import java.util.LinkedList
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class HomeBezierView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defSystemAttr: Int = 0
) : View(context, attrs, defSystemAttr) {

    private val TAG: String = "HomeBezierView"
    private val mPaint: Paint = Paint()
    private val mTextPaint: TextPaint = TextPaint()
    private val mLinePaint: Paint = Paint()
    private val mHighLinePaint: Paint = Paint()
    val path: Path = Path()
    /**
     * Filled area under one band's curve, rebuilt for every band in drawLine.
     */
    private val mLinePath: Path = Path()
    /**
     * Reused twice per frame: first as each band's outline in drawLine, then reset and refilled
     * with the combined curve in drawSpecialLine.
     */
    val mHighLinePath: Path = Path()

    /**
     * Compared against "notch" here and against "mic" in onTouchEvent, where it can disable touch.
     */
    private var modeType: String = ""
    /**
     * In notch mode every band is drawn as a peaking filter, handles cannot rise above 0 dB, and
     * setTouchRate remaps Q.
     */
    private var isNotch: Boolean = false

    fun getTouchPointPositionListener(): ((Point) -> Unit)? {
        return touchPointPositionListener
    }

    fun setTouchPointPositionListener(touchPointPositionListener: ((Point) -> Unit)?) {
        this.touchPointPositionListener = touchPointPositionListener
    }

    /**
     * Same as setTouchPointPositionListener but only accepts a non-null callback, so it cannot
     * clear the listener.
     */
    fun setTouchPointPositionListener1(touchPointPositionListener: ((Point) -> Unit)) {
        this.touchPointPositionListener = touchPointPositionListener
    }

    /**
     * Receives the Point built by convertXYToEQ, whose x is frequency in Hz, y is gain in dB and
     * rate is Q, not pixel coordinates.
     */
    private var touchPointPositionListener: ((Point) -> Unit)? = null
    /**
     * Only "homeActivity" changes the padding, to 30 dp; other names keep the current padding.
     * tableW and tableH are derived from the padding only in onSizeChanged, so this must be called
     * before layout for the grid size to follow.
     */
    fun setActivityName(activityName: String) {
        this.activityName = activityName
        if (activityName == "homeActivity") {
            tablePadding = CustomSeekBarUtils.dp2px(30)
        }
        initData()
        invalidate()

    }

    /**
     * "notch" sets the shelf Q to 5.0 and any other mode sets 0.707. The list is kept by
     * reference, and setTouchRate writes Q values back into it.
     */
    fun setInitPoint(modeType: String, eQPoints: ArrayList<EQPoint>) {
        this.modeType = modeType
        if (modeType == "notch") {
            isNotch = true
            defalutQ = 5.0
        } else {
            isNotch = false
            defalutQ = 0.707
        }
        this.eQPoints = eQPoints
        initData()
        invalidate()
    }


    /**
     * Applies a slider position to every handle whose isTouch is set. isTouch survives ACTION_UP,
     * so this still targets the last handle dragged; if none was ever touched it only redraws.
     */
    fun setTouchRate(rate: Float) {
        for (point in controlPointList) {
            if (point.isTouch) {
                // flag must parse as an integer index into eQPoints; otherwise toInt throws.
                // convertEQToXY copies it from EQPoint.id, and ACTION_MOVE overwrites it with the
                // list index.
                val index: Int = point.flag.toInt()



                // Linear map onto minQ..maxQ: rate 0.5 gives 0.25 + 4.75 × 0.5 = 2.625.
                var q: Float = (minQ + (maxQ - minQ) * rate).toFloat()
                // Outside notch mode, bands 0 and 1 are the shelves, so their Q stays pinned to
                // defalutQ.
                if (!isNotch && (index == 0 || index == 1)) {
                    q = defalutQ.toFloat()
                } else {
                    q = Math.max(minQ.toFloat(), q)
                }

                // Notch rescaling: the 2.625 above becomes 2.625 × 2 + 5 = 10.25.
                if(isNotch) {
                    q = q * 2 + 5
                }

                point.rate = q
                // Mutates the shared EQPoint in place, so the next initData rebuilds this handle
                // with the new Q.
                var eqpoint: EQPoint? = eQPoints?.get(index)

                if (eqpoint != null) {
                    eqpoint.mainEQmainEQ_Q = q
                    eQPoints?.set(index, eqpoint)
                    touchPointPositionListener?.invoke(convertXYToEQ(point))
                }
            }
        }
        invalidate()
    }

    /**
     * Rebuilds handles from eQPoints. realPointList receives the very same Point objects, not
     * copies, so later edits to a handle show in both lists.
     */
    private fun initData() {
        initControlPointList()
        realPointList.clear()
        val list = controlPointList
        for (i in 0..list.size - 1) {
            realPointList.add(controlPointList[i])
        }
    }

    private var defalutQ: Double = 0.707 //高低切的q值
    /**
     * Lower bound used by setTouchRate and the fallback Q in calculateCoefficient when a band's Q
     * is zero.
     */
    private var minQ: Double = 0.250 //最小q值
    private var maxQ: Double = 5.0//最大q值

    /**
     * Coefficient scratch shared by calculateCoefficient (raw values) and calculateLinePoints
     * (overwrites a1, a2, b0–b2 with the a0-normalised set).
     */
    var a0: Double = 0.toDouble()
    var a1: Double = 0.toDouble()
    var a2: Double = 0.toDouble()
    var gain_abs: Double = 0.toDouble()
    var beta: Double = 0.toDouble()
    /**
     * Renames the getter so it does not clash with View.getAlpha(), which returns Float. Inside
     * this class, alpha means this Double filter term, not the view's opacity.
     */
    @get:JvmName("getAlpha_2")
    var alpha: Double = 0.toDouble()

    var A: Double = 0.toDouble()
    var b0: Double = 0.toDouble()
    var b1: Double = 0.toDouble()
    var b2: Double = 0.toDouble()

    /**
     * Left and right ends of the 0 dB centre line; every band's filled path starts at start and
     * closes back to start or end.
     */
    private var start: PointF = PointF();
    private var end: PointF = PointF();


    var sumY: Double = 0.toDouble()
    /**
     * 31 × 22 + 6 = 688, exactly the number of frequencies the step schedule in
     * calculateLinePoints visits from 20 Hz to 22 kHz, so every slot of each sampled curve is
     * filled.
     */
    val pointsPerLine: Int = 31 * 22 + 6

    val textMargin = 7 * 2F//文字距离y轴之间的距离

    /**
     * One pixel-space handle per EQPoint, in the same order; the index selects both the filter
     * type and the colour.
     */
    private var controlPointList: ArrayList<Point> = ArrayList<Point>()
    /**
     * Handle list kept sorted by x during touch; it holds the same objects as controlPointList
     * unless a missing flag forces a copy.
     */
    private var realPointList: LinkedList<Point> = LinkedList()

    var touchPoint: Point? = null
    var touchRealPoint: Point? = null

    private var colors: Array<String> = Config.colors
    /**
     * Index of the handle being dragged, or -1 when no drag is active; ACTION_UP resets it.
     */
    private var selectIndex: Int = -1


    var moveX: Float = 0F
    var moveY: Float = 0F
    /**
     * Pixel distance from the 0 dB line to the ±12 dB edges; every dB↔pixel conversion scales by
     * it.
     */
    private var halfTableH: Double = 0.0
    var touchTableX = 0f
    var touchTableY = 0f


    /**
     * log10(22000) − log10(20) = log10(1100) ≈ 3.041, the decade span of the full-width frequency
     * axis.
     */
    val difference = Math.abs(Math.log10(22000.0) - Math.log10(20.0))
    var curveCount = 0
    var pointList: Array<mEQPoint?> = arrayOfNulls(0)
    var pointsList: Array<mEQPoint?> = arrayOf()
    /**
     * One sampled curve per handle, rebuilt by drawLine on every draw and summed by
     * drawSpecialLine.
     */
    private var mainEQPoint: ArrayList<Array<mEQPoint?>> = arrayListOf()
    /**
     * Null until setInitPoint; while null, initControlPointList leaves the handles untouched.
     */
    private var eQPoints: ArrayList<EQPoint>? = null

    //填充表格相关
    private var xAxis: List<Int> = listOf(12, 9, 6, 3, 0, -3, -6, -9, -12)
    /**
     * Pixel offsets from the table's left edge for the 50 Hz to 22 kHz labels, ten entries. The 20
     * Hz label sits at offset 0, which is why yAxisStrings has eleven entries.
     */
    private lateinit var widthSetp: List<Float>
    private var yAxisStrings: List<String> = listOf("20", "50", "100", "300", "500", "1k", "3K", "5K", "10K", "16k", "22k")


    //Y坐标轴 不等分线段
    private var yAxis: List<Int> = listOf(20, 50, 100, 300, 500, 1000, 3000, 5000, 10000, 16000, 22000)
    private var yAxisWidthWeight: List<Float> = arrayOf(3.45f, 2.85f, 3.6f, 2.0f, 3f, 4f, 2.0f, 3f, 2.0f, 1.5f).asList()

    var startX: Float = 0f
    var startY: Float = 0f
    var endX: Float = 0f
    var endY: Float = 0f
    private var tableH: Float = 0f
    private var tableW: Float = 0f
    private var tableRowHeight: Float = 0f//行高
    private var tableRowWidth: Float = 0f//列宽
    /**
     * Horizontal limit for handle 0 outside notch mode, measured from the table's left edge.
     */
    private var _bound500Hz: Double = 0.0 //500hz的宽度
    private var tablePadding: Float = 60f
    private val pointStrokeWidth: Float = CustomSeekBarUtils.dp2px(12)
    private val touchPointStrokeWidth: Float = CustomSeekBarUtils.dp2px(16)
    /**
     * Half the glyph height from the paint's metrics; adding it to a line's y places the text's
     * vertical middle on that line.
     */
    private var textHeightCenter: Float
    /**
     * Assigned in onSizeChanged and read by onTouchEvent for the output model.
     */
    lateinit var initializedEntity: InitializedEntity
    var outputModel: Int = 0


    private var activityName: String = "homeActivity"//入口页面的区别
    var rect: Rect = Rect()
    val TableLabelY: String = resources.getString(R.string.db)
    val tableLabelX: String = resources.getString(R.string.hz)
    var tableLabelXStart = 0f
    /**
     * Vertical middle of the whole view. It also equals the table's 0 dB line, because the padding
     * is equal top and bottom.
     */
    private var centerY = 0

    /**
     * Scratch outputs of the pixel→frequency/gain conversions in drawLine and convertXYToEQ.
     */
    var frequency = 0f
    var gainDB = 0f

    var eqX = 0f
    var eqY = 0f

    /**
     * Write cursor into pointList, reset at the start of each calculateLinePoints call.
     */
    var clacIndex = 0

    init {
        mPaint.style = Paint.Style.STROKE
        mHighLinePaint.style = Paint.Style.STROKE
        mHighLinePaint.strokeWidth = CustomSeekBarUtils.dp2px(2)
        mLinePaint.style = Paint.Style.FILL

        mTextPaint.textSize = CustomSeekBarUtils.dp2px(16)
        mTextPaint.textAlign = Align.CENTER
        mTextPaint.color = Color.WHITE
        mTextPaint.fontMetrics.let {
            textHeightCenter = Math.abs(it.descent + it.ascent) / 2
        }

    }

    /**
     * Every size-dependent value is derived here, after which initData re-places the handles.
     * Handles dragged but not written back to eQPoints jump back to their stored frequency and
     * gain.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initializedEntity = InitializedEntity.getInstance(context)

        centerY = h / 2

        tableH = h - 2 * tablePadding
        halfTableH = (tableH / 2).toDouble()
        tableW = w - 2 * tablePadding

        // Nine dB labels (+12 to −12) make eight equal gaps.
        tableRowHeight = tableH / (xAxis.size - 1)
        tableRowWidth = tableW / yAxisWidthWeight.sum()

        // Uses the 20–16000 Hz span, not the 20–22000 Hz span used for drawing. Log ratio
        // log10(25) / log10(800) ≈ 1.398 / 2.903 ≈ 0.48, so a 1000 px table caps handle 0 at about
        // 482 px.
        _bound500Hz = (Math.log10(500.0) - Math.log10(20.0)) / (Math.log10(16000.0) - Math.log10(20.0)) * tableW

        // Each offset is the fraction of the log span times tableW. For 1 kHz, log10(50) / 3.041 ≈
        // 0.559, so about 559 px on a 1000 px table; the 22 kHz entry always equals tableW.
        widthSetp = listOf(
                (((Math.log10(50.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(100.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(300.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(500.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(1000.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(3000.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(5000.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(10000.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(16000.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat(),
                (((Math.log10(22000.0) - Math.log10(20.0)) / difference) * (tableW)).toFloat()
        )
        // Both ends sit on the view's vertical centre, which is the 0 dB line.
        start.x = tablePadding
        start.y = centerY.toFloat()

        end.x = tablePadding + tableW
        end.y = centerY.toFloat()

        initData()
    }

    /**
     * The home screen draws a reduced grid and computes band curves without painting them (isDraw
     * = false), so only the combined curve shows and handles are hidden.
     */
    override fun onDraw(canvas: Canvas) {
        if (activityName == "homeActivity") {
            drawTableAtHome(canvas)
            drawLine(canvas, false)
            drawSpecialLine(canvas)
        } else {
            drawTable(canvas)
            drawLine(canvas)
            drawSpecialLine(canvas)
            drawPoint(canvas)
        }


    }


    /**
     * Replaces all handles from eQPoints, converting each band's frequency and gain to pixels.
     */
    private fun initControlPointList() {
        eQPoints?.let {
            controlPointList.clear()
            for (e in it) {
                controlPointList.add(convertEQToXY(e))
            }
        }

    }

    /**
     * For each handle, derives frequency and gain from its pixel position, builds filter
     * coefficients, samples the response into mainEQPoint, and, when isDraw is true, paints a
     * tinted fill plus an outline.
     */
    private fun drawLine(canvas: Canvas?, isDraw: Boolean = true) {
        mainEQPoint.clear()

        for (i in 0 until controlPointList.size) {
            mLinePath.reset()
            mHighLinePath.reset()
            controlPoint = controlPointList[i]
            eqX = controlPoint.x - tablePadding
            eqY = controlPoint.y - tablePadding
            // Inverse of the x mapping: a handle halfway across gives 10^(3.041 × 0.5 + 1.301) ≈
            // 663 Hz.
            frequency = Math.pow(10.0, ((Math.log10(22000.0) - Math.log10(20.0)) * (eqX / tableW) + Math.log10(20.0))).toFloat()
            // Pixel offset from the centre line scaled to ±12 dB; a handle at the table's top edge
            // is +12 dB.
            gainDB = ((halfTableH - eqY) / (halfTableH) * 12).toFloat()



            // Outside notch mode, handle 0 is a low shelf and handle 1 a high shelf; in notch
            // mode, and for every later handle, a peaking filter is used.
            var type = "peek"
            when (i) {
                0 -> type = if (isNotch) {
                    "peek"
                } else {
                    "lowshelf"
                }
                1 -> type = if (isNotch) {
                    "peek"
                } else {
                    "highshelf"
                }
                else -> {
                    type = if (isNotch) {
                        "peek"
                    } else {
                        "peek"
                    }
                }
            }


            coeff = calculateCoefficient(type, frequency, gainDB, controlPoint.rate)

            pointsList = calculateLinePoints(coeff)
            mainEQPoint.add(pointsList)

            //绘制曲线之前先绘制从画布左侧到X轴的起点的一条直线
            mLinePath.moveTo(start.x, (start.y))
            // This inner i shadows the band index; after the loop, i refers to the band again for
            // the closing segment.
            for (i in 0 until pointsList!!.size) {
                //判空处理
                if (pointsList != null) {
                    //整体加上表格左侧间距偏移X坐标
                    tempX =
                            tablePadding + pointsList!![i]!!.x * tableW / tableW
                    //整体加上表格顶部间距偏移Y坐标
                    tempY =
                            tablePadding + pointsList!![i]!!.y * tableH / tableH
                    // Samples with x ≤ 25 px or y ≤ 0 are left out of both paths.
                    if (tempY > 0 && tempX > 25) {
                        val fX = tempX.toFloat()
                        val fY = tempY.toFloat()
                        mLinePath.lineTo(fX, fY)
                        if (i == 0) {
                            mHighLinePath.moveTo(tempX.toFloat(), tempY.toFloat())
                        } else {

                            mHighLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
                        }
                    }
                }

            }
            //绘制曲线之后回到X轴：第一条线回到起点，其余连到终点
            if (i == 0) {
                mLinePath.lineTo(start.x, start.y)
            } else {
                mLinePath.lineTo(end.x, end.y)
            }


            if (isDraw) {
                // Setting the colour also sets its alpha, so the 63/255 (about 25 %) translucency
                // must be applied after parseColor. colors must have an entry for every handle
                // index.
                mLinePaint.color = Color.parseColor(colors[i])

                //设置颜色半透明
                mLinePaint.alpha = 63

                mHighLinePaint.color = Color.parseColor(colors[i])


                // The touched band's outline is drawn at 2 dp and the others at 1 px.
                if (controlPointList[i].isTouch) {
                    mHighLinePaint.strokeWidth = CustomSeekBarUtils.dp2px(2)
                } else {
                    mHighLinePaint.strokeWidth = 1f
                }

                canvas?.let {
                    it.save()
                    // start.x equals tablePadding, so this clips to the table rectangle and hides
                    // curve parts above or below ±12 dB.
                    it.clipRect(start.x, (start.x), end.x, tableH + tablePadding)
                    //画曲线
                    it.drawPath(mLinePath, mLinePaint)
                    //画高亮线
                    it.drawPath(mHighLinePath, mHighLinePaint)
                    //复原画布
                    it.restore()
                }
            }
        }


    }
    /**
     * Scratch objects reassigned during drawing and touch handling; they carry no state between
     * frames.
     */
    var controlPoint: Point = Point(0.0f, 0.0f, "", false)
    var point: Point = Point(0.0f, 0.0f, "", false)
    var _point: mEQPoint = mEQPoint(0.0, 0.0)
    var coeff: Coeff = Coeff()
    var step: Double = 20.0

    /**
     * Returns a new 688-slot array of (x, y) samples in table-relative pixels. x is the log
     * position of each sampled frequency, and y is the magnitude response in dB mapped onto ±12
     * dB.
     */
    fun calculateLinePoints(coeff: Coeff): Array<mEQPoint?> {
        clacIndex = 0;
        step = 20.0;
        pointList = arrayOfNulls(pointsPerLine)

        this.a1 = coeff.a1
        this.a2 = coeff.a2

        this.b0 = coeff.b0
        this.b1 = coeff.b1
        this.b2 = coeff.b2


        while (step <= 22000) {
            _point = mEQPoint(0.0, 0.0)
            tempX = ((Math.log10(step) - Math.log10(20.0)) / difference) * (tableW)

            //频响公式
            var response: Double = 0.toDouble()

            // sin²(πf/48000), which is sin²(ω/2) at the same 48 kHz rate used in
            // calculateCoefficient.
            phi = Math.pow(Math.sin(2.0 * PI * step / 96000.0), 2.0)

            // Squared magnitude of the normalised biquad written in terms of phi. backPart assumes
            // a0 = 1, which is why calculateCoefficient divides every coefficient by a0.
            val frontPart = Math.pow((b0 + b1 + b2), 2.0) - 4.0 * (b0 * b1 + 4.0 * b0 * b2 + b1 * b2) * phi + 16.0 * b0 * b2 * phi * phi
            val backPart = Math.pow((1 + a1 + a2), 2.0) - 4.0 * (a1 + 4.0 * a2 + a1 * a2) * phi + 16.0 * a2 * phi * phi
            r = frontPart / backPart
            // A non-positive ratio would make the logarithm undefined, so it is treated as 1, i.e.
            // 0 dB.
            if (r <= 0) {
                r = 1.0
            }
            // 20·log10(√r) equals 10·log10(r), the gain in dB at this frequency.
            response = 20 * Math.log10(Math.sqrt(r))
            tempY = response


            // Non-finite responses are drawn on the 0 dB line rather than breaking the path.
            if (tempY.isInfinite() || tempY.isNaN()) {
                newY = halfTableH
            } else {
                // With halfTableH = 200, +6 dB maps to 200 − 0.5 × 200 = 100 px from the table's
                // top.
                newY = halfTableH - (tempY / 12 * halfTableH)

            }

            _point.x = tempX
            _point.y = newY


            pointList[clacIndex] = _point

            // Step widths grow with frequency: 1 Hz below 50, then 1.5, 3, 5, 8, 16, 32 and 64 Hz.
            // The steps give 30 + 34 + 67 + 40 + 63 + 125 + 63 + 266 = 688 samples.
            clacIndex++
            if (50 > step) {
                step += 1
            } else if (100 > step) {
                step += 1.5
            } else if (300 > step) {
                step += 3
            } else if (500 > step) {
                step += 5
            } else if (1000 > step) {
                step += 8
            } else if (3000 > step) {
                step += 16
            } else if (5000 > step) {
                step += 32
            } else {
                step += 64.0
            }
        }
        return pointList
    }

    /**
     * Draws a round dot for each handle in its band colour; the touched handle also gets a 2 dp
     * ring of 16 dp diameter around it.
     */
    private fun drawPoint(canvas: Canvas?) {

        mPaint.strokeWidth = pointStrokeWidth
        mPaint.strokeCap = Cap.ROUND
        for (i in 0 until controlPointList.size) {
            mPaint.color = Color.parseColor(colors[i])
            if (controlPointList[i].isTouch) {
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = CustomSeekBarUtils.dp2px(2)
                canvas?.drawCircle(
                        controlPointList[i].x,
                        controlPointList[i].y,
                        touchPointStrokeWidth / 2,
                        mPaint
                )
            }
            mPaint.strokeWidth = pointStrokeWidth
            canvas?.drawPoint(controlPointList[i].x, controlPointList[i].y, mPaint)
        }
    }
    var specialLineY = 0.0
    var specialLineX = 0.0
    var specialLinePoint: mEQPoint = mEQPoint(0.0, 0.0)

    /**
     * Builds the combined curve by adding every band's dB value at each sample index, which is the
     * response of the bands applied one after another. It depends on drawLine having filled
     * mainEQPoint during the same draw.
     */
    private fun drawSpecialLine(canvas: Canvas?) {
        pointList = arrayOfNulls(pointsPerLine)

        curveCount = mainEQPoint.size
        mHighLinePath.reset()
        for (i in 0 until pointList.size) {
            tempX = 0.0
            tempY = 0.0
            sumY =0.0

            for (j in 0 until curveCount) {
                // Safe only because every curve is fully filled with 688 samples, as shown in
                // calculateLinePoints.
                specialLinePoint = mainEQPoint[j]!![i]!!
                tempX = specialLinePoint.x
                // Converts the sample's pixel y back to dB before adding. For example, +3 dB and
                // −1 dB sum to +2 dB, redrawn at halfTableH − 2/12 × halfTableH.
                sumY += (halfTableH - specialLinePoint.y) * 12 / halfTableH
            }

            // With no bands, sumY and tempX stay 0, so all samples fall on a single point at the
            // left edge of the 0 dB line.
            tempY = halfTableH - (sumY / 12) * halfTableH
            specialLineX = (tablePadding + tempX * tableW / tableW)
            specialLineY = (tablePadding + tempY * tableH / tableH)
            if (specialLineX > 25 && specialLineY > 0) {
                if (i == 0) {
                    mHighLinePath.moveTo(specialLineX.toFloat(), specialLineY.toFloat())
                } else {
                    mHighLinePath.lineTo(specialLineX.toFloat(), specialLineY.toFloat())
                }
            }
        }

        mHighLinePaint.color = Color.parseColor("#BED5FD")
        // The combined curve is drawn at 3 dp, wider than the 1–2 dp band outlines.
        mHighLinePaint.strokeWidth = (CustomSeekBarUtils.dp2px(3))
        canvas?.let {
            it.save()
            it.clipRect(start.x, (start.x), end.x, tableH + tablePadding)
            it.drawPath(mHighLinePath, mHighLinePaint)
            it.restore()
        }



    }


    //drawTable

    private fun drawTableLabelY(startX: Float, canvas: Canvas?) {

        // Draws the dB unit label left of the grid with its baseline one text height below the
        // view's top.
        rect = Rect()
        //计算文字宽高，在y轴左侧文字的y轴居中

        mTextPaint.getTextBounds(TableLabelY, 0, TableLabelY.length, rect)

        canvas?.apply {
            val baseX = startX - 20f
            val baseY = rect.height().toFloat()
            drawText(TableLabelY, baseX, baseY, mTextPaint)
        }
    }

    private fun drawTableLabelX(endY: Float, canvas: Canvas?) {

        rect = Rect()
        //计算文字宽高

        mTextPaint.getTextBounds(tableLabelX, 0, tableLabelX.length, rect)
        // Callers set right alignment before this runs, so anchoring at the view's centre plus
        // half the text width centres the label horizontally.
        tableLabelXStart = (tableW + tablePadding * 2 + rect.width()) / 2F

        if (activityName == "homeActivity") {

            canvas?.apply {
                val baseX = tableLabelXStart
                // endY arrives one row below the table's bottom line, because the row loop adds
                // one extra row height after the last line; the label goes a text height plus 4 dp
                // lower still.
                val baseY = endY + rect.height() + CustomSeekBarUtils.dp2px(4)
                drawText(tableLabelX, baseX, baseY, mTextPaint)
            }
        } else {


            canvas?.apply {
                val baseX = tableLabelXStart
                // Outside the home screen, the label's baseline sits half a text height above that
                // extra-row position.
                val baseY = endY - rect.height() / 2F
                drawText(tableLabelX, baseX, baseY, mTextPaint)
            }
        }
    }

    /**
     * Home-screen grid: all nine dB labels and eleven frequency labels, but only the 0 dB and −12
     * dB horizontal lines and the 20 Hz vertical line.
     */
    private fun drawTableAtHome(canvas: Canvas?) {
        //设置划线宽度
        mPaint.strokeWidth = CustomSeekBarUtils.dp2px(1)
        //设置网格颜色
        mPaint.color = resources.getColor(R.color.colorFF313035)
        //设置文字右对齐
        mTextPaint.textAlign = Align.RIGHT
        //设置文字大小dp
        mTextPaint.textSize = CustomSeekBarUtils.dp2px(12)
        //设置文字颜色
        mTextPaint.color = resources.getColor(R.color.color86858A)

        //绘制行
        //y轴文字
        startX = tablePadding
        startY = tablePadding
        endX = tablePadding + tableW
        endY = tablePadding


        //绘制y轴左侧文字
        drawTableLabelY(startX, canvas)

        // Walks down the rows from +12 dB; startY and endY advance together, so each line is
        // horizontal.
        for (i in 0 until xAxis.size) {


            canvas?.apply {
                val baseX = startX - textMargin
                val baseY = startY + textHeightCenter
                drawText(xAxis[i].toString(), baseX, baseY, mTextPaint)
            }


            //只绘制中间与底部的水平线
            if (i == xAxis.size - 1 || i == 4) {
                // Index 4 is the 0 dB row and the last index is the −12 dB bottom edge.
                canvas?.apply {
                    drawLine(startX, startY, endX, endY, mPaint)
                }
            }
            startY += tableRowHeight//row
            endY += tableRowHeight//row
        }

        //单位label
        drawTableLabelX(endY, canvas)
        //设置文字居中
        mTextPaint.textAlign = Align.CENTER

        //x轴文字
        startX = tablePadding
        startY = tablePadding
        endX = tablePadding
        endY = tablePadding + tableH

        // Each frequency label is centred on its vertical line and placed below the table; the
        // label is drawn before moving to the next offset.
        for (i in 0 until yAxisStrings.size) {
            rect = Rect()
            mTextPaint.getTextBounds(
                    "${yAxisStrings[i]}",
                    0,
                    "${yAxisStrings[i]}".length,
                    rect
            )

            canvas?.apply {
                val baseX = endX
                val baseY = endY + rect.height() + textMargin
                drawText(
                        "${yAxisStrings[i]}",
                        baseX,
                        baseY,
                        mTextPaint
                )
            }


            if (i == 0) {
                canvas?.apply {
                    //绘制竖线
                    drawLine(startX, startY, endX, endY, mPaint)
                }
            }
            // After the 22 kHz label there is no further offset, which keeps the index inside
            // widthSetp.
            if (i < widthSetp.size) {
                //下一条竖线的位置
                startX = tablePadding + widthSetp[i]
                endX = tablePadding + widthSetp[i]
            }


        }


    }

    /**
     * Full grid for the editing screen: every dB line and every frequency line, each with its
     * label.
     */
    private fun drawTable(canvas: Canvas?) {
        //设置划线宽度
        mPaint.strokeWidth = CustomSeekBarUtils.dp2px(1)
        //设置网格颜色
        mPaint.color = resources.getColor(R.color.colorFF313035)
        //设置文字右对齐
        mTextPaint.textAlign = Align.RIGHT
        //设置文字大小dp
        mTextPaint.textSize = CustomSeekBarUtils.dp2px(12)
        //设置文字颜色
        mTextPaint.color = resources.getColor(R.color.color86858A)

        //绘制行
        //y轴文字
        startX = tablePadding
        startY = tablePadding
        endX = tablePadding + tableW
        endY = tablePadding


        //绘制y轴左侧文字
        drawTableLabelY(startX, canvas)

        for (i in 0 until xAxis.size) {


            canvas?.apply {
                val baseX = startX - textMargin
                val baseY = startY + textHeightCenter
                drawText(xAxis[i].toString(), baseX, baseY, mTextPaint)
            }

            //绘制水平表格线
            canvas?.apply {
                drawLine(startX, startY, endX, endY, mPaint)
            }
            startY += tableRowHeight//row
            endY += tableRowHeight//row
        }

        //单位label
        drawTableLabelX(endY, canvas)
        //设置文字居中
        mTextPaint.textAlign = Align.CENTER

        //x轴文字
        startX = tablePadding
        startY = tablePadding
        endX = tablePadding
        endY = tablePadding + tableH
        for (i in 0 until yAxisStrings.size) {
            rect = Rect()
            mTextPaint.getTextBounds(
                    "${yAxisStrings[i]}",
                    0,
                    "${yAxisStrings[i]}".length,
                    rect
            )

            canvas?.apply {
                val baseX = endX
                val baseY = endY + rect.height() + textMargin
                drawText(
                        "${yAxisStrings[i]}",
                        baseX,
                        baseY,
                        mTextPaint
                )
            }
            canvas?.apply {
                //绘制竖线
                drawLine(startX, startY, endX, endY, mPaint)
            }
            if (i < widthSetp.size) {
                //下一条竖线的位置
                startX = tablePadding + widthSetp[i]
                endX = tablePadding + widthSetp[i]
            }


        }


    }

    //EQPoint转Point(x,y) x为mainEQmainEQ_centerFreq y为mainEQ_gainDB
    private fun convertEQToXY(eqPoint: EQPoint): Point {
        // Frequency maps to log position and gain to ±12 dB around the centre. A 1 kHz, 0 dB band
        // lands about 0.559 × tableW from the left edge, on the centre line.
        point = Point(0.0f, 0.0f, eqPoint.id, rate = eqPoint.mainEQmainEQ_Q)
        val x: Double =
                ((Math.log10(eqPoint.mainEQmainEQ_centerFreq.toDouble()).toFloat() - Math.log10(20.0)) / difference) * (tableW)

        point.x = (x + tablePadding).toFloat()
        point.y = ((halfTableH - (eqPoint.mainEQ_gainDB / 12.0) * (halfTableH)) + tablePadding).toFloat()
        return point
    }

    //TOUCH转EQPoint
    private fun convertXYToEQ(touchPoint: Point): Point {
        // Inverse of convertEQToXY. It returns a Point holding Hz in x and dB in y, keeping the
        // flag, touch state and Q of the handle.
        point = Point(0.0f, 0.0f, touchPoint.flag, touchPoint.isTouch, rate = touchPoint.rate)
        touchTableX = touchPoint.x - tablePadding
        touchTableY = touchPoint.y - tablePadding


        frequency = Math.pow(
                10.0,
                ((Math.log10(22000.0) - Math.log10(20.0)) * (touchTableX / tableW) + Math.log10(20.0))
        ).toFloat()
        // A touch at the table's bottom edge gives (200 − 400) / 200 × 12 = −12 dB when halfTableH
        // is 200.
        gainDB = ((halfTableH - touchTableY) / (halfTableH) * 12).toFloat()

        point.x = frequency
        point.y = gainDB
        return point
    }

    var tempY: Double = 0.0
    var tempX: Double = 0.0
    var newY: Double = 0.0

    var omega = 0.0
    var cs = 0.0
    var sn = 0.0
    var phi = 0.0
    var q = 0.0
    var r = 0.0


    /**
     * Builds biquad coefficients for a 48 kHz sample rate and returns them divided by a0, so a0 is
     * implicitly 1.
     */
    private fun calculateCoefficient(
            type: String,
            centreFreq: Float,
            gainDB: Float,
            q: Float
    ): Coeff {
        // Shelves always use defalutQ. A peaking band with Q = 0 falls back to minQ, which keeps
        // alpha finite.
        val newQ = (if (type == "lowshelf" || type == "highshelf") defalutQ else if (q != 0f) q.toDouble() else minQ)
        this.q = newQ;

        this.omega = (2 * PI * centreFreq) / 48000
        this.sn = sin(omega)
        this.cs = cos(omega)

        // Only the peaking branch uses alpha; the shelves use beta, which does not depend on Q.
        this.alpha = sn / (2 * this.q)


        var a: Double
        coeff = Coeff()

        a0 = 0.0
        a1 = 0.0
        a2 = 0.0

        b0 = 0.0
        b1 = 0.0
        b2 = 0.0

        when (type) {
            "lowshelf" -> {
                // A = 10^(gain/40). At 0 dB, A = 1 and every branch gives b = a, a flat 0 dB
                // response.
                a = 10.0.pow(gainDB / 40.0)
                gain_abs = a
                // Shelf slope term sqrt(2A), which the shelf formulas use in place of alpha.
                beta = sqrt(2 * a);

                a0 = a + 1 + (a - 1) * cs + beta * sn
                a1 = -2 * ((a - 1) + (a + 1) * cs)
                a2 = a + 1 + (a - 1) * cs - beta * sn

                b0 = a * (a + 1 - (a - 1) * cs + beta * sn)
                b1 = 2 * a * ((a - 1) - (a + 1) * cs)
                b2 = a * (a + 1 - (a - 1) * cs - beta * sn)


            }
            "highshelf" -> {
                a = 10.0.pow(gainDB / 40.0)
                gain_abs = a
                beta = sqrt(2 * a);
                a0 = a + 1 - (a - 1) * cs + beta * sn


                a1 = 2 * ((a - 1) - (a + 1) * cs)
                a2 = a + 1 - (a - 1) * cs - beta * sn


                b0 = a * (a + 1 + (a - 1) * cs + beta * sn)
                b1 = -2 * a * ((a - 1) + (a + 1) * cs)
                b2 = a * (a + 1 + (a - 1) * cs - beta * sn)
            }
            else -> {
                // Peaking filter: b1 and a1 are equal, and b0 and b2 differ from a0 and a2 only by
                // A versus 1/A, so gain appears only around the centre frequency.
                a = 10.0.pow(gainDB / 40.0)
                A = a

                //Peaking
                b0 = 1 + alpha * a// b0
                b1 = -2 * cs // b1
                b2 = 1 - alpha * a// b2
                a0 = 1 + alpha / a// a0
                a1 = -2 * cs // a1
                a2 = 1 - alpha / a // a2
            }
        }
        // Dividing by a0 matches the form calculateLinePoints expects, where the denominator term
        // starts at 1.
        coeff.a1 = a1 / a0
        coeff.a2 = a2 / a0

        coeff.b0 = b0 / a0
        coeff.b1 = b1 / a0
        coeff.b2 = b2 / a0
        return coeff;
    }

    /**
     * Touch is ignored on the home screen and in "mic" mode when the output model is 1. Returning
     * false there means the view does not consume the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        outputModel = initializedEntity.outputModel
        if (activityName == "homeActivity" || (modeType == "mic" && outputModel == 1)) {
            return false
        } else {
            // A null event is reported as handled without changing anything.
            if (event == null) {
                return true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A hit is a 30 px box around a handle. Every handle is checked, so when boxes
                    // overlap, the last matching handle becomes the selection.
                    for (i in 0 until controlPointList.size) {
                        controlPoint = controlPointList[i]
                        if (Math.abs(controlPoint.x - event.x) < 30f
                                && Math.abs(controlPoint.y - event.y) < 30f
                        ) {
                            // Clears the touch flag on all handles so only the newly hit one is
                            // highlighted.
                            for (mPoint in controlPointList) {
                                mPoint.isTouch = false
                            }
                            touchPoint = controlPoint;

                            // Finds the handle's entry in realPointList by flag. If none exists, a
                            // copy is appended and used as touchRealPoint.
                            var currentItem: Point? =
                                    realPointList.find { it -> it.flag == controlPoint.flag }
                            //判空并重新赋值
                            if (currentItem == null) {
                                realPointList.add(
                                        Point(
                                                controlPoint.x,
                                                controlPoint.y,
                                                controlPoint.flag,
                                                rate = controlPoint.rate
                                        )
                                )
                                currentItem = realPointList.last
                            }

                            touchRealPoint = currentItem;
                            // Keeps realPointList ordered by horizontal position.
                            if (realPointList.size > 1) {
                                realPointList.sortBy { it.x }
                            }
                            selectIndex = i;
                            // Reports the touched band's current frequency, gain and Q straight
                            // away, before any movement.
                            touchPointPositionListener?.invoke(convertXYToEQ(controlPoint))

                            controlPoint.isTouch = true
                            touchRealPoint?.let { it.isChange = true }
                            invalidate();
                        }
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x;
                    moveY = event.y;
                    // Clamps x to the table's width. Outside notch mode, handle 0 is also capped
                    // at _bound500Hz.
                    if (event.x <= tablePadding) {
                        //X轴起始点设定为表格的左侧边缘
                        moveX = tablePadding
                    } else if (!isNotch && selectIndex == 0 && event.x >= tablePadding + _bound500Hz) {
                        //第一个点限制x的移动在500Hz以内
                        moveX = (tablePadding + _bound500Hz).toFloat()
                    } else if (event.x >= tableW + tablePadding) {
                        //X轴终点设置为表格右侧边缘
                        moveX = (tableW + tablePadding)
                    }

                    // In notch mode the handle cannot go above the centre line, so only gains of 0
                    // dB or below can be set.
                    if (isNotch && event.y <= (halfTableH + tablePadding)) {
                        moveY = (halfTableH).toFloat() + tablePadding
                    } else if (event.y <= tablePadding) {
                        //Y轴起始点设定为表格的顶部侧边缘
                        moveY = tablePadding
                    } else if (event.y >= tableH + tablePadding) {
                        //Y轴终点设置为表格底部右侧边缘
                        moveY = tableH + tablePadding
                    }



                    // selectedPoint and touchPoint are the same object, so the position is written
                    // to that handle twice.
                    if (selectIndex > -1) {
                        //赋值并重新存入
                        val selectedPoint = controlPointList[selectIndex]
                        selectedPoint.x = moveX
                        selectedPoint.y = moveY
                        controlPointList.set(selectIndex, selectedPoint)
                    }

                    // Does nothing once ACTION_UP has cleared touchPoint, or if ACTION_DOWN hit no
                    // handle.
                    touchPoint?.let { it ->
                        it.x = moveX
                        it.y = moveY
                        it.flag = selectIndex.toString()
                        //防止出现空指针异常
                        var eqPoint = eQPoints?.get(selectIndex)
                        // Q is taken from the stored band, falling back to 0 when eQPoints is
                        // null. Only the listener receives the new frequency and gain; eQPoints
                        // itself is not updated here.
                        it.rate = eqPoint?.mainEQmainEQ_Q ?: 0.toFloat()

                        touchRealPoint?.let { it1 -> it1.x = moveX }
                        touchRealPoint?.let { it1 -> it1.y = moveY }
                        touchPointPositionListener?.invoke(convertXYToEQ(it))
                        invalidate();
                    }
                }

                // isTouch is left set, so the handle stays highlighted and setTouchRate keeps
                // targeting it.
                MotionEvent.ACTION_UP -> {
                    //重置选中索引，移除挂载的对象
                    selectIndex = -1
                    touchPoint = null;
                    invalidate();
                }
            }
        }

        // Consuming every event means the view keeps receiving the rest of the gesture.
        return true
    }


}
