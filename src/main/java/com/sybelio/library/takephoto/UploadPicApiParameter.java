/*
 * Builds the form fields and file parts for an image upload. buildParameter first copies each
 * top-level entry of the JSON string as a text pair, then adds app_key, file_info and, when one is
 * stored, the login session key, and last adds one file part per local path.
 */
package com.sybelio.library.takephoto;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.UploadResourceParams;
import com.sybelio.network.api.UploadApiParameter;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UploadPicApiParameter implements UploadApiParameter{
	private List<String> mLocalPaths = new ArrayList<String>();
	private String paramJson;
	private String file_info;
	private static final int SKIP_FROM_PRIMARY = 1; 
	private static final int SKIP_FROM_MIDDLE = 2;
	/**
	 * Any value other than SKIP_FROM_PRIMARY, which is 1, sends files under the "files[]" field
	 * name.
	 */
	private int skipFrom = SKIP_FROM_MIDDLE;
	
    public UploadPicApiParameter(String paramJson,List<String> localPaths,String file_info,int skipFrom){
        this.paramJson = paramJson;
        // Keeps the caller's list itself, so later changes to that list show up in the next
        // buildParameter call.
        this.mLocalPaths = localPaths;
        this.file_info = file_info;
        this.skipFrom = skipFrom;
    }
    
    /**
     * 构造请求参数
     */
    @Override
    public UploadResourceParams buildParameter() {
    	UploadResourceParams param = new UploadResourceParams();
        if(!Utils.isStringEmpty(paramJson)) {
            // Each entry is turned into text with String.valueOf, so nested objects and arrays
            // arrive as their string form.
            Map<?, ?> jsonMpa = GsonUtils.getGsson().fromJson(paramJson,
            		Map.class);
            Iterator<? extends Map.Entry<?, ?>> entries = jsonMpa.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<?, ?> entry = entries.next();
                param.addStringPair(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            } 
        }
        
        param.addStringPair("app_key", BaseAppInfoConfig.getAppKey());
        param.addStringPair("file_info", file_info);
        String session_key = SharedPreferencesManager.getString("shared_preferences_set",
				"login_session_key", "");
		if (!Utils.isStringEmpty(session_key)) {
			param.addStringPair("session_key", session_key);
		}

		for (int i = 0; i < mLocalPaths.size(); i++) {
			if (skipFrom == SKIP_FROM_PRIMARY) {
				param.addFilePair("files", mLocalPaths.get(i));
			} else {
				param.addFilePair("files[]", mLocalPaths.get(i));
			}
		}
        return param;
    }
}
