/*
 * Shows a fixed list of twenty countries, each with an icon and a localized name, and returns the
 * tapped name to the calling activity. initView copies views from the binding and calls initData.
 * initData builds the list, attaches a CountryListAapter and sets a click handler that stores the
 * result and finishes.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.CountryListAapter;
import com.dalnolix.natasha.bean.CountryBean;
import com.dalnolix.natasha.databinding.ActivitySelectCountryBinding;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends BaseActivity {


    /**
     * Copied from the binding in initView.
     */
    RecyclerView rv_select_country;
    HeaderViewBgWhiteBack home_view;
    ActivitySelectCountryBinding binding ;
    /**
     * Backing list for the adapter; click positions index straight into it, so its order must
     * match what is shown.
     */
    private final List<CountryBean> countryBeanList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        rv_select_country = binding.rvSelectCountry;
        home_view = binding.homeView;

        rv_select_country.setLayoutManager(new LinearLayoutManager(this));

        home_view.invisibleCond();




        // initData appends to countryBeanList, so it runs once per activity instance; a second
        // call would list every country twice.
        initData();
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // The binding must be set here, since initView reads its views.
        binding = ActivitySelectCountryBinding.inflate(getLayoutInflater());
        return binding ;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country;
    }


    /**
     * Entries are added in display order, and the variable numbers don't follow that order:
     * countryBean9 is added second, so position 1 is the entry from R.string.cn. Names come from
     * getString, so they follow the current locale.
     */
    private void initData() {
        CountryBean countryBean1 = new CountryBean();
        countryBean1.setCountryIcon(R.mipmap.us);
        countryBean1.setCountryName(getString(R.string.us));
        countryBeanList.add(countryBean1);

        CountryBean countryBean9 = new CountryBean();
        countryBean9.setCountryIcon(R.mipmap.cn);
        countryBean9.setCountryName(getString(R.string.cn));
        countryBeanList.add(countryBean9);

        CountryBean countryBean2 = new CountryBean();
        countryBean2.setCountryIcon(R.mipmap.jp);
        countryBean2.setCountryName(getString(R.string.jp));
        countryBeanList.add(countryBean2);

        CountryBean countryBean3 = new CountryBean();
        countryBean3.setCountryIcon(R.mipmap.de);
        countryBean3.setCountryName(getString(R.string.de));
        countryBeanList.add(countryBean3);

        CountryBean countryBean4 = new CountryBean();
        countryBean4.setCountryIcon(R.mipmap.in);
        countryBean4.setCountryName(getString(R.string.in));
        countryBeanList.add(countryBean4);

        CountryBean countryBean5 = new CountryBean();
        countryBean5.setCountryIcon(R.mipmap.fra);
        countryBean5.setCountryName(getString(R.string.fra));
        countryBeanList.add(countryBean5);

        CountryBean countryBean6 = new CountryBean();
        countryBean6.setCountryIcon(R.mipmap.gb);
        countryBean6.setCountryName(getString(R.string.gb));
        countryBeanList.add(countryBean6);

        CountryBean countryBean7 = new CountryBean();
        countryBean7.setCountryIcon(R.mipmap.it);
        countryBean7.setCountryName(getString(R.string.it));
        countryBeanList.add(countryBean7);

        CountryBean countryBean8 = new CountryBean();
        countryBean8.setCountryIcon(R.mipmap.ca);
        countryBean8.setCountryName(getString(R.string.ca));
        countryBeanList.add(countryBean8);


        CountryBean countryBean10 = new CountryBean();
        countryBean10.setCountryIcon(R.mipmap.kr);
        countryBean10.setCountryName(getString(R.string.kr));
        countryBeanList.add(countryBean10);

        CountryBean countryBean11 = new CountryBean();
        countryBean11.setCountryIcon(R.mipmap.au);
        countryBean11.setCountryName(getString(R.string.au));
        countryBeanList.add(countryBean11);

        CountryBean countryBean12 = new CountryBean();
        countryBean12.setCountryIcon(R.mipmap.br);
        countryBean12.setCountryName(getString(R.string.br));
        countryBeanList.add(countryBean12);

        CountryBean countryBean13 = new CountryBean();
        countryBean13.setCountryIcon(R.mipmap.ru);
        countryBean13.setCountryName(getString(R.string.ru));
        countryBeanList.add(countryBean13);

        CountryBean countryBean14 = new CountryBean();
        countryBean14.setCountryIcon(R.mipmap.es);
        countryBean14.setCountryName(getString(R.string.es));
        countryBeanList.add(countryBean14);

        CountryBean countryBean15 = new CountryBean();
        countryBean15.setCountryIcon(R.mipmap.me);
        countryBean15.setCountryName(getString(R.string.me));
        countryBeanList.add(countryBean15);

        CountryBean countryBean16 = new CountryBean();
        countryBean16.setCountryIcon(R.mipmap.id);
        countryBean16.setCountryName(getString(R.string.id));
        countryBeanList.add(countryBean16);

        CountryBean countryBean17 = new CountryBean();
        countryBean17.setCountryIcon(R.mipmap.nl);
        countryBean17.setCountryName(getString(R.string.nl));
        countryBeanList.add(countryBean17);



        CountryBean countryBean18 = new CountryBean();
        countryBean18.setCountryIcon(R.mipmap.ch);
        countryBean18.setCountryName(getString(R.string.ch));
        countryBeanList.add(countryBean18);

        CountryBean countryBean19 = new CountryBean();
        countryBean19.setCountryIcon(R.mipmap.sa);
        countryBean19.setCountryName(getString(R.string.sa));
        countryBeanList.add(countryBean19);

        CountryBean countryBean20 = new CountryBean();
        countryBean20.setCountryIcon(R.mipmap.tr);
        countryBean20.setCountryName(getString(R.string.tr));
        countryBeanList.add(countryBean20);


        // The adapter gets the same list that the click handler reads, which keeps positions
        // aligned.
        CountryListAapter adapter = new CountryListAapter();
        adapter.setNewData(countryBeanList);
        rv_select_country.setAdapter(adapter);


        // A tap sends back that entry's display name under "result" with RESULT_OK and closes the
        // screen, e.g. the third row returns the text of R.string.jp. The caller gets display
        // text, not a code, and leaving without a tap sets no result here.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String result = countryBeanList.get(position).getCountryName();
                Intent intent = new Intent();
                intent.putExtra("result", result);

                // setResult comes before finish so the caller receives it.
                setResult(RESULT_OK, intent);

                finish();
            }
        });
    }
}
