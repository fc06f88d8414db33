/*
 * Drives an HTML5 slide presentation inside a WebView by building javascript: URLs and running
 * them with loadUrl. None of the methods returns data. The getters run script that sends page
 * values back by calling methods on window.H5Listenner, so the results arrive later through the
 * object the page exposes under that name. Navigation calls page functions such as jump2Anima,
 * nextSlide and Presentation.GotoSlide, and loadPlayJs injects font rules for playback.
 */
package com.rallevel.resourcecenter.widget;

import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

/**
 * @描述 HTML5 与 JS 交互控制
 */

public class WebViewControl {

    private static final String JS = "javascript:";

    private WebView mWebView;

    // java与js交互的对象
    private static final String JAVA_INTERFACE = "javascript:window.H5Listenner.";

    public WebViewControl(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * 获得总页码
     */
    public void getTotalSlides() {
        mWebView.loadUrl(JAVA_INTERFACE + "getTotalSlides(presSettings.TotalSlides)");
    }

    /**
     * 宽高比
     */
    public void getWidthAndHeight() {
        mWebView.loadUrl("javascript:" +
                "(function() {" +
                "window.H5Listenner.getWidthAndHeight" +
                "(presSettings.Width, presSettings.Height);" +
                "})();");
    }

    /**
     * 获取页面是否已加载完成
     */
    public void isLoaded() {
        mWebView.loadUrl(JAVA_INTERFACE + "setLoaded(isLoad)");
    }

    public void jump2Anim(int currentSelectPage, int currentAnimtion) {
       // Only int values are concatenated into the script, so no escaping is needed.
       executeJs("javascript:jump2Anima(" + currentSelectPage + "," + currentAnimtion + ")");

    }


    public void toPage(int pagerIndex) {
            // The current slide is reset first, through Presentation.resetSlide when the page
            // defines it, or otherwise by finishing the animation and jumping to step 0 of that
            // slide. Only then is the jump to pagerIndex issued, as a second script.
            executeJs("javascript:var index = presSettings.CurrentSlide;"
                    + "if(Presentation.resetSlide) {"
                    + "\tPresentation.resetSlide(index)" + "} else {"
                    + "\tfinishAnima();" + "\tjump2Anima(index, 0);" + "}");

        executeJs(JS + "jump2Anima(" + pagerIndex + ")");
    }

    /**
     * 获取当前页码
     */
    public void getCurrentSlide() {
        // Reports the current slide number and that slide's current animation index together in
        // one callback.
        mWebView.loadUrl(JAVA_INTERFACE + "getCurrentSlide("
                + "presSettings.CurrentSlide," + "getCurAnimateIndex"
                + "(presSettings.CurrentSlide))");
    }


    public void getCurAnimateIndex() {
        // Unlike getCurrentSlide, this reports only the animation index, through
        // getCurAnimateIndexJava.
        executeJs("javascript:window.H5Listenner.getCurAnimateIndexJava(getCurAnimateIndex(presSettings" +
                ".CurrentSlide))");
    }

    public void gotoSlide(int pageIndex) {
        executeJs(JS + "Presentation.GotoSlide(" + pageIndex + ")");
    }

    public void nextSlide() {
        executeJs("javascript:nextSlide()");
    }

    public void prevSlide() {
        executeJs("javascript:prevSlide()");
    }

    /**
     * 最后统一加载播放页所需要的js
     */
    public void loadPlayJs() {
        // names and srcs are matched by position and must stay the same length. For example, at s
        // = 21 the rule declares font-family "Arial" with local("arial.woff") first and
        // url("../../../fonts/arial.woff") as the fallback. All rules go into one style element
        // that is appended to the head.
        executeJs("javascript:"
                + "(function() {"
                + "\tvar n = document.createElement(\"style\");"
                + "\tvar r = document.createElement(\"div\");"
                + "\tn.setAttribute(\"type\", \"text/css\");"
                + "\tn.setAttribute(\"id\", \"DopFontFamily\");"
                + "\tvar prePath = \"../../../fonts/\";"
                + "\tvar names = [\"隶书\", \"华文隶书\", \"宋体\", \"新宋体\", \"华文宋体\", \"楷体\", "
                + "\"楷体_GB2312\", \"华文楷体\", \"Calibri\", \"Monotype Corsiva\", "
                + "\"Gill Sans MT\", \"Comic Sans MS\", \"Berlin Sans FB\", \"微软雅黑\", "
                + "\"方正兰亭超细黑简体\", \"华文云彩\", \"华文行楷\", \"华文琥珀\", \"华文隶书\", "
                + "\"华文新魏\", \"幼圆\", \"Arial\"];"
                + "\tvar srcs = [\"lishu.woff\", \"lishu.woff\", \"simsun.woff\", \"simsun.woff\", "
                + "\"simsun.woff\", \"simkai.woff\", \"simkai.woff\", \"simkai.woff\", "
                + "\"calibri.woff\", \"MTCORSVA.woff\", \"GIL.woff\", \"comic.woff\", "
                + "\"BRLNSR.woff\", \"wryh.woff\", \"FZLTCXHJW.woff\", \"STCAIYUN.woff\", "
                + "\"STXINGKA.woff\", \"STHUPO.woff\", \"STLITI.woff\", \"STXINWEI.woff\", "
                + "\"SIMYOU.woff\", \"arial.woff\"];"
                + "\tfor(var s = 0; s < names.length; s++) {"
                + "\t\tn.innerHTML = n.innerHTML"
                + " + '@font-face{font-family: \"'"
                + " + names[s]"
                + " + '\";src:local(\"'"
                + " + srcs[s]"
                + " + '\"),url(\"'"
                + " + prePath"
                + " + srcs[s]"
                + " + '\");}';"
                + "\t}"
                + "\tvar u = document.getElementsByTagName(\"head\")[0];"
                + "\tu.appendChild(n);" + "})()");
    }

    @JavascriptInterface
    public void executeJs(String js) {
        mWebView.loadUrl(js);
    }

}
