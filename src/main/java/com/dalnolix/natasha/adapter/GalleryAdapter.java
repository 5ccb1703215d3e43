/*
 * Shows a horizontal strip of day cells, each with day and month text, and highlights one of them.
 * Until the user taps, every bind recomputes the highlight from the bound cell's current-day
 * value; a tap sets isClick, moves the highlight, redraws every cell and reports the tapped date.
 * setList swaps the data and returns to the data-driven highlight.
 */
package com.dalnolix.natasha.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Cell;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private List<Cell> mDatas;
    /**
     * Index of the highlighted cell; it is compared with each bound position.
     */
    private int selectedPos;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * While false, binding overwrites selectedPos from the data; a tap sets it true and only
     * setList clears it.
     */
    private boolean isClick;

    public GalleryAdapter(Context context, List<Cell> datas) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = datas;
    }

    public void setList(List<Cell> datas) {
        this.mDatas = datas;
        // The list is only replaced here; rows update on the next bind or notify.
        this.isClick = false;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cell, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * The click listener captures the position passed to this bind, which is why the RecyclerView
     * lint check is suppressed.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        if (!isClick) {
            // The current-day string is parsed and made zero-based, so "5" highlights position 4
            // whichever cell is bound; a non-numeric value throws NumberFormatException.
            selectedPos = Integer.valueOf(mDatas.get(position).getmCurrDay()) - 1;
        }

        viewHolder.tv1.setText(mDatas.get(position).getDay());
        viewHolder.tv2.setText(mDatas.get(position).getMonth());
        viewHolder.linearLayout.setSelected(selectedPos == position);
        // A listener registered after a row was bound reaches that row only after it is rebound.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isClick = true;
                    // The selection is stored first so that notifyDataSetChanged rebinds every
                    // cell against the new index, clearing the old highlight.
                    clearSelection(position);
                    notifyDataSetChanged();
                    // Month and day are joined with no separator, so month "03" and day "15" give
                    // "0315".
                    String selectDate = mDatas.get(position).getMonth() + mDatas.get(position).getDay();
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position,
                            selectDate);
                }
            });

        }
    }

    public void clearSelection(int daydata) {
        selectedPos = daydata;
    }

    public void setOnItemClickLitener(
            OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int index, String selectdata);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv1, tv2;

        LinearLayout linearLayout;

        public ViewHolder(View view) {
            super(view);
            tv1 = (TextView) view.findViewById(R.id.textView1);
            tv2 = (TextView) view.findViewById(R.id.textView2);
            linearLayout = (LinearLayout) view.findViewById(R.id.ll);
        }
    }
}
