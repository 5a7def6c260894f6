/*
 * Shows a list of WordCategoryData entries as rows with the English word, the Hindi word and the
 * pronunciation in brackets, and opens a detail dialog when a row is tapped. The dialog repeats
 * the three values and has a share action that sends them as plain text through a chooser. Each
 * click handler looks up its item by the holder's current adapter position, so it follows the row
 * even after the list has shifted since binding.
 */
package com.talverel.dev.hindispeech.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.R;
import com.talverel.dev.hindispeech.classes.WordCategoryData;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

import java.util.ArrayList;

public class SubFavWordCatAdapter extends RecyclerView.Adapter<SubFavWordCatAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Held by reference, not copied, so getItemCount and every click read whatever the caller's
     * list holds at that moment.
     */
    ArrayList<WordCategoryData> subWord_cats_list;

    // Define the view holder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        // Views of a single favourite word row
        TextView txt_englishname, txt_hindiname,txt_pronunce;
        /**
         * Whole-row touch target; tapping it opens the detail dialog.
         */
        RelativeLayout rl_;

        public MyViewHolder(View view) {
            super(view);
            rl_ = view.findViewById(R.id.rl_);
            txt_englishname = view.findViewById(R.id.txt_englishname);
            txt_hindiname = view.findViewById(R.id.txt_hindiname);
            txt_pronunce = view.findViewById(R.id.txt_pronunce);
        }
    }

    // Constructor For Data Pass
    public SubFavWordCatAdapter(Context context, ArrayList<WordCategoryData> list) {
        mContext = context;
        subWord_cats_list = list;
        dbHelper = new SQLiteDBHelper(mContext);
    }

    @Override
    public SubFavWordCatAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create View Holder
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_items_subword, parent, false);
        // Inflated against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches row views itself.
        return new SubFavWordCatAdapter.MyViewHolder(v); // pass the view to View Holder
    }

    //dbhelper declaration
    SQLiteDBHelper dbHelper;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // set the data in items

        holder.txt_englishname.setText(subWord_cats_list.get(position).getEnglish());
        holder.txt_hindiname.setText(subWord_cats_list.get(position).getHindi());
        // The row wraps the pronunciation in parentheses, e.g. "abc" shows as "(abc)"; the dialog
        // below shows it bare.
        holder.txt_pronunce.setText("("+subWord_cats_list.get(position).getEng_pronounciation()+")");

        holder.rl_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time instead of using the bound position parameter, which can be
                // out of date once items move.
                int posi = holder.getAdapterPosition();

                // A fresh dialog is built on every tap, so nothing is carried over from an earlier
                // one.
                final Dialog dialog = new Dialog(mContext, R.style.TransparentBackground);

                // Must run before setContentView; Android rejects window feature requests once
                // content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_info_layout);

                final Button dialog_ok=dialog.findViewById(R.id.btn_ok);
                TextView txt_english=dialog.findViewById(R.id.txt_english);
                TextView txt_hindi=dialog.findViewById(R.id.txt_hindi);
                TextView txt_pronunce=dialog.findViewById(R.id.txt_pronunce);
                TextView txt_share=dialog.findViewById(R.id.txt_share);

                txt_english.setText(subWord_cats_list.get(posi).getEnglish());
                txt_hindi.setText(subWord_cats_list.get(posi).getHindi());
                txt_pronunce.setText(subWord_cats_list.get(posi).getEng_pronounciation());

                txt_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looked up again when share is tapped, since the dialog can stay open
                        // while the list changes.
                        int share_posi = holder.getAdapterPosition();

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        String eng_sting=subWord_cats_list.get(share_posi).getEnglish();
                        String hind_sting=subWord_cats_list.get(share_posi).getHindi();
                        String eng_pronounce_sting=subWord_cats_list .get(share_posi).getEng_pronounciation();
                        sendIntent.setType("text/plain");
                        // Three labelled lines, e.g. English "a", Hindi "b", pronunciation "c"
                        // gives "English : a", "Hindi : b", "Pronounce : c".
                        sendIntent.putExtra(Intent.EXTRA_TEXT,"English : "+eng_sting+"\n"+"Hindi : "+hind_sting+"\n"+"Pronounce : "+eng_pronounce_sting);
                        // Wrapping in a chooser asks the user to pick the receiving app on every
                        // share.
                        mContext.startActivity(Intent.createChooser(sendIntent, "share"));
                    }
                });

                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    /**
     * One row per list entry; an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        // pass the length of array
        return subWord_cats_list.size();
    }

}
