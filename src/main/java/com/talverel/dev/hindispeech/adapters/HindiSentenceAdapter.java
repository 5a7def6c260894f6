/*
 * Lists Hindi sentences with their English text and Hindi pronunciation. From each row the user
 * can hear the sentence, toggle it as a favourite, or open a detail dialog with a share action.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, and every click handler
 * re-reads its row from sentence_list at click time. One TextToSpeech engine, created on the first
 * bind, serves every speak button. Favourite toggles write through the SQLiteDBHelper built in the
 * constructor and also update the in-memory item, so the icon stays correct when the row is
 * rebound.
 */
package com.talverel.dev.hindispeech.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.R;
import com.talverel.dev.hindispeech.classes.SentenceCategoryData;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

import java.util.ArrayList;
import java.util.Locale;

public class HindiSentenceAdapter extends RecyclerView.Adapter<HindiSentenceAdapter.MyViewHolder> {

    SQLiteDBHelper dbHelper;
    ArrayList<SentenceCategoryData> sentence_list;
    Context mContext;
    Animation push_animation;
    TextToSpeech text_to_speech;
    /**
     * Scratch values filled just before supdateFav; they keep the fields of the last row marked as
     * a favourite.
     */
    String tamil, hindi, English, HindiPronunciation, TamilPronunciation;
    /**
     * sfav is always 1 when it is passed on, and scat_wise_id carries the item's id into the
     * database call.
     */
    int sfav, scat_wise_id;


    public HindiSentenceAdapter(Context context, ArrayList<SentenceCategoryData> sentence_list) {
        this.mContext = context;
        this.sentence_list = sentence_list;
        // One helper serves the whole adapter. It is opened for writing on each favourite tap, not
        // here.
        dbHelper=new SQLiteDBHelper(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.hindi_items_sentence,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        push_animation = AnimationUtils.loadAnimation(mContext, R.anim.view_push);

        holder.txt_english.setText(sentence_list.get(position).getEnglish());
        holder.txt_hindi.setText(sentence_list.get(position).getHindi());
        holder.txt_pronunciation.setText(sentence_list.get(position).getHindiPronunciation());

        // The icon is set on both branches because holders are reused; without the else, a
        // recycled row that once showed a favourite would keep the selected icon.
        if (sentence_list.get(position).getFav() == 1) {
            holder.btn_fav.setImageResource(R.drawable.fav_select);
        } else {
            holder.btn_fav.setImageResource(R.drawable.fav_unselect);
        }

        // The language only takes effect once the engine has initialised, so it is set inside
        // onInit rather than right after construction. One engine, made on the first bind, serves
        // every row.
        if (text_to_speech == null) text_to_speech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    text_to_speech.setLanguage(Locale.UK);
                }
            }
        });

        holder.rl_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // Reading the position at click time keeps the spoken text tied to the row's
                // current place in the list.
                int pos = holder.getAdapterPosition();
                String english = sentence_list.get(pos).getEnglish();
                String hindi = sentence_list.get(pos).getHindi();

                // Lollipop and later use the four-argument speak that takes an utterance id; older
                // releases only have the three-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // QUEUE_FLUSH drops anything still being spoken from an earlier tap, so the
                    // new sentence starts at once.
                    text_to_speech.speak(english + hindi, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    text_to_speech.speak(english + hindi, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        holder.rl_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                int pos = holder.getAdapterPosition();
                // openToWrite runs before either branch, so both supdateFav and sdeleteFav are
                // called after it.
                dbHelper.openToWrite();

                // A fav value of 0 means the row is not a favourite yet. Its fields are written
                // with sfav 1 under the item's id, and then the icon and the in-memory flag are
                // updated. Any other value takes the else path, which clears the flag and deletes
                // the record by the same id.
                if (sentence_list.get(pos).getFav() == 0) {
                    tamil = sentence_list.get(pos).getTamil();
                    hindi = sentence_list.get(pos).getHindi();
                    English = sentence_list.get(pos).getEnglish();
                    HindiPronunciation = sentence_list.get(pos).getHindiPronunciation();
                    TamilPronunciation = sentence_list.get(pos).getTamilPronunciation();
                    sfav = 1;
                    scat_wise_id = sentence_list.get(pos).getId();

                    dbHelper.supdateFav(tamil, hindi, English, HindiPronunciation, TamilPronunciation, sfav, scat_wise_id);
                    holder.btn_fav.setImageResource(R.drawable.fav_select);
                    // onBindViewHolder picks the icon from getFav, so without this update a row
                    // scrolled away and back would show the old icon.
                    sentence_list.get(pos).setFav(1);
                } else {
                    sentence_list.get(pos).setFav(0);
                    dbHelper.sdeleteFav(sentence_list.get(pos).getId());
                    holder.btn_fav.setImageResource(R.drawable.fav_unselect);
                }
            }
        });

        holder.main_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int pos = holder.getAdapterPosition();
                // A new dialog is built on each tap, using the TransparentBackground style and no
                // title bar. It shows the same three fields as the row.
                final Dialog dialog = new Dialog(mContext, R.style.TransparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_info_layout);
                TextView txt_title, txt_pronounce, txt_hindi, txt_english, txt_share;
                Button btn_ok;
                txt_title = dialog.findViewById(R.id.txt_title);
                txt_english = dialog.findViewById(R.id.txt_english);
                txt_hindi = dialog.findViewById(R.id.txt_hindi);
                txt_pronounce = dialog.findViewById(R.id.txt_pronunce);
                txt_share = dialog.findViewById(R.id.txt_share);
                btn_ok = dialog.findViewById(R.id.btn_ok);

                txt_title.setText(mContext.getResources().getString(R.string.lbl_header_sentences));
                txt_english.setText(sentence_list.get(pos).getEnglish());
                txt_hindi.setText(sentence_list.get(pos).getHindi());
                txt_pronounce.setText(sentence_list.get(pos).getHindiPronunciation());

                txt_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(push_animation);
                        int pos = holder.getAdapterPosition();

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        String english = sentence_list.get(pos).getEnglish();
                        String hindi = sentence_list.get(pos).getHindi();
                        String pronunciation = sentence_list.get(pos).getHindiPronunciation();
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, "English : " + english + "\nHindi : " + hindi + "\nPronounce : " + pronunciation);
                        // createChooser makes the system show its app picker on every share,
                        // titled "share", instead of reusing a default app.
                        mContext.startActivity(Intent.createChooser(intent, "share"));
                    }
                });

                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.startAnimation(push_animation);
                        // Dismissing only closes the dialog, which keeps no state beyond the row
                        // it was opened for.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return sentence_list.size();
    }

    /**
     * rl_fav is the tap target and btn_fav is the icon whose image the favourite logic swaps.
     * rl_speak and main_rl take the speak listener and the dialog listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txt_english, txt_hindi, txt_pronunciation;
        ImageView btn_fav;
        RelativeLayout rl_fav, main_rl, rl_speak;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_english = itemView.findViewById(R.id.txt_english);
            txt_hindi = itemView.findViewById(R.id.txt_hindi);
            txt_pronunciation = itemView.findViewById(R.id.txt_pronunciation);
            rl_fav = itemView.findViewById(R.id.rl_fav);
            btn_fav = itemView.findViewById(R.id.btn_fav);
            main_rl = itemView.findViewById(R.id.main_rl);
            rl_speak = itemView.findViewById(R.id.rl_speak);
        }
    }
}
