/*
 * Holds one question or sub-question as strings and lists: score, explanation, description, HTML
 * and plain-text forms of the stem, options, a listening URL, tag ids and quality entries.
 * Questions nest through qs, which holds further instances of this same class. The answer is kept
 * as a raw Object so it can arrive either as a list or in another shape, and getAnsList exposes
 * only the list form.
 */
package com.brasavia.homework.dotikuhomework.model.TikuModel;

import java.util.ArrayList;
import java.util.List;

public class TiKuSmallQuesBean {

  /**
   * Type code with a getter and setter only; nothing in this class checks its value.
   */
  private int type;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  /**
   * Kept as Object because the answer's shape varies; read it through getAnsList when a list is
   * expected.
   */
  private Object ans;//数组

  public String getListen_url() {
    return listen_url;
  }

  /**
   * Only a getter is present, so this stays null unless it is filled from outside the shown
   * setters.
   */
  private String listen_url;//听力的URL

  private String score;
  private String exp;

  private String desc;
  private String q_html;
  private String exp_plain;
  private String desc_html;
  private String desc_plain;
  private List<String> opts;
  private List<String> opts_plain;
  private List<String> opts_htmls;

  /**
   * Sub-questions of this same type, so a question forms a tree of any depth.
   */
  private List<TiKuSmallQuesBean> qs;
  private List<TikuQuesTagIdsBean> tag_ids;
  /**
   * Starts as an empty list, unlike the other lists, so getQuality returns non-null unless
   * setQuality(null) is called.
   */
  private List<TikuQuesQualityBean> quality = new ArrayList<>();

  public String getScore() {
    return score;
  }

  public void setScore(String score) {
    this.score = score;
  }

  public String getExp() {
    return exp;
  }

  public void setExp(String exp) {
    this.exp = exp;
  }

  public String getDesc() {
    // Null is replaced with an empty string and stored, so callers can use the result without a
    // null check.
    if (desc == null) {
      desc = "";
    }
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public List<TiKuSmallQuesBean> getQs() {
    return qs;
  }

  public void setQs(List<TiKuSmallQuesBean> qs) {
    this.qs = qs;
  }

  public List<String> getOpts() {
    return opts;
  }

  public void setOpts(List<String> opts) {
    this.opts = opts;
  }

  public Object getAns() {
    return ans;
  }

  public void setAns(Object ans) {
    this.ans = ans;
  }

  public String getQ_html() {
    return q_html;
  }

  public void setQ_html(String q_html) {
    this.q_html = q_html;
  }

  public String getExp_plain() {
    return exp_plain;
  }

  public void setExp_plain(String exp_plain) {
    this.exp_plain = exp_plain;
  }

  public String getDesc_html() {
    // Same null-to-empty normalisation as getDesc, applied to the HTML form.
    if (desc_html == null) {
      desc_html = "";
    }
    return desc_html;
  }

  public void setDesc_html(String desc_html) {
    this.desc_html = desc_html;
  }

  public String getDesc_plain() {
    return desc_plain;
  }

  public void setDesc_plain(String desc_plain) {
    this.desc_plain = desc_plain;
  }

  public List<String> getOpts_plain() {
    return opts_plain;
  }

  public void setOpts_plain(List<String> opts_plain) {
    this.opts_plain = opts_plain;
  }

  public List<TikuQuesTagIdsBean> getTag_ids() {
    return tag_ids;
  }

  public void setTag_ids(List<TikuQuesTagIdsBean> tag_ids) {
    this.tag_ids = tag_ids;
  }

  public List<TikuQuesQualityBean> getQuality() {
    return quality;
  }

  public void setQuality(List<TikuQuesQualityBean> quality) {
    this.quality = quality;
  }

  public List<String> getOpts_htmls() {
    return opts_htmls;
  }

  public void setOpts_htmls(List<String> opts_htmls) {
    this.opts_htmls = opts_htmls;
  }


  /**
   * Returns ans only when it is a List, and null otherwise, including when ans is null or a single
   * value. The cast is unchecked, so element types are not verified here. A non-String element
   * fails only when it is later read as a String.
   */
  public List<String> getAnsList() {
    if (ans instanceof List) {
      return (List<String>) ans;
    }
    return null;
  }
}
