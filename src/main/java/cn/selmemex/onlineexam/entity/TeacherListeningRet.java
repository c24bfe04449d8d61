/*
 * Carries the common Result fields plus a list of listening entries, each a nested
 * LivevideoPlanListEningBean with ids, names, a URL, a duration and a selection flag. Unlike most
 * sibling result classes, it has no constructor that copies another Result, only the implicit
 * no-argument one. It keeps its list under its own name rather than data.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherListeningRet extends Result implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Null until set. The setter stores the given list by reference, so later changes to that list
	 * show here.
	 */
	private List<LivevideoPlanListEningBean> livevideoPlanListEning;

	public List<LivevideoPlanListEningBean> getLivevideoPlanListEning() {
		return livevideoPlanListEning;
	}

	public void setLivevideoPlanListEning(List<LivevideoPlanListEningBean> livevideoPlanListEning) {
		this.livevideoPlanListEning = livevideoPlanListEning;
	}

	/**
	 * Static nested, so instances need no enclosing TeacherListeningRet and are serialized on
	 * their own.
	 */
	public static class LivevideoPlanListEningBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private int livevideoid;
		private String livevideoname;
		private int livevideoplanid;
		private int livevideoplanlisteningid;
		private String livevideoplanlisteningname;
		private String livevideoplanlisteningurl;
		private String livevideoplanname;
		private int duration;
		/**
		 * Starts false for every new instance and changes only through setSelected. The field is
		 * named isSelected while the accessors use the property name selected, so field-based and
		 * accessor-based mappers see different names.
		 */
		private boolean isSelected = false;

		public int getLivevideoid() {
			return livevideoid;
		}

		public void setLivevideoid(int livevideoid) {
			this.livevideoid = livevideoid;
		}

		public String getLivevideoname() {
			return livevideoname;
		}

		public void setLivevideoname(String livevideoname) {
			this.livevideoname = livevideoname;
		}

		public int getLivevideoplanid() {
			return livevideoplanid;
		}

		public void setLivevideoplanid(int livevideoplanid) {
			this.livevideoplanid = livevideoplanid;
		}

		public int getLivevideoplanlisteningid() {
			return livevideoplanlisteningid;
		}

		public void setLivevideoplanlisteningid(int livevideoplanlisteningid) {
			this.livevideoplanlisteningid = livevideoplanlisteningid;
		}

		public String getLivevideoplanlisteningname() {
			return livevideoplanlisteningname;
		}

		public void setLivevideoplanlisteningname(String livevideoplanlisteningname) {
			this.livevideoplanlisteningname = livevideoplanlisteningname;
		}

		public String getLivevideoplanlisteningurl() {
			return livevideoplanlisteningurl;
		}

		public void setLivevideoplanlisteningurl(String livevideoplanlisteningurl) {
			this.livevideoplanlisteningurl = livevideoplanlisteningurl;
		}

		public String getLivevideoplanname() {
			return livevideoplanname;
		}

		public void setLivevideoplanname(String livevideoplanname) {
			this.livevideoplanname = livevideoplanname;
		}

		public int getDuration() {
			return duration;
		}

		public void setDuration(int duration) {
			this.duration = duration;
		}

		public boolean isSelected() {
			return isSelected;
		}

		public void setSelected(boolean selected) {
			isSelected = selected;
		}
	}


}
