/*
 * Builds the multipart form for a homework picture upload. It adds string pairs from the caller's
 * JSON, the app key, file_info and any stored login session key, and then one file pair for each
 * local path.
 */
package com.sybelio.library.homework.api;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.UploadResourceParams;
import com.sybelio.network.api.UploadApiParameter;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseHomeworkUploadPicApiParameter implements UploadApiParameter {
    private static final int SKIP_FROM_PRIMARY = 1;
    private static final int SKIP_FROM_MIDDLE = 2;
    private String paramJson;
    private List<String> mLocalPaths = new ArrayList<String>();
    private String file_info;
    private int skipFrom = SKIP_FROM_MIDDLE;
    public BaseHomeworkUploadPicApiParameter(String paramJson,List<String> localPaths,String file_info,int skippedFrom){
        this.paramJson = paramJson;
        this.mLocalPaths = localPaths;
        this.file_info = file_info;
        this.skipFrom = skippedFrom;
    }
    @Override
    public UploadResourceParams buildParameter() {
        UploadResourceParams params = new UploadResourceParams();
        if (!Utils.isStringEmpty(paramJson)) {
            // paramJson must be a JSON object. Each entry becomes a string pair, and
            // String.valueOf turns a null value into the text "null"; for example, {"grade":"a"}
            // yields the pair grade=a.
            Map paramMap = GsonUtils.getGsson().fromJson(paramJson, Map.class);
            Set<Map.Entry> values = paramMap.entrySet();
            for (Map.Entry value : values) {
                params.addStringPair(String.valueOf(value.getKey()), String.valueOf(value.getValue()));
            }
        }
        params.addStringPair("app_key", BaseAppInfoConfig.getAppKey());
        params.addStringPair("file_info",file_info);
        // The session key is read from shared preferences on each build and is sent only when it
        // is stored and non-empty.
        String sessionKey = SharedPreferencesManager.getString("shared_preferences_set",
                "login_session_key", "");
        if (!Utils.isStringEmpty(sessionKey)){
            params.addStringPair("session_key", sessionKey);
        }
        // mLocalPaths must not be null. Only SKIP_FROM_PRIMARY (1) uses the field name "files"; 2
        // or any other value uses "files[]", so two paths give two files[] pairs.
        for(int i = 0;i < mLocalPaths.size();i ++){
            if (skipFrom == SKIP_FROM_PRIMARY) {
                params.addFilePair("files",mLocalPaths.get(i));
            } else {
                params.addFilePair("files[]", mLocalPaths.get(i));
            }
        }
        return params;
    }
}
