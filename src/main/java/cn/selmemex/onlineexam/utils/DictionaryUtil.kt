/*
 * Maps short codes to Chinese display names: grade codes made of a school-stage letter (S, J or P)
 * plus a two-digit number, and subject enum names. Both lookups match exactly and are
 * case-sensitive. Any unlisted code yields an empty string rather than null or an error, so
 * callers can display the result directly.
 */
package cn.selmemex.onlineexam.utils

//字典翻译
object DictionaryUtil {
    /**
     * For example "J02" maps to 初二, while "j02" or "S04" fall through to the empty string.
     */
    fun getNameByGradeCode(gradeCode: String) = when (gradeCode) {
        "S01" -> "高一"
        "S02" -> "高二"
        "S03" -> "高三"

        "J01" -> "初一"
        "J02" -> "初二"
        "J03" -> "初三"

        "P01" -> "一年级"
        "P02" -> "二年级"
        "P03" -> "三年级"
        "P04" -> "四年级"
        "P05" -> "五年级"
        "P06" -> "六年级"

        else -> ""
    }

    /**
     * 由科目枚举得到对应中文名称
     * @param english 科目枚举
     * @return String 中文名称
     */
    fun getChineseByEnglish(english: String) = when (english) {
        "ENGLISH"               -> "英语"
        "MATHS"                 -> "数学"
        "PHYSICAL"              -> "物理"
        "CHEMICAL"              -> "化学"
        "BIOLOGICAL"            -> "生物"
        "POLITICAL"             -> "政治"
        "HISTORY"               -> "历史"
        "GEOGRAPHIC"            -> "地理"
        "CHINESE"               -> "语文"
        "CHINESE_COMPOSITION"   -> "语文(作文)"
        "IT"                    -> "信息技术"
        "IDEOLOGY"              -> "道德与法治"
        "SCIENCE"               -> "科学"
        "GYM"                   -> "体育"
        "ART"                   -> "美术"
        "MUSIC"                 -> "音乐"
        "JAPANESE"              -> "日语"
        "UNIVERSAL"             -> "通用技术"
        else                    -> ""
    }
}
