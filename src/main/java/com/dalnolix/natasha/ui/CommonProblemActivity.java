/*
 * Shows a searchable list of problem entries for one of two device names, chosen by the int "data"
 * intent extra: 0 selects NBSG and any other value selects NS3. Each edit of the search field
 * removes any pending message 1 from mHandler and posts a new one 500 ms later, so getData runs
 * only once typing pauses. getData sends the device name and the current search text to
 * HomeRepository. A response with code 4000 replaces the adapter contents, and a failure clears
 * them. Tapping a row opens MyHtmlActivity with that row's description and title.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.ProblemAdapter;
import com.dalnolix.natasha.bean.ProblemBean;
import com.dalnolix.natasha.databinding.ActivityCommonProblemBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.MyLog;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class CommonProblemActivity extends BaseActivity  {

    /**
     * Message 1 is the only one handled, and it triggers a reload. The no-argument Handler binds
     * to the looper of the thread that builds the activity, so getData runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getData();
            }
        }
    };

    ActivityCommonProblemBinding binding;
    private ProblemAdapter adapter;
    /**
     * Read once in initView. Only 0 versus not-0 matters to getData.
     */
    private int type;

    EditText et_problem;
    RecyclerView recycler_view;

    private void bindViews() {
        et_problem = binding.etProblem;
        recycler_view = binding.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_problem;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        // A missing extra falls back to 0, which means NBSG.
        type = getIntent().getIntExtra("data",0);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ProblemAdapter();
        recycler_view.setAdapter(adapter);
        // The first load runs with the field's current text before the watcher is attached, so
        // this load does not wait for the 500 ms delay.
        getData();

        et_problem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // reload the list 500 ms after typing stops
                if (mHandler .hasMessages(1))
                    mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1, 500);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(CommonProblemActivity.this, MyHtmlActivity.class);
                // Reads the row from the activity's adapter field rather than the listener
                // parameter. Both point to the same ProblemAdapter, and position indexes its
                // current data.
                intent.putExtra("data", ((ProblemBean.DataBean)CommonProblemActivity.this.adapter.getData().get(position)).getProblemDescription());
                intent.putExtra("title", ((ProblemBean.DataBean)CommonProblemActivity.this.adapter.getData().get(position)).getProblemTitle());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // May be empty, which sends an empty keyword to getProblem.
        String search_kw = et_problem.getText().toString();
        MyLog.e(type+"");
        String deviceName="";
        if (type == 0){
            deviceName="NBSG";
        }else {
            deviceName="NS3";
        }
        HomeRepository.get().getProblem(deviceName,search_kw).compose(RxTransformer.transform()).subscribe(new BaseObserver<ProblemBean>() {
            @Override
            public void onSuccess(ProblemBean problemBean) {
                List<ProblemBean.DataBean> dataBeans = new ArrayList<>();
                // Only code 4000 replaces the list. Any other success code leaves the rows already
                // shown.
                if (problemBean.getCode() == 4000){
                    dataBeans = problemBean.getResult();
                    adapter.setNewData(dataBeans);
                }

            }

            @Override
            public void onFailure(ApiException e) {
                // Failure empties the list and shows a short toast.
                List<ProblemBean.DataBean> dataBeans = new ArrayList<>();
                adapter.setNewData(dataBeans);
                ToastUtils.showShort("暂无数据");
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Stores the binding in the field that bindViews reads.
        binding = ActivityCommonProblemBinding.inflate(getLayoutInflater());
        return binding;
    }
}
