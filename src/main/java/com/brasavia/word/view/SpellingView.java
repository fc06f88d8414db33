/*
 * Shows a word or phrase for a spelling exercise as a 15-column grid of single-character cells.
 * initAnswer lays the text into lines padded with '#' to 15 characters. It then marks letters, '.'
 * and apostrophes as cells to fill and every other character as a fixed hint. Taps on non-hint
 * cells pass their position to the adapter as focus, and append and delete forward edits to the
 * adapter. correctAnswer rebuilds a string from the cells, and initView then paints the result as
 * right or wrong.
 */
package com.brasavia.word.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.word.R;
import com.brasavia.word.adapter.ChoiceViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 拼写视图
 */

public class SpellingView extends ConstraintLayout {


    private ChoiceViewAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private GridLayoutManager mGridManager;
    private ImageView imageView;
    private String answers;
    private ConstraintLayout clBack;

    public SpellingView(Context context) {
        this(context,null);
    }

    public SpellingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SpellingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.item_spelling_view, this);
        init();
    }

    private void init() {
        mRecyclerView = findViewById(R.id.rv_recyclerViews);
        // 15 columns match the line length passed to getMatch, so each padded line fills one grid
        // row.
        mGridManager = new GridLayoutManager(mContext, 15, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridManager);

        mAdapter = new ChoiceViewAdapter(new ArrayList<>());

        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);

        imageView = findViewById(R.id.iv_choose);
        imageView.setVisibility(View.GONE);
        clBack = findViewById(R.id.cl_back);

        clBack.setBackgroundResource(R.drawable.back_green_bg);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Hint cells cannot take focus; a tap on one is ignored.
            if (mAdapter.getItem(position).isHint()) {
                return;
            }
            mAdapter.setFocusPos(position);
            mAdapter.notifyDataSetChanged();
        });

    }

    public void initAnswer(String answer) {
        answers = answer;
        // Each returned line is padded to 15 characters, so joining them keeps every line on its
        // own grid row; "good morning" becomes "#good morning##".
        List<String> split = getMatch(answer, 15);

        String result = "";
        for (String s : split) {
            result += s;
        }

        char[] chars = result.toCharArray();

        List<ChoiceViewAdapter.SpellWord> dataList = new ArrayList<>();
        for (char aChar : chars) {
            ChoiceViewAdapter.SpellWord word = new ChoiceViewAdapter.SpellWord();
            // isDefaultChar is true for '#', spaces, '-' and any other non-letter except '.' and
            // '\'', so those cells become fixed hints.
            word.setHint(isDefaultChar(aChar));
            word.setInitWord(true);
            word.setInfo(aChar);
            word.setAnswer(false);
            dataList.add(word);
        }
        mAdapter.setNewData(dataList);
        // First, end and initial focus positions come from the adapter's getPos and getLastPos
        // over the new data.
        mAdapter.setFirstPos(mAdapter.getPos());
        mAdapter.setEndPos(mAdapter.getLastPos());
        imageView.setVisibility(View.GONE);
        clBack.setBackgroundResource(R.drawable.background_green_bg);
        mAdapter.setFocusPos(mAdapter.getPos());
    }

    public int getFocusPosition() {
        return mAdapter != null ? mAdapter.getFocusPos() : -1;
    }

    public void append(int pos, String info) {
        if (mAdapter != null) {
            mAdapter.append(pos, info);
        }
    }

    public void delete(int pos) {
        if (mAdapter != null) {
            mAdapter.delete(pos);
        }
    }

    private Boolean isDefaultChar(char aChar) {
        if ((aChar >= 'a' && aChar <= 'z') || (aChar >= 'A' && aChar <= 'Z')) {
            return false;
        } else if (aChar == '.' || aChar == '\'') {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Skips '#' padding and appends cells that are hints or whose initWord flag is false. A cell
     * still flagged initWord that is not a hint adds nothing, while spaces and '-' are kept.
     */
    public String correctAnswer() {
        String answer = "";
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if(mAdapter.getData().get(i).getInfo()!='#') {
                if (!mAdapter.getData().get(i).isInitWord()||mAdapter.getData().get(i).isHint()) {
                    answer = answer + mAdapter.getData().get(i).getInfo();
                }
            }

        }
        return answer;
    }

    /**
     * Shows the result icon and switches the background: green with the right icon when isCorrect,
     * otherwise red with the mistake icon.
     */
    public void initView(boolean isCorrect) {
        imageView.setVisibility(View.VISIBLE);
        if (isCorrect) {
            clBack.setBackgroundResource(R.drawable.green_bg);
            imageView.setImageResource(R.drawable.icon_right_pre);
        } else {
            clBack.setBackgroundResource(R.drawable.red_bg);
            imageView.setImageResource(R.drawable.icon_mistake_pre);
        }
    }

    /*
     *按每行len个字符拆分，超出的需要换行
     */
    public List<String> getMatch(String str, int len) {
        List<String> splits = new ArrayList<>();
        //将字符串转化成字符数组
        char[] ch = str.toCharArray();
        // Positions of every separator. A hyphen anywhere makes '-' the only separator; otherwise
        // spaces are used.
        List<Integer> index = new ArrayList<>();
        String[] split1;
        String line = "";
        if(str.contains("-")) {
            for (int i = 0; i < ch.length; ++i) {
                if (ch[i] == '-') {
                    index.add(i);
                }
            }
            split1 = str.split("-");
        }else {
            for (int i = 0; i < ch.length; ++i) {
                if (ch[i] == ' ') {
                    index.add(i);
                }
            }
            split1 = str.split(" ");
        }

        // Puts each separator back at the end of the word before it, so "good morning" yields
        // "good " and "morning".
        for (int i = 0; i < index.size(); i++) {
            split1[i] = split1[i] + ch[index.get(i)];
        }


        List<String> split = new ArrayList<>();
        for (String s : split1) {
            split.add(s);
        }
        int countLen = 0;
        int stored = 0;
        // Greedy fill: words join the current line while its total stays within len, and stored
        // counts characters already flushed to splits.
        for (String temp : split) {
            //如果新的单词长度小于存储区的长度就插入到存储区
            if (temp.length() + countLen <= len) {
                countLen += temp.length();
                line += temp;
            }
            //新的单词需要换行
            else {
                //新的单词本身就是超长的，使用平铺法
                if (temp.length() > len) {
                    // A word longer than len stops word wrapping. Everything not yet flushed,
                    // including the current partial line, is cut into len-sized chunks, and the
                    // method returns at once.
                    str = str.substring(stored);
                    int cursor = 0;
                    int counts = str.length() / len;
                    int space = str.length() - (counts * len);
                    // Pads the last chunk to len. With len 15 and 20 characters left: counts 1,
                    // space 5, lastSpaceLen 10, then counts becomes 2. When the rest divides
                    // evenly, lastSpaceLen is 0.
                    int lastSpaceLen = (len - space) % len;
                    if (str.length() % len != 0) {
                        counts = counts + 1;
                    }
                    //循环添加剩余的字符串
                    for (int i = cursor; i < counts; i++) {
                        if (i == counts - 1) {
                            splits.add(paddingStr(lastSpaceLen, SpellingView.substring(str, i * len, (i + 1) * len)));
                        } else {
                            splits.add(SpellingView.substring(str, i * len, (i + 1) * len));
                        }
                    }
                    return splits;
                }
                //将未处理完的字符串存放至集合，重新开始
                else {
                    // Flushes the current line padded to len and starts a new one with the word
                    // that did not fit.
                    splits.add(paddingStr(len - countLen, line));
                    stored += countLen;
                    line = temp;
                    countLen = temp.length();
                }
            }
        }
        //长度不超长度的返回
        splits.add(paddingStr(len - countLen, line));
        return splits;
    }


    /**
     * Returns null when start lies past the end, and clamps end to the string length.
     */
    public static String substring(String str, int start, int end) {
        if (start > str.length()) {
            return null;
        }
        if (end > str.length()) {
            return str.substring(start, str.length());
        } else {
            return str.substring(start, end);
        }
    }


    //两侧用#填充
    public static String paddingStr(int number, String str) {
        // Puts number / 2 '#' in front and the rest behind, so 3 gives one before and two after;
        // zero or a negative number adds none.
        for (int i = 0; i < number / 2; i++) {
            str = "#" + str;
        }
        for (int i = 0; i < number - number/2; i++) {
            str += "#";
        }
        //返回填充后的字符串
        return str;
    }


}
