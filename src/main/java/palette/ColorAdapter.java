/*
 * Renders the colors array as item views whose background is the colour itself. selectedIndex is
 * the one piece of state shared between binding and clicks.
 */
package palette;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydania.goodnightsms.R;
import com.cydania.goodnightsms.activity.ImageShareActivity;

/**
 * One square swatch per palette colour; the selected one is marked, and a tap selects it and
 * sets the capture area's background.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ColorSelectListener listener;
    public int[] colors;
    public int selectedIndex;
    public LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        // colors must be assigned before the list is shown, because its length is the item count.
        return colors.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.color_item, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(colors[position]);
        holder.itemView.findViewById(R.id.color_mark).setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
        // The click handler keeps its bind position. A tap stores it as selectedIndex, and
        // notifyDataSetChanged rebinds every item, so the old mark hides and the new one shows.
        holder.itemView.setOnClickListener(view -> {
            selectedIndex = position;
            // The listener is cast to ImageShareActivity to reach captureArea. With no listener,
            // only the mark moves.
            if (listener != null) {
                ((ImageShareActivity) listener).captureArea.setBackgroundColor(colors[position]);
            }
            notifyDataSetChanged();
        });
    }
}
