/*
 * Result subclass wrapping one nested MissioninfoBean, which groups a marking-subject info object,
 * a marking type string, a total mission count and a list of integer ids.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 获取科目信息
 *
 */
public class ExamSubjectmissioninfoRet extends Result implements Serializable {
	private static final long serialVersionUID = 1L;

	private MissioninfoBean missioninfo;

	public MissioninfoBean getMissioninfo() {
		return missioninfo;
	}

	public void setMissioninfo(MissioninfoBean missioninfo) {
		this.missioninfo = missioninfo;
	}

	/**
	 * Static nested class, so it can be created and serialized without an outer instance.
	 */
	public static class MissioninfoBean implements Serializable {
		private static final long serialVersionUID = 1L;

		private MarkingsubjectinfoBean markingsubjectinfo;
		private String markingtype;
		/**
		 * Primitive int, so the total reads 0 when never set.
		 */
		private int totalmissionnum;
		/**
		 * Boxed Integer list that is null until set and may hold null entries.
		 */
		private List<Integer> teacherhadmarkingueidlist;

		public MarkingsubjectinfoBean getMarkingsubjectinfo() {
			return markingsubjectinfo;
		}

		public void setMarkingsubjectinfo(MarkingsubjectinfoBean markingsubjectinfo) {
			this.markingsubjectinfo = markingsubjectinfo;
		}

		public String getMarkingtype() {
			return markingtype;
		}

		public void setMarkingtype(String markingtype) {
			this.markingtype = markingtype;
		}

		public int getTotalmissionnum() {
			return totalmissionnum;
		}

		public void setTotalmissionnum(int totalmissionnum) {
			this.totalmissionnum = totalmissionnum;
		}

		public List<Integer> getTeacherhadmarkingueidlist() {
			return teacherhadmarkingueidlist;
		}

		public void setTeacherhadmarkingueidlist(List<Integer> teacherhadmarkingueidlist) {
			this.teacherhadmarkingueidlist = teacherhadmarkingueidlist;
		}

	}
}
