package com.sybelio.library.handwrite.bridge;

import com.sybelio.library.handwrite.view.LinePathView;

/**
 * Handwriting calls: show/place the panel, set recognition options, recognise what was written.
 */
public interface IHandWriteBridgeInterface {
	void showHandWritingPanel(String optionsJson, LinePathView handWriteView);

	void setHandWritingInfo(String optionsJson, String userId);

	String recognizeMath(LinePathView handWriteView);
}
