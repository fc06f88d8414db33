/*
 * Shows a student's one-to-one chat with a teacher whose id and names come from the arguments
 * built by newInstance. History loads in pages through the adapter's up-fetch, with older pages
 * placed at the top, and an EventBus message from the same sender fetches only items with ids
 * above the last one shown. Text, recorded audio and picked photos go to InteractiveDataManager,
 * whose listener callbacks let the fragment add the item, drive its progress ring or error icon,
 * and save uploaded media. PanelSwitchHelper moves between the keyboard and the audio panel, and
 * the list's unfilled height is fed into its scroll measurer.
 */
package com.brasavia.lib_schoolmessage.chat

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasavia.common.audio.play.AudioPlayManager
import com.brasavia.common.audio.play.AudioSensorBinder
import com.brasavia.common.audio.record.AudioCoverDialog
import com.brasavia.common.audio.record.AudioRecordView
import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.config.DirManager
import com.brasavia.common.school.SchoolConfigHelper
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.NetworkUtil
import com.brasavia.common.view.CircleProgressView
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.common.view.pop.ContextPopup
import com.brasavia.common.view.pop.PopBean
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.chat.adapter.InteractiveChatAdapter
import com.brasavia.lib_schoolmessage.chat.model.InteractiveItemModel
import com.brasavia.lib_schoolmessage.chat.utils.InteractiveDataManager
import com.brasavia.lib_schoolmessage.constant.MessageWebPath
import com.brasavia.lib_schoolmessage.databinding.FragmentInteractiveChatBinding
import com.brasavia.lib_schoolmessage.push.MessageEvent
import com.brasavia.lib_schoolmessage.push.RefreshDataMsg
import com.brasavia.video.SimpleVideoPlayActivity
import com.effective.android.panel.PanelSwitchHelper
import com.hi.dhl.binding.viewbind
import com.renmenex.mango.ImageBrowseActivity
import com.renmenex.mango.model.MangoConfigModel
import com.renmenex.mango.model.MultiplexImage
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.camera.ImageRequest
import com.drabelia.mkbase.camera.PhotoController
import com.drabelia.mkbase.ext.changeVisible
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.selectionActionLimit
import com.drabelia.mkbase.ext.visible
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.DebounceUtils
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.CommonDialog
import com.rxjava.rxlife.life
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import razerdp.basepopup.BasePopupWindow

/**
 * Handles clicks for the header, send and add buttons itself. It registers with
 * InteractiveDataManager at the end of initView and calls unRegisteredListener in onDestroyView,
 * so upload callbacks are tied to the view's lifetime.
 */
