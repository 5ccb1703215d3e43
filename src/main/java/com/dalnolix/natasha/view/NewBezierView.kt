/*
 * Draws an interactive equalizer graph: a grid of ±12 dB against log-scaled frequency from 20 Hz
 * to 22 kHz, one filled response curve per control point, and one summed curve. setInitPoint
 * supplies the EQ parameters, and convertEQToXY turns them into pixel positions. onSizeChanged
 * sets the grid sizes, so it rebuilds those positions and must run before drawing or touch
 * handling. On each draw, drawLine converts every point back to frequency and gain, gets biquad
 * coefficients from calculateCoefficient, samples the magnitude with calculateLinePoints and
 * stores each curve in mainEQPoint. drawSpecialLine then sums those curves. Dragging moves the
 * selected point inside the grid and reports its frequency and gain through the listener
 * callbacks, and setTouchRate changes the Q of the touched point.
 */
package com.dalnolix.natasha.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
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

import java.util.LinkedList

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import util.Config

class NewBezierView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defSystemAttr: Int = 0
) : View(context, attributeSet, defSystemAttr) {
    private val TAG: String = "NewBezierView"
    private val mPaint = Paint()
    private val mTextPaint = TextPaint() // 绘制文字画笔
    private val mLinePaint = Paint()
    private val mHighLinePaint = Paint()
    val path = Path()
    private val mLinePath = Path()
    val mHighLinePath = Path()
    /**
     * Grid width and height in pixels, set in onSizeChanged as the view size minus tablePadding on
     * each side.
     */
    private var tableW = 0f
    private var tableH = 0f
    /**
     * View-space vertical center; because the padding is symmetric it equals tablePadding +
     * halfTableH, the 0 dB line.
     */
    private var centerY = 0
    /**
     * Half the grid height, which stands for 12 dB: a gain g maps to y = halfTableH −
     * g/12·halfTableH inside the grid.
     */
    private var halfTableH = 0.0
    var gain_abs = 0.0
    /**
     * Horizontal offset from the grid's left edge that caps dragging of the first point outside
     * notch mode; it is measured on a 20 Hz–16 kHz span, about 0.48·tableW.
     */
    private var _bound500Hz = 0.0 // 500hz坐标轴位置
    private var tableRowHeight = 0f // 表格每行高度
    private var tableRowWidth = 0f // 表格每列宽度
    var outputModel = 0//输出模式
    private var isNotch: Boolean = false//是否陷波
    /**
     * Offsets from the grid's left edge of the frequency labels after 20 Hz, one per entry from 50
     * Hz to 22 kHz; for example 50 Hz sits at 0.131·tableW, about 115 px when tableW is 880.
     */
    private lateinit var widthSetp: List<Float>//X轴频率的宽度
    /**
     * Pixel positions of the EQ points in the same order as eQPoints; index 0 is drawn as a low
     * shelf and index 1 as a high shelf unless notch mode is on.
     */
    private var controlPointList = ArrayList<Point>()
    /**
     * Holds the same Point instances as controlPointList after initData, plus any point added
     * during touch handling, and is kept sorted by x.
     */
    private var realPointList = LinkedList<Point>()
    private var colors: Array<String> = Config.colors
    /**
     * Index of the point being dragged; −1 means no drag is in progress, and ACTION_MOVE then
     * leaves every point unchanged.
     */
    private var selectIndex = -1
    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 0f
    /**
     * This must equal the number of frequencies calculateLinePoints visits:
     * 30+34+67+40+63+125+63+266 = 688 across its eight step sizes, ending at 21982 Hz.
     */
    val pointsPerLine = 688 // 每条线绘制的点数，绘制越多值越精准
    /**
     * Log span of 20 Hz–22 kHz, about 3.041 decades; x = (log10 f − log10 20)/difference·tableW,
     * so 1 kHz lands at 0.559·tableW.
     */
    val difference =
        (log10(22000.0) - log10(20.0)) // 差值
    // 用于计算表格高度的Y轴刻度集合
    private var xAxis = listOf(12, 9, 6, 3, 0, -3, -6, -9, -12)
    private var yAxis = listOf(
        20,
        50,
        100,
        300,
        500,
        1000,
        3000,
        5000,
        10000,
        16000,
        22000
    ) // X轴频率刻度集合
    /**
     * Eleven bottom labels against ten widthSetp offsets: label 0 sits at the grid's left edge and
     * label i sits at widthSetp[i−1].
     */
    private var yAxisStrings =
        listOf("20", "50", "100", "300", "500", "1k", "3K", "5K", "10K", "16k", "22k") // 绘制X轴标注集合
    /**
     * The weights sum to 27.4, so tableRowWidth = tableW/27.4.
     */
    private var yAxisWidthWeight =
        listOf(3.45f, 2.85f, 3.6f, 2f, 3f, 4f, 2f, 3f, 2f, 1.5f) // X轴每列宽度权重
    /**
     * Padding in pixels around the grid; setActivityName replaces it with 30dp on the home screen.
     */
    private var tablePadding = 60f // 图表内边距
    /**
     * One 688-sample curve per control point, rebuilt by every drawLine call and read by
     * drawSpecialLine in the same frame.
     */
    private var mainEQPoint = ArrayList<Array<mEQPoint?>>()
    private val pointStrokeWidth = CustomSeekBarUtils.dp2px(12)
    private val touchPointStrokeWidth = CustomSeekBarUtils.dp2px(16)
    val textMargin = 14f // 文字距离表格的偏移距离
    /**
     * Half the text height, taken from the 16dp font metrics at construction; it is added to a
     * grid-line y so the label's middle sits on that line.
     */
    private var textHeightCenter = 0f
    var rect = Rect()
    val TableLabelY = resources.getString(R.string.db) // Y轴标注
    val tableLabelX = resources.getString(R.string.hz) // X轴标注
    var pointList = arrayOfNulls<mEQPoint>(0)
    var point = Point(0f, 0f, "", false)
    var touchPoint: Point? =
        null
    var touchRealPoint: Point? =
        null
    var controlPoint = Point(0f, 0f, "", false)
    var pointsList = arrayOfNulls<mEQPoint>(0)
    public var touchTableX = 0f
    public var touchTableY = 0f
    public var clacIndex = 0
    var specialLineX = 0.0
    var specialLineY = 0.0
    var tableLabelXStart = 0f

    /**
     * The biquad coefficients and intermediates below are fields shared by calculateCoefficient,
     * calculateLinePoints, drawLine and drawSpecialLine; every call overwrites them, so a value
     * only holds right after the step that set it.
     */
    var a0 = 0.0
    var a1 = 0.0
    var a2 = 0.0
    var b0 = 0.0
    var b1 = 0.0
    var b2 = 0.0
    var beta = 0.0
    var coeff = Coeff()
    var omega = 0.0
    var sn = 0.0
    var cs = 0.0
    var alpha = 0.0
    var q = 0.0
    var A = 0.0
    var phi = 0.0
    var r = 0.0
    var newY = 0.0
    var tempX = 0.0
    var tempY = 0.0
    var step = 20.0
    var _point = mEQPoint(0.0,0.0)
    var specialLinePoint = mEQPoint(0.0,0.0)
    var sumY = 0.0
    var curveCount = 0
    /**
     * Q used for the shelves and, outside notch mode, for points 0 and 1 in setTouchRate;
     * setInitPoint makes it 5.0 in notch mode.
     */
    private var defalutQ = 0.707 // 默认Q值
    /**
     * minQ and maxQ bound the Q that setTouchRate derives from a 0..1 progress.
     */
    private var minQ = 0.25 // 默认最小Q值
    private var maxQ = 5.0
    private var activityName: String = "eqActivity"
    private var modeType: String = ""
    /**
     * When true, dragging pins a point to the 0 dB line.
     */
    private var lockYAxis: Boolean = false
    var eqX = 0f
    var eqY = 0f
    var frequency = 0f
    var gainDB = 0f
    var moveX = 0f
    var moveY = 0f
    /**
     * Source EQ parameters, held by reference; setTouchRate writes the new Q back into it, and
     * touch handling reads Q from it by index.
     */
    private var eQPoints: ArrayList<EQPoint>? = null
    //获取配置信息
    lateinit var initializedEntity: InitializedEntity

    /**
     * Each callback receives a Point from convertXYToEQ, so x holds the frequency in Hz and y the
     * gain in dB.
     */
    var upPointListener: ((Point) -> Unit)? = null
    var downPointListener: ((Point) -> Unit)? = null
    var touchPointPositionListener: ((Point) -> Unit)? = null

    /**
     * Left and right ends of the 0 dB line in view space; each filled curve path starts at start
     * and closes back to start or end.
     */
    private var start = PointF()
    private var end = PointF()

    /**
     * A round cap makes drawPoint render a dot as wide as the stroke, and STROKE lets the
     * selection ring draw as an outline.
     */
    init {
        mPaint.style = Paint.Style.STROKE
        mHighLinePaint.style = Paint.Style.STROKE
        mHighLinePaint.strokeWidth = CustomSeekBarUtils.dp2px(2)
        mLinePaint.style = Paint.Style.FILL
        mTextPaint.textSize = CustomSeekBarUtils.dp2px(16) // 字体大小
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.color = Color.WHITE
        val fontMetrics = mTextPaint.fontMetrics
        textHeightCenter = abs((fontMetrics.descent + fontMetrics.ascent) / 2f)
    }

    /**
     * All pixel mapping depends on these sizes; for example h = 600 with 60 px padding gives
     * tableH 480, halfTableH 240 and 60 px rows.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // initializedEntity is lateinit and onTouchEvent reads it, so touches are handled only
        // after this first layout pass.
        initializedEntity = InitializedEntity.getInstance(context)
        centerY = h / 2
        tableH = h - tablePadding * 2
        halfTableH = tableH / 2.0
        tableW = w - tablePadding * 2
        tableRowHeight = tableH / (xAxis.size - 1)
        tableRowWidth = tableW / yAxisWidthWeight.sum()
        _bound500Hz = (log10(500.0) - log10(20.0)) / (log10(16000.0) - log10(20.0)) * (tableW)

        widthSetp = listOf<Float>(
            ((log10(50.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(100.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(300.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(500.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(1000.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(3000.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(5000.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(10000.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(16000.0) - log10(20.0)) / (difference) * tableW).toFloat(),
            ((log10(22000.0) - log10(20.0)) / (difference) * tableW).toFloat(),
        )
        start.x = tablePadding
        start.y = centerY.toFloat()

        end.x = tablePadding + tableW
        end.y = centerY.toFloat()

        // Control-point pixel positions depend on tableW and halfTableH, so they are rebuilt from
        // eQPoints after every size change.
        initData()
    }

    /**
     * Only later ACTION_MOVE events read the lock, so a point already away from 0 dB stays where
     * it is.
     */
    fun setLockYAxis(isLockYAxis: Boolean) {
        lockYAxis = isLockYAxis
        invalidate()
    }

    /**
     * realPointList receives references to the control points, not copies, so later edits to a
     * control point also show there.
     */
    private fun initData() {
        initControlPointList()
        realPointList.clear()
        for (index in 0..controlPointList.size - 1) {
            realPointList.add(controlPointList.get(index))
        }
    }

    /**
     * Grid width and height come from tablePadding only in onSizeChanged; this method refreshes
     * the point positions with the current sizes.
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
     * Notch mode turns every curve into a peaking filter, limits dragging to 0 dB and below, and
     * raises the default Q to 5.0.
     */
    fun setInitPoint(modeType: String, eQPoints: ArrayList<EQPoint>) {
        this.modeType = modeType
        if (this.modeType == "notch") {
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
     * When eQPoints is null, the previous controlPointList stays unchanged.
     */
    private fun initControlPointList() {
        eQPoints?.let {
            controlPointList.clear()
            for (eQPoint in it)
                controlPointList.add(convertEQToXY(eQPoint))
        }
    }

    fun setTouchPointPositionListener1(listener: (Point) -> Unit) {
        touchPointPositionListener = listener
    }

    fun setUpPointListener1(listener: (Point) -> Unit) {
        upPointListener = listener
    }

    fun setDownPointListener1(listener: (Point) -> Unit) {
        downPointListener = listener
    }

    /**
     * Progress is mapped linearly from 0..1 onto minQ..maxQ for each touched point; its flag must
     * parse as an Int that indexes eQPoints, or toInt throws.
     */
    fun setTouchRate(progress: Float) {
        controlPointList.forEach {
            if (it.isTouch) {
                val curveNumber: Int = it.flag.toInt()
                // For example, progress 0.5 gives 0.25 + 0.5·4.75 = 2.625.
                val ps: Float = (progress * (maxQ - minQ) + minQ).toFloat()
                // Outside notch mode the two shelf points always keep defalutQ, so the slider has
                // no effect on them.
                var p: Float = if (!isNotch && (curveNumber == 0 || curveNumber == 1)) {
                    defalutQ.toFloat()
                } else {
                    Math.max(minQ.toFloat(), ps)
                }
                // Notch Q becomes 5 + 2p, so progress 0.5 gives 5 + 2·2.625 = 10.25, and the whole
                // range is 5.5 to 15.
                if (isNotch) p = 5f + p * 2

                it.rate = p
                val mEQPoint = eQPoints?.get(curveNumber)
                mEQPoint?.let { mEQPoint ->
                    mEQPoint.mainEQmainEQ_Q = p.toFloat()
                    eQPoints?.set(curveNumber, mEQPoint)
                    touchPointPositionListener?.invoke(convertXYToEQ(it))
                }
            }
        }
        invalidate()
    }

    /**
     * drawLine must run before drawSpecialLine because it fills mainEQPoint; the home branch still
     * builds the curves but paints only the summed line.
     */
    override fun onDraw(canvas: Canvas) {
        if (activityName == "homeActivity") {
            drawTableAtHome(canvas)
            drawLine(canvas, false)
            drawSpecialLine(canvas)
        } else {
            drawTable(canvas) // 画表格
            drawLine(canvas) // 画线
            drawSpecialLine(canvas) // 画曲线
            drawPoint(canvas) // 画点
        }
    }

    private fun calculateCoefficient(
        type: String,
        frequency: Float,
        gainDB: Float,
        Q: Float
    ): Coeff {
        // 计算所有系数需要用到的变量
        // Filter class specific
        if (type == "lowshelf" || type == "highshelf") {
            // The shelf branches use beta rather than alpha, so q only matters for the peaking
            // branch.
            q = defalutQ
        } else {
            // A Q of 0 is replaced by minQ so that alpha = sn/(2q) stays finite.
            q = if (Q != 0.toFloat()) Q.toDouble() else minQ
        }
        // Digital frequency at a 48 kHz sample rate; for 1 kHz, omega ≈ 0.1309, sn ≈ 0.1305 and cs
        // ≈ 0.9914.
        omega = 2 * PI * frequency / 48000
        sn = sin(omega)
        cs = cos(omega)
        alpha = sn / (2.0 * q)
        coeff = Coeff()
        a0 = 0.0
        a1 = 0.0
        a2 = 0.0
        b0 = 0.0
        b1 = 0.0
        b2 = 0.0
        when (type) {
            "lowshelf" -> {
                // A = 10^(gain/40) is the square root of the linear gain; +6 dB gives about 1.413,
                // and beta = sqrt(2A) fixes the shelf slope.
                gain_abs = 10.0.pow(gainDB / 40.0)
                beta = sqrt(gain_abs + gain_abs)
                b0 =
                    (gain_abs * ((gain_abs + 1) - (gain_abs - 1) * cs + beta * sn))
                b1 = 2 * gain_abs * ((gain_abs - 1) - (gain_abs + 1) * cs)
                b2 =
                    (gain_abs * ((gain_abs + 1) - (gain_abs - 1) * cs - beta * sn))
                a0 = (gain_abs + 1) + (gain_abs - 1) * cs + beta * sn
                a1 = -2 * ((gain_abs - 1) + (gain_abs + 1) * cs)
                a2 = (gain_abs + 1) + (gain_abs - 1) * cs - beta * sn
            }
            "highshelf" -> {
                gain_abs = 10.0.pow(gainDB / 40.0)
                beta = sqrt(gain_abs + gain_abs)
                b0 =
                    (gain_abs * ((gain_abs + 1) + (gain_abs - 1) * cs + beta * sn))
                b1 = -2 * gain_abs * ((gain_abs - 1) + (gain_abs + 1) * cs)
                b2 =
                    (gain_abs * ((gain_abs + 1) + (gain_abs - 1) * cs - beta * sn))
                a0 = (gain_abs + 1) - (gain_abs - 1) * cs + beta * sn
                a1 = 2 * ((gain_abs - 1) - (gain_abs + 1) * cs)
                a2 = (gain_abs + 1) - (gain_abs - 1) * cs - beta * sn
            }
            else -> {
                // Any type other than the two shelves, including "peek", gets the peaking filter;
                // at 0 dB, A = 1 makes numerator and denominator equal, so the response is flat.
                A = 10.0.pow(gainDB / 40.0)
                b0 = 1 + alpha * A
                b1 = -2 * cs
                b2 = 1 - alpha * A
                a0 = 1 + alpha / A
                a1 = -2 * cs
                a2 = 1 - alpha / A
            }
        }
        // Dividing by a0 normalizes it to 1, which calculateLinePoints relies on when it writes
        // the denominator with a leading 1.
        coeff.a1 = a1 / a0
        coeff.a2 = a2 / a0
        coeff.b0 = b0 / a0
        coeff.b1 = b1 / a0
        coeff.b2 = b2 / a0
        return coeff
    }

    // 根据传入的系数，绘制出一条线的坐标位置
    fun calculateLinePoints(coeff: Coeff): Array<mEQPoint?> {
        // Walks the frequency from 20 Hz to 22 kHz on a log-spaced schedule and turns the biquad
        // magnitude at each step into a grid-relative (x, y) pair; the fixed 688-entry array is
        // filled completely, which drawSpecialLine's non-null assertions depend on.
        clacIndex = 0
        step = 20.0
        pointList = arrayOfNulls(pointsPerLine)
        a1 = coeff.a1
        a2 = coeff.a2
        b0 = coeff.b0
        b1 = coeff.b1
        b2 = coeff.b2
        while (step <= 22000) {
            _point = mEQPoint(0.0, 0.0 )
            tempX = (log10(step) - log10(20.0)) / difference * tableW
            // phi = sin²(omega/2), because 2π·f/96000 is half of 2π·f/48000.
            phi = (sin(2 * PI * step / 96000) ).pow(2)
            // r is |H|², written with phi so that no complex numbers are needed; 20·log10(sqrt r)
            // then gives the gain in dB.
            r = (b0 + b1 + b2).pow(2) - 4 * (b0 * b1 + 4 * b0 * b2 + b1 * b2) * phi + 16 * b0 * b2 * phi * phi
            r /= (a1 + 1 + a2).pow(2) - 4 * (a1 + 4 * a2 + a1 * a2) * phi + 16 * a2 * phi * phi
            // A non-positive ratio would have no logarithm, so it is treated as 1, which draws at
            // 0 dB.
            r = if (r <= 0) 1.0 else r
            tempY = 20.0 * log10(Math.sqrt(r))
            // A gain of +12 dB maps to y 0 and −12 dB to tableH; a non-finite gain is drawn at the
            // 0 dB line.
            newY = if (!tempY.isInfinite() && !tempY.isNaN()) ((halfTableH - tempY / 12.0 * (halfTableH))) else halfTableH
            _point.x = tempX
            _point.y = newY
            pointList[clacIndex] = _point
            // Larger steps at higher frequencies keep the samples roughly even on the log axis;
            // the eight bands yield exactly pointsPerLine samples.
            if (50 > step) {
                step = step + 1
            } else if (100 > step) {
                step = step + 1.5
            } else if (300 > step) {
                step = step + 3
            } else if (500 > step) {
                step = step + 5
            } else if (1000 > step) {
                step = step + 8
            } else if (3000 > step) {
                step = step + 16
            } else if (5000 > step) {
                step = step + 32
            } else {
                step = step + 64
            }
            clacIndex++
        }
        return pointList
    }

    /**
     * Recovers each point's frequency and gain from its pixel position, builds that filter's
     * curve, and paints a translucent fill from the 0 dB line plus an outline; with shouldDraw
     * false it only fills mainEQPoint. colors must hold an entry for every control point.
     */
    private fun drawLine(canvas: Canvas?, shouldDraw: Boolean = true) {
        mainEQPoint.clear()
        for (i in 0..controlPointList.size - 1) {
            mLinePath.reset()
            mHighLinePath.reset()
            controlPoint = controlPointList.get(i)

            // 这里需要去除表格的偏移值，因为拿到的X，Y是根据屏幕的所有大小为标准进行的坐标赋值
            eqX = controlPoint.x - tablePadding
            // Subtracting the padding turns view coordinates into grid coordinates; a y of
            // tablePadding + halfTableH gives 0 dB.
            eqY = controlPoint.y - tablePadding
            // This inverts convertEQToXY: eqX = 0.559·tableW gives 10^(0.559·3.041 + 1.301) ≈ 1000
            // Hz.
            frequency = 10.0.pow(eqX / tableW * (log10(22000.0) - log10(20.0)) + log10(20.0))
                .toFloat()
            gainDB =
                ((halfTableH - eqY) / halfTableH * 12.0).toFloat()

            when (i) {
                0 -> {
                    val filterType = if (isNotch) "peek" else "lowshelf"
                    coeff =
                        calculateCoefficient(filterType, frequency, gainDB, controlPoint.rate)
                    pointsList = calculateLinePoints(coeff)
                    mainEQPoint.add(pointsList)
                    mLinePath.moveTo(start.x, start.y)
                    val mPointsCount = pointsList.size

                    for (mPointsIndex in 0..mPointsCount - 1) {
                        tempX =
                            tablePadding + pointsList[mPointsIndex]!!.x * tableW / tableW
                        tempY =
                            tablePadding + pointsList[mPointsIndex]!!.y * tableH / tableH
                        // Samples are skipped when they would land above the view's top edge or
                        // within 25 px of its left edge.
                        if (tempY > 0 && tempX > 25) {
                            mLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
                            if (mPointsIndex == 0) {
                                mHighLinePath.moveTo(tempX.toFloat(), tempY.toFloat())
                            } else {
                                mHighLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
                            }
                        }
                    }
                    // Closing back to the left 0 dB point makes the low shelf's fill region run
                    // along the 0 dB line.
                    mLinePath.lineTo(start.x, start.y)
                }
                1 -> {
                    val filterType = if (isNotch) "peek" else "highshelf"
                    coeff =
                        calculateCoefficient(filterType, frequency, gainDB, controlPoint.rate)
                    pointsList =  calculateLinePoints(coeff)
                    mainEQPoint.add(pointsList)
                    mLinePath.moveTo(start.x, start.y)
                    val mPointsCount = pointsList.size

                    for (mPointsIndex in 0..mPointsCount - 1) {
                        tempX =
                            tablePadding + pointsList[mPointsIndex]!!.x * tableW / tableW
                        tempY =
                            tablePadding + pointsList[mPointsIndex]!!.y * tableH / tableH
                        if (tempX > 0 && tempY > 0 && tempX > 25) {
                            mLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
                            if (mPointsIndex == 0) {
                                mHighLinePath.moveTo(tempX.toFloat(), tempY.toFloat())
                            } else {
                                mHighLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
                            }
                        }
                    }
                    mLinePath.lineTo(end.x, end.y)
                }
                else -> {
                    coeff = calculateCoefficient("peek", frequency, gainDB, controlPoint.rate)
                    pointsList = calculateLinePoints(coeff)
                    mainEQPoint.add(pointsList)
                    mLinePath.moveTo(start.x, start.y)
                    val mPointsCount = pointsList.size

                    for (mPointsIndex in 0..mPointsCount - 1) {
                        tempX =
                            tablePadding + pointsList[mPointsIndex]!!.x * tableW / tableW
                        tempY =
                            tablePadding + pointsList[mPointsIndex]!!.y * tableH / tableH
                        if (tempY > 0 && tempX > 25) {
                            mLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
                            if (mPointsIndex == 0) {
                                mHighLinePath.moveTo(tempX.toFloat(), tempY.toFloat())
                            } else {
                                mHighLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
                            }
                        }
                    }
                    mLinePath.lineTo(end.x, end.y)
                }
            }
            if (shouldDraw) {
                mLinePaint.color = Color.parseColor(colors[i])
                // The fill uses about 25% opacity (63 of 255) so that overlapping curves stay
                // visible.
                mLinePaint.alpha = (0.25 * 255).toInt()
                mHighLinePaint.color = Color.parseColor(colors[i])
                // The touched curve's outline is drawn at 2dp and the others at 1 px.
                if (controlPointList[i].isTouch) {
                    mHighLinePaint.strokeWidth = CustomSeekBarUtils.dp2px(2)
                } else {
                    mHighLinePaint.strokeWidth = 1f
                }
                canvas?.let {
                    it.save()
                    // The top edge is given start.x, which equals tablePadding, so the clip covers
                    // exactly the grid area.
                    it.clipRect(start.x, start.x, end.x, tableH + tablePadding)
                    it.drawPath(mLinePath, mLinePaint)
                    it.drawPath(mHighLinePath, mHighLinePaint)
                    it.restore()
                }
            }
        }
    }

    // 画点
    private fun drawPoint(canvas: Canvas?) {
        // A touched point gets a 16dp ring with a 2dp stroke around its 12dp dot; the stroke width
        // is reset before each dot.
        mPaint.strokeWidth = pointStrokeWidth
        mPaint.strokeCap = Paint.Cap.ROUND
        controlPointList.forEachIndexed { index, controlPoint ->
            mPaint.color = Color.parseColor(colors[index])
            if (controlPoint.isTouch) {
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = CustomSeekBarUtils.dp2px(2)
                canvas?.drawCircle(
                    controlPoint.x,
                    controlPoint.y,
                    touchPointStrokeWidth / 2,
                    mPaint
                )
            }
            mPaint.strokeWidth = pointStrokeWidth
            canvas?.drawPoint(controlPoint.x, controlPoint.y, mPaint)
        }
    }

    // TODO 下面的两个方法，画X、Y轴文字这里可以优化计算，不用重复计算宽高
    // 绘制左上角Y轴文字
    private fun drawTableLabelY(startX: Float, canvas: Canvas?) {
        // The text's baseline sits at its own height, so the top of the unit label lands near the
        // top of the view, 20 px left of the grid's edge.
        rect = Rect()
        mTextPaint.getTextBounds(TableLabelY, 0, TableLabelY.length, rect)
        canvas?.drawText(TableLabelY, startX - 20f, rect.height().toFloat(), mTextPaint)
    }

    // 绘制X轴文字
    private fun drawTableLabelX(endY: Float, canvas: Canvas?) {
        // The x position assumes the RIGHT alignment set by the caller: (view width + text
        // width)/2 centers the text; endY arrives one row below the bottom grid line (600 when h
        // is 600).
        rect = Rect()
        mTextPaint.getTextBounds(tableLabelX, 0, tableLabelX.length, rect)
        //X轴名称默认显示在坐标轴中间
        tableLabelXStart = (tableW + tablePadding * 2 + rect.width()) / 2f
        if (activityName == "homeActivity") {
            canvas?.drawText(
                tableLabelX,
                tableLabelXStart,
                endY + rect.height() + CustomSeekBarUtils.dp2px(4),
                mTextPaint
            )
        } else {
            canvas?.drawText(tableLabelX, tableLabelXStart, endY - rect.height() / 2f, mTextPaint)
        }
    }
    /**
     * Home-screen variant: it labels every row and frequency but draws only the 0 dB line (row 4),
     * the bottom border (row 8) and the left edge.
     */
    private fun drawTableAtHome(canvas: Canvas?) {
        mPaint.strokeWidth = CustomSeekBarUtils.dp2px(1)
        mPaint.color = resources.getColor(R.color.colorFF313035)

        mTextPaint.textAlign = Paint.Align.RIGHT
        mTextPaint.textSize = CustomSeekBarUtils.dp2px(12) //字体大小
        mTextPaint.color = resources.getColor(R.color.color86858A)

        // 绘制 左侧 Y 轴
        startX = tablePadding
        startY = tablePadding
        endX = tableW + tablePadding
        endY = tablePadding

        drawTableLabelY(startX, canvas)
        // Each pass draws a label on a row line and then moves one row down, so after nine passes
        // endY is one row past the bottom.
        for (i in xAxis.indices) {
            canvas?.drawText(
                xAxis[i].toString(),
                startX - textMargin,
                startY + textHeightCenter,
                mTextPaint
            )
            //画底部边框和中间线
            if (i == xAxis.size - 1 || i == 4) {
                canvas?.drawLine(startX, startY, endX, endY, mPaint)
            }
            startY += tableRowHeight
            endY += tableRowHeight

        }

        // start 绘制 X 轴标注文字
        drawTableLabelX(endY, canvas)

        // 绘制底部频率文字
        mTextPaint.textAlign = Paint.Align.CENTER
        startX = tablePadding
        startY = tablePadding
        endX = tablePadding
        endY = tablePadding + tableH

        // The label is drawn at the current x before x moves to the next offset, so label i sits
        // at widthSetp[i−1].
        for (i in yAxisStrings.indices) {
            rect = Rect()
            mTextPaint.getTextBounds(yAxisStrings[i], 0, yAxisStrings[i].length, rect)
            canvas?.drawText(yAxisStrings[i], endX, endY + rect.height() + textMargin, mTextPaint)
            if (i == 0) {
                canvas?.drawLine(startX, startY, endX, endY, mPaint)
            }
            if (i < widthSetp.size) {
                startX = tablePadding + widthSetp[i]
                endX = tablePadding + widthSetp[i]
            }
        }
    }
    // 画表盘
    private fun drawTable(canvas: Canvas?) {
        mPaint.strokeWidth = CustomSeekBarUtils.dp2px(1)
        mPaint.color = resources.getColor(R.color.colorFF313035)

        mTextPaint.textAlign = Paint.Align.RIGHT
        mTextPaint.textSize = CustomSeekBarUtils.dp2px(12) //字体大小
        mTextPaint.color = resources.getColor(R.color.color86858A)

        // 绘制 左侧 Y 轴
        startX = tablePadding
        startY = tablePadding
        endX = tableW + tablePadding
        endY = tablePadding

        drawTableLabelY(startX, canvas)
        for (i in xAxis.indices) {
            canvas?.drawText(
                xAxis[i].toString(),
                startX - textMargin,
                startY + textHeightCenter,
                mTextPaint
            )
            canvas?.drawLine(startX, startY, endX, endY, mPaint)
            startY += tableRowHeight
            endY += tableRowHeight
        }

        // start 绘制 X 轴标注文字
        drawTableLabelX(endY, canvas)

        // 绘制底部频率文字
        mTextPaint.textAlign = Paint.Align.CENTER
        startX = tablePadding
        startY = tablePadding
        endX = tablePadding
        endY = tablePadding + tableH
        //画竖线
        for (i in yAxisStrings.indices) {
            rect = Rect()
            mTextPaint.getTextBounds(yAxisStrings[i], 0, yAxisStrings[i].length, rect)
            canvas?.drawText(yAxisStrings[i], endX, endY + rect.height() + textMargin, mTextPaint)
            canvas?.drawLine(startX, startY, endX, endY, mPaint)
            if (i < widthSetp.size) {
                startX = tablePadding + widthSetp[i]
                endX = tablePadding + widthSetp[i]
            }
        }
    }

    // 绘制特殊的线
    private fun drawSpecialLine(canvas: Canvas?) {
        // Sums the gains of all curves at each of the 688 samples, since cascading filters adds
        // their dB, and strokes the result. With no curves, every sample falls on the 0 dB line at
        // x = tablePadding.
        pointList = arrayOfNulls(pointsPerLine)
        curveCount = mainEQPoint.size
        // mHighLinePath is reused here; drawLine has already painted its last per-curve outline.
        mHighLinePath.reset()

        for (index in pointList.indices) {
            tempX = 0.0
            tempY = 0.0
            sumY = 0.0
            for (i in 0..curveCount - 1) {
                // Every curve shares the same x positions, so the x of the last curve stands for
                // all of them; the non-null assertion holds because calculateLinePoints fills
                // every index.
                specialLinePoint = mainEQPoint[i][index]!!
                tempX = specialLinePoint.x
                // Each y is turned back into dB, so a y of 120 with halfTableH 240 adds +6.
                sumY += 12.0 * (halfTableH - specialLinePoint.y) / halfTableH
            }
            // For example, +6 dB and −2 dB sum to +4 dB, giving y = 240 − 4/12·240 = 160.
            tempY = halfTableH - sumY / 12.0 * (halfTableH)
            specialLineX = tablePadding + tempX * tableW / tableW
            specialLineY = tablePadding + tempY * tableH / tableH
            if (specialLineX > 25 && specialLineY > 0) {
                if (index == 0) {
                    mHighLinePath.moveTo(specialLineX.toFloat(), specialLineY.toFloat())
                } else {
                    mHighLinePath.lineTo(specialLineX.toFloat(), specialLineY.toFloat())
                }
            }
        }

        // The summed curve is drawn at 3dp, wider than any single curve.
        mHighLinePaint.color = Color.parseColor("#BED5FD")
        mHighLinePaint.strokeWidth = CustomSeekBarUtils.dp2px(3)
        canvas?.let {
            it.save()
            it.clipRect(start.x, start.x, end.x, tableH + tablePadding)
            it.drawPath(mHighLinePath, mHighLinePaint)
            it.restore()
        }
    }

    // 下面是坐标与EQ参数之间的转换
    fun convertEQToXY(eqPoint: EQPoint): Point {
        // Maps frequency and gain to view pixels. With tableW 880, halfTableH 240 and 60 px
        // padding, 1 kHz at +6 dB lands near (552, 180). A frequency of 0 or below gives a
        // non-finite x.
        point = Point(0f, 0f, eqPoint.id, rate = eqPoint.mainEQmainEQ_Q)
        point.x =
            (((log10(eqPoint.mainEQmainEQ_centerFreq) - log10(20.0)) / (difference) * tableW) + tablePadding).toFloat()
        point.y =
            ((halfTableH - eqPoint.mainEQ_gainDB / 12.0 * (halfTableH)) + tablePadding).toFloat()
        return point
    }

    /**
     * Returns a new Point whose x is the frequency in Hz and whose y is the gain in dB, keeping
     * flag, isTouch and rate; (552, 180) with the sizes above gives about 1 kHz and +6 dB.
     */
    fun convertXYToEQ(touchPoint: Point): Point {
        point = Point(
            0f,
            0f,
            touchPoint.flag,
            touchPoint.isTouch,
            rate = touchPoint.rate
        )
        touchTableX = touchPoint.x - tablePadding
        touchTableY = touchPoint.y - tablePadding
        frequency =
            10.0.pow((touchTableX / tableW) * (log10(22000.0) - log10(20.0)) + (log10(20.0))).toFloat()
        gainDB =
            ((halfTableH - touchTableY) / halfTableH * 12.0).toFloat()
        point.x = frequency
        point.y = gainDB
        return point
    }

    /**
     * Returning false on the home screen, or in "mic" mode with outputModel 1, hands the event on
     * to other views. Otherwise, DOWN selects a point, MOVE drags it within the grid and UP
     * reports its final position and clears the selection.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        outputModel = initializedEntity.outputModel
        if (activityName == "homeActivity" || (modeType == "mic" && outputModel == 1)) {
            return false
        }
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    controlPointList.forEachIndexed { index, item ->
                        controlPoint = item
                        // The hit box is 30 px on each side of a point; if several points match,
                        // the last one in the list is selected.
                        if (abs(controlPoint.x - event.x) < 30 && abs(controlPoint.y - event.y) < 30) {
                            controlPointList.forEach {
                                it.isTouch = false
                            }
                            touchPoint = controlPoint

                            // The selected point is matched in realPointList by flag, and a copy
                            // is appended when no entry matches.
                            touchRealPoint =
                                realPointList.firstOrNull { it.flag == touchPoint?.flag }

                            if (touchRealPoint == null) {
                                realPointList.add(
                                    Point(
                                        touchPoint?.x!!,
                                        touchPoint?.y!!,
                                        touchPoint?.flag!!,
                                        rate = touchPoint?.rate!!
                                    )
                                )
                                touchRealPoint = realPointList.last()
                            }
                            if(realPointList.size>1) realPointList.sortBy { it.x }
                            selectIndex = index
                            downPointListener?.invoke(convertXYToEQ(controlPoint))
                            controlPoint.isTouch = true
                            touchRealPoint?.isChange = true
                            invalidate()
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x
                    moveY = event.y

                    // 横坐标移动范围设置，不让超出X轴最小最大值
                    if (event.x > tablePadding) {
                        // Outside notch mode, the first point (the low shelf) cannot move right of
                        // _bound500Hz; every point stays between the grid's left and right edges.
                        if (!isNotch && selectIndex == 0 && event.x >= tablePadding + _bound500Hz) {
                            moveX = (tablePadding + _bound500Hz).toFloat()
                        } else if (event.x >= tableW + tablePadding) {
                            moveX = tableW + tablePadding
                        }
                    } else {
                        moveX = tablePadding
                    }
                    // 纵坐标移动范围设置，不让超出Y坐标最大最小值
                    if (lockYAxis) {
                        moveY = (halfTableH + tablePadding).toFloat()
                    } else {
                        // In notch mode a point can only go at or below 0 dB; otherwise y is kept
                        // within the grid.
                        if (isNotch && event.y <= halfTableH + tablePadding) {
                            moveY = halfTableH.toFloat() + tablePadding
                        } else if (event.y <= tablePadding) {
                            moveY = tablePadding
                        } else if (event.y >= tableH + tablePadding) {
                            moveY = tableH + tablePadding
                        }
                    }
                    // touchPoint is the same object as the selected control point, so the writes
                    // below also update controlPointList.
                    if (selectIndex > -1) {
                        val selectedPoint = controlPointList.get(selectIndex)
                        selectedPoint.x = moveX
                        selectedPoint.y = moveY
                        controlPointList.set(selectIndex, selectedPoint)
                    }
                    touchPoint?.let {
                        touchPoint!!.x = moveX
                        touchPoint!!.y = moveY
                        // The flag is rewritten to the list index, which later flag lookups in
                        // realPointList and setTouchRate then use; Q falls back to 0 when eQPoints
                        // has no entry.
                        touchPoint!!.flag = selectIndex.toString()
                        touchPoint!!.rate = eQPoints?.get(selectIndex)?.mainEQmainEQ_Q ?: 0f
                        touchRealPoint?.x = moveX
                        touchRealPoint?.y = moveY
                        touchPointPositionListener?.invoke(convertXYToEQ(touchPoint!!))
                        invalidate()
                    }
                }
                // The release position is hit-tested again; a dragged point follows the finger and
                // normally matches, and it keeps isTouch so that setTouchRate still applies to it.
                MotionEvent.ACTION_UP -> {
                    controlPointList.forEach { item ->
                        controlPoint = item
                        if (abs(controlPoint.x - event.x) < 30 && abs(controlPoint.y - event.y) < 30) {
                            controlPointList.forEach {
                                it.isTouch = false
                            }
                            touchPoint = controlPoint
                            touchRealPoint =
                                    realPointList.firstOrNull { it.flag == touchPoint?.flag }

                            if (touchRealPoint == null) {
                                realPointList.add(
                                        Point(
                                                touchPoint?.x!!,
                                                touchPoint?.y!!,
                                                touchPoint?.flag!!,
                                                rate = touchPoint?.rate!!
                                        )
                                )
                                touchRealPoint = realPointList.last()
                            }
                            if(realPointList.size>1) realPointList.sortBy { it.x }
                            selectIndex = -1
                            upPointListener?.invoke(convertXYToEQ(controlPoint))
                            controlPoint.isTouch = true
                            touchRealPoint?.isChange = true
                            touchPoint = null
                            invalidate()
                        }
                    }
                    // The selection is cleared even when the release hits no point.
                    selectIndex = -1
                    touchPoint = null
                }
                else -> {
                }
            }
        }
        // Returning true consumes the DOWN event, so this view keeps receiving the MOVE and UP
        // events of the same gesture.
        return true
    }
}
