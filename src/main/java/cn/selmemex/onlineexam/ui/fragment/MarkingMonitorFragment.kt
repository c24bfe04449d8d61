/*
 * Shows marking progress for one exam paper in a single RecyclerView, either as a per-question
 * summary or, once a question is picked, as a per-row list for that question. init reads the paper
 * id and distribution mode from the activity-scoped view model and the user type code from MMKV,
 * then requests the question ids for the picker and the summary list. Picking an entry in the
 * bottom dialog stores its question id and reloads one of the two lists; the -100 entry prepended
 * to the ids stands for the summary. Rows open SampleActivity or AssignActivity, and a RESULT_OK
 * return from AssignActivity reloads the per-question list.
 */
package cn.selmemex.onlineexam.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.activity.AssignActivity
import cn.selmemex.onlineexam.activity.SampleActivity
import cn.selmemex.onlineexam.databinding.FragmentMarkingMonitorFtagmentBinding
import cn.selmemex.onlineexam.entity.MarkQuesIdRet
import cn.selmemex.onlineexam.entity.MarkQuesIdsBean
import cn.selmemex.onlineexam.entity.QuestionReviewBean
import cn.selmemex.onlineexam.entity.QuestionReviewRet
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.entity.TotalReviewBean
import cn.selmemex.onlineexam.entity.TotalReviewRet
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.MarkMonitorAdapter
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.MarkProgressViewModel
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.SingleMonitorAdapter
import cn.selmemex.onlineexam.ui.dialog.BottomTopicSelectDialog
import cn.selmemex.onlineexam.utils.ToastUtil

import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV

class MarkingMonitorFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws while this is null, so
     * response callbacks check _binding before touching views.
     */
    var _binding: FragmentMarkingMonitorFtagmentBinding? = null
    private val binding get() = _binding!!
    val viewmodel: MarkProgressViewModel by activityViewModels()
    /**
     * -100 until a selected item is read in init; any request sent before that carries this id.
     */
    var examPaperId: Long = -100L
    /**
     * Replaced by each ids response and then given a -100 entry at index 0; the picker dialog gets
     * this list on every click.
     */
    private var markDataList = mutableListOf<MarkQuesIdsBean>()
    private var titleDataList= mutableListOf<TotalReviewBean>()
    /**
     * -100 selects the summary list; any other value is the question whose list is shown and whose
     * id goes to the launched activities.
     */
    private var questionId : Int = -100
    private var singleDataList = mutableListOf<QuestionReviewBean>()
    /**
     * Filled by the view model observer and handed to SingleMonitorAdapter each time that adapter
     * is built.
     */
    private var distributeWay = ""
    private var usertypeCode = ""
    /**
     * Both adapters are created anew on every response, and whichever was built last is the one
     * attached to the recyclerview.
     */
    private lateinit var adapter: MarkMonitorAdapter
    private lateinit var singleAdapter: SingleMonitorAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMarkingMonitorFtagmentBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, late network callbacks find _binding null and skip their view updates.
        _binding = null
    }

    private fun init(){

        // These observers are bound to the view lifecycle, so they end with this fragment's
        // view.
        viewmodel.selectedItem.observe(viewLifecycleOwner) {
            examPaperId = it.exampaperId
        }

        viewmodel.getDistributeWay.observe(viewLifecycleOwner) {
            distributeWay = it
        }
        // The view lifecycle is not started yet, so the observer above has not run; the requests
        // below need the paper id now.
        viewmodel.selectedItem.value?.let { examPaperId = it.exampaperId }

        val mmkv = MMKV.defaultMMKV()
        // decodeString can return null, and toString on a null String yields the text "null", so
        // this field is never null.
        usertypeCode = mmkv.decodeString("usertypeCode").toString()

        // The picker reads markDataList when it is clicked, so a click before the ids response
        // shows the initial empty list.
        initQuestionIds()
        initAllList()
        initClick()

    }

    private fun initQuestionIds() {
        Logic.get().questionIds(examPaperId.toString(), object:Logic.OnquestionsIdResult{
            override fun onResDataResult(result: MarkQuesIdRet?) {
                // Data is used only when checkResult accepts the response and the response is
                // non-null.
                if (Result.checkResult(context, result, true) && result != null){
                    //将查询到的数据添加到显示列表中
                    markDataList = result.data
                    val data = MarkQuesIdsBean(-100,-100,"全部","全部",-100)
                    // For a response holding questions A and B the list becomes [-100 entry, A,
                    // B], so the picker's first row leads back to the summary list.
                    markDataList.add(0, data) //每次插入到第一条数据的前面

                    Log.d(TAG, markDataList.toString())


                }
            }

            // On failure only a toast is shown, and markDataList keeps its previous contents.
            override fun onFailed() {
                ToastUtil.show(context, context?.getString(R.string.request_fail))
            }

        })
    }

    private fun initAllList() {
        Logic.get().totalReview(examPaperId.toString(), object:Logic.OnTotalReviewResult{
            override fun onResDataResult(result: TotalReviewRet?) {
                if (Result.checkResult(context, result, true) && result != null){

                    // The list is replaced rather than merged, and a new adapter is then built
                    // from it.
                    titleDataList = result.data

                    initRecyclerView()
                }
            }

            override fun onFailed() {
                ToastUtil.show(context, context?.getString(R.string.request_fail))
            }

        })
    }

    /**
     * 题号选择
     */
    private fun initClick() {

        binding.schoolNameTv.setOnClickListener {

                // The dialog receives the current questionId, markDataList as it stands now, and
                // onItemClickListener to report the choice.
                XPopup.Builder(requireContext())
                    .asCustom(BottomTopicSelectDialog(requireContext(), questionId, markDataList, onItemClickListener)).show()


        }
    }

    //题号选择器
    var onItemClickListener: BottomTopicSelectDialog.OnItemClickListener = object : BottomTopicSelectDialog.OnItemClickListener{
        override fun onClickListener(questionId: Int, seqName: String) {
            // The field is set before the request because initSingleList and the intents built
            // later read it.
            this@MarkingMonitorFragment.questionId = questionId
            binding.schoolNameTv.text = seqName

            // -100 is the id of the entry prepended in initQuestionIds.
            if (questionId == -100){
                initAllList()
            }else {
                initSingleList()
            }

        }

    }

    private fun initSingleList() {
        Logic.get().questionReview(examPaperId,questionId, object:Logic.OnQuestionReviewResult{
            override fun onResDataResult(result: QuestionReviewRet?) {
                if (Result.checkResult(context, result, true) && result != null){
                    singleDataList = result.data

                    initSingleRecyclerView()

                }
            }

            override fun onFailed() {
                ToastUtil.show(context, context?.getString(R.string.request_fail))
            }

        })
    }


    private fun initSingleRecyclerView() {
        // The response can arrive after the view is destroyed; returning here avoids dereferencing
        // a null binding.
        _binding ?: return

        // distributeWay and usertypeCode are read at this moment; if the observer has not
        // delivered yet, the empty default is passed.
        singleAdapter = SingleMonitorAdapter(singleDataList, distributeWay, usertypeCode)
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = singleAdapter

        // Only clicks on these two child views reach the listener below.
        singleAdapter.addChildClickViewIds(R.id.sampling_btn,R.id.assign_btn)
        singleAdapter.setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    //抽检按钮跳转到抽检界面
                    R.id.sampling_btn -> {
                        // Sampling opens only when the row has both a nonzero mission count and a
                        // nonzero marked count; otherwise the click does nothing.
                        if (singleDataList[position].missionCount!=0 && singleDataList[position].markedCount!=0) {
                            val context = requireContext()
                            val intent = Intent(context, SampleActivity::class.java)
                            intent.putExtra("examPaperId",examPaperId)
                            intent.putExtra("questionId",questionId)
                            // This passes the picker label, which holds the seqName of the chosen
                            // entry.
                            intent.putExtra("schoolName",binding.schoolNameTv.text)
                            context.startActivity(intent)
                        }
                    }

                    //分配按钮跳转到分配界面
                    //requestDataLauncher是在AssignActivity关闭后用来刷新数据的
                    R.id.assign_btn ->{
                        //当tag=0的时候代表分配按钮不可用
                        if (view.tag != 0) {
                            // The launcher is used instead of startActivity so that a RESULT_OK
                            // return reloads this question's list.
                            val intent = Intent(activity, AssignActivity::class.java)
                            intent.putExtra("questionId", questionId)
                            intent.putExtra("userId", singleDataList[position].userId)
                            intent.putExtra("teacherName", singleDataList[position].userName)
                            intent.putExtra("examPaperId",examPaperId)
                            intent.putExtra("schoolName", singleDataList[position].schoolName)
                            requestDataLauncher.launch(intent)
                        }
                    }

                }

        }
    }

    /** 传递数据到AssignActivity **/
    private val requestDataLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // This is registered as a property initializer at construction, as the Activity Result
            // API requires registration before the fragment starts; any result other than
            // RESULT_OK leaves the list unchanged.
            initSingleList()
        }
    }

    private fun initRecyclerView() {
        // The same guard as in initSingleRecyclerView applies to a summary response that arrives
        // after the view is gone.
        _binding ?: return

        adapter = MarkMonitorAdapter(titleDataList, usertypeCode)
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter

        adapter.addChildClickViewIds(R.id.assign_btn)
        adapter.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.assign_btn ->{
                        // In the summary list this button opens SampleActivity for the row's
                        // question, not AssignActivity, and toInt stores the id as an Int extra,
                        // like the Int questionId sent from the per-question list.
                        if (view.tag != 0) {
                            val context = requireContext()
                            val intent = Intent(context, SampleActivity::class.java)
                            intent.putExtra("examPaperId",examPaperId)
                            intent.putExtra("questionId",titleDataList[position].questionId.toInt())
                            intent.putExtra("schoolName",titleDataList[position].seqName)
                            context.startActivity(intent)
                        }
                    }
                }

        }
    }

    companion object{
        /**
         * Used as the log tag for the question id dump in initQuestionIds.
         */
        const val TAG = "MarkingMonitorFtagment"

    }


}
