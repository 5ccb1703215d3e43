/*
 * Shows a vertical list of history records for the id kept in shared preferences under "doubleId".
 * initView wires up the RecyclerView and at once requests the records from HomeRepository. When
 * the response code is 4000, its result replaces the adapter's rows; any other code keeps the
 * current rows and shows a short toast. A failed request clears the list and shows the same toast.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.HistoricalDataAdapter;
import com.dalnolix.natasha.bean.HistoricalDataBean;
import com.dalnolix.natasha.databinding.ActivityHistoricalDataBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class HistoricalDataActivity extends BaseActivity {

    private HistoricalDataAdapter adapter;
    RecyclerView recycler_view;
    ActivityHistoricalDataBinding binding;
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // The binding is kept in a field because initView later reads the recycler view from it,
        // so this must run before initView.
        binding = ActivityHistoricalDataBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        recycler_view = binding.recyclerView;
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        // With the next line, this turns off change animations so rows do not flash when the
        // adapter swaps its data; the cast needs the default item animator still installed.
        recycler_view.setLayoutManager(layout);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new HistoricalDataAdapter();
        recycler_view.setAdapter(adapter);
        // The request starts only after the adapter is attached, because both callbacks write
        // straight into it.
        getData();
    }

    private void getData() {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        HomeRepository.get().getHistoryData(doubleId).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<HistoricalDataBean>() {
                    @Override
                    public void onSuccess(HistoricalDataBean historicalDataBean) {
                        // Only 4000 counts as success; for any other code the rows already shown
                        // stay in place.
                        if(historicalDataBean.getCode() == 4000){
                            List<HistoricalDataBean.DataBean> result = historicalDataBean.getResult();
                            adapter.setNewData(result);
                        }else{
                            ToastUtils.showShort("暂无数据");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // An empty list, rather than no call, clears rows left from an earlier
                        // load.
                        List<HistoricalDataBean.DataBean> list = new ArrayList<>();
                        adapter.setNewData(list);
                        ToastUtils.showShort("暂无数据");
                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_historical_data;
    }
}
