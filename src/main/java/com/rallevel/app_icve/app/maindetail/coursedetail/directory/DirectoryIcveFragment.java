/*
 * Shows a course's directory as an expandable list inside a swipe-to-refresh RecyclerView, and
 * sends taps on its rows to resource, test, discussion and homework screens. Loading starts in
 * setCurrentPage(loading), which asks the presenter for the top-level modules.
 * courseChapterSuccess stores the course detail and refills mMultiItemEntities, the row list that
 * the click handler shares with the adapter. Tapping a container module asks for its chapters, and
 * getCourseChapterDetailSuccess nests them under mCurrentModule. Resource taps end in
 * getRecourseSuccess, which routes to the resource screen. Bus events either mark the last tapped
 * row or reload the whole list.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.decoration.RecyclerViewDecoration;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo.IcveTopicInfoFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkPreviewFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework.DoHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview.IcvePreviewHomeworkActivity;
import com.rallevel.app_icve.app.maindetail.exam.doing.IcveTestFragment;
import com.rallevel.app_icve.app.maindetail.exam.preview.PreviewIcveFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class DirectoryIcveFragment extends BaseMvpLazyFragment<DirectoryIcvePresenter> implements DirectoryIcveContract.View {

    public static final String TAG = "DirectoryIcveFragment";

    /**
     * Passed as the third argument of getRecourse for resType 1 rows; resType 4 rows pass an empty
     * string instead.
     */
    public static final String VIDEO = "1";

    @BindView(3627)
    RecyclerView mRvList;
    @BindView(3594)
    SwipeRefreshLayout mRefresh;

    /**
     * Flat list of the rows handed to the adapter in courseChapterSuccess. The click handler reads
     * rows from it by the adapter's position.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;

    private String mCourseId;
    private int mCourseType;
    private BeanIcveCourseDetailBase mCourseDetail;
    private DirectoryIcveItemAdapter mAdapter;
    /**
     * Last chapter row that was tapped. It keeps its value when a later tap lands on a row of
     * another type.
     */
    private BeanDirectoryBase.ChapterList.ChapterBean mCurrentTopic;
    /**
     * Module row that was tapped last. getCourseChapterDetailSuccess attaches the fetched chapters
     * to whatever this holds when the reply arrives, so it must still be the module whose chapters
     * were requested.
     */
    private BeanIcveCourseDetailBase.SlistBean mCurrentModule;
    /**
     * A single reused holder. Only its title is set, on each resource tap, and getRecourseSuccess
     * serializes it into the route.
     */
    private BeanResource zjyResource = new BeanResource();
    /**
     * Adapter position of the last child click. onEventMainThread uses it to mark that row's
     * status "1".
     */
    private int pressPosition = 0;

    /**
     * Stores the id and type under the same keys that onCreate reads back.
     */
    public static DirectoryIcveFragment newInstance(String courseId, int courseType) {
        DirectoryIcveFragment directoryFragment = new DirectoryIcveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ykt_course_type", courseType);
        bundle.putString("ykt_course_open_id", courseId);
        directoryFragment.setArguments(bundle);
        return directoryFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are absent when the fragment is built without newInstance. The course id then
        // stays null and the type stays 0, and both are passed to the presenter as they are.
        if (arguments != null) {
            mCourseId = arguments.getString("ykt_course_open_id");
            mCourseType = arguments.getInt("ykt_course_type");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DirectoryIcvePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        // Created here, before any presenter callback can fill it.
        mMultiItemEntities = new ArrayList<>();
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mRvList.setBackgroundColor(getResources().getColor(R.color.white));

        // The adapter starts with no data; rows arrive in courseChapterSuccess.
        mAdapter = new DirectoryIcveItemAdapter(null);
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.addItemDecoration(new RecyclerViewDecoration(10));
        mRvList.setAdapter(mAdapter);

        // One listener serves four row layouts and tells them apart by the clicked view's id. The
        // position is recorded before any early return, so a later refresh event targets this row.
        BaseAdapter.OnItemChildClickListener l = (adapter, view, position) -> {
            this.pressPosition = position;
            int viewId = view.getId();
            if (viewId == R.id.fl_module) {
                // Drops taps whose position is past the end of the row list.
                if (position >= mMultiItemEntities.size()) return;
                // If this row is not a module, mCurrentModule keeps the module from an earlier
                // tap.
                if (mMultiItemEntities.get(position) instanceof BeanIcveCourseDetailBase.SlistBean) {
                    mCurrentModule = (BeanIcveCourseDetailBase.SlistBean) mMultiItemEntities.get(position);
                }
                // An empty cell type marks the module as a container. The first tap fetches its
                // chapters, and later taps, once children exist, only toggle its expansion through
                // selectItem.
                if (TextUtils.isEmpty(mCurrentModule.getCellType())) {
                    if (mCurrentModule.getSubItems() == null) {
                        mPresenter.getCourseChapterDetail(mCourseId, mCurrentModule.getId());
                    } else {
                        mAdapter.selectItem(mCurrentModule, position);
                    }
                } else {
                    // The title is set before any branch, so the route built in getRecourseSuccess
                    // carries the name of this row.
                    zjyResource.setTitle(mCurrentModule.getTitle());
                    // A course detail with ishas 0 blocks every resource type and shows a message
                    // instead.
                    if (mCourseDetail.getIshas() == 0) {
                        showMessage("您尚未参与该课程的学习！");
                    } else {
                        // resType 1 fetches a video and 2 opens a test. 3 opens a topic
                        // discussion. 4 fetches any other resource except flash cells. Every other
                        // value only shows the unsupported message.
                        switch (mCurrentModule.getResType()) {
                            case 1:
                                mPresenter.getRecourse(mCurrentModule.getId(), mCourseId, VIDEO);
                                break;
                            case 2:
                                Bundle bundle = new Bundle();
                                bundle.putString("ykt_cell_id", mCurrentModule.getId());
                                bundle.putString("ykt_cell_name", mCurrentModule.getTitle());
                                bundle.putString("ykt_status", mCurrentModule.getStatus());
                                // Status "1" opens the preview screen and any other value opens
                                // the test screen. A refresh event sets this row's status to "1",
                                // so the next tap on it opens the preview.
                                if (mCurrentModule.getStatus().equals("1")) {
                                    startContainerActivity(PreviewIcveFragment.class.getCanonicalName(), bundle);
                                } else {
                                    startContainerActivity(IcveTestFragment.class.getCanonicalName(), bundle);
                                }
                                break;
                            case 3:
                                //话题讨论
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("ykt_cell_id", mCurrentModule.getId());
                                startContainerActivity(IcveTopicInfoFragment.class.getCanonicalName(), bundle1);
                                break;
                            case 4:
                                // Flash cells stop here with the message, before any request is
                                // made.
                                if (mCurrentModule.getCellType().equalsIgnoreCase("flash")) {
                                    showMessage("暂不支持该类型的资源,请从网页端查看");
                                    return;
                                }
                                mPresenter.getRecourse(mCurrentModule.getId(), mCourseId, "");
                                break;
                            default:
                                showMessage("暂不支持该类型的资源,请从网页端查看");
                                break;
                        }
                    }
                }
            } else if (viewId == R.id.fl_topic) {
                // Chapter rows get the same bound check, and mCurrentTopic stays null until a
                // chapter row has been tapped once.
                if (position >= mMultiItemEntities.size()) return;
                if (mMultiItemEntities.get(position) instanceof BeanDirectoryBase.ChapterList.ChapterBean) {
                    mCurrentTopic = (BeanDirectoryBase.ChapterList.ChapterBean) mMultiItemEntities.get(position);
                }
                if (mCurrentTopic == null) return;
                // Chapter type 2 is handled as an assignment. Any other type only toggles
                // expansion, and only when it has children.
                if (mCurrentTopic.getChapterType() == 2) {
                    if ("进行中".equals(mCurrentTopic.getAssignmentStatus())) {
                        // In progress with a status other than -1 or 0 opens a preview: the
                        // activity for assignment types other than 2, and the annex preview for
                        // type 2. Status -1 or 0 opens the answering screen instead.
                        if (mCurrentTopic.getStatus() != -1 && mCurrentTopic.getStatus() != 0) {
                            if (mCurrentTopic.getAssignmentType() != 2) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("assignmentId", mCurrentTopic.getResId());
                                bundle1.putString("title", mCurrentTopic.getTitle());
                                startActivity(IcvePreviewHomeworkActivity.class, bundle1);
                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("assignmentId", mCurrentTopic.getResId());
                                startContainerActivity(AnnexHomeworkPreviewFragment.class.getCanonicalName(), bundle1);
                            }
                        } else {
                            //做作业
                            if (mCurrentTopic.getAssignmentType() == 2) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("assignmentId", mCurrentTopic.getResId());
                                startContainerActivity(AnnexHomeworkFragment.class.getCanonicalName(), bundle1);
                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("assignmentId", mCurrentTopic.getResId());
                                bundle1.putString("title", mCurrentTopic.getTitle());
                                startContainerActivity(DoHomeworkFragment.class.getCanonicalName(), bundle1);
                            }
                        }
                    } else if ("未开始".equals(mCurrentTopic.getAssignmentStatus())) {
                        showMessage("当前不在作答时间范围内");
                    } else {
                        // Any other assignment status still allows a preview when the status is
                        // not -1 or 0; otherwise the same message is shown.
                        if (mCurrentTopic.getStatus() != -1 && mCurrentTopic.getStatus() != 0) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("assignmentId", mCurrentTopic.getResId());
                            bundle1.putString("title", mCurrentTopic.getTitle());
                            startActivity(IcvePreviewHomeworkActivity.class, bundle1);
                        } else {
                            showMessage("当前不在作答时间范围内");
                        }

                    }
                } else {
                    if (mCurrentTopic.getSubItems() != null) {
                        mAdapter.selectItem(mCurrentTopic, position);
                    }
                }
            } else if (viewId == R.id.fl_cell) {
                // These rows may hold a source or a knowledge item, and the two locals record
                // which one it is.
                BeanDirectoryBase.ChapterList.SourselistBean mChildTopic = null;
                BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean mCellTopic = null;
                if (mMultiItemEntities.get(position) instanceof BeanDirectoryBase.ChapterList.SourselistBean) {
                    mChildTopic = (BeanDirectoryBase.ChapterList.SourselistBean) mMultiItemEntities.get(position);
                } else if (mMultiItemEntities.get(position) instanceof BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) {
                    mCellTopic = (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) mMultiItemEntities.get(position);
                }
                // && binds tighter than ||, so this reads as (source of type 6) or (knowledge of
                // type 6). Such rows only expand or collapse.
                if (mChildTopic != null && mChildTopic.getResType() == 6 || mCellTopic != null && mCellTopic.getResType() == 6) {
                    if (mMultiItemEntities.get(position) != null) {
                        mAdapter.selectItem((AbstractExpandableItem) mMultiItemEntities.get(position), position);
                    }
                } else {
                    // A source row is routed exactly like a module row, using the same ishas check
                    // and resType switch.
                    if (mChildTopic != null) {
                        zjyResource.setTitle(mChildTopic.getTitle());
                        if (mCourseDetail.getIshas() == 0) {
                            showMessage("您尚未参与该课程的学习！");
                        } else {
                            switch (mChildTopic.getResType()) {
                                case 1:
                                    mPresenter.getRecourse(mChildTopic.getId(), mCourseId, VIDEO);
                                    break;
                                case 2:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ykt_cell_id", mChildTopic.getId());
                                    bundle.putString("ykt_cell_name", mChildTopic.getTitle());
                                    bundle.putString("ykt_status", mChildTopic.getStatus());
                                    if (mChildTopic.getStatus().equals("1")) {
                                        startContainerActivity(PreviewIcveFragment.class.getCanonicalName(), bundle);
                                    } else {
                                        startContainerActivity(IcveTestFragment.class.getCanonicalName(), bundle);
                                    }
                                    break;
                                case 3:
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("ykt_cell_id", mChildTopic.getId());
                                    startContainerActivity(IcveTopicInfoFragment.class.getCanonicalName(), bundle1);
                                    break;
                                case 4:
                                    if (mChildTopic.getCellType().equalsIgnoreCase("flash")) {
                                        showMessage("暂不支持该类型的资源,请从网页端查看");
                                        return;
                                    }
                                    mPresenter.getRecourse(mChildTopic.getId(), mCourseId, "");
                                    break;
                                default:
                                    showMessage("暂不支持该类型的资源,请从网页端查看");
                                    break;
                            }
                        }
                    } else if (mCellTopic != null) {
                        zjyResource.setTitle(mCellTopic.getTitle());
                        if (mCourseDetail.getIshas() == 0) {
                            showMessage("您尚未参与该课程的学习！");
                        } else {
                            // Knowledge items in this layout support only types 1 and 4. Types 2
                            // and 3 fall through to the unsupported message.
                            switch (mCellTopic.getResType()) {
                                case 1:
                                    mPresenter.getRecourse(mCellTopic.getId(), mCourseId, VIDEO);
                                    break;
                                case 4:
                                    if (mCellTopic.getCellType().equalsIgnoreCase("flash")) {
                                        showMessage("暂不支持该类型的资源,请从网页端查看");
                                        return;
                                    }
                                    mPresenter.getRecourse(mCellTopic.getId(), mCourseId, "");
                                    break;
                                default:
                                    showMessage("暂不支持该类型的资源,请从网页端查看");
                                    break;
                            }
                        }
                    }
                }
            } else if (viewId == R.id.fl_child_cell) {
                if (position >= mMultiItemEntities.size()) {
                    return;
                }
                BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean mCellKnowledge = null;
                if (mMultiItemEntities.get(position) instanceof BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) {
                    mCellKnowledge = (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) mMultiItemEntities.get(position);
                }
                // Ignores a row that is not a knowledge item. Otherwise it gets the full type 1 to
                // 4 routing.
                if (mCellKnowledge == null) return;
                zjyResource.setTitle(mCellKnowledge.getTitle());
                if (mCourseDetail.getIshas() == 0) {
                    showMessage("您尚未参与该课程的学习！");
                } else {
                    switch (mCellKnowledge.getResType()) {
                        case 1:
                            mPresenter.getRecourse(mCellKnowledge.getId(), mCourseId, VIDEO);
                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putString("ykt_cell_id", mCellKnowledge.getId());
                            bundle.putString("ykt_cell_name", mCellKnowledge.getTitle());
                            bundle.putString("ykt_status", mCellKnowledge.getStatus());
                            if (mCellKnowledge.getStatus().equals("1")) {
                                startContainerActivity(PreviewIcveFragment.class.getCanonicalName(), bundle);
                            } else {
                                startContainerActivity(IcveTestFragment.class.getCanonicalName(), bundle);
                            }
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("ykt_cell_id", mCellKnowledge.getId());
                            startContainerActivity(IcveTopicInfoFragment.class.getCanonicalName(), bundle1);
                            break;
                        case 4:
                            if (mCellKnowledge.getCellType().equalsIgnoreCase("flash")) {
                                showMessage("暂不支持该类型的资源,请从网页端查看");
                                return;
                            }
                            mPresenter.getRecourse(mCellKnowledge.getId(), mCourseId, "");
                            break;
                        default:
                            showMessage("暂不支持该类型的资源,请从网页端查看");
                            break;
                    }
                }
            }
        };

        mAdapter.setOnItemChildClickListener(l);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        if (mRefresh == null) {
            return;
        }
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getCourseChapter(mCourseId, mCourseType);
                break;
        }
    }

    @Override
    public void courseChapterSuccess(BeanIcveCourseDetailBase base) {
        // Saved here because the ishas checks in the click handler read it, so those taps assume
        // this callback has run. Every row is replaced by the top-level module list.
        mCourseDetail = base;
        mMultiItemEntities.clear();
        mMultiItemEntities.addAll(base.getSlist());
        mAdapter.setNewData(mMultiItemEntities);
    }

    @Override
    public void getCourseChapterDetailSuccess(BeanDirectoryBase base) {
        // Builds a three-level tree for each chapter entry: sources go under their chapter,
        // knowledge items under their source, and the chapter under mCurrentModule. A null or
        // empty list just adds no children. For example, 2 chapters where the first has 3 sources
        // give the module 2 subitems and the first chapter 3.
        for (int i = 0; i < base.getList().size(); i++) {
            BeanDirectoryBase.ChapterList.ChapterBean chapterBean = base.getList().get(i).getChapter();
            List<BeanDirectoryBase.ChapterList.SourselistBean> sourselist = base.getList().get(i).getSourselist();
            if (sourselist != null && sourselist.size() > 0) {
                for (BeanDirectoryBase.ChapterList.SourselistBean sourselistBean : sourselist) {
                    chapterBean.addSubItem(sourselistBean);
                    List<BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean> knowledgeList = sourselistBean.getKnowledgeList();
                    if (knowledgeList != null && knowledgeList.size() > 0) {
                        for (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean knowledgeBean : knowledgeList) {
                            sourselistBean.addSubItem(knowledgeBean);
                        }
                    }
                }
            }
            mCurrentModule.addSubItem(chapterBean);
        }
        // Looks up the module's current row, so selectItem expands it at the right place.
        int i = mMultiItemEntities.indexOf(mCurrentModule);
        mAdapter.selectItem(mCurrentModule, i);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void getRecourseSuccess(IcveRecourseBase base) {
        ARouter.getInstance()
                .build("/resource_center/IcveResourceActivity")
                .withString("ykt_course_open_id", mCourseId)
                .withString("IcveRecourseBase", new Gson().toJson(base))
                .withString(BeanResource.TAG, new Gson().toJson(zjyResource))
                .navigation();
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (event.getKey().equals("ykt_refresh_directory_list")) {
            //刷新单个列表
            if (!getUserVisibleHint()) return;
            // For a knowledge, source or module row at the last pressed position, the status
            // becomes "1" and only that row is redrawn.
            MultiItemEntity multiItemEntity = mAdapter.getItem(pressPosition);
            if (multiItemEntity instanceof BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) {
                ((BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) multiItemEntity).setStatus("1");
            } else if (multiItemEntity instanceof BeanDirectoryBase.ChapterList.SourselistBean) {
                ((BeanDirectoryBase.ChapterList.SourselistBean) multiItemEntity).setStatus("1");
            } else if (multiItemEntity instanceof BeanIcveCourseDetailBase.SlistBean) {
                ((BeanIcveCourseDetailBase.SlistBean) multiItemEntity).setStatus("1");
            }
            mAdapter.notifyItemChanged(pressPosition);
        }
        if (event.getKey().equals("ykt_refresh_active_list")) {
            // Reloads the full module list, the same way as pull-to-refresh.
            setCurrentPage(PageType.loading);
        }
    }
}
