package cn.selmemex.onlineexam.logic;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.qqtheme.framework.entity.Province;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.AskAnswerTRet;
import cn.selmemex.onlineexam.entity.AskDetailTRet;
import cn.selmemex.onlineexam.entity.AskcheckRet;
import cn.selmemex.onlineexam.entity.AsklistTRet;
import cn.selmemex.onlineexam.entity.GetCovingRet;
import cn.selmemex.onlineexam.entity.GetNoticeListRet;
import cn.selmemex.onlineexam.entity.NoticesaveorupdateTRet;
import cn.selmemex.onlineexam.entity.ReceiveaddressGetRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.TrainsubjectListRet;
import cn.selmemex.onlineexam.utils.AssetsUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.http.UploadUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Request methods for the ask, notice, address and training-subject endpoints. Each method builds
// its parameters, posts them through the shared portal helper and hands the parsed result to a callback.
public class Logic {

	private static final String TAG;

	private Gson mGson = new Gson();

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * getCities delivers its result on that thread. Constructing Logic on a thread without a
	 * Looper throws here.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Responses are written through this store under fixed keys, most with the user id appended,
	 * so App.user must be set before those calls complete.
	 */
	private SPUtils mSpUtils = new SPUtils(App.getContext());

	/**
	 * Bridges portal and the public callbacks. onPortal receives the raw response body, and each
	 * implementation forwards onFailed unchanged to the caller's onFailed.
	 */
	private interface OnPortal {
		public void onPortal(String json);

		public void onFailed();
	}

	public interface OnGetCoverimgResult {

		public void onResDataResult(GetCovingRet resp);

		public void onFailed();
	}

	public void getcoverimg(final OnGetCoverimgResult onGetCoverimgResult) {
		// Passes null instead of a parameter map, so unlike every other request here no token is
		// sent. The callback is invoked without a null check and must not be null.
		portal(Server.URL_BASE_SERVER + "/basesi/mobile/welcomescreenimg", null, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "getcoverimg", "json=" + json);
				// A body that is not valid JSON makes Gson throw here, and neither callback is
				// then called. The same holds for every onPortal handler in this class.
				GetCovingRet ret = mGson.fromJson(json.trim(), GetCovingRet.class);

				// The raw JSON, not the parsed object, is stored, and only when code is "1". A
				// failed response never replaces the last good copy.
				if (ret.getCode().equals("1")) {
					mSpUtils.put("GET_COVERIMG_SP_KEY", json);
				}

				onGetCoverimgResult.onResDataResult(ret);
			}

