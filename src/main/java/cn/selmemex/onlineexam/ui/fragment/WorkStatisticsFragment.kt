/*
 * Shows marking progress for one exam paper, listed per teacher and optionally narrowed to one
 * school, and opens a bottom popup with one teacher's per-question detail. The activity-scoped
 * view model supplies the selected exam paper; its observer resets the school filter to an "all
 * schools" entry and reloads when the fragment is visible. headItemShow relabels the header for
 * the current filter and calls initData, which fetches the progress rows and rebuilds the list.
 * Tapping a row's submit button starts initDetail, which fetches that teacher's detail and shows
 * the popup. Both result callbacks return early once the view is destroyed.
 */
package cn.selmemex.onlineexam.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.databinding.FragmentWorkStatisticsBinding
import cn.selmemex.onlineexam.entity.MarkProgressBean
import cn.selmemex.onlineexam.entity.MarkingProgressRet
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewBean
import cn.selmemex.onlineexam.entity.MarkingprogressByQuestionNewRet
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.entity.SchoolBean
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.MarkProgressAdapter
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.MarkProgressViewModel
import cn.selmemex.onlineexam.ui.dialog.BottomMarkProgressDialog
import cn.selmemex.onlineexam.utils.ToastUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.lxj.xpopup.XPopup

class WorkStatisticsFragment : BaseFragment() {

