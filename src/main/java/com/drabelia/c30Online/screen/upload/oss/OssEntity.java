/*
 * Serializable bean carrying an OSS upload configuration: temporary STS credentials with their
 * expiration, plus bucket, endpoint, space, callback and upload URL values. The wrappers
 * deserialize it from JSON with Gson and read its endpoint and credentials.
 */
package com.drabelia.c30Online.screen.upload.oss;

import java.io.Serializable;

public class OssEntity implements Serializable {
	
	/**
	 * Field names are capitalized because Gson matches JSON keys to field names by default, so
	 * renaming a field changes which key it reads.
	 */
	private String AccessKeyId;
	private String AccessKeySecret;
	private String SecurityToken;
	/**
	 * The wrappers overwrite this server text with a numeric string before parsing it as a long.
	 */
	private String Expiration; //过期时间;
	private int code;//错误提示code
	private String Bucket;//OSS空间名称
	private String SpacePath;
    public String getEndPoint() {
		return EndPoint;
	}

	public void setEndPoint(String endPoint) {
		EndPoint = endPoint;
	}

	/**
	 * Endpoint the wrappers pass to OSSClient when building the client.
	 */
	private String EndPoint;

	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getBucket() {
		return Bucket;
	}
	public void setBucket(String bucket) {
		Bucket = bucket;
	}
	public String getSpacePath() {
		return SpacePath;
	}
	public void setSpacePath(String spacePath) {
		SpacePath = spacePath;
	}
	public String getAccessKeyId() {
		return AccessKeyId;
	}
	public void setAccessKeyId(String accessKeyId) {
		AccessKeyId = accessKeyId;
	}
	public String getAccessKeySecret() {
		return AccessKeySecret;
	}
	public void setAccessKeySecret(String accessKeySecret) {
		AccessKeySecret = accessKeySecret;
	}
	public String getSecurityToken() {
		return SecurityToken;
	}
	public void setSecurityToken(String securityToken) {
		SecurityToken = securityToken;
	}
	public String getExpiration() {
		return Expiration;
	}
	public void setExpiration(String expiration) {
		Expiration = expiration;
	}
	public String getCallbackUrl() {
		return CallbackUrl;
	}
	public void setCallbackUrl(String callbackUrl) {
		CallbackUrl = callbackUrl;
	}
	public String getSpace() {
		return Space;
	}
	public void setSpace(String space) {
		Space = space;
	}
	public String getIdentity() {
		return Identity;
	}
	public void setIdentity(String identity) {
		Identity = identity;
	}
	public String getOSSUploadUrl() {
		return OSSUploadUrl;
	}
	public void setOSSUploadUrl(String ossUploadUrl) {
		OSSUploadUrl = ossUploadUrl;
	}
	private String CallbackUrl;
	private String Space;
	private String Identity;//唯一标识
	private String OSSUploadUrl;//具体URL


}
