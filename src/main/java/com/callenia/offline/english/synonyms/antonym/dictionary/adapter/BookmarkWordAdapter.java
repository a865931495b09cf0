/*
 * Lists bookmarked words, one inflated row per entry in the list supplied by the caller, each row
 * with a remove icon. Tapping that icon clears the bookmark flag in the database through
 * removeData, drops the entry from the same list and asks the list view to redraw.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenia.offline.english.synonyms.antonym.dictionary.R;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DBManager;
import com.callenia.offline.english.synonyms.antonym.dictionary.db.DatabaseHelper;
import com.callenia.offline.english.synonyms.antonym.dictionary.model.WordsUtilityClass;

import java.util.List;

public class BookmarkWordAdapter extends BaseAdapter {


    Context bookmarkContext;
    /**
     * Same list object the caller passed in, so removals here also change the caller's list.
     */
    List<WordsUtilityClass> bookmarkResultList;
    private static LayoutInflater inflater = null;
    public static Typeface wordfontstyle;
    private DatabaseHelper myDatabase;

    public BookmarkWordAdapter(Context context, List<WordsUtilityClass> bookmarkResultList) {
        this.bookmarkResultList = bookmarkResultList;
        this.bookmarkContext = context;
        inflater = (LayoutInflater) bookmarkContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wordfontstyle = Typeface.createFromAsset(bookmarkContext.getAssets(), "fonts/UPCIL.TTF");
    }

    @Override
    public int getCount() {
        return bookmarkResultList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the WordsUtilityClass stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public  class Holder {
        TextView tv;
        ImageView unbookmark;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder = new Holder();
        // Each call inflates a new row; convertView is not reused and the Holder is only a local
        // grouping of the two views.
        final View rootView = inflater.inflate(R.layout.bookmark_row_list, null);
        holder.tv = rootView.findViewById(R.id.tv_word);
        holder.tv.setTypeface(wordfontstyle);
        holder.unbookmark=rootView.findViewById(R.id.unbookmark);
        WordsUtilityClass wuc=bookmarkResultList.get(position);


        holder.tv.setText(wuc.getWord());
        holder.unbookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read before remove, because removing shifts later entries down one
                // position; notifyDataSetChanged then rebuilds every row with its new position.
                // E.g. removing position 1 of three words makes the old position 2 the new
                // position 1.
                removeData(bookmarkResultList.get(position).getId());
                bookmarkResultList.remove(position);

                notifyDataSetChanged();

            }
        });


        return rootView;
    }
    /**
     * Writes 0 to the bookmark column for this row id, first reopening the shared handle so the
     * update uses a freshly opened database.
     */
    private void removeData(long posId) {
        myDatabase = DBManager.getDBManagerInstance().getDBHelperInstanceNow();
        myDatabase.openDataBase();
        myDatabase.updateBookMark(posId, 0);
        Log.d("data removed", "data Removed");
    }


}
