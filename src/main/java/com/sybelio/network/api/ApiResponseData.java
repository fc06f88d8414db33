/*
 * Base type for parsed API results, holding an error code where 0 means valid data. A new instance
 * starts at 2004 until a parser changes it. Only data explicitly set to 0 therefore passes
 * isDataValidate and reaches ApiRequest's success callback.
 */
package com.sybelio.network.api;

/**
 * API返回数据父类
 */
public class ApiResponseData implements Cloneable {
    
    /** 解析、校验结果，默认令其是错误的 */
    private int mErrorCode;

    public ApiResponseData() {
        this(2004);
    }
    
    public ApiResponseData(int errorCode) {
        mErrorCode = errorCode;
    }
    
    /** 错误码 */
    public int getErrorCode() {
        return mErrorCode;
    }
    
    /** 错误码 */
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }
    
    /** 返回数据是否有效，结合getErrorCode()报错码使用 */
    public boolean isDataValidate() {
        return mErrorCode == 0;
    }
    
    /** 浅拷贝覆盖 */
    @Override
    public Object clone() {
        ApiResponseData mClone = null;
        try {
            mClone = (ApiResponseData)super.clone();
            mClone.mErrorCode = mErrorCode; 
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return mClone;
    }
}
