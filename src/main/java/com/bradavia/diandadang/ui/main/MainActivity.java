/*
 * Hosts two fragments in one container and switches between them with two bottom tabs. Both pages
 * are added once on first creation, with the class page hidden. A tab click shows one page, hides
 * the other and moves the tab's selected state.
 */
package com.bradavia.diandadang.ui.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.bradavia.diandadang.R;
import com.bradavia.diandadang.ui.main.fragment.main.MainFragment;
import com.bradavia.diandadang.ui.main.fragment.unified.UnifiedFragment;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 启动页：我的与分类两页，由底部两个标签切换
 */
public class MainActivity extends RxAppCompatActivity {
    private static final String MAIN = "main", UNIFIED = "unified";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start, because after recreation the FragmentManager restores both
        // fragments under their tags and adding them again would stack duplicates. The class page
        // is added even while hidden, so its view is built and its class request starts at launch.
        if (savedInstanceState == null) {
            UnifiedFragment unifiedFragment = new UnifiedFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new MainFragment(), MAIN)
                    .add(R.id.fl_content, unifiedFragment, UNIFIED)
                    .hide(unifiedFragment)
                    .commit();
            findViewById(R.id.tv_tabMain).setSelected(true);
        }
        // Listeners are set on every creation, recreation included, because they are not saved
        // with the state.
        findViewById(R.id.tv_tabMain).setOnClickListener(v -> showPage(true));
        findViewById(R.id.tv_tabUnified).setOnClickListener(v -> showPage(false));
    }

    private void showPage(boolean main) {
        FragmentManager manager = getSupportFragmentManager();
        // Finds both pages by the tags given in onCreate; showPage(false), for example, shows
        // UNIFIED and hides MAIN.
        manager.beginTransaction()
                .show(manager.findFragmentByTag(main ? MAIN : UNIFIED))
                .hide(manager.findFragmentByTag(main ? UNIFIED : MAIN))
                .commit();
        findViewById(R.id.tv_tabMain).setSelected(main);
        findViewById(R.id.tv_tabUnified).setSelected(!main);
    }
}
