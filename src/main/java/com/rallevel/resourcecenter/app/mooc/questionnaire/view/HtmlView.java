/*
 * Shows HTML as styled, tappable text. setText(String) rewrites anchor targets with Jsoup and may
 * splice a preview address into the markup. It then converts the markup with Html.fromHtml, using
 * NetWorkImageGetter and MyTagHandler, and lays an ImageClickSpan over each ImageSpan. Images
 * missing from the imgs cache load on a pool thread; when one arrives, the worker hands the stored
 * mText to mHandler, which calls setText again so the now-cached drawable is drawn. onTouchEvent
 * maps an ACTION_UP to a character offset and routes it to a link, an image preview or
 * performClick; this works because getDefaultEditable makes the text an Editable.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.prinono.widget.nineGrid.BigPictureActivity;
import com.seltavex.compentservice.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.HtmlTagUtil;
import com.seltavex.library_utils.ThreadPoolProxyFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

/**
 * html格式的TextView
 */
public class HtmlView extends AppCompatTextView {

    private static final String TAG = "HtmlView";
    /**
     * Cache of loaded image drawables keyed by the img source string. The UI thread and pool
     * threads both touch it, so every access goes through synchronized (imgs).
     */
    private HashMap<String, Drawable> imgs = new HashMap();
    private Context mContext;
    /**
     * Markup produced by dealWithText in the last setText(String) call. Image workers resend it so
     * the whole text is rendered again.
     */
    private String mText;


