/*
 * Builds one ViewPager page per HomeWorkSmallQuesBean for a homework report: the question stem in
 * a WebView, the student's answer, a grading state or score, answer images, and buttons for
 * comments, micro lessons, answer history and similar questions. instantiateItem inflates and
 * fills each page once and keeps it in a soft-reference cache keyed by position. loadSubQuesStem,
 * or a callHtmlData request from the page itself, pushes the stem into that WebView through
 * reLoadWebView. The page calls back through AndroidInterface, which posts each call to the main
 * thread before it opens a resource preview or reports a changed answer to the item-click
 * listener.
 */
package com.brasavia.homework.dotikuhomework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.brasavia.browser.MKBrowserActivity;
import com.brasavia.common.config.WebPath;
import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.utils.TypefaceHelper;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dohomework.helper.DoHomeWorkImageItemSpaces;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.TikuSimilarQuesActivity;
import com.brasavia.homework.dotikuhomework.helper.ResourceOpenHelper;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.pptAssistant.resourcelib.open_file.DocType;
import com.brasavia.homework.dotikuhomework.model.LoadImageModel;
import com.brasavia.homework.history.HwHistoryAnswerFragment;
import com.brasavia.homework.history.entity.LookHistoryEntity;
import com.brasavia.homework.history.pop.HwCommentDialog;
import com.brasavia.homework.homeworkreport.adapter.AnswerImageViewAdapt;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.brasavia.lib_microlesson.MicroLessonActivity;
import com.renmenex.mango.model.MultiplexImage;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SpanUtils;
import com.drabelia.mkbase.utils.ToastUtil;

