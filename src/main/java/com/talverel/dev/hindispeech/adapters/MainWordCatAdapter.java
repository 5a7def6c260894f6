/*
 * Shows the main word categories as a list of names and opens SubWordCatActivity for a category
 * when its row is tapped. Each row binds only the name from getcName. The click handler reads the
 * row at click time and passes that same name in the "sub_cat" extra, so the next screen receives
 * the display name rather than an id.
 */
package com.talverel.dev.hindispeech.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.R;
import com.talverel.dev.hindispeech.classes.MainWordCategoryData;
import com.talverel.dev.hindispeech.learning.SubWordCatActivity;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

import java.util.ArrayList;

public class MainWordCatAdapter extends RecyclerView.Adapter<MainWordCatAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<MainWordCategoryData> mainWord_cats_list;
    SQLiteDBHelper dbHelper;
    Animation push_animation;

    public MainWordCatAdapter(Context mContext, ArrayList<MainWordCategoryData> mainWord_cats_list) {
        this.mContext = mContext;
        this.mainWord_cats_list = mainWord_cats_list;
        dbHelper = new SQLiteDBHelper(mContext);
    }

    @NonNull
    @Override
    public MainWordCatAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_word, parent, false);
        return new MainWordCatAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainWordCatAdapter.MyViewHolder holder, int position) {
        // Loaded again on each bind into one field, so all rows share the most recently loaded
        // animation.
        push_animation = AnimationUtils.loadAnimation(mContext, R.anim.view_push);
        holder.txt_name.setText(mainWord_cats_list.get(position).getcName());

        // The listener sits on the row container rl_, so a tap anywhere on the row navigates.
        holder.rl_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // The position is read at click time, so a row that has moved since binding opens
                // its own category.
                int pos = holder.getAdapterPosition();
                String write_catname = mainWord_cats_list.get(pos).getcName();

                Intent intent = new Intent(mContext, SubWordCatActivity.class);
                // The name travels as a plain string extra under "sub_cat"; nothing else about the
                // category is passed.
                intent.putExtra("sub_cat", write_catname);
                // The activity is started from the adapter's stored Context rather than from the
                // clicked view.
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows mainWord_cats_list, so an empty list shows nothing.
        return mainWord_cats_list.size();
    }

    /**
     * Holds the clickable row container and the name view, both looked up once when the holder is
     * made.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_;
        TextView txt_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rl_ = itemView.findViewById(R.id.rl_);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }
}
