/*
 * Shows a teacher's exam analysis reports in a RecyclerView, one row per AnalysislistDataTchBean,
 * and passes taps back through the onItemClick callback. For each row, onBindViewHolder combines
 * the item's four report flags with isTemplateAnalysisShow. That method checks the user type, the
 * report template's module permissions and the teacher's roles. Together they decide which of four
 * report entries to show, whether to dim the title, and which status text to display. The user
 * info and template can be replaced through setters, but rows that are already bound keep their
 * look until they are bound again.
 */
package cn.selmemex.onlineexam.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.forward.androids.utils.Util;
import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.entity.MyinfoBean;
import cn.selmemex.onlineexam.entity.ReporttemplateBean;
import cn.selmemex.onlineexam.event.AnalysislistDataTchBean;
import cn.selmemex.onlineexam.interfac.OnRecyclerItemClickListener;
import cn.selmemex.onlineexam.utils.DateUtil;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends the refresh-view library's BaseRecyclerAdapter, whose create and bind methods take an
 * extra isItem flag and whose getViewHolder builds holders for views that are not items.
 */
public class LearningAnalysisAdapter extends BaseRecyclerAdapter<LearningAnalysisAdapter.ViewHolder> {

    private LayoutInflater inflater = null;
    private Context mContext;
    private List<AnalysislistDataTchBean> mList = null;
    /**
     * width ends up as the screen width in pixels divided by 25, so a 1080-pixel screen gives 43;
     * height is 17dp converted to pixels.
     */
    private int width;
    private int height;
    private onItemClick onItemClickListener;

    /**
     * myinfoBean, reporttemplateBean and tchRoleList feed isTemplateAnalysisShow, where a null
     * value in any of them makes it allow analysis rather than fail.
     */
    private MyinfoBean myinfoBean;
    private ReporttemplateBean reporttemplateBean;
    private List<String> tchRoleList;

    /**
     * The list is kept by reference, so later changes to it appear on the next count or bind.
     */
    public LearningAnalysisAdapter(List<AnalysislistDataTchBean> list, MyinfoBean myinfoBean, ReporttemplateBean reporttemplateBean, List<String> roleList, Context context, onItemClick onItemClickListener) {
        mList = list;
        mContext = context;
        this.onItemClickListener = onItemClickListener;
        this.myinfoBean = myinfoBean;
        this.reporttemplateBean = reporttemplateBean;
        this.tchRoleList = roleList;
        inflater = LayoutInflater.from(context);
        width = mContext.getResources().getDisplayMetrics().widthPixels;
        height = Util.dp2px(mContext, 17);
        width = width / 25;
    }

    public MyinfoBean getMyinfoBean() {
        return myinfoBean;
    }

    public void setMyinfoBean(MyinfoBean myinfoBean) {
        this.myinfoBean = myinfoBean;
    }

    public ReporttemplateBean getReporttemplateBean() {
        return reporttemplateBean;
    }

