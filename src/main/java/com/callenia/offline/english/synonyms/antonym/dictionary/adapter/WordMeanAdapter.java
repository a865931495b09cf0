/*
 * Backs a word list with a prefix filter. The constructor snapshots the caller's list into a
 * private copy; filter clears the caller's list and refills it from that snapshot. getCount and
 * getView therefore always show the current filtered list while the copy stays complete.
 */
package com.callenia.offline.english.synonyms.antonym.dictionary.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenia.offline.english.synonyms.antonym.dictionary.R;
import com.callenia.offline.english.synonyms.antonym.dictionary.model.WordsUtilityClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordMeanAdapter extends BaseAdapter {


    Context wordMeanContext;
    /**
     * The displayed list, shared with the caller and rewritten in place by filter.
     */
    List<WordsUtilityClass> wordMeanResultList;
    /**
     * Full set taken at construction; filter only reads it, so clearing the search restores every
     * word.
     */
    private ArrayList<WordsUtilityClass> wordMeanArraylist;
    private static LayoutInflater inflater = null;
    public static Typeface wordfontstyle;

    public WordMeanAdapter(Context context, List<WordsUtilityClass> wordMeanResultList) {
        this.wordMeanResultList = wordMeanResultList;
        this.wordMeanContext = context;
        wordMeanArraylist = new ArrayList<WordsUtilityClass>();
        wordMeanArraylist.addAll(wordMeanResultList);
        inflater = (LayoutInflater) wordMeanContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wordfontstyle = Typeface.createFromAsset(wordMeanContext.getAssets(), "fonts/UPCIL.TTF");
    }


    /**
     * Matches case-insensitively by lowercasing both sides with the default locale, keeping words
     * that start with the text; e.g. "Ab" becomes "ab" and keeps "abandon" but not "cab". An empty
     * string restores the full snapshot, and a null argument throws NullPointerException.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        wordMeanResultList.clear();
        if (charText.length() == 0) {
            wordMeanResultList.addAll(wordMeanArraylist);
        } else {
            for (WordsUtilityClass wc : wordMeanArraylist) {
                if (wc.getWord().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                    wordMeanResultList.add(wc);
                }

            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return wordMeanResultList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entry at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder {
        TextView tv;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        // A new row is inflated on every call; convertView is ignored.
        View rootView = inflater.inflate(R.layout.wordmean_row_list, null);
        holder.tv = rootView.findViewById(R.id.tv_word);
        holder.tv.setTypeface(wordfontstyle);
        WordsUtilityClass wuc = wordMeanResultList.get(position);

        holder.tv.setText(wuc.getWord());

        return rootView;
    }
}
