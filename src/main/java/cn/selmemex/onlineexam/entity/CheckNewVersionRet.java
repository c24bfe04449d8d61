/*
 * Carries a version-check result by copying code, subCode, msg and msgDetail from an existing
 * Result in its constructor.
 */
package cn.selmemex.onlineexam.entity;

import java.io.Serializable;

/**
 * 检查升级
 *
 */
public class CheckNewVersionRet extends Result implements Serializable
{
	private static final long serialVersionUID = 1L;

	public CheckNewVersionRet(Result result)
	{
		setCode(result.getCode());
		setSubCode(result.getSubCode());
		setMsg(result.getMsg());
		setMsgDetail(result.getMsgDetail());
	}

}
