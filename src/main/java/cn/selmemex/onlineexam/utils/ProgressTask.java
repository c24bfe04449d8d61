/*
 * Runs getData on a background thread behind a ProgressDialog, then passes the result to
 * onLoadFinished on the UI thread. The dialog is shown in onPreExecute unless the two-argument
 * constructor disabled it, and it is dismissed before the callback runs.
 */
package cn.selmemex.onlineexam.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public abstract class ProgressTask<T> extends AsyncTask<Void, Void, T> {
	
	protected ProgressDialog progressDialog;
	private boolean isShow = true;
	protected Context context;
	 
	/** Error message **/
	private String errorMessage;
	
	/** Loads the data in the background **/
	protected abstract T getData() throws Exception;
	
	protected abstract void onLoadFinished(T result);
	
	protected ProgressTask(Context context) {
		this.context = context;
		this.progressDialog = new ProgressDialog(this.context);
	}
	
	protected ProgressTask(Context context, boolean flag) {
		this.context = context;
		this.progressDialog = new ProgressDialog(this.context);
		// Only this constructor stops an outside touch from cancelling the dialog.
		progressDialog.setCanceledOnTouchOutside(false);
		isShow = flag;
	}
	
	public void setProgressDialog(String title, String msg){
		this.progressDialog.setTitle(title);
		this.progressDialog.setMessage(msg);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(isShow){
			progressDialog.show();
		}
	}
	
	@Override
	protected T doInBackground(Void... arg0) {
		T result = null;
		try {
			result = this.getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(T result) {
		super.onPostExecute(result);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if(errorMessage != null && errorMessage.length() != 0){
			ToastUtil.show(context, errorMessage);
		}
		onLoadFinished(result);
	}
}
