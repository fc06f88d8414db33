/*
 * Shows teaching resources or micro-course videos in one RecyclerView, taken either from the local
 * database and storage or from paged server lists. The `fragmentType` and `activityType` arguments
 * pick the behaviour. `lazyInit`, `onRefresh` and several EventBus handlers all call `setData`,
 * which hands off to one of four loaders. Each loader keeps its RxJava Disposable and returns
 * early while a previous load is still running; `onStop` disposes all four. A search keyword is
 * stored in `arguments` under `KEY_KEYWORD` and read by every loader. Upload progress events find
 * their row through `getPosition`.
 */
package com.brasavia.pptAssistant.resourcelib.base

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brasavia.common.data.entities.ClassRecord
import com.brasavia.common.data.entities.PPTResource
import com.brasavia.common.oss.UploadEvent
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.DbUtils
import com.brasavia.common.view.BottomSelectDialog
import com.brasavia.common.view.BottomSelectDialog.DialogItemBean
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.common.view.pop.PopItemDecoration
import com.brasavia.launcher.classRecord.ClassRecordHelper
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.connect.NsConnectHelper
import com.brasavia.pptAssistant.connect.NsConnectManger
import com.brasavia.pptAssistant.connect.model.NsUploadFile
import com.brasavia.pptAssistant.resourcelib.ResourceConstant
import com.brasavia.pptAssistant.resourcelib.classmaterial.response.ClassMaterialResponse
import com.brasavia.pptAssistant.resourcelib.event.ResourceAddEvent
import com.brasavia.pptAssistant.resourcelib.event.TeachSearchEvent
import com.brasavia.pptAssistant.resourcelib.event.UploadResourceEvent
import com.brasavia.pptAssistant.resourcelib.http.MicroAPI
import com.brasavia.pptAssistant.resourcelib.http.ResourceAPI
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.open_file.DocType
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import com.brasavia.pptAssistant.resourcelib.response.MicroCourseResponse
import com.brasavia.pptAssistant.resourcelib.response.ResourceResponse
import com.brasavia.pptAssistant.resourcelib.teach_res.TeachResourceActivity
import com.brasavia.pptAssistant.resourcelib.test.TestHelper
import com.brasavia.pptAssistant.resourcelib.upload.GlobalUploadEvent
import com.brasavia.pptAssistant.resourcelib.upload.GlobalUploadHelper
import com.brasavia.pptAssistant.utils.PPTCache
import com.brasavia.pptAssistant.widget.RenameDialog
import com.brasavia.screenrecorder.RecorderEvent
import com.drabelia.mkbase.base.BaseFragment
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.drawableOf
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.permission.PermissionUtils
import com.drabelia.mkbase.pointreport.model.PointNormal
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.InputFliterUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.drabelia.mkwebview.MKWebViewActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * description : 教学资源模块的资源列表Fragment
 */
class BaseResourceFragment : BaseFragment(R.layout.fragment_resource), SwipeRefreshLayout.OnRefreshListener {
  /**
   * Assigned in `initView` and force-unwrapped afterwards, so `initView` must run before any code
   * that touches it.
   */
  private var mRecyclerView: RecyclerView? = null
  /**
   * Assigned in `initView`; `lazyInit` and every loader's `doFinally` unwrap it with `!!`.
   */
  private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
  private val TAG = "BaseResourceFragment"
  /**
   * Created in `initView` once both types are known; the listeners, loaders and event handlers all
   * read and change it.
   */
  internal lateinit var mAdapter: BaseResourceAdapter
  /**
   * The running local file scan. `asyncSearchResource` skips a new scan while this is active, and
   * `onDestroy` cancels it.
   */
  private var mScanJob: Job? = null

  //资源和微课的本地加载disposable
  private var mPPTLocalDisposable: Disposable? = null
  /**
   * A non-null, undisposed value means a local load is in flight, and the matching loader then
   * returns at once. The search and resource-add handlers dispose these first so that their
   * `setData` call is not dropped.
   */
  private var mMicroLocalDisposable: Disposable? = null

  //资源和微课的云端加载disposable
  private var mPPTCloudDisposable: Disposable? = null
  /**
   * These follow the same in-flight rule as the local disposables, but for the paged server
   * requests.
   */
  private var mMicroCloudDisposable: Disposable? = null

  //云端分页的限制数量
  private val cloudLimit = 10
  /**
   * Page sizes sent as `limit`. A response with fewer rows than this ends load-more.
   */
  private val microLimit = 10

  //云端加载更多的当前页数
  private var cloudPage = 1
  /**
   * The next page to request. A refresh resets it to 1, and each mapped response adds 1. For
   * example, a refresh requests page 1 and leaves 2, so the next load-more asks for page 2.
   */
  private var microPage = 1

  //Fragment的描述 本地、云端
  internal var fragmentType = ResourceConstant.TYPE_LOCAL

  //Activity的描述 教学模块、同屏、微课、作业
  internal var activityType = "FROM_TEACH"
  /**
   * Created once and reused. `showRenameDialog` replaces its click listener on every call, so the
   * listener always acts on the latest row.
   */
  private var mRenameDialog: RenameDialog? = null
  /**
   * Rebuilt on every menu open with the items for that row.
   */
  private var mBottomSelectDialog: BottomSelectDialog? = null
  /**
   * Created once and reused. `getEmptyView` resets its text and image on each call.
   */
  private var emptyView: CommonEmptyView? = null

  /**
   * Replaces the whole arguments Bundle, so it then holds only `KEY_KEYWORD`. The `fragmentType`
   * and `activityType` values live on in the fields that `initView` already read.
   */
  private fun setInstance(keyWord: String?) {
    val bundle = Bundle()
    bundle.putString("KEY_KEYWORD", keyWord)
    arguments = bundle
  }

  /**
   * Registered here and unregistered in `onDestroy`, so events still arrive while the fragment is
   * stopped or its view is gone.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    EventBus.getDefault().register(this)
  }

  /**
   * 初始化加载数据
   */
  override fun lazyInit() {
    // Starts the refresh spinner before loading. Every loader stops it again in its `doFinally` or
    // finally block.
    super.lazyInit()
    //通知SwipeRefreshLayout显示正在刷新的动画
    mSwipeRefreshLayout!!.isRefreshing = true
    //加载数据
    setData()
  }

  override fun onStop() {
    // RxJava runs `doFinally` on dispose as well, so stopping here also clears the spinner. It
    // also leaves the disposables in the disposed state, so the next `setData` starts a fresh
    // load.
    super.onStop()
    //先做任务取消
    if (mPPTCloudDisposable != null && !mPPTCloudDisposable!!.isDisposed) {
      mPPTCloudDisposable!!.dispose()
    }
    if (mMicroCloudDisposable != null && !mMicroCloudDisposable!!.isDisposed) {
      mMicroCloudDisposable!!.dispose()
    }
    if (mMicroLocalDisposable != null && !mMicroLocalDisposable!!.isDisposed) {
      mMicroLocalDisposable!!.dispose()
    }
    if (mPPTLocalDisposable != null && !mPPTLocalDisposable!!.isDisposed) {
      mPPTLocalDisposable!!.dispose()
    }
  }

