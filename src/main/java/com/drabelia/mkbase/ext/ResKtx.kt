/*
 * Turns resource ids, colour strings, theme attributes and dp values into usable values. Every
 * lookup except the attribute overload uses the application context, so it resolves against the
 * app's configuration and theme rather than any Activity's. Each Int, String and Float extension
 * forwards to the top-level function of the same name and returns the same result.
 */
package com.drabelia.mkbase.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.drabelia.mkbase.utils.Utils

/**
 * 资源读取，全部通过 Application 读取。
 * Java 里以 ResKtxKt.xxx 调用；扩展写法（R.color.xxx.colorOf()）另起 JvmName，避免与同名顶层函数签名冲突。
 */

/**
 * 颜色资源转颜色值
 */
@ColorInt
fun colorOf(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

/**
 * "#RRGGBB" / "#AARRGGBB" 转颜色值，格式不对时抛 IllegalArgumentException
 */
@ColorInt
fun colorOf(color: String): Int = Color.parseColor(color)

/**
 * 读取主题属性里的颜色，如 R.attr.colorPrimary
 */
@ColorInt
fun colorOf(context: Context, @AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // resolveRefs set to true follows chains of attribute references down to the final value.
    context.theme.resolveAttribute(attr, typedValue, true)
    // 属性指向颜色资源时读资源，否则属性本身就是颜色值
    return if (typedValue.resourceId != 0) {
        ContextCompat.getColor(context, typedValue.resourceId)
    } else {
        typedValue.data
    }
}

/**
 * The explicit argument means only the top-level colorOf(Int) fits this call, not this extension.
 */
@JvmName("colorOfRes")
@ColorInt
fun Int.colorOf(): Int = colorOf(this)

@JvmName("colorOfString")
@ColorInt
fun String.colorOf(): Int = colorOf(this)

/**
 * 尺寸资源转像素
 */
fun dpOf(@DimenRes id: Int): Int = Utils.getApp().resources.getDimensionPixelSize(id)

/**
 * dp 数值转像素
 */
fun dpOf(dp: Float): Int =
    (dp * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

/**
 * The receiver is a dimension resource id, not a dp count. 16.dpOf() looks up resource 16, while
 * 16f.dpOf() converts 16 dp.
 */
@JvmName("dpOfRes")
fun Int.dpOf(): Int = dpOf(this)

/**
 * Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 10f at density
 * 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
 */
@JvmName("dpOfValue")
fun Float.dpOf(): Int = dpOf(this)

fun drawableOf(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)

@JvmName("drawableOfRes")
fun Int.drawableOf(): Drawable? = drawableOf(this)

fun stringOf(@StringRes id: Int, vararg formatArgs: Any?): String =
    // 没有格式参数时不走 format，字符串里的 % 原样保留
    if (formatArgs.isEmpty()) Utils.getApp().getString(id) else Utils.getApp().getString(id, *formatArgs)

/**
 * The package-qualified name picks the top-level function. Unqualified, the call could match this
 * extension itself through its vararg.
 */
@JvmName("stringOfRes")
fun Int.stringOf(vararg formatArgs: Any?): String = com.drabelia.mkbase.ext.stringOf(this, *formatArgs)

fun boolOf(@BoolRes id: Int): Boolean = Utils.getApp().resources.getBoolean(id)

@JvmName("boolOfRes")
fun Int.boolOf(): Boolean = boolOf(this)

/**
 * 纯色圆角背景，可带描边
 * @param solidColor 填充色
 * @param radius 圆角（像素）
 * @param strokeWidth 描边宽度（像素），0 为不描边
 * @param strokeColor 描边颜色
 */
fun getDrawable(
    @ColorInt solidColor: Int,
    radius: Int = 0,
    strokeWidth: Int = 0,
    @ColorInt strokeColor: Int = Color.TRANSPARENT
): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(solidColor)
    // One radius for all four corners; 0 gives square corners.
    cornerRadius = radius.toFloat()
    // A strokeWidth of zero or less sets no stroke, so strokeColor is then ignored.
    if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
}
