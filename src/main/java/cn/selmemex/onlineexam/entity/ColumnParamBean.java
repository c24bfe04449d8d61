/*
 * Groups twelve AnalysisOverviewBean values, each under its own code-like field name, into one
 * serializable object with a getter and setter per field.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

public class ColumnParamBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Field names are upper-case codes while the setter parameters are lower-case, and each setter
	 * assigns the field directly; renaming a field means editing the declaration and both accessor
	 * bodies.
	 */
	private AnalysisOverviewBean S03;
	private AnalysisOverviewBean P04;
	private AnalysisOverviewBean S01;
	private AnalysisOverviewBean S02;
	private AnalysisOverviewBean J02;
	private AnalysisOverviewBean J01;
	private AnalysisOverviewBean P02;
	private AnalysisOverviewBean P05;
	private AnalysisOverviewBean P01;
	private AnalysisOverviewBean J03;
	private AnalysisOverviewBean P06;
	private AnalysisOverviewBean P03;

	/**
	 * Getters return the held reference itself, so changes made through it show up in this object.
	 */
	public AnalysisOverviewBean getS03() {
		return S03;
	}

	/**
	 * Passing null clears the entry; none of the setters check their argument.
	 */
	public void setS03(AnalysisOverviewBean s03) {
		S03 = s03;
	}

	public AnalysisOverviewBean getP04() {
		return P04;
	}

	public void setP04(AnalysisOverviewBean p04) {
		P04 = p04;
	}

	public AnalysisOverviewBean getS01() {
		return S01;
	}

	public void setS01(AnalysisOverviewBean s01) {
		S01 = s01;
	}

	public AnalysisOverviewBean getS02() {
		return S02;
	}

	public void setS02(AnalysisOverviewBean s02) {
		S02 = s02;
	}

	public AnalysisOverviewBean getJ02() {
		return J02;
	}

	public void setJ02(AnalysisOverviewBean j02) {
		J02 = j02;
	}

	public AnalysisOverviewBean getJ01() {
		return J01;
	}

	public void setJ01(AnalysisOverviewBean j01) {
		J01 = j01;
	}

	public AnalysisOverviewBean getP02() {
		return P02;
	}

	public void setP02(AnalysisOverviewBean p02) {
		P02 = p02;
	}

	public AnalysisOverviewBean getP05() {
		return P05;
	}

	public void setP05(AnalysisOverviewBean p05) {
		P05 = p05;
	}

	public AnalysisOverviewBean getP01() {
		return P01;
	}

	public void setP01(AnalysisOverviewBean p01) {
		P01 = p01;
	}

	public AnalysisOverviewBean getJ03() {
		return J03;
	}

	public void setJ03(AnalysisOverviewBean j03) {
		J03 = j03;
	}

	public AnalysisOverviewBean getP06() {
		return P06;
	}

	public void setP06(AnalysisOverviewBean p06) {
		P06 = p06;
	}

	public AnalysisOverviewBean getP03() {
		return P03;
	}

	public void setP03(AnalysisOverviewBean p03) {
		P03 = p03;
	}
}
