/*
 * Shows a questionnaire one question at a time inside question_container. When the page enters the
 * loading state, the presenter is asked for the questionnaire. Its reply adds an introduction
 * fragment, and the next_step, next_question and last_question buttons then move a position index
 * and swap in a QuestionDetailFragment for that index. Each answer the detail fragment reports is
 * written back into the question list and, while answering is allowed, sent to the presenter. A
 * one-second counter keeps elapsed seconds for the final save, and a successful save posts a
 * refresh event and finishes the activity. Button labels double as state: clicks are routed by
 * comparing next_step's current text with the label constants.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.seltavex.compentservice.bean.BeanBase;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireFragment extends BaseMvpFragment<QuestionnairePresenter>
        implements QuestionnaireContract.IView {
    private static String TAG=QuestionnaireFragment.class.getSimpleName();
    @BindView(R2.id.last_question)
    TextView last_question;
    @BindView(R2.id.next_question)
    TextView next_question;
    @BindView(R2.id.begin)
    TextView next_step;//下一步
    @BindView(R2.id.question_container)
    FrameLayout question_container;
    private String userId;
    FragmentTransaction transaction;
    FragmentManager manager;
    int questionnaireListSize;
    private String mRes_Id;
    private String answer,customAnswer;
    private String questionId;
    private ArrayList<Object> list;
    private String isOver;
    private String mCourseOpenId;
    private int sourceType=2;
    private QuestionnairePreview questionReply;
    /**
     * Index of the question being shown; -1 means the introduction is shown, so the first forward
     * step lands on 0.
     */
    private int position=-1;
    /**
     * DO has no initializer, so it is 0; the server state is compared against 0 (answerable) and
     * ONLYREAD, 1 (view only).
     */
    private static int DO;
    private static int ONLYREAD=1;
    private int status;
    @BindView(R2.id.linear_next)
    LinearLayout linear_next;//显示下一题和提交问卷
    private boolean isDoOver;//是否已经做完整个问卷
    public static String NEXTQUES="下一题";
    public static String BEGINQUES="开始作答";
    public static String ONLYSEE="查看题目";
    public static String LASTQUES="上一题";
    public static String COMMITQUES="提交问卷";
    /**
     * Elapsed seconds as text, rewritten on every tick of startRecodeTime; it stays empty when the
     * timer is never started, for example when the questionnaire is already over.
     */
    private String userTime="";
    private int saveType;
    /**
     * Packs the resource and both ids into the arguments; onCreate reads back only the two id
     * strings.
     */
    public static QuestionnaireFragment newInstance(String course_open_id,String res_id,BeanResource data) {
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG,data);
        args.putString("ykt_course_open_id",course_open_id);
        args.putString("ykt_res_id",res_id);
        QuestionnaireFragment fragment = new QuestionnaireFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView() {
        next_step.setVisibility(View.INVISIBLE);
        last_question.setOnClickListener(new OnClick());
        next_question.setOnClickListener(new OnClick());
        next_step.setOnClickListener(new OnClick());
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("问卷调查");
        mRightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            mRes_Id=getArguments().getString("ykt_res_id");
            mCourseOpenId=getArguments().getString("ykt_course_open_id");
            // The local user's id is sent with every presenter request.
            userId= GlobalVariables.getLocalUserInfo().getUserId();
            KLog.e(TAG,mCourseOpenId+"mRes_Id"+mRes_Id);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter=new QuestionnairePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_questionnaire;
    }
    @Override
    public void showMessage(String message) {
        showToast(message);
    }
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType){
            case loading:
                // Only the loading page type triggers the detail request; other page types are
                // ignored.
                mPresenter.getQuestionnaireDetail(mCourseOpenId,mRes_Id,userId,sourceType);
                break;
        }
    }
    @Override
    public void getQuestionnaireDetailSuccess(QuestionnairePreview questionReply) {
        KLog.i(TAG,questionReply.getTitle());
        mToolbarTitle.setText(questionReply.getTitle());

        // The question count is cached here; the click handler has special cases for one and two
        // questions.
        questionnaireListSize =questionReply.getQuesList().size();
            //如果是未做过问卷
        if(questionReply.getState()==DO){
            status=DO;
            next_step.setText(BEGINQUES);
        }else if(questionReply.getState()==ONLYREAD){//如果完成了，只能查看问卷
            status=ONLYREAD;
            next_step.setText(ONLYSEE);
            question_container.setPressed(false);
        }
        //如果已经过了提交的日期，或者是已经提交了问卷，只能查看题目
        isOver=questionReply.getIsOver();
        // Only the exact text "false" means the questionnaire is still open. Any other value
        // forces the ONLYSEE label, overriding the label chosen from the state above.
        if(questionReply.getIsOver().compareTo("false")==0){
            isDoOver=false;
        }else {//已经提交过了
            next_step.setText(ONLYSEE);
            isDoOver=true;
        }
        // Must be stored before setFragment, because the introduction and every later detail
        // fragment are built from it.
        this.questionReply=questionReply;
        setFragment();//设置简介
        next_step.setVisibility(View.VISIBLE);
    }

    public void setFragment() {
        // setFragment has to run before addFragment, since addFragment reuses the manager set
        // here. commitAllowingStateLoss lets the introduction be added even if the reply arrives
        // after the fragment state was saved.
        manager=getFragmentManager();
        transaction=manager.beginTransaction();
        IntroduceFragment introduceFragment=new IntroduceFragment();
        introduceFragment=introduceFragment.newInstance(questionReply);
        transaction.add(R.id.question_container, introduceFragment);
        transaction.commitAllowingStateLoss();
    }

    public void addFragment(){
        transaction=manager.beginTransaction();
        QuestionDetailFragment questionDetailFragment=new QuestionDetailFragment();
        questionDetailFragment= questionDetailFragment.newInstance(questionReply,position);//传递的是当前位置
        // replace removes whatever is in the container, the introduction or the previous question,
        // so only one question fragment is shown at a time.
        transaction.replace(R.id.question_container,questionDetailFragment);
        questionDetailFragment.setGetAnswerListener(new QuestionDetailFragment.getAnswerListener() {
            @Override
            public void getAnswer(int position0,int type, String questionId, String answer, String customAnswer,int saveType) {
                QuestionnaireFragment.this.questionId=questionId;//问题的id
                QuestionnaireFragment.this.answer=answer;
                QuestionnaireFragment.this.customAnswer=customAnswer;
                QuestionnaireFragment.this.saveType = saveType;
                // Uses the index reported by the callback, not the current position, so the answer
                // lands on the question it belongs to.
                questionReply.getQuesList().get(position0).setAnswer(QuestionnaireFragment.this.answer);
                questionReply.getQuesList().get(position0).setCustomAnswer(QuestionnaireFragment.this.customAnswer);
                // The answer is sent when the state is answerable or the questionnaire is not
                // over; otherwise only a toast is shown.
                if(status==DO||isOver.compareTo("false")==0){
                    mPresenter.sendAnswer(QuestionnaireFragment.this.questionId,questionReply.getQuestionnaireStuId(),QuestionnaireFragment.this.answer,
                            QuestionnaireFragment.this.customAnswer,
                            QuestionnaireFragment.this.saveType,
                            QuestionnaireFragment.this.userId,sourceType
                    );
                }else {
                    showMessage("当前超过做题期限");
                }
            }
        });
        transaction.commit();
    }

    @Override
    public void sendAnswerSuccess(BeanBase data) {
        KLog.e(TAG,"sendCustomAnswerSuccess"+customAnswer);
        KLog.e(TAG,"sendAnswerSuccess"+answer);
    }

    @Override
    public void saveQuestionnaireSuccess(BeanBase data) {
        KLog.i(TAG,"usertime"+userTime);
        // Marks the questionnaire as finished, then notifies listeners of the refresh key before
        // closing.
        isDoOver=true;
        MessageEvent messageEvent=new MessageEvent();
        messageEvent.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(messageEvent);//用于刷新界面
        closeFragment();
    }