  override fun onDestroy() {
    // Cancelled before unregistering. The scan was launched in the view lifecycle scope, which may
    // already have ended.
    mScanJob?.cancel()
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  /**
   * 初始化视图
   */
  override fun initView() {
    // `getInt` returns 0 when `fragmentType` is absent. `activityType` falls back to `FROM_TEACH`.
    if (arguments != null) {
      fragmentType = requireArguments().getInt("fragmentType")
      activityType = requireArguments().getString("activityType") ?: "FROM_TEACH"
    }
    mRecyclerView = findViewById(R.id.rlv_resource)
    // Built after the two types are read, so the adapter is created with their final values.
    mAdapter = BaseResourceAdapter(activityType, fragmentType)
    mRecyclerView!!.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    //设置adapter
    mRecyclerView!!.adapter = mAdapter
    //为RecyclerView添加分割线
    val decoration = PopItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    decoration.drawable = drawableOf(R.drawable.common_list_divider)!!
    decoration.setShowSideMargin(true)
    mRecyclerView!!.addItemDecoration(decoration)
    //禁用条目动画
    val itemAnimator = DefaultItemAnimator()
    // Without change animations, the frequent `notifyItemChanged` calls from upload progress
    // rebind the row in place instead of cross-fading it.
    itemAnimator.supportsChangeAnimations = false
    mRecyclerView!!.itemAnimator = itemAnimator
    mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout)
    mSwipeRefreshLayout!!.setOnRefreshListener(this)
    // The pull distance in pixels needed before `onRefresh` fires.
    mSwipeRefreshLayout!!.setDistanceToTriggerSync(200)
    setListeners()
    // Starts the storage scan straight away, before `lazyInit` runs the database load. Scanned
    // rows are appended to whatever the adapter holds at that moment.
    asyncSearchResource()
  }

  /**
   * 根据不同的Activity加载不同的数据
   */
  private fun setData() {
    // Teach, connect and homework share the resource loaders; `FROM_MICRO` uses the micro-course
    // loaders. Local loads run only after `READ_EXTERNAL_STORAGE` is granted. Cloud loads are
    // always refreshes. Any other `activityType` loads nothing.
    if (activityType == "FROM_TEACH" || activityType == "FROM_CONNECT" || activityType == "FROM_HOME_WORK") {
      if (fragmentType == ResourceConstant.TYPE_LOCAL) {
        //本地教学资源
        PermissionUtils.request(this,
            { loadLocalResource() },
            permissions = *arrayOf(READ_EXTERNAL_STORAGE))
      } else if (fragmentType == ResourceConstant.TYPE_CLOUD) {
        //云教学资源
        loadCloudResource(true)
      }
    } else if (activityType == "FROM_MICRO") {
      if (fragmentType == ResourceConstant.TYPE_LOCAL) {
        //本地微课
        PermissionUtils.request(this,
            { loadLocalMicroCourse() },
            permissions = *arrayOf(READ_EXTERNAL_STORAGE))
      } else if (fragmentType == ResourceConstant.TYPE_CLOUD) {
        //云微课
        loadCloudMicroCourse(true)
      }
    }
  }

  /**
   * Wires item clicks, long clicks and child clicks, and for cloud lists it also wires load-more.
   * It must run after the adapter exists.
   */
  private fun setListeners() {
    //条目点击事件
    mAdapter.setOnItemClickListener { _, _, position ->
      val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
      // For homework lists a local click only checks that the file exists and drops missing rows.
      // It neither opens the file nor records a point.
      if (activityType == "FROM_TEACH" || activityType == "FROM_HOME_WORK") {
        if (fragmentType == ResourceConstant.TYPE_LOCAL) {
          //如果本地不存在，则在数据库中删除此记录
          if (!FileUtils.isFileExists(item.localUrl)) {
            // A file deleted outside the app loses both its database row and its list row, so the
            // next load does not show it again.
            DbUtils.db.pptResourceDao().deleteByPath(item.localUrl)
            ToastUtil.showToast("该文件不存在")
            //更新列表
            mAdapter.remove(position)
            return@setOnItemClickListener
          }
          //本地资源打开
          if (activityType != "FROM_HOME_WORK") {
            ResourceOpenHelper.open(requireContext(), item.localUrl, item.title, true)
            //点击本地文件打开，打点
            PointNormal.save("0182") { dy_data = mapOf("name" to item.title) }
          }
        } else if (fragmentType == ResourceConstant.TYPE_CLOUD) {
          //处理作业使用
          if (activityType != "FROM_HOME_WORK") {
            //云端资源打开
            if (item.app_type == 1) {
              // An `app_type` of 1 opens a web page built by `openClassMaterialResource` instead
              // of the file.
              openClassMaterialResource(item)
            } else {
              // Items that came with image URLs open in the image viewer and never touch the
              // database.
              if (item.imgUrls.size > 0) {
                ResourceOpenHelper.openOnlineImg(requireContext(), item.title, item.imgUrls)
              } else {
                // Looks for a downloaded copy, first by `qid` and then by `md5`. The first match
                // opens from its local path; with no match the remote URL opens instead.
                var list = DbUtils.db.pptResourceDao().findByQid(item.qid)
                if (list.isEmpty()) {
                  list = DbUtils.db.pptResourceDao().findByMd5(item.md5)
                }
                if (list.isNotEmpty()) {
                  ResourceOpenHelper.open(requireContext(), list[0].path, item.title, true)
                } else {
                  ResourceOpenHelper.open(requireContext(), item.remoteUrl, item.title, false)
                }
              }
            }
            //点击云端资源，则打点
            PointNormal.save("0182") { dy_data = mapOf("name" to item.title) }
          }
        }
      } else if (activityType == "FROM_MICRO") {
        // A null `localUrl` makes the click do nothing. A missing file removes the `classRecord`
        // row by `microId` instead of by path.
        if (fragmentType == ResourceConstant.TYPE_LOCAL) {
          //微课
          item.localUrl?.let {
            if (!FileUtils.isFileExists(it)) {
              //在数据库中删除此条记录
              DbUtils.db.classRecordDao().deleteById(item.microId)
              ToastUtil.showToast("该文件不存在")
              mAdapter.remove(position)
            } else {
              ResourceOpenHelper.open(requireContext(), item.localUrl, item.title, true)
            }
          }
        } else if (fragmentType == ResourceConstant.TYPE_CLOUD) {
          //微课
          item.remoteUrl?.let {
            // Cloud micro items with a null `remoteUrl` ignore the click.
            ResourceOpenHelper.open(requireContext(), item.remoteUrl, item.title, false)
            //云端微课打点
            ClassRecordHelper.sendPoint("0033", item.title, item.qid)
          }
        }
      } else if (activityType == "FROM_CONNECT") {
        // 资源上传
        pushResourceToScreen(position)
      }
    }
    //条目长按事件，长按查看数据库数据，测试用
    mAdapter.setOnItemLongClickListener { _, _, position ->
      val item = mAdapter.getItem(position) ?: return@setOnItemLongClickListener false
      // The lambda's value, the result of `showResourceDbData`, becomes the long-click handled
      // flag.
      TestHelper.showResourceDbData(requireContext(), item)
    }
    // These clicks come from child views inside a row; the view's id decides the action.
    mAdapter.setOnItemChildClickListener { _, view, position ->
      val item = mAdapter.getItem(position) ?: return@setOnItemChildClickListener
      when (view.id) {
        //ppt发送到同屏
        R.id.tv_PushState -> if (activityType == "FROM_CONNECT") {
          pushResourceToScreen(position)
        }
        //高级功能
        R.id.iv_more -> if (activityType == "FROM_TEACH" || activityType == "FROM_MICRO") {
          // Because the clicked view is itself `iv_more`, `findViewById` returns that same view.
          // This checks that the icon is visible, so a hidden icon does not open a menu.
          if (view.findViewById<View>(R.id.iv_more).visibility == View.VISIBLE) {
            if (fragmentType == ResourceConstant.TYPE_LOCAL) {
              showLocalBottomDialog(position)
            } else if (fragmentType == ResourceConstant.TYPE_CLOUD) {
              showCloudBottomDialog(position)
            }
          }
        }
        // The share and other child clicks have no action.
        R.id.iv_share -> {
        }
        else -> {
        }
      }
    }
    // Load-more exists only for cloud lists. It calls the same loaders with `isRefresh` false, so
    // the next page is appended.
    if (fragmentType == ResourceConstant.TYPE_CLOUD) {
      //设置上拉加载更多
      if (activityType == "FROM_TEACH" || activityType == "FROM_CONNECT" || activityType == "FROM_HOME_WORK") {
        mAdapter.setOnLoadMoreListener({ loadCloudResource(false) }, mRecyclerView)
      } else if (activityType == "FROM_MICRO") {
        mAdapter.setOnLoadMoreListener({ loadCloudMicroCourse(false) }, mRecyclerView)
      }
    }
  }

