/*
 * Downloads a URL into a file on a pool of four worker threads, resuming partial transfers and
 * reporting start, progress and end through callbacks posted to a Handler. download registers the
 * request URL in m_IdMap under a random positive id and queues doDownload, which calls
 * downloadFile to stream into "<name>.temp" while "<name>.dl" holds the byte count written so far;
 * on completion the temp file is renamed and the record deleted. pauseDownload and resumeDownload
 * only flip the sign of the stored id, and the transfer loop, polling the map, stops reading while
 * its positive id is absent. Every access to the map happens inside a lock on it.
 */
package cn.selmemex.onlineexam.utils.http;

import android.os.Handler;
import android.util.Log;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.utils.file.FileUtil;
import cn.selmemex.onlineexam.utils.log.CLog;
import cn.selmemex.onlineexam.utils.log.TimeUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDownloader extends Downloader {

	/**
	 * Chunk size for each read from the connection; the record file is rewritten after every
	 * chunk, so a smaller value means more record writes.
	 */
	private static final int BUFFER_SIZE = 1024;
	private static final String TAG = HttpDownloader.class.getSimpleName();
	private HashMap<String, FileRequestParam> m_FileRequestList = new HashMap<String, FileRequestParam>();
	/**
	 * Maps each request URL to its id: a positive value means running, the negated id means
	 * paused, and the entry is removed once the file is complete.
	 */
	private UrlMap m_IdMap = new UrlMap();

	private class UrlMap extends HashMap<String, Integer> { 
		/**
		 * Linear scan returning the first entry whose value equals id, or null; every caller holds
		 * the m_IdMap lock while calling it and while using the entry.
		 */
		Map.Entry<String, Integer> findKeyWithValue(int id) {
			Iterator iter = m_IdMap.entrySet().iterator();
			Map.Entry entry;

			while (iter.hasNext()) {
				entry = (Map.Entry) iter.next();
				if (((Integer) entry.getValue()).intValue() == id) {
					return entry;
				}
			}

			return null;
		}
	}

	/**
	 * Created with the no-argument constructor, so it binds to the Looper of the thread that
	 * constructs this downloader, and every callback runs on that thread.
	 */
	private Handler m_Handler = new Handler();

	/**
	 * At most four transfers run at once; further submitted tasks wait in the pool's queue.
	 */
	private ExecutorService m_ExecutorService = Executors.newFixedThreadPool(4);

	HttpDownloader() {

	}

	@Override
	public int download(final String request, final String file_StorePath, final OnFileResponse onFileResponse) {
		final Integer id;
		synchronized (m_IdMap) {
			// A registered URL whose file is present is reported at once as complete (progress 1
			// of 1 becomes 100%, result 1) and keeps its old id; if the file is gone the stale
			// entry is dropped and a new id is issued.
			if (m_IdMap.containsKey(request)) {
				if (FileUtil.isAbsoluteFileExist(file_StorePath)) {
					onFileDownloadProgressChanged(onFileResponse, request, 1, 1);
					onFileDownloadResult(onFileResponse, request, 1, new File(file_StorePath));
					return m_IdMap.get(request).intValue();
				} else {
					m_IdMap.remove(request);
				}
			}

			// Registered before the task is queued, so pause and resume can find the id as soon as
			// it is returned.
			id = generateId(999999);
			m_IdMap.put(request, id);
		}
		m_ExecutorService.submit(new Runnable() {
			@Override
			public void run() {
				FileRequestParam param = new FileRequestParam(file_StorePath, onFileResponse);
				if (!FileUtil.isDirectory(file_StorePath)) {//例如："/102/102/101/thefile.zip"则为false
					// For a file path the name and parent directory are split off here; otherwise
					// downloadFile takes the name from the URL when the param gives none.
					param.setSaveAsFileName(FileUtil.getFileName(file_StorePath));
					param.dir = FileUtil.getDirectoryPath(file_StorePath, true);
				}
				try {
					doDownload(request, param, id);
				} catch (Exception e) {
					// Any exception escaping the transfer is reported as the storage-permission
					// error on the handler thread.
					m_Handler.post(new Runnable() {
						@Override
						public void run() {
							onFileResponse.onError(R.string.error_need_permission_storage, null);
						}
					});
					e.printStackTrace();
				}
			}
		});

		return id;
	}

	@Override
	public boolean pauseDownload(int id) {
		synchronized (m_IdMap) {
			Map.Entry<String, Integer> entry = m_IdMap.findKeyWithValue(id);
			if (entry == null) {
				return false;
			}

			// Negating the value makes the transfer loop's containsValue(id) check fail, so it
			// stops reading and sleeps; an id already paused is not found, giving false.
			entry.setValue(-id);
			return true;
		}
	}

	@Override
	public boolean resumeDownload(int id) {
		// Ids are always positive, so zero or a negative value cannot name a paused download.
		if (id <= 0) {
			return false;
		}

		synchronized (m_IdMap) {
			Map.Entry<String, Integer> entry = m_IdMap.findKeyWithValue(-id);
			if (entry == null) {
				return false;
			}

			entry.setValue(id);
			return true;
		}
	}

	/**
	 * Draws from [0, max) with a time-seeded Random until the value is nonzero and not in use;
	 * download calls it while holding the m_IdMap lock.
	 */
	private Integer generateId(int max) {//生成随机ID方法
		Random r = new Random(TimeUtil.getCurrentTime());

		while (true) {
			int i = Math.abs(r.nextInt(max));//生成正数
			Integer id = i;
			if (!m_IdMap.containsValue(id) && i != 0) {
				return i;
			}
		}
	}

	private void doDownload(final String requestUrl, final FileRequestParam fq, final Integer id) {
		Log.d(TAG, "################## start downloading");
		// Start, progress and end callbacks all go through m_Handler, so they reach the listener
		// in posting order.
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				fq.onFileResponse.onFileDownloadStart(requestUrl);
			}
		});
		// Runs synchronously on the pool thread; the end callback gets the result code and
		// whatever fq.file holds afterwards.
		int result = downloadFile(requestUrl, fq, id);
		onFileDownloadResult(fq.onFileResponse, requestUrl, result, fq.file);
		Log.d(TAG, "^^^^^^^^^^^^^^^^^^ end downloading");
	}

	/**
	 * Returns 1 when the finished file already existed and is kept, -1 for a null request, an
	 * invalid URL or a failed or incomplete transfer, otherwise 0.
	 */
	private int downloadFile(String urlStr, FileRequestParam fileRequest, Integer id) {  
		URL url = null;
		byte[] buf = new byte[BUFFER_SIZE];
		RandomAccessFile fos = null;
		BufferedInputStream bis = null;
		File tempfile;
		int result = 0;
		HttpURLConnection urlConn = null;
		long writtenSize = -1;
		long fileSize = -1;

		if (fileRequest == null) {//没有下载的文件信息
			result = -1;
		} else{
			String fileName = fileRequest.getSaveAsFileName();
			if (fileName == null || fileName.length() == 0) {
				fileName = getFileNameFromUrl(urlStr);
			}

			try {
				url = new URL(urlStr);//创建url
			} catch (MalformedURLException e1) {
				CLog.e(TAG, "MalformedURLException:" + e1.toString());
				e1.printStackTrace();
				return -1;
			}

			// -1 means there is no record file and the transfer starts fresh; 0 or more is the
			// resume offset.
			writtenSize = getLastDownloadedFileSize(fileRequest.dir, fileName);//从记录文件中读出已保存文件大小，记录文件.dl和文件同名（文件名处就是同名）
			try {
				urlConn = (HttpURLConnection) url.openConnection();//链接到服务器
				urlConn.setAllowUserInteraction(true);
				urlConn.setRequestProperty("Accept-Encoding", "identity");
				if (writtenSize >= 0) {//文件没有下载完
					urlConn.setRequestProperty("User-Agent", "HttpDownloader");
					// Example: 4096 recorded bytes send "bytes=4096-", asking only for the rest.
					urlConn.setRequestProperty("Range", "bytes=" + writtenSize + "-");
				} else {
					writtenSize = 0;
				}
				urlConn.connect();//开始连接
				// A full response to a Range request restarts the file from byte 0.
				if (writtenSize > 0 && urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					writtenSize = 0;
				}

				// With 4096 already written and a 206 reply of 6000 bytes this is 10096; an
				// unknown length (-1) gives a value that the loop replaces at end of stream.
				fileSize = writtenSize + urlConn.getContentLength();//总文件大小加上已下载的文件大小，得到总的文件大小
			} catch (IOException e1) {
				// A failed connect is only logged here; the sizes keep their earlier values.
				CLog.e(TAG, "IOException:" + e1.toString());
				e1.printStackTrace();
			}

			// An existing final file ends the call with result 1 unless the options ask to
			// download anyway, and the connection opened above is closed unused.
			if (!mDownloadOptions.isDownloadEvenIfExisted() && FileUtil.isAbsoluteFileExist(fileRequest.dir, fileName)) {//如果设置了不下载已存在的文件且注定文件存在
				File file = new File(fileRequest.dir, fileName);
				fileRequest.file = file;//返回已下载的文件
				result = 1;
				if (urlConn != null) {
					urlConn.disconnect();
				}
			} else {//需要下载
				try {
					// Only a fresh start creates the temp file; a resume reopens the existing one
					// so the bytes before writtenSize are kept.
					if (writtenSize == 0) {
						if (fileSize > mDownloadOptions.getDownloadPreCreateLowerLimit()) {//文件大小超过预置大小
							tempfile = FileUtil.sdcard.createFile(fileRequest.dir, fileName + ".temp", fileSize);
						} else {
							tempfile = FileUtil.createAbsoluteFile(fileRequest.dir, fileName + ".temp");
						}
					} else {
						tempfile = new File(fileRequest.dir, fileName + ".temp");
					}
					
					onFileDownloadProgressChanged(fileRequest.onFileResponse, urlStr, writtenSize, fileSize);//调用进度改变回调
					bis = new BufferedInputStream(urlConn.getInputStream());
					fos = new RandomAccessFile(tempfile, "rw");
					// Seeking to the resume offset places new bytes after those already on disk;
					// on a fresh start the offset is 0.
					fos.seek(writtenSize);
					while (true) {
						boolean active;
						synchronized (m_IdMap) {
							active = m_IdMap.containsValue(id);//暂停时id被置为负数
						}

						if (active) {
							int len = bis.read(buf, 0, BUFFER_SIZE);
							if (len != -1) {
								fos.write(buf, 0, len);
								writtenSize += len;
								// Persisting the count after every chunk lets a later call resume
								// from the last written byte if the transfer stops.
								writeLastDownloadedFileSize(fileRequest.dir, fileName, writtenSize);
								onFileDownloadProgressChanged(fileRequest.onFileResponse, urlStr, writtenSize, fileSize);
								continue;
							}
							// At end of stream an unknown content length takes the bytes read as
							// the total, so the completion check below succeeds; a known length
							// that was not reached ends with -1.
							if (urlConn.getContentLength() < 0) {
								fileSize = writtenSize;
							} else if (writtenSize != fileSize) {
								result = -1;
								break;
							}
						}

						// Reached when the stream ends with the expected total or the download is
						// paused; an exact match with the expected total finishes it, otherwise it
						// waits 500 ms and checks again.
						if (writtenSize == fileSize) {//下载完,将文件重命名
							synchronized (m_IdMap) {
								Map.Entry<String, Integer> entry = m_IdMap.findKeyWithValue(id);
								if (entry == null) {
									entry = m_IdMap.findKeyWithValue(-id);
								}
								// The entry is found under either sign and removed, freeing the
								// URL so a later download registers afresh.
								m_IdMap.remove(entry.getKey());
							}

							File file = new File(fileRequest.dir, fileName);
							tempfile.renameTo(file);
							fileRequest.file = file;
							// Deleting the record after the rename makes a later download of the
							// same name start from byte 0.
							removeLastDownloadedFileSize(fileRequest.dir, fileName);
							break;
						}

						Thread.sleep(500L);//暂停中或数据未下载完，等待后重试
					}

				} catch (IOException e) { 
					CLog.e(TAG, "IOException:" + e.toString());
					e.printStackTrace();
					result = -1;
				} catch (InterruptedException e1) {
					CLog.e(TAG, "InterruptedException:" + e1.toString());
					e1.printStackTrace();
				}

				// Success, failure and interrupt all fall through to here, so the streams and
				// connection are closed on each path.
				try {
					if (fos != null) {
						fos.close();
					}
					if (bis != null) {
						bis.close();
					}
					if (urlConn != null) {
						urlConn.disconnect();
					}
				} catch (IOException e) {
					CLog.e(TAG, "IOException:" + e.toString());
					e.printStackTrace();
				}

			}
			
		}

		return result;
	}

	private void onFileDownloadResult(final OnFileResponse fr, final String urlStr, final int r, final File f) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				fr.onFileDownloadEnd(urlStr, r, f);
			}
		});
	}

	private void onFileDownloadProgressChanged(final OnFileResponse fr, final String url, final long wr, final long fs) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// Integer percent done: 5120 of 10240 bytes gives 50; a total of zero or less
				// reports 0 instead of dividing by it.
				fr.onProgressChanged(url, fs > 0 ? wr * 100 / fs : 0, fs);
			}
		});
	}    

	private long getLastDownloadedFileSize(String dir, String filename) {
		// Returns -1 without a record file, the stored long when it can be read, and 0 when the
		// record exists but cannot be read.
		long ret = -1;

		if (FileUtil.isAbsoluteFileExist(dir, filename + ".dl")) {//存在文件记录文件
			File file = new File(dir, filename + ".dl");
			RandomAccessFile raf = null;
			ret = 0;
			try {
				raf = new RandomAccessFile(file, "r");
				raf.seek(0);
				ret = raf.readLong();
			} catch (FileNotFoundException e) {
				CLog.e(TAG, "FileNotFoundException:" + e.toString());
				e.printStackTrace();
			} catch (IOException e) {
				ret = 0;
				CLog.e(TAG, "IOException:" + e.toString());
				e.printStackTrace();
			}

			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					CLog.e(TAG, "IOException:" + e.toString());
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	/**
	 * Creates the record file when absent; returns false when it cannot be opened or written,
	 * after closing whatever was opened.
	 */
	private boolean writeLastDownloadedFileSize(String dir, String filename, long lastFileSize) {
		File sizeFile;
		if (FileUtil.isAbsoluteFileExist(dir, filename + ".dl")) {
			sizeFile = new File(dir, filename + ".dl");
		} else {
			sizeFile = FileUtil.createAbsoluteFile(dir, filename + ".dl");
		}
		RandomAccessFile sizeFileIO = null;
		try {
			sizeFileIO = new RandomAccessFile(sizeFile, "rw");
			sizeFileIO.seek(0);//记录文件只保存一个long，每次覆盖写入
			sizeFileIO.writeLong(lastFileSize);
		} catch (FileNotFoundException e) {
			CLog.e(TAG, "FileNotFoundException:" + e.toString());
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			CLog.e(TAG, "IOException:" + e.toString());
			e.printStackTrace();
			return false;
		} finally {
			if (sizeFileIO != null) {
				try {
					sizeFileIO.close();
				} catch (IOException e) {
					CLog.e(TAG, "IOException:" + e.toString());
					e.printStackTrace();
				}
			}
		}

		return true;
	}

	/**
	 * Deletes the record file; each write opens and closes it, so no stream is left to close.
	 */
	private boolean removeLastDownloadedFileSize(String dir, String filename) {
		return FileUtil.removeAbsoluteFile(dir, filename + ".dl");
	}
}
