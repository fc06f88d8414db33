/*
 * Keeps a dictation task's data in public fields of a ViewModel: identifiers, image lists,
 * results, report, work data and a CountPlusTimer. The values survive configuration changes of the
 * owning screen, and any holder of the instance can read and write them directly.
 */
package com.brasavia.classroom.dictation.model;

import androidx.lifecycle.ViewModel;

import com.brasavia.common.utils.CountPlusTimer;

import java.util.List;

public class DicatationViewModel extends ViewModel {
    public String workId;
    public List<String> aliyunImg;
    public List<String> images;
    public int hwDuration;
    public List<CorrectionResultsModel> model;
    public ReportInfoModel reportInfoModel;
    public boolean isBack = false;
    public WorkDataModel workDataModel;
    public CountPlusTimer stopTimeListener = null;

    public DicatationViewModel() {
    }
}