private void closeFragment(){
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();

}
    @Override
    public void saveQuestionnaireFailed(BeanBase data) {

    }

    class OnClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Example with 3 questions and state 0: the first press on "开始作答" sets the label to
            // NEXTQUES and moves position from -1 to 0. The next press hides next_step, shows
            // linear_next and moves position to 1, and from then on next_question and
            // last_question drive navigation.
            int rid=v.getId();
                if(rid== R.id.begin){//下一步
                    // true moves position forward and false moves it back; only the LASTQUES
                    // branch leaves it false.
                    boolean flag=false;//false代表上一题（position减少）

                    if(next_step.getText().toString().compareTo(BEGINQUES)==0||next_step.getText().toString().compareTo(ONLYSEE)==0){//开始作答,查看题目
                        //开始计时
                        if(questionReply.getIsOver().compareTo("false")==0){
                        startRecodeTime();
                        }
                        if(next_step.getText().toString().compareTo(ONLYSEE)==0){
                            // With a single question in view-only mode, the label "只有一题" makes
                            // later presses return without moving.
                            if(questionnaireListSize==1){
                                next_step.setText("只有一题");
                            }else{
                                next_step.setText(NEXTQUES);}
                        }else {
                            if(questionnaireListSize==1){
                                next_step.setText(COMMITQUES);
                            }else {
                                next_step.setText(NEXTQUES);
                            }
                        }
                        flag=true;

                    }else if(next_step.getText().toString().compareTo(NEXTQUES)==0){//下一题
                        if(questionnaireListSize>=1&&position>=0){//0,position从0开始
                            next_step.setVisibility(View.INVISIBLE);
                            linear_next.setVisibility(View.VISIBLE);
                        }
                        // With two questions this press lands on index 1, the last one. Answering
                        // mode turns next_question into the submit button, while view-only mode
                        // keeps next_step visible as a back button.
                        if(questionnaireListSize==2){
                            if(status==DO){
                                next_question.setText(COMMITQUES);
                            }else {
                                next_step.setVisibility(View.VISIBLE);
                                linear_next.setVisibility(View.INVISIBLE);//隐藏上一题和提交
                                next_step.setText(LASTQUES);
                            }
                        }

                        flag=true;
                    }else if(next_step.getText().toString().compareTo(LASTQUES)==0){//上一题
                        KLog.i(TAG,"dsdsdd position="+position);
                        // Leaving index 1 returns to the first question, where only next_step with
                        // NEXTQUES is shown.
                        if(position==1){
                            next_step.setVisibility(View.VISIBLE);
                            linear_next.setVisibility(View.INVISIBLE);
                            next_step.setText(NEXTQUES);
                        }else {
                            next_step.setVisibility(View.INVISIBLE);
                            linear_next.setVisibility(View.VISIBLE);
                        }
                    }else if(next_step.getText().toString().compareTo(COMMITQUES)==0){//提交问卷
                        commitQuestionnaire();
                        return;
                    }else if(next_step.getText().toString().compareTo("只有一题")==0){
                        return;
                    }else {
                        // Any label not matched above moves forward.
                        flag=true;
                    }
                    if(flag){
                        position++;
                    }else {
                        position--;
                    }
                    addFragment();

                }else if(rid==R.id.next_question){//下一题
                    // Position is clamped to the last index, so pressing on the last question
                    // shows it again rather than running past the list.
                    position++;
                    if(position>= questionReply.getQuesList().size()){
                        position=questionnaireListSize -1;
                    }
                    if(status==Type.DO){//如果是未做过问卷
                        if(next_question.getText().toString().compareTo(COMMITQUES)==0){//提交问卷
                            if(status==DO||isOver.compareTo("false")==0){
                                commitQuestionnaire();
                            }else {//不能再作答时直接关闭
                                closeFragment();
                            }

                        }else {
                            // Once position reaches the last index, the same button turns into the
                            // submit button; the next press clamps position and commits.
                            if(position>= questionReply.getQuesList().size()-1){
                                next_question.setText(COMMITQUES);
                            }
                            addFragment();
                        }
                    }else if(status==Type.ONLYREAD){//如果是只能查看问卷
                        // In view-only mode the last question swaps linear_next for next_step
                        // labelled LASTQUES, since there is nothing to submit.
                        if(position>= questionReply.getQuesList().size()-1){
                            next_step.setVisibility(View.VISIBLE);
                            linear_next.setVisibility(View.INVISIBLE);
                            next_step.setText(LASTQUES);
                        }
                        addFragment();
                    }

                }else if(rid==R.id.last_question){
                    // Going back is only possible from index 1 or above; at index 0 the press does
                    // nothing.
                    if(position>=1){//position=0时为第一题，大于等于1才有上一题
                        // Stepping back from the last question restores the NEXTQUES label that
                        // was replaced by the submit label.
                        if(next_question.getText().toString().compareTo(COMMITQUES)==0&&position<questionReply.getQuesList().size()){//本是“提交问卷”时，点击上一题
                            next_question.setText(NEXTQUES);
                        }
                        if(position==1){//回到第一题时，只显示next_step，隐藏linear_next
                            next_step.setVisibility(View.VISIBLE);
                            linear_next.setVisibility(View.INVISIBLE);
                            next_step.setText(NEXTQUES);
                        }
                        position--;
                        addFragment();
                    }
                }
        }
    }
    private void commitQuestionnaire(){
        // The save is sent only while the questionnaire can still be answered; otherwise nothing
        // happens.
        if(status==DO||isOver.compareTo("false")==0){//如果是未做过问卷
            mPresenter.saveQuestionnaire(mCourseOpenId,questionReply.getQuestionnaireStuId(),userTime,userId,sourceType);

        }
    }
    private void startRecodeTime(){//开始计时
        // The interval emits 0, 1, 2 and so on each second starting immediately, so userTime holds
        // whole seconds elapsed, for example "30" after half a minute. bindUntilEvent stops the
        // stream when the fragment is destroyed.
        Observable.interval(0,1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxUtils.schedulersTransformer())
                .subscribe( aLong -> userTime = aLong+"");

    }
}