    public void setReporttemplateBean(ReporttemplateBean reporttemplateBean) {
        this.reporttemplateBean = reporttemplateBean;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passes isItem as true so ButterKnife binds the holder's views; holders made by
        // getViewHolder skip that step.
        return new ViewHolder(inflater.inflate(R.layout.item_learning_analysys, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // Assumes position lies within mList; a null entry skips all content setup below.
        final AnalysislistDataTchBean item = mList.get(position);
        if (item != null) {
            boolean showClass = false;
            boolean showSchool = false;
            // Template permission is checked once per prefix and then combined with the item's own
            // flags. Class analysis needs the item flag and the "class-" permission; school
            // analysis needs the grade flag and the "school-" permission.
            boolean isTemplateClassAnalsysShow = isTemplateAnalysisShow("class-");
            boolean isTemplateSchoolAnalsysShow = isTemplateAnalysisShow("school-");
            if (item.isShowClassAnalysis() && isTemplateClassAnalsysShow) {
                showClass = true;
            }
            if (item.isShowGradeAnalysis() && isTemplateSchoolAnalsysShow) {
                showSchool = true;
            }
            boolean isShowTemplateTch = true;
            // True when the item offers any of the four reports, regardless of template
            // permission. It drives the title color and the status text below.
            if (item.isShowClassAnalysis() || item.isShowGradeAnalysis() || item.isShowClassRecommend() || item.isShowSchoolRecommend()) {
                isShowTemplateTch = true;
            } else {
                isShowTemplateTch = false;
            }

            holder.taskTypeTv.setVisibility(View.GONE);
            holder.taskTitleTv.setText(item.getTitle());

            if (isShowTemplateTch) {
                holder.taskTitleTv.setTextColor(Color.parseColor("#39393b"));
            } else {
                // The dim color is the same RGB with alpha 0x66, about 40% opacity, matching the
                // 0.4 alpha used on the icons below.
                holder.taskTitleTv.setTextColor(Color.parseColor("#6639393b"));
            }

            //推荐分析（学校）
            if (item.isShowSchoolRecommend()) {
                // Each branch sets visibility, icon alpha and text color, so a recycled holder
                // never keeps values from its previous row.
                holder.recommendSchoolLl.setVisibility(View.VISIBLE);
                holder.recommendSchoolLineV.setVisibility(View.VISIBLE);
                holder.recommendSchoolIv.setAlpha(1.0f);
                holder.recommendSchoolTv.setTextColor(Color.parseColor("#39393b"));
            } else {
                holder.recommendSchoolLl.setVisibility(View.GONE);
                holder.recommendSchoolLineV.setVisibility(View.GONE);
                holder.recommendSchoolIv.setAlpha(0.4f);
                holder.recommendSchoolTv.setTextColor(Color.parseColor("#6639393b"));
            }
            //推荐分析（班级）
            if (item.isShowClassRecommend()) {
                holder.recommendClassLl.setVisibility(View.VISIBLE);
                holder.recommendClassLineV.setVisibility(View.VISIBLE);
                holder.recommendClassIv.setAlpha(1.0f);
                holder.recommendClassTv.setTextColor(Color.parseColor("#39393b"));
            } else {
                holder.recommendClassLl.setVisibility(View.GONE);
                holder.recommendClassLineV.setVisibility(View.GONE);
                holder.recommendClassIv.setAlpha(0.4f);
                holder.recommendClassTv.setTextColor(Color.parseColor("#6639393b"));
            }
            //班级分析
            if (showClass) {
                holder.analyClassLl.setVisibility(View.VISIBLE);
                holder.analyClassLineV.setVisibility(View.VISIBLE);
                holder.analyClassIv.setAlpha(1.0f);
                holder.analyClassTv.setTextColor(Color.parseColor("#39393b"));
            } else {
                holder.analyClassLl.setVisibility(View.GONE);
                holder.analyClassLineV.setVisibility(View.GONE);
                holder.analyClassIv.setAlpha(0.4f);
                holder.analyClassTv.setTextColor(Color.parseColor("#6639393b"));
            }
            //学校分析
            if (showSchool) {
                // Unlike the other three entries, school analysis has no divider line to toggle.
                holder.analySchoolLl.setVisibility(View.VISIBLE);
                holder.analySchoolIv.setAlpha(1.0f);
                holder.analySchoolTv.setTextColor(Color.parseColor("#39393b"));
            } else {
                holder.analySchoolLl.setVisibility(View.GONE);
                holder.analySchoolIv.setAlpha(0.4f);
                holder.analySchoolTv.setTextColor(Color.parseColor("#6639393b"));
            }

            // The expand arrow is hidden only when none of the four entries is visible, so a row
            // with nothing to open gets no arrow.
            if (showClass == false && showSchool == false && item.isShowClassRecommend() == false && item.isShowSchoolRecommend() == false) {
                holder.moreImg.setVisibility(View.GONE);
            } else {
                holder.moreImg.setVisibility(View.VISIBLE);
            }

            // If an item has class analysis flagged but neither template prefix is permitted, it
            // shows the scores-not-published text. If an item has only recommendations, or no
            // flags at all, and does not hit that first case, it shows exam-in-progress. If an
            // item has class or grade analysis and a permitted prefix, it shows no text.
            if (!isTemplateClassAnalsysShow && !isTemplateSchoolAnalsysShow && isShowTemplateTch) {
                holder.notPublishedTv.setVisibility(View.VISIBLE);
                holder.notPublishedTv.setText("成绩未公布");
            } else {
                if (item.isShowClassAnalysis() == false && item.isShowGradeAnalysis() == false) {
                    holder.notPublishedTv.setVisibility(View.VISIBLE);
                    holder.notPublishedTv.setText("本场考试进行中");
                } else {
                    holder.notPublishedTv.setVisibility(View.GONE);
                }
            }

            // The exam date is a timestamp that DateUtil formats as year-month-day.
            holder.taskTimeTv.setText(DateUtil.timeStamp2Date(item.getExamDate(), "yyyy-MM-dd"));
            holder.taskSubjectTv.setText(item.getCourseName());
        }
        // These listeners are attached even when the item is null. They capture this bind's
        // position and are replaced on every bind.
        holder.moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the entry panel based on its current visibility and swaps the arrow icon
                // to match. Binding never resets the panel, so its open or closed state stays with
                // the holder.
                if (holder.analyOperLl.getVisibility() == View.GONE) {
                    holder.analyOperLl.setVisibility(View.VISIBLE);
                    holder.moreImg.setImageResource(R.mipmap.turn_up);
                } else {
                    holder.analyOperLl.setVisibility(View.GONE);
                    holder.moreImg.setImageResource(R.mipmap.turn_down);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Each entry reports a fixed type string with the row position: school-recommend,
        // class-recommend, anal-class or anal-school.
        holder.recommendSchoolLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecommendAnalyClick("school-recommend", position);
                }
            }
        });

