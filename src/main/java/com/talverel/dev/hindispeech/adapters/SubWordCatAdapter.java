/*
 * Shows word entries as rows with English, Hindi and bracketed pronunciation, and gives each row
 * speak, favourite and detail actions. One TextToSpeech engine, created on the first bind, serves
 * every row. The favourite button flips an entry's sfav flag between 0 and 1, writes the change
 * through SQLiteDBHelper and updates the in-memory item and icon together, so a later rebind shows
 * the same state. Tapping a row opens a detail dialog whose share action sends the three values as
 * plain text. Click handlers find their item by the holder's current adapter position, not the
 * position given at bind time.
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

import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.R;
import com.talverel.dev.hindispeech.classes.WordCategoryData;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

import java.util.ArrayList;
import java.util.Locale;

public class SubWordCatAdapter extends RecyclerView.Adapter<SubWordCatAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Held by reference; favourite taps change the sfav flag of its items in place, so the
     * caller's list sees those changes.
     */
    ArrayList<WordCategoryData> subWord_cats_list;
    /**
     * Reloaded on each bind; listeners read this field when clicked, so they always use the latest
     * instance.
     */
    Animation push_animation;

    //dbhelper declaration
    SQLiteDBHelper dbHelper;

    // Define the view holder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        // Views of a single word row
        TextView txt_englishname, txt_hindiname, txt_pronunce;
        /**
         * rl_ opens the detail dialog and rl_speak speaks the entry; favourite taps go to the
         * btn_fav image.
         */
        RelativeLayout rl_, rl_fav, rl_speak;
        ImageView btn_fav;

        public MyViewHolder(View view) {
            super(view);
            rl_ = view.findViewById(R.id.rl_);
            txt_englishname = view.findViewById(R.id.txt_englishname);
            txt_hindiname = view.findViewById(R.id.txt_hindiname);
            txt_pronunce = view.findViewById(R.id.txt_pronunce);
            btn_fav = view.findViewById(R.id.btn_fav);
            rl_fav = view.findViewById(R.id.rl_fav);
            rl_speak = view.findViewById(R.id.rl_speak);
        }
    }

    // Constructor For Data Pass
    public SubWordCatAdapter(Context context, ArrayList<WordCategoryData> list) {
        mContext = context;
        subWord_cats_list = list;
        dbHelper = new SQLiteDBHelper(mContext);
    }

    @Override
    public SubWordCatAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create View Holder
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_subword, parent, false);
        return new SubWordCatAdapter.MyViewHolder(v); // pass the view to View Holder
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // init speech once, on the first bind; every row speaks through it
        if (text_to_speech == null) text_to_speech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            // Called once the engine has started; until then the engine has no language set here.
            @Override
            public void onInit(int status) {
                // The UK English locale is set only when start-up did not report ERROR.
                if (status != TextToSpeech.ERROR) {
                    text_to_speech.setLanguage(Locale.UK);
                }
            }
        });

        // init Animation class
        push_animation = AnimationUtils.loadAnimation(mContext, R.anim.view_push);

        // set the data in items
        holder.txt_englishname.setText(subWord_cats_list.get(position).getEnglish());
        holder.txt_hindiname.setText(subWord_cats_list.get(position).getHindi());
        // The pronunciation shows in parentheses here, e.g. "abc" as "(abc)", but bare in the
        // detail dialog.
        holder.txt_pronunce.setText("(" + subWord_cats_list.get(position).getEng_pronounciation() + ")");

        // speak operation for view
        holder.rl_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // Current position is read when tapped, so a recycled or shifted holder speaks the
                // entry it now shows.
                int posi = holder.getAdapterPosition();
                String eng_name=subWord_cats_list.get(posi).getEnglish();
                String hindi_name=subWord_cats_list.get(posi).getHindi();
                String pronunce_name = subWord_cats_list.get(posi).getEng_pronounciation();

                // speak text while click on speak button.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // From Lollipop on, the four-argument speak with a null utterance id is used,
                    // and older versions use the three-argument form. QUEUE_FLUSH drops anything
                    // still being spoken, so a new tap interrupts the previous word.
                    text_to_speech.speak(eng_name+hindi_name+pronunce_name, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    text_to_speech.speak(eng_name+hindi_name+pronunce_name, TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

        // get favourite data or not
        if (subWord_cats_list.get(position).getSfav()==1){
            // Only sfav == 1 counts as a favourite. Both branches set an icon because recycled
            // holders would otherwise keep the previous row's image.
            holder.btn_fav.setImageResource(R.drawable.fav_select);
        }else {
            holder.btn_fav.setImageResource(R.drawable.fav_unselect);
        }

        //fav check or not part
        holder.btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);

                int posi=holder.getAdapterPosition();
                // The database is opened for writing on every tap, before either branch.
                dbHelper.openToWrite();
                // A value of 0 means not yet a favourite, so the entry is marked; any other value,
                // e.g. 1, takes the unmark branch.
                if (subWord_cats_list.get(posi).getSfav()==0){
                    // Every field of the entry is copied into the scratch fields below, then
                    // passed to sWordupdateFav with sfav set to 1.
                    id=subWord_cats_list.get(posi).getId();
                    cid=subWord_cats_list.get(posi).getCid();
                    english=subWord_cats_list.get(posi).getEnglish();
                    tamil=subWord_cats_list.get(posi).getTamil();
                    hindi=subWord_cats_list.get(posi).getHindi();
                    tamil_pronounce=subWord_cats_list.get(posi).getTamil_pronounciation();
                    cname=subWord_cats_list.get(posi).getcName();
                    english_pronounce=subWord_cats_list.get(posi).getEng_pronounciation();
                    tamil_cat=subWord_cats_list.get(posi).getTamil_category();
                    sfav=1;

                    dbHelper.sWordupdateFav(id,cid,english,tamil,hindi,tamil_pronounce,cname,english_pronounce,tamil_cat,sfav);
                    holder.btn_fav.setImageResource(R.drawable.fav_select);
                    // The flag is set after the database call and the icon change, so the next tap
                    // on this row takes the unmark branch.
                    subWord_cats_list.get(posi).setSfav(1);
                }else {
                    // Unmarking clears the in-memory flag first, then removes the database row by
                    // id and shows the empty icon.
                    subWord_cats_list.get(posi).setSfav(0);
                    dbHelper.sworddeleteFav(subWord_cats_list.get(posi).getId());
                    holder.btn_fav.setImageResource(R.drawable.fav_unselect);
                }
            }
        });

        // for view all details about word
        holder.rl_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detail dialog built fresh on each row tap, with the same layout as the
                // favourites list.
                int posi = holder.getAdapterPosition();

                final Dialog dialog = new Dialog(mContext, R.style.TransparentBackground);
                // Has to come before setContentView, or Android refuses the window feature
                // request.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_info_layout);

                final Button dialog_ok = dialog.findViewById(R.id.btn_ok);
                TextView txt_english = dialog.findViewById(R.id.txt_english);
                TextView txt_hindi = dialog.findViewById(R.id.txt_hindi);
                TextView txt_pronunce = dialog.findViewById(R.id.txt_pronunce);
                TextView txt_share = dialog.findViewById(R.id.txt_share);

                txt_english.setText(subWord_cats_list.get(posi).getEnglish());
                txt_hindi.setText(subWord_cats_list.get(posi).getHindi());
                txt_pronunce.setText(subWord_cats_list.get(posi).getEng_pronounciation());

                txt_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read again on share, since the list may change while the dialog is open.
                        int share_posi = holder.getAdapterPosition();

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        String eng_sting = subWord_cats_list.get(share_posi).getEnglish();
                        String hind_sting = subWord_cats_list.get(share_posi).getHindi();
                        String eng_pronounce_sting = subWord_cats_list.get(share_posi).getEng_pronounciation();

                        sendIntent.setType("text/plain");
                        // Three labelled lines, e.g. English "a", Hindi "b", pronunciation "c"
                        // gives "English : a", "Hindi : b", "Pronounce : c".
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "English : " + eng_sting + "\n" + "Hindi : " + hind_sting + "\n" + "Pronounce : " + eng_pronounce_sting);
                        // The chooser lets the user pick the receiving app each time.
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
     * Row count follows the shared list's size; favourite toggles change flags, not the count.
     */
    @Override
    public int getItemCount() {
        // pass the length of array
        return subWord_cats_list.size();
    }

    /**
     * Scratch fields overwritten on each mark-favourite tap; only the sWordupdateFav call reads
     * them.
     */
    int id;
    int cid;
    int sfav;
    String cname;
    String english;
    String hindi;
    String tamil;
    String tamil_cat;
    String tamil_pronounce;
    String english_pronounce;
    /**
     * Null until the first onBindViewHolder creates it; after that every row's speak button uses
     * this one engine.
     */
    TextToSpeech text_to_speech;
}