    private NetWorkImageGetter mNetWorkImageGetter = new NetWorkImageGetter();

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the view. Image workers use it to get the re-render back onto that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text = msg.getData().getString("text");
            if (!TextUtils.isEmpty(text)) {
                // The argument is a String, so this calls HtmlView.setText(String): it parses the
                // text again, and getDrawable now finds the image in imgs.
                setText(text);

            } else {
                super.handleMessage(msg);
            }


        }
    };


    public HtmlView(Context context) {
        super(context);
        init(context);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HtmlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

    }


    /**
     * Backs the isClickable and setClickable overrides; it starts as true.
     */
    private boolean clickable = true;


    @Override
    protected boolean getDefaultEditable() {
        //返回可编辑文本，onTouchEvent 中通过 getEditableText 读取链接
        return true;
    }

    /**
     * super.onTouchEvent is never called, so only this code reacts to touches. Returning true for
     * ACTION_DOWN is what lets the matching ACTION_UP arrive here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;

            case MotionEvent.ACTION_UP:
                //获取点击坐标
                int x = (int) event.getX();
                int y = (int) event.getY();
                // These steps turn view coordinates into layout coordinates. For example, a tap at
                // x=50 with 10px of total left padding and scrollX 0 gives x=40.
                x -= getTotalPaddingLeft();
                y -= getTotalPaddingTop();
                x += getScrollX();
                y += getScrollY();
                Layout layout = getLayout();
                int line = layout.getLineForVertical(y);
                // The character offset nearest the tap on that line; the span lookups below query
                // only this single offset.
                int off = layout.getOffsetForHorizontal(line, x);


                if (getEditableText() != null) {
                    URLSpan[] urls = getEditableText().getSpans(off, off, URLSpan.class);
                    if (urls.length != 0) {
                        if (urls[0].getURL() != null) {
                            // Any address starting with "http", including https, is opened by
                            // URLSpan.onClick. Other addresses go to the getsourceUrl listener, or
                            // are dropped when no listener is set.
                            if (urls[0].getURL().startsWith("http")) {
                                urls[0].onClick(this);
                            } else {
                                if (getsourceUrl != null) {
                                    getsourceUrl.getSource(urls[0].getURL());
                                }
                            }
                        }
                    } else if (getEditableText().getSpans(off, off, ImageClickSpan.class).length != 0) {
                        // When spans overlap, only the first ImageClickSpan found is clicked.
                        getEditableText().getSpans(off, off, ImageClickSpan.class)[0].onClick(this);
                    } else {
                        //将设置的highlight都消除掉
                        Selection.removeSelection(getEditableText());
                        //performClick()点击事件上移一层处理
                        this.performClick();
                    }
                } else {
                    // With no Editable text, no span is searched: the tap becomes a plain click
                    // and the event counts as consumed.
                    this.performClick();
                    return true;
                }
                break;
        }
        return false;
    }


    /**
     * Html.fromHtml calls getDrawable once per img source. On a cache hit it sets the bounds to
     * the drawable's intrinsic size. On a miss it schedules a load and returns null: the worker's
     * put waits for this lock, so the entry cannot appear before the return.
     */
    class NetWorkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            //source 为图片地址，缓存中没有时在线程池中加载，加载完成后重新设置文本
            synchronized (imgs) {
            if (imgs.containsKey(source)) {
                imgs.get(source).setBounds(0, 0, imgs.get(source).getIntrinsicWidth(),
                        imgs.get(source).getIntrinsicHeight());
            } else {
                ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The download runs off the UI thread; getBitmap blocks while it fetches
                        // or decodes.
                        Drawable drawable = new BitmapDrawable(getBitmap(source));
                        synchronized (imgs) {
                            imgs.put(source, drawable);
                        }

                        Bundle bundle = new Bundle();
                        // Reads mText when the load finishes, so the most recent text is the one
                        // drawn again.
                        bundle.putString("text", mText);
                        Message msg = new Message();
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                });


            }
            return imgs.get(source);
            }
        }
    }

    //文本中a:href属性处理
    private String dealWithText(String html) {
        Document doc = Jsoup.parse(html);
        Elements ele = doc.select("a[href]");
        Log.e("sss", "size=" + ele.size());
        for (int i = 0; i < ele.size(); i++) {
            Element element1 = ele.get(i);
            Log.e(TAG, element1.nodeName());
            // Jsoup's select can match element1 itself, so element always holds at least that
            // anchor. attr(key) reads the first match, and attr(key, value) writes to every match.
            Elements element = element1.select("a");
            String dataurl = element.attr("data-url");
            Log.e("sss", dataurl);
            if (!dataurl.isEmpty()) {
                element.attr("href", dataurl);
            }
        }

        // Jsoup.parse wraps a fragment in html, head and body elements. Removing those tags leaves
        // only the fragment's own markup.
        html = doc.toString();
        html = html.replaceAll("<html>", "");
        html = html.replaceAll("<head></head>", "");
        html = html.replaceAll("<body>", "");
        html = html.replaceAll("</body>", "");
        html = html.replaceAll("</html>", "");
        html = html.trim();
        return html;
    }

    /**
     * Overloads TextView.setText(CharSequence); the calls below pass a Spanned, so they reach
     * TextView's version rather than recursing.
     */
    public void setText(String s) {
        mText = dealWithText(s);
        String text = mText;
        // The preview rewrite happens only when the text contains "ppt" or "mp4" and also a
        // data-mobileurlpreview attribute.
        if (text.contains("ppt") || text.contains("mp4")) {
            if (text.contains("data-mobileurlpreview")) {
                //存在ppt或者视频预览
                try {
                    // Skips the attribute name and the two characters =" that follow it. For
                    // data-mobileurlpreview="abc?time=1", indexs points at "a", indexe at "?time",
                    // and url becomes "abc". If "?time" is absent or comes before the attribute,
                    // substring throws and the catch branch runs.
                    int indexs = text.indexOf("data-mobileurlpreview")
                            + "data-mobileurlpreview".length()
                            + 2;
                    int indexe = text.indexOf("?time");
                    String url = text.substring(indexs, indexe);

                    if (text.contains("ppt")) {
                        // For ppt the path /html/html.html is appended. Every "javascript:void" in
                        // the text is then replaced by the url.
                        url += "/html/html.html";
                        text = text.replace("javascript:void", url);
                    } else {
                        text = text.replace("javascript:void", url);
                    }
                } catch (Exception e) {
                    // On failure, the rendered text becomes whatever HtmlTagUtil.htmlRemoveTag
                    // returns.
                    text = HtmlTagUtil.htmlRemoveTag(text);
                }
                Spanned spanned = Html.fromHtml(text, mNetWorkImageGetter, new MyTagHandler());

                setText(spanned);
            } else {
                // Branches without a preview render mText unchanged.
                Spanned spanned = Html.fromHtml(mText, mNetWorkImageGetter, new MyTagHandler());
                setText(spanned);
            }
        } else {
            Spanned spanned = Html.fromHtml(mText, mNetWorkImageGetter, new MyTagHandler());
            setText(spanned);
        }
        // Lays an ImageClickSpan over the full range of each rendered ImageSpan, so onTouchEvent
        // can find image taps.
        Editable editable = getEditableText();
        if (editable != null) {
            for (ImageSpan image : editable.getSpans(0, editable.length(), ImageSpan.class)) {
                editable.setSpan(new ImageClickSpan(mContext, image.getSource()), editable.getSpanStart(image),
                        editable.getSpanEnd(image), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }


    /**
     * 根据图片下载路径，获取bitmap
     *
     * @param urlPath
     * @return
     */
    private Bitmap getBitmap(String urlPath) {
        // This fallback image is returned as-is for sources that are neither http addresses nor
        // data:image URIs. It is also kept when decoding or downloading throws.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_svg_arrow_left);
        WeakReference<Bitmap> weakReference = new WeakReference<>(bitmap);

        //既不是网络地址也不是base64图片时直接返回默认图
        if (!urlPath.contains("http") && !urlPath.contains("data:image/")) {
            return bitmap;
        }

        try {
            if (urlPath.contains("data:image/")) {
                //base64格式网络图片
                byte[] bytes;
                //通过split(",")[1]截取base64串
                String[] split = urlPath.split(",");
                // A normal data URI such as "data:image/png;base64,XXXX" splits into two parts,
                // and only the second is decoded. Otherwise the known type prefixes are removed
                // and the rest is decoded.
                if (split.length == 2) {
                    bytes = Base64.decode(split[1], Base64.DEFAULT);
                } else {
                    // base64串异常处理
                    String replace = urlPath.replaceAll("data:image/png;base64,", "");
                    replace = replace.replaceAll("data:image/jpg;base64,", "");
                    replace = replace.replaceAll("data:image/gif;base64,", "");
                    replace = replace.replaceAll("data:image/jpeg;base64,", "");
                    replace = replace.replaceAll("data:image/x-icon;base64,", "");
                    bytes = Base64.decode(replace, Base64.DEFAULT);
                }
                // decodeByteArray returns null for bytes it cannot decode, and that leads to the
                // null return at the end.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                weakReference = new WeakReference<>(bitmap);
            } else {
                bitmap = Rpicasso.getPicasso(mContext).load(urlPath).get();
                weakReference = new WeakReference<>(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            // Whenever a bitmap exists, the caller receives a copy scaled by bitmapThumbnail.
            if (bitmapThumbnail(bitmap) == null) {
                return bitmap;
            } else {
                return bitmapThumbnail(bitmap);
            }
        } else {
            return null;
        }
    }


    /**
     * 图片缩放
     *
     * @param bitmap Bitmap
     * @return Bitmap
     */
    public Bitmap bitmapThumbnail(Bitmap bitmap) {
        //缩放大小
        float scale = 1;
        // Scale rules: exactly 30x30 gives 4 (120x120). When both sides exceed 200, width 201–1599
        // gives 1.2 (800x600 becomes 960x720), a side over 1600 gives 0.8, and width 1600 gives 1.
        // Anything else gives 5 (100x300 becomes 500x1500).
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 30 && height == 30) {
            scale = 4f;
        } else if (width > 200 && height > 200) {
            if (width > 200 && width < 1600) {
                scale = 1.2f;
            } else if (width > 1600 || height > 1600) {
                scale = 0.8f;
            } else {
                scale = 1;
            }

        } else {
            scale = 5f;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * 图片点击预览
     *
     * @param url
     */
    private void skipTo(Context context, String url) {
        //去掉链接中 /download 及之后的部分
        if (url.contains("/download")) {
            // Cuts "/download" and everything after it; for example, "a/b/download?id=1" becomes
            // "a/b".
            url = url.split("/download")[0];
        }

        ArrayList<String> picList = new ArrayList<>(1);
        picList.add(url);
        // Opens the preview screen with this single image at position 0.
        BigPictureActivity.skipTo(getContext(), picList, 0, false);

    }


    @Override
    protected MovementMethod getDefaultMovementMethod() {
        return LinkMovementMethod.getInstance();
    }

    @Override
    public boolean isClickable() {
        // Reports this class's own flag; setClickable below does not call super, so View's
        // clickable state stays unchanged.
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    class MyTagHandler implements Html.TagHandler {

        @Override
        public void handleTag(boolean opening, String tag, Editable output,
                              XMLReader xmlReader) {

            // For an img tag, takes the ImageSpan on the last character of the output and makes
            // that character clickable. If no ImageSpan is there, images[0] throws.
            if (tag.toLowerCase().equals("img")) {
                // 获取长度
                int len = output.length();
                // 获取图片地址
                ImageSpan[] images = output.getSpans(len - 1, len,
                        ImageSpan.class);
                String imgURL = images[0].getSource();

                // 使图片可点击并监听点击事件
                output.setSpan(new ImageClickSpan(mContext, imgURL), len - 1,
                        len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            }
        }
    }


    /**
     * Holds one image source; a tap sends it to skipTo for a full-screen preview.
     */
    class ImageClickSpan extends ClickableSpan {

        private String url;
        private Context context;

        public ImageClickSpan(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            skipTo(context, url);
        }
    }


    /**
     * Sets the single receiver for tapped links that do not start with "http"; a later call
     * replaces it, and null turns the forwarding off.
     */
    public void onGetSourceUrl(getSourceUrl getsourceUrl) {
        this.getsourceUrl = getsourceUrl;
    }

    private getSourceUrl getsourceUrl;

    public interface getSourceUrl {
        void getSource(String url);
    }


}
