/*
 * Supplies the tab titles and underline indicator for a MagicIndicator navigator over a list of
 * questions. Each title comes from the question's URL-encoded topic name, either mapped to a fixed
 * label or numbered by position. Tapping a title first moves the navigator's own selection, then
 * passes the position and question to the listener. The indicator width is the widest label,
 * measured once with the first title view's paint and cached in textWidth.
 */
package com.brasavia.classroom.interaction.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.classroom.interaction.view.MyPagerTitleView;
import com.brasavia.classroom.lib.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class WebNavigatorAdapter extends CommonNavigatorAdapter {

	/**
	 * Held by reference. getCount and the click callbacks read it live, so its size must match
	 * what the navigator was last told.
	 */
	private final List<QuestionCmdBean> data;
	private final CommonNavigator commonNavigator;
	/**
	 * Zero means not measured yet. It is set once and never reset, so later list changes do not
	 * trigger a new measurement.
	 */
	private float textWidth;
	private final OnNavigatorClickListener onNavigatorClickListener;

	public WebNavigatorAdapter(CommonNavigator commonNavigator, List<QuestionCmdBean> data, OnNavigatorClickListener onNavigatorClickListener) {
		this.data = data;
		this.commonNavigator = commonNavigator;
		this.onNavigatorClickListener = onNavigatorClickListener;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public IPagerTitleView getTitleView(Context context, final int position) {
		MyPagerTitleView simplePagerTitleView = new MyPagerTitleView(context);
		simplePagerTitleView.setMinWidth(100);
		simplePagerTitleView.setmNormalTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		simplePagerTitleView.setmSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		simplePagerTitleView.setmNormalColor(R.color.myBlue);
		simplePagerTitleView.setmSelectedColor(R.color.gray);
		QuestionCmdBean questionCmdBean = data.get(position);
		simplePagerTitleView.setText(getWorkName(questionCmdBean.getTopicname(), position));
		simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResKtxKt.dpOf(R.dimen.sp_11));
		// Measuring every label needs a paint that already has the final text size and typeface,
		// so this runs after setTextSize and only for the first title built.
		if (textWidth == 0) {
			textWidth = measureText(simplePagerTitleView.getPaint());
		}
		// Pushing the selection into the navigator directly highlights this tab and moves the
		// indicator to it with zero scroll offset before the listener runs.
		simplePagerTitleView.setOnClickListener(view -> {
			commonNavigator.onPageSelected(position);
			commonNavigator.onPageScrolled(position, 0, 0);
			if (onNavigatorClickListener != null) {
				onNavigatorClickListener.onNavigatorClick(position, data.get(position));
			}
		});
		return simplePagerTitleView;
	}

	/**
	 * Turns a topic name into a label. The name is decoded first, then the cases run in order. An
	 * empty name becomes "题目" plus the 1-based index, so position 0 gives "题目1". "一起作业" gets the
	 * index appended, so position 2 gives "一起作业3". Known type keys map to fixed labels, and any
	 * other name is shown as decoded.
	 */
	private String getWorkName(String topicname, int position) {
		try {
			topicname = URLDecoder.decode(topicname, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		int index = position + 1;
		if (TextUtils.isEmpty(topicname)) {
			return "题目" + index;
		} else if (TextUtils.equals("一起作业", topicname)) {
			return topicname + index;
		}

		switch (topicname) {
			case "super_classify":
				return "超级分类";
			case "banked_cloze":
				return "选词填空";
			case "tikures":
			case "freequestion":
				return "趣味素材";
			case "lineing":
				return "连线题";
			case "guess":
				return "猜词游戏";
			case "classify":
				return "趣味分类";
			case "mindmap":
				return "思维导图";
			case "flipcard":
				return "翻翻卡";
			default:
				return topicname;
		}
	}

	@Override
	public IPagerIndicator getIndicator(Context context) {
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		indicator.setColors(context.getResources().getColor(R.color.color_picker_border_color));
		indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
		// Uses whatever textWidth holds at call time, which stays 0 until getTitleView has run at
		// least once.
		indicator.setLineWidth(textWidth);
		indicator.setLineHeight(ResKtxKt.dpOf(R.dimen.dp_4));
		indicator.setRoundRadius(ResKtxKt.dpOf(R.dimen.dp_2));
		return indicator;
	}

	/**
	 * Returns the widest label over the whole list, using the same getWorkName numbering as the
	 * tabs. The index must advance once per item so numbered labels such as "题目3" match their real
	 * positions. An empty list gives 0.
	 */
	private float measureText(TextPaint simplePagerTitleView) {
		float maxWidth = 0;
		int index = 0;
		for (QuestionCmdBean questionCmdBean : data) {
			float textWidth = simplePagerTitleView.measureText(getWorkName(questionCmdBean.getTopicname(), index));
			if (textWidth > maxWidth) {
				maxWidth = textWidth;
			}
			index += 1;
		}
		return maxWidth;
	}

	/**
	 * 题目导航点击
	 */
	public interface OnNavigatorClickListener {
		void onNavigatorClick(int position, QuestionCmdBean questionCmdBean);
	}
}
