/*
 * Lists Hindi vowels with their English labels and speaks a row's Hindi text when its speak button
 * is tapped. onBindViewHolder fills the two text views, makes sure the shared TextToSpeech engine
 * exists, and wires the button. The button reads its row from vowels_list at click time. The
 * engine's language is set to Hindi inside its init callback, and only when initialisation reports
 * anything other than ERROR.
 */
package com.talverel.dev.hindispeech.adapters;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talverel.dev.hindispeech.R;
import com.talverel.dev.hindispeech.classes.VowelsCategoryData;
import com.talverel.dev.hindispeech.sqlite.SQLiteDBHelper;

import java.util.ArrayList;
import java.util.Locale;

public class HindiVowelsAdapter extends RecyclerView.Adapter<HindiVowelsAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<VowelsCategoryData> vowels_list;
    SQLiteDBHelper dbHelper;
    Animation push_animation;
    String hindi,tamil;
    TextToSpeech text_to_speech;

    public HindiVowelsAdapter(Context context, ArrayList<VowelsCategoryData> vowels_list) {
        this.mContext = context;
        this.vowels_list = vowels_list;
        dbHelper=new SQLiteDBHelper(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.hindi_items_vowels,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Reloaded on each bind into one field, so every row's button plays the instance loaded
        // last.
        push_animation = AnimationUtils.loadAnimation(mContext, R.anim.view_push);
        holder.txt_english.setText(vowels_list.get(position).getEnglish());
        holder.txt_hindi.setText(vowels_list.get(position).getHindi());

        // One engine is created on the first bind and kept in text_to_speech. Every row's speak
        // button uses it.
        if (text_to_speech == null) text_to_speech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    // new Locale("hi") selects Hindi by its ISO 639 language code, with no country
                    // part.
                    text_to_speech.setLanguage(new Locale("hi"));
                }
            }
        });

        holder.btn_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(push_animation);
                // The position is taken when the button is pressed, so a row that has moved since
                // it was bound still speaks its own vowel.
                int pos = holder.getAdapterPosition();
                // Only the Hindi text is spoken; the English label is shown but never passed to
                // the engine.
                hindi=vowels_list.get(pos).getHindi();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // QUEUE_FLUSH cuts off the previous vowel, so quick taps each start
                    // immediately rather than queueing behind one another.
                    text_to_speech.speak(hindi, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    text_to_speech.speak(hindi, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return vowels_list.size();
    }

    /**
     * The row's views are looked up once here and reused on every later bind of this holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_english, txt_hindi;
        ImageView btn_speak;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_english=itemView.findViewById(R.id.txt_english);
            txt_hindi=itemView.findViewById(R.id.txt_hindi);
            btn_speak=itemView.findViewById(R.id.btn_speak);
        }
    }
}
