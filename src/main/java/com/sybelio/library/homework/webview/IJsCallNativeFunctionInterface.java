package com.sybelio.library.homework.webview;

import com.sybelio.library.framgent.IBaseJsCallNativeFuntion;

/**
 * Everything the homework page may call on native: the base bridge calls plus the homework ones
 * (load reporting, top bar, notifications, handwriting panel).
 */
public interface IJsCallNativeFunctionInterface extends IBaseJsCallNativeFuntion {
	void homeworkHTMLLoaded();

	void shareInfo(String jsonInfo);

	void htmlLoadStart(String url, int timeOut);

	void htmlLoadError(String url, String errMsg);

	void openFairylandPage(String json);

	void doHomework(String json);

	void sendNotification(int num);

	void sendNotice(String jsonParams);

	void setTopBarInfo(String jsonInfo);

	void setCloseBtnVisible(String jsonInfo);

	void setBackKeyUnEnable(String jsonInfo);

	void showHandWritingPanel(String jsonInfo);

	void setHandWritingInfo(String jsonInfo);

	void openHwSetting(String jsonInfo);
}
