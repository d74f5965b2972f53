/*
 * Shows the onboarding pages in a ViewPager2. PagesAdapter builds each page from one layout and
 * fills it from the two parallel string arrays by position. The activity keeps the pager and
 * adapter in fields, which gives the next-button listener a route to them.
 */
package com.sdk.onboardlibrary;

import airconditioner.acremote.control.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.MultiClickListener;

/**
 * Onboarding pages in a pager; the next button pages forward and ends onboarding on the last page.
 */
public class OnBoardActivity extends AppCompatActivity {

    public ViewPager2 pager;
    public PagesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboard);
        // The pager must be looked up before the adapter is attached.
        pager = findViewById(R.id.onboard_pager);
        adapter = new PagesAdapter();
        pager.setAdapter(adapter);
        // The listener receives the activity and the value 8.
        findViewById(R.id.onboard_next).setOnClickListener(new MultiClickListener(this, 8));
    }

    public static final class PagesAdapter extends RecyclerView.Adapter<PagesAdapter.Page> {
        /**
         * TITLES and TEXTS run in parallel: index i gives page i its title and its text.
         */
        public static final int[] TITLES = {R.string.onboard_title_1, R.string.onboard_title_2, R.string.onboard_title_3};
        public static final int[] TEXTS = {R.string.onboard_text_1, R.string.onboard_text_2, R.string.onboard_text_3};

        public static final class Page extends RecyclerView.ViewHolder {
            public Page(View view) {
                super(view);
            }
        }

        @NonNull
        @Override
        public Page onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the pager attaches the page view itself.
            return new Page(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboard_page, parent, false));
        }

        /**
         * Every page gets the same image. Only the title and text change with the position.
         */
        @Override
        public void onBindViewHolder(@NonNull Page page, int position) {
            ((ImageView) page.itemView.findViewById(R.id.onboard_image)).setImageResource(R.drawable.onboard_image);
            ((TextView) page.itemView.findViewById(R.id.onboard_title)).setText(TITLES[position]);
            ((TextView) page.itemView.findViewById(R.id.onboard_text)).setText(TEXTS[position]);
        }

        @Override
        public int getItemCount() {
            // The page count comes from TITLES, so TEXTS needs at least as many entries, or
            // binding reads past its end.
            return TITLES.length;
        }
    }
}
