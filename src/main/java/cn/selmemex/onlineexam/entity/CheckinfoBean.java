/*
 * Serializable holder of four values: a check date kept as text, an int plan id, and a play flag
 * with its description, both strings.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class CheckinfoBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String checkdate;
	/**
	 * Primitive int, so an id that was never set reads as 0 rather than null.
	 */
	private int liveideoplanid;
	private String playflag;
	private String playflagdesc;

	public String getCheckdate() {
		return checkdate;
	}

	public void setCheckdate(String checkdate) {
		this.checkdate = checkdate;
	}

	public int getLiveideoplanid() {
		return liveideoplanid;
	}

	public void setLiveideoplanid(int liveideoplanid) {
		this.liveideoplanid = liveideoplanid;
	}

	public String getPlayflag() {
		return playflag;
	}

	public void setPlayflag(String playflag) {
		this.playflag = playflag;
	}

	public String getPlayflagdesc() {
		return playflagdesc;
	}

	public void setPlayflagdesc(String playflagdesc) {
		this.playflagdesc = playflagdesc;
	}

}
