/*
 * Lists shifts in a RecyclerView, inflating one shifts_list_item row per shift that shows its name
 * and its start and end times as HH:mm. A tapped row passes its Shift to an optional listener. The
 * adapter keeps the list it is given rather than a copy, so changes to that list appear only after
 * the caller notifies the adapter.
 */
package com.g4s.mgs.attendance.UI;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.g4s.mgs.attendance.Model.Shift;
import com.g4s.mgs.attendance.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ShiftsAdapter extends RecyclerView.Adapter<ShiftsAdapter.ViewHolder> {

    public interface OnClickListener {
        void onItemClicked(Shift shift);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView startsAt;
        TextView endsAt;


        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            startsAt= view.findViewById(R.id.startsAt);
            endsAt= view.findViewById(R.id.endsAt);

        }
    }

    /**
     * The list is public and shared with the caller; getItemCount and binding read it directly.
     */
    public ArrayList<Shift> shifts;
    public final OnClickListener clickListener;

    public ShiftsAdapter(ArrayList<Shift> dataSet, OnClickListener listener) {
        shifts = dataSet;
        clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.shifts_list_item, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A new format is created on every bind, using the device locale and a fixed pattern; for
        // example, a start at 7:05 in the evening renders as "19:05 - ".
        @SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

        viewHolder.name.setText(shifts.get(position).name);
        // The trailing " - " joins the two text fields on screen, so a row reads, for example,
        // "08:00 - 16:00".
        viewHolder.startsAt.setText(format.format(shifts.get(position).start) + " - ");
        viewHolder.endsAt.setText(format.format(shifts.get(position).end));


        viewHolder.itemView.setOnClickListener(view -> {
            // The listener may be null, in which case taps are ignored.
            if (clickListener != null)
                clickListener.onItemClicked(shifts.get(position));
        });

    }

    @Override
    public int getItemCount() {
        // shifts must not be null here.
        return shifts.size();
    }
}