  private fun openClassMaterialResource(model: ResourceModel) {
    // Fetches the class-material data by `resId`. On success it opens a web page; errors go to
    // `t.show()`.
    MkHttp.get(WebPath.getClassMaterialUrl())
        .add("resId", model.qid)
        .asResponse(ClassMaterialResponse.DataBean::class.java)
        .compose(RxTransformer.showLoading())
        .compose(RxTransformer.switchSchedulers())
        .subscribe ({ bean ->
          var url = "${WebPath.getOssUrl()}/znbk${if (WebPath.isTest()) "/dev" else ""}/resources/oldresources/" +
              "${bean.resType}/${bean.resVersion}/main.html?isplay=1&datapath=${bean.resultUrl}"
          LogUtils.i(TAG, "打开课堂活动资源$url")
          // The web page title is set to the item's title.
          MKWebViewActivity.start(context, url) { it.title = model.title }
        }, { t -> t.show() }).isDisposed
  }

  /**
   * 检查是否已连接同屏
   */
  private fun checkUploadStatus(): Boolean {
    //先判断当前是否建立了websocket连接
    if (!NsConnectManger.getInstance().isConnect()) {
      // Shows a toast and returns false when no NS websocket connection exists; every push to the
      // screen starts with this check.
      ToastUtil.showToast(stringOf(R.string.connect_not_connect_ns))
      return false
    }
    return true
  }

  /**
   * 上传教学资源到同屏
   * @param position
   */
  private fun pushResourceToScreen(position: Int) {
    if (!checkUploadStatus()) {
      return
    }
    val item = mAdapter.getItem(position) ?: return
    // The local branch accepts a file only when no `NsUploadFile` transfer is running, the file
    // exists and its MD5 still matches the stored one. A failed existence or MD5 check removes the
    // row from both the database and the list.
    if (1 == fragmentType) {
      // 本地文件
      if (!NsUploadFile.isDisposed()) {
        ToastUtil.showToast("已有文件正在上传，请稍候")
        return
      }
      // 如果本地不存在，则在数据库中删除此记录
      if (!File(item.localUrl).exists()) {
        DbUtils.db.pptResourceDao().deleteByPath(item.localUrl)
        mAdapter.remove(position)
        ToastUtil.showToast("该文件不存在")
        return
      }
      // Both MD5 hex strings are upper-cased with `Locale.ROOT`, so a difference in letter case
      // alone never counts as a change.
      if (FileUtils.getFileMD5ToString(item.localUrl).uppercase(Locale.ROOT)
          != item.md5.uppercase(Locale.ROOT)) {
        //需要删除数据库
        DbUtils.db.pptResourceDao().deleteByPath(item.localUrl)
        mAdapter.remove(position)
        ToastUtil.showToast("该文件已被更改")
        return
      }
      //推送到同屏
      GlobalUploadHelper.uploadNs(item.localUrl, item, GlobalUploadEvent.ITEM_KEY_LOCAL_URL)
      //点击本地文件进行上传,打点
      PointNormal.save("0015") { dy_data = mapOf("name" to item.title) }
    } else if (2 == fragmentType) {
      // 云文件
      if (!NsUploadFile.isDisposed()) {
        ToastUtil.showToast("已有文件正在上传，请稍候")
        return
      }
      //云文件的真实地址，可能是aliurl，也可能是不带加速域名的地址，需要处理
      var remoteUrl = item.realPath
      // The device model is unwrapped with `!!`; this relies on a device model being present
      // whenever `checkUploadStatus` passed.
      val deviceModel = NsConnectHelper.deviceModel!!
      val version_android = deviceModel.version_android
      try {
        if (!TextUtils.isEmpty(version_android)) {
          // The first argument to `addAliYunUrlIfNeed` depends on `version_android`: "3" gives
          // true, while "2" or an empty value gives false. A non-numeric value such as "abc"
          // throws inside the try, so the URL stays as the raw `realPath`.
          if (Integer.parseInt(version_android) > 2) {
            //封装为ali地址
            remoteUrl = WebPath.addAliYunUrlIfNeed(true,
                StringUtils.urlEncode(WebPath.removeAliRootUrl(remoteUrl)))
          } else {
            remoteUrl = WebPath.addAliYunUrlIfNeed(false,
                StringUtils.urlEncode(WebPath.removeAliRootUrl(remoteUrl)))
          }
        } else {
          remoteUrl = WebPath.addAliYunUrlIfNeed(false,
              StringUtils.urlEncode(WebPath.removeAliRootUrl(remoteUrl)))
        }
      } catch (e: Exception) {
      }
      // Cloud pushes are keyed by `qid` and local pushes by `localUrl`. Progress events carry that
      // key back to `getPosition` to find the row.
      GlobalUploadHelper.uploadNs(remoteUrl, item, GlobalUploadEvent.ITEM_KEY_QID)
      //点击云文件进行上传，打点
      PointNormal.save("0016") { dy_data = mapOf("name" to item.title) }
    }
  }

  /**
   * 对没有资源状态下，显示相关提示
   */
  private fun getEmptyView(filterValue: String?): CommonEmptyView {
    // The view is created once. A non-empty keyword shows a "no results found" text and image;
    // otherwise only a "no resources" tip is set. An `activityType` outside the four listed leaves
    // the previous text in place.
    if (emptyView == null) {
      emptyView = CommonEmptyView(requireContext())
    }
    emptyView?.let {
      if (!TextUtils.isEmpty(filterValue)) {
        if (activityType == "FROM_CONNECT") {
          it.setTextAndImage("未搜索到相关资源", R.mipmap.default_search_nohomework)
        } else if (activityType == "FROM_MICRO") {
          it.setTextAndImage("未搜索到相关微课", R.mipmap.default_search_nohomework)
        } else if (activityType == "FROM_TEACH") {
          it.setTextAndImage("未搜索到相关资源", R.mipmap.default_search_nohomework)
        } else if (activityType == "FROM_HOME_WORK") {
          it.setTextAndImage("未搜索到相关资源", R.mipmap.default_search_nohomework)
        }
      } else {
        if (activityType == "FROM_CONNECT") {
          it.setTipText("暂无资源")
        } else if (activityType == "FROM_MICRO") {
          it.setTipText("暂无微课")
        } else if (activityType == "FROM_TEACH") {
          it.setTipText("暂无资源")
        } else if (activityType == "FROM_HOME_WORK") {
          it.setTipText("暂无资源")
        }
      }
    }
    return emptyView!!
  }


