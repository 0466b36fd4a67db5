/*
 * Shows the first-run introduction as a ViewPager of text pages built from two string arrays, with
 * next and skip buttons. Both buttons go through one ClickDispatcher of type INTRO_CLICK. Skip
 * only sets finishOnNext before delegating, so paging and finishing stay in one place. finishIntro
 * is the single exit, and it records the intro as shown before closing.
 */
package studio.talvatec.mnemorep.intro;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dispatch.ClickDispatcher;

import studio.talvatec.mnemorep.R;

/**
 * First-run introduction: seven pages in a pager. "Next" (ClickDispatcher, default case) moves on
 * one page and finishes after the last one; "skip" sets finishOnNext, so the same dispatch ends
 * the intro at once. Finishing stores mnrp_intro_getoond = true, so MainActivity does not start
 * the intro again.
 */
public class IntroActivity extends Activity {
    /** The dispatcher type of the intro buttons: any type ClickDispatcher has no case for. */
    public static final int INTRO_CLICK = 13;
    public ViewPager pager;
    public IntroPagerAdapter adapter;
    /**
     * Set only by the skip button and never cleared within this class.
     */
    public boolean finishOnNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // The titles array sets the page count; the texts array may be shorter, and a missing text
        // shows as blank.
        adapter = new IntroPagerAdapter(getResources().getStringArray(R.array.intro_titles),
                getResources().getStringArray(R.array.intro_texts));
        pager = findViewById(R.id.intro_pager);
        pager.setAdapter(adapter);
        // One dispatcher is shared by both buttons, so skip reuses the finishing logic of next.
        final ClickDispatcher next = new ClickDispatcher(this, INTRO_CLICK);
        findViewById(R.id.intro_next).setOnClickListener(next);
        findViewById(R.id.intro_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before delegating, so the dispatcher already sees it on this same click.
                finishOnNext = true;
                next.onClick(v);
            }
        });
    }

    /** Stores that the intro has been shown and closes it. */
    public static void finishIntro(IntroActivity intro) {
        // apply writes asynchronously, so finish does not wait for the disk.
        PreferenceManager.getDefaultSharedPreferences(intro).edit()
                .putBoolean("mnrp_intro_getoond", true).apply();
        intro.finish();
    }

    /** One page per title: the title over its text, centred. */
    public static final class IntroPagerAdapter extends PagerAdapter {
        public final String[] titles;
        public final String[] texts;

        public IntroPagerAdapter(String[] titles, String[] texts) {
            this.titles = titles;
            this.texts = texts;
        }

        @Override
        public int getCount() {
            // The page count comes from titles only: seven titles give seven pages, however many
            // texts there are.
            return titles.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(container.getContext());
            page.setGravity(Gravity.CENTER);
            // 24 dp of padding converted to pixels; at density 2.0 that is 48 px on each side.
            int padding = (int) (24 * container.getResources().getDisplayMetrics().density);
            page.setPadding(padding, padding, padding, padding);
            // For a position beyond the texts array, the page shows the title followed by two
            // empty lines.
            page.setText(titles[position] + "\n\n" + (position < texts.length ? texts[position] : ""));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the exact view returned by instantiateItem for this position.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own view, so identity decides the match.
            return view == object;
        }
    }
}
