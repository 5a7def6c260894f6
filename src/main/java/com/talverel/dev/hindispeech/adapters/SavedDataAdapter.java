package com.talverel.dev.hindispeech.adapters;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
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

import com.talverel.dev.hindispeech.EUGeneralClass;
import com.talverel.dev.hindispeech.R;
import com.talverel.dev.hindispeech.SavedDataActivity;
import com.talverel.dev.hindispeech.classes.SavedDataClass;
import com.talverel.dev.hindispeech.sqlite.SQLiteSavedDataQueries;

import java.util.ArrayList;

/**
 * Lists saved words with delete, copy and share actions on each row. A delete is confirmed in a
 * dialog and then rebuilds the list held in SavedDataActivity's static fields.
 */
public class SavedDataAdapter extends RecyclerView.Adapter<SavedDataAdapter.ViewHolder> {
    Context mContext;
    private ArrayList<SavedDataClass> array_data;
    Animation push_animation;

    ClipboardManager clipboard;

    SQLiteSavedDataQueries SQLite_saved_queries;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView txt_word;
        public RelativeLayout rel_main;
        public ImageView img_delete, img_copy, img_share;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);

            rel_main = itemView.findViewById(R.id.word_row_rel_main);
            txt_word = itemView.findViewById(R.id.word_row_txt_word);

            img_delete = itemView.findViewById(R.id.word_row_img_delete);
            img_copy = itemView.findViewById(R.id.word_row_img_copy);
            img_share = itemView.findViewById(R.id.word_row_img_share);
        }
    }

    // Pass in the saved words list into the constructor
    public SavedDataAdapter(Context context, ArrayList<SavedDataClass> saved_words) {
        mContext = context;
        array_data = saved_words;

        // init Animation class
        push_animation = AnimationUtils.loadAnimation(mContext, R.anim.view_push);

        // The system service is android.content.ClipboardManager, which extends the android.text
        // type of the field, so the cast fits the field.
        clipboard = (android.content.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        SQLite_saved_queries = new SQLiteSavedDataQueries(mContext);
        // The database is opened for writing once per adapter, because every delete confirmed from
        // this adapter calls deleteByWord on this same instance.
        SQLite_saved_queries.openToWrite();

    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public SavedDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.my_word_row, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(SavedDataAdapter.ViewHolder holder, int position) {
        // Get the data model based on position
        String word = array_data.get(position).saved_word;
        // The word is trimmed before display. Copy and share read this trimmed text back from the
        // TextView, and delete trims again, so all three act on the same string.
        word = word.trim();

        // Set item views based on your views and data model
        holder.txt_word.setText(word);

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                // The position is read when the click happens, not captured at bind time, so the
                // row's current item is used if rows have shifted since binding.
                int position = holder.getAdapterPosition();
                String word = array_data.get(position).saved_word.trim();
                ConformDeleteDialog(word);
            }
        });

        holder.img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                String word = holder.txt_word.getText().toString();
                // The text was trimmed on bind, so a word made only of whitespace lands here as
                // empty and is reported as having nothing to copy.
                if (word.equals(""))
                    EUGeneralClass.ShowWarningToast(mContext, "No text for copy!");
                else {
                    clipboard.setText(holder.txt_word.getText());
                    EUGeneralClass.ShowSuccessToast(mContext, "Text copied!");
                }
            }
        });

        holder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(push_animation);
                String word = holder.txt_word.getText().toString();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, word);
                sendIntent.setType("text/plain");
                // No chooser wraps this ACTION_SEND intent, unlike the share in the word dialogs,
                // so the system resolves the target directly.
                mContext.startActivity(sendIntent);
            }
        });
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        return array_data.size();
    }

    /**
     * Asks before deleting. Only the Delete button removes the word and reloads the list; Cancel
     * just closes the dialog.
     */
    private void ConformDeleteDialog(final String word) {

        final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);

        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog_rate layout is reused here. The header, message and button texts are all set
        // below, so none of the layout's own texts show.
        conform_dialog.setContentView(R.layout.dialog_rate);

        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView dialog_header = conform_dialog.findViewById(R.id.dialog_conform_txt_header);
        TextView dialog_message = conform_dialog.findViewById(R.id.dialog_conform_txt_message);

        dialog_header.setText("Delete");
        dialog_message.setText("Are you sure you want to remove this data?");
        btn_yes.setText("Delete");
        btn_no.setText("Cancel");

        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                try {
                    // Deletion is keyed by the word text, not by the row position or an id.
                    SQLite_saved_queries.deleteByWord(word);

                    // Reload the saved words and refresh the list in the activity
                    SavedDataActivity.array_saved_words.clear();
                    // clear() empties the list the static field pointed to. The field is then
                    // replaced by a fresh list read back from the database.
                    SavedDataActivity.array_saved_words = (ArrayList<SavedDataClass>) SQLite_saved_queries.getWordsList();
                    if (SavedDataActivity.array_saved_words.size() > 0) {
                        SavedDataActivity.lbl_no_data.setVisibility(View.GONE);
                        // A new adapter over the reloaded list is attached, rather than notifying
                        // this one of the removal.
                        SavedDataActivity.data_recycler_adapter = new SavedDataAdapter(mContext, SavedDataActivity.array_saved_words);
                        SavedDataActivity.data_recycler_view.setAdapter(SavedDataActivity.data_recycler_adapter);
                    } else {
                        // When nothing is left, the no-data label shows and the attached adapter,
                        // whose list was just cleared, drops its rows.
                        SavedDataActivity.lbl_no_data.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                // The dialog closes in every case. Only ActivityNotFoundException is caught here,
                // so any other exception thrown by the delete or reload propagates.
                conform_dialog.dismiss();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                conform_dialog.dismiss();
            }
        });

        conform_dialog.show();
    }
}
