/*
 * One page of class students plus its paging counts; dataList may be null.
 */
package cn.selmemex.onlineexam.entity

data class ClassStudentsInfo(
        val dataList: List<ClassStudentBean>?,
        val pageNum: Int,
        val pageSize: Int,
        val totalCount: Int,
        val totalPage: Int
)
