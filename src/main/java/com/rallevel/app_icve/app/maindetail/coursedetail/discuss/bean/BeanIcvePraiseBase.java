package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean;

import com.seltavex.compentservice.bean.BeanBase;

/**
 * 点赞 / 取消点赞的返回：只有 code 与 msg。
 */
public class BeanIcvePraiseBase extends BeanBase {
}
