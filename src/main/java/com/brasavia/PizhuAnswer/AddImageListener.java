package com.brasavia.PizhuAnswer;

import java.util.List;

/**
 * Image pick result: the chosen paths with a flag, or a cancellation.
 */
public interface AddImageListener {

    /**
     * <p>选择/获取到图片后执行,</p>
     *
     * @param flag
     * @param images
     */
    void onImageReturn(int flag, List<String> images);

    /**
     * <p>取消选择</p>
     */
    void onCancelled();


}
