/*
 * Builds a score-entry keypad in a RecyclerView grid for marking a question: a display cell,
 * digits, a half-point key, clear, full-mark, zero and confirm. The key order and grid shape
 * depend on the orientation read once at construction. setEntity must supply the question before
 * any key press, because each press and each setStuScore call reads the score limit from it. The
 * typed score is kept as text in score. setStuScore writes it with the limit into the first list
 * item as "limit-score", and the adapter reads that item to decide whether the full-mark or zero
 * key is highlighted. Full mark, zero and a non-empty confirm pass the score as a float to the
 * registered IOnKeyBroadClick.
 */
package com.brasavia.lib_mutral_correct.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.decoration.GridSpaceDecoration;
import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.mark.model.CorrectKeyBoardHelper;
import com.brasavia.lib_mutral_correct.mark.model.HomeWorkCorrectEntity;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：作业批改打分键盘
 */
public class CorrectKeyBoardView extends ConstraintLayout {
    /**
     * Holds the key list. Item 0 also serves as shared state: convert reads its "limit-score"
     * value when binding every key.
     */
    private KeyBoardAdapter mKeyBoardAdapter;
    private RecyclerView mRecyclerView;

    /**
     * The special key codes are negative so they cannot collide with digit keys, whose key is the
     * digit 0 to 9 itself. KEY_SCORE also selects view type 1 in KeyValue.
     */
    private static final int KEY_SCORE = -1;
    private static final int KEY_CLEAR = -2;
    private static final int KEY_HALF = -3;
    private static final int KEY_OK = -4;
    private static final int KEY_RIGHT = -5;
    private static final int KEY_ERROR = -6;
    /**
     * The typed score as text, such as "7", "12" or "7.5"; empty means no score yet. It is set
     * through setStuScore, or by the digit and half keys just before they call it.
     */
    private String score;

    /**
     * Orientation is read only in init. It decides the layout, the key order and the column spans.
     */
    private Boolean isLandScape;

    /**
     * The question being marked. It stays null until setEntity is called, and every key press and
     * every setStuScore call reads it.
     */
    private HomeWorkCorrectEntity mEntity;

    //选中小题位置
    private int selectPos;


    /**
     * Every constructor calls init. setEntity, setStuScore and the click handler all use the
     * adapter that init creates.
     */
    public CorrectKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CorrectKeyBoardView(Context context) {
        super(context);
        init(context);
    }

    public CorrectKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Picks the layout and key order from the current orientation and records that orientation
     * through CorrectKeyBoardHelper.saveCorrectKey before building any keys. It then sets up the
     * adapter, the grid spans, the spacing and the click handling.
     */
    private void init(Context context) {
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            isLandScape = true;
            CorrectKeyBoardHelper.saveCorrectKey(isLandScape);
            LayoutInflater.from(context).inflate(R.layout.item_home_work_keyboard_land, this);
        }else {
            isLandScape = false;
            CorrectKeyBoardHelper.saveCorrectKey(isLandScape);
            LayoutInflater.from(context).inflate(R.layout.item_home_work_keyboard, this);
        }

