/*
 * TextView that renders an HTML string with inline images and turns taps on images and links into
 * navigation. setText(String) rewrites anchors, parses the HTML with NetWorkImageGetter, and wraps
 * each image span in an ImageClickSpan. Images not yet in the static imgs cache are loaded on a
 * thread pool, and each finished load posts the latest text to mHandler, which calls setText again
 * so the cached drawable is used. onTouchEvent maps a tap to a character offset and, depending on
 * the span and URL prefix, opens the image viewer, a web page or the resource screen, or calls a
 * caller-supplied callback; the clickable flag gates all of this.
 */
package com.prinono.widget.nineGrid;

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
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.compentservice.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ThreadPoolProxyFactory;
import com.seltavex.library_utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

/**
 * 用于显示Html文本
 */
public class HtmlView extends AppCompatTextView {
    private Context mContext;
    private static final String TAG = "HtmlView";
    /**
     * Last HTML passed to setText, resent by background image loads so the text is re-rendered
     * once an image arrives.
     */
    private String mText;

    public HtmlView(Context context) {
        super(context);
        init(context);
    }

    public HtmlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HtmlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Returning false without consuming anything makes a non-clickable view ignore every
        // touch.
        if (!clickable) {
            return false;
        }
        // DOWN must be consumed, otherwise the matching UP is not delivered here.
        if (action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch point into text coordinates by removing padding and adding
            // scroll, then asks the layout for the line and character offset under it.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();
            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // getDefaultEditable returns true, so the text is normally an Editable here and its
            // spans can be looked up.
            if (getEditableText() == null) {
                performClick();
                return true;
            }
            ImageClickSpan[] links = getEditableText().getSpans(off, off, ImageClickSpan.class);
            // With no image at the offset, the selection is cleared and a normal click fires
            // before link spans are checked below; an image tap opens the viewer and returns
            // without checking links.
            if (links.length == 0) {
                Selection.removeSelection(getEditableText());
                performClick();
            } else if (clickable == true) {
                links[0].onClick(this);
                return false;
            }

            URLSpan[] links1 = getEditableText().getSpans(off, off, URLSpan.class);
            if (links1.length != 0 && clickable == true) {
                if (links1[0].getURL() != null) {
                    // This is a prefix test, so https URLs also take this branch and open in the
                    // in-app web route.
                    if (links1[0].getURL().startsWith("http")) {
                        ARouter.getInstance().build("/web_center/WebActivity")
                                .withString("ykt_url", links1[0].getURL())
                                .withString("ykt_course_title", "网页")
                                .navigation();
                    } else if (links1[0].getURL().startsWith("ssykt")) {
                        // A registered getSourceUrl callback takes over links starting with ssykt;
                        // without one, they open the resource route with type 0.
                        if (getsourceUrl != null) {
                            getsourceUrl.getSource(links1[0].getURL());
                        }else {
                            KLog.e(links1[0].getURL());
                            ARouter.getInstance().build("/resource_center/ResActivity")
                                    .withString("ykt_url", links1[0].getURL())
                                    .withInt("ykt_type", 0)
                                    .navigation();
                        }

                    } else {
                        // Any other non-null URL only shows a toast.
                        ToastUtil.showShort("路径不合法或资源不支持查看");
                    }

                }
            }
            return false;
        }
        return false;
    }

    private String dealWithText(String c) {
        // Jsoup wraps the fragment in html, head and body elements, which the replaceAll calls
        // below strip again after serialising.
        Document doc = Jsoup.parse(c);
        Elements links = doc.select("a[href]");
        for (int i = 0; i < links.size(); i++) {
            Element e = links.get(i);
            KLog.e(TAG, e.nodeName());
            // select on an element also matches the element itself, so a data-url attribute on the
            // anchor replaces its href, for example href x with data-url y becomes href y.
            Elements children = e.select("a");
            String dataUrl = children.attr("data-url");
            if (!dataUrl.isEmpty()) {
                children.attr("href", dataUrl);
            }
        }
        String html = doc.toString();
        html = html.replaceAll("<html>", "");
        html = html.replaceAll("<head></head>", "");
        html = html.replaceAll("<body>", "");
        html = html.replaceAll("</body>", "");
        html = html.replaceAll("</html>", "");
        return html.trim();
    }

    public void setText(String c) {
        // null is mapped to an empty string before it is stored and parsed.
        c = TextUtils.isEmpty(c) ? "" : c;
        mText = c;
        SpannableStringBuilder ssb = new SpannableStringBuilder(Html.fromHtml(dealWithText(c), mNetWorkImageGetter, new MyTagHandler()));
        // Each ImageSpan gets an ImageClickSpan over the same range, which onTouchEvent finds by
        // offset.
        for (ImageSpan span : ssb.getSpans(0, ssb.length(), ImageSpan.class)) {
            ssb.setSpan(new ImageClickSpan(mContext, span.getSource()), ssb.getSpanStart(span), ssb.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A SpannableStringBuilder selects the inherited CharSequence overload, so this does not
        // recurse into setText(String).
        setText(ssb);
    }

    private NetWorkImageGetter mNetWorkImageGetter = new NetWorkImageGetter();

    /**
     * Created with no Looper argument, it runs on the thread that builds the view, so background
     * loads re-render the text there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String text = data.getString("text");
            // Empty text in the message leaves the view unchanged.
            if (!TextUtils.isEmpty(text)) {
                setText(text);
            } else {
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Static cache from image source to drawable, shared by every HtmlView and guarded by
     * synchronizing on itself; the shown code only adds entries.
     */
    private static HashMap<String, Drawable> imgs = new HashMap<>();

    class NetWorkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(final String source) {
            synchronized (imgs) {
            // On a hit, bounds are reset to the intrinsic size, which Html uses as the image's
            // size in the text.
            if (imgs.containsKey(source)) {
                Drawable imgDrawable = imgs.get(source);
                if (imgDrawable != null) {
                    imgDrawable.setBounds(0, 0, imgDrawable.getIntrinsicWidth(), imgDrawable.getIntrinsicHeight());
                }
            } else {
                // On a miss, the load runs on a pool thread and nothing is cached yet, so a second
                // lookup of the same source before it finishes queues another load.
                ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable = new BitmapDrawable(getBitmap(source));
                        synchronized (imgs) {
                            imgs.put(source, drawable);
                        }

                        Bundle data = new Bundle();
                        // Sends mText as it is when the load ends, so the most recent text is
                        // re-rendered and this time finds the source in the cache.
                        data.putString("text", mText);
                        Message message = new Message();
                        message.setData(data);
                        mHandler.sendMessage(message);
                    }
                });
            }


            // Returns null on a first miss; Html then draws its own default image until the
            // re-render.
            return imgs.get(source);
            }
        }
    }

    /**
     * Starts from a placeholder decoded from a drawable resource; any exception while decoding or
     * loading is caught and leaves that placeholder to be scaled and returned like a loaded image.
     */
    private Bitmap getBitmap(String source) {
        WeakReference<Bitmap> mBitmap = new WeakReference<>(BitmapFactory.decodeResource(getResources(), R.drawable.ic_svg_arrow_left));
        // unsupported sources fall back to the placeholder, unscaled
        if (!TextUtils.isEmpty(source) && !source.contains("http") && !source.contains("data:image/")) {
            return mBitmap.get();
        }
        try {
            if (source.contains("data:image/")) {
                byte[] decode = new byte[]{};
                String[] split = source.split(",");
                // Same data-URI handling as the viewer: the payload after a single comma,
                // otherwise the text with the known type prefixes removed.
                if (split.length == 2) {
                    decode = Base64.decode(split[1], Base64.DEFAULT);
                } else {
                    decode = Base64.decode(source.replaceAll("data:image/png;base64,", "").replaceAll("data:image/jpg;base64,", "").replaceAll("data:image/gif;base64,", "").replaceAll("data:image/jpeg;base64,", "").replaceAll("data:image/x-icon;base64,", ""), Base64.DEFAULT);
                }
                mBitmap = new WeakReference<>(BitmapFactory.decodeByteArray(decode, 0, decode.length));
            } else {
                // Uses Picasso's blocking get, which works because this runs on the pool thread,
                // not the main thread.
                mBitmap = new WeakReference<>(Rpicasso.getPicasso(getContext())
                        .load(source)
                        .get());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = mBitmap.get();
        if (bitmap != null) {
            Bitmap thumb = bitmapThumbnail(bitmap);
            // Falls back to the unscaled bitmap if scaling returns null.
            return thumb == null ? bitmap : thumb;
        } else {
            return null;
        }
    }

    /**
     * Picks one uniform scale from the first matching branch, so order matters: exactly 30 by 30
     * becomes 4x; else any side up to 200 gives 5x, e.g. 100 by 300 becomes 500 by 1500; else a
     * width of 201 to 1599 gives 1.2x even when the height exceeds 1600, e.g. 800 by 2000 becomes
     * 960 by 2400; else a side over 1600 gives 0.8x; a width of exactly 1600 with a height of at
     * most 1600 keeps 1x.
     */
    public Bitmap bitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = 1;
        float scaleHeight = 1;
        if (width == 30 && height == 30) {
            scaleWidth = 4;
            scaleHeight = 4;
        } else if (width <= 200 || height <= 200) {
            scaleWidth = 5;
            scaleHeight = 5;
        } else if (width > 200 && width < 1600) {
            scaleWidth = 1.2f;
            scaleHeight = 1.2f;
        } else if (width > 1600 || height > 1600) {
            scaleWidth = 0.8f;
            scaleHeight = 0.8f;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Builds a new filtered bitmap scaled by the matrix, which the caller returns in place of
        // the source.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    class MyTagHandler implements Html.TagHandler {

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // For an img tag, the last character of the output holds the image span, and that
            // character gets a click span for the image's source.
            if (tag.toLowerCase().equals("img")) {
                int len = output.length();
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                String imgURL = images[0].getSource();
                output.setSpan(new ImageClickSpan(mContext, imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    class ImageClickSpan extends ClickableSpan {
        private String imgURL;
        private Context context;

        public ImageClickSpan(Context context, String imgURL) {
            this.imgURL = imgURL;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            // Does nothing while the view is set not clickable.
            if (clickable) {
                skipTo(context, imgURL);
            }
        }
    }

    private void skipTo(Context context, String imgURL) {
        if (TextUtils.isEmpty(imgURL)) {
            return;
        }
        String img = imgURL;
        // Cuts the URL at the first /download, e.g. a/img/download?id=1 becomes a/img, before
        // opening the viewer with this single image at index 0.
        if (img.contains("/download")) {
            img = img.split("/download")[0];
        }
        ArrayList<String> imgUrlList = new ArrayList<>(1);
        imgUrlList.add(img);
        // 在这里点击后进行的操作，imgURL就是图片的URL
        BigPictureActivity.skipTo(getContext(), imgUrlList, 0, false);
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        return LinkMovementMethod.getInstance();
    }

    /**
     * Keeps the text as an Editable so onTouchEvent can read spans and clear the selection through
     * getEditableText.
     */
    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    private boolean clickable = true;

    /**
     * Stores the value only in this field, which onTouchEvent, isClickable and ImageClickSpan
     * read.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    private getSourceUrl getsourceUrl = null;

    /**
     * Registers the handler for ssykt links; passing null restores the resource route.
     */
    public void onGetSourceUrl(getSourceUrl getsourceUrl) {
        this.getsourceUrl = getsourceUrl;
    }

    public interface getSourceUrl {
        void getSource(String sourceUrl);
    }
}