			@Override
			public void onFailed() {
				onGetCoverimgResult.onFailed();
			}
		});
	}

	public interface OnAskcheckResult {

		public void onResDataResult(AskcheckRet resp);

		public void onFailed();
	}

	public void askcheck(int videoType, boolean isWeekend, String livevideoplanid,
			final OnAskcheckResult onAskcheckResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		// App.token must be set before any request that sends the token. Its value is read when
		// the request is built, not when it completes.
		map.put("token", App.token.getToken());
		// Any videoType other than 1 takes the else path. The same id goes out under a different
		// key for each of the three endpoints below, so the key chosen here and the URL chosen
		// later must follow the same branches.
		if (videoType == 1) {
			map.put("videoplanid", livevideoplanid);
		} else {
			if (isWeekend) {
				map.put("trainsubjectmissionid", livevideoplanid);
			} else {
				map.put("livevideoplanid", livevideoplanid);
			}
		}

		String tmpUrl = "";
		if (videoType == 1) {
			tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/users/video/askcheck";
		} else {
			if (isWeekend) {
				tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/tsusers/trainsubject/missionask/askcheck";
			} else {
				tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/lesson/users/lp/askcheck";
			}
		}

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askcheck", "json=" + json);
				AskcheckRet ret = mGson.fromJson(json.trim(), AskcheckRet.class);
				// Every method except getcoverimg and getCities accepts a null callback. The
				// request is still sent and its result dropped.
				if (onAskcheckResult != null) {
					onAskcheckResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskcheckResult != null) {
					onAskcheckResult.onFailed();
				}
			}
		});
	}

	public interface OnAsklistTResult {

		public void onResDataResult(AsklistTRet resp);

		public void onFailed();
	}

	public void asklistT(boolean isXiaoben, boolean isWeekend, String livevideoplanid, String fetchflag, String isloadoneanswer,
			final int pageno, int pagesize, final OnAsklistTResult onAsklistTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());

		// This is the same three-way split as askcheck, keyed by isXiaoben instead of videoType.
		// Keep the parameter key and the URL branch in step.
		if (isXiaoben) {
			map.put("videoplanid", livevideoplanid);
		} else {
			if (isWeekend) {
				map.put("trainsubjectmissionid", livevideoplanid);
			} else {
				map.put("livevideoplanid", livevideoplanid);
			}
		}

		map.put("fetchflag", fetchflag);
		map.put("isloadoneanswer", isloadoneanswer);
		// Page numbers are sent as strings. pageno is final because the callback reads it.
		map.put("pageno", pageno + "");
		map.put("pagesize", pagesize + "");

		String tmpUrl = "";
		if (isXiaoben) {
			tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/xiaoben/teacher/video/ask/list";
		} else {
			if(isWeekend) {
				tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/lesson/teacher/lp/trainsubject/asklist";
			} else {
				tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/lesson/teacher/lp/ask/list";
			}
		}

		String url = tmpUrl;


		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "asklistT", "json=" + json);
				AsklistTRet ret = mGson.fromJson(json.trim(), AsklistTRet.class);

				// Only a successful first page is stored, under a key that includes the user id.
				// Loading later pages never overwrites the stored first page.
				if (pageno == 1) {
					if ("1".equals(ret.getCode())) {
						mSpUtils.put(
								"ASKLISTT_SP_KEY"
										+ App.user.getId(), json);
					}
				}

				if (onAsklistTResult != null) {
					onAsklistTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAsklistTResult != null) {
					onAsklistTResult.onFailed();
				}
			}
		});
	}

	public interface OnAskdetailTResult {

		public void onResDataResult(AskDetailTRet resp);

		public void onFailed();
	}

	public void askdetailT(String askid, final OnAskdetailTResult onAskanswerTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/detail";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askdetailT", "json=" + json);
				AskDetailTRet ret = mGson.fromJson(json.trim(), AskDetailTRet.class);

				if (onAskanswerTResult != null) {
					onAskanswerTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskanswerTResult != null) {
					onAskanswerTResult.onFailed();
				}
			}
		});
	}

	public interface OnAskanswerTResult {

		public void onResDataResult(AskAnswerTRet resp);

		public void onFailed();
	}

	// 语音回答老师答疑
	public AskAnswerTRet askanswervoiceT(String askid,
			String answerid, File file, int reaTimeOutSet) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);
		map.put("answerid", answerid);
		// Shares the saveorupdate endpoint with askanswerT. This path fixes mediatype to VOICE and
		// sends a file instead of text and picture URLs.
		map.put("mediatype", "VOICE");

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/answer/saveorupdate";

		String url = tmpUrl;

		// Runs the upload on the calling thread and returns its result directly, not through a
		// callback, so the caller waits until uploadFile returns. The file is sent under the name
		// voicedata alongside the map fields.
		String json = UploadUtil.getInstance().uploadFile(file, "voicedata",
				url, map, reaTimeOutSet);

		// A null or empty response yields null, so callers must handle a null result as well as a
		// failing code.
		if (TextUtils.isEmpty(json)) {
			return null;
		}

		AskAnswerTRet ret = mGson.fromJson(json.trim(), AskAnswerTRet.class);
		return ret;
	}

	// 文本回答老师答疑
	public void askanswerT(String askid, String answerid,
			String mediatype, String textcontent, String picurls,
			final OnAskanswerTResult onAskanswerTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);
		map.put("answerid", answerid);
		// mediatype is passed through as given. The voice path sends VOICE to this same endpoint.
		map.put("mediatype", mediatype);
		map.put("textcontent", textcontent);
		map.put("picurls", picurls);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/answer/saveorupdate";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askanswerT", "json=" + json);
				AskAnswerTRet ret = mGson.fromJson(json.trim(), AskAnswerTRet.class);

				if (onAskanswerTResult != null) {
					onAskanswerTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskanswerTResult != null) {
					onAskanswerTResult.onFailed();
				}
			}
		});
	}

	public interface OnAnswerTopflagsetResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	public void answerTopflagset(String askid, String topflag,
			final OnAnswerTopflagsetResult onAnswerTopflagsetResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);
		map.put("topflag", topflag); // 置顶标志

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/answer/topflagset";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "answerTopflagset", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onAnswerTopflagsetResult != null) {
					onAnswerTopflagsetResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAnswerTopflagsetResult != null) {
					onAnswerTopflagsetResult.onFailed();
				}
			}
		});
	}

	public interface OnAskanswerdeleteTResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	public void askanswerdeleteT(String answerid,
			final OnAskanswerdeleteTResult onAskanswerdeleteTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("answerid", answerid);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/answer/delete";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askanswerdeleteT", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onAskanswerdeleteTResult != null) {
					onAskanswerdeleteTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskanswerdeleteTResult != null) {
					onAskanswerdeleteTResult.onFailed();
				}
			}
		});
	}

	public interface OnAskoperateTResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	public void askoperateT(String askid, String operateflag,
			final OnAskoperateTResult onAskoperateTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("askid", askid);
		map.put("operateflag", operateflag);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/ask/operate";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "askoperateT", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onAskoperateTResult != null) {
					onAskoperateTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAskoperateTResult != null) {
					onAskoperateTResult.onFailed();
				}
			}
		});
	}

	public interface OnNoticelistTResult {

		public void onResDataResult(GetNoticeListRet resp);

		public void onFailed();
	}

	public void noticelistT(String livevideoplanid,
			final OnNoticelistTResult onNoticelistTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("livevideoplanid", livevideoplanid);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/notice/list";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "noticelistT", "json=" + json);
				GetNoticeListRet ret = mGson.fromJson(json.trim(),
						GetNoticeListRet.class);

				// Stored per user id on every successful response. There is no paging here, so
				// each success replaces the stored list.
				if ("1".equals(ret.getCode())) {
					mSpUtils.put("NOTICELIST_SP_KEY"
							+ App.user.getId(), json);
				}

				if (onNoticelistTResult != null) {
					onNoticelistTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onNoticelistTResult != null) {
					onNoticelistTResult.onFailed();
				}
			}
		});
	}

	public interface OnNoticesaveorupdateTResult {

		public void onResDataResult(NoticesaveorupdateTRet resp);

		public void onFailed();
	}

	public void noticesaveorupdateT(String livevideoplanid, String noticeid,
			String noticecontent, String noticepicurls,
			final OnNoticesaveorupdateTResult onNoticesaveorupdateTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("livevideoplanid", livevideoplanid);
		map.put("noticeid", noticeid);
		map.put("noticecontent", noticecontent);
		map.put("noticepicurls", noticepicurls);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/notice/saveorupdate";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "noticesaveorupdateT", "json=" + json);
				NoticesaveorupdateTRet ret = mGson.fromJson(json.trim(),
						NoticesaveorupdateTRet.class);

				if (onNoticesaveorupdateTResult != null) {
					onNoticesaveorupdateTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onNoticesaveorupdateTResult != null) {
					onNoticesaveorupdateTResult.onFailed();
				}
			}
		});
	}

	public interface OnNoticedeleteTResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	public void noticedeleteT(String noticeid,
			final OnNoticedeleteTResult onNoticedeleteTResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("noticeid", noticeid);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/lesson/teacher/lp/notice/delete";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "noticedeleteT", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onNoticedeleteTResult != null) {
					onNoticedeleteTResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onNoticedeleteTResult != null) {
					onNoticedeleteTResult.onFailed();
				}
			}
		});
	}

	public interface OnReceiveaddressGetResult {

		public void onResDataResult(ReceiveaddressGetRet resp);

		public void onFailed();
	}

	public void receiveaddressGet(
			final OnReceiveaddressGetResult onReceiveaddressGetResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/user/receiveaddress/get";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "receiveaddressGet", "json=" + json);
				ReceiveaddressGetRet ret = mGson.fromJson(json.trim(),
						ReceiveaddressGetRet.class);

				if (onReceiveaddressGetResult != null) {
					onReceiveaddressGetResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onReceiveaddressGetResult != null) {
					onReceiveaddressGetResult.onFailed();
				}
			}
		});
	}

	public interface OnReceiveaddressSetResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	public void receiveaddressSet(String receiveuname, String receivemobile,
			String receiveaddress, String receiveprovince, String receivecity,
			String receivearea, String receivestreet, String postalcode,
			final OnReceiveaddressSetResult onReceiveaddressSetResult) {

		// A null postal code is sent as an empty string, so the field always carries a value. The
		// other address fields are not defaulted.
		if (postalcode == null) {
			postalcode = "";
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("receiveuname", receiveuname);
		map.put("receivemobile", receivemobile);
		map.put("receiveaddress", receiveaddress);
		map.put("receiveprovince", receiveprovince);
		map.put("receivecity", receivecity);
		map.put("receivearea", receivearea);
		map.put("receivestreet", receivestreet);
		map.put("postalcode", postalcode);

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/ncrsi/user/receiveaddress/set";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "receiveaddressSet", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onReceiveaddressSetResult != null) {
					onReceiveaddressSetResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onReceiveaddressSetResult != null) {
					onReceiveaddressSetResult.onFailed();
				}
			}
		});
	}

	public interface OnAddErrorLogResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	@Deprecated
	public void addErrorLog(String userid, String devicetype, String os,
			String model, String channelid, String cause,
			final OnAddErrorLogResult onAddErrorLogResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		// The user id is sent explicitly, in addition to the token.
		map.put("userid", userid);
		map.put("devicetype", devicetype);
		map.put("os", os);
		map.put("model", model);
		map.put("channelid", channelid);
		map.put("cause", cause);
		map.put("token", App.token.getToken());

		String tmpUrl = Server.URL_BASE_SERVER + "/adderrorlog";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "adderrorlog", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onAddErrorLogResult != null) {
					onAddErrorLogResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onAddErrorLogResult != null) {
					onAddErrorLogResult.onFailed();
				}
			}
		});
	}

	public interface OnSetUserEditPasswordLogStatusResult {

		public void onResDataResult(Result resp);

		public void onFailed();
	}

	public void setUserEditPasswordLogStatus(String userid,
			final OnSetUserEditPasswordLogStatusResult onSetUserEditPasswordLogStatusResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userid", userid);
		map.put("token", App.token.getToken());

		String tmpUrl = Server.URL_BASE_SERVER
				+ "/setusereditpasswordlogstatus";

		String url = tmpUrl;

		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "setusereditpasswordlogstatus", "json=" + json);
				Result ret = mGson.fromJson(json.trim(), Result.class);

				if (onSetUserEditPasswordLogStatusResult != null) {
					onSetUserEditPasswordLogStatusResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onSetUserEditPasswordLogStatusResult != null) {
					onSetUserEditPasswordLogStatusResult.onFailed();
				}
			}
		});
	}

	public interface OnGetCitiesResult {

		public void onResDataResult(ArrayList<Province> resp);

		public void onFailed();
	}

	/**
	 * Reads pcas-code.json from the app assets on a new thread each call. Nothing is kept, so
	 * repeated calls read and parse the file again.
	 */
	public void getCities(final Context context, final OnGetCitiesResult onGetCitiesResult) {
		new Thread() {

			@Override
			public void run() {
				final String citiesStr = AssetsUtil.getFromAssets(context, "pcas-code.json");
				Logger.d(TAG, "getChildren", ", citiesStr=" + citiesStr);
				// Parsing and both callbacks run on mHandler's thread, not on this worker. Only
				// the asset read happens off that thread.
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						if (!TextUtils.isEmpty(citiesStr)) {
							Type type = new TypeToken<List<Province>>(){}.getType();
							List<Province> provinceList = mGson.fromJson(citiesStr, type);
							if (provinceList != null && provinceList.size() > 0) {
								// The cast holds because Gson builds an ArrayList for a List type.
								// A missing or empty asset, or an array with no entries, goes to
								// onFailed instead. The callback is called without a null check,
								// so it must not be null.
								onGetCitiesResult.onResDataResult((ArrayList<Province>)provinceList);
							} else {
								onGetCitiesResult.onFailed();
							}
						} else {
							onGetCitiesResult.onFailed();
						}
					}
				});
			}
		}.start();
	}

	public interface OnTrainsubjectListResult {

		public void onResDataResult(TrainsubjectListRet resp);

		public void onFailed();
	}

	public void trainsubjectList(String ispagination, final int pageno, int pagesize,
							final OnTrainsubjectListResult onTrainsubjectListResult) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", App.token.getToken());
		map.put("ispagination", ispagination);
		map.put("pageno", pageno + "");
		map.put("pagesize", pagesize + "");

		String tmpUrl = "";
		// Only a role of exactly TEACHER picks the teacher list. A null, empty or any other role
		// falls through to the users list.
		if (!TextUtils.isEmpty(App.user.getDroleid()) && "TEACHER".equals(App.user.getDroleid())) {
			tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/tsteacher/trainsubject/list";
		} else {
			tmpUrl = Server.URL_BASE_SERVER + "/ncrsi/tsusers/trainsubject/list";
		}

		String url = tmpUrl;


		portal(url, map, new OnPortal() {

			public void onPortal(String json) {
				Logger.d(TAG, "trainsubjectList", "json=" + json);
				TrainsubjectListRet ret = mGson.fromJson(json.trim(), TrainsubjectListRet.class);

				// As in asklistT, only a successful first page is stored, under a key that
				// includes the user id. Later pages leave the stored copy as it was.
				if (pageno == 1) {
					if ("1".equals(ret.getCode())) {
						mSpUtils.put(
								"TRAINSUBJECT_LIST_SP_KEY"
										+ App.user.getId(), json);
					}
				}

				if (onTrainsubjectListResult != null) {
					onTrainsubjectListResult.onResDataResult(ret);
				}
			}

			@Override
			public void onFailed() {
				if (onTrainsubjectListResult != null) {
					onTrainsubjectListResult.onFailed();
				}
			}
		});
	}

}
