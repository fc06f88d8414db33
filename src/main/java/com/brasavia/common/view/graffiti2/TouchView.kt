/*
 * Shows a page image with a drawing surface stacked on top, and lets the user zoom with two
 * fingers and pan by changing this layout's own scale and translation. Each pan is clamped inside
 * the parent once the parent has a size. Loading runs from setImage through Glide's
 * onResourceReady to setProcedureList and then resizeImageView, which waits for the parent's size
 * and fits the page into it. It then writes realWidth/realHeight, applies rotation through
 * adaptScale, places the score views and hands the size to the paint view. realWidth/realHeight
 * are the shared state that turn the stored score fractions into pixel positions. Taps can add
 * score markers, and loadBitmap exports the page with those markers left out.
 */
package com.brasavia.common.view.graffiti2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.brasavia.common.R
import com.brasavia.common.utils.AppConfig
import com.brasavia.common.view.graffiti2.protocol.ITouch
import com.brasavia.common.view.graffiti2.protocol.OnAddCustomViewListener
import com.drabelia.mkbase.ext.activityDestroyed
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.ext.getScopeInContext
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.glide.RetryBitmapTarget
import com.drabelia.mkbase.image.LongPictureTransform
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.StringUtils
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.min

/**
 * Implements ITouch, whose getPaintView is answered below by returning the stacked drawing
 * surface.
 */
