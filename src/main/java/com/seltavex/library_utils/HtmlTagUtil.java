/*
 * Turns an HTML fragment into plain text.
 */
package com.seltavex.library_utils;

public final class HtmlTagUtil {
    private HtmlTagUtil() {
    }

    /** 去掉 html 标签（含 script/style 内容），并还原常见实体。 */
    public static String htmlRemoveTag(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<script[^>]*?>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*?>.*?</style>", "")
                .replaceAll("(?s)<[^>]+>", "");
        // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
        return text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").trim();
    }
}
