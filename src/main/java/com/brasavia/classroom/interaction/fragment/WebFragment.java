/*
 * Base class for fragments that show a question's H5 page. initData reads the question JSON from
 * the KEY_DATA argument and records it with QuestionHelper. It then hands the question to the
 * subclass through notifyDataChanged, which decides what to pass to loadUrl. getUrl turns the
 * stored question into the page address.
 */
package com.brasavia.classroom.interaction.fragment;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.classroom.common.clsconnect.helper.QuestionHelper;
import com.brasavia.classroom.common.config.WebPathConfig;
import com.brasavia.classroom.lib.R;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.utils.GsonUtil;

abstract public class WebFragment extends BaseFragment {
    protected QuestionCmdBean mQuestionCmdBean;
    protected ImageView mBackImageView;
    protected Button btn_retry;
    protected String load17TokenUrl = "";
    protected String loadStudent17TokenUrl = "";
    public static final String TAG = "WebFragment";
    /**
     * 加载页面时出现错误的次数
     * 超过某次数时，就显示错误页面，而不重试了
     */
    protected int errorCount;
    protected static final String KEY_DATA = "KEY_DATA";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initView() {
        errorCount = 0;
    }

    protected void initData() {
        if (getArguments() != null) {
            // When parsing yields null, the helper is not updated and no load is triggered.
            mQuestionCmdBean = GsonUtil.json2Bean(getArguments().getString(KEY_DATA), QuestionCmdBean.class);
            if (mQuestionCmdBean != null) {
                QuestionHelper.getInstance().updateCurrentInfo(mQuestionCmdBean);
                notifyDataChanged(mQuestionCmdBean);
            }
        }
    }

    public abstract void loadUrl(String url);

    public abstract void notifyDataChanged(QuestionCmdBean cmdBean);

    public String getUrl() {
        // A missing question or an empty h5Url gives about:blank, so callers always get a loadable
        // address.
        if (null == mQuestionCmdBean || TextUtils.isEmpty(mQuestionCmdBean.h5Url)) {
            return "about:blank";
        }
        if ("yiqihomework".equals(mQuestionCmdBean.h5restype)) {
            return mQuestionCmdBean.h5Url;
        } else {
            // A yiqihomework question uses h5Url unchanged. Any other type goes through
            // WebPathConfig.getWebUrl, with the flag true only for huohuares; an unknown or null
            // type gets false.
            return "huohuares".equals(mQuestionCmdBean.h5restype) ? WebPathConfig.getWebUrl(mQuestionCmdBean.h5Url, true) : WebPathConfig.getWebUrl(mQuestionCmdBean.h5Url, false);
        }
    }
}
