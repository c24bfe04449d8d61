/*
 * Lets the user choose one teacher for an exam paper's subject, grade and school, and returns that
 * teacher's id and name, plus the school id, as the activity result. On start, three callback
 * requests are chained: the grade dictionary, then the school's courses, then the exam paper. The
 * paper's response fixes the subject, narrows the grades to the paper's kind and loads the teacher
 * list. A side drawer holds a school spinner and grade and subject grids; its choices stay
 * tentative until its confirm button reloads the teachers, while its cancel button restores the
 * last confirmed school and subject. Text typed in the search box filters the last loaded list
 * locally, and clearing the box reloads the list from the server.
 */
package cn.selmemex.onlineexam.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.selmemex.onlineexam.R
import cn.selmemex.onlineexam.databinding.ActivityAssignTeacherBinding
import cn.selmemex.onlineexam.entity.DictionaryListbytypeBean
import cn.selmemex.onlineexam.entity.DictionaryListbytypeRet
import cn.selmemex.onlineexam.entity.ExampaperInfoBean
import cn.selmemex.onlineexam.entity.ExampaperInfoRet
import cn.selmemex.onlineexam.entity.QueryCourseBean
import cn.selmemex.onlineexam.entity.QueryCourseRet
import cn.selmemex.onlineexam.entity.Result
import cn.selmemex.onlineexam.entity.SchoolBean
import cn.selmemex.onlineexam.entity.SchoolCourseBean
import cn.selmemex.onlineexam.entity.SchoolCourseRet
import cn.selmemex.onlineexam.logic.Logic
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.AssignSubAdapter
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.AssignTeacherViewModel
import cn.selmemex.onlineexam.ui.adapter.MarkProgress.MarkTeacherAdapter
import cn.selmemex.onlineexam.utils.StatusBarUtil
import cn.selmemex.onlineexam.utils.ToastUtil

