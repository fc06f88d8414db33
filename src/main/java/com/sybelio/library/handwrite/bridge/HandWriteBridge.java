/*
 * Connects a host screen to two ncnn handwriting classifiers. showHandWritingPanel reads a JSON
 * options string and sets a LinePathView's visibility, finish time and margins. setHandWritingInfo
 * stores question metadata and, for type 5, recognizes the JSON point list it was given.
 * recognizeMath reads the points drawn on the view instead. Results from recognizeMath and from
 * the type-5 path go to the callback, and are uploaded with their points when the upload flag is
 * set. The fields written by setHandWritingInfo are read later by recognition and
 * uploadTrackPoints, so it should run before them.
 */
package com.sybelio.library.handwrite.bridge;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.sybelio.library.handwrite.bean.TrackPoint;
import com.sybelio.library.handwrite.ncnn.NcnnImageChineseClassifier;
import com.sybelio.library.handwrite.ncnn.NcnnImageClassifier;
import com.sybelio.library.handwrite.upload.HandWriteUpLoadLogManager;
import com.sybelio.library.handwrite.view.LinePathView;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandWriteBridge implements IHandWriteBridgeInterface {

    /**
     * Sent as drawVersion in every upload log built by uploadTrackPoints.
     */
    private static final String VERSION_LOG = "1.1.0";
    private IHandWriteBridgeCallBack mCallBack;
    /**
     * Holds the "type" from setHandWritingInfo and is passed to both classifiers; it stays 0 until
     * that method runs.
     */
    private int mode;
    /**
     * Written by both showHandWritingPanel (only when the panel is shown) and setHandWritingInfo,
     * so whichever ran last decides whether results are uploaded.
     */
    private boolean isUploadHandWritePoints;
    private String answers, subject, homeworkId, questionId, userId, points;

    public HandWriteBridge(IHandWriteBridgeCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void showHandWritingPanel(String optionsJson, LinePathView mHandWriteView) {
        try {
            // The math classifier is initialized before the options are parsed, so it happens even
            // when the panel is being hidden.
            NcnnImageClassifier.getInstance().init(ContextProvider.getApplicationContext());
            JSONObject object = new JSONObject(optionsJson);
            // optBoolean gives false for a missing key, so options without "showOrHide" hide the
            // panel.
            boolean showOrHide = object.optBoolean("showOrHide");
            if(!showOrHide){
                mHandWriteView.setVisibility(View.GONE);
            }else{
                int marginTop = object.optInt("marginTop");
                int marginBottom = object.optInt("marginBottom");
                boolean isUploadHandWritePoints = object.optBoolean("isUploadHandWritePoints");
                int handWriteTime = object.optInt("handWriteTime");
                mHandWriteView.setVisibility(View.VISIBLE);
                mHandWriteView.setUpFinishTime(handWriteTime);
                // Width fills the parent and height wraps content; the margins arrive in dp and
                // are converted to pixels, e.g. 20 becomes Utils.dip2px(20).
                RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lay.topMargin = Utils.dip2px(marginTop);
                lay.bottomMargin = Utils.dip2px(marginBottom);
                mHandWriteView.setLayoutParams(lay);
                this.isUploadHandWritePoints = isUploadHandWritePoints;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHandWritingInfo(String optionsJson,String userId) {
        try {
            JSONObject object = new JSONObject(optionsJson);
            // A missing "type" gives 0; optString gives "" for missing text keys.
            int mode = object.optInt("type");
            String answers = object.optString("answers");
            String subject = object.optString("subject");
            String homeworkId = object.optString("homeworkId");
            String questionId = object.optString("questionId");
            String points = object.optString("points");
            boolean isUploadHandWritePoints = object.optBoolean("isUploadHandWritePoints");
            this.mode = mode;
            this.answers = answers;
            this.subject = subject;
            this.homeworkId = homeworkId;
            this.questionId = questionId;
            this.points = points;
            this.userId = userId;
            this.isUploadHandWritePoints = isUploadHandWritePoints;
            // In type 5 the strokes come as JSON in "points" rather than from the view, so the
            // Chinese classifier is initialized and the result is delivered at once.
            if(mode == 5){
                NcnnImageChineseClassifier.getInstance().init(ContextProvider.getApplicationContext());
                String result = recognizeChinese();
                Log.d("ChineseRusult: ",result);
                mCallBack.getHandWriteResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String recognizeMath(LinePathView mHandWriteView) {
        // Recognition and the optional upload both use this list; the view is cleared only after
        // they finish, ready for the next answer.
        List<TrackPoint> trackPoints = mHandWriteView.getTrackPoints();
        String result = NcnnImageClassifier.getInstance().recognize(trackPoints,mode);
        mCallBack.getHandWriteResult(result);
        if(isUploadHandWritePoints){
            uploadTrackPoints(result,trackPoints);
        }
        mHandWriteView.clear();
        return result;
    }

    /**
     * Turns the stored points string, a JSON array of {status, x, y, time} objects, into
     * TrackPoints and runs the Chinese classifier on them; missing keys become 0. If points is not
     * valid JSON, "" is returned and nothing is uploaded.
     */
    public String recognizeChinese(){
        String json = "";
        List<TrackPoint> trackPoints = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(points);
            for(int i=0;i<array.length();i++){
                JSONObject object = (JSONObject) array.get(i);
                int status = object.optInt("status");
                int x = object.optInt("x");
                int y = object.optInt("y");
                int time = object.optInt("time");
                trackPoints.add(new TrackPoint(status,x,y,time));
            }
            json = NcnnImageChineseClassifier.getInstance().recognize(trackPoints,mode);
            if(isUploadHandWritePoints)uploadTrackPoints(json,trackPoints);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds one log object from each point's buildLogJson, the stored metadata, the result and
     * the current local time as "yyyy-MM-dd HH:mm:ss", then hands it to HandWriteUpLoadLogManager.
     * Build errors are printed and the log is dropped.
     */
    public void uploadTrackPoints(String result,List<TrackPoint> trackPoints) {
        try {
            JSONArray jsonPoints = new JSONArray();
            for (TrackPoint ele : trackPoints) {
                jsonPoints.put(ele.buildLogJson());
            }
            JSONObject log = new JSONObject();
            log.put("drawPoints", jsonPoints);
            log.put("drawSubject", subject);
            log.put("drawText", answers);
            log.put("drawVersion", VERSION_LOG);
            log.put("drawPlatform", "android");
            log.put("drawUserResultText", result);
            log.put("drawHomeworkID", homeworkId);
            log.put("drawQuestionID",questionId);
            log.put("drawUserID",userId);
            long curTime = System.currentTimeMillis();
            SimpleDateFormat df =  new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String timeStr = df.format(new Date(curTime));
            log.put("drawTime", timeStr);
            HandWriteUpLoadLogManager.requestLog(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees both classifier singletons; a later showHandWritingPanel or type-5 setHandWritingInfo
     * call initializes them again.
     */
    public void release() {
        NcnnImageClassifier.getInstance().release();
        NcnnImageChineseClassifier.getInstance().release();
    }

}