  /**
   * 展示从本地进行操作的底部菜单
   * @param position
   */
  private fun showLocalBottomDialog(position: Int) {
    // The first menu entry depends on upload state. With no `remoteUrl` and no `qid` it is upload.
    // When the current user id is in `uploadUserIds` it is the completed entry built with false;
    // otherwise it is upload again.
    val item = mAdapter.getItem(position) ?: return
    val listItem = mutableListOf<DialogItemBean>()
    if (TextUtils.isEmpty(item.remoteUrl) && TextUtils.isEmpty(item.qid)) {
      listItem.add(DialogItemBean(R.string.micro_course_dialog_upload))
    } else {
      if (item.uploadUserIds != null && item.uploadUserIds.contains(UserHelper.getUserId())) {
        //当前用户已经上传
        listItem.add(DialogItemBean(R.string.micro_course_dialog_upload_complete, false))
      } else {
        listItem.add(DialogItemBean(R.string.micro_course_dialog_upload))
      }
    }
    listItem.add(DialogItemBean(R.string.resource_rename))
    listItem.add(DialogItemBean(R.string.resource_delete))
    // The callback receives the chosen label's text. Each branch fires only when that text equals
    // the `getString` value of its resource.
    mBottomSelectDialog = BottomSelectDialog(requireContext(), { _, s ->
      when (s) {
        getString(R.string.resource_delete) -> {
          //删除本地数据
          showDeleteDialog(item, position)
        }
        getString(R.string.resource_rename) -> {
          //重命名本地
          showRenameDialog(position, item.localUrl)
        }
        getString(R.string.resource_upload) -> {
          //上传资源和微课
          pushToCloud(activityType, item, position, false)
        }
      }
    }, listItem)
    if (mBottomSelectDialog!!.isShowing) {
      mBottomSelectDialog!!.dismiss()
    }
    mBottomSelectDialog!!.show()
  }

  private fun pushToCloud(activityType: String, resourceModel: ResourceModel, position: Int, isAutoUpload: Boolean) {
    // Only items in the initial state start an upload. Items already uploading or complete return
    // silently, which blocks a second upload of the same row.
    if (resourceModel.status != ResourceModel.UploadStatus.initial) {
      return
    }
    val file = File(resourceModel.localUrl)
    if (activityType == "FROM_MICRO") {
      if (!file.exists()) {
        // Micro files are checked and keyed by `microId`; teach resources are keyed by `localUrl`.
        // Any other `activityType` does nothing.
        Coroutine.async { DbUtils.db.classRecordDao().deleteById(resourceModel.microId) }
        ToastUtil.showToast("微课文件不存在")
        mAdapter.remove(position)
        return
      }
      val aliUrl = MicroAPI.getAliUrl(resourceModel)
      // `isAutoUpload` is true when the upload comes from an `UploadResourceEvent`. It only
      // changes the success toast, pointing the user to the cloud tab.
      val successMsg = if (isAutoUpload) "微课添加成功，请到网盘微课进行查看" else "微课上传成功"
      // The upload call runs inside `Coroutine.async`, and its progress returns through
      // `GlobalUploadEvent`.
      Coroutine.async {
        GlobalUploadHelper.upload(aliUrl, GlobalUploadEvent.ITEM_KEY_MICRO_ID, resourceModel, activityType, successMsg)
      }
    } else if (activityType == "FROM_TEACH") {
      if (!file.exists()) {
        DbUtils.db.pptResourceDao().deleteByPath(resourceModel.localUrl)
        ToastUtil.showToast("资源文件不存在")
        mAdapter.remove(position)
        return
      }
      val aliUrl = ResourceAPI.getAliUrl(resourceModel)
      val successMsg = if (isAutoUpload) "资源添加成功，请到网盘课件进行查看" else "资源上传成功"
      Coroutine.async {
        GlobalUploadHelper.upload(aliUrl, GlobalUploadEvent.ITEM_KEY_LOCAL_URL, resourceModel, activityType, successMsg)
      }
    }
  }

  /**
   * 展示从云端操作的底部菜单
   * @param position
   */
  private fun showCloudBottomDialog(position: Int) {
    // Cloud rows offer only rename and delete.
    val item = mAdapter.getItem(position) ?: return
    val listItem = mutableListOf<DialogItemBean>()
    listItem.add(DialogItemBean(R.string.resource_rename))
    listItem.add(DialogItemBean(R.string.resource_delete))
    mBottomSelectDialog = BottomSelectDialog(requireContext(), { _, s ->
      when (s) {
        getString(R.string.resource_rename) -> {
          //重命名云
          showRenameDialog(position, item.remoteUrl)
        }
        getString(R.string.resource_delete) -> {
          showDeleteDialog(item, position)
        }
      }
    }, listItem)
    if (mBottomSelectDialog!!.isShowing) {
      mBottomSelectDialog!!.dismiss()
    }
    mBottomSelectDialog!!.show()
  }