import java.lang.ref.SoftReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class TikuHWReportSubQuesViewPageAdapter extends PagerAdapter
{
	private static final String TAG = TikuHWReportSubQuesViewPageAdapter.class.getName();

	/**
	 * Backing list for the pages; getCount reads its size on each call, and positions index
	 * straight into it.
	 */
	private List<HomeWorkSmallQuesBean> mData;
	/**
	 * Pages built so far, keyed by position and held only softly, so the system may reclaim a page
	 * under memory pressure; instantiateItem then inflates it again from scratch.
	 */
	private SparseArray<SoftReference<View>> cacheView;
	private Context context;
	private boolean isExcellentHW;
	private HomeWorkListBean homeWorkListBean;
	private HomeWorkInfoBean homeWorkInfoBean;
	private String questionId;

	/**
	 * Receives image taps and answer changes; may be null, in which case setQuesStuAnswer does
	 * nothing at all.
	 */
	private HomeWorkQuestionAdapterItemClick adapterItemClick;

	public TikuHWReportSubQuesViewPageAdapter(Context context,
											  boolean isExcellentHW,
											  HomeWorkListBean homeWorkListBean,
											  HomeWorkInfoBean homeWorkInfoBean,
											  String questionId,
											  List<HomeWorkSmallQuesBean> data,
											  HomeWorkQuestionAdapterItemClick adapterItemClick)
	{
		this.context = context;
		this.isExcellentHW = isExcellentHW;
		this.homeWorkListBean = homeWorkListBean;
		this.homeWorkInfoBean = homeWorkInfoBean;
		this.questionId = questionId;
		this.mData = data;
		this.adapterItemClick = adapterItemClick;
		// Sized from the list length at construction only as an initial capacity; later positions
		// can still be stored.
		this.cacheView = new SparseArray<SoftReference<View>>(mData.size());
	}

	/**
	 * 获得ViewPager中要显示的项数
	 */
	@Override
	public int getCount()
	{
		return mData.size();
	}

	/***
	 * 判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是原来那个
	 */
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	/***
	 * 创建指定位置的页面视图
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{		
		View view = null;
		// The map entry and the view inside the SoftReference are checked separately, because a
		// cleared reference leaves a non-null entry that holds null.
		if (null != this.cacheView.get(position))
		{
			view = this.cacheView.get(position).get();
		}
		
		// The page is built only on a cache miss, so every binding below runs once per position
		// unless the GC has cleared that page.
		if (null == view)
		{
			final HomeWorkSmallQuesBean smallQuesBean = mData.get(position);

			ViewHolder holder = new ViewHolder();
			holder.quesBean = smallQuesBean;

			view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_smallques_stem, container, false);

			RelativeLayout layoutMyAnswer = view.findViewById(R.id.layout_myanswer);

			holder.btn_moreQues = view.findViewById(R.id.btn_moreQues);

			holder.subQuesWebView = view.findViewById(R.id.smallQuesWebView);
			holder.subQuesWebView.getSettings().setJavaScriptEnabled(true);
			// The page is loaded first, and its content arrives later: the script either calls
			// callHtmlData on the "Android" bridge or the host calls loadSubQuesStem.
			holder.subQuesWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");// MathJax webview
			holder.subQuesWebView.addJavascriptInterface(new AndroidInterface(holder.subQuesWebView, holder.quesBean), "Android");//加入js接口

			holder.fl_obj_answer = view.findViewById(R.id.fl_obj_answer);
			holder.tv_obj_answer = view.findViewById(R.id.tv_obj_answer);
			holder.wb_obj_answer = view.findViewById(R.id.wb_obj_answer);
			holder.cl_function = view.findViewById(R.id.cl_function);
			//我的作答--批阅信息、批注、学习微课
			holder.tv_comment_mark = view.findViewById(R.id.tv_comment_mark);
			holder.tv_micro_lesson = view.findViewById(R.id.tv_micro_lesson);
			holder.tv_history_answer = view.findViewById(R.id.tv_history_answer);

			// Sets up the comment, micro-lesson and history bar before the answer area, using only
			// the bean and the homework info.
			resetFunction(holder);


			// The score stamp is shown unless the question uses correct method 3 and is not an
			// objective question.
			if (smallQuesBean.getCorrectMethod() != 3 || smallQuesBean.isObjQues())
			{
				layoutMyAnswer.setVisibility(View.VISIBLE);

				Typeface tf = TypefaceHelper.get("fonts/font.ttf");
				TextView tv_zhanwei = (TextView) view.findViewById(R.id.tv_score);
				tv_zhanwei.setVisibility(View.VISIBLE);
				tv_zhanwei.setRotation(-10);
				tv_zhanwei.setTypeface(tf);

				// In level mode a graded question shows an icon instead of text: 0 points shows
				// the wrong mark, full score the right mark, and anything in between the half
				// mark. For example, 3 of 5 points gets the half mark.
				if (HomeWorkGlobalVar.isShowWorkLevel)
				{
					if (holder.quesBean.getCorrectState() == 0)
					{
						tv_zhanwei.setText("待批阅");
						tv_zhanwei.setBackground(null);
					}
					else
					{
						tv_zhanwei.setText("");
						if(holder.quesBean.getStuScores() == 0)
							tv_zhanwei.setBackgroundResource(R.mipmap.report_pigai_cuo24);
						else if(holder.quesBean.getStuScores() == holder.quesBean.getScore())
							tv_zhanwei.setBackgroundResource(R.mipmap.report_pigai_dui24);
						else
							tv_zhanwei.setBackgroundResource(R.mipmap.report_pigai_bandui24);
					}
				}
				else
				{
					tv_zhanwei.setBackground(null);
					// Without level mode the stamp is text from getStateText, and "published" here
					// means any non-zero publish flag.
					tv_zhanwei.setText(getStateText(holder.quesBean.getCorrectState() == 1, homeWorkInfoBean.getIsPublishAnswer() != 0, holder.quesBean.isObjQues(), holder.quesBean.getStuScores()));
				}
			}
			holder.tv_my_answer_title = view.findViewById(R.id.tv_my_answer_title);
			if (holder.quesBean.getCorrectMethod() == 3 && holder.quesBean.getIsPhoto() != 1) {//客观题多题型不是拍照题没有我的作答标题
				holder.tv_my_answer_title.setVisibility(View.GONE);
			} else {
				holder.tv_my_answer_title.setVisibility(View.VISIBLE);
			}
			if (!isExcellentHW && SchoolConfigHelper.isShowAnalogy()) {
				holder.btn_moreQues.setVisibility(View.VISIBLE);
				// The bean's own question id is preferred; when it is empty, the id passed to the
				// adapter is used to open similar questions instead.
				holder.btn_moreQues.setOnClickListener(v -> {
					String questionId = holder.quesBean.getQuestionId();
					if (TextUtils.isEmpty(holder.quesBean.getQuestionId())) {
						questionId = TikuHWReportSubQuesViewPageAdapter.this.questionId;
					}
					TikuSimilarQuesActivity.start(context, homeWorkListBean, homeWorkInfoBean, questionId);
				});
			}

			// 客观作答展示
			if (smallQuesBean.isObjQues()) {
				if (holder.tv_my_answer_title != null)
					holder.tv_my_answer_title.setVisibility(View.VISIBLE);

				holder.fl_obj_answer.setVisibility(View.VISIBLE);
				// For type "2" a stored answer of "A" is shown as correct, and any other non-empty
				// answer as wrong.
				if (holder.quesBean.getTypeId().equals("2")) {
					if (TextUtils.isEmpty(holder.quesBean.getStuAnswer())) {
						holder.tv_obj_answer.setText("该题未作答");
						holder.tv_obj_answer.setTextColor(context.getResources().getColor(R.color.text_black_9));
					} else if (TextUtils.equals("A", holder.quesBean.getStuAnswer())) {
						holder.tv_obj_answer.setText("正确");
					} else {
						holder.tv_obj_answer.setText("错误");
					}
				} else if (holder.quesBean.getTypeId().equals("7")) {//填空题
					// The fill-in answer is stored as JSON; if it does not parse, or has no
					// blanks, tv_obj_answer keeps its inflated text.
					FillEvaStuAnswerBean fillEvaStuAnswerBean = GsonUtil.json2Bean(holder.quesBean.getStuAnswer(), FillEvaStuAnswerBean.class);
					if (fillEvaStuAnswerBean != null && !fillEvaStuAnswerBean.getAnswer().isEmpty()) {

						boolean containFormula = false;
						for (FillEvaStuAnswerBean.AnswerBean answerBean : fillEvaStuAnswerBean.getAnswer()) {
							if (answerBean.isContainFormula()) {
								containFormula = true;
								break;
							}
						}
						// A single blank that contains a formula sends the whole answer to the
						// formula WebView, because the TextView cannot render formulas.
						if (containFormula) {

							//1.包含公式填空 - 网页显示
							String formula = "";
							for (int i = 0; i < fillEvaStuAnswerBean.getAnswer().size(); i++) {
								// For two blanks answered x and y this yields "空1：x；空2：y；".
								formula += "空" + (i + 1) + "：" + fillEvaStuAnswerBean.getAnswer().get(i).getStuAnswer() + "；";
							}
							holder.tv_obj_answer.setVisibility(View.GONE);
							holder.wb_obj_answer.setVisibility(View.VISIBLE);
							holder.wb_obj_answer.reLoadWebView(new FillEvaShowAnswerBean(formula));
							// The formula WebView is read-only in this report.
							holder.wb_obj_answer.setCanClick(false);
						} else {

							//2.常规填空 - 颜色区分
							holder.tv_obj_answer.setVisibility(View.VISIBLE);
							holder.wb_obj_answer.setVisibility(View.GONE);
							SpanUtils spanUtils = SpanUtils.with(holder.tv_obj_answer);
							for (int i = 0; i < fillEvaStuAnswerBean.getAnswer().size(); i++) {
								String stuAnswer = fillEvaStuAnswerBean.getAnswer().get(i).getStuAnswer();
								// Each blank is labelled by its 1-based index; an empty blank
								// shows the unanswered text instead of a value.
								spanUtils.append("空" + (i + 1)).append("：").append(TextUtils.isEmpty(stuAnswer) ? "该题未作答" : stuAnswer);
								if (TextUtils.isEmpty(stuAnswer)) {
									spanUtils.setForegroundColor(context.getResources().getColor(R.color.text_black_9));
								} else {
									// Right/wrong colours (green when isRight is 1, red otherwise)
									// are only applied once answers are published, so an
									// unpublished answer keeps the default colour.
									if (homeWorkInfoBean.getIsPublishAnswer() != 0) {
										spanUtils.setForegroundColor(Color.parseColor(
												fillEvaStuAnswerBean.getAnswer().get(i).getIsRight() == 1 ? "#07C29D" : "#EA5757"
										));
									}
								}
								spanUtils.append("；");
							}
							// Nothing reaches tv_obj_answer until create() is called after the
							// loop.
							spanUtils.create();
						}
					}
				} else {

					if (TextUtils.isEmpty(holder.quesBean.getStuAnswer())) {
						holder.tv_obj_answer.setText("该题未作答");
						holder.tv_obj_answer.setTextColor(context.getResources().getColor(R.color.text_black_9));

					} else {
						holder.tv_obj_answer.setText(holder.quesBean.getStuAnswer());
					}
				}

				// The title wording depends on whether the page shows another student's excellent
				// homework or the viewer's own work.
				holder.tv_my_answer_title.setText(isExcellentHW ? "TA的作答" : "我的作答");

			} else {
				holder.fl_obj_answer.setVisibility(View.GONE);
				if (holder.tv_my_answer_title != null)
					holder.tv_my_answer_title.setVisibility(View.GONE);
			}

			//图片
			boolean isShowAnswerImg = true;
			// Images are shown by default. For non-photo questions with correct method 3, and for
			// objective questions, they appear only when revision is on and there is at least one
			// correction image. For example, isRevise 1 with an empty correction list hides them.
			if (holder.quesBean.getCorrectMethod() == 3 && holder.quesBean.getIsPhoto() != 1) {
				//客观题单多选获取多选订正图片显示
				isShowAnswerImg = holder.quesBean.getIsRevise() == 1 && holder.quesBean.getCorrectList().size() > 0;
			}
			if (smallQuesBean.isObjQues())
				//客观题多题型获取订正图片显示
				isShowAnswerImg = holder.quesBean.getIsRevise() == 1 && holder.quesBean.getCorrectList().size() > 0;
			if (isShowAnswerImg) {
				holder.recyclerViewImg = view.findViewById(R.id.recyclerViewImg);

				// Shown again here because answer images count as an answer, even where an earlier
				// branch hid the title.
				if (holder.tv_my_answer_title != null)
					holder.tv_my_answer_title.setVisibility(View.VISIBLE);
				// 是否支持订正
				boolean supportRevising = homeWorkInfoBean.getIsRevise() == 1 && homeWorkInfoBean.getReviseState() == 0 && homeWorkInfoBean.getCorrectState() == 2;
				List<HomeWorkAnswerResBean> imgList;
				// Image source, in priority order: the redo list while a revision is open for this
				// sub-question, then the corrected images once graded, otherwise the originally
				// submitted images.
				if (!isExcellentHW && supportRevising && holder.quesBean.getIsRevise() == 1 && holder.quesBean.getReviseState() == 0) {
					// 如果是重做的，获取重做的图片列表
					imgList = holder.quesBean.getCorrectListWithAdd();
				} else if (smallQuesBean.getCorrectState() == 1) {
					// 是否已批阅
					imgList = holder.quesBean.getCorrectList();
				} else {
					imgList = holder.quesBean.getAnswerResList();
				}
				// An empty or null list only reveals the unanswered label; the grid is still set
				// up below with that list.
				if (imgList == null || imgList.size() <= 0) {
					TextView tv_answer_title_unanswered = view.findViewById(R.id.tv_answer_title_unanswered);
					tv_answer_title_unanswered.setVisibility(View.VISIBLE);

				}
				// The column count comes from the two dimension resources, and the same count
				// drives the item spacing so the gaps match the columns.
				int count = ToolUtils.getPicCountCompat(R.dimen.dp_20, R.dimen.dp_100);
				holder.recyclerViewImg.setLayoutManager(new GridLayoutManager(context, count));
				holder.recyclerViewImg.addItemDecoration(new DoHomeWorkImageItemSpaces(count, ResKtxKt.dpOf(R.dimen.dp_5)));
				AnswerImageViewAdapt answerImageViewAdapt = new AnswerImageViewAdapt(
						imgList,
						homeWorkInfoBean,
						true,
						holder.quesBean.getComment(),
						adapterItemClick);
				holder.recyclerViewImg.setAdapter(answerImageViewAdapt);
				// Taps on an answer image are forwarded with the adapter's current data list, so
				// the listener sees the same images that are displayed.
				answerImageViewAdapt.setOnItemClickListener((adapter, view1, position1) -> {
					if (adapterItemClick != null) {
						adapterItemClick.onItemImageClick(adapter, ((AnswerImageViewAdapt) adapter).getData(), position1);
					}
				});
			}
			// The holder is stored on the view so that loadSubQuesStem can find the WebView and
			// bean again later.
			view.setTag(holder);
			
			// Cached only after it is fully bound, so a cache hit never returns a half-built page.
			cacheView.put(position, new SoftReference<View>(view));
		}
		
		// Runs for both fresh and cached pages; destroyItem only detaches views, so a cached page
		// is added back here.
		container.addView(view);

		return view;
	}

	/**
	 * 批注、关联微课、历史作答入口
	 */
	private void resetFunction(ViewHolder holder) {
		HomeWorkSmallQuesBean quesBean = holder.quesBean;
		String comment = holder.quesBean.getComment();
		//微课：公共+定向
		String courses = quesBean.getCommonMicroCourse() + quesBean.getStuMicroCourse();
		List lessonModels = quesBean.getLessonModels();
		boolean hasComment = !TextUtils.isEmpty(comment);
		boolean hasMicro = !TextUtils.isEmpty(courses);
		// History exists once the homework has been sent back at least once.
		boolean hasHistory = homeWorkInfoBean.getRepulseNum() > 0;

		// The whole bar is hidden when there is no comment, no micro lesson, and either no history
		// or correct method 3. For example, no comment, no lessons, repulse count 2 and method 3
		// hides it.
		if (!hasComment && !hasMicro && (!hasHistory || quesBean.getCorrectMethod() == 3)) {
			holder.cl_function.setVisibility(View.GONE);
		} else {
			holder.cl_function.setVisibility(View.VISIBLE);

			if (hasComment) {
				holder.tv_comment_mark.setVisibility(View.VISIBLE);
			} else {
				holder.tv_comment_mark.setVisibility(View.GONE);
			}

			if (hasMicro) {
				// The label shows the number of lesson models, while its visibility depends on the
				// course strings above.
				holder.tv_micro_lesson.setText("学习微课(" + lessonModels.size() + ")");
				holder.tv_micro_lesson.setVisibility(View.VISIBLE);
				holder.tv_micro_lesson.setOnClickListener(v -> {
					MicroLessonActivity.start(context, lessonModels, ScreenOrientationHelper.getLandScape());
				});
			} else {
				holder.tv_micro_lesson.setVisibility(View.GONE);
			}

			if (hasHistory) {
				holder.tv_history_answer.setVisibility(View.VISIBLE);
			} else {
				holder.tv_history_answer.setVisibility(View.GONE);
			}
		}

		// These listeners are attached even when the bar is hidden; the comment captured here is
		// the one read at bind time.
		holder.tv_comment_mark.setOnClickListener(v -> {
			new HwCommentDialog(context, comment, new ArrayList<>(), true, -1).showDialog();
		});
		holder.tv_history_answer.setOnClickListener(v -> {
			LookHistoryEntity lookHistoryEntity = new LookHistoryEntity();
			lookHistoryEntity.setCardId(homeWorkListBean.getCardId());
			lookHistoryEntity.setRepulseNum(homeWorkInfoBean.getRepulseNum());
			lookHistoryEntity.setQueId(quesBean.getSmallSubId());
			// Level "3" together with the report flag and the sub-question id tells the history
			// screen which answer record to open.
			lookHistoryEntity.setQueLevel("3");
			lookHistoryEntity.setTikuReport(true);
			lookHistoryEntity.setShwId(homeWorkInfoBean.getShwId());
			HwHistoryAnswerFragment.Companion.openHistory(context, GsonUtil.jsonCreate(lookHistoryEntity));
		});

	}

	/**
	 * Returns the text stamp: a score when the question is graded or objective and answers are
	 * published, "待公布" when graded but unpublished, and "待批改" otherwise.
	 */
	private String getStateText(boolean bCorrected, boolean bPublished, boolean isObjQues, float score) {
		// 已批阅/客观题直接为已批阅
		if (bCorrected || isObjQues) {
			if (bPublished) {
				// US symbols keep the decimal point a '.', which the replace below relies on. One
				// decimal place, rounded half up: 8.5 gives "8.5分" and 8.0 becomes "8.0" and then
				// "8分".
				DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
				df.setRoundingMode(RoundingMode.HALF_UP);
				String scoreStr = df.format(score).replace(".0", "");
				return scoreStr + "分";
			} else {
				return "待公布";
			}
		}

		return "待批改";
	}

	/**
	 * Turns a resource into preview images. When conversion is not finished, there is no result
	 * URL, the image count is zero or the file is a video, only a plain image file yields its own
	 * URL, and anything else yields an empty list.
	 */
	private List<MultiplexImage> loadImage(LoadImageModel model) {
		List<MultiplexImage> imageList = new ArrayList<>();
		DocType docType = ResourceOpenHelper.getDocType(model.getFile_url());
		if (model.getConvert_state() != 1 || TextUtils.isEmpty(model.getResult_url()) || model.getImg_count() <= 0
				|| docType == DocType.video) {
			if (docType == DocType.image) {
				imageList.add(new MultiplexImage(WebPath.addAliYunUrlIfNeed(model.getFile_url())));
			}
			return imageList;
		}
		if (docType == DocType.image) {
			imageList.add(new MultiplexImage(WebPath.addAliYunUrlIfNeed(model.getImg_url())));
		} else {
			// A converted document becomes one URL per page, numbered from 1: with image count 3
			// and result URL R this gives R/0.0.1.png, R/0.0.2.png and R/0.0.3.png, each after the
			// WebPath helper has adjusted R.
			for (int i = 1; i <= model.getImg_count(); i++) {
				String url = WebPath.addAliYunUrlIfNeed(model.getResult_url()) + "/0.0." + i + ".png";
				imageList.add(new MultiplexImage(url));
			}
		}
		return imageList;
	}

	/**
	 * States "-1", "0" and "-2" show a toast and block opening; any other value, including one
	 * that is not listed, is treated as converted.
	 */
	private Boolean convertSuccess(String convertState) {
		switch (convertState) {
			case "-1":
				ToastUtil.showToast("资源转换中");
				return false;
			case "0":
				ToastUtil.showToast("资源待转换");
				return false;
			case "-2":
				ToastUtil.showToast("资源转换失败");
				return false;
		}
		return true;
	}

	/**
	 * Sends the stem into the loaded page as a single-quoted JavaScript string argument. With
	 * publish flag 1, the tag ids and the student answer are also passed (the answer is quoted by
	 * TikuQuesHelper), so the page can mark the answer.
	 */
	private void reLoadWebView(HomeWorkSmallQuesBean smallQuesBean, WebView webView) {
		String htmlstr = smallQuesBean.getQuestionStem();
		if (htmlstr == null)
			htmlstr = "";

		if (homeWorkInfoBean.getIsPublishAnswer() == 1)
			htmlstr = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s',%s)", htmlstr, smallQuesBean.getTikuQuesTagIdsStr(), TikuQuesHelper.addApostrophe(smallQuesBean.getStuAnswer(), smallQuesBean.isFillEva()));
		else
			htmlstr = "javascript:loadQuesHtml('" + htmlstr + "')";
		// The script's return value is not used.
		webView.evaluateJavascript(htmlstr, value -> {
		});
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// The view stays in cacheView, so coming back to this position reuses it.
		container.removeView((View) object);
	}
	
	/**
	 * Only reloads a page that is still cached; a cleared or never-built page is skipped, and its
	 * stem is requested again through callHtmlData once it is rebuilt.
	 */
	public void loadSubQuesStem(int subQuesIndex)
	{
		View view = null;
		if (null != this.cacheView.get(subQuesIndex))
		{
			view = this.cacheView.get(subQuesIndex).get();
		}
		if (null != view)
		{
			ViewHolder holder = (ViewHolder) view.getTag();
			if (null != holder.subQuesWebView)
			{
				reLoadWebView(holder.quesBean, holder.subQuesWebView);
			}
		}
	}
	
	private class ViewHolder
	{
		HomeWorkSmallQuesBean quesBean;
		WebView subQuesWebView;
		Button btn_moreQues;
		TextView tv_my_answer_title;
		FrameLayout fl_obj_answer;
		TextView  tv_obj_answer;
		FillEvaShowAnswerWebView  wb_obj_answer;
		RecyclerView recyclerViewImg;
		ConstraintLayout cl_function;
		//我的作答--批阅信息、批注、学习微课
		TextView tv_comment_mark;
		TextView tv_micro_lesson;
		TextView tv_history_answer;
	}
	
	/**
	 * Bridge registered as "Android" on each stem WebView; each instance is bound to one page's
	 * WebView and bean.
	 */
	private class AndroidInterface
	{
		//JS回调切换到UI线程执行
		private Handler deliver = new Handler(Looper.getMainLooper());
		private WebView webView;
		private HomeWorkSmallQuesBean quesBean;
		
		public AndroidInterface(WebView webView, HomeWorkSmallQuesBean smallQuesBean)
		{
			this.webView = webView;
			this.quesBean = smallQuesBean;
		}
		
		@JavascriptInterface
		public void callHtmlData()
		{
            // Lets the page ask for its content when it is ready, which avoids sending the stem
            // before the script functions exist.
            deliver.post(()-> reLoadWebView(quesBean, webView));
		}
		
		@JavascriptInterface
		public void quesClick(String postUrl, String desc, String convertState, String fileType, String resUrl, String imgUrl, String imgCount, String shareResultType)
		{
            deliver.post(()->{
				// File type "2" has to be converted before it can be opened; any blocked state has
				// already shown its own toast.
				if (fileType.equals("2") && !convertSuccess(convertState)) {
					return;
				}
				// An empty share result type always opens the link in the browser, before fileType
				// is checked.
				if (shareResultType.isEmpty()) {
					MKBrowserActivity.start(ActivityUtils.getTopActivity(), postUrl, config -> {
						config.setShowNav(true);
						config.setTitle("资源预览");
						config.setShowWebTitle(false);
						config.setLandscape(true);
						return null;
					});
				} else if (fileType.equals("1")) {
					ResourceOpenHelper.open(ActivityUtils.getTopActivity(), postUrl, desc, false);
				} else if (fileType.equals("3")) {
					MKBrowserActivity.start(ActivityUtils.getTopActivity(), postUrl, config -> {
						config.setShowNav(true);
						config.setTitle(desc);
						config.setShowWebTitle(false);
						config.setLandscape(true);
						return null;
					});
				} else {
					// imgCount and convertState must parse as decimal integers here, because they
					// are converted before loadImage decides which URLs to build.
					LoadImageModel img = new LoadImageModel(postUrl, resUrl, Integer.parseInt(imgCount), Integer.parseInt(convertState), imgUrl);
					List<MultiplexImage> list = loadImage(img);
					ResourceOpenHelper.openOnlineImg(ActivityUtils.getTopActivity(), desc, list);
				}
			});
		}

		@JavascriptInterface
		public void resClick(String postUrl)
		{
            deliver.post(()->{
				String url = postUrl;
				LogUtils.iTag("resClick", url);
				// Links on one fixed host are rewritten to their play path, for example
				// ".../component/x" becomes ".../component/play/x". Then query parameters are
				// appended, and the log line is cut before "?token=".
				if (url.startsWith("https://www.huohuaschool.com/")) {
					if (!url.contains("component/play")) {
						url = url.replace("component", "component/play");
					}
					url += "?token=YOUR_TOKEN_HERE&appkey=YOUR_APP_KEY_HERE";
					// 日志中不输出token
					LogUtils.iTag("resClick huohua", url.substring(0, url.indexOf("?token=")));
				}
				// Opened from the adapter's context, whereas quesClick uses the top activity.
				MKBrowserActivity.start(context, url, config -> {
					config.setShowNav(true);
					config.setTitle("资源预览");
					config.setShowWebTitle(false);
					config.setLandscape(true);
					return null;
				});
			});
		}
		
		@JavascriptInterface
		public void setQuesStuAnswer(String stuAnswer)
		{
            deliver.post(()->{
				if (null != adapterItemClick) {
					// The answer is written onto the bean before the listener is notified, so the
					// listener reads the new value; no answer is stored when there is no listener.
					quesBean.setStuAnswer(stuAnswer);

					// Type "8" and type "1" pass the sub-question's index, type "2" passes a fixed
					// 1, and any other type only stores the answer.
					if (quesBean.getTypeId().equals("8")) {//单选题
						adapterItemClick.onItemSingleChoiceClick(quesBean, quesBean.getSmallIndex());
					} else if (quesBean.getTypeId().equals("1")) {//多选题
						adapterItemClick.onItemMultipleChoiceClick(quesBean, quesBean.getSmallIndex());
					} else if (quesBean.getTypeId().equals("2")) {//判断题
						adapterItemClick.onItemJudgmentClick(quesBean, 1);
					}
				}
			});
		}
	}
	
}
