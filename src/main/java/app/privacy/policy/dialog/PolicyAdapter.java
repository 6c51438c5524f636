/*
 * Adapter that shows each string of the given list as one plain TextView row, built in code with
 * no layout file. The list is held by reference, not copied, so later changes to it appear only
 * after the adapter is notified.
 */
package app.privacy.policy.dialog;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One TextView per policy line of the policy dialog.
 */
public class PolicyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<String> items;

    public PolicyAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
