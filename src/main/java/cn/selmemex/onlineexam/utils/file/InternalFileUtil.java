/*
 * Builds file paths under the app's private storage, using the Context that App.getContext
 * supplies at construction. Each path method passes a base directory to getAbsoluteFilePath, which
 * joins it with a subdirectory and a file name.
 */
package cn.selmemex.onlineexam.utils.file;

import android.content.Context;

import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.utils.log.CLog;

public class InternalFileUtil extends FileUtilBase {

	private static final String TAG = "InternalFileUtil";
	
	private Context mContext = null;

	
	InternalFileUtil() {
		super();
		mContext = App.getContext();		
	}
	
	@Override
	public String createDir(String dir) {
		// Context.getDir creates the directory if it does not exist.
		String path = mContext.getDir(dir, Context.MODE_PRIVATE).getAbsolutePath();
		CLog.v(TAG, path);
		return path;	
	}

	@Override
	public String getFullPath(String dir, String file) {		
		return getAbsoluteFilePath(
				mContext.getFilesDir().getAbsolutePath(), dir, file);	
	}

	public String getInternalCacheFilePath(String dir, String file) {
		return getAbsoluteFilePath(
				mContext.getCacheDir().getAbsolutePath(), dir, file);
	}
	
	public String getExternalCacheFilePath(String dir, String file) {
		return getAbsoluteFilePath(
				mContext.getExternalCacheDir().getAbsolutePath(), dir, file);
	}
	
	/**
	 * The head is prepended only when dir does not already start with it, and a slash is added
	 * only when dir lacks one. For example, head "/h", dir "/h/img" and file "a.png" give
	 * "/h/img/a.png". A null file yields "/h/img/".
	 */
	private String getAbsoluteFilePath(String head, String dir, String file) {
		String headFlag = "", tailFlag = "";
			
		if (dir.startsWith(head)) {
			headFlag = "";
		} else {
			headFlag = head;
		}
		
		if (dir.endsWith("/")) {
			tailFlag = "";
		} else {
			tailFlag = "/";
		}
		
		if (file == null) {
			file = "";
		}
		
		dir = headFlag + dir + tailFlag + file;

		return dir;
	}
}