  /**
   * 展示资源的重命名对话框
   * @param pos 更新列表使用
   * @param path 资源路径，用于获取扩展名
   */
  private fun showRenameDialog(pos: Int, path: String) {
    // `path` is used only for its extension. `pos` must still point at the same row when the
    // dialog is confirmed, because the row is read again there.
    val resourceModel = mAdapter.getItem(pos) ?: return
    val isLocal = fragmentType == ResourceConstant.TYPE_LOCAL
    val isPPT = activityType == "FROM_TEACH"
    if (mRenameDialog == null) {
      mRenameDialog = RenameDialog(requireContext())
    }
    mRenameDialog!!.show()
    // Emoji are blocked and input is capped at 50 characters.
    mRenameDialog!!.setEditFilter(arrayOf<InputFilter>(InputFliterUtil.EmojiFilter(), InputFliterUtil.LengthFilter(50)))
    //设置文件名
    resourceModel.title.let {
      // The field is pre-filled with the title minus its extension; the extension is added back on
      // save.
      mRenameDialog!!.setEditText(FileUtils.getFileNameNoExtension(it))
    }
    mRenameDialog!!.setOnDialogClickListener(object : RenameDialog.OnDialogClickListener {
      override fun onClickSure() {
        // Trims every character at or below a space, so control characters count as blank too.
        val newName = mRenameDialog!!.editText.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(newName)) {
          ToastUtil.showToast("新名称不能为空")
          return
        }
        //在调用更新接口时，直接在文件末尾加上扩展名
        val extension = FileUtils.getFileExtension(path)
        if (isLocal) {
          if (isPPT) {
            // The database title keeps the extension. For example, the name `Lesson` with the path
            // `.../a.pptx` is stored as `Lesson.pptx`.
            val title = newName + "." + extension
            //更新数据库
            val pptDatabaseModel = DbUtils.db.pptResourceDao().getPPTByPath(path)!!
            pptDatabaseModel.title = title
            DbUtils.db.pptResourceDao().update(pptDatabaseModel)
            resourceModel.title = title
          } else {
            //更新数据库
            val model = DbUtils.db.classRecordDao().getRecordById(resourceModel.microId)!!
            // Micro titles are stored without an extension. The list shows them with `.mp4`, just
            // as `recordModel2Resource` builds them.
            model.title = newName
            DbUtils.db.classRecordDao().update(model)
            //更新列表
            resourceModel.title = "$newName.mp4"
          }
          mAdapter.notifyDataSetChanged()
          ToastUtil.showToast("重命名成功")
        } else {
          //请求接口
          val rename = if (isPPT) {
            ResourceAPI.renameResource(resourceModel.qid, newName)
          } else {
            MicroAPI.renameMicro(resourceModel.qid, newName)
          }
          rename.subscribe({
            ToastUtil.showToast("重命名成功")
            setData()
          }, { t -> t.show() }).isDisposed()
        }
        // The dialog closes after both local and cloud renames. An empty name returned earlier and
        // left it open.
        mRenameDialog!!.dismiss()
      }

      override fun onClickCancel() {
        mRenameDialog!!.dismiss()
      }
    })
  }

  /**
   * 删除资源或微课，底部弹窗选择“删除”时
   * @param resourceModel
   * @param position
   */
  private fun showDeleteDialog(resourceModel: ResourceModel, position: Int) {
    dialog(
      message = "删除后将不可恢复，确定删除吗？",
      okDialogBtn = {
        if (fragmentType == ResourceConstant.TYPE_LOCAL) {
          // A local delete removes the database record by `microId` for micro rows and by path for
          // all others, then the list row.
          if (activityType == "FROM_MICRO") {
            DbUtils.db.classRecordDao().deleteById(resourceModel.microId)
          } else {
            DbUtils.db.pptResourceDao().deleteByPath(resourceModel.localUrl)
          }
          mAdapter.remove(position)
        } else {
          // On the cloud side `FROM_TEACH` uses the resource API and every other type uses the
          // micro API. The row is removed only after the server reports success.
          val delete = if (activityType == "FROM_TEACH") {
            ResourceAPI.deleteResource(resourceModel.qid)
          } else {
            MicroAPI.deleteMicro(resourceModel.qid)
          }
          delete.subscribe({ mAdapter.remove(position) }, { t -> t.show() }).isDisposed()
        }
      }
    )
  }

  /**
   * 异步搜索本地资源任务
   */
  private fun asyncSearchResource() {
    // Runs only for local teach, connect and homework lists, and never while a previous scan is
    // still active.
    if (fragmentType != ResourceConstant.TYPE_LOCAL) {
      return
    }
    if (activityType != "FROM_TEACH" && activityType != "FROM_CONNECT" && activityType != "FROM_HOME_WORK") {
      return
    }
    val isPPT = activityType == "FROM_CONNECT"
    val isHomeWork = activityType == "FROM_HOME_WORK"
    val userId = UserHelper.getUserId()
    if(mScanJob.isRunning()) {
      return
    }
    mScanJob = viewLifecycleOwner.lifecycleScope.launchWithCatch({
      // Snapshot of the paths already shown when the scan starts. It skips hashing files that are
      // listed already.
      val shownPaths = mAdapter.data.map { it.localUrl }.toHashSet()
      PPTCache.listAppLocalResourceFiles()
          .filter { f -> f.path !in shownPaths }
          .map { f ->
            PPTResource().apply {
              path = f.path
              title = f.name
              size = f.length()
              // The MD5 is computed for every file not yet shown, before the database check. That
              // is why the upstream runs on IO.
              md5 = FileUtils.getFileMD5ToString(f.path)
              createTime = f.lastModified()
            }
          }
          .filter { f -> !checkHasSavedByPath(f.path) }
          .map { f -> pptModel2Resource(f, userId) }
          .filter { m ->
            when {
              isPPT -> ResourceOpenHelper.getDocType(m.localUrl) == DocType.ppt
              isHomeWork -> isHomeWorkUse(ResourceOpenHelper.getDocType(m.localUrl))
              else -> true
            }
          }
          .flowOn(Dispatchers.IO)
          .collect {
            // Checks again at collect time, because the database load may have filled the adapter
            // while the scan was running.
            if (!checkRepeatByPath(it.localUrl)) {
              mAdapter.addData(it)
            }
          }
    }, { t -> LogUtils.eTag(TAG, t.message) }) {
      // Runs whether the scan completes, fails or is cancelled, so the spinner never stays on.
      mSwipeRefreshLayout?.isRefreshing = false
    }
  }

  /**
   * 加载本地的教学资源，根据不同的Activity加载不同的资源。
   */
  private fun loadLocalResource() {
    // Reads from the database only. An empty keyword takes every row with a non-empty path; a
    // keyword keeps rows whose title contains it, case-sensitive.
    if (fragmentType != ResourceConstant.TYPE_LOCAL) {
      return
    }
    if (activityType != "FROM_TEACH" && activityType != "FROM_CONNECT" && activityType != "FROM_HOME_WORK") {
      return
    }
    //判断正在进行的任务是否取消了
    if (mPPTLocalDisposable?.isDisposed == false) {
      return
    }
    val isPPT = activityType == "FROM_CONNECT"
    val isHomeWork = activityType == "FROM_HOME_WORK"
    var filterValue = ""
    if (arguments != null) {
      // `getString` with the default returns "" when the key is absent, so `filterValue` is never
      // null here.
      filterValue = requireArguments().getString("KEY_KEYWORD", "")
    }
    val userId = UserHelper.getUserId()
    // `just(0)` only triggers the work; the map builds the list on the scheduler that
    // `switchSchedulers` supplies.
    mPPTLocalDisposable = Observable.just(0)
        .map {
          val list = mutableListOf<ResourceModel>()
          if (filterValue.isEmpty()) {
            //从数据库中获取
            val pptDatabaseModels = DbUtils.db.pptResourceDao().findAll()
            for (pptDatabaseModel in pptDatabaseModels) {
              if (TextUtils.isEmpty(pptDatabaseModel.path)) {
                continue
              }
              val pptResource = pptModel2Resource(pptDatabaseModel, userId)
              list.add(pptResource)
            }
          } else {
            filterValue.let {
              //根据关键字查询数据库
              val pptDatabaseModels = DbUtils.db.pptResourceDao().findAll().filter { m -> m.title.contains(it) }
              for (pptDatabaseModel in pptDatabaseModels) {
                val pptResource = pptModel2Resource(pptDatabaseModel, userId)
                list.add(pptResource)
              }
            }
          }
          //对list中的资源，显示在界面前，再进行check
          list.filter { m ->
            when {
              // Connect lists show PPT files only, homework lists show the types in
              // `isHomeWorkUse`, and teach lists show everything.
              isPPT -> ResourceOpenHelper.getDocType(m.localUrl) == DocType.ppt
              isHomeWork -> isHomeWorkUse(ResourceOpenHelper.getDocType(m.localUrl))
              else -> true
            }
          }
        }
        .compose(RxTransformer.switchSchedulers())
        .doFinally {
          // The empty view is set after every load, so it appears only if the final list is empty.
          mSwipeRefreshLayout!!.isRefreshing = false
          //显示暂无数据
          mAdapter.setEmptyView(getEmptyView(filterValue))
        }
        .subscribe({ list ->
          //刷新列表
          mAdapter.replaceData(list)
        }, { t -> LogUtils.eTag(TAG, t.message) })
  }

  /**
   * 加载云资源，根据不同的Activity加载不同的资源。
   * @param isRefresh
   */
  //注：isRefresh 为true，表示刷新，否则为加载更多
  private fun loadCloudResource(isRefresh: Boolean) {
    // `isRefresh` true starts again from page 1; false fetches the next page for load-more.
    if (fragmentType != ResourceConstant.TYPE_CLOUD) {
      return
    }
    if (activityType != "FROM_TEACH" && activityType != "FROM_CONNECT" && activityType != "FROM_HOME_WORK") {
      return
    }
    // 请求期间使用空白View作为空视图
    mAdapter.setEmptyView(View(requireContext()))
    var filterValue: String? = ""
    //判断是否存在筛选条件
    if (arguments != null) {
      // Without a default this may be null, and both the request and `getEmptyView` accept null.
      filterValue = requireArguments().getString("KEY_KEYWORD")
    }
    // A refresh turns off load-more until `doFinally` and resets the page. The list is cleared up
    // front only when a keyword is set; a plain refresh keeps the old rows until `setNewData`.
    if (isRefresh) {
      mAdapter.setEnableLoadMore(false)
      //设置当前页为第一页
      cloudPage = 1
      //清除列表
      if (filterValue != null && filterValue.isNotEmpty()) {
        //清空数据，搜索的时候
        mAdapter.replaceData(ArrayList())
      }
    }
    //判断上一个任务是否取消
    if (mPPTCloudDisposable?.isDisposed == false) {
      return
    }
    val isPPT = activityType == "FROM_CONNECT"
    val isHomeWork = activityType == "FROM_HOME_WORK"
    mPPTCloudDisposable = MkHttp.get(WebPath.getResourceList())
        .add("userId", UserHelper.getUserId())
        .add("suffix", if (isPPT) "ppt" else if (isHomeWork) homeWorkUseString else "")
        .add("page", cloudPage.toString())
        .add("limit", cloudLimit.toString())
        .add("keyWord", filterValue)
        .asResponsePageList(ResourceResponse.DataBean.RowsBean::class.java)
        .compose(RxTransformer.switchSchedulers())
        .flatMap { response ->
          val resourceList = mutableListOf<ResourceModel>()
          for (rowsBean in response.rows) {
            val resourceModel = ResourceModel()
            // Server times are parsed in the `yyyy-MM-dd HH:mm:ss` pattern.
            resourceModel.createTime = TimeUtils.string2Millis(rowsBean.createTime,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA))
            // The title gets the server's file extension appended, which `showRenameDialog` later
            // strips for editing.
            resourceModel.title = rowsBean.title + "." + rowsBean.fileExt
            //获取播放地址,如果转换过，使用转换之后的地址
            resourceModel.remoteUrl =
                if (rowsBean.convertState == 1 && ResourceOpenHelper.getDocType(rowsBean.fileUrl) == DocType.video) rowsBean.resultUrl +
                    "/video.mp4" else rowsBean.fileUrl
            resourceModel.size = rowsBean.fileSize.toLong()
            resourceModel.qid = rowsBean.id
            resourceModel.setDocType(rowsBean.fileUrl)
            resourceModel.md5 = rowsBean.fileMd5
            resourceModel.imgUrls = ResourceOpenHelper.loadImage(rowsBean.createLoadImageModel())
            resourceModel.app_type = rowsBean.appType
            resourceModel.bk_type = rowsBean.bkType
            resourceList.add(resourceModel)
          }
          //请求接口成功，分页加一
          cloudPage++
          Observable.just(resourceList)
        }
        .compose(RxTransformer.switchSchedulers())
        .doFinally {
          // This re-enables load-more after every outcome, undoing the refresh's disable.
          mSwipeRefreshLayout!!.isRefreshing = false
          mAdapter.setEmptyView(getEmptyView(filterValue))
          mAdapter.setEnableLoadMore(true)
        }
        .subscribe({ resourceList ->
          //根据返回的list的大小，控制上拉加载更多的状态
          if (resourceList.size < cloudLimit) {
            mAdapter.loadMoreEnd(isRefresh)
          } else {
            mAdapter.loadMoreComplete()
          }
          if (isRefresh) {
            //刷新列表
            mAdapter.setNewData(resourceList)
          } else {
            mAdapter.addData(resourceList)
          }
        }, { t ->
          //上拉加载更多失败
          mAdapter.loadMoreFail()
          // Errors both show to the user and go to the log, after the load-more footer is set to
          // its failed state.
          t.show()
          LogUtils.eTag(TAG, t.message)
        })
  }

  /**
   * 加载本地微课，根据不同的Activity加载不同的资源。
   */
  private fun loadLocalMicroCourse() {
    // Same flow as `loadLocalResource`, but over class records. There is no type filter, since
    // every row is an `.mp4` video.
    if (fragmentType != ResourceConstant.TYPE_LOCAL) {
      return
    }
    if (activityType != "FROM_MICRO") {
      return
    }
    //判断正在进行的任务是否取消了
    if (mMicroLocalDisposable?.isDisposed == false) {
      return
    }
    var filterValue = ""
    if (arguments != null) {
      filterValue = requireArguments().getString("KEY_KEYWORD", "")
    }
    val userId = UserHelper.getUserId()
    // `recordModel2Resource` may write back to the database, so this map can change class-record
    // rows.
    mMicroLocalDisposable = Observable.just(0)
        .map {
          val list = mutableListOf<ResourceModel>()
          if (filterValue.isEmpty()) {
            //从数据库中获取
            val classRecordModels = DbUtils.db.classRecordDao().findAll()
            for (classRecordModel in classRecordModels) {
              if (TextUtils.isEmpty(classRecordModel.path)) {
                continue
              }
              val resourceModel = recordModel2Resource(classRecordModel, userId)
              list.add(resourceModel)
            }
          } else {
            filterValue.let {
              //根据关键字查询数据库
              val classRecordModels = DbUtils.db.classRecordDao().findAll().filter { m -> m.title.contains(it) }
              for (classRecordModel in classRecordModels) {
                val resourceModel = recordModel2Resource(classRecordModel, userId)
                list.add(resourceModel)
              }
            }
          }
          list
        }
        .compose(RxTransformer.switchSchedulers())
        .doFinally {
          mSwipeRefreshLayout!!.isRefreshing = false
          //显示暂无数据
          mAdapter.setEmptyView(getEmptyView(filterValue))
        }
        .subscribe({ resourceModels ->
          //刷新列表
          mAdapter.replaceData(resourceModels)
        }, { t -> LogUtils.eTag(TAG, t.message) })
  }

  /**
   * 加载云微课，根据不同的Activity加载不同的资源。
   * @param isRefresh
   */
  //注：isRefresh 为true，表示刷新，否则为加载更多
  private fun loadCloudMicroCourse(isRefresh: Boolean) {
    // The micro counterpart of `loadCloudResource`. The server expects the parameter names
    // `userid` and `wd`.
    if (fragmentType != ResourceConstant.TYPE_CLOUD) {
      return
    }
    if (activityType != "FROM_MICRO") {
      return
    }
    // 请求期间使用空白View作为空视图
    mAdapter.setEmptyView(View(requireContext()))
    var filterValue: String? = ""
    //判断是否存在筛选条件
    if (arguments != null) {
      filterValue = requireArguments().getString("KEY_KEYWORD")
    }
    if (isRefresh) {
      mAdapter.setEnableLoadMore(false)
      //设置当前页为第一页
      microPage = 1
      //清除列表
      if (filterValue != null && filterValue.isNotEmpty()) {
        //清空数据，搜索的时候
        mAdapter.replaceData(ArrayList())
      }
    }
    //判断上一个任务是否取消
    if (mMicroCloudDisposable?.isDisposed == false) {
      return
    }
    mMicroCloudDisposable = MkHttp.get(WebPath.getMicroList())
        .add("userid", UserHelper.getUserId())
        .add("page", microPage.toString())
        .add("limit", microLimit.toString())
        .add("wd", filterValue) //关键字查询
        .asResponsePageList(MicroCourseResponse.DataBean.RowsBean::class.java)
        .flatMap { microCourseResponse ->
          val resourceList = mutableListOf<ResourceModel>()
          for (rowsBean in microCourseResponse.rows) {
            val resourceModel = ResourceModel()
            resourceModel.title = rowsBean.title + ".mp4"
            // The numeric server id becomes the string `qid`, used for rename, delete and
            // `getPosition`.
            resourceModel.qid = rowsBean.id.toString()
            resourceModel.size = rowsBean.file_size
            //资源转换之后使用转换之后的地址
            resourceModel.remoteUrl = if (rowsBean.status == 1) rowsBean.path + "/video.mp4" else rowsBean.file1
            resourceModel.docType = DocType.video
            resourceModel.createTime = TimeUtils.string2Millis(rowsBean.created_at,
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA))
            resourceModel.timeLong = rowsBean.time_long
            // Marked complete, so `pushToCloud` never uploads these rows.
            resourceModel.status = ResourceModel.UploadStatus.complete
            resourceList.add(resourceModel)
          }
          // The page count advances the same way as `cloudPage`, only after a response is mapped.
          microPage++
          Observable.just(resourceList)
        }
        .compose(RxTransformer.switchSchedulers())
        .doFinally {
          mSwipeRefreshLayout!!.isRefreshing = false
          mAdapter.setEmptyView(getEmptyView(filterValue))
          mAdapter.setEnableLoadMore(true)
        }
        .subscribe({ resourceModels ->
          //根据返回的list的大小，控制上拉加载更多的状态
          if (resourceModels.size < microLimit) {
            mAdapter.loadMoreEnd(isRefresh)
          } else {
            mAdapter.loadMoreComplete()
          }
          if (isRefresh) {
            //刷新列表
            mAdapter.setNewData(resourceModels)
          } else {
            mAdapter.addData(resourceModels)
          }
        }, { t ->
          t.show()
          //上拉加载更多失败
          mAdapter.loadMoreFail()
          LogUtils.eTag(TAG, t.message)
        })
  }

  /**
   * Allows six document types for homework lists. A null type is not among them, so it returns
   * false.
   */
  internal fun isHomeWorkUse(docType: DocType?): Boolean {
    return docType in arrayOf(
        DocType.audio, DocType.image, DocType.ppt, DocType.excel, DocType.doc, DocType.pdf)
  }

  /**
   * 判断是否存在相同资源
   * @param path
   * @return
   */
  internal fun checkRepeatByPath(path: String): Boolean {
    // A linear scan of the adapter's current data, comparing `localUrl` exactly.
    for (resourceModel in mAdapter.data) {
      if (resourceModel.localUrl == path) {
        return true
      }
    }
    return false
  }

  /**
   * 数据库中是否存在相同的
   * @param path
   * @return
   */
  internal fun checkHasSavedByPath(path: String): Boolean {
    // One database lookup per call. The scan calls this for each file from the IO flow.
    val pptResourceModel = DbUtils.db.pptResourceDao().getPPTByPath(path)
    return pptResourceModel != null
  }

  /**
   * 录像结束的EventBus回调
   * @param recorderEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeRecorderFinish(recorderEvent: RecorderEvent) {
    // Only a successful recording with non-empty data switches the host to the local tab. Only a
    // local micro list reloads.
    if (recorderEvent.message == RecorderEvent.TYPE_SUCCESS && !TextUtils.isEmpty(recorderEvent.data)) {
      // 切换到本地tab
      if (_mActivity is TeachResourceActivity) {
        (_mActivity as TeachResourceActivity).switchToLocal()
      }
      // 微课，更新列表
      if (fragmentType == ResourceConstant.TYPE_LOCAL && activityType == "FROM_MICRO") {
        setData()
      }
    } else if (recorderEvent.message == RecorderEvent.TYPE_SWITCH_LOCAL && _mActivity is TeachResourceActivity) {
      (_mActivity as TeachResourceActivity).switchToLocal()
    }
  }

  /**
   * Has no thread mode, so it runs on the thread that posted the event. Only local lists react.
   * The position found here is used only when the file turns out to be missing.
   */
  @Subscribe
  fun subscribeToUploadResource(event: UploadResourceEvent) {
    if (fragmentType == ResourceConstant.TYPE_LOCAL) {
      val resourceModel = event.resourceModel
      //开启上传
      pushToCloud(event.activityType, resourceModel,
        getPosition(event.itemKeyType, event.itemKey), true)
    }
  }

  /**
   * 接收EventBus的ResourceAddEvent，主要是根据其中的两个标识进行更新
   * @param event
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeResourceAdd(event: ResourceAddEvent) {
    // The event's fragment type must match this fragment's own type. Disposing first defeats the
    // in-flight guard so `setData` really reloads. Only the teach and micro activity types trigger
    // a reload.
    if (event.fragmentType == ResourceConstant.TYPE_LOCAL && fragmentType == ResourceConstant.TYPE_LOCAL) {
      if (event.activityType == "FROM_TEACH") {
        mPPTLocalDisposable?.dispose()
        setData()
      } else if (event.activityType == "FROM_MICRO") {
        mMicroLocalDisposable?.dispose()
        setData()
      }
    } else if (event.fragmentType == ResourceConstant.TYPE_CLOUD && fragmentType == ResourceConstant.TYPE_CLOUD) {
      if (event.activityType == "FROM_TEACH") {
        mPPTCloudDisposable?.dispose()
        setData()
      } else if (event.activityType == "FROM_MICRO") {
        mMicroCloudDisposable?.dispose()
        setData()
      }
    }
  }

  /**
   * 设置Fragment的搜索关键字。
   *
   * @param searchEvent
   */
  @Subscribe
  fun subscribeSearch(searchEvent: TeachSearchEvent) {
    // Connect lists ignore searches. A keyword equal to the stored one does nothing, which avoids
    // reloading the same results.
    if (activityType == "FROM_TEACH" || activityType == "FROM_MICRO" || activityType == "FROM_HOME_WORK") {
      //搜索关键字
      val filterValue = searchEvent.keyWord
      var oldFileName = ""
      if (arguments != null) {
        oldFileName = requireArguments().getString("KEY_KEYWORD", "")
      }
      //云模块
      if (searchEvent.fragmentType == ResourceConstant.TYPE_CLOUD && fragmentType == ResourceConstant.TYPE_CLOUD) {
        if (oldFileName != filterValue) {
          //搜索条件不一样，将filterValue赋给云模块
          setInstance(filterValue)
          setData()
        }
      } else if (searchEvent.fragmentType == ResourceConstant.TYPE_LOCAL && fragmentType == ResourceConstant.TYPE_LOCAL) {
        if (oldFileName != filterValue) {
          //搜索关键字，对于本地模块
          setInstance(filterValue)
          // Both local disposables are cleared so the reload is not dropped by the in-flight
          // guard.
          mPPTLocalDisposable?.dispose()
          mMicroLocalDisposable?.dispose()
          setData()
        }
      }
    }
  }

  /**
   * 上传事件反馈，更新列表界面
   * @param globalUploadEvent
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeGlobalUploadEvent(globalUploadEvent: GlobalUploadEvent) {
    val uploadEvent = globalUploadEvent.uploadEvent
    // Events for items not in this list yield -1 and are ignored. Another list instance may hold
    // the row.
    val position = getPosition(globalUploadEvent.itemKeyType, globalUploadEvent.itemKey)
    if (position == -1) {
      return
    }
    val item = mAdapter.getItem(position) ?: return
    when (uploadEvent.result) {
      UploadEvent.Result.PROGRESS -> {
        // Progress moves the row into the uploading state. This also makes `pushToCloud` refuse a
        // second upload of it.
        item.status = ResourceModel.UploadStatus.uploading
        item.progress = uploadEvent.progress
      }
      UploadEvent.Result.SUCCESS -> {
        item.status = ResourceModel.UploadStatus.complete
      }
      UploadEvent.Result.FAIL -> {
        // A failure resets the row to initial with zero progress, so the user can start the upload
        // again.
        item.status = ResourceModel.UploadStatus.initial
        item.progress = 0.0f
        ToastUtil.showToast(uploadEvent.errorMsg)
      }
      else -> {
      }
    }
    // Rebinds only this row, and `initView` turned off change animations for it.
    mAdapter.notifyItemChanged(position)
  }

  /**
   * 根据不同的条件获取item的position
   * @param keyType 1：微课id，2：本地路径，3：qid
   * @param key
   * @return
   */
  private fun getPosition(keyType: Int, key: String): Int {
    // Returns the first row whose key matches. An unknown `keyType` returns -1 at the first
    // non-null item.
    for (i in 0 until mAdapter.itemCount) {
      val item = mAdapter.getItem(i)
      item?.let {
        var target: String? = null
        when (keyType) {
          GlobalUploadEvent.ITEM_KEY_MICRO_ID -> target = it.microId
          GlobalUploadEvent.ITEM_KEY_LOCAL_URL -> target = it.localUrl
          GlobalUploadEvent.ITEM_KEY_QID -> target = it.qid
          else -> return -1
        }
        if (target == key) {
          return i
        }
      }
    }
    return -1
  }

  /**
   * SwipeRefreshLayout刷新时回调
   */
  override fun onRefresh() {
    // A pull-to-refresh reloads with the current keyword; cloud lists restart from page 1.
    setData()
  }

  /**
   * The homework file types sent to the server. They mirror the six types that `isHomeWorkUse`
   * checks locally.
   */
  private val homeWorkUseString: String
    get() = "ppt,word,image,music,pdf,excel"

  companion object {
    /**
     * 使用静态方法进行Fragment的实例化
     * @param fragmentType 数据类型，本地or云
     * @return
     */
    fun newInstance(fragmentType: Int, activityType: String?): BaseResourceFragment {
      // `initView` reads the `fragmentType` and `activityType` keys from these arguments.
      val args = Bundle()
      val fragment = BaseResourceFragment()
      args.putInt("fragmentType", fragmentType)
      args.putString("activityType", activityType)
      fragment.arguments = args
      return fragment
    }

    /**
     * 数据库模型转换为资源模型
     * @param pptDatabaseModel 数据库实体
     * @param userId 当前登录的用户id
     * @return 转换后的模型
     */
    fun pptModel2Resource(pptDatabaseModel: PPTResource, userId: String?): ResourceModel {
      // Converts a database row and may also update it: a stored `uploadUserIds` of "true" with a
      // `qid` is cleared and saved. `qid` and complete status are set only when the user is
      // listed. For example, with `qid` `q1` and users `["u1"]`, user `u1` gets complete and `q1`;
      // user `u2` gets neither.
      val resourceModel = ResourceModel()
      resourceModel.createTime = pptDatabaseModel.createTime
      resourceModel.title = pptDatabaseModel.title
      resourceModel.localUrl = pptDatabaseModel.path
      resourceModel.md5 = pptDatabaseModel.md5
      resourceModel.size = pptDatabaseModel.size
      resourceModel.setDocType(pptDatabaseModel.path)
      if (!TextUtils.isEmpty(pptDatabaseModel.qid) && pptDatabaseModel.uploadUserIds == "true") {
        //上传状态为true时无法识别用户，清除该字段
        pptDatabaseModel.uploadUserIds = ""
        DbUtils.db.pptResourceDao().update(pptDatabaseModel)
      }
      if (!TextUtils.isEmpty(pptDatabaseModel.uploadUserIds)) {
        resourceModel.uploadUserIds =
            GsonUtil.json2List(pptDatabaseModel.uploadUserIds, String::class.java)
      }
      //上传状态(前提条件是qid不为空)
      if (!TextUtils.isEmpty(pptDatabaseModel.qid) && resourceModel.uploadUserIds != null
          && resourceModel.uploadUserIds.contains(userId)) {
        resourceModel.status = ResourceModel.UploadStatus.complete
        resourceModel.qid = pptDatabaseModel.qid
      }
      return resourceModel
    }

    /**
     * 微课数据模型转换为资源模型
     * @param classRecordModel 数据库实体
     * @param userId 当前登录的用户id
     * @return 转换后的模型
     */
    fun recordModel2Resource(classRecordModel: ClassRecord, userId: String?): ResourceModel {
      // When a `qid` exists with no uploader list, this writes a list holding
      // `UserHelper.getUserId()`, not the `userId` argument, and inserts the record again. The
      // "true" clean-up below cannot also run, because the field is then a JSON list.
      if (!TextUtils.isEmpty(classRecordModel.qid) && TextUtils.isEmpty(classRecordModel.uploadUserIds)) {
        //存在qid但没有上传用户记录时，记为当前用户已上传
        val upList = mutableListOf<String>()
        upList.add(UserHelper.getUserId())
        classRecordModel.uploadUserIds = GsonUtil.jsonCreate(upList)
        DbUtils.db.classRecordDao().insert(classRecordModel)
      }
      if (!TextUtils.isEmpty(classRecordModel.qid) && classRecordModel.uploadUserIds == "true") {
        //上传状态为true时无法识别用户，清除该字段
        classRecordModel.uploadUserIds = ""
        DbUtils.db.classRecordDao().update(classRecordModel)
      }
      val resourceModel = ResourceModel()
      // Micro titles gain `.mp4` for display; the database keeps the bare name.
      resourceModel.title = classRecordModel.title + ".mp4"
      resourceModel.localUrl = classRecordModel.path
      resourceModel.size = classRecordModel.size
      resourceModel.createTime = classRecordModel.createTime.toLong()
      resourceModel.docType = DocType.video
      resourceModel.md5 = classRecordModel.md5
      resourceModel.timeLong = classRecordModel.totalTime
      resourceModel.uploadUserIds =
          GsonUtil.json2List(classRecordModel.uploadUserIds, String::class.java)
      resourceModel.microId = classRecordModel.id
      // Complete status and `qid` follow the same rule as `pptModel2Resource`: a non-empty `qid`
      // and `userId` in the uploader list.
      if (!TextUtils.isEmpty(classRecordModel.qid) && resourceModel.uploadUserIds != null
          && resourceModel.uploadUserIds.contains(userId)) {
        resourceModel.status = ResourceModel.UploadStatus.complete
        resourceModel.qid = classRecordModel.qid
      }
      return resourceModel
    }
  }
}
