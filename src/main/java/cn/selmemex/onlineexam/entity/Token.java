/*
 * Stores an access token with the user id, device type and app version captured at construction,
 * and getToken builds a checksum string from these inputs. getToken reads App.user and the app
 * version again on each call, so its result follows the current user rather than the stored
 * userId.
 */
package cn.selmemex.onlineexam.entity;

import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.PackageUtil;

import java.io.Serializable;

public class Token implements  Serializable{

	private static final long serialVersionUID = 1L;
	private String access_token;//凭证
	private long userId;//用户id
	private String deviceType;
	private String versionName;
	public String getAccess_token() {
		return access_token;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public long getUserId() {
		return userId;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}
	public String getVersionName() {
		return versionName;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * Falls back to userId -1 when no user is loaded, and to an empty versionName when no context
	 * is available.
	 */
	public Token(String token){

		this.access_token=token;
		if(App.user!=null) {
			this.userId=App.user.getId();
		}else{
			this.userId=-1;
		}

		this.deviceType="ANDROID";
		if(App.getContext()!=null){
			this.versionName=PackageUtil.getVersion(App.getContext());
		}else{
			this.versionName="";
		}

	}
	/**
	 * Each call uses a new millisecond timestamp and nonce, so repeated calls pass different
	 * inputs to CustomUtil.getCheckSum. A null access_token is replaced by an empty string in the
	 * field itself.
	 */
	public  String getToken(){
		if(access_token==null){
			access_token="";
		}
		String timeStamp=System.currentTimeMillis()+"";
		// Math.random() lies in [0,1), so the nonce lies in [100000, 1000000) and always has six
		// digits. For example, 0.5 gives (0.5*9+1)*100000 = 550000.
		String nonce=""+(int)((Math.random()*9+1)*100000);
		// Stays empty when no user is loaded, unlike the -1 the constructor stores.
		String user_id="";
		if(App.user!=null) {
			user_id+=App.user.getId();
		}
		String deviceType="ANDROID";
		String versionName=PackageUtil.getVersion(App.getContext());
		return CustomUtil.getCheckSum(access_token,timeStamp,nonce,user_id,deviceType,versionName);
	}
}
