/*
 * Inflates one layout resource and binds its root LinearLayout with typed references to descendant
 * views: a TabLayout, a SwipeRefreshLayout, an XRefreshView, a RecyclerView, a ProgressBar, and
 * several text views and containers. The two inflate overloads pass the inflated root into bind,
 * and bind can also wrap a root inflated elsewhere. bind fetches each view by ID in alphabetical
 * ID order and builds an instance through the private constructor only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing ID. None of these
 * widgets is configured here, so refresh handling, adapters and tabs are left for callers to set
 * up.
 */
package cn.selmemex.onlineexam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.selmemex.onlineexam.R;

import com.andview.refreshview.XRefreshView;
import com.google.android.material.tabs.TabLayout;

@SuppressWarnings("ALL")
public final class PopProblemHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final RelativeLayout contentRl;

    @NonNull
    public final TextView dealUserTv;

    @NonNull
    public final TextView exceptionLabelTv;

    /**
     * Typed as plain View, so any view class under item_title_line_v satisfies the cast; bind
     * checks only that it exists.
     */
    @NonNull
    public final View itemTitleLineV;

    @NonNull
    public final RelativeLayout itemTitleRl;

    /**
     * loadBar is typed LinearLayout, not ProgressBar, so only LinearLayout methods are available
     * on it without a cast.
     */
    @NonNull
    public final LinearLayout loadBar;

    @NonNull
    public final ProgressBar moreBar;

    @NonNull
    public final TextView noDataInsTv;

    @NonNull
    public final TextView questSeqTv;

    @NonNull
    public final RecyclerView resultRv;

    @NonNull
    public final TextView submitUserTv;

    /**
     * The TabLayout holds only the tabs declared in the layout; this class adds none.
     */
    @NonNull
    public final TabLayout tabMain;

    @NonNull
    public final LinearLayout unfindLl;

    /**
     * Two separate refresh containers are bound, this SwipeRefreshLayout and xrefreshview. Each
     * must be set up on its own, and bind does not check how they are nested.
     */
    @NonNull
    public final SwipeRefreshLayout unfindSrl;

    @NonNull
    public final TextView unfindTv;

    @NonNull
    public final XRefreshView xrefreshview;

    /**
     * bind passes its locals by position in this alphabetical order. Adjacent parameters of the
     * same type, such as noDataInsTv and questSeqTv, would still compile if swapped but would bind
     * the wrong views.
     */
    private PopProblemHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
                                     @NonNull RelativeLayout contentRl,
                                     @NonNull TextView dealUserTv,
                                     @NonNull TextView exceptionLabelTv,
                                     @NonNull View itemTitleLineV,
                                     @NonNull RelativeLayout itemTitleRl,
                                     @NonNull LinearLayout loadBar, @NonNull ProgressBar moreBar,
                                     @NonNull TextView noDataInsTv, @NonNull TextView questSeqTv,
                                     @NonNull RecyclerView resultRv,
                                     @NonNull TextView submitUserTv, @NonNull TabLayout tabMain,
                                     @NonNull LinearLayout unfindLl,
                                     @NonNull SwipeRefreshLayout unfindSrl,
                                     @NonNull TextView unfindTv, @NonNull XRefreshView xrefreshview) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.contentRl = contentRl;
        this.dealUserTv = dealUserTv;
        this.exceptionLabelTv = exceptionLabelTv;
        this.itemTitleLineV = itemTitleLineV;
        this.itemTitleRl = itemTitleRl;
        this.loadBar = loadBar;
        this.moreBar = moreBar;
        this.noDataInsTv = noDataInsTv;
        this.questSeqTv = questSeqTv;
        this.resultRv = resultRv;
        this.submitUserTv = submitUserTv;
        this.tabMain = tabMain;
        this.unfindLl = unfindLl;
        this.unfindSrl = unfindSrl;
        this.unfindTv = unfindTv;
        this.xrefreshview = xrefreshview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopProblemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopProblemHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflation never attaches. The parent only supplies LayoutParams, and the addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.pop_problem_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopProblemHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup means a break leaves it holding the ID that failed, which
        // the code after this block turns into the error message.
        missingId: {
            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.content_rl;
            RelativeLayout contentRl = rootView.findViewById(id);
            if (contentRl == null) {
                break missingId;
            }

            id = R.id.deal_user_tv;
            TextView dealUserTv = rootView.findViewById(id);
            if (dealUserTv == null) {
                break missingId;
            }

            id = R.id.exception_label_tv;
            TextView exceptionLabelTv = rootView.findViewById(id);
            if (exceptionLabelTv == null) {
                break missingId;
            }

            id = R.id.item_title_line_v;
            // findViewById is generic and View is the most general target, so this lookup fails
            // only when no view with item_title_line_v exists in the hierarchy.
            View itemTitleLineV = rootView.findViewById(id);
            if (itemTitleLineV == null) {
                break missingId;
            }

            id = R.id.item_title_rl;
            RelativeLayout itemTitleRl = rootView.findViewById(id);
            if (itemTitleRl == null) {
                break missingId;
            }

            id = R.id.load_bar;
            LinearLayout loadBar = rootView.findViewById(id);
            if (loadBar == null) {
                break missingId;
            }

            id = R.id.more_bar;
            // If the layout used a different widget class under more_bar, the implicit cast here
            // throws ClassCastException rather than reaching the missing-ID path.
            ProgressBar moreBar = rootView.findViewById(id);
            if (moreBar == null) {
                break missingId;
            }

            id = R.id.no_data_ins_tv;
            TextView noDataInsTv = rootView.findViewById(id);
            if (noDataInsTv == null) {
                break missingId;
            }

            id = R.id.quest_seq_tv;
            TextView questSeqTv = rootView.findViewById(id);
            if (questSeqTv == null) {
                break missingId;
            }

            id = R.id.result_rv;
            RecyclerView resultRv = rootView.findViewById(id);
            if (resultRv == null) {
                break missingId;
            }

            id = R.id.submit_user_tv;
            TextView submitUserTv = rootView.findViewById(id);
            if (submitUserTv == null) {
                break missingId;
            }

            id = R.id.tab_main;
            // tab_main must be declared as the Material TabLayout class or a subclass, or this
            // assignment fails its cast.
            TabLayout tabMain = rootView.findViewById(id);
            if (tabMain == null) {
                break missingId;
            }

            id = R.id.unfind_ll;
            LinearLayout unfindLl = rootView.findViewById(id);
            if (unfindLl == null) {
                break missingId;
            }

            id = R.id.unfind_srl;
            SwipeRefreshLayout unfindSrl = rootView.findViewById(id);
            if (unfindSrl == null) {
                break missingId;
            }

            id = R.id.unfind_tv;
            TextView unfindTv = rootView.findViewById(id);
            if (unfindTv == null) {
                break missingId;
            }

            id = R.id.xrefreshview;
            // xrefreshview comes last alphabetically, so when it alone is missing, all sixteen
            // earlier lookups run before the break.
            XRefreshView xrefreshview = rootView.findViewById(id);
            if (xrefreshview == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a non-LinearLayout root produces
            // ClassCastException instead of the missing-view message.
            return new PopProblemHistoryBinding((LinearLayout) rootView, closeIv, contentRl,
                    dealUserTv, exceptionLabelTv, itemTitleLineV, itemTitleRl, loadBar, moreBar,
                    noDataInsTv, questSeqTv, resultRv, submitUserTv, tabMain, unfindLl, unfindSrl,
                    unfindTv, xrefreshview);
        }
        // getResourceName gives the 'package:id/name' form. If only unfind_srl were absent, the
        // message would end in ':id/unfind_srl'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
