/*
 * Renders one question of a questionnaire and reports answer changes through getAnswerListener.
 * onCreate unpacks the preview and the question index from the arguments. initView picks that
 * question and fills the numbered type tab and HTML title in initData. It then builds one row per
 * answer option, either a checkbox row or a free-text row for a custom option; a type 4 question
 * with no options gets a text box with a submit button instead. The rows share the_answer,
 * customAnswer, saveType and checkBeans, which click handlers rewrite before each listener
 * callback.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.CheckBean;
import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.rallevel.resourcecenter.app.mooc.questionnaire.view.HtmlView;
import com.rallevel.resourcecenter.app.mooc.questionnaire.view.TabTextView;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class QuestionDetailFragment extends BaseFragment {

    private QuestionnairePreview questionReply;
    private int questionPosition;
    private QuestionnairePreview.QuesListBean questionDetail;
    /**
     * Full question list from the preview; questionPosition indexes into it.
     */
    private ArrayList<QuestionnairePreview.QuesListBean> questionList;

    private LinearLayout contain;
    //type=1是单选，2是多选，3是判断，4是问答
    private int questionType;
    /**
     * One entry per option row in creation order, holding its sort order, row layout and checkbox.
     * Single-choice clicks walk this list to uncheck the other rows.
     */
    private ArrayList<CheckBean> checkBeans = new ArrayList<>();
    private String questionID;
    private getAnswerListener listener;
    /**
     * Chosen option sort orders as text: one number, a comma-joined list such as "1,3" for
     * multiple choice, or empty for none.
     */
    private String the_answer = "";
    /**
     * Text typed for a custom option or a type 4 question; empty when there is none.
     */
    private String customAnswer = "";
    /**
     * Sent unchanged to the listener. createCheckView sets 0 for each check row it builds, and
     * custom-row clicks and type 4 edits set 1. initData sets 1 for type 2, but any check row
     * built afterwards resets it to 0.
     */
    private int saveType;
    int status;
    private static String TAG = "QuestionDetailFragment";
    private TabTextView tabTextView;
    private HtmlView title;
    private LinearLayout linearLayoutTitle;
    /**
     * Null until a custom row is built; check-row clicks make it unfocusable.
     */
    EditText editText = null;

    /**
     * Packs the preview under QuestionnairePreview.TAG and the index under "position", the two
     * keys onCreate reads back. The instance this is called on is left unconfigured.
     */
    public QuestionDetailFragment newInstance(QuestionnairePreview questionReply, int questionPosition) {
        QuestionDetailFragment fragment = new QuestionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(QuestionnairePreview.TAG, questionReply);
        bundle.putInt("position",questionPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            questionReply = arguments.getParcelable(QuestionnairePreview.TAG);
            // Defaults to 0, the first question, when no index was stored.
            questionPosition = arguments.getInt("position",0);
            KLog.i(TAG,"questionPosition="+questionPosition);
            questionList = questionReply.getQuesList();
        }
    }

    /**
     * Must be called before the user can click a row or submit, because every handler calls
     * listener without a null check.
     */
    public void setGetAnswerListener(getAnswerListener listener) {
        this.listener = listener;
    }


    @Override
    public void initView() {
        contain = (LinearLayout) mRootView.findViewById(R.id.contain2);
        title = (HtmlView) mRootView.findViewById(R.id.question_title);
        tabTextView = (TabTextView) mRootView.findViewById(R.id.tab);
        linearLayoutTitle = (LinearLayout) mRootView.findViewById(R.id.answer_title);
        // With no list, or an index past its end, a toast is shown and only the static views
        // remain; initData and the option rows are skipped.
        if (questionList==null){
            showToast("列表为空");
            return;
        }
        if (questionPosition>=questionList.size()){
            showToast("下标溢出questionPosition="+questionPosition+",size="+questionList.size());
            return;
        }
        questionDetail = questionList.get(questionPosition);
        questionID = questionDetail.getId();
        questionType = questionDetail.getQuestionType();
        KLog.i(TAG,"questionType="+questionType);
        // These two strings seed the state that the row builders use to pre-check rows, so they
        // must be loaded before the rows are built.
        the_answer = questionDetail.getAnswer();
        customAnswer = questionDetail.getCustomAnswer();
        initData();
        List<QuestionnairePreview.QuesListBean.AnswerListBean> answerList = questionDetail.getAnswerList();
        // Options decide the row kind. Only a question with no options and type 4 gets the
        // free-text editor; other types without options get no answer area.
        if (answerList!=null){
            KLog.i(TAG,"answer"+questionDetail.getAnswer()+",size="+answerList.size());
            for (int i = 0; i < answerList.size(); i++) {
                createAnswerView(answerList.get(i));
            }
        } else if (questionType == 4) {
            createQuestionView(questionDetail.getCustomAnswer());
        }
    }

    /**
     * Parses the HTML with Jsoup and copies each anchor's non-empty data-url attribute into its
     * href. Jsoup wraps the markup in html, head and body tags when serialising, so those tags are
     * stripped by string replacement and the rest trimmed.
     */
    private String dealWithText(String titleText) {
        //处理 a 标签
        Document document = Jsoup.parse(titleText);
        Elements elements = document.select("a[href]");
        KLog.e("sss","size="+elements.size());
        for (int i=0;i<elements.size();i++){
            Element element = elements.get(i);
            String nodeName = element.nodeName();
            KLog.e(TAG,nodeName);
            Elements linkTag = element.select("a");
            String dataUrl = linkTag.attr("data-url");
            KLog.e("sss",dataUrl);
            if (!dataUrl.isEmpty()){
                linkTag.attr("href",dataUrl);
            }
        }
        String replace = document.toString().replaceAll("<html>","").replaceAll("<head></head>", "").replaceAll("<body>","").replaceAll("</body>","").replaceAll("</html>","");
        return replace.trim();
    }

    private void initData() {
        questionDetail = questionList.get(questionPosition);
        questionID = questionDetail.getId();
        questionType = questionDetail.getQuestionType();
        // Also reads the questionnaire state into status, which the row builders compare with
        // Type.ONLYREAD and Type.DO.
        status = questionReply.getState();
        if (questionType==2){
            saveType=1;
        }
        // The tab shows a 1-based number, so position 0 appears as 1.
        tabTextView.setNum(questionPosition+1);
        String qusetionType  = "";
        // An unknown type leaves the description empty.
        switch (questionType){
            case 1:
                qusetionType = "单选题";
                break;
            case 2:
                qusetionType = "多选题";
                break;
            case 3:
                qusetionType = "判断题";
                break;
            case 4:
                qusetionType = "问答题";
                break;
        }
        tabTextView.setDescription(qusetionType);
        String texts = "";
        int i = 0;
        // Builds twenty &nbsp; entities (four passes of five) and inserts them at character index
        // 3 of the title. The title must be at least three characters long, or insert throws.
        while (i<4){
            texts+="&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;";
            i++;
        }
        StringBuffer titletext = new StringBuffer(questionDetail.getTitle());
        titletext.insert(3,texts);
        String titl = titletext.toString();
        KLog.i(TAG,"titletext"+titl);
        title.setText(titl);
        // Links tapped in the title are opened through ARouter on the resource activity route,
        // passing the link as ykt_url with ykt_type 1. Option rows use the same route.
        title.onGetSourceUrl(new HtmlView.getSourceUrl() {
            @Override
            public void getSource(String link) {
                ARouter.getInstance().build("/resource_center/ResActivity")
                        .withString("ykt_url",link)
                        .withInt("ykt_type",1)
                        .navigation();
            }
        });
    }

    /**
     * Prepends a six-character placeholder and paints its first five characters with colour
     * 0x00000000. Its alpha is zero, so those characters take up width without showing.
     */
    private SpannableStringBuilder getSpannableString(String text){
        String displayText = "缩进xxxx"+text;
        SpannableStringBuilder builder = new SpannableStringBuilder(displayText);
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(0x00000000);
        builder.setSpan(foregroundColor,0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Indents the first line by one tab text size per character of number, plus 40dp, and leaves
     * later lines unindented. For number "12", the first line starts two text sizes plus 40dp in.
     */
    private SpannableString getSpannableString(String number,String text){
        SpannableString spannableString = new SpannableString(text);
        int width = number.length();
        LeadingMarginSpan standard = new LeadingMarginSpan.Standard((int) (width*getResources().getDimension(R.dimen.res_tab_text_size) + TabTextView.dp2px(getContext(),40)), 0);
        spannableString.setSpan(standard,0,text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void createAnswerView(final QuestionnairePreview.QuesListBean.AnswerListBean answerListBean) {
        View view;
        // The flag is a string. Only an exact "true" gives a custom row; any other value gives a
        // plain check row.
        if (answerListBean.getIscustomOp().compareTo("true")==0)
            view = createCustomView(answerListBean);
        else
            view = createCheckView(answerListBean);
        contain.addView(view);
    }

    private View createCheckView(final QuestionnairePreview.QuesListBean.AnswerListBean ansWer) {
        saveType=0;
        View view = getLayoutInflater().inflate(R.layout.res_fragment_question_answer_check,null);
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.single);
        TextView singleText = (TextView) view.findViewById(R.id.option);
        HtmlView singletext = (HtmlView) view.findViewById(R.id.singletext);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.singleradio);
        // The row is registered before any click can happen, so the single-choice loop sees every
        // row built for this question, including this one.
        checkBeans.add(new CheckBean(ansWer.getSortOrder(),linearLayout,checkBox));
        // The sort order becomes a letter label through getOption, so 0 shows as "A.".
        singleText.setText(getOption(ansWer.getSortOrder())+".");
        singletext.setText(ansWer.getContent());
        // The read-only state only disables the row click; the checkbox can still be pre-checked
        // from the saved answer below.
        if (status==Type.ONLYREAD){
            linearLayout.setClickable(false);
        }else {
            singletext.onGetSourceUrl(new HtmlView.getSourceUrl() {
                @Override
                public void getSource(String link) {
                    ARouter.getInstance().build("/resource_center/ResActivity")
                            .withString("ykt_url",link)
                            .withInt("ykt_type",1)
                            .navigation();
                }
            });
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For multiple choice, the checkbox is flipped first and the_answer is then
                    // edited as a comma list.
                    if (questionType==2){
                        boolean checked = checkBox.isChecked();
                        checkBox.setChecked(!checked);
                        String new_answer = "";
                        // Given "1,3", clicking option 1 unchecks it and blanks strings[0]; the
                        // rebuild skips the blank and gives "3". Clicking option 3 likewise gives
                        // "1". Clicking option 2, which is not in the list, appends it to give
                        // "1,3,2".
                        if (the_answer.contains(",")){
                            String[] strings = the_answer.split(",");
                            KLog.i(TAG,"the_answer="+the_answer+",strings.length="+strings.length);
                            int position1 = 0;
                            boolean isSame = false;
                            for (int i = 0; i < strings.length; i++) {
                                if (Integer.parseInt(strings[i])==ansWer.getSortOrder()){
                                    position1 = i;
                                    isSame=true;
                                }
                            }
                            if (isSame){
                                if (!checkBox.isChecked())
                                    strings[position1]="";
                                new_answer = "";
                                for (int i=0;i<strings.length;i++){
                                    if (i==0)
                                        new_answer = strings[i];
                                    else {
                                        if (strings[i]!=""){
                                            if (new_answer.compareTo("")==0)
                                                new_answer+=strings[i];
                                            else
                                                new_answer+=","+strings[i];
                                        }
                                    }
                                }
                            }else {
                                new_answer = the_answer+","+ansWer.getSortOrder();
                            }
                            KLog.i(TAG,"new_answer="+new_answer);
                            the_answer = new_answer;
                        }else {
                            // With a single saved number, clicking that option clears the answer
                            // and clicking another appends it, so "2" followed by option 4 gives
                            // "2,4". The checkbox state decides the result only when nothing was
                            // saved.
                            if (the_answer.compareTo("")!=0){
                                if (Integer.parseInt(the_answer)==ansWer.getSortOrder())
                                    the_answer = "";
                                else
                                    the_answer = the_answer+","+ansWer.getSortOrder();
                            }else {
                                if (checkBox.isChecked())
                                    the_answer = ""+ansWer.getSortOrder();
                                else
                                    the_answer = "";
                            }

                        }
                    } else {
                        // For single choice and true/false, the clicked row's checkbox is toggled
                        // and every other registered row is unchecked, so at most one stays
                        // checked. the_answer then holds that sort order or is empty, and any
                        // custom text is dropped.
                        for (int i = 0; i < checkBeans.size(); i++) {
                            if (checkBeans.get(i).getSortOrder() == ansWer.getSortOrder()) {
                                KLog.i(TAG, "order" + ansWer.getSortOrder());
                                boolean checked = checkBox.isChecked();
                                checkBox.setChecked(!checked);
                            } else {
                                checkBeans.get(i).getCheckBox().setChecked(false);
                            }
                        }
                        if (checkBox.isChecked())
                            the_answer = ""+ansWer.getSortOrder();
                        else
                            the_answer = "";
                        customAnswer = "";
                    }
                    // Picking a fixed option makes the last custom row's text box unfocusable.
                    if (editText!=null){
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                    }
                    // The full current state is sent after each click, not just the change.
                    listener.getAnswer(questionPosition,questionType,questionID,the_answer,customAnswer,saveType);
                }
            });
        }
        // Restores the saved selection: each saved number, such as those in "2,4", checks the row
        // with the matching sort order. The text must hold only integers and commas, or parseInt
        // throws.
        if (the_answer.compareTo("")!=0){
            if (questionType==2){
                if (!the_answer.contains(",")){
                    if (Integer.parseInt(the_answer)==ansWer.getSortOrder())
                        checkBox.setChecked(true);
                }else {
                    String[] strings = the_answer.split(",");
                    for (int i = 0; i < strings.length; i++) {
                        if (Integer.parseInt(strings[i])==ansWer.getSortOrder())
                            checkBox.setChecked(true);
                    }
                }
            }else {
                if (Integer.parseInt(the_answer)==ansWer.getSortOrder())
                    checkBox.setChecked(true);
            }
        }
        return view;
    }

    /**
     * Makes every row registered so far unclickable; rows built later are not affected.
     */
    private void closeClick() {
        for (int i=0;i<checkBeans.size();i++){
            checkBeans.get(i).getLinearLayout().setClickable(false);
        }
    }

    private View createCustomView(final QuestionnairePreview.QuesListBean.AnswerListBean ansWer) {
        View view1 = getLayoutInflater().inflate(R.layout.res_fragment_question_answer_custom, null);
        final LinearLayout linearLayout1 = (LinearLayout) view1.findViewById(R.id.single);

        TextView singletext1 = (TextView) view1.findViewById(R.id.singletext);
        final CheckBox checkBox1 = (CheckBox) view1.findViewById(R.id.singleradio);
        final RelativeLayout rela_edit = (RelativeLayout) view1.findViewById(R.id.rela_edit);
        // This overwrites the field, so after several custom rows it holds only the last one's
        // EditText. The listeners below read this row's local, not the field.
        final EditText editText = (EditText) view1.findViewById(R.id.custom);
        this.editText = editText;
        final TextView custom = (TextView) view1.findViewById(R.id.custom_text);

        // Custom rows join checkBeans too, so single-choice clicks on check rows also uncheck
        // them.
        checkBeans.add(new CheckBean(ansWer.getSortOrder(),linearLayout1,checkBox1));

        singletext1.setText(getOption(ansWer.getSortOrder())+".");
        if (status==Type.ONLYREAD){
            linearLayout1.setClickable(false);
        }else {
            // Touching the text box makes it focusable only while the custom checkbox is
            // unchecked; once the box is checked, the text is locked. Returning false lets normal
            // touch handling continue.
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (!checkBox1.isChecked()) {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                    }else {
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                    }
                    return false;
                }
            });
            // Returning false leaves editor actions to the default handling.
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            linearLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A custom option can be toggled only after text has been typed; otherwise a
                    // toast asks for input.
                    if (!editText.getText().toString().isEmpty()) {
                        // For anything but multiple choice, this row is toggled, the others are
                        // unchecked and the_answer is cleared, so the custom text replaces any
                        // fixed choice. When the row is checked, the text box is swapped for a
                        // label showing the text; when it is unchecked, the box returns empty.
                        if (questionType != 2) {
                            for (int i = 0; i < checkBeans.size(); i++) {
                                if (checkBeans.get(i).getSortOrder() == ansWer.getSortOrder()) {
                                    boolean checked = checkBox1.isChecked();
                                    checkBox1.setChecked(!checked);
                                } else {
                                    checkBeans.get(i).getCheckBox().setChecked(false);
                                }
                            }
                            the_answer = "";
                            if (checkBox1.isChecked()) {
                                rela_edit.setVisibility(View.GONE);
                                custom.setVisibility(View.VISIBLE);
                                custom.setText(editText.getText().toString());
                            } else {
                                rela_edit.setVisibility(View.VISIBLE);
                                editText.setText("");
                                custom.setText("");
                                custom.setVisibility(View.GONE);
                            }
                        } else {
                            // For multiple choice, the display is chosen from the state before the
                            // toggle. An unchecked row becomes checked with its label shown, and
                            // the_answer keeps the fixed choices.
                            if (!checkBox1.isChecked()) {
                                rela_edit.setVisibility(View.GONE);
                                custom.setVisibility(View.VISIBLE);
                                custom.setText(editText.getText().toString());
                            } else {
                                rela_edit.setVisibility(View.VISIBLE);
                                editText.setText("");
                                custom.setText("");
                                custom.setVisibility(View.GONE);
                            }
                            boolean checked = checkBox1.isChecked();
                            checkBox1.setChecked(!checked);
                        }
                        // This reads the box after the edits above, so unchecking the row, which
                        // empties the box, sends an empty customAnswer.
                        customAnswer = editText.getText().toString();
                        saveType = 1;
                        listener.getAnswer(questionPosition,questionType,questionID,the_answer,customAnswer,saveType);
                    }else {
                        Toast.makeText(getContext(),"请在输入框输入",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // A saved custom answer pre-checks the row, hides the text box and fills both the box and
        // the label.
        if (customAnswer.compareTo("")!=0){
            checkBox1.setChecked(true);
            rela_edit.setVisibility(View.GONE);
            editText.setText(customAnswer);
            custom.setText(customAnswer);
        }
        return view1;
    }

    /**
     * The parameter shadows the field and is copied into it. A null value would fail at compareTo.
     */
    private void createQuestionView(String customAnswer) {
        View view2 = getLayoutInflater().inflate(R.layout.res_fragment_question_answer_edit, null);
        LinearLayout linearLayout2 = (LinearLayout) view2.findViewById(R.id.answer_edit);
        contain.addView(view2);
        final EditText etContent = (EditText) view2.findViewById(R.id.et_content);
        TextView tvSubmit = (TextView) view2.findViewById(R.id.tv_submit);
        this.customAnswer = customAnswer;
        if (this.customAnswer.compareTo("")!=0){
            etContent.setText(this.customAnswer);
        }
        // The read-only state disables the box. Only Type.DO wires the watcher and the submit
        // button, so any other state leaves the box editable but unreported.
        if (status== Type.ONLYREAD){
            etContent.setEnabled(false);
        }else if (status==Type.DO){
            // Each edit stores the text in the field, clears the_answer and sets saveType to 1.
            // Nothing is sent until submit is tapped.
            etContent.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    the_answer = "";
                    QuestionDetailFragment.this.customAnswer = s.toString();
                    saveType = 1;
                }
            });
            // Inside the lambda, this is the fragment, so the latest text from the watcher is
            // sent.
            tvSubmit.setOnClickListener(v -> listener.getAnswer(questionPosition,questionType,questionID,the_answer,this.customAnswer,saveType));
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_question_detail;
    }

    /**
     * Receives the question index, type, id, comma-list answer, custom text and saveType after
     * each reported change.
     */
    public interface getAnswerListener {
        void getAnswer(int position,int questionType, String questionID, String the_answer, String customAnswer, int saveType);
    }

    /**
     * 获取选项
     */
    private char getOption(int option) {
        // Adds 65, the character code of 'A', so sort order 0 maps to 'A' and 1 to 'B'.
        return (char) (option + 65);
    }
}
