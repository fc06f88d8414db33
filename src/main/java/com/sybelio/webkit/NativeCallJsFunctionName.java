/*
 * Pairs a callback function name with a JavaScript global variable name; the constructor sets both
 * public fields and the getters return them.
 */
package com.sybelio.webkit;

public class NativeCallJsFunctionName {
	//需要回调的函数名
	public String mFunctionName;
	//需要回调的js全局变量名
	public String mJsVarName;

	public NativeCallJsFunctionName(String functionName , String jsVarName){
		mFunctionName = functionName;
		mJsVarName = jsVarName;
	}
	public String getFunctionName() {
	    return mFunctionName;
	}
	public String getJsVarName() {
	    return mJsVarName;
	}
	
}
