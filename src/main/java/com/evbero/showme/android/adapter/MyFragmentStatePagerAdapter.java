package com.evbero.showme.android.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the app's fragment pagers. Only the page on screen is resumed; the pages beside it are
 * created but held at STARTED, so a page's onResume (where the sport pages refresh their data and
 * device panel) runs each time it is swiped to, as it does when a tab is shown.
 */
public abstract class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    public MyFragmentStatePagerAdapter(FragmentManager fm) {
        // Without this flag, the pages beside the current one would be resumed too, and their
        // onResume would run before they are shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }
}
