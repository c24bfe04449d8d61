/*
 * Holds an image's x and y position and its resource id as ints, and declares the FUNC_ID marking
 * actions.
 */
package cn.selmemex.onlineexam.entity;

/**
 * 涂鸦涂层
 */

public class DoodleBmp {
	public enum FUNC_ID {
		NONE, // 无操作
		RIGHT, // 打√
		WRONG, // 打×
		HALF_RIGHT
		// 半对
	}

	/**
	 * Position values carry no unit or range check.
	 */
	private int bmpX;
	private int bmpY;
	private int bmpResId;

	public int getBmpX() {
		return bmpX;
	}

	public void setBmpX(int bmpX) {
		this.bmpX = bmpX;
	}

	public int getBmpY() {
		return bmpY;
	}

	public void setBmpY(int bmpY) {
		this.bmpY = bmpY;
	}

	public int getBmpResId() {
		return bmpResId;
	}

	public void setBmpResId(int bmpResId) {
		this.bmpResId = bmpResId;
	}

}