    private var _binding: FragmentWorkStatisticsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so selectedItem is shared with anything else in that
     * activity using the same view model.
     */
    val viewmodel: MarkProgressViewModel by activityViewModels()
    /**
     * Index of the last picked entry in schoolList, used to preselect the picker the next time it
     * opens.
     */
    private var select_position = 0
    /**
     * Stays -100 until the first selection arrives, so a load triggered earlier by
     * onSupportVisible sends "-100" as the paper id.
     */
    var examPaperId = -100L
    /**
     * An empty string stands for "all schools"; headItemShow tests it with isBlank to pick the
     * header layout.
     */
    var schoolId = ""
    /**
     * Holds exactly one teacher id when initDetail runs, because the row click clears it before
     * adding.
     */
    var teacherIds = mutableListOf<String>()
    var questionsIds = mutableListOf<String>()
    private var dataList = mutableListOf<MarkProgressBean>()
    private var schoolList = mutableListOf<SchoolBean>()
    private var detailList = mutableListOf<MarkingprogressByQuestionNewBean>()
    /**
     * Rebuilt on every load by initRecyclerView, so it is only usable after the first successful
     * response.
     */
    private lateinit var adapter: MarkProgressAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentWorkStatisticsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * Runs each time the fragment becomes visible, so switching back to this tab always reloads
     * the data.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        headItemShow()
    }

    /**
     * init is called here because its observer uses viewLifecycleOwner, which exists only after
     * onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        init()
    }

    fun init() {
        // On each new selection the school filter goes back to "all schools". The entry with an
        // empty id is inserted at index 0, so two schools from the selection give a three-entry
        // list where index 0 means all.
        viewmodel.selectedItem.observe(viewLifecycleOwner) {
            examPaperId = it.exampaperId
            schoolList = it.schools.toMutableList()
            questionsIds = it.questionIdList.toMutableList()
            Log.d("11", "111")
            binding.schoolNameTv.text = "全部学校"
            schoolId = ""
            val bean = SchoolBean(schoolId, "全部学校")
            schoolList.add(0, bean)
            // Off screen, onSupportVisible loads when the tab is opened.
            if (isSupportVisible()) headItemShow()

        }
        //下拉点击监听
        initClick()
    }

    /**
     * With no school chosen, each row is a school and the to-correct column is hidden. With a
     * school chosen, the columns read total and read. The data reload always follows the relabel.
     */
    private fun headItemShow() {
        binding.headerMonreviewerItem.itemTv.text = "阅卷老师"
        binding.headerMonreviewerItem.needCorrectTv.text = "进度"
        binding.headerMonreviewerItem.operateTv.text = "操作"
        if (schoolId.isBlank()) {
            binding.headerMonreviewerItem.toCorrectTv.isVisible = false
            binding.headerMonreviewerItem.tchTv.text = "学校"
        } else {
            binding.headerMonreviewerItem.toCorrectTv.isVisible = true
            binding.headerMonreviewerItem.tchTv.text = "总量"
            binding.headerMonreviewerItem.toCorrectTv.text = "已阅"
        }
        initData()
    }

    private fun initClick() {
        binding.schoolNameTv.setOnClickListener {
            // Size 1 means only the inserted "all schools" entry exists, so there is nothing to
            // choose.
            if (schoolList.size == 1 || schoolList.isEmpty()) return@setOnClickListener
            val names = mutableListOf<String>()
            schoolList.forEach {
                names.add(it.schoolName)
            }
            // names is built from schoolList in the same order, so options1 indexes both lists
            // alike.
            val optionPicker = OptionsPickerBuilder(
                requireContext()
            ) { options1: Int, option2: Int, options3: Int, v: View? ->
                //返回的分别是三个级别的选中位置
                binding.schoolNameTv.text = schoolList[options1].schoolName
                schoolId = schoolList[options1].schoolId
                select_position = options1
                binding.schoolNameTv.text = names[options1]
                schoolId = schoolList[options1].schoolId
                headItemShow()
            }
                .setTitleText("选择学校")
                .setTitleSize(17)
                .setTitleColor(ContextCompat.getColor(requireContext(), R.color.color_39393b))
                .setSelectOptions(select_position)
                .build<Any>()
            optionPicker.setPicker(names)
            optionPicker.show()
        }
    }

    /**
     * The paper id is sent as a string. A blank schoolId asks for progress across all schools.
     * Each successful response replaces dataList and rebuilds the list.
     */
    fun initData() {
        Logic.get().teacherSchoolProgress(
            examPaperId.toString(),
            schoolId,
            object : Logic.OnteacherSchoolProgressResult {
                override fun onResDataResult(result: MarkingProgressRet?) {
                    // A response can arrive after onDestroyView; without this check the binding
                    // getter would throw on the null _binding.
                    if (_binding == null) return

                    if (Result.checkResult(context, result, true)) {
                        if (result == null) return
                        dataList = result.dataList
                        initRecyclerView()
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context?.getString(R.string.request_fail))
                }

            })

    }

    private fun initRecyclerView() {
        // The adapter receives the current schoolId at construction, so a filter change takes
        // effect only through this rebuild.
        adapter = MarkProgressAdapter(R.layout.item_moronline, schoolId)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setNewInstance(dataList)
        adapter.addChildClickViewIds(R.id.submit_tv)
        // p is the adapter position, which indexes dataList directly because that same list was
        // handed to setNewInstance.
        adapter.setOnItemChildClickListener { c, v, p ->
            val id = v.id
            val type = v.tag
            if (id == R.id.submit_tv) {
                // v.tag is compared with the Int 1. A button with any other tag, including the
                // string "1", does nothing.
                if (type == 1) {
                    teacherIds.clear()
                    teacherIds.add(dataList[p].teacherId)
                    Log.d(TAG, teacherIds.joinToString {
                        it
                    })
                    initDetail(dataList[p].teacherName)
                }

            }
        }

    }

    private fun initDetail(teacherName: String) {

        // No exam ids are sent, so the detail request is narrowed only by examPaperId and the
        // single teacher id.
        val oneExamIds = listOf<Long>()
        Logic.get().markingprogressByQuestionNew(examPaperId,
            oneExamIds, teacherIds,
            object : Logic.OnMarkingprogressByQuestionNewResult {
                override fun onResDataResult(result: MarkingprogressByQuestionNewRet?) {
                    // Same guard as in initData: a detail result arriving after the view is gone
                    // opens no popup.
                    if (_binding == null) return
                    if (Result.checkResult(context, result, true)) {
                        if (result == null) return
                        detailList = result.data
                        Log.d(TAG, detailList.toString())
                        XPopup.Builder(requireActivity())
                            .asCustom(context?.let { BottomMarkProgressDialog(it, teacherName, detailList) })
                            .show()
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context?.getString(R.string.request_fail))
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what the _binding checks in both result callbacks rely on
        // to skip late responses.
        _binding = null
    }

    companion object {
        private const val TAG = "WorkStatisticsFragment"
    }

}