        holder.recommendClassLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecommendAnalyClick("class-recommend", position);
                }
            }
        });

        holder.analyClassLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecommendAnalyClick("anal-class", position);
                }
            }
        });

        holder.analySchoolLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onRecommendAnalyClick("anal-school", position);
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A null list counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here pass isItem as false, so ButterKnife does not run and their view
        // fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the same view type and layout.
        return 0;
    }

    /**
     * Adds a per-entry callback to the shared item-click listener; type is one of the four strings
     * sent from onBindViewHolder.
     */
    public interface onItemClick extends OnRecyclerItemClickListener {
        void onRecommendAnalyClick(String type, int pos);
    }

    /**
     * The generated LearningAnalysisAdapter$ViewHolder_ViewBinding fills these fields when
     * ButterKnife.bind runs; otherwise they stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_type_tv)
        TextView taskTypeTv;
        @BindView(R.id.task_title_tv)
        TextView taskTitleTv;
        @BindView(R.id.task_time_tv)
        TextView taskTimeTv;
        @BindView(R.id.task_subject_tv)
        TextView taskSubjectTv;
        @BindView(R.id.task_progress_tv)
        TextView taskProgressTv;
        @BindView(R.id.task_complete_tv)
        TextView taskCompleteTv;
        @BindView(R.id.task_total_tv)
        TextView taskTotalTv;
        @BindView(R.id.task_count_split_tv)
        TextView taskCountSplitTv;
        @BindView(R.id.published_logo_iv)
        ImageView publishedLogoIv;
        @BindView(R.id.not_published_tv)
        TextView notPublishedTv;
        @BindView(R.id.more_img)
        ImageView moreImg;
        @BindView(R.id.recommend_school_iv)
        ImageView recommendSchoolIv;
        @BindView(R.id.recommend_school_tv)
        TextView recommendSchoolTv;
        @BindView(R.id.recommend_school_ll)
        LinearLayout recommendSchoolLl;
        @BindView(R.id.recommend_class_iv)
        ImageView recommendClassIv;
        @BindView(R.id.recommend_class_tv)
        TextView recommendClassTv;
        @BindView(R.id.recommend_class_ll)
        LinearLayout recommendClassLl;
        @BindView(R.id.analy_class_iv)
        ImageView analyClassIv;
        @BindView(R.id.analy_class_tv)
        TextView analyClassTv;
        @BindView(R.id.analy_class_ll)
        LinearLayout analyClassLl;
        @BindView(R.id.analy_school_iv)
        ImageView analySchoolIv;
        @BindView(R.id.analy_school_tv)
        TextView analySchoolTv;
        @BindView(R.id.analy_school_ll)
        LinearLayout analySchoolLl;
        @BindView(R.id.analy_oper_ll)
        LinearLayout analyOperLl;
        @BindView(R.id.recommend_school_line_v)
        View recommendSchoolLineV;
        @BindView(R.id.recommend_class_line_v)
        View recommendClassLineV;
        @BindView(R.id.analy_class_line_v)
        View analyClassLineV;

        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * drawable      要放置的图片
     */
    private void setTextStyle(String tab, Drawable drawable, TextView textView) {
        // Three leading spaces are added before tab; when a drawable is given, the first character
        // is drawn as that image.
        SpannableString spannable = new SpannableString("   " + tab);
        if (drawable != null) {
            ImageSpan span = new ImageSpan(drawable);
            spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan("", 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /***
     * 获取该报告是否配置了班级分析或者学校分析
     * @param startStr  权限键的前缀，如 class- / school-
     */
    private boolean isTemplateAnalysisShow(String startStr) {
        //组织人员、运营人员
        if (myinfoBean != null && !TextUtils.isEmpty(myinfoBean.getUsertypeCode()) && (myinfoBean.getUsertypeCode().equals("MANAGEMENT_SPECIALIST") || myinfoBean.getUsertypeCode().equals("OPERATION_SPECIALIST"))) {
            // Users of either listed type see every analysis without any template check.
            return true;
        }
        // A missing template or module map means there is no restriction, so analysis is allowed.
        if (reporttemplateBean == null || reporttemplateBean.getModuleParams() == null) {
            return true;
        }
        //教师没有角色
        if (tchRoleList == null || tchRoleList.size() == 0) {
            // A teacher with no roles is likewise allowed.
            return true;
        }

        ReporttemplateBean templateBean = reporttemplateBean;
        if (templateBean == null || templateBean.getModuleParams() == null) {
            return false;
        }

        // Walks the module, role and button maps in turn. It returns true at the first button key
        // that belongs to one of the teacher's roles, starts with startStr and is set to true.
        Map<String, Map<String, Map<String, Boolean>>> moudleData = reporttemplateBean.getModuleParams();
        if (moudleData != null && moudleData.size() > 0) {
            boolean isRoleDataEmpty = true;
            boolean isBtnDataEmpty = true;
            Set<String> moudleSet = moudleData.keySet();
            for (Iterator iterator = moudleSet.iterator(); iterator.hasNext(); ) {
                String moduleKey = (String) iterator.next();
                Map<String, Map<String, Boolean>> roleData = moudleData.get(moduleKey);
                // isBtnDataEmpty turns false once any module has role entries; isRoleDataEmpty
                // turns false once any of those role keys is in tchRoleList.
                if (roleData != null && roleData.size() > 0) {
                    isBtnDataEmpty = false;
                    Set<String> roleSet = roleData.keySet();
                    for (Iterator iteratorRole = roleSet.iterator(); iteratorRole.hasNext(); ) {
                        String roleKey = (String) iteratorRole.next();
                        if (tchRoleList.contains(roleKey)) {
                            isRoleDataEmpty = false;
                            Map<String, Boolean> btnInfoData = roleData.get(roleKey);
                            if (btnInfoData == null || btnInfoData.size() <= 0) {
                            } else {
                                Set<String> btnSet = btnInfoData.keySet();
                                for (Iterator iteratorBtn = btnSet.iterator(); iteratorBtn.hasNext(); ) {
                                    String btnKey = (String) iteratorBtn.next();
                                    //教师所属角色下，该前缀的分析权限开启
                                    if (btnKey.startsWith(startStr) && btnInfoData.get(btnKey) == true) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Returns false only when the template has role data, at least one role matched, and
            // no matching button was enabled. For example, {"m":{"teacher":{"class-a":false}}}
            // with roles ["teacher"] gives false for "class-", while roles ["head"] give true.
            if (!isBtnDataEmpty && !isRoleDataEmpty) {
                return false;
            }
            return true;
        }
        // An empty module map also allows analysis.
        return true;
    }
}