class TouchView : RelativeLayout, ITouch {
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    /**
     * ACTION_DOWN sets 1 and a second finger sets 2; ACTION_POINTER_UP and ACTION_UP set 0, so
     * later MOVE events do nothing until a new ACTION_DOWN.
     */
    private var moveType = 0          //触摸类别 0 无效触摸 1 移动  2 缩放
    /**
     * Raw screen coordinates are used because translating this view shifts its local coordinates,
     * which would feed back into the pan deltas.
     */
    private var actionX = 0f          //触摸x
    private var actionY = 0f          //触摸y
    private var degree = 0f           //触摸角度
    /**
     * Starts stretched to fill; setResize switches between FIT_XY and FIT_CENTER.
     */
    private var img: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    } 	     //布局View中的ImageView
    private var mPaintView: PaintView = PaintView(context)           //布局view中的画板view
	private var Listener: imageScreen? = null                       //界面回调
    var listener: imageLoadListener? = null                         //图片加载回调
    /**
     * Pixel size of the displayed page, set by resizeImageView, setPageSize or the parent size. It
     * stays 0 until one of them runs, and every score position and the paint view's size are
     * derived from it.
     */
    var realWidth=0
    var realHeight=0
    /**
     * Keeps setImage's rotate argument so the asynchronous onResourceReady callback can pass it to
     * resizeImageView.
     */
    internal var rotate2=0f
    private var model: PageModel? = null                              //画板model
    var isOpenPen=true
    private var isTwoFingerTouch = false   //是否双指触摸
    private var hasMoved = false           //判断是否发生了移动
    private var startX = 0f
    private var startY = 0f
    private var isOpenCustomView=false    //是兼否开启自定义View
    private var imgViewList: List<ImageView> =ArrayList()     //对钩图片列表
    private val customTextViewList:MutableList<ScoreCustomTextView> = mutableListOf()     //分数集合
    private var sourceStr=""             //自定义View来源
    /**
     * Compared against 1500 ms on ACTION_UP to decide whether the touch counts as a tap that adds
     * a score.
     */
    private var touchDownTime = 0L
    /**
     * When non-null, adaptScale restores scale and translation from it instead of computing
     * defaults, so a zoom can carry over from one page to the next.
     */
    private var lastViewProperties: ViewProperties? = null  //上一页缩放参数
    /**
     * Makes adaptScale use the largest downward translation, which lines the scaled top edge up
     * with the unscaled top edge.
     */
    private var needResetTop=false //是否设置顶部位置
    private var customHeader="+"        //自定义View的头部（+ or -）
    /**
     * Resolved once, on first use; if no lifecycle owner is found in the view tree at that moment,
     * the context-based scope is used from then on.
     */
    internal val rxLifeScope:CoroutineScope by lazy {findViewTreeLifecycleOwner()?.lifecycleScope?:getScopeInContext(context)}
    /**
     * Measured in raw pixels; moving more than 10 along either axis marks the touch as moved, and
     * a moved touch cannot add a score.
     */
    private val MOVE_THRESHOLD = 10 // 可以调整这个值以适应不同的灵敏度
    /**
     * Divisors used in translation clamping and in adaptScale's default offsets; resizeImageView
     * sets both back to 1, and then the clamp reduces to (scaled size - size) / 2.
     */
    var scaleWidth=1f
    var scaleHeight=1f
    /**
     * Finger distance captured when the second finger goes down, used as the pinch baseline.
     */
    private var spacing=0f
    private var resize = true
    var allowInnerWrite=true    //是否允许内部书写
    internal var pageSize: AppConfig.Size? = null
    /**
     * Gates forwarding touches to the paint view and is polled by awaitTouchViewImageLoaded.
     */
    internal var imageReady=false   //图片是否准备好
    internal var delay2=true
    private var useDefaultScale=false
    private val corretImageview = mutableListOf<ImageView>()
    /**
     * A pinch result outside [MIN_ZOOM, MAX_ZOOM] is dropped, not clamped, so the scale stays
     * where it was.
     */
    private var MAX_ZOOM = 3f // 最大放大倍数
    private var MIN_ZOOM = 1f // 最小放大倍数
    interface imageScreen {
        fun loadScreen()
    }

    val TAG = "TouchView"
    interface imageLoadListener {
        fun loadOver()
    }

	companion object {
		private const val DEBUG = true
	}


    /**
     * Both children fill the layout inside a 1 px margin; the paint view is added second, so it
     * draws above the image.
     */
    init {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.setMargins(1, 1, 1, 1)
        addView(img, params)
        addView(mPaintView, params)
    }

    /**
     * true stretches the bitmap and lets onResourceReady recompute the size from it; false keeps
     * the aspect ratio and skips resizeImageView.
     */
    fun setResize(resize: Boolean) {
        this.resize = resize
        img.scaleType = if (resize) {
            ImageView.ScaleType.FIT_XY
        } else {
            ImageView.ScaleType.FIT_CENTER
        }
    }


    fun getListener_2(): imageScreen? {
        return Listener
    }

    fun setListener(listener: imageScreen?) {
        this.Listener = listener
    }



    /**
     * 触摸事件中的各个处理逻辑均分离出来
     * 只要在接口的onTouchEvent中分发触摸事件到画板
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 传递触摸事件到画板
        if (imageReady && allowInnerWrite&& isOpenPen) {
            // Drawing receives the raw event before gesture handling, so a pen stroke and a pinch
            // see the same event stream.
            mPaintView.dispatchEvent(event)
        }

        // Masking strips the pointer-index bits, so POINTER_DOWN/UP match whichever finger caused
        // them.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> handleActionDown(event)
            MotionEvent.ACTION_POINTER_DOWN -> handlePointerDown(event)
            MotionEvent.ACTION_MOVE -> handleActionMove(event)
            MotionEvent.ACTION_POINTER_UP -> handlePointerUp()
            MotionEvent.ACTION_UP -> {
                handleActionUp(event)
            }
        }
        // Always claiming the event keeps MOVE and UP events coming to this view for the rest of
        // the gesture.
        return true
    }


    /**
     * actionX/actionY move along with each pan step, while startX/startY stay fixed so tap
     * detection measures the total drift from the first contact.
     */
    private fun handleActionDown(event: MotionEvent) {
        moveType = 1
        actionX = event.rawX
        actionY = event.rawY
        touchDownTime = System.currentTimeMillis()
        isTwoFingerTouch = false
        hasMoved = false
        startX = event.rawX
        startY = event.rawY
    }

    /**
     * Switches to zoom mode and records the pinch baseline; the actionX/actionY used for
     * two-finger panning are not reset here.
     */
    private fun handlePointerDown(event: MotionEvent) {
        moveType = 2
        spacing = getSpacing(event)
        degree = getDegree(event)
        isTwoFingerTouch = true
    }

    /**
     * A single finger pans only when the pen is closed, because with the pen open that finger
     * draws. Two fingers always zoom, and pan as well only when the pen is open. Zoom example:
     * scaleX 1.5, baseline 200, current spacing 240 gives 1.8, which is inside the 1..3 default
     * and is applied. A baseline of 0 gives Infinity or NaN, which fails the range check and
     * leaves the scale unchanged.
     */
    private fun handleActionMove(event: MotionEvent) {
        when (moveType) {
            1 -> {
                if (!isOpenPen) {
                    translationX += event.rawX - actionX
                    translationY += event.rawY - actionY
                    actionX = event.rawX
                    actionY = event.rawY
                    // Clamping runs after each pan step, in a coroutine, so it lands once the
                    // current event has been handled.
                    resetTranslation()
                }
                // Once set, hasMoved stays true until the next ACTION_DOWN, even if the finger
                // returns near the start.
                if (!hasMoved && (Math.abs(event.rawX - startX) > MOVE_THRESHOLD || Math.abs(event.rawY - startY) > MOVE_THRESHOLD)) {
                    hasMoved = true
                }

            }
            2 -> {
                val currentSpacing = getSpacing(event)
                val scale = scaleX * currentSpacing / spacing // 计算新的缩放比例
                if (scale <= MAX_ZOOM && MIN_ZOOM <= scale) {
                    scaleX = scale
                    scaleY = scale
                }
                if (isOpenPen) {
                    // 使用 rawX 和 rawY 计算移动的距离
                    translationX += event.rawX - actionX
                    translationY += event.rawY - actionY
                    actionX = event.rawX
                    actionY = event.rawY
                    resetTranslation()
                }
            }
        }
    }

    /**
     * Clamps once more at the end of the gesture; a tap adds a score only when score mode is on
     * and the pen is closed.
     */
    private fun handleActionUp(event: MotionEvent) {
        resetTranslation()
        moveType = 0
        if(isOpenCustomView){
            if (!isOpenPen) {
                handleCustomView(event)
            }
        }
    }

    /**
     * Converts dp to pixels with the display density; with density 2, 65 dp becomes 130 px.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    /**
     * Lifting either finger ends the gesture mode, so the remaining finger cannot pan until it is
     * lifted and put down again.
     */
    private fun handlePointerUp() {
        moveType = 0
    }

    /**
     * event.x/y are in this view's local coordinates, before its scale and translation, so
     * dividing by realWidth/realHeight gives a page fraction. For example, a tap at x = 300 on a
     * realWidth of 600 gives 0.5. A realWidth of 0 would make the fraction Infinity or NaN.
     */
    private fun handleCustomView(event: MotionEvent) {
        // 计算触摸持续时间
        val touchDuration = System.currentTimeMillis() - touchDownTime
        // 计算图片坐标系的点击位置
        val normalizedX = event.x / realWidth
        val normalizedY = event.y / realHeight
        // 检查是否满足条件：单指点击且没有移动
        if (!isTwoFingerTouch && !hasMoved && touchDuration<1500) {
            // The sign of the new score comes from the header string: 1 if it contains "+",
            // otherwise 0.
            val isPositive = customHeader.contains("+")

            var resetScore=false
            if(customTextViewList.size>0){
                // The first existing score's sign is compared with the new one. For example, if
                // the list holds a 1 and the header is "-", then resetScore is true and every
                // existing score is removed before the new one is added.
                resetScore = customTextViewList[0].realIsScoreAdd!=if(isPositive) 1 else 0
            }

            if (resetScore) {
                removeAllCustomScore()
            }
            // 生成一个新的自定义文本视图
            val uuid=StringUtils.getUUID().replace("-","")
            val scoreCustomTextView = ScoreCustomTextView(context,uuid)
            scoreCustomTextView.setParames(
                sourceStr,
                normalizedX,
                normalizedY,
                if(isPositive) 1 else 0
            )

            // 设置关闭点击事件
            scoreCustomTextView.setOnCloseClickListener {
                removeView(scoreCustomTextView)
                customTextViewList.remove(scoreCustomTextView)
                onAddCustomViewListener?.onRemoveSuccess(scoreCustomTextView.getUUId(), scoreCustomTextView.score, scoreCustomTextView.realIsScoreAdd)
            }
            // 添加视图并设置位置
            addView(scoreCustomTextView, LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            // The list keeps insertion order, which removeLastScore relies on to find the newest
            // score.
            customTextViewList.add(scoreCustomTextView)

            // 按比例坐标设置位置，以视图中心对准点击点
            scoreCustomTextView.apply {
                // The fraction times the page size, minus half of 65 dp, puts the centre of a 65
                // dp box on the point. Example: realWidth 1000, fraction 0.5, density 2 gives 500
                // - 65 = 435.
                x = realWidth * getx() - dpToPx(context, 65f) / 2
                y = realHeight * gety() - dpToPx(context, 65f) / 2
            }
            // The listener receives fractions rather than pixels, plus whether older scores of the
            // other sign were just cleared.
            onAddCustomViewListener?.onAddSuccess(scoreCustomTextView.getUUId(),sourceStr,normalizedX, normalizedY,if(isPositive) 1 else 0,resetScore)
        }

    }

    /**
     * Straight-line distance between pointers 0 and 1; called only where two pointers exist.
     * Offsets of 3 and 4 give 5.
     */
    private fun getSpacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = (event.getY(0) - event.getY(1)).toDouble()
        return Math.sqrt(x * x + y * y).toFloat()
    }

    /**
     * Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180, via atan2.
     */
    private fun getDegree(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.toDegrees(Math.atan2(y.toDouble(), x.toDouble())).toFloat()
    }

    // endregion

    // region 公共函数和属性访问

    /**
     * 设置TouchView的画板Model
     */
    fun setModel(model: PageModel) {
        // The model is also handed to the paint view, which draws from it.
        this.model = model
        mPaintView.setPageModel(model)
    }

    /**
     * 获取画板View
     */
    override fun getPaintView(): PaintView {
        return mPaintView
    }

    // endregion

    // region 视图布局和调整

    /**
     * 更新布局参数以调整视图大小
     */
    private fun updateLayoutParams(width: Int, height: Int) {
        val params = layoutParams.apply {
            this.width = width
            this.height = height
        }
        layoutParams = params
    }

    /**
     * 重置视图的变换属性，比如缩放、平移等
     */
    fun reset() {
        scaleX = 1f
        scaleY = 1f
        translationX = 0f
        translationY = 0f
        rotation = 0f
    }

    /**
     * 获取所有绘制的路径
     */
    fun getAllPaths(): List<DPath> {
        return mPaintView.mPathList
    }

    /**
     * A snapshot of the current transform, meant to be passed to setLastViewProperties for another
     * page.
     */
    fun getViewProperties(): ViewProperties {
        return ViewProperties(scaleX, scaleY, translationX, translationY, rotation)
    }


    fun setLastViewProperties(lastViewProperties: ViewProperties?) {
        this.lastViewProperties = lastViewProperties
    }

    fun setNeedResetTop(need: Boolean) {
        needResetTop = need
    }



    /**
     * Waits for a non-zero parent size, then limits each translation so the scaled page cannot be
     * dragged past its edges. When rotation is 90 or 270, width and height are swapped. Scaling
     * happens around the view centre, so each edge grows by half the extra size, hence the /2.
     * Example: width 1000, scaleX 2, scaleWidth 1, parent width 1080 gives a scaled width of 2000
     * and a limit of (2000 - 1000) / 2 = 500, so a transX of 700 becomes 500.
     */
    private fun resetTranslation() {
        rxLifeScope.launchWithCatch({
            // 等下一次布局完成后获取数据
            val property = awaitParentPropertyAfterNextLayout()
            var transX = this@TouchView.translationX
            var transY = this@TouchView.translationY
            val isRotate = this@TouchView.rotation % 180 != 0F
            val viewWidth = if (isRotate) this@TouchView.height else this@TouchView.width
            val viewHeight = if (isRotate) this@TouchView.width else this@TouchView.height
            //获取到缩放后的宽和高
            val viewWidReal = (viewWidth * this@TouchView.scaleX).toInt()
            // scaleX is used for the height too; the gesture and fit code keep scaleY equal to it.
            val viewHeightReal = (viewHeight * this@TouchView.scaleX).toInt()
            LogUtils.d(
                TAG,
                "viewWidthReal22 = $viewWidReal,width = ${this@TouchView.width},property[0] = ${property[0]}"
            )
            // A page narrower than the parent after scaling is centred on that axis instead of
            // clamped.
            if (viewWidReal < property[0]) {
                // 当缩放后的View宽度 小于父布局时，则x轴平移距离重置
                transX = 0f
                LogUtils.d(TAG, "1 transX = 0f")
            } else {
                val maxTranslationX =
                    (viewWidReal - this@TouchView.width / this@TouchView.scaleWidth) / 2
                transX = when {
                    transX > maxTranslationX -> maxTranslationX
                    transX < -maxTranslationX -> -maxTranslationX
                    else -> transX
                }
                LogUtils.d(TAG, "2 transX=" + transX)
            }
            LogUtils.d(
                TAG,
                "viewHeightReal = $viewHeightReal,height = ${this@TouchView.height},property[1] = ${property[1]}"
            )
            if (viewHeightReal < property[1]) {
                // 当缩放后的View高度 小于父布局时，则y轴平移距离重置
                transY = 0f
                LogUtils.i(TAG, "3 transY=0.0")
            } else {
                val maxTranslationY =
                    (viewHeightReal - this@TouchView.height / this@TouchView.scaleHeight) / 2
                transY = when {
                    transY > maxTranslationY -> maxTranslationY
                    transY < -maxTranslationY -> -maxTranslationY
                    else -> transY
                }
                LogUtils.d(TAG, "4 transY=" + transY)
                LogUtils.d(TAG, "4 maxTranslationY=$maxTranslationY")
            }
            this@TouchView.translationX = transX
            this@TouchView.translationY = transY
            LogUtils.d(TAG, "move translationY=" + this@TouchView.translationY)
        })

    }

    /**
     * Parent size inside its padding, or 0,0 when the view has no parent yet.
     */
    private fun getParentProperty(): IntArray {
        val parent = parent as ViewGroup?
        return if (parent == null) {
            intArrayOf(0, 0)
        } else {
            intArrayOf(
                parent.width - parent.paddingLeft - parent.paddingRight,
                parent.height - parent.paddingTop - parent.paddingBottom
            )
        }
    }


    // 使用协程的suspendCancellableCoroutine来获取父视图属性
    internal suspend fun awaitParentPropertyAfterNextLayout():IntArray {
        return suspendCancellableCoroutine { cont ->
            // 检查父视图尺寸是否有效
            val property = getParentProperty()
            if (property[0] != 0 && property[1] != 0) {
                // 如果已经满足条件，立即返回
                cont.resume(property)
            } else {
                // 创建OnLayoutChangeListener
                val listener = object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // 布局完成后，获取最新的属性值
                        removeOnLayoutChangeListener(this)
                        cont.resume(getParentProperty())
                    }
                }

                // 监听取消事件，用于移除监听器
                cont.invokeOnCancellation {
                    removeOnLayoutChangeListener(listener)
                }
                // 添加布局变化监听器
                addOnLayoutChangeListener(listener)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setRotate(rotate: Float) {
        // checkScale adjusts realWidth/realHeight synchronously before adaptScale runs in the
        // coroutine and reads them.
        checkScale(rotate)
        rxLifeScope.launchWithCatch({
            // 等下一次布局完成后获取数据
            adaptScale(rotate)
            // Translation is clamped again only when a scale factor is above 4.
            if(scaleWidth>4.0f||scaleHeight>4.0f){
                resetTranslation()
            }
        })
    }

     /**
      * Only 0, 90, 270 and 360 are handled, and only when a scale factor is above 4. Turning to 90
      * or 270 divides the real size and turning back to 0 or 360 multiplies it. Example:
      * scaleWidth 5 turns a realWidth of 1000 into 200 at 90. Other angles such as 180 change
      * nothing.
      */
     fun checkScale(rotate: Float){
        if(rotate==90f||rotate==270f){
            if(scaleWidth>4.0f||scaleHeight>4.0f){
                realHeight=(realHeight/scaleHeight).toInt()
                realWidth=(realWidth/scaleWidth).toInt()
            }

        }else if(rotate==0f||rotate==360f){
            if(scaleWidth>4.0f||scaleHeight>4.0f){
                realHeight=(realHeight*scaleHeight).toInt()
                realWidth=(realWidth*scaleWidth).toInt()
            }
        }
    }

    fun setOpenPenState(state:Boolean){
        isOpenPen=state
    }

    fun setCustomViewState(state:Boolean){
        isOpenCustomView=state
    }

    /**
     * Sets the rotation, then restores the previous transform or uses defaults. For 90 or 270 with
     * a known page size, it then fits the swapped page into the parent. Default offset example:
     * realWidth 1000, scaleWidth 2 gives 500 - 250 = 250, and a scaleWidth of 1 gives 0. realWidth
     * / 2 is integer division.
     */
    private suspend fun adaptScale(rotate:Float){
        rotation=rotate
        LogUtils.dTag(TAG, "rotation = $rotation ")
        lastViewProperties?.let {
            scaleX = it.scaleX
            scaleY = it.scaleY
            translationX = it.translationX
            val viewHeightReal = (height * scaleX).toInt()
            LogUtils.dTag(
                TAG,
                "adaptScale LasttranslationX = " + it.translationX.toString() + ",LasttranslationY =  " + it.translationY
            )
            val maxTranslationY = (viewHeightReal - this.height / this.scaleHeight) / 2
            // maxTranslationY shifts the view down by half its extra scaled height, which puts the
            // scaled top edge where the unscaled top was.
            translationY = if (needResetTop) maxTranslationY else it.translationY
            LogUtils.dTag(TAG, "adaptScale scaleX = $scaleX,height =  $height scaleHeight = $scaleHeight")
            LogUtils.dTag(
                TAG,
                " adaptScale translationX = ${translationX},viewHeightReal =  $viewHeightReal translationY = $translationY"
            )
        }
        ?:let{
            scaleX=1f
            scaleY=1f
            translationX =  0f +realWidth / 2- (realWidth / scaleWidth / 2)
            translationY = 0F + realHeight / 2 - (realHeight / scaleHeight / 2)
        }
        // 0 and 180 keep the page's width and height, so no fit is needed.
        if (rotation % 180 == 0F) {
            return
        }

        // Turned a quarter, the page's width on screen is its stored height.
        val pageWidth = realHeight
        val pageHeight = realWidth

        LogUtils.dTag("hqq", " w = $pageWidth h = $pageHeight")
        if (pageWidth == 0 || pageHeight == 0) {
            return
        }
        val property = awaitParentPropertyAfterNextLayout()
        val wRatio = property[0].toFloat() / (pageWidth)
        val hRatio = property[1].toFloat() / (pageHeight)
        // Scale factor that fits the whole page on both axes. Example: parent 1080x1920 and
        // rotated page 1500x1000 give min(0.72, 1.92) = 0.72.
        scaleX = Math.min(wRatio, hRatio)
        scaleY = Math.min(wRatio, hRatio)

        // A stored transform wins over the computed fit.
        lastViewProperties?.let {
            scaleX = it.scaleX
            scaleY = it.scaleY
        }

        LogUtils.dTag("hqq", "wRatio = $wRatio hRatio $hRatio scale = $scaleX")
    }


    /**
     * Fits a width x height image into the parent, keeping its aspect ratio. An image narrower
     * than the parent in proportion fills the parent's height, and any other image fills its
     * width. Example with a 1080x1920 parent (pageScale 0.5625): an 800x2000 image (0.4) becomes
     * 768x1920, and a 2000x1000 image (2.0) becomes 1080x540.
     */
    internal fun resizeImageView(width:Int,height:Int,rotate:Float,delay:Boolean=true){
        rxLifeScope.launchWithCatch({
            scaleWidth=1f
            scaleHeight=1f
            // 等下一次布局完成后获取数据
            val property = awaitParentPropertyAfterNextLayout()
            LogUtils.iTag(TAG, "property[0] = ${property[0]},property[1]${property[1]}")
            val imgScale = width.toFloat() / height
            val pageScale = property[0].toFloat() / property[1]

            if (pageScale < 1) {
                run {
                    if (imgScale < pageScale) {

                        if(useDefaultScale){
                            if((height/property[1])>4){
                                scaleHeight=4f
                            }else{
                                val scaleHeightTemp=(1.0/imgScale*pageScale).toFloat()
                                val tempScale = min(pageScale + imgScale,4.0f)
                                if(scaleHeightTemp>4.0f){
                                    scaleHeight=scaleHeightTemp*0.9f
                                }else{
                                    if(tempScale<1){
                                        scaleHeight =max(scaleHeightTemp,tempScale)*0.9f
                                    }else{
                                        scaleHeight =min(scaleHeightTemp,tempScale)*0.9f
                                    }

                                }
                            }
                        }

                        if(scaleHeight<0.9f){
                            scaleHeight=1.0f
                        }
                        scaleHeight=1.0f
                        // Fills the height and derives the width from the image ratio, truncating
                        // to whole pixels.
                        realHeight = (property[1] * scaleHeight).toInt()
                        realWidth = ((property[1] * imgScale).toInt()*scaleHeight).toInt()
                    } else {
                        if(useDefaultScale && (width/property[0])>4){
                            scaleWidth=4f
                        }
                        scaleWidth= 1f
                        // Fills the width and derives the height by dividing by the image ratio.
                        realWidth = (property[0] * scaleWidth).toInt()
                        realHeight = ((property[0] / imgScale).toInt()*scaleWidth).toInt()
                    }
                }
            } else {
                run {
                    if (imgScale < pageScale) {

                        if(useDefaultScale){
                            if((height/property[1])>4){
                                scaleHeight=4f
                            }else{
                                val scaleHeightTemp=(1.0/imgScale*pageScale).toFloat()
                                val tempScale = min(pageScale + imgScale,4.0f)
                                if(scaleHeightTemp>4.0f){
                                    scaleHeight=scaleHeightTemp*0.9f
                                }else{
                                    scaleHeight =min(scaleHeightTemp,tempScale)*0.9f
                                }
                            }
                        }
                        scaleHeight=1.0f
                        realHeight = (property[1] * scaleHeight).toInt()
                        realWidth = ((property[1] * imgScale).toInt()*scaleHeight).toInt()

                    } else {
                        if(useDefaultScale && (width/property[0])>4){
                            scaleWidth=4f
                        }
                        scaleWidth=1f
                        realWidth = (property[0] * scaleWidth).toInt()
                        realHeight = ((property[0] / imgScale).toInt()*scaleWidth).toInt()
                    }
                }
            }
            LogUtils.iTag(TAG,"realWidth = $realWidth realHeight = $realHeight")
            LogUtils.iTag(TAG, "width = $width height = $height")
            if(delay){
                // An optional 20 ms pause before the layout change; setImage passes its delay flag
                // through here.
                delay(20)
            }
            // The order matters: the new size is applied first, and adaptScale then reads
            // realWidth/realHeight. Next the scores are placed at the new size, then the paint
            // view is sized, and loadOver fires only after all of that.
            updateLayoutParams(realWidth, realHeight)
            adaptScale(rotate)
            if(customTextViewList.size>0){
                // Score views built by setProcedureList are attached here if not yet in the layout,
                // positioned from their stored fractions.
                customTextViewList.forEach {
                    // Score views built by setProcedureList have no parent yet, so they are
                    // attached here; ones already attached are only moved.
                    if (it.parent == null) {
                        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
                    }
                    it.apply {
                        x = realWidth * getx() - dpToPx(context, 65f) / 2
                        y = realHeight * gety() - dpToPx(context, 65f) / 2
                    }
                }
            }
            mPaintView.setRealWithAndHeight(realWidth, realHeight)
            listener?.loadOver()
        }, {
            it.show()
        })
    }

    /**
     * A fixed page size marks the image ready at once and turns off bitmap-based resizing for
     * later setImage calls. resizeImageView then replaces realWidth/realHeight with the size
     * fitted to the parent, using only the given ratio.
     */
    fun setPageSize(width:Int, height:Int){
        resize=false
        pageSize=AppConfig.Size(width,height)
        realWidth=width
        realHeight=height
        imageReady=true
        LogUtils.eTag(TAG, "setPageSize width= $width height = $height")
        resizeImageView(width, height,0f)
    }

    /**
     * Polls every 500 ms for a ready image with a non-zero size. Returns true once it is ready,
     * false if the loop ends because the coroutine is inactive, and null when the timeout expires.
     * With 1200 ms the checks run at about 0, 500 and 1000 ms before null is returned.
     */
    suspend fun awaitTouchViewImageLoaded(timeMillis:Long):Boolean?{

        return withTimeoutOrNull(timeMillis) {
            while (isActive) {
                if (imageReady && realWidth!=0 && realHeight!=0) {
                    return@withTimeoutOrNull true // 如果条件满足，返回 true
                }
                delay(500)
            }
            false // 如果循环因为任何原因提前结束，返回 false
        }
    }





    /**
     * Removes only the right/wrong markers added by setImgViewList and leaves the scores and the
     * paint view in place.
     */
    fun clearCorrectImageView() {
        if (corretImageview.isNotEmpty()) {
            corretImageview.forEach {
                removeView(it)
            }
            corretImageview.clear()
        }
    }

    /**
     * Each entry is "flag,left,top", for example "true,120,45". A flag of "true" in any case shows
     * the right icon and anything else the wrong icon, in a 20 dp square placed at those pixel
     * margins. Fewer than three parts, or margins that are not integers, throw.
     */
    fun setImgViewList(imgList: List<String>) {
        clearCorrectImageView()
        val iterator = imgList.iterator()
        while (iterator.hasNext()) {
            val imgRes = iterator.next()
            val imageView = ImageView(context)
            val params = LayoutParams(R.dimen.dp_20.dpOf(), R.dimen.dp_20.dpOf())
            val dto = imgRes.split(",")
            if (dto[0].toBoolean()) {
                imageView.setBackgroundResource(R.mipmap.icon_right)
            } else {
                imageView.setBackgroundResource(R.mipmap.icon_error)
            }
            params.leftMargin = dto[1].toInt()
            params.topMargin = dto[2].toInt()
            corretImageview.add(imageView)
            addView(imageView, params)
        }
    }

    @SuppressLint("CheckResult")
    fun setImage(
        url: String,
        key: String,
        rotate: Float,
        origin: Boolean = false,
        delay:Boolean=true,
        limit: Int = 2248,
        customTextViewModelList:List<CustomTextViewModel>?=emptyList(),
        onError:((String)->Unit)?=null
    ) {
        LogUtils.dTag("hqq", "url = $url rotate=$rotate")
        rotate2=rotate
        delay2=delay
        // Nothing is started once the hosting activity is destroyed.
        if (activityDestroyed()) {
            return
        }
        // An empty URL hides the image and loads nothing; the previous scores and size are kept.
        if (TextUtils.isEmpty(url)) {
            img.gone()
            return
        } else {
            img.visible()
        }
        // Without a fixed page size the view counts as not ready until the bitmap arrives; with
        // one, the bitmap's size is ignored.
        if(pageSize==null){
            imageReady=false
        }else{
            resize=false
        }

        // The key becomes Glide's cache signature, so the same URL with a different key is fetched
        // again rather than served from cache.
        val signature = ObjectKey(key)
        val builder = Glide.with(context)
            .asBitmap()
            .load(url)
            .signature(signature)
        (if (origin) {
            // origin asks Glide for the full-size bitmap instead of one sized to the target.
            builder.override(Target.SIZE_ORIGINAL)
        } else {
            builder
        }).apply(
            RequestOptions()
                .placeholder(R.mipmap.bg_loading)
                .error(R.mipmap.bg_failed)
                .transform(LongPictureTransform(limit))
        ).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap?>,
                isFirstResource: Boolean
            ): Boolean {
                LogUtils.eTag("TouchView", "加载图片出错 url= $url key = $key message=${e?.message}")
                onError?.invoke("加载图片出错")
                // Returning false lets Glide still show the error image in the target.
                return false
            }

            // Marks the image ready and replaces the scores with the supplied models, which are
            // built but not attached yet. Then it resizes from the bitmap, or attaches the scores
            // using the parent size or the fixed page size. A null model list is treated as empty.
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap?>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                imageReady=true
                // Scores are created before resizing so they are attached and positioned from the
                // new real size.
                removeAllCustomScore()
                setProcedureList(customTextViewModelList?: emptyList())
                if(resize){
                    resizeImageView(resource.width, resource.height,rotate2,delay2)
                }else {
                    if(pageSize==null){
                        rxLifeScope.launchWithCatch({
                            // 等下一次布局完成后获取数据
                            val property = awaitParentPropertyAfterNextLayout()
                            // Without resizing or a fixed size, the page takes up the parent's
                            // whole content area.
                            realWidth=property[0]
                            realHeight=property[1]
                            attachScoreViews()
                        })
                    } else {
                        attachScoreViews()
                    }
                }
                // false lets Glide go on and deliver the bitmap into the target.
                return false


            }
        }).into(RetryBitmapTarget(img, url))
    }

    fun setSourceStr(str: String) {
        sourceStr=str
    }

    /**
     * Attaches any detached score view and centres each one on its stored fraction of the current
     * real size.
     */
    private fun attachScoreViews() {
        customTextViewList.forEach {
            if (it.parent == null) {
                addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            it.x = realWidth * it.getx() - dpToPx(context, 65f) / 2
            it.y = realHeight * it.gety() - dpToPx(context, 65f) / 2
        }
    }

    /**
     * Builds score views from saved models, keeping their ids, scores, fractions and signs. The
     * views are only added to the list, so the caller must attach them, as resizeImageView,
     * attachScoreViews and reSetCustomScore do.
     */
    internal fun setProcedureList(procedurelist: List<CustomTextViewModel>) {
        procedurelist.forEach { item ->
            val scoreCustomTextView = ScoreCustomTextView(context,item.id)
            scoreCustomTextView.setParames(
                item.score,
                item.x,
                item.y,
                item.isScoreAdd
            )

            // 设置关闭点击事件
            scoreCustomTextView.setOnCloseClickListener {
                removeView(scoreCustomTextView)
                customTextViewList.remove(scoreCustomTextView)
                onAddCustomViewListener?.onRemoveSuccess(scoreCustomTextView.getUUId(), scoreCustomTextView.score, scoreCustomTextView.realIsScoreAdd)
            }
            customTextViewList.add(scoreCustomTextView)
        }
    }

    /**
     * 删除最后一个分数项
     */
    fun removeLastScore() {
        if (isOpenCustomView) {
            removeView(customTextViewList.lastOrNull())
            if(customTextViewList.isNotEmpty()) {
                customTextViewList.removeAt(customTextViewList.size - 1)
            }
        }
    }

    /**
     * Removes every score view without notifying the listener.
     */
    fun removeAllCustomScore(){
        customTextViewList.forEach {
            removeView(it)
        }
        customTextViewList.clear()
    }

    /**
     * Always clears the scores, but rebuilds them from the models only in score mode. Here the
     * views are added without explicit LayoutParams, unlike the other attach paths, which pass
     * MATCH_PARENT.
     */
    fun reSetCustomScore(procedurelist: List<CustomTextViewModel>) {
        removeAllCustomScore()
        if (isOpenCustomView) {
            setProcedureList(procedurelist)
            customTextViewList.forEach { item ->
                item.apply {
                    x = realWidth * item.getx() - dpToPx(context, 65f) / 2
                    y = realHeight * item.gety() - dpToPx(context, 65f) / 2
                }
                addView(item)

            }
        }
        invalidate()
    }

    /**
     * Only whether the header contains "+" matters, when a tap creates a score.
     */
    fun updateCustomHeader(header:String){
        this.customHeader=header
    }



    /**
     * Read on every pinch move, so a change applies to the next gesture step.
     */
    fun setMaxZOOM(zoom: Float=3.0f){
        MAX_ZOOM=zoom
    }

    fun setMinZOOM(zoom: Float=1.0f){
        MIN_ZOOM=zoom
    }

    /**
     * Read only inside resizeImageView, so it must be set before the image loads to make a
     * difference.
     */
    fun setUseDefaultScale(isUse:Boolean=false){
        useDefaultScale=isUse
    }

    private var onAddCustomViewListener: OnAddCustomViewListener?=null

    fun setAddCustomViewListener(onAddCustomViewListener: OnAddCustomViewListener?){
        this.onAddCustomViewListener=onAddCustomViewListener
    }

    /**
     * Draws this view at its laid-out size into an RGB_565 bitmap filled with a solid colour
     * first. draw() leaves out the view's own scale and translation. The score views are hidden
     * while drawing, so the export contains the image, the strokes and the markers but no scores.
     */
    fun loadBitmap():Bitmap{
        val bmp = BitmapUtils.getBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmp)
        canvas.drawColor(-0x1)
        val hiddenViews = hideScoreCustomTextViews()
        draw(canvas)
        restoreScoreCustomTextViews(hiddenViews)
        return bmp
    }

    /**
     * Returns the views it hid, so only those are shown again afterwards.
     */
    private fun hideScoreCustomTextViews(): MutableList<ScoreCustomTextView> {
        val hiddenViews = mutableListOf<ScoreCustomTextView>()
        customTextViewList.forEach { view ->
            if (view is ScoreCustomTextView) {
                view.visibility = GONE
                hiddenViews.add(view)
            }
        }
        return hiddenViews
    }

    private fun restoreScoreCustomTextViews(hiddenViews: List<ScoreCustomTextView>) {
        // Each hidden view is set back to VISIBLE, whatever its visibility was before the export.
        hiddenViews.forEach { view ->
            view.visibility = VISIBLE
        }
    }
}
