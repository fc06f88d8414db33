/*
 * Normalises knowledge-point data from several question sources into TikuQuesQualityBean lists,
 * each entry holding a code and a name. Each constructor reads one source type. JY points and Xkw
 * categories are converted bean by bean, while the TiKuQuesModel and TiKuSmallQuesBean lists are
 * taken as the source returns them. Only the TiKuQuesModel constructor creates qualitys_s, which
 * falls back to per-small-question lists when the question has none of its own; the other
 * constructors leave it null.
 */
package com.brasavia.homework.dotikuhomework.model;

import com.brasavia.homework.dotikuhomework.model.JYTikuModel.JYTiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuSmallQuesBean;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TikuQuesQualityBean;
import com.brasavia.homework.dotikuhomework.model.XueKeModel.XkwTiKuDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一封装不同题库来源试题的quality列表
 */
public class TikuQuesQualityModel {
    private List<TikuQuesQualityBean> qualitys;
    /**
     * Holds one list per small question, in the order getQs returns them. It stays empty when the
     * top-level list has entries.
     */
    private List<List<TikuQuesQualityBean>> qualitys_s;

    public TikuQuesQualityModel(JYTiKuQuesModel tiKuQuesModel) {
        qualitys = new ArrayList<>();
        // Each point key becomes the code and each point value the name, keeping the points'
        // order.
        for (JYTiKuQuesModel.PointsBean point : tiKuQuesModel.getPoints()) {
            TikuQuesQualityBean tikuQuesQualityBean = new TikuQuesQualityBean();
            tikuQuesQualityBean.setCode(point.getKey());
            tikuQuesQualityBean.setName(point.getValue());
            qualitys.add(tikuQuesQualityBean);
        }
    }

    public TikuQuesQualityModel(TiKuQuesModel tiKuQuesModel) {
        qualitys = tiKuQuesModel.getQuality();
        qualitys_s = new ArrayList<>();
//quality为空时改取各小题的quality
        if (tiKuQuesModel.getQuality() == null || tiKuQuesModel.getQuality().size() <= 0) {
            for (TiKuSmallQuesBean qBean : tiKuQuesModel.getQs()) {
                //防止没有quality字段的报错
                if (qBean.getQuality() == null) {
                    // An empty list keeps indexes aligned, so three small questions where the
                    // second lacks quality give [list, [], list].
                    qualitys_s.add(new ArrayList<>());
                } else {
                    qualitys_s.add(qBean.getQuality());
                }
            }
        }
    }

    public TikuQuesQualityModel(TiKuSmallQuesBean smallQues) {
        qualitys = smallQues.getQuality();
    }

    public TikuQuesQualityModel(XkwTiKuDataModel tiKuDataModel) {
        qualitys = new ArrayList<>();
        for (List<XkwTiKuDataModel.CategoriesBean> firstList : tiKuDataModel.getCategories()) {
            // Nested categories are flattened in order without removing duplicates, so [[a, b],
            // [c]] gives three beans. Each numeric id is turned into its string code.
            for (XkwTiKuDataModel.CategoriesBean secondItem : firstList) {
                TikuQuesQualityBean tikuQuesQualityBean = new TikuQuesQualityBean();
                tikuQuesQualityBean.setCode(String.valueOf(secondItem.getId()));
                tikuQuesQualityBean.setName(secondItem.getName());
                qualitys.add(tikuQuesQualityBean);
            }
        }
    }

    public List<TikuQuesQualityBean> getQualitys() {
        return qualitys;
    }

    public void setQualitys(List<TikuQuesQualityBean> qualitys) {
        this.qualitys = qualitys;
    }

    public List<List<TikuQuesQualityBean>> getQuality_s() {
        return qualitys_s;
    }

    public void setQuality_s(List<List<TikuQuesQualityBean>> quality_s) {
        this.qualitys_s = quality_s;
    }
}
