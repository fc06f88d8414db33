/*
 * Builds a uniform list of TikuQuesTagIdsBean entries, each an _id and a name, from whichever
 * question source is passed in. JY points and Xkw categories are copied bean by bean, while the
 * TiKuQuesModel and TiKuSmallQuesBean constructors reuse the list the source returns. When a
 * TiKuQuesModel has no tag ids of its own, tag_ids_s collects one list per small question instead.
 * Every other constructor leaves tag_ids_s null.
 */
package com.brasavia.homework.dotikuhomework.model;

import com.brasavia.homework.dotikuhomework.model.JYTikuModel.JYTiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuSmallQuesBean;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TikuQuesTagIdsBean;
import com.brasavia.homework.dotikuhomework.model.XueKeModel.XkwTiKuDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一封装不同题库来源试题的tag_ids列表
 */
public class TikuQuesTagIdsModel {
    private List<TikuQuesTagIdsBean> tag_ids;
    /**
     * Filled only by the TiKuQuesModel constructor, and only when that question's own tag_ids is
     * null or empty; otherwise it is an empty list.
     */
    private List<List<TikuQuesTagIdsBean>> tag_ids_s;

    public TikuQuesTagIdsModel(JYTiKuQuesModel tiKuQuesModel) {
        tag_ids = new ArrayList<>();
        for (JYTiKuQuesModel.PointsBean point : tiKuQuesModel.getPoints()) {
            TikuQuesTagIdsBean tikuQuesTagIdsBean = new TikuQuesTagIdsBean();
            // Each point key becomes the _id and each point value the name.
            tikuQuesTagIdsBean.set_id(point.getKey());
            tikuQuesTagIdsBean.setName(point.getValue());
            tag_ids.add(tikuQuesTagIdsBean);
        }
    }

    public TikuQuesTagIdsModel(TiKuQuesModel tiKuQuesModel) {
        tag_ids = tiKuQuesModel.getTag_ids();
        tag_ids_s = new ArrayList<>();
//tag_ids为空时改取各小题的tag_ids
        if (tiKuQuesModel.getTag_ids() == null || tiKuQuesModel.getTag_ids().size() <= 0) {
            for (TiKuSmallQuesBean qBean : tiKuQuesModel.getQs()) {
                //防止没有tag_ids字段的报错
                if (qBean.getTag_ids() == null) {
                    // Adding an empty list rather than skipping keeps entry i matched to small
                    // question i.
                    tag_ids_s.add(new ArrayList<>());
                } else {
                    tag_ids_s.add(qBean.getTag_ids());
                }
            }
        }
    }

    public TikuQuesTagIdsModel(TiKuSmallQuesBean smallQues) {
        tag_ids = smallQues.getTag_ids();
    }

    public TikuQuesTagIdsModel(XkwTiKuDataModel tiKuDataModel) {
        tag_ids = new ArrayList<>();
        for (List<XkwTiKuDataModel.CategoriesBean> firstList : tiKuDataModel.getCategories()) {
            // Categories from every inner list are appended in order, and an id of 12 becomes the
            // _id "12".
            for (XkwTiKuDataModel.CategoriesBean secondItem : firstList) {
                TikuQuesTagIdsBean tikuQuesTagIdsBean = new TikuQuesTagIdsBean();
                tikuQuesTagIdsBean.set_id(String.valueOf(secondItem.getId()));
                tikuQuesTagIdsBean.setName(secondItem.getName());
                tag_ids.add(tikuQuesTagIdsBean);
            }
        }
    }

    public List<TikuQuesTagIdsBean> getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(List<TikuQuesTagIdsBean> tag_ids) {
        this.tag_ids = tag_ids;
    }

    public List<List<TikuQuesTagIdsBean>> getTag_ids_s() {
        return tag_ids_s;
    }

    public void setTag_ids_s(List<List<TikuQuesTagIdsBean>> tag_ids_s) {
        this.tag_ids_s = tag_ids_s;
    }
}