class InteractiveChatFragment : BaseFragment(R.layout.fragment_interactive_chat), View.OnClickListener,
  InteractiveDataManager.OnInteractiveUploadListener {

  companion object {
    private const val TAG = "InteractiveChatFragment"

    /**
     * The keys written here must match the ones read by the lazy properties and by initView, or
     * those fall back to an empty string or false.
     */
    fun newInstance(
      teaId: String,
      teaName: String,
      teaRealName: String,
      isProhibit: Boolean,
      isBlackList: Boolean
    ): InteractiveChatFragment {
      val bundle = Bundle().apply {
        putString("KEY_TEA_ID", teaId)
        putString("KEY_TEA_NAME", teaName)
        putString("KEY_TEA_REAL_NAME", teaRealName)
        putBoolean("KEY_IS_PROHIBIT", isProhibit)
        putBoolean("KEY_STU_IN_BLACK", isBlackList)
      }
      return InteractiveChatFragment().apply {
        arguments = bundle
      }
    }
  }

  private val binding: FragmentInteractiveChatBinding by viewbind()
  /**
   * Read on first use. A missing or non-String value becomes an empty string, which is then sent
   * as the teaId request parameter and passed to save.
   */
  private val teaId: String by lazy { arguments?.get("KEY_TEA_ID") as? String ?: "" }
  private val teaRealName: String by lazy { arguments?.get("KEY_TEA_REAL_NAME") as? String ?: "" }
  private val teaName: String by lazy { arguments?.get("KEY_TEA_NAME") as? String ?: "" }
  private val isBlackList: Boolean by lazy { arguments?.get("KEY_STU_IN_BLACK") as? Boolean ?: false }
  private lateinit var mHelper: PanelSwitchHelper
  /**
   * Starts from the argument in initView, but checkLastProhibitState overwrites it from the last
   * item after each new-message fetch.
   */
  private var isProhibit = false
  /**
   * Page size for history requests. A page with fewer rows than this turns paging off.
   */
  private val limit = 20

  /**
   * Space left below the last child, kept current by the scroll listener and subtracted from the
   * panel switcher's scroll distance.
   */
  private var unfilledHeight = 0
  private lateinit var mLayoutManager: LinearLayoutManager
  /**
   * Created empty and bound to the RecyclerView in initView. Every later lookup by position goes
   * through its data list.
   */
  private var mAdapter: InteractiveChatAdapter = InteractiveChatAdapter(ArrayList())
  private var mEmptyView: CommonEmptyView? = null
  private var contextPopup: ContextPopup? = null
  private var mDisposableHistory: Disposable? = null//下拉加载历史消息
  private var mDisposableFuture: Disposable? = null//获取最新消息
  /**
   * Built with requireContext on first use, so it must not be touched before the fragment is
   * attached. It covers the panel container while recording.
   */
  private val mAudioCoverDialog: AudioCoverDialog by lazy { AudioCoverDialog(this@InteractiveChatFragment.requireContext()) }
  private lateinit var mAudioSensorBinder: AudioSensorBinder

  override fun initView() {
    // Assigned here rather than lazily because it has to stay writable for checkLastProhibitState.
    isProhibit = arguments?.getBoolean("KEY_IS_PROHIBIT") ?: false
    binding.mCommonHeaderView.setListener(this)
    binding.mCommonHeaderView.setTitle(teaName)
    binding.mCommonHeaderView.setRightTitle("举报")
    if (SchoolConfigHelper.showTakePhoto()) {
      binding.imgDetailsAdd.visible()
    } else {
      binding.imgDetailsAdd.gone()
    }
    // The two watchers differ only in the add button. With photos enabled, the add button shows
    // while the input is empty, and the send button shows once there is text.
    if (SchoolConfigHelper.showTakePhoto()) {
      binding.edtDetailsInput.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          binding.imgDetailsAdd.changeVisible(s.isNullOrEmpty(), true)
          binding.tvMsgSend.changeVisible(!s.isNullOrEmpty())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
      })
    } else {
      binding.edtDetailsInput.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
          binding.tvMsgSend.changeVisible(!s.isNullOrEmpty())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
      })
    }

    // Drops emoji and caps the input at 500 characters.
    binding.edtDetailsInput.filters = arrayOf<InputFilter>(InputFliterUtil.EmojiFilter(), InputFliterUtil.LengthFilter(500))
    binding.edtDetailsInput.selectionActionLimit(AppInfoHelper.StudentPad.isPadApp)
    binding.tvMsgSend.setOnClickListener(this)
    binding.imgDetailsAdd.setOnClickListener(this)

    initAudioRecordView()
    initInteractiveAddView()

    mLayoutManager = LinearLayoutManager(requireContext())
    binding.mRecyclerView.layoutManager = mLayoutManager

    mAdapter.bindToRecyclerView(binding.mRecyclerView)
    mAdapter.setOnItemChildClickListener { adapter, view, position ->
      val item: InteractiveItemModel = (adapter.getItem(position) as? InteractiveItemModel) ?: return@setOnItemChildClickListener
      when (view.id) {
        R.id.tv_audio -> {
          // Every audio bubble has the same view id, so all of them pass the same debounce key.
          val isSuccess = DebounceUtils.isValid(view.id.toString())
          if (!isSuccess) {
            return@setOnItemChildClickListener
          }
          // A tap while anything is playing only stops playback. Tapping a second bubble therefore
          // stops the first one instead of switching to it.
          mAdapter.stopAudioAnimator()
          if (AudioPlayManager.isPlaying()) {
            AudioPlayManager.release()
          } else if (TextUtils.isEmpty(item.audioPath)) {
            ToastUtil.showToast("无法获取音频")
          } else {
            mAdapter.play(item)
          }
        }
        R.id.img_video -> {
          context?.let { SimpleVideoPlayActivity.start(it, "", item.videoPath) }
        }
        R.id.img_content -> {
          val list = loadImage()

          // 未找到时从第一张开始浏览
          val index = list.indexOfLast {
            it.path == item.imagePath
          }.coerceAtLeast(0)
          // The browser gets every image item in the list, not just the tapped one, and opens at
          // the tapped image's index.
          val model = MangoConfigModel(list.toMutableList(), index)
          context?.let { ImageBrowseActivity.start(it, model) }
        }
        R.id.img_error -> {//重新发送
          showReSendMsg(item)
        }
      }
    }
    // 按下列表时收起面板
    binding.mRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
      override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
          // Returning false lets scrolling and item clicks carry on after the panel is reset.
          mHelper.resetState()
        }
        return false
      }

      override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
      }

      override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
      }
    })
    binding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (recyclerView.layoutManager is LinearLayoutManager) {
          val childCount = recyclerView.childCount
          if (childCount > 0) {
            val lastView = recyclerView.getChildAt(childCount - 1)
            val bottomLine = lastView.bottom
            // Gap between the last visible child's bottom and the list's inner bottom. For
            // example, height 1000, paddingBottom 20 and last bottom 700 give 280. It stays at 0
            // when the last child runs past the padding.
            unfilledHeight = ((binding.mRecyclerView.height - binding.mRecyclerView.paddingBottom) - bottomLine).coerceAtLeast(0)
          }
        }
      }
    })
    //分页加载历史消息
    mAdapter.setUpFetchEnable(true)
    // Each up-fetch trigger loads one older page through getHistoryMessage(false). It is turned
    // off again once a short page comes back.
    mAdapter.setStartUpFetchPosition(2)
    mAdapter.setUpFetchListener {
      getHistoryMessage(false)
    }
    refreshBottomTipView()

    // The switch icon is selected only while the audio panel is open, and cleared for the keyboard
    // or no panel.
    mHelper = PanelSwitchHelper.Builder(this)
      .logTrack(false)
      .addPanelChangeListener {
        onNone { binding.imgSwitchIcon.isSelected = false }
        onPanel {
          if (it is View) {
            binding.imgSwitchIcon.isSelected = it.id == R.id.panel_audio
          }
        }
        onKeyboard { binding.imgSwitchIcon.isSelected = false }
      }
      .addContentScrollMeasurer {
        //列表未填满的部分不参与滚动
        getScrollDistance { defaultDistance -> defaultDistance - unfilledHeight }
        getScrollViewId { R.id.mRecyclerView }
      }
      .contentScrollOutsideEnable(true)
      .build()
    mAudioSensorBinder = AudioSensorBinder()
    InteractiveDataManager.registeredListener(this)
    // The first load replaces the adapter data and scrolls to the bottom.
    getHistoryMessage(true)
  }

  /**
   * The blacklist flag takes priority over the prohibit flag. When neither is set, the tip is
   * hidden.
   */
  private fun refreshBottomTipView() {
    when {
      isBlackList -> {
        binding.tvBottomTip.visible()
        binding.tvBottomTip.text = "很遗憾，你已被班主任加入黑名单"
      }
      isProhibit -> {
        binding.tvBottomTip.visible()
        binding.tvBottomTip.text = "很遗憾，你已被禁言"
      }
      else -> {
        binding.tvBottomTip.gone()
      }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.iv_back -> _mActivity.onBackPressed()
      R.id.tv_right -> {
        CommonDialog.javaShowAll(this@InteractiveChatFragment.context, "确定要举报该用户吗？", null, "确定", "取消", {
          ToastUtil.showToast("举报提交成功! 感谢您的反馈，我们将尽快核实处理！")
        }, {

        })
      }
      R.id.tv_msg_send -> {
        onSendClick()
      }
      R.id.img_details_add -> {
        contextPopup?.showPopupWindow(binding.imgDetailsAdd)
      }
    }
  }

  /**
   * Each time the fragment becomes visible, the keyboard is hidden and any playing audio is
   * stopped.
   */
  override fun onVisible() {
    super.onVisible()
    hideSoftInput()
    AudioPlayManager.release()
  }

  /**
   * Gives the panel switcher the chance to close an open panel or keyboard first. Back reaches the
   * superclass only when it consumes nothing.
   */
  override fun onBackPressedSupport(): Boolean {
    if (mHelper.hookSystemBackByPanelSwitcher()) {
      return true
    }
    return super.onBackPressedSupport()
  }

  /**
   * EventBus subscribers stay registered from onCreate to onDestroy, which spans longer than the
   * view.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  /**
   * The sensor binder is lateinit and set in initView, so this depends on initView having run.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    AudioPlayManager.release()
    mAudioSensorBinder.unregisterListener()
    InteractiveDataManager.unRegisteredListener()
  }

  /**
   * Camera and album results both end up here.
   */
  private fun takeSuccess(picPaths: List<String>) {
    InteractiveDataManager.uploadPhoto(picPaths, 0)
  }


  /**
   * The indexOf check stops an item that is being retried, and so is already listed, from being
   * added twice. New items are appended and the list jumps to them.
   */
  override fun onStart(model: InteractiveItemModel) {
    if (mAdapter.data.indexOf(model) == -1) {
      mAdapter.addData(model)
      mLayoutManager.scrollToPositionWithOffset(mAdapter.data.size - 1, Int.MIN_VALUE)
    }
  }

  override fun onProgress(model: InteractiveItemModel) {
    findProgressBar(model)?.setProgress(model.progress)
  }

  /**
   * Upload and save run in that order. With TAG_UPLOAD the file has finished uploading, so the
   * ring is hidden and the item is passed to save. Any other tag means save finished, so only the
   * error icon is hidden.
   */
  override fun onSuccess(model: InteractiveItemModel, tag: String) {
    if (TextUtils.equals(tag, "TAG_UPLOAD")) {
      findProgressBar(model)?.gone()
      InteractiveDataManager.save(model, teaId, teaRealName)
    } else {
      findErrorImageView(model)?.gone()
    }
  }

  /**
   * The error icon doubles as the retry button. Upload failures show a generic toast, while other
   * failures show errorMsg.
   */
  override fun onFailure(model: InteractiveItemModel, tag: String, errorMsg: String) {
    findErrorImageView(model)?.visible()
    if (TextUtils.equals(tag, "TAG_UPLOAD")) {
      ToastUtil.showToast("上传失败，请重试")
    } else {
      ToastUtil.showToast(errorMsg)
    }
  }

  /**
   * Only items with itemType 6, 2, 8 or 4 have a ring, and all others return null. The view is
   * looked up through the row currently laid out, so rows off screen yield null and their progress
   * updates are dropped.
   */
  private fun findProgressBar(model: InteractiveItemModel): CircleProgressView? {
    if (model.itemType != 6 &&
      model.itemType != 2 &&
      model.itemType != 8 &&
      model.itemType != 4
    ) {
      return null
    }
    val position = mAdapter.data.indexOf(model)
    return mAdapter.getViewByPosition(binding.mRecyclerView, position, R.id.cp_loading) as CircleProgressView?
  }

  private fun findErrorImageView(model: InteractiveItemModel): View? {
    val position = mAdapter.data.indexOf(model)
    return mAdapter.getViewByPosition(binding.mRecyclerView, position, R.id.img_error)
  }

  /**
   * 点击发送消息
   */
  private fun onSendClick() {
    // Whitespace-only input trims to empty. The field is cleared and nothing is sent.
    val content = binding.edtDetailsInput.text.toString().trim()
    if (content.isEmpty()) {
      binding.edtDetailsInput.setText("")
      ToastUtil.showToast("您不能发送空消息")
      return
    }
    val itemModel = InteractiveItemModel(1)
    itemModel.content = content
    // Text skips the upload step and goes straight to save with the teacher id and real name.
    InteractiveDataManager.save(itemModel, teaId, teaRealName)
    binding.edtDetailsInput.setText("")
    if (SchoolConfigHelper.showTakePhoto()) {
      binding.imgDetailsAdd.visible()
    } else {
      binding.imgDetailsAdd.gone()
    }
  }

  private fun initAudioRecordView() {
    val mAudioRecordView = binding.panelAudio.findViewById<AudioRecordView>(R.id.mAudioRecordView)
    mAudioRecordView.setAudioFinishRecorderListener(object : AudioRecordView.AudioFinishRecorderListener {
      // The recording goes through upload, so it follows the same onStart, onProgress and
      // onSuccess path as photos. The panel and the cover are closed afterwards.
      override fun onFinish(seconds: Int, filePath: String) {
        val model = InteractiveItemModel(3)
        model.localPath = filePath
        model.timeLength = seconds
        InteractiveDataManager.upload(model)
        mHelper.resetState()
        mAudioCoverDialog.dismiss()
      }

      // A cancelled recording creates no item and only closes the panel and the cover.
      override fun onCancel() {
        mHelper.resetState()
        mAudioCoverDialog.dismiss()
      }

      override fun onRecordStart() {
        mAudioCoverDialog.showPopupWindow(binding.panelContainer)
      }
    })
  }

  private fun initInteractiveAddView() {
    val data = ArrayList<PopBean>()
    data.add(PopBean("拍照"))
    data.add(PopBean("图库"))
    val popup = ContextPopup(this@InteractiveChatFragment.context, data)
    // Position 0 and 1 follow the order the PopBean entries were added. Only taking a photo checks
    // the network. The album first asks for storage permissions, and nothing happens if they are
    // refused.
    popup.setOnItemClickListener { position ->
      when (position) {
        0 -> {
          if (!NetworkUtil.isConnected(popup.context)) {
            ToastUtil.showToast("请检查网络")
            return@setOnItemClickListener
          }
          takePhotos()
        }
        1 -> {
          PermissionUtils.requestXXP(this@InteractiveChatFragment.activity, true, {
            openAlbum()
          }, {
          }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
      }
    }
    // The add icon turns 45 degrees while the popup is open and is reset on dismiss. Returning
    // true lets the popup show.
    popup.setOnBeforeShowCallback { basePopup, offsetX, offsetY ->
      binding.imgDetailsAdd.rotation = 45f
      true
    }
    popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
      override fun onDismiss() {
        binding.imgDetailsAdd.rotation = 0f
      }
    })
    popup.linkTo(binding.imgDetailsAdd)
    contextPopup = popup
  }

  private fun takePhotos() {
    // If the device is offline when the capture returns, the photos are dropped without a toast
    // and no report point is saved.
    PhotoController.get().photo(requireContext(), ImageRequest(DirManager.getAppCacheDir(), 9), null) { strings ->
      if (!NetworkUtil.isConnected(context)) {
        return@photo
      }
      PointNormal.save("0026") {
        tea_id = teaId
        operation_type = "chat"
      }
      if (strings.isNotEmpty()) {
        takeSuccess(strings)
      }
    }
  }

  private fun openAlbum() {
    // Unlike takePhotos, there is no network check here, so the report point is saved even
    // offline. An upload failure then surfaces through onFailure.
    PhotoController.get().albumImage(requireContext(), ImageRequest(DirManager.getAppCacheDir(), 9), null) { strings ->
      PointNormal.save("0027") {
        tea_id = teaId
        operation_type = "chat"
      }
      if (strings.isNotEmpty()) {
        takeSuccess(strings)
      }
    }
  }


  /**
   * Only an event whose sender equals this teacher's id triggers the incremental fetch.
   */
  @Subscribe
  fun subscribeNewMessageEvent(event: MessageEvent) {
    if (TextUtils.equals(teaId, event.sender)) {
      getFutureMessage()
    }
  }

  /**
   * A null or false flag hides the add button.
   */
  @Subscribe
  fun subscribeRefreshViewEvent(msg: RefreshDataMsg) {
    if (msg.flag == true) {
      binding.imgDetailsAdd.visible()
    } else {
      binding.imgDetailsAdd.gone()
    }
  }

  /**
   * Retry repeats only the step that failed. A file failure uploads again, an http failure only
   * saves again, and any other state does nothing after the user confirms.
   */
  private fun showReSendMsg(model: InteractiveItemModel) {
    CommonDialog.javaShow(this@InteractiveChatFragment.context, "是否重新发送？") {
      if (model.state == InteractiveItemModel.State.file_fail) {
        InteractiveDataManager.upload(model)
      } else if (model.state == InteractiveItemModel.State.http_fail) {
        InteractiveDataManager.save(model, teaId, teaRealName)
      }
    }
  }

  private fun scrollToBottom() {
    mLayoutManager.scrollToPositionWithOffset(mAdapter.data.size - 1, Int.MIN_VALUE)
  }

  /**
   * 获取历史消息记录
   */
  private fun getHistoryMessage(isRefresh: Boolean) {
    // While a history request is still running, further up-fetch triggers return here instead of
    // stacking requests.
    if (mDisposableHistory.isRunning()) return
    // A refresh re-enables paging that an earlier short page may have turned off.
    if (isRefresh) {
      mAdapter.setUpFetchEnable(true)
    }
    // Without user info the method returns before marking the adapter as fetching.
    val bean = UserInfoHelper.getUserInfoBean(context) ?: return
    mAdapter.setUpFetching(true)
    val path = MessageWebPath.getTeaStuInteractContent()
    // The id sent is the first item's id, which is the oldest shown because pages are prepended,
    // or 0 for an empty list.
    MkHttp.get(path).add("teaId", teaId).add("stuId", bean.id).add("role", "2")
      .add("id", (mAdapter.data.firstOrNull()?.id ?: 0).toString())
      .add("limit", limit.toString()).add("type", "2")
      .asResponsePageList(InteractiveItemModel::class.java)
      .doFinally {
        mAdapter.setUpFetching(false)
        mAdapter.emptyView = getEmptyView()
      }
      .life(this)
      .subscribe(Consumer {
        mAdapter.setUpFetching(false)
        // For a blacklisted student the rows are discarded, so the list stays empty and the empty
        // view shows the blacklist text.
        if (isBlackList) return@Consumer
        if (isRefresh) {
          mAdapter.replaceData(it.rows)
        } else {
          mAdapter.addData(0, it.rows)
        }
        // 返回条数小于请求数，不再进行上拉加载
        if (it.rows.size < limit) {
          // With a limit of 20, a page of 12 rows turns paging off, while a full page of 20 leaves
          // it on.
          mAdapter.setUpFetchEnable(false)
        }
        // Only the first load scrolls, so paging upward keeps the reader's place.
        if (isRefresh) {
          scrollToBottom()
        }
      }, Consumer { LogUtils.e(TAG, it) })
        .also { mDisposableHistory = it }
  }

  /**
   * 获取最新消息记录
   */
  private fun getFutureMessage() {
    if (mDisposableFuture.isRunning()) return
    // This is the last item's id, or 0 for an empty list. It is captured before the request and
    // used both as the request id and as the filter bound.
    val curMaxId = mAdapter.data.lastOrNull()?.id ?: 0L
    val path = MessageWebPath.getTeaStuInteractContent()
    MkHttp.get(path).add("teaId", teaId).add("stuId", UserInfoHelper.getUserId()).add("role", "2")
      .add("id", curMaxId.toString())
      .add("limit", "-1").add("type", "1")
      .asResponsePageList(InteractiveItemModel::class.java)
      .life(this)
      .subscribe(Consumer {
        //当前是否滚动到最底部
        val canScroll = !binding.mRecyclerView.canScrollVertically(1)
        // Rows at or below the captured id are dropped. For example, with curMaxId 40 and returned
        // ids 39, 41 and 42, only 41 and 42 are appended.
        mAdapter.addData(getNewMessage(curMaxId, it.rows))
        if (canScroll) {
          scrollToBottom()
        }
        // The prohibit state is taken from whatever item is last after the append.
        checkLastProhibitState()
      }, Consumer { LogUtils.e(TAG, it) })
        .also { mDisposableFuture = it }
  }

  private fun checkLastProhibitState() {
    // On an empty list the index is -1, getItem yields no item, and the let leaves isProhibit
    // unchanged before the tip refreshes.
    mAdapter.getItem(mAdapter.data.size - 1)?.let { isProhibit = it.isProhibitMessage() }
    refreshBottomTipView()
  }

  /**
   * 空数据提示
   */
  private fun getEmptyView(): CommonEmptyView {
    // The view is created once and reused. Its text is rebuilt each call because the blacklist and
    // prohibit flags can change.
    if (mEmptyView == null) {
      mEmptyView = CommonEmptyView(requireContext())
    }
    mEmptyView?.let {
      when {
        isBlackList -> it.setTipText("你已被班主任加入黑名单")
        isProhibit -> it.setTipText("你已被禁言")
        else -> it.setTipText("当前暂无聊天消息")
      }
    }
    return mEmptyView!!
  }

  /**
   * 筛选出比当前最新消息更新的消息
   */
  private fun getNewMessage(curId: Long, data: List<InteractiveItemModel>): List<InteractiveItemModel> {
    return data.filter {
      it.id > curId
    }
  }

  /**
   * 加载所有图片
   */
  private fun loadImage(): List<MultiplexImage> {
    val list = ArrayList<MultiplexImage>()
    mAdapter.data.forEach {
      // Image items are picked by their type field being 4 or 6, and each one is labelled with
      // teaName in the browser.
      if (it.type == 4 || it.type == 6) {
        list.add(MultiplexImage(it.imagePath, teaName, getMangoType(it.imagePath)))
      }
    }
    return list
  }

  fun getMangoType(path: String?): Int {
    val suffix = FileUtils.getFileExtension(path)
    return when {
      "gif".equals(suffix, true) -> 1
      else -> 1
    }
  }

}
