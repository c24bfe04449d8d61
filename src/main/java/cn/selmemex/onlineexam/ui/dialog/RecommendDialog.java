/*
 * Shows a list of exam papers for one examination and, when a row is tapped, opens a web page for
 * that paper and closes itself. The constructor only stores its inputs. onCreate inflates the
 * layout, binds the views and picks a heading from the type. It then builds a course code-to-name
 * map for the adapter and wires the row click to a URL built from the type, the examination, the
 * paper and the signed-in user's token.
 */
package cn.selmemex.onlineexam.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.application.App;
import cn.selmemex.onlineexam.entity.SchoolCourseBean;
import cn.selmemex.onlineexam.event.AnalysislistDataTchBean;
import cn.selmemex.onlineexam.event.ExampapersBean;
import cn.selmemex.onlineexam.logic.Server;
import cn.selmemex.onlineexam.ui.adapter.RecommendAdapter;
import cn.selmemex.onlineexam.utils.CustomUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecommendDialog extends Dialog {

    private static final String TAG = "RecommendDialog";

    @BindView(R.id.recommend_type)
    TextView recommendTypeTv;

    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.subject_rv)
    RecyclerView subjectRv;

    private Context context;

    private String type;

    private AnalysislistDataTchBean data;

    private List<ExampapersBean> exampapers;

    private List<SchoolCourseBean> allCourseList = new ArrayList<>();

    RecommendAdapter adapter;

    public RecommendDialog(Context context, String type, AnalysislistDataTchBean data, List<ExampapersBean> exampapers, List<SchoolCourseBean> allCourseList) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.type = type;
        this.data = data;
        this.exampapers = exampapers;
        this.allCourseList = allCourseList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_recommend, null);

        // The no-title feature is requested before setContentView, since Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Only the two listed type strings change the heading; any other value leaves the layout's
        // own text in place.
        switch (type) {
            case "school-recommend":
                recommendTypeTv.setText(R.string.recommend_grade);
                break;
            case "class-recommend":
                recommendTypeTv.setText(R.string.recommend_class);
                break;
        }

        // The adapter receives names keyed by course code; if two courses share a code, the later
        // one in the list wins.
        HashMap<String, String> courses = new HashMap<>();
        allCourseList.forEach(item -> {
                    courses.put(item.getCode(), item.getName());
                }
        );

        titleTv.setText(data.getTitle());
        adapter = new RecommendAdapter(context, exampapers, courses, position -> {
            // For example, type "class-recommend", examination 5 and a paper with course code "c1"
            // and id 9 give URL_BASE_SERVER_WEB +
            // "/login?type=class-recommend&examinationId=5&code=c1&exampaperId=9#" followed by the
            // auth token.
            String url = Server.URL_BASE_SERVER_WEB + "/login?type=" + type + "&examinationId=" + data.getExaminationId() + "&code=" + exampapers.get(position).getCourseCode() + "&exampaperId=" + exampapers.get(position).getId() + "#" + App.userData.getAuthtoken();
            CustomUtil.skip2WebPortActivity(context, url);
            dismiss();
        });
        subjectRv.setLayoutManager(new LinearLayoutManager(context));
        subjectRv.setAdapter(adapter);
    }


}
