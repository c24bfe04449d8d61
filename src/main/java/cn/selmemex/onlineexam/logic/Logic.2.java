package cn.selmemex.onlineexam.logic;
import android.text.TextUtils;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.BatchSaveExceptionInfoReq;
import cn.selmemex.onlineexam.entity.BatchSaveMarkingInfoReq;
import cn.selmemex.onlineexam.entity.MarkClickInfoBean;
import cn.selmemex.onlineexam.entity.MarkScoreBean;
import cn.selmemex.onlineexam.entity.MarkSectionInfoBean;
import cn.selmemex.onlineexam.entity.MyArbitrationMissionsRet;
import cn.selmemex.onlineexam.entity.PaperMarkingStatusRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.entity.StuQuestionInfoEfficientRet;
import cn.selmemex.onlineexam.entity.StuQuestionInfoRet;
import cn.selmemex.onlineexam.entity.StuQuestionTagBeanReq;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds request bodies for the exam-marking endpoints and passes each parsed reply to a listener
 * the caller supplies. Every public call is asynchronous, going through portal, portalGet or
 * portalJsonArray.
 */
public class Logic {

	/**
	 * All the public calls use this listener shape. onFailed fires only when the transport reports
	 * a failure. A reply the server marks as invalid still arrives through onResDataResult,
	 * wrapped around the parsed Result.
	 */
	public static interface OnStuQuestionInfoResult {
		public void onResDataResult(StuQuestionInfoRet stuQuestionInfoRet);

		public void onFailed();
	}

	public static interface OnStuQuestionInfoEfficientResult {
		public void onResDataResult(StuQuestionInfoEfficientRet stuQuestionInfoRet);

		public void onFailed();
	}

	public static interface OnBatchSaveMarkingInfoResult {
		public void onResDataResult(Result ret);

		public void onFailed();
	}

	public static interface OnPaperMarkingStatusResult {
		public void onResDataResult(PaperMarkingStatusRet ret);

		public void onFailed();
	}

	public static interface OnMyArbitrationMissionsResult {
		public void onResDataResult(MyArbitrationMissionsRet myArbitrationMissionsRet);

		public void onFailed();
	}

