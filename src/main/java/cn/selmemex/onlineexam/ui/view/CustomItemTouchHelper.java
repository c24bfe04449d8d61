/*
 * Builds an ItemTouchHelper whose callback is a CustomItemTouchHelperCallback wrapping the given
 * listener.
 */
package cn.selmemex.onlineexam.ui.view;

import androidx.recyclerview.widget.ItemTouchHelper;

public class CustomItemTouchHelper extends ItemTouchHelper {

    public CustomItemTouchHelper(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        super(new CustomItemTouchHelperCallback(onItemTouchCallbackListener));
    }

}
