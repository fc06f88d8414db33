package com.brasavia.pptAssistant.resourcelib.x5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.brasavia.pptAssistant.databinding.ActivityX5FileReaderBinding
import com.drabelia.mkbase.http.MkFileHelper
import com.drabelia.mkbase.utils.FileOpenUtil
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.tencent.smtt.sdk.TbsReaderView
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * 使用腾讯 X5 的 TbsReaderView 预览 office / pdf / txt 文件。
 * 远程文件先下载到缓存目录，再打开本地副本。
 */
class X5FileReaderActivity : AppCompatActivity() {

  companion object {
    private const val TAG = "X5FileReaderActivity"
    private const val KEY_PATH = "path"
    private const val KEY_IS_LOCAL = "isLocal"

    @JvmStatic
    fun start(context: Context, path: String, isLocal: Boolean) {
      val intent = Intent(context, X5FileReaderActivity::class.java)
      intent.putExtra(KEY_PATH, path)
      intent.putExtra(KEY_IS_LOCAL, isLocal)
      if (context !is android.app.Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      context.startActivity(intent)
    }
  }

  private lateinit var binding: ActivityX5FileReaderBinding
  private var readerView: TbsReaderView? = null
  private var localPath: String? = null
  private var disposable: Disposable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityX5FileReaderBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val path = intent.getStringExtra(KEY_PATH)
    if (path.isNullOrEmpty()) {
      ToastUtil.showToast("文件路径为空")
      finish()
      return
    }
    binding.tvOpenWithSystem.setOnClickListener {
      val file = localPath
      if (file != null) {
        FileOpenUtil.safeOpenFileWithSystem(this, file)
      } else {
        ToastUtil.showToast("文件下载中，请稍后")
      }
    }
    if (intent.getBooleanExtra(KEY_IS_LOCAL, true)) {
      openLocal(path)
    } else {
      val target = File(externalCacheDir ?: cacheDir, "x5reader/" + FileUtils.getFileName(path))
      target.parentFile?.mkdirs()
      disposable = MkFileHelper.downloadToPathRx(path, target.absolutePath)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe({ openLocal(it) }, {
          LogUtils.eTag(TAG, "下载失败 $path ${it.message}")
          ToastUtil.showToast("文件下载失败")
        })
    }
  }

  private fun openLocal(path: String) {
    localPath = path
    // The TBS SDK in the build has no file reader (its TbsReaderView throws IllegalAccessError):
    // the downloaded copy then goes to the system app.
    val reader = try {
      TbsReaderView(this) { _, _, _ -> }
    } catch (e: IllegalAccessError) {
      LogUtils.eTag(TAG, "X5 无法打开 $path，改用系统应用")
      FileOpenUtil.safeOpenFileWithSystem(this, path)
      return
    }
    readerView = reader
    binding.rlRoot.addView(
      reader, 0, RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
      )
    )
    val tempDir = File(cacheDir, "TbsReaderTemp")
    tempDir.mkdirs()
    val bundle = Bundle()
    bundle.putString(TbsReaderView.KEY_FILE_PATH, path)
    bundle.putString(TbsReaderView.KEY_TEMP_PATH, tempDir.absolutePath)
    if (reader.preOpen(FileUtils.getFileExtension(path), false)) {
      reader.openFile(bundle)
    } else {
      LogUtils.eTag(TAG, "X5 无法打开 $path，改用系统应用")
      FileOpenUtil.safeOpenFileWithSystem(this, path)
    }
  }

  override fun onDestroy() {
    disposable?.dispose()
    readerView?.onStop()
    super.onDestroy()
  }
}