        mRecyclerView = findViewById(R.id.mRecyclerView);
        List<KeyValue> data = new ArrayList<>();
        // Landscape order: display, full mark, zero, digits 1 to 9, then 0, 0.5, clear and
        // confirm, 16 items in all.
        if (isLandScape){
            data.add(new KeyValue(KEY_SCORE, "0-0"));
            data.add(new KeyValue(KEY_RIGHT, "满分"));
            data.add(new KeyValue(KEY_ERROR, "零分"));
            for (int i = 0; i < 3; i++) {
                data.add(new KeyValue(i + 1, String.valueOf(i + 1)));
            }
            for (int i = 3; i < 6; i++) {
                data.add(new KeyValue(i + 1, String.valueOf(i + 1)));
            }
            for (int i = 6; i < 9; i++) {
                data.add(new KeyValue(i + 1, String.valueOf(i + 1)));
            }
            data.add(new KeyValue(0, "0"));
            data.add(new KeyValue(KEY_HALF, "0.5"));
            data.add(new KeyValue(KEY_CLEAR, ""));
            data.add(new KeyValue(KEY_OK, "确定"));
        }else {
            // Portrait order puts full mark at position 6 and zero at position 11, the two
            // positions setEntity refreshes.
            data.add(new KeyValue(KEY_SCORE, "0-0"));
            data.add(new KeyValue(KEY_CLEAR, ""));
            for (int i = 0; i < 4; i++) {
                data.add(new KeyValue(i + 1, String.valueOf(i + 1)));
            }
            data.add(new KeyValue(KEY_RIGHT, "满分"));
            for (int i = 4; i < 8; i++) {
                data.add(new KeyValue(i + 1, String.valueOf(i + 1)));
            }
            data.add(new KeyValue(KEY_ERROR, "零分"));
            data.add(new KeyValue(9, "9"));
            data.add(new KeyValue(0, "0"));
            data.add(new KeyValue(KEY_HALF, "0.5"));
            data.add(new KeyValue(KEY_OK, "确定"));
        }
        mKeyBoardAdapter = new KeyBoardAdapter(data);
        mRecyclerView.setAdapter(mKeyBoardAdapter);
        if (isLandScape){
            // Six columns. The display and confirm each take a full row, and full mark and zero
            // share a row at 3 spans each. Every other key takes 2 spans, giving rows of three:
            // 1-3, 4-6, 7-9, then 0, 0.5 and clear.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) return 6;
                    else if (position == 1 || position == 2) return 3;
                    else if (position == data.size() - 1) return 6;
                    else return 2;
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
        }else {
            // Five columns. Display (4) plus clear (1) fill the first row. Then come 1-4 plus full
            // mark, 5-8 plus zero, and finally 9, 0, 0.5 and confirm at 2 spans, adding up to 5.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) return 4;
                    else if (position == data.size() - 1) return 2;
                    else return 1;
                }
            });
            mRecyclerView.setLayoutManager(layoutManager);
        }
        int f = ResKtxKt.dpOf(R.dimen.dp_6);
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(f, f));
        mKeyBoardAdapter.setOnItemClickListener((adapter, view, position) -> {
            KeyValue item = mKeyBoardAdapter.getItem(position);
            if (item == null){
                return;
            }
            // The limit is the score of the sub-question at selectPos only when getIsCorrect() is
            // 0, getIsPhoto() is 1 and quesLevel is 1 or 2. In every other case it is the
            // question's total score. setStuScore and setEntity repeat the same selection.
            boolean isCorrect = mEntity.question.getIsCorrect() == 0 && mEntity.question.getIsPhoto() == 1;
            String maxScore;
            if (isCorrect){
                if (mEntity.question.quesLevel == 1){
                    maxScore = mEntity.question.bigQues.getSmallQuesList().get(selectPos).getScore();
                }else if (mEntity.question.quesLevel == 2){
                    maxScore = mEntity.question.smallQues.getSmallSubQuesList().get(selectPos).getScore();
                }else {
                    maxScore  = mEntity.question.getTotalScore();
                }
            }else {
                maxScore  = mEntity.question.getTotalScore();
            }
            switch (item.getKey()) {
                case KEY_CLEAR:
                    setStuScore("");
                    break;
                case KEY_OK:
                    // Confirm refuses an empty score with a toast, so the listener hears nothing
                    // until some score has been set.
                    if (TextUtils.isEmpty(score)) {
                        ToastUtil.showToast("请打分");
                    } else if (mIOnKeyBroadClick != null) {
                        mIOnKeyBroadClick.onOkClick(getStuScore());
                    }
                    break;
                case KEY_RIGHT:
                    // Full mark strips ".0" from the stored limit, so "10.0" becomes "10", and
                    // confirms at once without the confirm key.
                    setStuScore(maxScore.replace(".0", ""));
                    if (mIOnKeyBroadClick != null) {
                        mIOnKeyBroadClick.onOkClick(getStuScore());
                    }
                    break;
                case KEY_ERROR:
                    // Zero likewise confirms at once, with 0.
                    setStuScore("0");
                    if (mIOnKeyBroadClick != null) {
                        mIOnKeyBroadClick.onOkClick(getStuScore());
                    }
                    break;
                // The display cell is part of the grid, but tapping it does nothing.
                case KEY_SCORE:
                    break;
                default:
                    // Once the score contains a decimal point, only clear, full mark, zero or
                    // confirm change it. This means at most one half point is ever added.
                    if (score.contains(".")) {
                        return;
                    }
                    // Half adds 0.5 to the numeric value: "3" becomes 3.0 + 0.5 = "3.5", and an
                    // empty score gives "0.5".
                    if (item.getKey() == KEY_HALF) {
                        score = getStuScore() + 0.5 + "";
                    } else if (getStuScore() == 0) {
                        score = item.getValue();
                    } else {
                        score += item.getValue();
                    }
                    // An entry over the limit is clamped. With a limit of "10.0", typing 1 then 2
                    // gives 12 > 10, so the score becomes "10" and a toast warns.
                    if (getStuScore() > Float.valueOf(maxScore)) {
                        score = maxScore.replace(".0", "");
                        ToastUtil.showToast("超出本题满分，请重新输入");
                    }
                    setStuScore(score);
                    break;
            }
        });
    }

    /**
     * An empty or unset score counts as 0. This value is what the listener receives.
     */
    public float getStuScore() {
        return TextUtils.isEmpty(score) ? 0 : Float.valueOf(score);
    }

    /**
     * Stores s without checking it against the limit. It then rewrites item 0 as "limit-score"
     * (for example "10-7") and sets the display cell's two text views directly. The adapter is not
     * notified, so other keys keep their highlight until rebound.
     */
    public void setStuScore(String s) {
        score = s;
        KeyValue item = mKeyBoardAdapter.getItem(0);
        boolean isCorrect = mEntity.question.getIsCorrect() == 0 && mEntity.question.getIsPhoto() == 1;
        String maxScore;
        if (isCorrect){
            if (mEntity.question.quesLevel == 1){
                maxScore = mEntity.question.bigQues.getSmallQuesList().get(selectPos).getScore();
            }else if (mEntity.question.quesLevel == 2){
                maxScore = mEntity.question.smallQues.getSmallSubQuesList().get(selectPos).getScore();
            }else {
                maxScore  = mEntity.question.getTotalScore();
            }
        }else {
            maxScore  = mEntity.question.getTotalScore();
        }
        if (item != null) {
            maxScore = maxScore.replace(".0", "");
            item.setValue(String.format("%s-%s", maxScore, s));
            // These text views are updated only when getViewByPosition finds them. The item 0
            // value set above still applies on the next bind.
            TextView tv_stu_score = (TextView) mKeyBoardAdapter.getViewByPosition(mRecyclerView, 0, R.id.tv_stu_score);
            if (tv_stu_score != null) {
                if (TextUtils.isEmpty(s)) {
                    tv_stu_score.setText("得分：");
                } else {
                    tv_stu_score.setText(String.format("得分：%s 分", s));
                }
            }
            TextView tv_total_score = (TextView) mKeyBoardAdapter.getViewByPosition(mRecyclerView, 0, R.id.tv_total_score);
            if (tv_total_score != null) {
                tv_total_score.setText(String.format("满分：%s 分", maxScore));
            }
        }
    }

    //用于小题切换
    public void setPos(int pos){
        // Changes which sub-question later key presses and setStuScore measure against. The
        // display is not refreshed here.
        selectPos = pos;
    }

    /**
     * size is stored as the selected sub-question index. The saved state and score of that
     * sub-question, or of the whole question, set the starting value. State 0 starts empty;
     * otherwise the saved score is shown with ".0" removed, so "8.0" shows as "8".
     */
    public void setEntity(HomeWorkCorrectEntity entity, int size) {
        mEntity = entity;
        selectPos = size;
        int state;
        // This local shadows the field; the field changes only through setStuScore below.
        String score;
        boolean isCorrect = mEntity.question.getIsCorrect() == 0 && mEntity.question.getIsPhoto() == 1;
        if (isCorrect){
            if (mEntity.question.quesLevel == 1){
                state = mEntity.question.bigQues.getSmallQuesList().get(selectPos).getStuCorrectState();
                score = mEntity.question.bigQues.getSmallQuesList().get(selectPos).getStuScore();
            }else if (mEntity.question.quesLevel == 2){
                state = mEntity.question.smallQues.getSmallSubQuesList().get(selectPos).getStuCorrectState();
                score = mEntity.question.smallQues.getSmallSubQuesList().get(selectPos).getStuScore();
            }else {
                state = mEntity.question.getStuCorrectState();
                score = mEntity.question.getStuScore();
            }
        }else {
            state = mEntity.question.getStuCorrectState();
            score = mEntity.question.getStuScore();
        }
        if (state == 0) {
            setStuScore("");
        } else {
            setStuScore(score.replace(".0", ""));
        }
        // Rebinds keys whose look depends on item 0; in the portrait list these positions are full
        // mark and zero.
        mKeyBoardAdapter.notifyItemChanged(6);
        mKeyBoardAdapter.notifyItemChanged(11);
    }


    /**
     * One key. key is a digit 0 to 9 or a negative KEY_ code, and value is the label, except for
     * the display item, where value holds "limit-score".
     */
    public static class KeyValue implements MultiItemEntity {
        private int key;
        private String value;

        private KeyValue(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int getItemType() {
            // View type 1 is the display cell and 0 is every other key, matching the two layouts
            // registered in KeyBoardAdapter.
            return key == KEY_SCORE ? 1 : 0;
        }
    }

    public static class KeyBoardAdapter extends BaseMultiItemQuickAdapter<KeyValue, BaseViewHolder> {

        private KeyBoardAdapter(List<KeyValue> data) {
            super(data);
            addItemType(0, R.layout.item_home_work_key_normal);
            addItemType(1, R.layout.item_home_work_key_score);
        }

        @Override
        protected void convert(BaseViewHolder helper, KeyValue item) {
            // Java's split drops trailing empty strings, so "10-" (no score yet) yields a single
            // element. The length checks below treat that as no score.
            final String[] split = getItem(0).getValue().split("-");
            if (helper.getItemViewType() == 0) {
                helper.setText(R.id.tv_key, item.getValue());
                SuperTextView textView = (SuperTextView) helper.getView(R.id.tv_key);
                switch (item.getKey()) {
                    // The clear key has an empty label and shows the back icon instead.
                    case KEY_CLEAR:
                        textView.setSolid(Color.parseColor("#DBE0E7"));
                        textView.setShowState(true);
                        textView.setDrawableWidth(ResKtxKt.dpOf(R.dimen.dp_29));
                        textView.setDrawableHeight(ResKtxKt.dpOf(R.dimen.dp_18));
                        textView.setDrawable(R.mipmap.icon_student_back);

                        break;
                    case KEY_RIGHT:
                        // When getCorrectKey() returns true, full mark stays plain. Otherwise it
                        // is outlined green when the score equals the limit, as in "10-10".
                        if (CorrectKeyBoardHelper.getCorrectKey()){
                            textView.setSolid(Color.parseColor("#DBE0E7"));
                            textView.setStrokeWidth(0);
                            break;
                        }
                        if (split.length >= 2 && StringUtils.equalsFloat(split[0], split[1])) {
                            textView.setSolid(Color.parseColor("#F0FFFB"));
                            textView.setStrokeWidth(1);
                            textView.setStrokeColor(Color.parseColor("#00CAAF"));
                        } else {
                            textView.setSolid(Color.parseColor("#DBE0E7"));
                            textView.setStrokeWidth(0);
                        }
                        break;
                    case KEY_ERROR:
                        // Zero follows the same rule and is outlined red when the score compares
                        // equal to 0.
                        if (CorrectKeyBoardHelper.getCorrectKey()){
                            textView.setSolid(Color.parseColor("#DBE0E7"));
                            textView.setStrokeWidth(0);
                            break;
                        }
                        if (split.length >= 2 && StringUtils.equalsFloat("0", split[1])) {
                            textView.setSolid(Color.parseColor("#FFE3E5"));
                            textView.setStrokeWidth(1);
                            textView.setStrokeColor(Color.parseColor("#FF5762"));
                        } else {
                            textView.setSolid(Color.parseColor("#DBE0E7"));
                            textView.setStrokeWidth(0);
                        }
                        break;
                    case KEY_OK:
                        textView.setSolid(Color.parseColor("#508de8"));
                        textView.setTextColor(mContext.getResources().getColor(R.color.text_white));
                        break;
                }
            } else {
                // On bind, the display's score view shows only the bare score part of item 0, or
                // nothing when no score is set.
                final TextView tvScore = helper.getView(R.id.tv_stu_score);
                if (split.length >= 2) {
                    tvScore.setText(split[1]);
                } else {
                    tvScore.setText("");
                }

            }
        }
    }


    /**
     * Receives getStuScore() when full mark, zero or a non-empty confirm is pressed.
     */
    public interface IOnKeyBroadClick {
        void onOkClick(float score);
    }

    /**
     * Optional; each call site checks it for null.
     */
    private IOnKeyBroadClick mIOnKeyBroadClick;

    public void setOnKeyBroadClick(IOnKeyBroadClick iOnKeyBroadClick) {
        mIOnKeyBroadClick = iOnKeyBroadClick;
    }
}