	/**
	 * Posts the paper id and the question ids as a JSON array. questionIds must not be null, since
	 * its size is read directly, and an empty list sends an empty array. Ids and flags travel as
	 * strings, so showScore true becomes "true".
	 */
	public void myArbitrationMissions(long examPaperId, List<String> questionIds, boolean showScore,
			final OnMyArbitrationMissionsResult onResult) {
		String url = Server.URL_BASE_SERVER + "/examcenter/teacher/arbitration/my_arbitration_missions";
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("examPaperId", examPaperId + "");
		body.put("showScore", showScore + "");
		JSONArray questionIdsJSONArray = new JSONArray();
		for (int i = 0; i < questionIds.size(); i++) {
			try {
				questionIdsJSONArray.put(i, questionIds.get(i));
				Logger.d(TAG, "questionMissionsApp", "questionIds=" + questionIds.get(i));
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
		body.put("questionIds", questionIdsJSONArray);
		portal(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "myArbitrationMissions", "json=" + json);
				// The reply is parsed twice. It is first read as a bare Result to check validity,
				// and read as the full reply type only when valid, so an error reply is never
				// forced into the richer shape. Trimming drops surrounding whitespace before Gson
				// reads it.
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					MyArbitrationMissionsRet ret = mGson.fromJson(json.trim(), MyArbitrationMissionsRet.class);
					// With a null listener the reply is parsed and then dropped.
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);

				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new MyArbitrationMissionsRet(result));
				}
			}
		});
	}

	/**
	 * operType 2 is routed to the arbitration call. operType 1 reads from the exception-question
	 * endpoint, and any other value reads from the caller's own marking missions.
	 */
	public void stuQuestionInfo(int operType, boolean isFullPicture, List<String> markingMissionDetailIds,
			final OnStuQuestionInfoResult onResult) {
		if (operType == 2) {
			arbitrationMissionInfo(markingMissionDetailIds, isFullPicture, onResult);
		} else {
			String url = null;
			if (operType == 1) {
				url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/stu_question_info";
			} else {
				url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/my_mission/stu_question_info";
			}
			Map<String, String> body = new HashMap<String, String>();
			body.put("AuthToken", App.userData.getAuthtoken());
			body.put("isFullPicture", isFullPicture + "");
			String questionId = "";
			// The ids go out as one comma-joined parameter, so ["7", "9"] becomes "7,9" after the
			// substring drops the trailing comma. A null or empty list sends an empty string
			// rather than leaving the key out.
			if (markingMissionDetailIds != null && markingMissionDetailIds.size() > 0) {
				for (String string : markingMissionDetailIds) {
					questionId = questionId + string + ",";
				}
				questionId = questionId.substring(0, questionId.length() - 1);
			}

			body.put("markingMissionDetailIds", questionId);
			portalGet(url, body, new Logic.OnPortal() {
				public void onFailed() {
					if (onResult == null)
						return;

					onResult.onFailed();
				}

				public void onPortal(String json) {
					Logger.d(TAG, "stuQuestionInfo", "json=" + json);
					Result result = mGson.fromJson(json.trim(), Result.class);

					if (Result.isDataValid(result)) {

						StuQuestionInfoRet ret = mGson.fromJson(json.trim(), StuQuestionInfoRet.class);
						if (onResult == null)
							return;

						onResult.onResDataResult(ret);

					} else {
						if (onResult == null)
							return;

						onResult.onResDataResult(new StuQuestionInfoRet(result));
					}
				}
			});
		}
	}

	/**
	 * isFullPicture travels in the query string because the request body is only the bare array of
	 * detail ids. The list must not be null, since its size is read directly.
	 */
	public void arbitrationMissionInfo(List<String> markingMissionDetailIds, boolean isFullPicture,
			final OnStuQuestionInfoResult onResult) {
		String url = Server.URL_BASE_SERVER + "/examcenter/teacher/arbitration/arbitration_mission_info?isFullPicture="
				+ isFullPicture;
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("AuthToken", App.userData.getAuthtoken());

		JSONArray questionMissionIdsJSONArray = new JSONArray();
		for (int i = 0; i < markingMissionDetailIds.size(); i++) {
			try {
				questionMissionIdsJSONArray.put(i, markingMissionDetailIds.get(i));
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
		body.put("markingMissionDetailIds", questionMissionIdsJSONArray);
		portalJsonArray(url, questionMissionIdsJSONArray, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "arbitrationMissionInfo", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					StuQuestionInfoRet ret = mGson.fromJson(json.trim(), StuQuestionInfoRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);

				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new StuQuestionInfoRet(result));
				}
			}
		});
	}

	/**
	 * This has the same shape as myArbitrationMissions, but the reply is parsed as
	 * StuQuestionInfoRet so it can feed OnStuQuestionInfoResult listeners.
	 */
	public void arbitrationEfficientMissionInfo(long examPaperId, boolean isFullPicture, List<String> questionIds,
			final OnStuQuestionInfoResult onResult) {
		String url = Server.URL_BASE_SERVER + "/examcenter/teacher/arbitration/arbitration_efficient_mission_info";
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("examPaperId", examPaperId + "");
		body.put("isFullPicture", isFullPicture + "");
		JSONArray questionIdsJSONArray = new JSONArray();
		for (int i = 0; i < questionIds.size(); i++) {
			try {
				questionIdsJSONArray.put(i, questionIds.get(i));
				Logger.d(TAG, "questionMissionsApp", "questionIds=" + questionIds.get(i));
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}
		body.put("questionIds", questionIdsJSONArray);
		portal(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "arbitrationEfficientMissionInfo", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);
				if (Result.isDataValid(result)) {
					StuQuestionInfoRet ret = mGson.fromJson(json.trim(), StuQuestionInfoRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);

				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new StuQuestionInfoRet(result));
				}
			}
		});
	}

	public void stuQuestionList(long examPaperId, String stuUserId, boolean isFullPicture,
			final OnStuQuestionInfoResult onResult) {
		String url = null;
		url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/exceptionQuestion/stu_question_list";
		Map<String, String> body = new HashMap<String, String>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("examPaperId", examPaperId + "");
		// A null stuUserId is concatenated into the text "null" rather than being left out.
		body.put("stuUserId", stuUserId + "");
		body.put("isFullPicture", isFullPicture + "");

		portalGet(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "stuQuestionList", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					StuQuestionInfoRet ret = mGson.fromJson(json.trim(), StuQuestionInfoRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);

				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new StuQuestionInfoRet(result));
				}
			}
		});
	}

	public void paperMarkingStatus(long examPaperId, final OnPaperMarkingStatusResult onResult) {
		String url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/paper_marking_status";
		Map<String, String> body = new HashMap<String, String>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("examPaperId", examPaperId + "");
		portalGet(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "paperMarkingStatus", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					PaperMarkingStatusRet ret = mGson.fromJson(json.trim(), PaperMarkingStatusRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);
				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new PaperMarkingStatusRet(result));
				}
			}
		});
	}

	/**
	 * Homework status reuses PaperMarkingStatusRet, so one listener type serves both status calls.
	 */
	public void homeworkMarkingStatus(long homeworkId, final OnPaperMarkingStatusResult onResult) {
		String url = Server.URL_BASE_SERVER + "/homework/teacher/marking/unified/homework_marking_status";
		Map<String, String> body = new HashMap<String, String>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("homeworkId", homeworkId + "");
		portalGet(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "homeworkMarkingStatus", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					PaperMarkingStatusRet ret = mGson.fromJson(json.trim(), PaperMarkingStatusRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);
				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new PaperMarkingStatusRet(result));
				}
			}
		});
	}

	/**
	 * fetchCount and the flags are sent as strings. questionIds are comma-joined as in
	 * stuQuestionInfo, with an empty string for a null or empty list.
	 */
	public void stuQuestionInfoEfficient(int fetchCount, boolean isFullPicture, boolean onlyNew, long examPaperId,
			List<String> questionIds, final OnStuQuestionInfoEfficientResult onResult) {
		String url = null;
		url = Server.URL_BASE_SERVER + "/examcenter/teacher/marking/my_mission/multi_stu_question_info_efficient";
		Map<String, String> body = new HashMap<String, String>();
		body.put("AuthToken", App.userData.getAuthtoken());
		body.put("fetchCount", fetchCount + "");
		body.put("isFullPicture", isFullPicture + "");
		body.put("onlyNew", onlyNew + "");
		body.put("examPaperId", examPaperId + "");
		String questionId = "";
		if (questionIds != null && questionIds.size() > 0) {
			for (String string : questionIds) {
				questionId = questionId + string + ",";
			}
			questionId = questionId.substring(0, questionId.length() - 1);
		}

		body.put("questionIds", questionId);
		portalGet(url, body, new Logic.OnPortal() {
			public void onFailed() {
				if (onResult == null)
					return;

				onResult.onFailed();
			}

			public void onPortal(String json) {
				Logger.d(TAG, "stuQuestionInfoEfficient", "json=" + json);
				Result result = mGson.fromJson(json.trim(), Result.class);

				if (Result.isDataValid(result)) {

					StuQuestionInfoEfficientRet ret = mGson.fromJson(json.trim(), StuQuestionInfoEfficientRet.class);
					if (onResult == null)
						return;

					onResult.onResDataResult(ret);
				} else {
					if (onResult == null)
						return;

					onResult.onResDataResult(new StuQuestionInfoEfficientRet(result));
				}
			}
		});
	}

	/**
	 * Serialises marking results by hand into org.json. markingInfos and each entry's itemScores
	 * must not be null, since their sizes are read directly. The endpoint is chosen only after the
	 * body is built. Whether the whole body or just the entry array is posted depends on
	 * exceptionInfos and questGroupIds.
	 */
	public void batchSaveMarkingInfo(int operType, String replacementStuQuestionId,
			List<BatchSaveMarkingInfoReq> markingInfos, List<String> questGroupIds,
			List<BatchSaveExceptionInfoReq> exceptionInfos, final OnBatchSaveMarkingInfoResult onResult) {
		String url = null;

		Map<String, Object> body = new HashMap<String, Object>();

		body.put("AuthToken", App.userData.getAuthtoken());

		JSONArray markingInfosJSONArray = new JSONArray();
		for (int i = 0; i < markingInfos.size(); i++) {
			try {
				BatchSaveMarkingInfoReq batchSaveMarkingInfoReq = markingInfos.get(i);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("correctFlag", batchSaveMarkingInfoReq.getCorrectFlag());
				jsonObject.put("markingImgUrl", batchSaveMarkingInfoReq.getMarkingImgUrl());
				// Arbitration saves carry the same detail id under a different key.
				if (operType == 2) {
					jsonObject.put("arbitrationMissionDetailId", batchSaveMarkingInfoReq.getMarkingMissionDetailId());
				} else {
					jsonObject.put("markingMissionDetailId", batchSaveMarkingInfoReq.getMarkingMissionDetailId());
				}

				StuQuestionTagBeanReq stuQuestionTagBeanReq = batchSaveMarkingInfoReq.getStuQuestionTag();
				if (stuQuestionTagBeanReq != null) {
					JSONObject jsonObjectStuQuestionTagBeanReq = new JSONObject();
					// answerFlag is always present, as "" when it is null or empty. errorTagIds
					// and reasonIds are left out entirely when null or empty.
					if (!TextUtils.isEmpty(stuQuestionTagBeanReq.getAnswerFlag())) {
						jsonObjectStuQuestionTagBeanReq.put("answerFlag", stuQuestionTagBeanReq.getAnswerFlag());
					} else {
						jsonObjectStuQuestionTagBeanReq.put("answerFlag", "");
					}

					jsonObjectStuQuestionTagBeanReq.put("stuQuestionId", stuQuestionTagBeanReq.getStuQuestionId());

					List<Long> errorTagIds = stuQuestionTagBeanReq.getErrorTagIds();
					if (errorTagIds != null && errorTagIds.size() > 0) {
						JSONArray jsonErrorTagIdsArray = new JSONArray();
						for (int j = 0; j < errorTagIds.size(); j++) {
							jsonErrorTagIdsArray.put(j, errorTagIds.get(j));
						}
						jsonObjectStuQuestionTagBeanReq.put("errorTagIds", jsonErrorTagIdsArray);
					}

					List<Long> reasionIds = stuQuestionTagBeanReq.getReasonIds();
					if (reasionIds != null && reasionIds.size() > 0) {
						JSONArray jsonReasionIdsArray = new JSONArray();
						for (int j = 0; j < reasionIds.size(); j++) {
							jsonReasionIdsArray.put(j, reasionIds.get(j));
						}
						jsonObjectStuQuestionTagBeanReq.put("reasonIds", jsonReasionIdsArray);
					}
					jsonObject.put("stuQuestionTag", jsonObjectStuQuestionTagBeanReq);

				}
				jsonObject.put("stuScore", batchSaveMarkingInfoReq.getStuScore());
				List<String> subScoreItems = batchSaveMarkingInfoReq.getItemScores();
				JSONArray subScoreItemsArray = new JSONArray();

				for (int j = 0; j < subScoreItems.size(); j++) {
					subScoreItemsArray.put(j, subScoreItems.get(j));
				}
				jsonObject.put("itemScores", subScoreItemsArray);

				MarkClickInfoBean markClickInfoBean = batchSaveMarkingInfoReq.getClickInfo();
				if (markClickInfoBean != null) {
					JSONObject markClickInfoBeanJsonObject = new JSONObject();

					markClickInfoBeanJsonObject.put("cutSeq", markClickInfoBean.getCutSeq());
					// The platform marker is fixed here whatever the bean holds.
					markClickInfoBeanJsonObject.put("from", "android");
					List<MarkSectionInfoBean> sections = markClickInfoBean.getSections();
					if (sections != null && sections.size() > 0) {
						JSONArray sectionsJsonArray = new JSONArray();
						for (int k = 0; k < sections.size(); k++) {
							MarkSectionInfoBean markSectionInfoBean = sections.get(k);
							JSONObject markSectionInfoBeanJsonObject = new JSONObject();
							markSectionInfoBeanJsonObject.put("imgIndex", markSectionInfoBean.getImgIndex());
							markSectionInfoBeanJsonObject.put("page", markSectionInfoBean.getPage());
							List<MarkScoreBean> markScoreBeans = markSectionInfoBean.getScores();
							if (markScoreBeans != null && markScoreBeans.size() > 0) {
								JSONArray markScoreBeansJsonArray = new JSONArray();
								for (int j = 0; j < markScoreBeans.size(); j++) {
									MarkScoreBean markScoreBean = markScoreBeans.get(j);
									JSONObject markScoreBeanJsonObject = new JSONObject();
									markScoreBeanJsonObject.put("x", markScoreBean.getX());
									markScoreBeanJsonObject.put("y", markScoreBean.getY());
									markScoreBeanJsonObject.put("text", markScoreBean.getText());
									markScoreBeanJsonObject.put("sub", markScoreBean.getSub());
									markScoreBeansJsonArray.put(j, markScoreBeanJsonObject);
								}
								markSectionInfoBeanJsonObject.put("scores", markScoreBeansJsonArray);
							}
							markSectionInfoBeanJsonObject.put("x", markSectionInfoBean.getX());
							markSectionInfoBeanJsonObject.put("y", markSectionInfoBean.getY());
							sectionsJsonArray.put(k, markSectionInfoBeanJsonObject);
						}
						markClickInfoBeanJsonObject.put("sections", sectionsJsonArray);
					}

					jsonObject.put("clickInfo", markClickInfoBeanJsonObject);
				}
				// If building an entry throws, that slot is never filled. A later put at a higher
				// index pads the gap with null, so positions in the array stay aligned with
				// markingInfos.
				markingInfosJSONArray.put(i, jsonObject);
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
		}

		// Ordinary entries go under markingInfos and arbitration entries under missionInfos. These
		// keys reach the server only when the whole body is posted below.
		if (operType != 2) {
			body.put("markingInfos", markingInfosJSONArray);
		} else {
			body.put("missionInfos", markingInfosJSONArray);
			JSONArray arbitrationContent = new JSONArray();
			if (questGroupIds != null && questGroupIds.size() > 0) {
				for (int i = 0; i < questGroupIds.size(); i++) {
					try {
						// Each group id must be a numeric string, so "12" becomes the number 12.
						// Long.valueOf throws NumberFormatException on anything else, and the
						// JSONException handler does not catch that.
						arbitrationContent.put(i, Long.valueOf(questGroupIds.get(i)));
					} catch (JSONException e2) {
						e2.printStackTrace();
					}
				}
				body.put("questionIds", arbitrationContent);
			}

		}

		if (exceptionInfos != null && exceptionInfos.size() > 0) {
			JSONArray exceptionInfosJsonArray = new JSONArray();
			for (int k = 0; k < exceptionInfos.size(); k++) {
				try {
					BatchSaveExceptionInfoReq markingInfo = exceptionInfos.get(k);
					JSONObject markingInfosJsonObject = new JSONObject();
					markingInfosJsonObject.put("messageLabel", markingInfo.getMessageLabel());
					markingInfosJsonObject.put("markingMissionDetailId", markingInfo.getMarkingMissionDetailId());
					// comment is included only when it is non-empty.
					if (!TextUtils.isEmpty(markingInfo.getComment())) {
						markingInfosJsonObject.put("comment", markingInfo.getComment());
					}
					exceptionInfosJsonArray.put(k, markingInfosJsonObject);
				} catch (JSONException e2) {
					e2.printStackTrace();
				}
			}

			JSONObject saveMarkingInfos = new JSONObject();

			body.put("exceptionInfos", exceptionInfosJsonArray);
		}

		// Exception infos take priority over operType when choosing the endpoint. After that,
		// operType 1 and 2 select their own paths, and every other value saves ordinary marking.
		if (exceptionInfos != null && exceptionInfos.size() > 0) {
			url = "/examcenter/teacher/marking/batch_save_marking_exception_info";
		} else if (operType == 1) {
			url = "/examcenter/teacher/marking/exceptionQuestion/deal";
		} else if (operType == 2) {
			url = "/examcenter/teacher/arbitration/batch_save_arbitration_info_unlock";
		} else {
			url = "/examcenter/teacher/marking/batch_save_marking_info";
		}

		// operType 1 names the replacement parameter after the mission detail id, while other
		// types name it after the student question id.
		if (!TextUtils.isEmpty(replacementStuQuestionId)) {
			if (operType == 1) {
				url = url + "?replacementMarkingMissionDetailId=" + replacementStuQuestionId;
			} else {
				url = url + "?replacementStuQuestionId=" + replacementStuQuestionId;
			}
		}

		// Exception or arbitration saves post the whole body; plain marking posts just the array
		if (exceptionInfos != null && exceptionInfos.size() > 0
				|| operType == 2 && questGroupIds != null && questGroupIds.size() > 0) {
			// No isDataValid check is made on save replies, so the parsed Result goes to the
			// listener whatever its code.
			portal(Server.URL_BASE_SERVER + url, body, new OnPortal() {
				public void onFailed() {
					if (onResult == null)
						return;

					onResult.onFailed();
				}

				public void onPortal(String json) {
					Logger.d(TAG, "batchSaveMarkingInfo", "json=" + json);
					Result result = mGson.fromJson(json.trim(), Result.class);

					if (onResult == null)
						return;

					onResult.onResDataResult(result);
				}
			});
		} else {
			// Arbitration with no group ids also lands here. In that case only the entry array is
			// posted and the missionInfos key is not sent.
			portalJsonArray(Server.URL_BASE_SERVER + url, markingInfosJSONArray, new OnPortal() {
				public void onFailed() {
					if (onResult == null)
						return;

					onResult.onFailed();
				}

				public void onPortal(String json) {
					Logger.d(TAG, "batchSaveMarkingInfo", "json=" + json);
					Result result = mGson.fromJson(json.trim(), Result.class);

					if (onResult == null)
						return;

					onResult.onResDataResult(result);
				}
			});
		}
	}

	private static final String TAG;
	private Gson mGson = new Gson();

	/**
	 * Internal transport callback: onPortal receives the raw reply text, and onFailed reports a
	 * transport failure.
	 */
	private interface OnPortal {
		public void onPortal(String json);

		public void onFailed();
	}

}
