/*
 * Stand-in for MaterialSearchBar's suggestions adapter (com.mancj:MaterialSearchBar, not served here):
 * the list of suggestion texts under the bar, and the click listener the app gives it.
 */
package com.mancj.materialsearchbar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.Holder> {

    public interface SuggestionsClickListener {
        void onItemClick(int position, View v);

        void onItemDelete(int position, View v);
    }

    private final List<Object> suggestions = new ArrayList<>();
    private SuggestionsClickListener listener;

    public void setSuggestions(List<?> items) {
        suggestions.clear();
        if (items != null) {
            suggestions.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<Object> getSuggestions() {
        return suggestions;
    }

    public void setListener(SuggestionsClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(suggestions.get(position)));
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
