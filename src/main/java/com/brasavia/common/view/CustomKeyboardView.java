/*
 * Shows an on-screen keyboard of three RecyclerView key rows plus fixed function keys, and edits
 * an EditText with it: its own inflated field, or one passed to bindEditView. A two-bit key state
 * (caps, symbols) drives setKeyState, which swaps row data, span counts and which function keys
 * are visible. Every text change goes through insert or the delete handlers, which refuse to touch
 * text up to the end of Param.keep. Each change then schedules a CODE_REFRESH message that reaches
 * the listener 300 ms later with the trimmed text and the current Param. customShow should be
 * called with a Param first, because character and delete keys do nothing while mParam is null.
 */
package com.brasavia.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.brasavia.common.R;
import com.brasavia.common.view.decoration.GridSpaceDecoration;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

// 仿安卓键盘
public class CustomKeyboardView extends ConstraintLayout implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * Bit in mKeyState; when set, the letter rows show uppercase.
     */
    private static final int STATE_CAP = 1;

    /**
     * Bit in mKeyState; when set, the rows show symbols and the shift, dash and apostrophe keys
     * are hidden.
     */
    private static final int STATE_SYM = 2;

    /**
     * These values match the mKeyState bit combinations, for example 3 is STATE_SYM | STATE_CAP.
     */
    public static final int MODE_LETTER_LOWER = 0;

    public static final int MODE_LETTER_UPPER = 1;

    public static final int MODE_SYMBOL_LOWER = 2;

    public static final int MODE_SYMBOL_UPPER = 3;

    /**
     * Letters in QWERTY row order; initData splits them 10/9/7 across the three rows.
     */
    private static final String LETTER = "qwertyuiopasdfghjklzxcvbnm";
    /**
     * initData reads indices 0 to 24 only, split 10/10/5, so the 26th character gets no key.
     */
    private static final String SYMBOL = "1234567890_/:()$?@\"%-.,!'";

    /**
     * Bit mask of STATE_CAP and STATE_SYM; 0 means lowercase letters.
     */
    private int mKeyState = 0;

    private TextView mTvApostrophe;

    private TextView mTvDash;

    private SuperTextView mTvShift;

    private TextView mTvToggle;

    private TextView mTvDone;

    private RecyclerView mRvLevel1;

    private RecyclerView mRvLevel2;

    private RecyclerView mRvLevel3;

    /**
     * Target of every edit; starts as the inflated field and is replaced by bindEditView.
     */
    private EditText mEdtInput;

    /**
     * Optional view that is hidden while the keyboard shows and made visible again on hide.
     */
    private View mSwitchView;

    /**
     * The letter lists hold the same KeyEvent objects across state changes; setKeyState rewrites
     * their values in place to change case.
     */
    private List<KeyEvent> mLetter1;

    private List<KeyEvent> mLetter2;

    private List<KeyEvent> mLetter3;

    private List<KeyEvent> mSymbol1;

    private List<KeyEvent> mSymbol2;

    private List<KeyEvent> mSymbol3;

    private GridLayoutManager mManager1;

    private GridLayoutManager mManager2;

    private GridLayoutManager mManager3;

    private KeyAdapter mAdapter1;

    private KeyAdapter mAdapter2;

    private KeyAdapter mAdapter3;

    /**
     * Width of one key in a 10-key row, set in onSizeChanged; stays 0 until the first size change.
     */
    private int itemW;

    /**
     * Gap in px used only for the key width sum; resetItemDecoration spaces keys with its own dp_3
     * value.
     */
    private int divider;

    private IKeyListener mKeyListener;

    /**
     * Current question context; until it is set, typed keys, delete and long-press delete are
     * ignored.
     */
    private Param mParam;

    public CustomKeyboardView(Context context) {
        super(context);
        init(context);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Ten keys share the width minus nine gaps, e.g. w 1080, no padding, divider 15: (1080 -
        // 135) / 10 = 94.
        itemW = (w - getPaddingStart() - getPaddingEnd() - divider * 9) / 10;
    }

    private void addLineView(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#DADADA"));
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
    // 初始化键盘
    private void init(Context context) {
        // setKeyState needs the views from initView and reads itemW for the second row padding, so
        // it is posted instead of called inline.
        initData();
        initView(context);
        addLineView(context);
        post(() -> setKeyState(0));
    }
    // 初始化文字和符号键盘数据
    private void initData() {
        divider = ResKtxKt.dpOf(R.dimen.dp_5);
        mLetter1 = new ArrayList<>(10);
        mLetter2 = new ArrayList<>(9);
        mLetter3 = new ArrayList<>(7);
        mSymbol1 = new ArrayList<>(10);
        mSymbol2 = new ArrayList<>(10);
        mSymbol3 = new ArrayList<>(5);
        // i 0 to 9 fills row 1 (q to p), 10 to 18 row 2 (a to l), 19 to 25 row 3 (z to m); symbols
        // use i 0 to 9, 10 to 19 and 20 to 24.
        for (int i = 0; i < 26; i++) {
            if (i < 10) {
                mLetter1.add(new KeyEvent(String.valueOf(LETTER.charAt(i))));
            } else if (i < 19) {
                mLetter2.add(new KeyEvent(String.valueOf(LETTER.charAt(i))));
            } else {
                mLetter3.add(new KeyEvent(String.valueOf(LETTER.charAt(i))));
            }
            if (i < 25) {
                if (i < 10) {
                    mSymbol1.add(new KeyEvent(String.valueOf(SYMBOL.charAt(i))));
                } else if (i < 20) {
                    mSymbol2.add(new KeyEvent(String.valueOf(SYMBOL.charAt(i))));
                } else {
                    mSymbol3.add(new KeyEvent(String.valueOf(SYMBOL.charAt(i))));
                }
            }
        }
    }

    // findViewByid 监听事件
    private void initView(Context context) {
        inflate(context, R.layout.item_custom_keyboard_view, this);
        findViewById(R.id.stv_hide_board).setOnClickListener(this);
        mEdtInput = findViewById(R.id.tv_input);
        // Runs only here, so it affects the inflated field and not a field later passed to
        // bindEditView.
        disableShowSoftInput();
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
        // Span counts equal the letter row lengths so each row fits on one line; setKeyState
        // changes them for symbols.
        mManager1 = new GridLayoutManager(getContext(), 10);
        mManager2 = new GridLayoutManager(getContext(), 9);
        mManager3 = new GridLayoutManager(getContext(), 7);
        mRvLevel1.setLayoutManager(mManager1);
        mRvLevel2.setLayoutManager(mManager2);
        mRvLevel3.setLayoutManager(mManager3);
        mTvShift = findViewById(R.id.key_shift);
        mTvShift.setOnClickListener(this);
        findViewById(R.id.key_delete).setOnClickListener(this);
        findViewById(R.id.key_delete).setOnLongClickListener(this);
        mTvToggle = findViewById(R.id.key_toggle);
        mTvToggle.setOnClickListener(this);
        mTvDash = findViewById(R.id.key_dash);
        mTvDash.setOnClickListener(this);
        findViewById(R.id.key_space).setOnClickListener(this);
        mTvApostrophe = findViewById(R.id.key_apostrophe);
        mTvApostrophe.setOnClickListener(this);
        mTvDone = findViewById(R.id.key_done);
        mTvDone.setOnClickListener(this);
    }

    @Override
    // 监听item的点击事件
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeyEvent item = (KeyEvent) adapter.getItem(position);
        // Key presses are dropped until a Param has been set.
        if (item != null && mParam != null) {
            insert(item.value);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.key_shift) {
            // Shift flips only the caps bit, so the symbol bit is kept; toggle below does the
            // reverse.
            if ((mKeyState & STATE_CAP) != 0) {
                setKeyState(mKeyState & ~STATE_CAP);
            } else {
                setKeyState(mKeyState | STATE_CAP);
            }
        } else if (id == R.id.key_toggle) {
            if ((mKeyState & STATE_SYM) != 0) {
                setKeyState(mKeyState & ~STATE_SYM);
            } else {
                setKeyState(mKeyState | STATE_SYM);
            }
        } else if (id == R.id.key_delete) {
            // 点击删除按键，删除当前光标位置左侧的一个字符
            int selectionStart = mEdtInput.getSelectionStart();
            // Delete is refused while the cursor is at or before the end of keep, e.g. keep "ab:"
            // at 0 and cursor 3 gives 3 <= 3, refused, whereas insert allows cursor 3.
            if (mParam == null || (!TextUtils.isEmpty(mParam.keep) && selectionStart <= mEdtInput.getText().toString().indexOf(mParam.keep) + mParam.keep.length())) {
                return;
            }
            if (selectionStart > 0) {
                mEdtInput.getText().delete(selectionStart - 1, selectionStart);
            }
            // A refresh is scheduled even when the cursor was at 0 and nothing was removed.
            sendRefreshMsg(true);
        } else if (id == R.id.key_dash) {
            insert("-");
        } else if (id == R.id.key_space) {
            insert(" ");
        } else if (id == R.id.key_apostrophe) {
            insert("'");
        } else if (id == R.id.key_done) {
            // Drops any pending delayed refresh, then reports the current text at once, then
            // CODE_DONE with an empty value, in that order.
            mHandler.removeMessages(KeyEvent.CODE_REFRESH);
            if (mKeyListener != null) {
                mKeyListener.onKeyEvent(new KeyEvent(KeyEvent.CODE_REFRESH, mEdtInput.getText().toString().trim(), mParam));
            }
            if (mKeyListener != null) {
                mKeyListener.onKeyEvent(new KeyEvent(KeyEvent.CODE_DONE, "", mParam));
            }
        } else if (id == R.id.stv_hide_board) {
            customHide();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Long press resets the text to keep alone (empty if keep is null) and puts the cursor
        // after it.
        if (v.getId() == R.id.key_delete && mParam != null) {
            String keep = mParam.keep == null ? "" : mParam.keep;
            mEdtInput.setText(keep);
            mEdtInput.setSelection(keep.length());
            sendRefreshMsg(true);
            // Returning true consumes the long press, so the click handler does not also delete a
            // character.
            return true;
        }
        return false;
    }

    public void setSwitchView(View view) {
        mSwitchView = view;
    }

    public void customShow(Param param, IKeyListener keyListener) {
        // A refresh still pending from the previous Param would otherwise fire after the switch
        // and report against the new one.
        mHandler.removeMessages(KeyEvent.CODE_REFRESH);
        setParam(param);
        setKeyListener(keyListener);
        if (mSwitchView != null) {
            mSwitchView.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    public void bindEditView(EditText editText) {
        // Hides the built-in field; later edits and refreshes use the given field, with no
        // soft-input suppression applied to it.
        mEdtInput.setVisibility(GONE);
        mEdtInput = editText;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void customHide() {
        if (mSwitchView != null) {
            mSwitchView.setVisibility(VISIBLE);
        }
        setVisibility(GONE);
    }

    public void setKeyListener(IKeyListener keyListener) {
        mKeyListener = keyListener;
    }

    /**
     * Takes the whole mask, not a single flag, and redraws the rows from it.
     */
    public void setKeyState(int state) {
        mKeyState = state;
        boolean symbol = (state & STATE_SYM) != 0;
        boolean upperCase = (state & STATE_CAP) != 0;

        // The toggle label names the mode the key switches to.
        mTvToggle.setText(symbol ? "ABC" : "123符号");
        mTvShift.setVisibility(symbol ? GONE : VISIBLE);
        mTvDash.setVisibility(symbol ? GONE : VISIBLE);
        mTvApostrophe.setVisibility(symbol ? GONE : VISIBLE);

        if (symbol) {
            mManager1.setSpanCount(10);
            mManager2.setSpanCount(10);
            mManager3.setSpanCount(5);
            resetItemDecoration();
            mAdapter1.setNewData(mSymbol1);
            mAdapter2.setNewData(mSymbol2);
            mAdapter3.setNewData(mSymbol3);
            // Symbol rows need no indent since rows 1 and 2 both have ten keys.
            mRvLevel2.setPadding(0,0,0,0);
        } else {
            mManager1.setSpanCount(10);
            mManager2.setSpanCount(9);
            mManager3.setSpanCount(7);
            resetItemDecoration();
            // Indents the nine-key row by half a key on each side so it sits centered under the
            // ten-key row; with itemW still 0 there is no indent.
            mRvLevel2.setPadding(itemW/2,0,itemW/2,0);
            for (KeyEvent event : mLetter1) {
                // Case is derived from the current value, so switching back and forth works on the
                // same objects.
                event.value = upperCase ? event.value.toUpperCase() : event.value.toLowerCase();
            }
            mAdapter1.setNewData(mLetter1);
            for (KeyEvent event : mLetter2) {
                event.value = upperCase ? event.value.toUpperCase() : event.value.toLowerCase();
            }
            mAdapter2.setNewData(mLetter2);
            for (KeyEvent event : mLetter3) {
                event.value = upperCase ? event.value.toUpperCase() : event.value.toLowerCase();
            }
            mAdapter3.setNewData(mLetter3);
            mTvShift.setDrawable(getContext().getResources().getDrawable(upperCase ? R.mipmap.icon_capital_selected : R.mipmap.icon_capital));
        }
    }

    private void resetItemDecoration() {
        // Clears earlier decorations so spacing does not pile up on each state change.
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
     * param and param.text must be non-null; param.text is also rewritten in place.
     */
    public void setParam(Param param) {
        mParam = param;
        if (mEdtInput != null) {
            // Strips the 点击作答 placeholder so it never appears in the edited text.
            param.text = param.text.replace("点击作答","");
            mEdtInput.setText(param.text);
            // The cursor is clamped to the shortened text, since stripping can make it shorter
            // than selection.
            mEdtInput.setSelection(Math.min(param.selection, param.text.length()));
        }
        if (mTvDone != null) {
            // The last item shows 完成 and others 下一个, e.g. count 5 and index 4 gives 完成.
            mTvDone.setText(param.index == param.count - 1 ? "完成" : "下一个");
        }
    }

    /**
     * Sets the text directly, without moving the cursor, checking keep or scheduling a refresh.
     */
    public void setText(String text) {
        if (mEdtInput != null) {
            mEdtInput.setText(text);
        }
    }

    /**
     * Common path for character keys, dash, space and apostrophe.
     */
    private void insert(String letter) {
        if (mEdtInput != null && mParam != null) {
            int selectionStart = mEdtInput.getSelectionStart();
            // Inserting is refused while the cursor is before the end of keep's first
            // occurrence. With keep "ab:" at 0, cursors 0 to 2 are refused and a cursor at 3 is
            // allowed.
            if (!TextUtils.isEmpty(mParam.keep) && mEdtInput.getText().toString().indexOf(mParam.keep) >= 0 && selectionStart < mEdtInput.getText().toString().indexOf(mParam.keep) + mParam.keep.length()) {
                return;
            }
            // Text goes in at the selection start; any selected range is not replaced.
            mEdtInput.getText().insert(selectionStart, letter);
            sendRefreshMsg(true);
        }
    }

    /**
     * Calls setShowSoftInputOnFocus(false) by reflection so focusing the field does not bring up
     * the system keyboard; any failure is swallowed and the field keeps default behavior.
     */
    public void disableShowSoftInput() {
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(mEdtInput, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Created during construction, so it is bound to the looper of the thread building the view.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == KeyEvent.CODE_REFRESH) {
                if (mKeyListener != null) {
                    // Text and mParam are read when the message is delivered, not when it was
                    // scheduled.
                    mKeyListener.onKeyEvent(new KeyEvent(KeyEvent.CODE_REFRESH, mEdtInput.getText().toString().trim(), mParam));
                }
            }
            return true;
        }
    });

    private void sendRefreshMsg(boolean isDelay) {
        // Removing first debounces: keys pressed at 0, 100 and 200 ms give one refresh at 500 ms.
        mHandler.removeMessages(KeyEvent.CODE_REFRESH);
        mHandler.sendEmptyMessageDelayed(KeyEvent.CODE_REFRESH, isDelay ? 300 : 0);
    }

    public interface IKeyListener {
        void onKeyEvent(KeyEvent event);
    }

    /**
     * Context for one editing session: keep is text that edits cannot go into, selection the
     * starting cursor, index and count decide the done label.
     */
    public static class Param {
        public int position;

        public int index;

        public int count;

        public String text;

        public String keep;

        public int selection;

        public Param(int position, int index, int count, String text, String keep) {
            this.position = position;
            this.index = index;
            this.count = count;
            this.text = text;
            this.keep = keep;
            // Cursor defaults to the end of the text; text must be non-null.
            this.selection = text.length();
        }

        public Param(int position, int index, int count, String text, String keep,int selection) {
            this.position = position;
            this.index = index;
            this.count = count;
            this.text = text;
            this.keep = keep;
            // Cursor is capped at the text length.
            this.selection =  Math.min(text.length(), selection);
        }
    }

    /**
     * Serves both as a key item in the adapters and as the event passed to IKeyListener.
     */
    public static class KeyEvent {
        public static final int CODE_DELETE = -1;

        public static final int CODE_DONE = -2;

        /**
         * The listener gets CODE_REFRESH with trimmed text and the Param, and CODE_DONE with an
         * empty value.
         */
        public static final int CODE_REFRESH = -3;

        public static final int CODE_NORMAL = 0;

        public static final int CODE_HTML = -4;

        public String value;

        public int code = CODE_NORMAL;

        public Param param;

        public KeyEvent(String value) {
            this.value = value;
        }


        public KeyEvent(int code) {
            this.code = code;
        }

        public KeyEvent(int code, String value) {
            this.code = code;
            this.value = value;
        }

        public KeyEvent(int code, String value, Param param) {
            this.code = code;
            this.value = value;
            this.param = param;
        }
    }

    public static class KeyAdapter extends BaseQuickAdapter<KeyEvent, BaseViewHolder> {
        public KeyAdapter() {
            super(R.layout.item_custom_keyboard_key);
        }

        @Override
        protected void convert(BaseViewHolder helper, KeyEvent item) {
            helper.setText(R.id.tv_key, item.value);
        }
    }
}
