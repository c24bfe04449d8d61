/*
 * Gives a list's size, treating a null list as empty.
 */
package cn.selmemex.onlineexam.utils;

import java.util.List;

/**
 * List相关
 */
public class ListUtils {

    /**
     * 列表大小，null为0
     */
    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
