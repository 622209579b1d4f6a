/*
 * Builds the home screen's bottom tabs. setupTabs lines up four candidate fragments with their
 * icon pairs and drops some according to the cached InitEntity app model. It then fills the
 * parallel titles, icons and selectedIcons arrays and the fragments list in the same order, and
 * appends one TabEntity per title to tabEntities. Index i in each of these collections refers to
 * the same tab.
 */
package com.example.gameframetool.tool;

import com.example.gameframetool.MainActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.InitEntity;
import com.example.gameframetool.fragment.NovelFragment;
import com.example.gameframetool.fragment.home.Expression2Fragment;
import com.example.gameframetool.fragment.home.ExpressionFragment;
import com.example.gameframetool.fragment.home.Me5Fragment;
import com.example.gameframetool.fragment.home.VideoFragment;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class TabViewTool  {
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    public String[] titles;
    public int[] icons;
    public int[] selectedIcons;

    public void setupTabs() {
        // fragments is emptied first, so after this call it holds only the tabs built here.
        fragments.clear();
        ArrayList<HomeFragmentObj> homeFragments = new ArrayList<>();
        homeFragments.add(new HomeFragmentObj(R.mipmap.ic_home, R.mipmap.ic_home_select, new VideoFragment()));
        homeFragments.add(new HomeFragmentObj(R.mipmap.ic_find, R.mipmap.ic_find_select2, new Expression2Fragment()));
        homeFragments.add(new HomeFragmentObj(R.mipmap.ic_novel, R.mipmap.ic_novel_select, new NovelFragment()));
        homeFragments.add(new HomeFragmentObj(R.mipmap.ic_me, R.mipmap.ic_me_select, new Me5Fragment()));

        InitEntity initEntity = LocalDb.getInstance().getInitEntity();
        if (initEntity != null && initEntity.getAppmodel() != null) {

            // Removals are collected and applied after the loop, because removing from
            // homeFragments while iterating over it would throw ConcurrentModificationException.
            ArrayList<HomeFragmentObj> removeList = new ArrayList<>();
            for (HomeFragmentObj homeFragment : homeFragments) {
                // Example: with biu_expression 2 and find 2, Expression2Fragment and VideoFragment
                // are removed. That leaves NovelFragment and Me5Fragment, so the arrays below have
                // length 2. With no InitEntity or no app model, all four tabs stay.
                if ((homeFragment.fragment.getClass() == ExpressionFragment.class || homeFragment.fragment.getClass() == Expression2Fragment.class) && initEntity.getAppmodel().getBiu_expression() == 2) {
                    removeList.add(homeFragment);
                } else if (homeFragment.fragment.getClass() == VideoFragment.class && initEntity.getAppmodel().getFind() == 2) {
                    removeList.add(homeFragment);
                }
            }
            homeFragments.removeAll(removeList);
        }

        titles = new String[homeFragments.size()];
        icons = new int[homeFragments.size()];
        selectedIcons = new int[homeFragments.size()];
        for (int i = 0; i < homeFragments.size(); i++) {
            HomeFragmentObj entity = homeFragments.get(i);
            titles[i] = entity.title;
            icons[i] = entity.iconRes;
            selectedIcons[i] = entity.selectedIconRes;
            fragments.add(entity.fragment);
        }
        for (int i = 0; i < titles.length; i++) {
            // TabEntity receives the selected icon before the unselected one.
            tabEntities.add(new MainActivity.TabEntity(titles[i], selectedIcons[i], icons[i]));
        }
    }


    /**
     * Every tab title comes from the fragment's getMyTitle(), because the icon constructor first
     * delegates to the one-argument constructor.
     */
    public static class HomeFragmentObj {
        public String title;
        public int iconRes;
        public int selectedIconRes;
        public BaseFragment fragment;

        public HomeFragmentObj(int icon, int selectedIcon, BaseFragment fragment) {
            this(fragment);
            iconRes = icon;
            selectedIconRes = selectedIcon;
        }

        public HomeFragmentObj(BaseFragment fragment) {
            this.fragment = fragment;
            title = fragment.getMyTitle();
        }
    }
}
