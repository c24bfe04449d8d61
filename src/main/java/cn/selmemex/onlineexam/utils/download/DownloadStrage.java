/*
 * Contract for a download strategy: fetch a URL into a file path, report downloaded and total
 * sizes, and stop.
 */
package cn.selmemex.onlineexam.utils.download;

public interface DownloadStrage {
	public boolean downloadFile(String url,String tofilePath);
	public long getDownloadSize();
	public long getFileSize();
	public void stop();
}
