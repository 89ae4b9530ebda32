package com.evbero.showme.android.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: the view comes from createLayout() and is bound with ButterKnife,
 * then initView() runs (again each time the view is made). lazyLoad() runs once per view, the
 * first time the fragment is both resumed and not hidden; the tabs are shown and hidden rather
 * than replaced, so a tab loads when it is first opened.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    private boolean isLoaded = false;

    protected abstract int createLayout();

    protected abstract void lazyLoad();

    protected void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(createLayout(), container, false);
        ButterKnife.bind(this, rootView);
        // A new view resets isLoaded, so lazyLoad runs again after the old view was destroyed.
        isLoaded = false;
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged can fire while the fragment is paused; the load then waits for onResume.
        if (!hidden && isResumed()) {
            tryLazyLoad();
        }
    }

    private void tryLazyLoad() {
        // isLoaded is set before lazyLoad runs, so a second trigger during the load does not call
        // it again.
        if (!isLoaded && !isHidden() && rootView != null) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