class AssignTeacherActivity : BaseActivity(),AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityAssignTeacherBinding
    val viewModel by viewModels<AssignTeacherViewModel>()
    /**
     * -100 marks that no exam paper id came with the intent; in that case initExample sends no
     * request and no teachers are loaded.
     */
    var examPaperId = -100L
    var exampaperbean: ExampaperInfoBean = ExampaperInfoBean()
    var courseCode = ""

    var courseName = ""
    var schoolId = ""
    var schoolName = ""
    var schoolList: List<SchoolBean> = mutableListOf()
    var gradeBean : MutableList<DictionaryListbytypeBean> = mutableListOf()
    var allCourseBean: List<SchoolCourseBean> = mutableListOf()
    var newCourseBean = mutableListOf<DictionaryListbytypeBean>()
    var gradeCode = "P00"
    var gradeName = "全部年级"
    /**
     * Id of the checked teacher; an empty string means none is checked.
     */
    var selectId = ""
    /**
     * The rows currently shown, which may be only the search matches; row positions from click
     * events index into this list.
     */
    var dataList: MutableList<QueryCourseBean> = mutableListOf()
    /**
     * The last full server result, kept so that searches can filter it without a new request.
     */
    var oldList = listOf<QueryCourseBean>()
    lateinit var adapter: MarkTeacherAdapter
    var gradeMap = mutableMapOf<String, String>()
    var jointExam = false
    /**
     * Grade code that the grade grid highlights when the drawer is rebuilt.
     */
    var selectGradeCode = "P00"
    lateinit var subAdapter: AssignSubAdapter
    var selectSubCode = ""
    /**
     * Subject code restored by the drawer's cancel button; it is updated whenever a subject tile
     * is tapped or the paper is loaded.
     */
    var old_selectSubCode = ""
    /**
     * School last confirmed in the drawer; the spinner writes schoolId and schoolName as soon as
     * it changes, so these hold the values that cancel puts back.
     */
    private var drawerSchoolId = ""
    private var drawerSchoolName = ""
    /**
     * Extra grade entry with code P00, put first in the grade grid; choosing it removes the grade
     * filter in filter_map and initRecyclerData.
     */
    val grade = DictionaryListbytypeBean("GRADE", "P00", "全部年级", "P", "", 90)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssignTeacherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.setStatusBarColor(this,R.color.statusBarColor)
        StatusBarUtil.StatusBarLightMode(this)
        // Sets the text size of the SearchView's inner text field, which the widget itself does
        // not expose.
        binding.searchView.findViewById<TextView>(R.id.search_src_text).textSize = 14f
        schoolName = intent.getStringExtra("schoolName").toString()
        examPaperId = intent.getLongExtra("examPaperId", -100)
        schoolId = intent.getStringExtra("schoolId").toString()
        drawerSchoolId = schoolId
        drawerSchoolName = schoolName
        // init must run before initClick, because initClick registers listeners on the lateinit
        // adapter that init creates.
        init()
        initClick()
    }

    private fun initClick() {
        binding.spinner.onItemSelectedListener = this
        binding.searchView.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
            // Both submit and text change push the query into the view model, so the observer in
            // init filters on each keystroke.
            viewModel.msgText.value= query
            return false
        }
        override fun onQueryTextChange(newText: String?): Boolean {
            viewModel.msgText.value = newText
            return false
        } })
        binding.filterTv.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
            // The drawer contents are rebuilt on each opening, so they reflect the school list and
            // grades loaded by then.
            initDrawLayout()
        }
        binding.scrollCancelBtn.setOnClickListener { 
            binding.drawerLayout.closeDrawers()
            selectSubCode = old_selectSubCode
            schoolId = drawerSchoolId
            schoolName = drawerSchoolName
        }
        binding.scrollContainBtn.setOnClickListener {
            // Choosing a grade clears selectSubCode, so confirming is refused until a subject is
            // picked again.
            if (TextUtils.isEmpty(selectSubCode)){
                ToastUtil.show(context, context?.getString(R.string.select_subject))
            }else{
                binding.drawerLayout.closeDrawers()
                drawerSchoolId = schoolId
                drawerSchoolName = schoolName
                binding.titleMsgTv.text = "${schoolName} · ${courseName}  · ${gradeName}"
                initRecyclerData()
            }
        }
        adapter.addChildClickViewIds(R.id.radio_button)
        adapter.setOnItemChildClickListener { adapter, view, position ->
        selectId = dataList[position].id
            Log.d("1", "initClick: $selectId")
            this.adapter.setSelect(selectId)
            adapter.notifyItemRangeChanged(0,dataList.size)
        }
        binding.titleBackIv.setOnClickListener { finish() }
        binding.cancelBtn.setOnClickListener { finish() ; }
        binding.containBtn.setOnClickListener {
            // With no teacher checked, the activity closes without setResult, and the caller
            // receives RESULT_CANCELED.
            if (TextUtils.isEmpty(selectId)) {
                finish() ;
            }
            else {
                val intent = Intent()
                intent.putExtra("data", selectId)
                // The name comes from oldList, the unfiltered result, since dataList may hold only
                // search matches. selectId is cleared whenever oldList is reloaded without it, so
                // data[0] exists.
                var data = oldList.filter {
                    it.id == selectId
                }
                intent.putExtra("name",data[0].name)
                intent.putExtra("schoolId",schoolId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    fun init(){
        adapter = MarkTeacherAdapter(dataList, gradeMap, selectId)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // An empty query refetches from the server; any other query keeps rows of oldList whose
        // name or phone number contains it, and it does not send a request.
        viewModel.msgText.observe(this){ result ->
            if (result.isEmpty()){
                initRecyclerData()
            }
            else{
                val temp = oldList.filter {
                    it.name.contains(result) || it.phoneNumber.contains(result)
                }
                // dataList is replaced as well, so click positions match the filtered rows.
                dataList = temp.toMutableList()
                Log.d("1", "$dataList.size $dataList.toString()")
                adapter.setList(dataList)
            }
        }
        // These three requests run one after another: grades, then courses, then the exam paper.
        getGradeList()
    }

    fun initExample() {
        if (examPaperId != -100L) {
            // This response reads allCourseBean and gradeBean, which are filled by the requests
            // that run before this one.
            Logic.get().exampaperInfo(examPaperId,false,true, object :Logic.OnExampaperInfoResult {
                override fun onResDataResult(result: ExampaperInfoRet?) {
                    if (Result.checkResult(context,result, true) && result != null){
                        exampaperbean = result.data
                        courseCode = exampaperbean.courseCode
                        // Maps the paper's course code to its subject code by finding the course
                        // whose code matches; if none matches, courseCode keeps the paper's value.
                        allCourseBean.forEach { 
                            if (it.code == courseCode) {
                                courseCode = it.subjectCode
                            }
                        }
                        val course = mutableMapOf<String, String>()
                        allCourseBean.forEach {
                            course[it.subjectCode] = it.subjectName
                        }
                        courseName = course[courseCode].toString()
                        selectSubCode = courseCode
                        old_selectSubCode = selectSubCode
                        // get grades only fit to exam
                        val grade_char = exampaperbean.gradeCode.substring(0,1)
                        gradeBean = gradeBean.filter {
                            it.classify == grade_char
                        }.toMutableList()
                        binding.titleMsgTv.text = "${schoolName} · ${courseName} · ${gradeName}"
                        schoolList = exampaperbean.schools
                        if (exampaperbean.examType.equals("UNION")){
                            // For a union exam the drawer spinner preselects the current school
                            // instead of the first one.
                            jointExam = true
                        }
                        initRecyclerData()
                    }
                }

                override fun onFailed() {
                    ToastUtil.show(context, context?.getString(R.string.request_fail))
                }

            })
        }
    }

    private fun initDrawLayout() {
        var list = mutableListOf<String>()
        schoolList.forEach {
            list.add(it.schoolName)
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list)
        binding.spinner.adapter = adapter
        // setSelection fires onItemSelected, which overwrites schoolId and schoolName; for other
        // exams this switches the school to the first entry of the list.
        if (jointExam)
            binding.spinner.setSelection(list.indexOf(schoolName))
        else
            binding.spinner.setSelection(0)

        // The same grade instance is checked each time, so opening the drawer again does not add
        // it a second time.
        if (!gradeBean.contains(grade)) {
            gradeBean.add(0, grade)
        }
        val gradeAdapter = AssignSubAdapter(this, gradeBean, selectGradeCode)
        binding.gradeRecyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.gradeRecyclerview.adapter = gradeAdapter
        gradeAdapter.setOnItemClickListener(object : AssignSubAdapter.OnItemClickListener {
            override fun onItemClick(dictCode: String, dictValue: String) {
                gradeCode = dictCode
                gradeName = dictValue
                selectGradeCode = dictCode
                // The subject list is rebuilt for the new grade, and a subject chosen earlier may
                // not exist in it, so the choice is cleared.
                selectSubCode = ""
                filter_map()
            }
        })
        //科目
        subAdapter = AssignSubAdapter(this, newCourseBean, selectSubCode)
        binding.subjectRecyclerview.layoutManager = GridLayoutManager(this, 3)
        binding.subjectRecyclerview.adapter = subAdapter
        // Runs only after subAdapter is assigned above, since filter_map writes to it.
        filter_map()
        subAdapter.setOnItemClickListener(object : AssignSubAdapter.OnItemClickListener {
            override fun onItemClick(dictCode: String, dictValue: String) {
                courseCode = dictCode
                courseName = dictValue
                selectSubCode = courseCode
                old_selectSubCode  = selectSubCode
            }
        })
    }

    fun getGradeList() {
        Logic.get().dictionaryListbytype(
            "GRADE",
            object : Logic.OnDictionaryListbytypeResult {
                override fun onResDataResult(result: DictionaryListbytypeRet?) {
                    if (result != null) {
                        // gradeMap maps each grade code to its display name for the teacher rows;
                        // on a null result or a failure the chain still goes on, with whatever
                        // grade data is already held.
                        gradeBean = result.data
                        result.data.forEach {
                            gradeMap.put(it.dictCode, it.dictValue)
                        }
                    }
                    Log.d(TAG, "getGradeList: end")
                    initCourseList()
                }

                override fun onFailed() {
                    ToastUtil.show(context, context?.getString(R.string.request_fail))
                    initCourseList()
                }

            })
    }

    fun initCourseList(){
        // The courses of the school passed in the intent are used; on failure allCourseBean stays
        // empty and the paper is still requested.
        Logic.get().school_course(schoolId, object : Logic.onSchoolCourseResult {
            override fun onResDataResult(result: SchoolCourseRet?) {
                if (Result.checkResult(context, result, true) && result != null){
                    allCourseBean = result.data
                }
                initExample()
            }

            override fun onFailed() {
                ToastUtil.show(context, context?.getString(R.string.request_fail))
                initExample()
            }

        })
    }

    private fun filter_map(){
        newCourseBean.clear()
        // Keying by subject code merges courses that share a subject across grades into one tile;
        // mutableMapOf keeps first-insertion order, and a later duplicate only replaces the name.
        var temp = mutableMapOf<String?,String?>()
        if(gradeCode =="P00"){
            allCourseBean.forEach {
                temp[it.subjectCode] = it.subjectName
            }
        }else{
            allCourseBean.filter {
                it.gradeCode == gradeCode
            }.forEach {
                temp[it.subjectCode] = it.subjectName
            }
        }
        for (i in temp){
            // Only the code and name are filled in, which is all the subject grid reads from these
            // entries.
            val temp1 = DictionaryListbytypeBean("",i.key!!,i.value!!,"","",0)
            newCourseBean.add(temp1)
        }
        // newCourseBean is the same list object given to subAdapter, so it is cleared and refilled
        // in place before the adapter is refreshed.
        subAdapter.setSelectSubCode(selectSubCode)
        subAdapter.setNewList(newCourseBean)
        subAdapter.notifyDataSetChanged()
    }

    private fun initRecyclerData() {
        // Shadows the field; the all-grades code P00 is sent as an empty string.
        val gradeCode = if (gradeCode == "P00") "" else gradeCode
        Logic.get().query_course_teacher(courseCode, gradeCode, schoolId, object : Logic.onQueryCourseResult {
            override fun onResDataResult(result: QueryCourseRet?) {
                if (Result.checkResult(context, result, true) && result != null){
                    dataList = result.data
                    oldList = result.data
                    // If a reload drops the checked teacher, the selection is cleared in the
                    // adapter too, so no row stays checked.
                    if (oldList.none { it.id == selectId }) {
                        selectId = ""
                        adapter.setSelect(selectId)
                    }
                    adapter. setHashMap(gradeMap)
                    adapter. setList(result.data)
                }
            }

            override fun onFailed() {
                ToastUtil.show(context, context?.getString(R.string.request_fail))
            }

        })
    }

    override fun onItemSelected(p0: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // Applies the school at once; the drawer's cancel and confirm buttons decide whether it is
        // kept.
        schoolName = schoolList[pos].schoolName
        schoolId = schoolList[pos].schoolId
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    companion object {
        private const val TAG = "AssignTeacherActivity start:"
    }
}
