/*
 * On-screen letter keyboard: three RecyclerView grids hold the QWERTY rows of 10, 9 and 7 letters,
 * and fixed keys for shift, delete, apostrophe, period, space and done come from the inflated
 * layout. Letter taps and every fixed key except shift are turned into a KeyEvent and passed to
 * the single IKeyListener, if one is set. Letters carry CODE_NORMAL with their shown text, while
 * delete and done carry negative codes. Shift state lives in the mKeyState bitmask, and
 * setKeyState rewrites the shared letter lists in place and rebinds all three adapters.
 */
package com.brasavia.word.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.decoration.GridSpaceDecoration;
import com.brasavia.word.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语键盘
 */
public class EnglishKeyboardView extends ConstraintLayout implements
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * 小写键盘样式
     */
    public static final int MODE_LETTER_LOWER = 0;
    /**
     * Bit flags combined in mKeyState; only STATE_CAP is tested here, and when set it selects
     * upper-case letters.
     */
    private static final int STATE_CAP = 0x01;
    private static final int STATE_SYM = 0x02;
    private RecyclerView mRvLevel1;
    private RecyclerView mRvLevel2;
    private RecyclerView mRvLevel3;
    private SuperTextView mTvShift;
    private TextView mTvToggle;
    private KeyAdapter mAdapter1;
    private KeyAdapter mAdapter2;
    private KeyAdapter mAdapter3;
    /**
     * Letter rows owned by this view; setKeyState changes their values in place and hands the same
     * lists back to the adapters.
     */
    private List<KeyEvent> mLetter1;
    private List<KeyEvent> mLetter2;
    private List<KeyEvent> mLetter3;
    private IKeyListener mKeyListener;
    private GridLayoutManager mManager1;
    private GridLayoutManager mManager2;
    private GridLayoutManager mManager3;
    /**
     * View made visible again by customHide when the keyboard is hidden.
     */
    private View mSwitchView;
    /**
     * Width of one top-row key in pixels, 0 until onSizeChanged runs; it sets the middle row's
     * side padding.
     */
    private int itemW;
    private int mKeyState = MODE_LETTER_LOWER;
    private int divider;
    private TextView mTvDash;
    private TextView mTvDone;
    private static final String LETTER = "qwertyuiopasdfghjklzxcvbnm";

    public EnglishKeyboardView(Context context) {
        super(context);
        init(context);
    }

    public EnglishKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int dx = w - getPaddingStart() - getPaddingEnd();
        // Ten keys and nine gaps share the content width: 1000 px wide with a 15 px divider gives
        // (1000 - 135) / 10 = 86 px per key.
        itemW = (dx - 9 * divider) / 10;
    }

    /**
     * Adds a 1 px high, full-width grey line after the inflated children.
     */
    private void addLineView(Context context) {
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DADADA"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * The letter lists and views must exist before setKeyState touches them. The first setKeyState
     * is posted rather than run here because it reads itemW, which is 0 until onSizeChanged has
     * run.
     */
    private void init(Context context) {
        initData();
        initView(context);
        addLineView(context);
        //显示默认模式
        post(() -> setKeyState(MODE_LETTER_LOWER));
    }

    /**
     * 初始化字母数据
     */
    private void initData() {
        divider = ResKtxKt.dpOf(R.dimen.dp_5);
        mLetter1 = new ArrayList<>(10);
        mLetter2 = new ArrayList<>(9);
        mLetter3 = new ArrayList<>(7);
        // Indices 0-9 fill the first row, 10-18 the second and 19-25 the third, matching the span
        // counts 10, 9 and 7.
        for (int i = 0; i < 26; i++) {
            if (i < 10) {
                mLetter1.add(new KeyEvent(String.valueOf(LETTER.charAt(i))));
            } else if (i < 19) {
                mLetter2.add(new KeyEvent(String.valueOf(LETTER.charAt(i))));
            } else {
                mLetter3.add(new KeyEvent(String.valueOf(LETTER.charAt(i))));
            }
        }
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_english_keyboard_view, this);
        mRvLevel1 = findViewById(R.id.rv_level_1);
        mRvLevel2 = findViewById(R.id.rv_level_2);
        mRvLevel3 = findViewById(R.id.rv_level_3);

        mAdapter1 = new KeyAdapter();
        mAdapter2 = new KeyAdapter();
        mAdapter3 = new KeyAdapter();
        mAdapter1.setOnItemClickListener(this);
        mAdapter2.setOnItemClickListener(this);
        mAdapter3.setOnItemClickListener(this);
        mRvLevel1.setAdapter(mAdapter1);
        mRvLevel2.setAdapter(mAdapter2);
        mRvLevel3.setAdapter(mAdapter3);
        // Span counts equal the row sizes, so each letter row fits on one grid line.
        mManager1 = new GridLayoutManager(getContext(), 10);
        mManager2 = new GridLayoutManager(getContext(), 9);
        mManager3 = new GridLayoutManager(getContext(), 7);
        mRvLevel1.setLayoutManager(mManager1);
        mRvLevel2.setLayoutManager(mManager2);
        mRvLevel3.setLayoutManager(mManager3);
        mTvShift = findViewById(R.id.key_shift);
        mTvShift.setOnClickListener(this);
        // All six fixed keys share onClick, which dispatches on view id; delete and space need no
        // field.
        findViewById(R.id.key_delete).setOnClickListener(this);
        mTvToggle = findViewById(R.id.key_toggle);
        mTvToggle.setOnClickListener(this);
        mTvDash = findViewById(R.id.key_dash);
        mTvDash.setOnClickListener(this);
        findViewById(R.id.key_space).setOnClickListener(this);
        mTvDone = findViewById(R.id.key_done);
        mTvDone.setOnClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A fresh KeyEvent is sent instead of the list item, whose value setKeyState later
        // rewrites in place.
        KeyEvent key = (KeyEvent) adapter.getItem(position);
        if (mKeyListener != null) {
            mKeyListener.onKeyEvent(new KeyEvent(key.code, key.value));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.key_shift) {//大小写切换
            if ((mKeyState & STATE_CAP) != 0) {//如果是大写，切换为小写
                setKeyState(mKeyState & ~STATE_CAP);
            } else {//如果是小写，切换为大写
                setKeyState(mKeyState | STATE_CAP);
            }
        } else if (id == R.id.key_toggle) {
            // The toggle key inserts an apostrophe and the dash key a period, both sent as
            // CODE_NORMAL text.
            if (mKeyListener != null) {
                mKeyListener.onKeyEvent(new KeyEvent(KeyEvent.CODE_NORMAL, "'"));
            }
        } else if (id == R.id.key_delete) {
            if (mKeyListener != null) {
                mKeyListener.onKeyEvent(new KeyEvent(KeyEvent.CODE_DELETE, ""));
            }
        } else if (id == R.id.key_dash) {
            if (mKeyListener != null) {
                mKeyListener.onKeyEvent(new KeyEvent(KeyEvent.CODE_NORMAL, "."));
            }
        } else if (id == R.id.key_space) {
            if (mKeyListener != null) {
                mKeyListener.onKeyEvent(new KeyEvent(KeyEvent.CODE_NORMAL, " "));
            }
        } else if (id == R.id.key_done) {
            if (mKeyListener != null) {
                mKeyListener.onKeyEvent(new KeyEvent(KeyEvent.CODE_DONE, ""));
            }
        }
    }

    /**
     * Only turns caps off; does nothing when already in lower case.
     */
    public void changeKeyState() {
        if ((mKeyState & STATE_CAP) != 0) {
            setKeyState(mKeyState & ~STATE_CAP);
        }
    }

    public void setSwitchView(View view) {
        mSwitchView = view;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Hides the keyboard with GONE, so it gives up its layout space, and shows the switch view
     * again if one was set.
     */
    public void customHide() {
        if (mSwitchView != null) {
            mSwitchView.setVisibility(View.VISIBLE);
        }
        setVisibility(GONE);
    }

    /**
     * 设置监听
     */
    public void setKeyListener(IKeyListener listener) {
        mKeyListener = listener;
    }

    /**
     * 设置英语键盘状态：小写、大写
     */
    public void setKeyState(int state) {
        mKeyState = state;
        boolean isCap = (state & STATE_CAP) != 0;

        // Shift and dash visibility, span counts and spacing are reset on every call, whatever
        // state is passed in.
        mTvShift.setVisibility(View.VISIBLE);
        mTvDash.setVisibility(VISIBLE);
        mManager1.setSpanCount(10);
        mManager2.setSpanCount(9);
        mManager3.setSpanCount(7);
        resetItemDecoration();
        // Half a key of padding on each side indents the 9-key row, e.g. 43 px each with an 86 px
        // key; while itemW is still 0 the row gets no indent.
        mRvLevel2.setPadding(itemW / 2, 0, itemW / 2, 0);

        // Case is applied to the stored values themselves, so switching caps on and off returns
        // the letters to lower case.
        for (KeyEvent key1 : mLetter1) {
            String value = key1.value;
            key1.value = isCap ? value.toUpperCase() : value.toLowerCase();
        }
        mAdapter1.setNewData(mLetter1);
        for (KeyEvent key1 : mLetter2) {
            String value = key1.value;
            key1.value = isCap ? value.toUpperCase() : value.toLowerCase();
        }
        mAdapter2.setNewData(mLetter2);
        for (KeyEvent dataBean : mLetter3) {
            String value = dataBean.value;
            dataBean.value = isCap ? value.toUpperCase() : value.toLowerCase();
        }
        mAdapter3.setNewData(mLetter3);

        // The shift icon shows its selected drawable while caps is on.
        mTvShift.setDrawable(getContext().getResources().getDrawable(isCap ? R.mipmap.icon_capital_selected : R.mipmap.icon_capital));
    }


    /**
     * Removes each row's decorations and adds one GridSpaceDecoration of 3 dp, a smaller gap than
     * the 5 dp divider used to compute itemW.
     */
    private void resetItemDecoration() {
        for (int i = 0; i < mRvLevel1.getItemDecorationCount(); i++) {
            mRvLevel1.removeItemDecorationAt(i);
        }
        for (int i = 0; i < mRvLevel2.getItemDecorationCount(); i++) {
            mRvLevel2.removeItemDecorationAt(i);
        }
        for (int i = 0; i < mRvLevel3.getItemDecorationCount(); i++) {
            mRvLevel3.removeItemDecorationAt(i);
        }
        int divider = ResKtxKt.dpOf(R.dimen.dp_3);
        mRvLevel1.addItemDecoration(new GridSpaceDecoration(divider, 0));
        mRvLevel2.addItemDecoration(new GridSpaceDecoration(divider, 0));
        mRvLevel3.addItemDecoration(new GridSpaceDecoration(divider, 0));
    }


    /**
     * Binds each KeyEvent's value into the tv_key view of the key item layout.
     */
    public static class KeyAdapter extends BaseQuickAdapter<KeyEvent, BaseViewHolder> {
        public KeyAdapter() {
            super(R.layout.item_custom_keyboard_key);
        }

        @Override
        protected void convert(BaseViewHolder helper, KeyEvent dataBean) {
            helper.setText(R.id.tv_key, dataBean.value);
        }
    }

    /**
     * 按键事件
     */
    public static class KeyEvent {
        /**
         * 普通内容
         */
        public static final int CODE_NORMAL = 0;
        /**
         * 删除
         */
        public static final int CODE_DELETE = -1;
        /**
         * 完成
         */
        public static final int CODE_DONE = -2;
        public static final int CODE_REFRESH = -3;
        public static final int CODE_HTML = -4;

        /**
         * 按键值
         */
        public int code;
        /**
         * 显示值
         */
        public String value;

        public KeyEvent(String value) {
            this.code = CODE_NORMAL;
            this.value = value;
        }

        /**
         * Leaves value null, unlike the other two constructors.
         */
        public KeyEvent(int keyCode) {
            this.code = keyCode;
        }

        public KeyEvent(int keyCode, String appendText) {
            this.code = keyCode;
            this.value = appendText;
        }
    }

    /**
     * Receives the events built in onClick and onItemClick.
     */
    public interface IKeyListener {
        void onKeyEvent(KeyEvent event);
    }

}
