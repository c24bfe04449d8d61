/*
 * Shows the strings 1 to 10 as padded text rows in a vertical list and lets the user reorder them
 * by dragging. mDatas alone sets the row order. The adapter reads it when binding, and the drag
 * callback swaps its entries and then tells the adapter, so the screen and the data stay in step.
 */
package cn.selmemex.onlineexam.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selmemex.onlineexam.R;
import cn.selmemex.onlineexam.ui.view.CustomItemTouchHelper;
import cn.selmemex.onlineexam.ui.view.OnItemTouchCallbackListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drag test screen for the question-card list, the list twin of DraggerViewActivity: a long press
 * picks a row up and dropping it moves it to the new place.
 */
public class DraggerRecyclerViewActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills this field, so it is null until that call.
     */
    @BindView(R.id.rv_dragger_list)
    RecyclerView draggerList;

    /**
     * Row texts in display order, shared by the adapter and the drag callback.
     */
    private final List<String> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dragger_recycler_view);
        ButterKnife.bind(this);

        // Position 0 holds "1" and position 9 holds "10".
        for (int i = 1; i <= 10; i++) {
            mDatas.add(String.valueOf(i));
        }
        // Declared final so the anonymous drag callback below can call notifyItemMoved on it.
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                // Converts 12 dp to pixels. At density 2.0 this gives 24 px, and the cast drops
                // any fraction.
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(mDatas.get(position));
            }

            @Override
            public int getItemCount() {
                return mDatas.size();
            }
        };
        draggerList.setLayoutManager(new LinearLayoutManager(this));
        draggerList.setAdapter(adapter);

        new CustomItemTouchHelper(new OnItemTouchCallbackListener() {
            // Swipes are ignored: the data and the adapter stay unchanged.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Dragging the row at position 2 onto position 3 swaps "3" and "4" in mDatas and
                // moves the row on screen. Returning true accepts the move.
                int from = source.getAdapterPosition();
                int to = target.getAdapterPosition();
                Collections.swap(mDatas, from, to);
                adapter.notifyItemMoved(from, to);
                return true;
            }
        }).attachToRecyclerView(draggerList);
    }
}
