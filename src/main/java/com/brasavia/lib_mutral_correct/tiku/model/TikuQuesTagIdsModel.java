/*
 * Collects tag lists for a question: addTags merges beans into one flat list, while addSmallTags
 * keeps each added list as a separate group.
 */
package com.brasavia.lib_mutral_correct.tiku.model;

import java.util.ArrayList;
import java.util.List;

public class TikuQuesTagIdsModel {
    private List<TikuTagBean> tag_ids;
    private List<List<TikuTagBean>> tag_ids_s;
    public TikuQuesTagIdsModel(){
        tag_ids = new ArrayList<>();
        tag_ids_s = new ArrayList<>();
    }
    public void addTags(List<TikuTagBean> tagBeans){
        tag_ids.addAll(tagBeans);
    }
    public void addSmallTags(List<TikuTagBean> tagBeans){
        tag_ids_s.add(tagBeans);
    }
}
