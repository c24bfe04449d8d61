/*
 * Downloads an audio file for a URL in a background task and then plays it with a MediaPlayer. The
 * player and the playing flag are static, so all instances share one playback. playVoice starts
 * the task unless an earlier one is still pending or running. The task resolves a local cache
 * path, skips the download when that file already exists, and on success calls startPlay on the UI
 * thread. startPlay stops any current playback first, and stopPlayVoice releases the player and
 * clears the flag.
 */
package cn.selmemex.onlineexam.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;

import cn.selmemex.onlineexam.activity.BaseActivity;
import cn.selmemex.onlineexam.utils.download.DownloadFile;

import java.io.File;

public class PlayVoiceUtil {
	private BaseActivity activity;
    private DownloadFile downloadFile;
    private String url;
    /**
     * Because these are static, stopPlayVoice on one instance also stops playback that another
     * instance started.
     */
    private static MediaPlayer mediaPlayer;
    private static boolean isPlaying=false;
    private String localPath;
    private AsyncTask<?, ?, ?> downloadFileTask;

    public PlayVoiceUtil(BaseActivity activity, String url) {
    	this.activity=activity;
        this.url = url;
    }

    public void playVoice() {
    	// A pending or running task blocks a new request. Once it has finished, a fresh task is
    	// created, because an AsyncTask can execute only once.
    	if(downloadFileTask!=null && downloadFileTask.getStatus()!=AsyncTask.Status.FINISHED)
    		return;
    	
    	downloadFileTask = new DownloadFileTask(url).execute();
    }
    
    private void startPlay() {
    	// A second call while playing only stops the current playback
    	if(isPlaying) {
    		stopPlayVoice();
    		
    		if(localPath!=null && !"".equals(localPath))
    			return;
    	}
    	
    	boolean isExist=(new File(localPath)).exists();
    	Log.d("test", "test. isExist="+isExist);
    	if(!isExist) return;
    	
        AudioManager audioManager = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(localPath);
            mediaPlayer.prepare();
            Log.d("test", "test. duration="+mediaPlayer.getDuration());

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The listener releases and nulls the player before calling stopPlayVoice. So
                    // stopPlayVoice only resets the flag and does not call stop on a released
                    // player.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice();
                }
            });

            // The flag is set before start, so a second playVoice during playback takes the stop
            // branch in startPlay.
            isPlaying=true;
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure in setDataSource, prepare or start releases the player and clears the
            // flag, leaving nothing playing.
            mediaPlayer.release();
            mediaPlayer = null;
            isPlaying=false;
        }

    }

    public void stopPlayVoice() {
    	if(mediaPlayer!=null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
    	}
        isPlaying=false;
    }

   private class DownloadFileTask extends AsyncTask<Void, Void, Boolean> {
        private String url;
        
        public DownloadFileTask(String url) {
        	this.url = url;
        }
        
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity.showProgressDialog("正在加载音频文件...");
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			// localPath is written here on the background thread and read by startPlay, which runs
			// from onPostExecute after this method returns.
			localPath = ImageCacheUtils.getLocalPath(url);
			Log.d("test","test.localPath="+localPath);
			// A file that is already cached skips the download and reports success.
			if (localPath != null && (new File(localPath).exists())) {
				return true;
			}

			downloadFile = new DownloadFile(url, localPath);
			return downloadFile.downloadFile();
		}
		
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			activity.hideProgressDialog();
			// A false result only hides the dialog, and nothing plays.
			if(result)
				startPlay();
		}
	}
}
