/*
 * Shows saved favourite sentences as a list in which each row gives English, Hindi and Hindi
 * pronunciation, with a copy button and a share button. onCreateViewHolder inflates the row and
 * MyViewHolder looks up its views once; onBindViewHolder fills the text from sentence_list and
 * attaches listeners that re-read the row when clicked. Both buttons build the same three-line
 * text from the row's fields. Copy puts it on the system clipboard, and share hands it to a
 * plain-text ACTION_SEND intent. The english, hindi and pronounce fields are scratch values that
 * hold whatever the last pressed button read.
 */
package com.talverel.dev.hindispeech.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.R;
import com.talverel.dev.hindispeech.classes.SentenceCategoryData;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

import java.util.ArrayList;

public class FavSentenceAdapter extends RecyclerView.Adapter<FavSentenceAdapter.MyViewHolder> {

    SQLiteDBHelper dbHelper;
    /**
     * Held by reference, not copied, so the adapter shows the caller's list as it is at each bind
     * and click.
     */
    ArrayList<SentenceCategoryData> sentence_list;
    Context mContext;
    /**
     * Reloaded on every bind into this one field, so every row's listeners play whichever instance
     * was loaded last.
     */
    Animation push_animation;
    String english,hindi,pronounce;
    boolean copyall=false;

    public FavSentenceAdapter(ArrayList<SentenceCategoryData> sentence_list, Context context) {
        this.sentence_list = sentence_list;
        this.mContext = context;
        this.dbHelper = dbHelper;
    }

    @NonNull
    @Override
    public FavSentenceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_items_sentence, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FavSentenceAdapter.MyViewHolder holder, int position) {
        push_animation = AnimationUtils.loadAnimation(mContext, R.anim.view_push);
        holder.txt_english.setText(sentence_list.get(position).getEnglish());
        holder.txt_hindi.setText(sentence_list.get(position).getHindi());
        holder.txt_pronunciation.setText(sentence_list.get(position).getHindiPronunciation());

        holder.rl_fav_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // The position is read at click time rather than taken from the bind, so a row
                // that has moved since it was bound still copies its own sentence.
                int pos = holder.getAdapterPosition();
                english = sentence_list.get(pos).getEnglish();
                hindi = sentence_list.get(pos).getHindi();
                pronounce = sentence_list.get(pos).getHindiPronunciation();

                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip reads, for example, "English :-Good morning" on the first line,
                // followed by the Hindi line and the pronunciation line, one field per line.
                ClipData clip = ClipData.newPlainText("lable", "English :-" + english + "\nHindi :-" + hindi + "\nPronounce :-" + pronounce);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });

        holder.rl_favshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                int pos = holder.getAdapterPosition();
                copyall = true;

                english = sentence_list.get(pos).getEnglish();
                hindi = sentence_list.get(pos).getHindi();
                pronounce = sentence_list.get(pos).getHindiPronunciation();

                // ACTION_SEND with type text/plain offers the sentence to any app that accepts
                // shared text. It is started directly, without a chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                if (copyall == true) {
                    intent.putExtra(Intent.EXTRA_TEXT, "English :-" + english + "\nHindi :-" + hindi + "\nPronounce :-" + pronounce);
                }

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from sentence_list, so an empty list shows no rows.
        return sentence_list.size();
    }

    /**
     * Caches the row's views when the holder is created, so a bind does no further lookups. No
     * listener is attached to main_rl in this class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_english, txt_hindi, txt_pronunciation;
        RelativeLayout rl_favshare, rl_fav_copy, main_rl;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_english = itemView.findViewById(R.id.txt_english);
            txt_hindi = itemView.findViewById(R.id.txt_hindi);
            txt_pronunciation = itemView.findViewById(R.id.txt_pronunciation);
            rl_favshare = itemView.findViewById(R.id.rl_favshare);
            rl_fav_copy = itemView.findViewById(R.id.rl_fav_copy);
            main_rl = itemView.findViewById(R.id.main_rl);
        }
    }
}
