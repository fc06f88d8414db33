package com.brasavia.pptAssistant.main

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasavia.common.view.BottomSelectDialog
import com.brasavia.common.view.BottomSelectDialog.DialogItemBean
import com.brasavia.common.view.CommonHeaderView
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.utils.QrCodeUtil
import com.github.piasy.biv.loader.ImageLoader
import com.github.piasy.biv.view.BigImageView
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.utils.BitmapUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.rxjava.rxlife.life
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Shows one of several bundled help images in a BigImageView, picked by the INTENT_PIC_TYPE extra.
 * Only the connect-help type adds a long-press dialog that reads a QR code from the screen and
 * opens the decoded text as a link.
 */
class LongPicActivity : BaseActivity(R.layout.activity_connect_help), View.OnClickListener {

    private var image: BigImageView? = null
    private var tv_to_use: TextView? = null
    private var mCommonHeaderView: CommonHeaderView? = null

    private var mBottomSelectDialog: BottomSelectDialog? = null

    /**
     * Holds the current QR scan subscription. isRunning checks it so repeated taps do not start
     * overlapping scans.
     */
    private var disposable: Disposable? = null

    companion object {
        const val INTENT_PIC_TYPE = "INTENT_PIC_TYPE"
        const val TYPE_CONNECT_HELP = 0
        const val TYPE_CUSTOM_PHOTO_HELP = 1
        const val TYPE_CUSTOM_WRONG_HELP = 2
        const val TYPE_PAPER_PEN_HELP = 3

        /**
         * showType should be one of the TYPE_ constants. Any other value matches no branch in
         * initView, so no title or image is set.
         */
        @JvmStatic
        fun start(context: Context, showType: Int) {
            val intent = Intent(context, LongPicActivity::class.java)
            intent.putExtra(INTENT_PIC_TYPE, showType)
            context.startActivity(intent)
        }
    }

    private fun bindView() {
        image = findViewById(R.id.image)
        tv_to_use = findViewById(R.id.tv_to_use)
        mCommonHeaderView = findViewById(R.id.mCommonHeaderView)
    }

    override fun initView() {
        bindView()

        findViewById<View>(R.id.iv_back).setOnClickListener(this)
        // Only onSuccess acts. It turns off zoom on the inner ssiv view once the image file has
        // loaded, so the long picture stays at its fitted scale.
        image!!.setImageLoaderCallback(object : ImageLoader.Callback {
            override fun onCacheMiss(imageType: Int, image: File) {}
            override fun onStart() {}
            override fun onProgress(progress: Int) {}
            override fun onSuccess(image: File) {
                this@LongPicActivity.image!!.ssiv.isZoomEnabled = false
            }

            override fun onFail(error: Exception) {}
            override fun onCacheHit(imageType: Int, image: File) {}
            override fun onFinish() {}
        })

        // A missing extra falls back to TYPE_CONNECT_HELP. There is no else branch, so unknown
        // values leave the screen empty.
        when (intent.getIntExtra(INTENT_PIC_TYPE, TYPE_CONNECT_HELP)) {
            // The bottom button keeps its layout text here, and the paper-pen branch relabels it.
            // Only this branch registers the long-press scan dialog.
            TYPE_CONNECT_HELP -> {
                tv_to_use!!.setOnClickListener(this)
                tv_to_use!!.visible()
                image!!.setOnLongClickListener {
                    showBottomDialog()
                    true
                }
                mCommonHeaderView!!.setTitle("连接提示")
                image!!.showImage(resourceIdToUri(this, R.mipmap.pic_connect_help))
            }

            TYPE_CUSTOM_PHOTO_HELP -> {
                mCommonHeaderView!!.setTitle("作答拍照详情")
                image!!.showImage(resourceIdToUri(this, R.mipmap.pic_custom_photo_help))
            }

            TYPE_CUSTOM_WRONG_HELP -> {
                mCommonHeaderView!!.setTitle("错题反馈详情")
                image!!.showImage(resourceIdToUri(this, R.mipmap.pic_custom_wrong_help))
            }

            TYPE_PAPER_PEN_HELP -> {
                tv_to_use!!.text = "我知道了"
                tv_to_use!!.setOnClickListener(this)
                tv_to_use!!.visible()
                mCommonHeaderView!!.setTitle("使用教程")
                image!!.showImage(resourceIdToUri(this, R.mipmap.paper_shiyongjiaocheng))
            }
        }
    }

    private fun resourceIdToUri(context: Context, resourceId: Int): Uri {
        return Uri.parse((ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName) + "/" + resourceId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The back icon and the bottom button both just close the screen.
            R.id.iv_back, R.id.tv_to_use -> finish()
        }
    }


    /**
     * 显示底部弹窗
     */
    private fun showBottomDialog() {
        // The dialog is built once on first long press and reused afterwards.
        if (mBottomSelectDialog == null) {
            val list = mutableListOf<DialogItemBean>()
            list.add(DialogItemBean(R.string.dialog_scan_qrcode))
            mBottomSelectDialog = BottomSelectDialog(this, { position: Int, _: String? ->
                when (position) {
                    // Position 0 is the single item added above, the scan entry.
                    0 -> {
                        //识别二维码
                        if (!isRunning(disposable)) {
                            // scanQrCode returns null when the decor view is not a ViewGroup; then
                            // nothing is subscribed and disposable becomes null. life(this) binds
                            // the subscription to this activity's lifecycle.
                            disposable = scanQrCode(this)?.life(this)
                                ?.subscribe({
                                    // An empty string means the decoder found nothing, because the
                                    // map step turns a null result into "".
                                    if (it.isEmpty()) {
                                        ToastUtil.showToast("未识别到图中二维码")
                                    } else {
                                        joinQQGroup(this, it)
                                        LogUtils.i("识别到二维码 $it")
                                    }
                                }, {
                                    // A decoding error shows the same message as an empty result.
                                    ToastUtil.showToast("未识别到图中二维码")
                                })
                        }
                    }
                }
            }, list)
        }
        // If the dialog is already on screen, it is dismissed and shown again rather than stacked.
        if (mBottomSelectDialog!!.isShowing) {
            mBottomSelectDialog!!.dismiss()
        }
        mBottomSelectDialog!!.show()
    }

    /**
     * 跳转qq加群
     *
     * @param url 跳转地址
     */
    fun joinQQGroup(context: Context, url: String?): Boolean {
        // A null or empty url returns false without launching anything.
        if (TextUtils.isEmpty(url)) return false
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // BROWSABLE plus DEFAULT lets activities that accept links opened from a browser resolve
        // this VIEW intent.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse(url)
        // startActivity throws when no activity can handle the URI. That case is caught, a toast
        // is shown, and the method returns false.
        return try {
            context.startActivity(intent)
            true
        } catch (e: java.lang.Exception) {
            ToastUtil.showToast("QQ打开失败")
            false
        }
    }

    /**
     * 扫描二维码
     */
    private fun scanQrCode(activity: Activity): Observable<String>? {
        var observable: Observable<String>? = null
        // Captures the whole window, including the displayed help image, as the bitmap to decode.
        val view = activity.window.decorView
        // The bitmap is taken on the calling (main) thread, before any scheduler switch.
        val bitmap = BitmapUtils.loadViewBitmap(view)
        if (view is ViewGroup) {
            // Decoding runs on the io scheduler, and the result is delivered back on the main
            // thread for the toast or intent.
            observable = Observable.just(bitmap)
                .observeOn(Schedulers.io())
                .map {
                    QrCodeUtil.scanImage(it) ?: ""
                }
                .observeOn(AndroidSchedulers.mainThread())
        }
        return observable
    }
}
