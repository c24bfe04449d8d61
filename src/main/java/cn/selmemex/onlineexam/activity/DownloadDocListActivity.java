/*
 * Shows the user's download records as a paged pull-to-refresh list, ten per page, from the server
 * or, when offline on page 1, from JSON cached in preferences. `curPage` and `mTotalCount` drive
 * paging: refresh and retry reset to page 1, and load-more advances only while `curPage * 10` is
 * below the total. Each row can be opened, shared with an icon picked by file extension, or
 * deleted on the server and then on disk. The activity listens on EventBus from `onCreate` to
 * `onDestroy`, and `isDestroyed` stops late network replies from touching views.
 */
package cn.selmemex.onlineexam.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.DownloadInfoBean;
import cn.selmemex.onlineexam.entity.DownloadrecordListRet;
import cn.selmemex.onlineexam.entity.Result;
import cn.selmemex.onlineexam.event.DownloadDocEvent;
import cn.selmemex.onlineexam.logic.Logic;
import cn.selmemex.onlineexam.ui.adapter.DownloadDocAdapter;
import cn.selmemex.onlineexam.ui.dialog.DeleteDocDialog;
import cn.selmemex.onlineexam.utils.CustomUtil;
import cn.selmemex.onlineexam.utils.DiskUtils;
import cn.selmemex.onlineexam.utils.NetUtil;
import cn.selmemex.onlineexam.utils.PreferencesUtil;
import cn.selmemex.onlineexam.utils.SPUtils;
import cn.selmemex.onlineexam.utils.ShareUtil;
import cn.selmemex.onlineexam.utils.StatusBarUtil;
import cn.selmemex.onlineexam.utils.ToastUtil;
import cn.selmemex.onlineexam.utils.log.Logger;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadDocListActivity extends BaseActivity
{

	/**
	 * These views are null until `ButterKnife.bind` runs in `onCreate`, so nothing may use them
	 * earlier.
	 */
	@BindView( R.id.xrefreshview ) XRefreshView xrefreshview;
	@BindView( R.id.result_rv ) RecyclerView     resultRv;
	@BindView( R.id.more_bar ) ProgressBar       moreBar;
	@BindView( R.id.load_bar ) LinearLayout      loadBar;
	@BindView( R.id.doc_count_tv ) TextView      docCountTv;
	@BindView( R.id.unfind_ll ) LinearLayout     unfindLl;
	@BindView( R.id.unfind_tv ) TextView         unfindTv;

	private static final String TAG = "DownloadDocListActivity";

	protected Gson mGson;
	private SPUtils mSpUtils;

	/**
	 * This is a 1-based page number; it is 0 until `onCreate` sets it to 1 before the first
	 * request.
	 */
	private int     curPage = 0;

	private DownloadDocAdapter adapter;

	/**
	 * This is the server's total record count, compared with `curPage * 10` to decide whether more
	 * pages exist.
	 */
	private int mTotalCount = 0;

	/**
	 * Asynchronous callbacks check this flag and return early once the activity is gone.
	 */
	private boolean isDestroyed = false;

	@Override protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_download_list );
		ButterKnife.bind( this );

		StatusBarUtil.transparencyBar( this );
		StatusBarUtil.setStatusBarColor( this, R.color.statusBarColor );
		StatusBarUtil.StatusBarLightMode( this );
		// `initData` must run before `initView` because `initView` attaches the adapter that
		// `initData` creates.
		initData();
		initView();

		curPage = 1;
		showLoadingView();
		getDatas();
		// Registration comes after the first request is sent, so a `DownloadDocEvent` posted
		// before this point is not received.
		EventBus.getDefault().register( this );
	}

	private void initData()
	{
		// `mDatas` is already an empty list here because field initializers run when the activity
		// is constructed, before `onCreate`.
		adapter = new DownloadDocAdapter( mDatas, context, onItemClickListener, -1 );
		mGson = new Gson();
		mSpUtils = new SPUtils( context );
	}

	private void initView()
	{
		resultRv.setHasFixedSize( true );
		resultRv.setLayoutManager( new LinearLayoutManager( context ) );
		resultRv.setAdapter( adapter );

		//设置刷新完成以后，headerview固定的时间
		xrefreshview.setPinnedTime( 200 );
		xrefreshview.setMoveForHorizontal( true );
		xrefreshview.setPullLoadEnable( true );
		xrefreshview.setAutoLoadMore( true );
		adapter.setCustomLoadMoreView( new XRefreshViewFooter( context ) );

		xrefreshview.enableReleaseToLoadMore( true );
		xrefreshview.enableRecyclerViewPullUp( true );
		xrefreshview.enablePullUpWhenLoadCompleted( true );
		xrefreshview.setOnRecyclerViewScrollListener( new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrollStateChanged( RecyclerView recyclerView, int newState )
			{
				super.onScrollStateChanged( recyclerView, newState );
			}

			@Override
			public void onScrolled( RecyclerView recyclerView, int dx, int dy )
			{
				super.onScrolled( recyclerView, dx, dy );
			}
		} );


		xrefreshview.setXRefreshViewListener( new XRefreshView.SimpleXRefreshListener()
		{
			@Override
			public void onRefresh( boolean isPullDown )
			{
				Logger.d( TAG, "onRefresh", "isPullDown=" + isPullDown );
				// After the 200 ms delay, the load-complete flag is cleared so load-more works
				// again after an earlier end, and paging restarts at page 1.
				new Handler().postDelayed( new Runnable()
				{
					@Override
					public void run()
					{
						xrefreshview.setLoadComplete( false );

						curPage = 1;
						getDatas();
					}
				}, 200L );
			}

			@Override
			public void onLoadMore( boolean isSilence )
			{
				Logger.d( TAG, "onLoadMore", "isSilence=" + isSilence + ", mTotalCount=" + mTotalCount + ", curCount=" + ( curPage * 10 ) );
				new Handler().postDelayed( new Runnable()
				{
					@Override
					public void run()
					{
						// For example, with a total of 25 on page 3, 30 ≥ 25, so the user is told
						// the end is reached and load-more is disabled; on page 2, 20 < 25 fetches
						// page 3.
						if( curPage * 10 >= mTotalCount )
						{
							Toast.makeText( context, "到底啦", Toast.LENGTH_SHORT ).show();
							xrefreshview.setLoadComplete( true );
						}
						else
						{
							curPage = curPage + 1;
							getDatas();
						}
					}
				}, 200L );
			}
		} );

	}

	@Override protected void onDestroy()
	{
		super.onDestroy();

		// This flag is set once the activity is destroyed, so pending list callbacks see it and
		// skip view updates.
		isDestroyed = true;

		EventBus.getDefault().unregister( this );
	}

	@OnClick( { R.id.back_iv, R.id.unfind_tv } ) public void onClick( View view )
	{
		switch ( view.getId() )
		{
			case R.id.back_iv:
				onBackPressed();
				break;
			case R.id.unfind_tv:
				// Tapping the empty-state text retries from page 1 with the loading view shown.
				xrefreshview.setLoadComplete( false );
				curPage = 1;
				showLoadingView();
				getDatas();
				break;
		}
	}

	private DownloadDocAdapter.OnItemClickListener onItemClickListener = new DownloadDocAdapter.OnItemClickListener()
	{
		@Override
		public void onItemClick( int position )
		{

		}

		@Override
		public void onOpenClick( int position )
		{
			// The position indexes `mDatas` directly, so it must match the adapter's current
			// order.
			DownloadInfoBean bean = mDatas.get( position );
			CustomUtil.skip2DocDownloadActivity( DownloadDocListActivity.this, null, null, bean, true );
		}

		@Override
		public void onShareClick( int position )
		{
			DownloadInfoBean bean = mDatas.get( position );

			String fileUrl = bean.getResourceurl();
			String iconUrl = "";
			String extension = CustomUtil.getFileExtension( fileUrl );
			if( !TextUtils.isEmpty( extension ) )
			{
				// The extension is compared in lower case, so "PDF" and "pdf" get the same icon;
				// an unknown or empty extension gets the generic share icon.
				if( extension.toLowerCase().equals( "ppt" ) || extension.toLowerCase().equals( "pptx" ) )
				{
					iconUrl = "http://static01.sampleschool.example/images/icon_ppt.png";
				}
				else if( extension.toLowerCase().equals( "pdf" ) )
				{
					iconUrl = "http://static01.sampleschool.example/images/icon_pdf.png";
				}
				else if( extension.toLowerCase().equals( "doc" ) || extension.toLowerCase().equals( "docx" ) )
				{
					iconUrl = "http://static01.sampleschool.example/images/icon_word.png";
				}
				else if( extension.toLowerCase().equals( "rar" ) )
				{
					iconUrl = "http://static01.sampleschool.example/images/icon_rar.png";
				}
				else if( extension.toLowerCase().equals( "zip" ) )
				{
					iconUrl = "http://static01.sampleschool.example/images/icon_zip.png";
				}
				else
				{
					iconUrl = "http://static01.sampleschool.example/images/share-icon.png";
				}
			}
			else
			{
				iconUrl = "http://static01.sampleschool.example/images/share-icon.png";
			}
			ShareUtil.share( DownloadDocListActivity.this
					, null, true, fileUrl, "示例平台", iconUrl, bean.getDownloadname()
			);
		}

		@Override
		public void onDeleteClick( final int position )
		{
			DeleteDocDialog deleteDocDialog = new DeleteDocDialog( DownloadDocListActivity.this, R.style.MyDialogStyle,
					new DeleteDocDialog.OnDialogClickListener()
					{
						@Override public void onOkClick()
						{
							// The record is read when the user confirms, using the position
							// captured when the dialog was opened.
							DownloadInfoBean bean = mDatas.get( position );
							if( bean != null )
							{
								deleteDoc( position );
							}
							else
							{
								ToastUtil.show( DownloadDocListActivity.this, "该文件不存在" );
							}
						}
					} );
			deleteDocDialog.show();
		}
	};

	private List<DownloadInfoBean> mDatas = new ArrayList<>();

	/**
	 * Loads `curPage` into `mDatas`; only a first-page load without network falls back to the
	 * local cache, while later pages always go to the server.
	 */
	private void getDatas()
	{
		if( !NetUtil.checkNet( context ) && curPage == 1 )
		{
			getDatasLocal();
		}
		else
		{
			// The page is captured so a reply can be matched against `curPage`, which may have
			// changed while the request was in flight.
			final int page = curPage;
			Logic.get().downloadrecordList( "YES", curPage, 10, new Logic.OnDownloadrecordListResult()
			{
				@Override public void onResDataResult( DownloadrecordListRet result )
				{
					if( isDestroyed )
					{
						return;
					}
					// A reply for a page other than the current one is stale and is ignored.
					if( page != curPage )
					{
						return;
					}
					if( Result.checkResult( context, result, true ) )
					{
						mTotalCount = result.getPaginationinfo().getTotalcount();
						docCountTv.setText( "已下载完成（" + mTotalCount + "）" );
						xrefreshview.stopRefresh();
						xrefreshview.stopLoadMore( false );
						// If the current page already covers the total, load-more is switched off.
						if( curPage * 10 >= mTotalCount )
						{
							xrefreshview.setLoadComplete( true );
						}
						List<DownloadInfoBean> datas = result.getDownloadinfolist();
						if( datas != null && datas.size() > 0 )
						{
							Logger.d( TAG, "onResDataResult", "datas.size()=" + datas.size() );
							// Page 1 replaces the list, while later pages append to it.
							if( curPage == 1 )
							{
								mDatas.clear();
							}
							loadBar.setVisibility( View.INVISIBLE );
							xrefreshview.setVisibility( View.VISIBLE );
							mDatas.addAll( datas );
							adapter.notifyDataSetChanged();
						}
						else
						{
							showUnFindView();
						}
					}
					else
					{
						// A null code, or any of these four codes, leaves the views and refresh
						// state untouched and shows no message.
						if( result.getCode() != null
								&& !"600".equals( result.getCode() )
								&& !"AUTH_ANOTHERNEW".equals( result.getCode() )
								&& !"AUTH_EXPIRED".equals( result.getCode() )
								&& !"S3".equals( result.getCode() ) )
						{
							showUnFindView();
							xrefreshview.stopRefresh();
							xrefreshview.stopLoadMore( false );
							ToastUtil.show( context, result.getMsg() );
						}
					}
				}

				@Override public void onFailed()
				{
					if( isDestroyed )
					{
						return;
					}
					showUnFindView();
					xrefreshview.stopRefresh();
					xrefreshview.stopLoadMore( false );
				}
			} );
		}
	}

	private void getDatasLocal()
	{
		// The cache key is the fixed prefix plus the user id, so each user has a separate cached
		// list; the literal default marks that nothing is stored.
		String JSONString = (String) mSpUtils.get( "DOWNLOADRECORD_LIST_SP_KEY" + App.user.getId(), "defaultValue" );
		if( !JSONString.equals( "defaultValue" ) )
		{
			// The cached string is parsed as the same reply type the server returns, and only its
			// record list is used.
			DownloadrecordListRet result = mGson.fromJson( JSONString, DownloadrecordListRet.class );
			List<DownloadInfoBean> datas = result.getDownloadinfolist();
			if( datas != null && datas.size() > 0 )
			{
				mDatas.clear();
				loadBar.setVisibility( View.INVISIBLE );
				xrefreshview.setVisibility( View.VISIBLE );
				mDatas.addAll( datas );
				adapter.notifyDataSetChanged();
				xrefreshview.stopRefresh();
				xrefreshview.stopLoadMore( false );
			}
			else
			{
				showUnFindView();
				xrefreshview.stopRefresh();
				xrefreshview.stopLoadMore( false );
			}
		}
		else
		{
			showUnFindView();
			xrefreshview.stopRefresh();
			xrefreshview.stopLoadMore( false );
		}
	}

	private void showUnFindView()
	{
		Logger.d( TAG, "showUnFindView", "" );
		unfindLl.setVisibility( View.VISIBLE );
		loadBar.setVisibility( View.INVISIBLE );
		xrefreshview.setVisibility( View.GONE );
	}

	private void showLoadingView()
	{
		Logger.d( TAG, "showLoadingView", "" );
		unfindLl.setVisibility( View.INVISIBLE );
		loadBar.setVisibility( View.VISIBLE );
		xrefreshview.setVisibility( View.GONE );
	}

	/**
	 * 删除下载记录及本地文件
	 *
	 * @param position 列表中的位置
	 */
	private void deleteDoc( final int position )
	{
		// The server record is deleted first; the list and the local file change only after a
		// successful reply.
		DownloadInfoBean bean = mDatas.get( position );
		showProgressDialog( "正在删除文件..." );
		Logic.get().downloadrecorDelete( bean.getDownloadrecordid(), new Logic.OnDownloadrecordDeleteResult()
		{
			@Override public void onResDataResult( Result result )
			{
				hideProgressDialog();
				if( Result.checkResult( context, result, true ) )
				{
					ToastUtil.show( context, "文件删除成功" );
					// For example, a total of 5 becomes 4, which keeps the header count and the
					// paging check in step without refetching.
					mTotalCount = mTotalCount - 1;
					docCountTv.setText( "已下载完成（" + mTotalCount + "）" );
					adapter.setSelectedPosition( -1 );
					mDatas.remove( position );
					adapter.notifyItemRemoved( position );
					// The rows after the removed one are rebound, because each of their positions
					// has dropped by one.
					adapter.notifyItemRangeChanged( position, mDatas.size() - position );

					deleteDocFromLocal( bean );
				}
				else
				{
					if( result.getCode() != null
							&& !"600".equals( result.getCode() )
							&& !"AUTH_ANOTHERNEW".equals( result.getCode() )
							&& !"AUTH_EXPIRED".equals( result.getCode() )
							&& !"S3".equals( result.getCode() ) )
					{
						ToastUtil.show( context, result.getMsg() );
					}
				}
			}

			@Override public void onFailed()
			{
				hideProgressDialog();
				ToastUtil.show( context, R.string.net_connect_error );
			}
		} );
	}

	private void deleteDocFromLocal( DownloadInfoBean bean )
	{
		// The per-user download directory is created if it is missing.
		File file = new File( DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId() );
		if( !file.exists() )
		{
			file.mkdirs();
		}
		String fileName = CustomUtil.getFileNameHasExtension( bean.getResourceurl() );
		File downloadDirectory = new File( DiskUtils.DOWNLOAD_PATH + "/" + App.user.getId(), fileName );
		// The file is deleted only when a stored length exists and equals the file's current size
		// and the path is a regular file, so a file of another size is kept.
		long length = PreferencesUtil.getLong( this, fileName );
		if( length != -1 && ( downloadDirectory.length() == length )
				&& downloadDirectory.exists() && downloadDirectory.isFile() )
		{
			downloadDirectory.delete();
		}
	}

	/**
	 * A download event only redraws the current rows; it does not refetch.
	 */
	@Subscribe public void disposeEvent( DownloadDocEvent event )
	{
		Logger.d( TAG, "disposeEvent-DownloadDocEvent", "" );
		adapter.notifyDataSetChanged();
	}
}
