/*
 * Draws an equalizer response chart and lets the user drag band points on it. Band settings arrive
 * as an EQPoint list through setInitPoint and are mapped to pixel points on a grid. The grid's x
 * axis is log-frequency from 20 Hz to 22 kHz, and its y axis spans +12 dB at the top to −12 dB at
 * the bottom. On each onDraw, every point is mapped back to frequency and gain, turned into filter
 * coefficients and sampled into a per-band curve kept in mainEQPoint; those curves are then summed
 * into one combined curve. Touch events move the selected point and report its frequency and gain
 * through the listener properties. onSizeChanged has to run before touches or conversions, because
 * it sets initializedEntity and every table dimension the mappings use.
 */
package com.aa.viewdemo

import com.dalnolix.natasha.view.Coeff
import com.dalnolix.natasha.view.EQPoint
import com.dalnolix.natasha.view.Point
import com.dalnolix.natasha.view.mEQPoint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import util.Config
import java.util.LinkedList

/**
 * EQ曲线视图
 */
class BezierView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defSystemAttr: Int = 0) :
    View(context, attributeSet, defSystemAttr) {
  private val TAG = "BezierView"
  private val mPaint = android.graphics.Paint()
  private val mTextPaint = android.text.TextPaint()
  private val mLinePaint = android.graphics.Paint()
  private val mHighLinePaint = android.graphics.Paint()
  val path = android.graphics.Path()
  private val mLinePath = android.graphics.Path()
  val mHighLinePath = android.graphics.Path()
  /**
   * Stored by setInitPoint; in the shown code its only effect is through isNotch, which is set
   * when it equals "notch".
   */
  private var modeType = ""
  /**
   * Q used for both shelf bands and for bands 0 and 1 in setTouchRate; setInitPoint switches it to
   * 5.0 in notch mode and back to 0.707 otherwise.
   */
  private var defalutQ = 0.707
  /**
   * minQ and maxQ bound the slider mapping in setTouchRate; minQ is also the fallback Q for a peak
   * band whose rate is 0.
   */
  private var minQ = 0.25
  private var maxQ = 5.0
  private val start = android.graphics.PointF()
  private val end = android.graphics.PointF()
  /**
   * One pixel-space point per EQPoint, in the same order, so index i is band i for hit testing,
   * drawing and colors[i].
   */
  private val controlPointList = ArrayList<Point>()
  /**
   * After initData it holds the same Point objects as controlPointList; touch handling may append
   * copies and keeps it sorted by x.
   */
  private val realPointList = LinkedList<Point>()
  var touchPointPositionListener: ((Point) -> Unit)? = null
  private val colors = Config.colors
  /**
   * Index of the band being dragged, or -1 when none; set on ACTION_DOWN and cleared on ACTION_UP.
   */
  private var selectIndex = -1
  /**
   * Pixel offsets from the table's left edge for the 50 Hz to 22 kHz grid lines; lateinit and
   * filled in onSizeChanged, so drawing before the first layout throws.
   */
  private lateinit var widthSetp: List<Float>
  val pointsPerLine = 688
  /**
   * Width of the frequency axis in decades, log10(22000/20) ≈ 3.041; a log offset divided by it
   * gives a fraction of tableW.
   */
  val difference = Math.log10(22_000.0) - Math.log10(20.0)
  private var mainEQPoint = mutableListOf<Array<mEQPoint?>>()
  /**
   * dB labels for the 9 horizontal grid lines, top to bottom, 3 dB apart; yAxisStrings gives the
   * labels of the vertical lines.
   */
  private var xAxis = listOf(12, 9, 6, 3, 0, -3, -6, -9, -12)
  private val yAxis =
      listOf(20, 50, 100, 300, 500, 1000, 3000, 5000, 10_000, 16_000, 22_000)
  private val yAxisStrings =
      listOf("20", "50", "100", "300", "500", "1k", "3K", "5K", "10K", "16k", "22k")
  private val yAxisWidthWeight =
      listOf(3.45f, 2.85f, 3.6f, 2.0f, 3f, 4.0f, 2f, 3.0f, 2.0F, 1.5F)
  private var tableW = 0f
  private var tableH = 0f
  private var tablePadding = 60f
  private var centerY = 0

  //点描边宽度
  private val pointStrokeWidth = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(12)
  private val touchPointStrokeWidth = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(16)
  //文字画笔高度居中
  private var textHeightCenter: Float = 0f
  //表格行宽
  private var tableRowWidth = 0f
  //表格行高
  private var tableRowHeight = 0f
  //文字边距
  val textMargin = 14f
  //表格左上角起点x轴坐标
  var startX = 0f;
  //表格左上角起点y轴坐标
  var startY = 0f;
  //表格右上角终点x轴坐标
  var endX = 0f;
  //表格右上角终点坐标y轴坐标
  var endY = 0f;
  var rect = android.graphics.Rect();
  //左侧刻度标题
  val TableLabelY = resources.getString(com.dalnolix.natasha.R.string.db)
  //底部刻度标题
  val tableLabelX = resources.getString(com.dalnolix.natasha.R.string.hz)
  //标题刻度X开始值
  var tableLabelXStart = 0f

  init {
    mPaint.style = android.graphics.Paint.Style.STROKE
    mHighLinePaint.style = android.graphics.Paint.Style.STROKE
    mHighLinePaint.strokeWidth = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(2)
    mLinePaint.style = android.graphics.Paint.Style.FILL
    mTextPaint.textSize = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(16)
    mTextPaint.textAlign = android.graphics.Paint.Align.CENTER
    mTextPaint.color = android.graphics.Color.WHITE
    val fontMetrics = mTextPaint.fontMetrics
    // Half the sum of ascent and descent; adding it to a line's y places the baseline so the text
    // is vertically centred on that line.
    textHeightCenter = Math.abs(fontMetrics.descent + fontMetrics.ascent) / 2
  }

  /**
   * Same as assigning touchPointPositionListener directly.
   */
  fun setTouchPointPositionListener1(listener: (Point) -> Unit) {
    touchPointPositionListener = listener
  }

  lateinit var initializedEntity: com.dalnolix.natasha.ble.InitializedEntity

  /**
   * Recomputes all geometry from the new size using the current tablePadding, then rebuilds the
   * control points so they match it.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    initializedEntity =
        com.dalnolix.natasha.ble.InitializedEntity.getInstance(
            context
        )
    centerY = h / 2
    tableH = h - 2 * tablePadding
    // Pixels per 12 dB; e.g. h = 720 and padding 60 give tableH 600 and halfTableH 300, so 1 dB is
    // 25 px.
    halfTableH = tableH / 2.toDouble()
    tableW = w - 2 * tablePadding
    // 9 labels give 8 rows, 75 px each in that example.
    tableRowHeight = tableH / (xAxis.size - 1).toFloat()
    tableRowWidth = tableW / yAxisWidthWeight.sum()
    // Ratio of the log offsets of 500 Hz and 16 kHz from 20 Hz, times tableW; ACTION_MOVE uses it
    // as the right limit for band 0 outside notch mode.
    _bound500Hz = (Math.log10(500.0) - Math.log10(20.0)) / (Math.log10(16_000.0) - Math.log10(20.0)) * tableW
    // Each entry is (log10 f − log10 20) / difference × tableW; e.g. 1 kHz gives 1.699 / 3.041 ≈
    // 0.559 of tableW.
    widthSetp = listOf(
        ((Math.log10(50.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(100.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(300.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(500.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(1_000.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(3_000.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(5_000.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(10_000.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(16_000.0) - Math.log10(20.0)) / difference * tableW).toFloat(),
        ((Math.log10(22_000.0) - Math.log10(20.0)) / difference * tableW).toFloat()
    )
    // start and end are the left and right ends of the 0 dB line; drawLine closes the filled band
    // areas onto them.
    start.x = tablePadding
    start.y = centerY.toFloat()

    end.x = tableW + tablePadding
    end.y = centerY.toFloat()
    initData()
  }

  /**
   * Rebuilds controlPointList from eQPoints and refills realPointList with the same objects; if
   * eQPoints is still null the previous control points are kept.
   */
  private fun initData() {
    //重新赋值由eq数据转换而来的xy数据
    initControlPointList()
    realPointList.clear()
    for (i in 0..controlPointList.size - 1) {
      realPointList.add(controlPointList[i])
    }
  }

  private var eQPoints: java.util.ArrayList<EQPoint>? = null

  /**
   * The list is kept by reference, and setTouchRate later writes new Q values back into it.
   */
  fun setInitPoint(modeType: String, eQPoints: java.util.ArrayList<EQPoint>) {
    this.modeType = modeType
    isNotch = modeType == "notch"
    // In notch mode every band is drawn as a peak (see drawLine) with a default Q of 5.0.
    defalutQ = if (isNotch) {
      5.0
    } else {
      0.707
    }
    this.eQPoints = eQPoints
    initData()
    invalidate()
  }

  private fun initControlPointList() {
    eQPoints?.let {
      controlPointList.clear()
      for (eqPoint in it) {
        controlPointList.add(convertEQToXY(eqPoint))
      }
    }
  }

  /**
   * Receives convertXYToEQ output (x in Hz, y in dB) when a finger lifts on a point;
   * downPointListener receives the same on press.
   */
  var upPointListener: ((Point) -> Unit)? = null

  fun setUpPointListener1(listeners: (Point) -> Unit) {
    upPointListener = listeners
  }

  var downPointListener: ((Point) -> Unit)? = null

  fun setDownPointListener1(listener1: (Point) -> Unit) {
    downPointListener = listener1
  }


  /**
   * 设置已选中点的Q值
   *
   * @param rate 滑动的比率
   */
  fun setTouchRate(rate: Float) {
    // Applies to every point currently marked isTouch, which touch handling sets on the last point
    // pressed or released.
    for (controlPoint in controlPointList) {
      if (controlPoint.isTouch) {
        // flag holds the EQPoint id from convertEQToXY, or the index string written during a drag;
        // it must parse as an integer that indexes eQPoints.
        val index = controlPoint.flag.toInt()
        // Maps rate linearly onto minQ..maxQ: 0 → 0.25, 0.5 → 2.625, 1 → 5.0.
        var newRate = (rate * (maxQ - minQ) + minQ).toFloat()
        // Outside notch mode, bands 0 and 1 are shelves and keep defalutQ whatever the rate.
        newRate =
            if (isNotch || (index != 0 && index != 1)) {
              Math.max(minQ.toFloat(), newRate)
            } else {
              defalutQ.toFloat()
            }
        if (isNotch) {
          // In notch mode Q is moved into 5.5..15; e.g. 2.625 becomes 10.25.
          newRate = 5f + (2f * newRate)
        }
        controlPoint.rate = newRate
        // The new Q is written into the shared EQPoint, and the listener then gets the point's
        // current Hz and dB with the new rate.
        val eqPoint = eQPoints?.get(index)
        eqPoint?.let {
          it.mainEQmainEQ_Q = newRate
          eQPoints?.set(index, it)
          touchPointPositionListener?.invoke(convertXYToEQ(controlPoint))
        }
      }
    }
    invalidate()
  }

  private var halfTableH = 0.0

  private var isNotch = false

  //限制拖动到500hz 后的位置
  private var _bound500Hz: Double = 0.0
  //画布
  override fun onDraw(canvas: Canvas) {
    // The home layout draws a sparse grid and no control points, and its band curves are computed
    // but not drawn. drawSpecialLine must follow drawLine because it reads the mainEQPoint curves
    // filled there.
    if (activityName == "homeActivity") {
      this.drawTableAtHome(canvas)
      this.drawLine(canvas, false)
      this.drawSpecialLine(canvas)
    } else {
      this.drawTable(canvas)
      this.drawLine(canvas)
      this.drawSpecialLine(canvas)
      this.drawPoint(canvas)
    }
  }

  var touchPoint: Point? = null

  var moveX = 0f
  var moveY = 0f

  var outputModel = 0
  /**
   * 滑动控制点更新对应EQ的值
   */
  override fun onTouchEvent(event: android.view.MotionEvent?): Boolean {
    // initializedEntity is lateinit and assigned in onSizeChanged, so a touch before the first
    // layout throws.
    outputModel = initializedEntity.outputModel
    // Returning false in the home layout lets the touch pass on; otherwise every event is
    // consumed.
    if (activityName == "homeActivity") {
      return false
    }
    if (event == null) {
      return true
    }
    when (event.action) {
      android.view.MotionEvent.ACTION_DOWN -> {
        // Hit test within 30 px on both axes. Every point is checked, so when several overlap the
        // last matching one ends up selected.
        for (i in 0..(controlPointList.size - 1)) {
          controlPoint = controlPointList[i]
          if (Math.abs(controlPoint.x - event.x) < 30 && Math.abs(controlPoint.y - event.y) < 30) {
            for (p in controlPointList) {
              p.isTouch = false
            }
            touchPoint = controlPoint
            // Reuses the realPointList entry with the same flag, or appends a copy of the control
            // point if none exists.
            touchRealPoint = realPointList.find { it.flag == controlPoint.flag }
                ?: Point(
                    controlPoint.x,
                    controlPoint.y,
                    controlPoint.flag,
                    false,
                    false,
                    controlPoint.rate
                ).apply {
                  realPointList.add(this)
                }
            if (realPointList.size > 1) {
              realPointList.sortBy { it.x }
            }
            selectIndex = i
            downPointListener?.invoke(convertXYToEQ(controlPoint!!))
            controlPoint.isTouch = true;
            touchRealPoint?.isChange = true
            invalidate()
          }
        }
      }
      // Clamps the finger to the table: x between its left and right edges, with band 0 outside
      // notch mode also held left of tablePadding + _bound500Hz, and y between top and bottom.
      android.view.MotionEvent.ACTION_MOVE -> {

        moveX = event.x
        moveY = event.y
        if (event.x <= tablePadding) {
          moveX = tablePadding
        } else if (!isNotch && selectIndex == 0 && event.x >= tablePadding + _bound500Hz) {
          moveX = (tablePadding + _bound500Hz).toFloat()
        } else if (event.x >= tableW + tablePadding) {
          moveX = tableW + tablePadding
        }
        // In notch mode y cannot rise above the middle line, so gain stays at or below 0 dB.
        if (isNotch && event.y <= halfTableH + tablePadding) {
          moveY = halfTableH.toFloat() + tablePadding
        } else if (event.y <= tablePadding) {
          moveY = tablePadding
        } else if (event.y >= tableH + tablePadding) {
          moveY = tableH + tablePadding
        }

        // With no selection (selectIndex −1) no control point moves.
        if (selectIndex > -1) {
          val controlPoint = controlPointList[selectIndex]
          controlPoint.x = moveX
          controlPoint.y = moveY
          controlPointList.set(selectIndex, controlPoint)
        }
        // touchPoint is normally the same object as controlPointList[selectIndex]. Its flag is
        // overwritten with the index so setTouchRate finds the EQPoint by position, and rate falls
        // back to 0 when no EQPoint is available; drawLine then uses minQ.
        touchPoint?.let {
          it.x = moveX
          it.y = moveY
          it.flag = selectIndex.toString()
          it.rate =
              (eQPoints?.get(selectIndex)?.mainEQmainEQ_Q) ?: 0f
          touchRealPoint?.x = moveX
          touchRealPoint?.y = moveY
          // The listener gets the new position as Hz and dB, not pixels.
          touchPointPositionListener?.invoke(convertXYToEQ(it))
          invalidate()
        }
      }
      // The lift repeats the hit test at the lift position. A point found there stays isTouch, so
      // its thick outline and ring remain and setTouchRate still targets it. If the lift misses
      // every point, the isTouch marks are left as they were.
      android.view.MotionEvent.ACTION_UP -> {
        for (i in 0..(controlPointList.size - 1)) {
          controlPoint = controlPointList[i]
          if (Math.abs(controlPoint.x - event.x) < 30 && Math.abs(controlPoint.y - event.y) < 30) {
            for (p in controlPointList) {
              p.isTouch = false
            }
            touchPoint = controlPoint
            touchRealPoint = realPointList.find { it.flag == controlPoint.flag }
                ?: Point(
                    controlPoint.x,
                    controlPoint.y,
                    controlPoint.flag,
                    false,
                    false,
                    controlPoint.rate
                ).apply {
                  realPointList.add(this)
                }
            if (realPointList.size > 1) {
              realPointList.sortBy { it.x }
            }
            selectIndex = -1
            upPointListener?.invoke(convertXYToEQ(controlPoint))
            controlPoint.isTouch = true
            touchRealPoint?.isChange = true
            touchPoint = null
            invalidate()
          }
        }
        // Selection is cleared on every lift, hit or not.
        selectIndex = -1
        touchPoint = null
      }
    }
    return true
  }

  private fun drawTableLabelX(endY: Float, canvas: android.graphics.Canvas?) {
    rect = android.graphics.Rect()
    mTextPaint.getTextBounds(tableLabelX, 0, tableLabelX.length, rect)
    // tableW + 2·tablePadding is the view width, and the paint is right-aligned here, so (w + text
    // width)/2 as the right edge centres the title; e.g. w 1000 and text 40 give 480..520.
    tableLabelXStart = (tableW + tablePadding * 2+ rect.width()) / 2f
    // endY here is one row below the grid bottom, since nine rows were added from the top. The
    // home layout draws the title below it, the other layout above it by half the text height.
    if (activityName == "homeActivity") {
      canvas?.drawText(tableLabelX, tableLabelXStart, endY + rect.height()+com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(4), mTextPaint)
    } else {
      canvas?.drawText(tableLabelX, tableLabelXStart, endY - rect.height() / 2f, mTextPaint)
    }

  }
  /**
   * 绘制表格左侧刻度标记
   */
  private fun drawTableLabelY(
      startX: Float,
      canvas: android.graphics.Canvas?
  ) {
    rect = android.graphics.Rect()
    mTextPaint.getTextBounds(TableLabelY, 0, TableLabelY.length, rect)
    // Right edge 20 px left of the table, with the baseline at the text's own height so it sits at
    // the very top of the view.
    canvas?.drawText(TableLabelY, startX - 20f, rect.height().toFloat(), mTextPaint)
  }


  /**
   * Same layout as drawTable, but only the middle (index 4, 0 dB) and bottom horizontal lines and
   * the first vertical line are drawn; all labels are kept.
   */
  private fun drawTableAtHome(canvas: android.graphics.Canvas?) {
    mPaint.strokeWidth = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(1)
    mPaint.color = resources.getColor(com.dalnolix.natasha.R.color.colorFF313035)
    mTextPaint.textAlign = android.graphics.Paint.Align.RIGHT
    mTextPaint.textSize = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(12)
    mTextPaint.color = resources.getColor(com.dalnolix.natasha.R.color.color86858A)
    //画横线
    startX = tablePadding
    startY = tablePadding
    endX = tableW + tablePadding
    endY = tablePadding
    drawTableLabelY(tablePadding, canvas)
    for (y in 0..xAxis.size - 1) {
      canvas?.drawText(xAxis[y].toString(), startX - textMargin, startY + textHeightCenter, mTextPaint)
      // Index 4 is the 0 dB line in xAxis.
      if (y == xAxis.size - 1 || y == 4) {
        //绘制中间和最后一条横线
        canvas?.drawLine(startX, startY, endX, endY, mPaint)
      }
      startY += tableRowHeight
      endY += tableRowHeight
    }
    drawTableLabelX(endY, canvas)
    //画竖线
    mTextPaint.textAlign = android.graphics.Paint.Align.CENTER
    startX = tablePadding
    startY = tablePadding
    endX = tablePadding
    endY = tablePadding + tableH
    // Label k is drawn at the current x, and x then moves to widthSetp[k]. So "20" sits at
    // tablePadding and label k > 0 at tablePadding + widthSetp[k−1]; 11 labels share 10 offsets.
    for (y in 0..yAxisStrings.size - 1) {
      rect = android.graphics.Rect()
      mTextPaint.getTextBounds(yAxisStrings[y], 0, yAxisStrings[y].length, rect)
      canvas?.drawText(yAxisStrings[y], endX, endY + rect.height() + textMargin, mTextPaint)
      if (y == 0) {
        //绘制一条竖线
        canvas?.drawLine(startX, startY, endX, endY, mPaint)
      }
      if (y < widthSetp.size) {
        startX = tablePadding + widthSetp[y]
        endX = tablePadding + widthSetp[y]
      }
    }
  }

  private var activityName = "eqActivity"
  /**
   * "homeActivity" switches to a 30 dp padding. tableW, tableH and widthSetp are recomputed only
   * in onSizeChanged, so the new padding takes full effect at the next size change.
   */
  fun setActivityName(activityName: String) {
    this.activityName = activityName
    if (this.activityName == "homeActivity") {
      tablePadding = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(30)
    }
    initData();
    invalidate()
  }
  /**
   * 绘制表格
   */
  private fun drawTable(canvas: android.graphics.Canvas?) {
    mPaint.strokeWidth = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(1)
    mPaint.color = resources.getColor(com.dalnolix.natasha.R.color.colorFF313035)
    mTextPaint.textAlign = android.graphics.Paint.Align.RIGHT
    mTextPaint.textSize = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(12)
    mTextPaint.color = resources.getColor(com.dalnolix.natasha.R.color.color86858A)
    //画横线
    startX = tablePadding
    startY = tablePadding
    endX = tableW + tablePadding
    endY = tablePadding
    drawTableLabelY(tablePadding, canvas)
    for (y in 0..xAxis.size - 1) {
      // Label right edge textMargin left of the table, baseline shifted by textHeightCenter to
      // centre it on the line.
      canvas?.drawText(xAxis[y].toString(), startX - textMargin, startY + textHeightCenter, mTextPaint)
      canvas?.drawLine(startX, startY, endX, endY, mPaint)
      startY += tableRowHeight
      endY += tableRowHeight
    }
    drawTableLabelX(endY, canvas)
    //画竖线
    mTextPaint.textAlign = android.graphics.Paint.Align.CENTER
    startX = tablePadding
    startY = tablePadding
    endX = tablePadding
    endY = tablePadding + tableH
    for (y in 0..yAxisStrings.size - 1) {
      rect = android.graphics.Rect()
      mTextPaint.getTextBounds(yAxisStrings[y], 0, yAxisStrings[y].length, rect)
      canvas?.drawText(yAxisStrings[y], endX, endY + rect.height() + textMargin, mTextPaint)
      canvas?.drawLine(startX, startY, endX, endY, mPaint)
      if (y < widthSetp.size) {
        startX = tablePadding + widthSetp[y]
        endX = tablePadding + widthSetp[y]
      }
    }
  }


  // draw lines
  var clacIndex = 0
  /**
   * Scratch fields shared by calculateCoefficient, calculateLinePoints and drawLine; each call
   * overwrites them, so their values only mean something during that call.
   */
  var step = 20.0
  var a0 = 0.0; var a1 = 0.0; var a2 = 0.0
  var b0 = 0.0; var b1 = 0.0; var b2 = 0.0
  var omega = 0.0; var sn = 0.0; var cs = 0.0;
  var r = 0.0; var q = 0.0;
  var alpha = 0.0;
  var gain_abs = 0.0
  var phi = 0.0; var beta = 0.0; var A = 0.0;

  /**
   * calculateLinePoints assigns a new array here on each call, so arrays already stored in
   * mainEQPoint are not overwritten by the next band.
   */
  var pointList = arrayOf<mEQPoint?>()
  var point = Point(0f, 0f, "", false)
  var controlPoint = Point(0f, 0f, "", false)

  var eqX = 0f
  var eqY = 0f
  var frequency = 0f
  var gainDB = 0f
  /**
   * Biquad coefficients for one band, divided by a0 so the returned Coeff implies a0 = 1.
   */
  private fun calculateCoefficient(type: String, freq: Float, dbGain: Float, rate: Float): Coeff {
    // Shelves use defalutQ; peaks use the band's rate, or minQ when the rate is 0.
    q = if (type == "lowshelf" || type == "highshelf")
      defalutQ else if (rate != 0f) rate.toDouble() else minQ
    omega =
        2.toDouble() * Math.PI * freq / 48000.0 // 采样率固定为48000
    sn = Math.sin(omega)
    cs = Math.cos(omega)
    alpha = sn / (2.toDouble() * q)
    coeff = Coeff()
    a0 = 0.toDouble()
    a1 = 0.toDouble()
    a2 = 0.toDouble()
    b0 = 0.toDouble()
    b1 = 0.toDouble()
    b2 = 0.toDouble()
    // The shelf branches use beta = √(2·gain_abs) and never alpha, so q has no effect on them.
    if (type == "lowshelf") {
      gain_abs = Math.pow(10.toDouble(), dbGain / 40.0)
      beta = Math.sqrt(2.toDouble() * gain_abs)
      b0 = gain_abs * (gain_abs + 1 - (gain_abs - 1) * cs + beta * sn)
      b1 = 2.toDouble() * gain_abs * (gain_abs - 1 - (gain_abs + 1) * cs)
      b2 = gain_abs * (gain_abs + 1 - (gain_abs - 1) * cs - beta * sn)
      a0 = gain_abs + 1 + (gain_abs - 1) * cs + beta * sn
      a1 = -2.toDouble() * (gain_abs - 1 + (gain_abs + 1) * cs)
      a2 = gain_abs + 1 + (gain_abs - 1) * cs - beta * sn
    } else if (type == "highshelf") {
      gain_abs = Math.pow(10.toDouble(), dbGain / 40.0)
      beta = Math.sqrt(2.toDouble() * gain_abs)
      b0 = gain_abs * (gain_abs + 1 + (gain_abs - 1) * cs + beta * sn)
      b1 = -2.toDouble() * gain_abs * (gain_abs - 1 + (gain_abs + 1) * cs)
      b2 = gain_abs * (gain_abs + 1 + (gain_abs - 1) * cs - beta * sn)
      a0 = gain_abs + 1 - (gain_abs - 1) * cs + beta * sn
      a1 = 2.toDouble() * (gain_abs - 1 - (gain_abs + 1) * cs)
      a2 = gain_abs + 1 - (gain_abs - 1) * cs - beta * sn
    } else {
      // A = 10^(dB/40); e.g. 6 dB gives A ≈ 1.413. The response at the centre frequency is A², the
      // full dbGain. At 0 dB, A = 1 and the b and a terms match, giving a flat line.
      A = Math.pow(10.toDouble(), dbGain / 40.0)
      b0 = 1.0 + alpha * A
      b1 = -2.0 * cs
      b2 = 1.0 - alpha * A
      a0 = 1.0 + alpha / A
      a1 = -2.0 * cs
      a2 = 1.0 - alpha / A
    }
    coeff.a1 = a1 / a0
    coeff.a2 = a2 / a0
    coeff.b0 = b0 / a0
    coeff.b1 = b1 / a0
    coeff.b2 = b2 / a0
    return coeff
  }

  /**
   * Samples the magnitude of the normalized biquad from 20 Hz to 22 kHz and returns points in
   * table-relative pixels, without tablePadding.
   */
  fun calculateLinePoints(coeff: Coeff): Array<mEQPoint?> {
    clacIndex = 0
    step = 20.0
    pointList = arrayOfNulls<mEQPoint>(pointsPerLine)
    a1 = coeff.a1
    a2 = coeff.a2
    b0 = coeff.b0
    b1 = coeff.b1
    b2 = coeff.b2
    while (step <= 22_000.0) {
      _point = mEQPoint(0.0, 0.0)
      // e.g. step 20 gives x = 0 and step 22000 gives x = tableW.
      tempX = (Math.log10(step) - Math.log10(20.0)) / difference * tableW
      // phi = sin²(ω/2) with ω = 2π·step/48000, which lets the squared magnitude be written as a
      // polynomial in phi.
      phi = Math.pow(Math.sin(step * 2 * Math.PI / 96000.0), 2.0)
      // r is |H|² at this frequency: the squared magnitude of the b polynomial over that of the a
      // polynomial with a0 = 1.
      r = (Math.pow(b0 + b1 + b2, 2.0) - 4.0 * (b0 * b1 + 4.0 * b0 * b2 + b1 * b2) * phi + 16.0 * b0 * b2 * phi * phi) /
          (Math.pow(1.0 + a1 + a2, 2.0) - 4.0 * (a1 + 4.0 * a2 + a1 * a2) * phi + 16.0 * a2 * phi * phi)
      // A non-positive r is treated as 1, i.e. 0 dB, so the log stays defined.
      if (r <= 0)
        r = 1.0
      // Converts to dB; e.g. r = 4 gives about 6.02 dB.
      tempY = Math.log10(Math.sqrt(r)) * 20.0
      // dB to y: 6 dB with halfTableH 300 gives 150; infinite or NaN values land on the middle
      // line.
      newY = if (tempY.isInfinite() || tempY.isNaN()) {
        halfTableH
      } else {
        halfTableH - (tempY / 12.0 * halfTableH)
      }
      _point.x = tempX
      _point.y = newY
      pointList[clacIndex] = _point
      // Frequency steps grow with frequency: 1 Hz below 50, 1.5 below 100, 3 below 300, up to 64
      // Hz above 5 kHz. Each sample goes to clacIndex, so the sample count must fit pointsPerLine.
      when {
        50.0 > step -> {
          step += 1
        }

        100.0 > step -> {
          step += 1.5
        }

        300.0 > step -> {
          step += 3.0
        }

        500.0 > step -> {
          step += 5.0
        }

        1000.0 > step -> {
          step += 8.0
        }

        3000.0 > step -> {
          step += 16.0
        }

        5000.0 > step -> {
          step += 32.0
        }

        else -> {
          step += 64.0
        }
      }
      clacIndex++
    }
    return pointList
  }

  var pointsList = arrayOf<mEQPoint?>()
  var coeff = Coeff()
  var tempX = 0.0
  var tempY = 0.0
  var newY = 0.0
  var _point = mEQPoint(0.0, 0.0)
  var specialLinePoint = mEQPoint(0.0, 0.0)
  /**
   * 绘制曲线
   * @param isDraw true:绘制并添加到mainEQPoint集合中；不需要绘制false只需要添加到mainEQPoint集合中
   */
  private fun drawLine(canvas: android.graphics.Canvas?, isDraw: Boolean = true) {
    // Emptied on each draw so it holds exactly one curve per control point from this pass.
    mainEQPoint.clear()
    for (i in 0..controlPointList.size - 1) {
      mLinePath.reset()
      mHighLinePath.reset()
      controlPoint = controlPointList[i]
      // Inverse of convertEQToXY, so a dragged point's curve follows its pixel position before any
      // EQPoint is updated; e.g. eqX = 0.5·tableW gives 10^(1.301 + 1.521) ≈ 663 Hz.
      eqX = (controlPoint.x - tablePadding)
      eqY = (controlPoint.y - tablePadding)
      frequency = Math.pow(10.0, (eqX / tableW * (Math.log10(22_000.0) - Math.log10(20.0)) + Math.log10(20.0)))
          .toFloat()
      gainDB = ((halfTableH - eqY) / halfTableH * 12.0).toFloat()
      // Band 0 is a low shelf, band 1 a high shelf and the rest are peaks; in notch mode all are
      // peaks.
      coeff = when (i) {
        0 -> {
          calculateCoefficient(if (isNotch) "peek" else "lowshelf", frequency, gainDB, controlPoint.rate)
        }

        1 -> {
          calculateCoefficient(if (isNotch) "peek" else "highshelf", frequency, gainDB, controlPoint.rate)
        }

        else -> {
          calculateCoefficient("peek", frequency, gainDB, controlPoint.rate)
        }
      }
      pointsList = calculateLinePoints(coeff)
      mainEQPoint.add(pointsList)
      // The fill path starts at the left end of the 0 dB line and follows the curve, so it shades
      // the area between the curve and that line.
      mLinePath.moveTo(start.x, start.y)
      for (j in pointsList.indices) {
        tempX = tablePadding + pointsList[j]!!.x * tableW / tableW
        tempY = tablePadding + pointsList[j]!!.y * tableH / tableH
        // Samples with x ≤ 25 px or non-positive y are left out of both paths.
        if (tempX > 0 && tempY > 0 && tempX > 25) {
          mLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
          if (j == 0) {
            mHighLinePath.moveTo(tempX.toFloat(), tempY.toFloat())
          } else {
            mHighLinePath.lineTo(tempX.toFloat(), tempY.toFloat())
          }
        }
      }
      // 第一条曲线闭合回起点，其余曲线闭合到终点
      if (i == 0) {
        mLinePath.lineTo(start.x, start.y)
      } else {
        mLinePath.lineTo(end.x, end.y)
      }
      if (isDraw) {
        mLinePaint.color = android.graphics.Color.parseColor(colors[i])
        // The fill is drawn at alpha 63 (255/4 in integer math) and the outline in the opaque band
        // colour; colors needs an entry for every band index.
        mLinePaint.alpha = 255 / 4
        mHighLinePaint.color = android.graphics.Color.parseColor(colors[i])
        // The selected band gets a 2 dp outline, the others 1 px.
        if (controlPointList[i].isTouch) {
          mHighLinePaint.strokeWidth = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(2)
        } else {
          mHighLinePaint.strokeWidth = 1f
        }
        canvas?.save()
        // save and restore keep the clip limited to this band's drawing.
        canvas?.clipRect(start.x, start.x, end.x, tableH + tablePadding)
        canvas?.drawPath(mLinePath, mLinePaint)
        canvas?.drawPath(mHighLinePath, mHighLinePaint)
        canvas?.restore()
      }
    }
  }

  /**
   * 绘制控制点
   */
  private fun drawPoint(canvas: android.graphics.Canvas?) {
    // With a round cap, drawPoint draws a dot of diameter pointStrokeWidth; a selected point also
    // gets a 2 dp ring of radius touchPointStrokeWidth/2.
    mPaint.strokeWidth = pointStrokeWidth
    mPaint.strokeCap = android.graphics.Paint.Cap.ROUND//点前端样式
    for (i in 0..controlPointList.size - 1) {
      mPaint.color = android.graphics.Color.parseColor(colors[i])
      if (controlPointList[i].isTouch) {
        mPaint.style = android.graphics.Paint.Style.STROKE
        mPaint.strokeWidth = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(2)
        canvas?.drawCircle(controlPointList[i].x, controlPointList[i].y, touchPointStrokeWidth / 2, mPaint)
      }
      // The ring changed the shared paint's width, so the dot width is set again.
      mPaint.strokeWidth = pointStrokeWidth
      canvas?.drawPoint(controlPointList[i].x, controlPointList[i].y, mPaint)
    }
  }

  var specialLineX = 0.0
  var specialLineY = 0.0
  var sumY = 0.0
  var touchTableX = 0f
  var touchTableY = 0f
  var curveCount = 0
  var touchRealPoint: Point? = null
  /**
   * 绘制特殊曲线
   */
  private fun drawSpecialLine(canvas: android.graphics.Canvas?) {
    // For each sample index, converts every band's y back to dB, adds them and converts the sum to
    // y; e.g. +3 and −1 dB give 2 dB, so y = halfTableH·(1 − 2/12). Each band starts at 20 Hz with
    // the same steps, so the same index means the same frequency in every band.
    pointList = arrayOfNulls<mEQPoint>(pointsPerLine)
    curveCount = mainEQPoint.size
    mHighLinePath.reset()
    for (i in pointList.indices) {
      tempX = 0.0
      tempY = 0.0
      sumY = 0.0
      for (j in 0..(curveCount - 1)) {
        // x comes from the last band; all bands share the same x at index i.
        specialLinePoint = (mainEQPoint[j] ?: pointList)[i]!!
        tempX = specialLinePoint.x
        sumY += ((halfTableH - specialLinePoint.y) * 12.0 / halfTableH)
      }
      tempY = halfTableH - (sumY / 12.0 * halfTableH)
      specialLineX = tablePadding + tempX * tableW / tableW
      specialLineY = tablePadding + tempY * tableH / tableH

      // Same 25 px left cutoff as drawLine.
      if (specialLineX > 25 && specialLineY > 0) {
        if (i == 0) {
          mHighLinePath.moveTo(specialLineX.toFloat(), specialLineY.toFloat())
        } else {
          mHighLinePath.lineTo(specialLineX.toFloat(), specialLineY.toFloat())
        }
      }
    }
    // Reuses the outline path and paint after drawLine has drawn with them, at a 3 dp stroke.
    mHighLinePaint.color = android.graphics.Color.parseColor("#BED5FD")
    mHighLinePaint.strokeWidth = com.example.myseekbarlibrary.utils.CustomSeekBarUtils.dp2px(3)
    canvas?.save()
    canvas?.clipRect(start.x, start.x, end.x, tableH + tablePadding)
    canvas?.drawPath(mHighLinePath, mHighLinePaint)
    canvas?.restore()
  }

  /**
   * 点的xy转换
   */
  fun convertEQToXY(eQPoint: EQPoint): Point {
    // x = tablePadding + (log10 f − log10 20)/difference·tableW and y = tablePadding +
    // halfTableH·(1 − dB/12); e.g. 20 Hz lands on the left edge, +12 dB on the top and 0 dB in the
    // middle. Before onSizeChanged, tableW and halfTableH are 0, so every point lands at
    // (tablePadding, tablePadding).
    point = Point(0f, 0f, eQPoint.id, rate = eQPoint.mainEQmainEQ_Q)
    point.x = (((Math.log10(eQPoint.mainEQmainEQ_centerFreq.toDouble()).toFloat() - Math.log10(20.0)) / difference * tableW) + tablePadding).toFloat()
    point.y = (halfTableH - (eQPoint.mainEQ_gainDB / 12.0 * halfTableH) + tablePadding).toFloat()
    return point
  }

  /**
   * Inverse of convertEQToXY: the returned Point carries Hz in x and dB in y, not pixels, with
   * flag, isTouch and rate copied.
   */
  fun convertXYToEQ(touchPoint: Point): Point {
    point = Point(0f, 0f, touchPoint.flag, touchPoint.isTouch, rate = touchPoint.rate)
    touchTableX = touchPoint.x - tablePadding
    touchTableY = touchPoint.y - tablePadding
    frequency =
        Math.pow(10.0, ((touchTableX / tableW) * (Math.log10(22_000.0) - Math.log10(20.0)) + Math.log10(20.0)))
            .toFloat()
    // e.g. 75 px below the table top with halfTableH 300 gives (300 − 75)/300·12 = 9 dB.
    gainDB = ((halfTableH - touchTableY) / halfTableH * 12.0).toFloat()
    point.x = frequency
    point.y = gainDB
    return point
  }
}
